/*
 * Shows the archived seasons as a scrolling column of cards under a fixed title, one card per
 * SeasonStats entry. The list is drawn in the order it arrives; nothing is sorted or filtered
 * here. An empty list shows a single placeholder line instead of cards. Each card reads only
 * fields of SeasonStats. It marks a first-place finish with the gold edge and hides the top scorer
 * and cup parts when they are absent.
 */
package com.syvimex.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.repository.SeasonStats
import com.syvimex.ui.components.CmCard
import com.syvimex.ui.components.CmSectionHeader
import com.syvimex.ui.theme.CmColors

// ---------------------------------------------------------------------------
// HistoryScreen: one row per archived season, in the order given (newest first)
// ---------------------------------------------------------------------------

@Composable
fun HistoryScreen(history: List<SeasonStats>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(CmColors.BgContent),
        contentPadding = PaddingValues(14.dp),
    ) {
        item { CmSectionHeader("Sezon Geçmişi") }
        // The header item is added first in every case, so the placeholder appears beneath it
        // rather than replacing it.
        if (history.isEmpty()) item {
            Text("Henüz tamamlanmış sezon yok.", color = CmColors.TextDim, modifier = Modifier.fillMaxWidth().padding(32.dp))
        }
        // accentLeft is true only for leaguePosition 1, so only a first-place season gets the gold
        // stripe.
        items(history) { s ->
            CmCard(Modifier.fillMaxWidth().padding(vertical = 3.dp), accentLeft = s.leaguePosition == 1) {
                Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Text("Sezon ${s.season}", style = MaterialTheme.typography.titleSmall, color = CmColors.Gold, fontWeight = FontWeight.Bold)
                    Text("${s.leaguePosition}. sıra", style = MaterialTheme.typography.titleSmall, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold)
                    // weight(1f) takes the width left by the two fixed texts, which pushes the cup
                    // label to the right edge of the row.
                    Column(Modifier.weight(1f)) {
                        Text("Atılan ${s.goalsFor} · Yenilen ${s.goalsAgainst}", style = MaterialTheme.typography.bodySmall, color = CmColors.TextSecondary)
                        if (s.topScorerName != null) {
                            // A named top scorer whose goal count is null is shown with 0 gol.
                            Text("Gol kralı: ${s.topScorerName} (${s.topScorerGoals ?: 0} gol)", style = MaterialTheme.typography.labelSmall, color = CmColors.TextDim)
                        }
                    }
                    // 0 means the club had no cup placing that season.
                    if (s.cupPosition != 0) {
                        // A cupPosition of 3 shows as "Kupa: 3.".
                        Text("Kupa: ${s.cupPosition}.", style = MaterialTheme.typography.labelMedium, color = CmColors.GoldBright)
                    }
                }
            }
        }
    }
}
