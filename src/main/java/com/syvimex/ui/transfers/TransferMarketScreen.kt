/*
 * Builds the transfer market as one scrolling list: a balance and squad-size header, incoming bids
 * with accept and reject buttons, position filter buttons, the user's own squad with sell buttons,
 * and the filtered market with buy buttons. The screen keeps no state of its own. It reads the
 * filter, player lists and bids from its parameters and reports every tap through callbacks, so it
 * changes only when the caller recomposes it with new values. BidCardContent and PlayerLine draw
 * the individual rows. Sorting and filtering run again on each recomposition.
 */
package com.syvimex.ui.transfers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.syvimex.core.model.GameCalendar
import com.syvimex.core.model.Player
import com.syvimex.core.model.Position
import com.syvimex.ui.TransferBid
import com.syvimex.ui.TransferFilter
import com.syvimex.ui.components.AbilityStars
import com.syvimex.ui.components.CmCard
import com.syvimex.ui.components.CmSectionHeader
import com.syvimex.ui.components.CmSmallButton
import com.syvimex.ui.components.PositionBadge
import com.syvimex.ui.theme.CmColors

/**
 * The filter applies only to otherPlayers and never to mySquad. Because bids defaults to an empty
 * list, the bid section and its header are left out entirely when the caller passes nothing.
 */
@Composable
fun TransferMarketScreen(
    myClub: Club,
    mySquad: List<Player>,
    otherPlayers: List<Player>,
    clubsById: Map<Long, Club>,
    onBuy: (Long) -> Unit,
    onSell: (Long) -> Unit,
    filter: TransferFilter,
    onFilterChange: (TransferFilter) -> Unit,
    onPlayerDetail: (Player) -> Unit,
    bids: List<TransferBid> = emptyList(),
    onBidResponse: (TransferBid, Boolean) -> Unit = { _, _ -> }
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(CmColors.BgContent),
        contentPadding = PaddingValues(14.dp)
    ) {
        item {
            Box(Modifier.fillMaxWidth().padding(bottom = 14.dp).clip(RoundedCornerShape(10.dp)).background(CmColors.DarkSurface).padding(horizontal = 16.dp, vertical = 12.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Column {
                        Text("Bakiye", style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary)
                        // The balance is shown through plain string conversion, with no digit
                        // grouping or rounding.
                        Text("${myClub.balance} ₺", style = MaterialTheme.typography.headlineSmall, color = CmColors.Gold, fontWeight = FontWeight.ExtraBold)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text("Kadro", style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary)
                        Text("${mySquad.size} oyuncu", style = MaterialTheme.typography.titleSmall, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }

        // ── Gelen Teklifler ──
        if (bids.isNotEmpty()) {
            item {
                Spacer(Modifier.height(8.dp))
                CmSectionHeader("💼 Gelen Teklifler (${bids.size})")
            }
            // Each bid gets one card. A tap only calls onBidResponse, so the card disappears only
            // after the caller removes that bid from bids.
            items(bids) { bid ->
                CmCard(Modifier.fillMaxWidth().padding(vertical = 3.dp), true) {
                    BidCardContent(bid, onBidResponse)
                }
            }
        }

        // ── Filtreler ──
        item {
            Row(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                // One button is drawn per Position constant, in declaration order, matched against
                // filter.position by its name string. Tapping the selected button clears the
                // position, and tapping another one replaces it. For example, with "GK" selected,
                // tapping GK sends position = null, while tapping a different position sends that
                // position's name.
                Position.values().forEach { pos ->
                    val sel = filter.position == pos.name
                    CmSmallButton(pos.name, { onFilterChange(filter.copy(position = if (sel) null else pos.name)) }, primary = sel)
                }
                // This reset button appears only while a position is selected. Unlike the toggle,
                // it also sets minAbility to 0, while query is left as it is.
                if (filter.position != null) {
                    CmSmallButton("Tümü", { onFilterChange(filter.copy(position = null, minAbility = 0)) })
                }
            }
        }

        // ── Kadrom ──
        item { CmSectionHeader("Kadroyu Satışa Koy") }
        // The squad is copied and sorted by currentAbility from highest to lowest. It is never
        // filtered, so every owned player can be listed for sale.
        items(mySquad.sortedByDescending { it.currentAbility }) { p ->
            PlayerLine(p, "Yaş: ${GameCalendar.ageInYears(p.birthEpochDay)}", "Sat", actionAccent = false, actionEnabled = true, onAction = { onSell(p.id) }, onDetail = { onPlayerDetail(p) })
        }

        // ── Transfer Pazarı ──
        item { CmSectionHeader("Transfer Pazarından Al") }
        item {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                CmSmallButton("🔍 Scout Raporu", onClick = { onFilterChange(filter) }, primary = true)
                // The count uses otherPlayers.size before filtering. With a position selected, it
                // can be larger than the number of rows below it.
                Text("${otherPlayers.size} oyuncu listeleniyor", style = MaterialTheme.typography.labelSmall, color = CmColors.TextDim)
            }
        }
        // A player is dropped if any one of three tests holds: a position is set and doesn't
        // match, the query is non-blank and not contained in fullName (ignoring case), or
        // currentAbility is below minAbility. For example, with position "ST", query "ali" and
        // minAbility 60, a striker named "Ali Kaya" with ability 58 is dropped by the third test.
        // The players that remain are sorted by ability, highest first.
        items(
            otherPlayers
                .filterNot { p ->
                    (filter.position != null && p.position.name != filter.position) ||
                    (filter.query.isNotBlank() && !p.fullName.contains(filter.query, true)) ||
                    p.currentAbility < filter.minAbility
                }
                .sortedByDescending { it.currentAbility }
        ) { p ->
            val clubName = p.clubId?.let { clubsById[it]?.name } ?: "Serbest"
            // Equal amounts count as affordable: a balance of 500 covers a marketValue of 500. A
            // null clubId, or an id missing from clubsById, shows as "Serbest".
            val canAfford = myClub.balance >= p.marketValue
            // When canAfford is false, the buy button is drawn unfilled and ignores taps, through
            // PlayerLine's actionEnabled handling.
            PlayerLine(p, "$clubName · ${p.marketValue} ₺", "Al", actionAccent = true, actionEnabled = canAfford, onAction = { onBuy(p.id) }, onDetail = { onPlayerDetail(p) })
        }
    }
}

/**
 * Draws a single bid: the player's name and position on the left, with the offering club and the
 * amount beneath. Two buttons on the right pass the same bid to onBidResponse, with true for
 * accept and false for reject.
 */
@Composable
internal fun BidCardContent(bid: TransferBid, onBidResponse: (TransferBid, Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width the buttons don't need, so a long name is
        // clipped to one line instead of pushing the buttons off the card.
        Column(Modifier.weight(1f)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(bid.playerName, fontWeight = FontWeight.Bold, color = CmColors.TextPrimary, style = MaterialTheme.typography.bodyMedium, maxLines = 1, softWrap = false)
                PositionBadge(bid.playerPosition)
            }
            Text("${bid.fromClubName} teklif etti", color = CmColors.TextSecondary, style = MaterialTheme.typography.labelSmall)
            Text("💰 ${bid.offer} ₺", color = CmColors.Gold, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.labelSmall)
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            CmSmallButton("✅ Onay", { onBidResponse(bid, true) }, fill = true)
            CmSmallButton("❌ Red", { onBidResponse(bid, false) }, fill = false)
        }
    }
}

/**
 * Draws one player row, used by both the sell and buy lists. The caller supplies the second info
 * line and the button label, so the same layout serves both purposes.
 */
@Composable
internal fun PlayerLine(player: Player, extraInfo: String, actionLabel: String, actionAccent: Boolean, actionEnabled: Boolean, onAction: () -> Unit, onDetail: () -> Unit) {
    CmCard(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Only the text column is clickable, so a tap there opens the detail view, while a tap
            // on the button runs the action.
            Column(Modifier.weight(1f).clickable(onClick = onDetail)) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(player.fullName, fontWeight = FontWeight.Bold, color = CmColors.TextPrimary, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
                    PositionBadge(player.position)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The stars and the number beside them both come from currentAbility, so they
                    // always show the same value in two forms.
                    AbilityStars(player.currentAbility)
                    Text("${player.currentAbility}", color = CmColors.TextDim, style = MaterialTheme.typography.labelSmall)
                }
                Text(extraInfo, color = CmColors.TextSecondary, style = MaterialTheme.typography.labelSmall, maxLines = 1)
            }
            // actionEnabled fills the button, and only an enabled button calls onAction.
            CmSmallButton(actionLabel, { if (actionEnabled) onAction() }, fill = actionEnabled, primary = actionAccent)
        }
    }
}
