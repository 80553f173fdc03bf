/*
 * Renders a vertical list of save-slot cards from a list of SlotSummary values and reports taps
 * back through a callback. Each card's look depends only on the slot's hasSave flag, which
 * switches the background, icon, text colours and whether a trailing label appears. The screen
 * keeps no state of its own: the caller supplies the summaries and decides what a selection means.
 */
package com.syvimex.ui.saveslot

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.model.SlotSummary
import com.syvimex.ui.theme.CmColors

/**
 * Draws one card per summary in list order; an empty list leaves only the two header texts.
 * onSelect receives the slotId for filled and empty slots alike, so the caller must tell a new
 * career from a resumed one.
 */
@Composable
fun SaveSlotScreen(summaries: List<SlotSummary>, onSelect: (Int) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(CmColors.BgContent)
            .padding(start = 16.dp, top = 48.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Kariyer Seç", color = CmColors.Gold, fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall)
        Text("Bir kayıt slotu seçerek yeni veya kayıtlı kariyerine devam et.",
            color = CmColors.TextSecondary, style = MaterialTheme.typography.bodySmall)

        // Every summary is composed at once inside a plain Column with no scroll modifier, so
        // cards past the screen height are not reachable.
        summaries.forEach { slot ->
            val hasSave = slot.hasSave
            // Modifier order matters: clip precedes background and clickable so the fill and the
            // touch ripple follow the 14 dp corners, and padding comes last so the whole card,
            // padding included, is tappable.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (hasSave) CmColors.DarkSurface else CmColors.BgPanel.copy(alpha = 0.5f))
                    .clickable { onSelect(slot.slotId) }
                    .padding(16.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    // Icon
                    Box(
                        modifier = Modifier.size(48.dp).clip(CircleShape)
                            .background(if (hasSave) CmColors.Gold.copy(alpha = 0.2f) else CmColors.BorderSubtle),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Filled slots show a disk glyph on a faint gold circle; empty slots show
                        // a plus glyph on the subtle border colour.
                        Text(
                            if (hasSave) "💾" else "➕",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }

                    // Weight 1f gives this column the width left after the 48 dp icon and any
                    // trailing label, which pushes that label to the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Slot ${slot.slotId}",
                            color = if (hasSave) CmColors.TextPrimary else CmColors.TextDim,
                            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                        // For a filled slot a null clubName shows as "?" and a null season as 1,
                        // so partial data still renders; clubName null with season 3 gives "? •
                        // Sezon 3".
                        Text(
                            if (hasSave) "${slot.clubName ?: "?"} • Sezon ${slot.season ?: 1}"
                            else "Boş — yeni kariyer başlat",
                            color = if (hasSave) CmColors.TextSecondary else CmColors.TextDim,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Only filled slots get the trailing gold label; empty cards end after the
                    // text column.
                    if (hasSave) {
                        Text("Devam →", color = CmColors.Gold, fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium)
                    }
                }
            }
        }
    }
}
