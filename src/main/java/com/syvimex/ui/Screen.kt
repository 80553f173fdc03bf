/*
 * Models app navigation as a closed set of states, so a when over Screen must cover each one.
 */
package com.syvimex.ui

import com.syvimex.core.model.Club
import com.syvimex.core.model.League

/** Top-level navigation state of the app. */
sealed interface Screen {
  data object Loading : Screen
  data class TeamSelect(
    val clubs: List<Club>,
    val leagues: List<League>,
  ) : Screen
  /**
   * Building Playing without a tab argument opens the SEASON tab.
   */
  data class Playing(val tab: PlayingTab = PlayingTab.SEASON) : Screen
}
