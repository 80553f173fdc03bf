package com.syvimex.ui.match

import kotlinx.coroutines.CoroutineScope

/** Plays the red-card sfx. */
internal suspend fun CoroutineScope.playRedCardSound() {
  // Passes straight to MatchSounds; any waiting or failure comes from that call.
  MatchSounds.playRedCard()
}
