/*
 * Draws the fixed-width left sidebar of the in-game screen: a club header, one main action button,
 * a list of tab links and a footer link back to the career slots. GameSidebar keeps no state of
 * its own. Everything it shows comes from its parameters, and every click goes back out through a
 * callback, so the caller owns the selected tab, the season state and the simulation flag. The
 * main button either plays the current week or starts a new season, and it is disabled while a
 * simulation runs.
 */
package com.syvimex.ui.sidebar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syvimex.ui.PlayingTab
import com.syvimex.ui.theme.CmColors

/**
 * Each entry ties a PlayingTab to an icon and a label. The list order is the top-to-bottom order
 * of the rows.
 */
private val NAV_ITEMS = listOf(
    NavItem(PlayingTab.SEASON,      "📅", "Sezon"),
    NavItem(PlayingTab.TABLE,       "📊", "Puan Durumu"),
    NavItem(PlayingTab.TACTICS,     "⚽", "Taktik"),
    NavItem(PlayingTab.SQUAD,       "👥", "Kadro"),
    NavItem(PlayingTab.TRANSFERS,   "💰", "Transferler"),
    NavItem(PlayingTab.LEADERBOARD, "🏆", "Liderler"),
    NavItem(PlayingTab.NEWS,        "📰", "Haberler"),
    NavItem(PlayingTab.HISTORY,     "📋", "Geçmiş"),
    NavItem(PlayingTab.EDITOR,      "🔧", "Editör"),
)

/**
 * The highlight only moves when the caller recomposes this with a new selectedTab after
 * onTabSelected fires. The click itself changes nothing here.
 */
@Composable
fun GameSidebar(
    clubName: String,
    leagueName: String,
    season: Int,
    currentMatchweek: Int,
    seasonOver: Boolean,
    simulating: Boolean,
    selectedTab: PlayingTab,
    onPlayWeek: () -> Unit,
    onNewSeason: () -> Unit,
    onTabSelected: (PlayingTab) -> Unit,
    onBackToSlots: () -> Unit,
) {
    // Takes the first two characters of the name and uppercases them, so "Besiktas" gives "BE". A
    // one-character name gives a single letter, and an empty name leaves the gold circle blank.
    val initials = clubName.take(2).uppercase()

    // Modifier order matters here: the border colour spans the full 230dp, while the panel
    // background covers only what is left after the 1dp end padding, leaving a 1dp edge line.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(230.dp)
            .background(CmColors.BorderSubtle)
            .padding(end = 1.dp)
            .background(CmColors.BgPanel)
    ) {
        // weight(1f) makes this upper column take all the height left over, which pushes the
        // divider and the career link to the bottom of the panel.
        Column(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // ── Club header ─────────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Avatar circle
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(CmColors.Gold),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = initials,
                        color = CmColors.BgDark,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                Column {
                    // The club name is cut to one line with an ellipsis, so a long name cannot
                    // push the header taller.
                    Text(
                        text = clubName,
                        color = CmColors.TextPrimary,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // No overflow is set here, so Compose's default clipping applies: a long
                    // league name is cut off at the edge without an ellipsis.
                    Text(
                        text = "$leagueName • Sezon $season",
                        color = CmColors.TextSecondary,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // ── Divider ─────────────────────────────────────────────────────────
            Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(CmColors.BorderSubtle))

            Spacer(Modifier.height(12.dp))

            // ── Play / New Season button ─────────────────────────────────────────
            val handleNav = remember(seasonOver, onNewSeason, onPlayWeek) {
                {
                    // Remembered with seasonOver and both callbacks as keys, so the lambda is
                    // rebuilt when the season ends. Without seasonOver as a key, the old lambda
                    // would keep calling onPlayWeek.
                    if (seasonOver) onNewSeason() else onPlayWeek()
                }
            }
            // The button is not clickable while simulating is true, so the same week cannot be
            // started twice. The label below changes at the same time.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(CmColors.Gold)
                    .clickable(enabled = !simulating, onClick = handleNav)
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = when {
                        // simulating is checked first, so the progress text wins even when
                        // seasonOver is also true. Otherwise, with currentMatchweek = 5, the label
                        // reads "▶ 5. Haftayı Oynat".
                        simulating -> "⏳ Simüle ediliyor..."
                        seasonOver -> "🏆 Yeni Sezon"
                        else       -> "▶ ${currentMatchweek}. Haftayı Oynat"
                    },
                    color = CmColors.BgDark,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
            }

            Spacer(Modifier.height(16.dp))

            // ── Nav items ────────────────────────────────────────────────────────
            for (item in NAV_ITEMS) {
                // A selected row gets the hover background, and its label turns gold and bold. All
                // other rows stay transparent, with a secondary-colour label.
                val isSelected = item.tab == selectedTab
                // Keyed on the item and the callback, so each row keeps a stable click lambda
                // across recompositions.
                val nav = remember(item, onTabSelected) {
                    {
                        val targetTab = item.tab
                        // An item whose tab is null ignores clicks, so onTabSelected never
                        // receives null.
                        if (targetTab != null) onTabSelected(targetTab)
                    }
                }
                // clip comes before background and clickable, so both the highlight and the click
                // ripple follow the 8dp rounded corners.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .then(
                            if (isSelected) Modifier.background(CmColors.BgPanelHover)
                            else Modifier.background(Color.Transparent)
                        )
                        .clickable(onClick = nav)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.icon,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = item.label,
                        color = if (isSelected) CmColors.Gold else CmColors.TextSecondary,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // ── Bottom divider ───────────────────────────────────────────────────
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(CmColors.BorderSubtle))

        // Wrapping onBackToSlots in a remembered lambda keeps the click handler the same object
        // until that callback changes.
        val handleSlots = remember(onBackToSlots) { { onBackToSlots() } }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topEnd = 0.dp))
                .clickable(onClick = handleSlots)
                .padding(horizontal = 14.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("💾", style = MaterialTheme.typography.bodyMedium)
            // This footer row has no selected state. It always uses the secondary text colour and
            // only calls onBackToSlots.
            Text("Kariyerler", color = CmColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
