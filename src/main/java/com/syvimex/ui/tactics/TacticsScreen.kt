/*
 * Draws a scrollable tactics screen with two selectable card lists: one for formations and one for
 * training programmes. The screen keeps no selection state of its own. It highlights whichever
 * formation and training mode the caller passes in, and reports card clicks through the two
 * callbacks. A card's highlight therefore only moves after the caller feeds the chosen value back
 * in. The formation cards come from a fixed top-level list, and the training cards come from a
 * list built inside the composable.
 */
package com.syvimex.ui.tactics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.model.Formation
import com.syvimex.ui.components.MiniPitch
import com.syvimex.ui.theme.CmColors

// ── Dizilis metadata ────────────────────────────────────────────────────────────
private data class FormationInfo(
    val formation: Formation,
    val label: String,
    val description: String,
)

/**
 * Only these four formations can be picked here, in this order. If currentFormation is any other
 * Formation value, no card is shown as selected.
 */
private val FORMATIONS = listOf(
    FormationInfo(Formation.F_442,  "4-4-2",   "Dengeli. Orta saha hakimiyeti ve kanat akınları için ideal."),
    FormationInfo(Formation.F_433,  "4-3-3",   "Ofansif. Üç forvetle baskılı hücum, kanat oyuncuları kritik."),
    FormationInfo(Formation.F_4231, "4-2-3-1", "Modern. Çift ön libero güvencesiyle ofansif orta saha."),
    FormationInfo(Formation.F_352,  "3-5-2",   "Esnek. Üçlü savunma, beşli orta saha ile topa sahip olma."),
)

/**
 * The training selection is matched by exact string equality. The default "Dengeli" matches the
 * first training entry, and a string matching no entry leaves every training card unselected. With
 * the default onTrainingChange, clicking a training card does nothing.
 */
@Composable
fun TacticsScreen(
    currentFormation: Formation,
    onSelect: (Formation) -> Unit,
    trainingMode: String = "Dengeli",
    onTrainingChange: (String) -> Unit = {},
) {
    // verticalScroll comes before padding, so the 16dp padding belongs to the scrolled content and
    // scrolls with it rather than staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CmColors.BgContent)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            "Diziliş Seçimi",
            color = CmColors.Gold,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )

        Text(
            "Seçtiğin dizilişe göre en iyi 11'ini sahaya süreceksin.",
            color = CmColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall,
        )

        // isSelected is worked out per card, so at most one formation card is highlighted, because
        // the four entries hold distinct formations.
        FORMATIONS.forEach { info ->
            val isSelected = info.formation == currentFormation
            // clip comes before background so the fill gets the rounded corners. clickable comes
            // before padding so the 12dp padding area also takes clicks. The selected card gets a
            // 2dp gold border; the others get a 1dp subtle border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (isSelected) CmColors.BgPanelHover else CmColors.DarkSurface)
                    .then(
                        if (isSelected) Modifier.border(2.dp, CmColors.Gold, RoundedCornerShape(12.dp))
                        else Modifier.border(1.dp, CmColors.BorderSubtle, RoundedCornerShape(12.dp))
                    )
                    .clickable { onSelect(info.formation) }
                    .padding(12.dp),
            ) {
                // Top alignment keeps the pitch preview and the text block aligned at their top
                // edges when their heights differ.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weights split the row width 0.4 to 0.6, leaving out the 12dp gap. For
                    // example, in a 312dp-wide row, 300dp is shared: 120dp goes to the pitch and
                    // 180dp to the text.
                    MiniPitch(
                        formation = info.formation,
                        modifier = Modifier.weight(0.4f),
                        showLabels = false,
                    )
                    Column(
                        modifier = Modifier.weight(0.6f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                info.label,
                                color = if (isSelected) CmColors.Gold else CmColors.TextPrimary,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            // The marker is added only on the selected card, so only that card's
                            // label row is wider.
                            if (isSelected) {
                                Text(
                                    "\u2713 Aktif",
                                    color = CmColors.Gold,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                        // Descriptions longer than three lines are cut off, which keeps the card
                        // heights bounded.
                        Text(
                            info.description,
                            color = CmColors.TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 3,
                        )
                    }
                }
            }
        }

        // ── Antrenman Programı ─────────────────────────────────────────────────
        Spacer(Modifier.padding(top = 8.dp))
        // The Spacer is 8dp tall, and the column's 12dp spacing applies on both sides of it. That
        // leaves 32dp between the last formation card and this heading.
        Text(
            "Antrenman Programı",
            color = CmColors.Gold,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            "Seçtiğin antrenman, sezon boyunca oyuncu gelişimini etkiler.",
            color = CmColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall,
        )

        // Each Triple holds a mode name and its description. The third value is empty in every
        // entry and is dropped when the entries are destructured below. The mode name is both the
        // displayed title and the value sent to onTrainingChange, so renaming an entry changes
        // what callers receive.
        val trainingModes = listOf(
            Triple("Dengeli", "Tüm özellikler eşit gelişir.", ""),
            Triple("Ofansif", "Bitiricilik ve hız öncelikli gelişir.", ""),
            Triple("Defansif", "Mücadele ve pozisyon öncelikli gelişir.", ""),
            Triple("Fizik", "Dayanıklılık ve hız ağırlıklı gelişir.", ""),
            Triple("Taktik", "Pas ve pozisyon bilgisi gelişir.", ""),
        )

        trainingModes.forEach { (mode, modeDescription, _) ->
            val isSelected = mode == trainingMode
            // These cards use the same modifier order as the formation cards, but with a 10dp
            // corner radius and 14dp padding. A click reports the mode string itself.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isSelected) CmColors.BgPanelHover else CmColors.DarkSurface)
                    .then(
                        if (isSelected) Modifier.border(2.dp, CmColors.Gold, RoundedCornerShape(10.dp))
                        else Modifier.border(1.dp, CmColors.BorderSubtle, RoundedCornerShape(10.dp))
                    )
                    .clickable { onTrainingChange(mode) }
                    .padding(14.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The glyph is picked by selection state, so each card shows one of two
                    // markers to the left of its title.
                    Text(
                        if (isSelected) "\u2705" else "\u2b55",
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Column {
                        // As with formation labels, the title turns gold only when this mode
                        // equals trainingMode.
                        Text(
                            mode,
                            color = if (isSelected) CmColors.Gold else CmColors.TextPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Text(
                            modeDescription,
                            color = CmColors.TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
