/*
 * Shows everything about one player in a modal dialog. The title holds the name and position. The
 * body lists club, age, ability, form, morale, money, contract and fitness, then six attributes
 * and this season's statistics, each line built by InfoRow. The dialog keeps no visibility state:
 * the Kapat button, an outside tap and a back press all call onDismiss, so the caller closes it by
 * no longer composing it. Only the scroll position is remembered, and every value is read from the
 * Player passed in on each recomposition.
 */
package com.syvimex.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.model.GameCalendar
import com.syvimex.core.model.Player
import com.syvimex.ui.components.AbilityStars
import com.syvimex.ui.components.CmSectionHeader
import com.syvimex.ui.components.PositionBadge
import com.syvimex.ui.theme.CmColors

// ---------------------------------------------------------------------------
// PlayerDetailDialog: everything known about one player
// ---------------------------------------------------------------------------

@Composable
fun PlayerDetailDialog(player: Player, clubName: String, onDismiss: () -> Unit) {
    // Short alias for the attribute block read by the Özellikler section below.
    val a = player.attributes
    // A contract runs to the end of the season before the one its expiry day starts; 0 means none.
    val contract = if (player.contractExpiryEpochDay > 0)
        "Sezon ${(player.contractExpiryEpochDay - GameCalendar.REFERENCE_EPOCH_DAY) / GameCalendar.DAYS_PER_YEAR} sonu" else "-"
    // No dismiss button is set, so Kapat is the dialog's only action, and it shares onDismiss with
    // onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Kapat") } },
        containerColor = CmColors.BgPanel,
        title = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(player.fullName, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold)
                PositionBadge(player.position)
            }
        },
        text = {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                InfoRow("Kulüp", clubName)
                // Age comes from the birth day alone; no reference day is passed to ageInYears
                // here.
                InfoRow("Yaş", "${GameCalendar.ageInYears(player.birthEpochDay)}")
                // Built inline rather than with InfoRow because it puts the star graphic between
                // the label and the numbers.
                Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Yetenek", style = MaterialTheme.typography.bodySmall, color = CmColors.TextSecondary, modifier = Modifier.weight(1f))
                    AbilityStars(player.currentAbility)
                    // A null potential falls back to current ability, so a 62 with no potential
                    // reads "62 / 62".
                    Text("  ${player.currentAbility} / ${player.potentialAbility ?: player.currentAbility}",
                        style = MaterialTheme.typography.bodySmall, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold)
                }
                InfoRow("Form", "${player.form}")
                InfoRow("Moral", "${player.morale}")
                InfoRow("Maaş", "${player.wage} ₺")
                InfoRow("Piyasa Değeri", "${player.marketValue} ₺")
                InfoRow("Sözleşme", contract)
                // Both the text and its colour follow isInjured: a red "Sakat" or a green
                // "Sağlam".
                InfoRow("Durum", if (player.isInjured) "Sakat" else "Sağlam", if (player.isInjured) CmColors.Red else CmColors.SuccessGreen)

                CmSectionHeader("Özellikler")
                InfoRow("Hız", "${a.pace}")
                InfoRow("Bitiricilik", "${a.finishing}")
                InfoRow("Pas", "${a.passing}")
                InfoRow("Top Kapma", "${a.tackling}")
                InfoRow("Kalecilik", "${a.goalkeeping}")
                InfoRow("Dayanıklılık", "${a.stamina}")

                CmSectionHeader("Bu Sezon")
                InfoRow("Maç", "${player.seasonAppearances}")
                InfoRow("Gol / Asist", "${player.seasonGoals} / ${player.seasonAssists}")
                InfoRow("Sarı / Kırmızı Kart", "${player.seasonYellowCards} / ${player.seasonRedCards}")
                // String.format uses the default locale, so under a Turkish locale 6.5 shows as
                // "6,50".
                InfoRow("Ortalama Puan", "%.2f".format(player.avgRating))
            }
        },
    )
}

/**
 * One label and value line. The label has weight 1f, so it fills the leftover width and pushes the
 * value to the right edge. valueColor keeps its default everywhere except the injury line.
 */
@Composable
private fun InfoRow(label: String, value: String, valueColor: Color = CmColors.TextPrimary) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, style = MaterialTheme.typography.bodySmall, color = CmColors.TextSecondary, modifier = Modifier.weight(1f))
        Text(value, style = MaterialTheme.typography.bodySmall, color = valueColor, fontWeight = FontWeight.Bold)
    }
}
