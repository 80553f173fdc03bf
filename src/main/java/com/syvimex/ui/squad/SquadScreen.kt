/*
 * Renders a scrolling squad list: a summary card with the squad size, the formation label and a
 * miniature pitch, followed by goalkeeper, defender, midfielder and forward sections. SquadScreen
 * splits the incoming list into the four position groups, each sorted by currentAbility from
 * highest to lowest, and hands every player to SquadPlayerRow. Tapping a row passes that player to
 * onPlayerDetail. The screen holds no state of its own, so every recomposition with new arguments
 * regroups and re-sorts the list.
 */
package com.syvimex.ui.squad

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.model.Club
import com.syvimex.core.model.Formation
import com.syvimex.core.model.Player
import com.syvimex.core.model.Position
import com.syvimex.ui.components.CmCard
import com.syvimex.ui.components.CmSectionHeader
import com.syvimex.ui.components.MiniPitch
import com.syvimex.ui.components.PositionBadge
import com.syvimex.ui.theme.CmColors

@Composable
fun SquadScreen(myClub: Club, squad: List<Player>, onPlayerDetail: (Player) -> Unit, formation: Formation) {
    // Each group keeps only exact position matches. The header count uses squad.size, so it equals
    // the sum of the four section counts only when every player has one of these four positions.
    val gk = squad.filter { it.position == Position.GK }.sortedByDescending { it.currentAbility }
    val def = squad.filter { it.position == Position.DEF }.sortedByDescending { it.currentAbility }
    val mid = squad.filter { it.position == Position.MID }.sortedByDescending { it.currentAbility }
    val fwd = squad.filter { it.position == Position.FWD }.sortedByDescending { it.currentAbility }
    // contentPadding insets the first and last items inside the scrollable area, so the list can
    // still scroll under the screen edges.
    LazyColumn(Modifier.fillMaxSize().background(CmColors.BgContent), contentPadding = PaddingValues(14.dp)) {
        item { CmCard(Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
            Column(Modifier.padding(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Kadro (${squad.size} oyuncu)", style = MaterialTheme.typography.titleSmall, color = CmColors.Gold, fontWeight = FontWeight.Bold)
                Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Dizili\u015f: ${formation.label}", style = MaterialTheme.typography.labelLarge, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold)
                }
                MiniPitch(formation, Modifier.padding(top = 6.dp))
            }
        } }
        // Each section header is emitted even when its group is empty, showing a count of 0.
        item { CmSectionHeader("Kaleciler (${gk.size})") }
        // Items are addressed by index without a key, so the list identifies each row by its place
        // in the sorted group, not by the player.
        items(gk.size) { SquadPlayerRow(gk[it], onPlayerDetail) }
        item { CmSectionHeader("Defans (${def.size})") }
        items(def.size) { SquadPlayerRow(def[it], onPlayerDetail) }
        item { CmSectionHeader("Orta Saha (${mid.size})") }
        items(mid.size) { SquadPlayerRow(mid[it], onPlayerDetail) }
        item { CmSectionHeader("Forvet (${fwd.size})") }
        items(fwd.size) { SquadPlayerRow(fwd[it], onPlayerDetail) }
    }
}

@Composable
private fun SquadPlayerRow(player: Player, onClick: (Player) -> Unit) {
    // clickable comes after padding, so the 2dp vertical gap between cards does not respond to
    // taps.
    CmCard(Modifier.fillMaxWidth().padding(vertical = 2.dp).clickable { onClick(player) }) {
        Row(Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            PositionBadge(player.position)
            // weight(1f) gives the name column all the width left over, which pushes the badge to
            // the start and the injury tag and star to the end.
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(player.fullName, style = MaterialTheme.typography.bodySmall, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("CA ${player.currentAbility}", style = MaterialTheme.typography.labelSmall, color = CmColors.TextDim)
                    // Form above 2 is green, below -2 is red, and -2 through 2 inclusive stays
                    // dim: 3 is green, 2 is dim and -3 is red.
                    Text("Form ${player.form}", style = MaterialTheme.typography.labelSmall, color = when { player.form > 2 -> CmColors.SuccessGreen; player.form < -2 -> CmColors.Red; else -> CmColors.TextDim })
                    Text("Mor ${player.morale}", style = MaterialTheme.typography.labelSmall, color = CmColors.TextDim)
                }
            }
            // The injury tag and the star are independent checks, so a player can show both, with
            // the tag first.
            if (player.isInjured) { Box(Modifier.clip(RoundedCornerShape(4.dp)).background(CmColors.Red.copy(alpha = 0.3f)).padding(horizontal = 6.dp, vertical = 2.dp)) { Text("SAKAT", style = MaterialTheme.typography.labelSmall, color = CmColors.Red, fontWeight = FontWeight.Bold) } }
            if (player.isStarPlayer) Text("\u2b50", style = MaterialTheme.typography.labelMedium)
        }
    }
}
