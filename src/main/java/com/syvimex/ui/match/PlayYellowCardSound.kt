package com.syvimex.ui.match

import kotlinx.coroutines.CoroutineScope

/** Plays the yellow-card sfx. */
internal suspend fun CoroutineScope.playYellowCardSound() {
  // Passes straight to MatchSounds; any waiting or failure comes from that call.
  MatchSounds.playYellowCard()
}
