package com.syvimex.ui.leaderboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syvimex.ui.components.CmSectionHeader
import com.syvimex.ui.theme.CmColors

/**
 * Each lambda is built once, when the object initializes, and captures no state, so every use
 * shares one instance.
 */
internal object ComposableSingletonsLeaderboardScreen {
  val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
        CmSectionHeader(title = "⚽ Gol Krallığı")
    }

  val `lambda-2`: @Composable LazyItemScope.() -> Unit = @Composable {
        // The 8dp top padding sets this header apart from the rows above it; lambda-1 has none.
        CmSectionHeader(title = "\uD83C\uDD70 Asist Krallığı",
                modifier = Modifier.padding(top = 8.dp))
    }

  val `lambda-3`: @Composable LazyItemScope.() -> Unit = @Composable {
        CmSectionHeader(title = "⭐ En İyi Puan", modifier = Modifier.padding(top = 8.dp))
    }

  val `lambda-4`: @Composable LazyItemScope.() -> Unit = @Composable {
        Text(
        text = "Sezon başlamadığı için henüz istatistik yok.",
        color = CmColors.TextDim,
        modifier = Modifier.padding(16.dp),
    )
    }
}
