/*
 * Keeps the league table's HeaderRow as one lazy-list item lambda, created once and reused.
 */
package com.syvimex.ui.league

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsLeagueTableScreen {
  val headerRow: @Composable LazyItemScope.() -> Unit = @Composable {
        HeaderRow()
    }
}
