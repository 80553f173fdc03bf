/*
 * Holds the leaderboard's fixed section headers and empty-state message as composable lambdas with
 * a LazyItemScope receiver, so each is created once and reused as lazy-list item content. The
 * ratings header takes the same 8dp top gap as the assists header.
 */
package com.syvimex.ui.leaderboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syvimex.ui.components.CmSectionHeader
import com.syvimex.ui.theme.CmColors

internal object ComposableSingletonsLeaderboardScreen {
  val scorersHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        CmSectionHeader(title = "⚽ Gol Krallığı")
    }

  val assistsHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        // The 8dp top padding sets this header apart from the rows above it; scorersHeader has none.
        CmSectionHeader(title = "\uD83C\uDD70 Asist Krallığı",
                modifier = Modifier.padding(top = 8.dp))
    }

  val ratingsHeader: @Composable LazyItemScope.() -> Unit = @Composable {
        CmSectionHeader(title = "⭐ En İyi Puan", modifier = Modifier.padding(top = 8.dp))
    }

  /**
   * Shows dimmed text with 16dp padding on every side, for when there are no statistics to list.
   */
  val noStatsText: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(
        text = "Sezon başlamadığı için henüz istatistik yok.",
        color = CmColors.TextDim,
        modifier = Modifier.padding(16.dp),
    )
    }
}
