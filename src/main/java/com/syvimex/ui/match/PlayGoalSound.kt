package com.syvimex.ui.match

import kotlinx.coroutines.CoroutineScope

/** Plays the goal sfx. */
internal suspend fun CoroutineScope.playGoalSound() {
  // Passes straight to MatchSounds; any waiting or failure comes from that call.
  MatchSounds.playGoal()
}
