/*
 * Builds three ranked tables from one list of players: season goals, season assists and average
 * rating, each cut to the top LEADERS entries. The three lists and a club-id-to-name map are
 * rebuilt on every composition. They are passed to the private leaders helper, which adds rows
 * straight into the screen's LazyColumn under the matching header item. When all three lists are
 * empty, the screen shows only the noStatsText item.
 */
package com.syvimex.ui.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syvimex.core.model.Club
import com.syvimex.core.model.Player
import com.syvimex.ui.components.CmCard
import com.syvimex.ui.components.PositionBadge
import com.syvimex.ui.theme.CmColors

/** Rows listed under each header. */
private const val LEADERS = 10

// ---------------------------------------------------------------------------
// LeaderboardScreen: top scorers, assists and ratings of the season, world-wide
// ---------------------------------------------------------------------------

@Composable
fun LeaderboardScreen(players: List<Player>, clubs: List<Club>) {
    // The map lets each row look up its club name without scanning the club list. associate keeps
    // the last club when an id repeats.
    val clubNames = clubs.associate { it.id to it.name }
    // Players with zero goals are dropped before sorting. sortedByDescending is stable, so players
    // level on goals keep their order from the input list.
    val scorers = players.filter { it.seasonGoals > 0 }.sortedByDescending { it.seasonGoals }.take(LEADERS)
    val assisters = players.filter { it.seasonAssists > 0 }.sortedByDescending { it.seasonAssists }.take(LEADERS)
    // Every player starts at the default rating, so only those who have played are rated.
    val rated = players.filter { it.seasonAppearances > 0 }.sortedByDescending { it.avgRating }.take(LEADERS)

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(CmColors.BgContent),
        contentPadding = PaddingValues(14.dp),
    ) {
        // If any one list has entries, all three headers are shown, so a section can be a header
        // with no rows under it.
        if (scorers.isEmpty() && assisters.isEmpty() && rated.isEmpty()) {
            item(content = ComposableSingletonsLeaderboardScreen.noStatsText)
        } else {
            item(content = ComposableSingletonsLeaderboardScreen.scorersHeader)
            leaders(scorers, clubNames) { "${it.seasonGoals} gol" }
            item(content = ComposableSingletonsLeaderboardScreen.assistsHeader)
            leaders(assisters, clubNames) { "${it.seasonAssists} asist" }
            item(content = ComposableSingletonsLeaderboardScreen.ratingsHeader)
            // format uses the default locale, so 7.456 prints as 7.46, or as 7,46 where the locale
            // uses a decimal comma.
            leaders(rated, clubNames) { "%.2f".format(it.avgRating) }
        }
    }
}

/**
 * As an extension on LazyListScope, it makes the rows items of the calling LazyColumn rather than
 * a nested list.
 */
private fun LazyListScope.leaders(players: List<Player>, clubNames: Map<Long, String>, value: (Player) -> String) {
    itemsIndexed(players) { index, p ->
        CmCard(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // index is zero-based, so the first row prints "1." and is the only one shown in
                // gold.
                Text("${index + 1}.", modifier = Modifier.width(28.dp), style = MaterialTheme.typography.labelMedium,
                    color = if (index == 0) CmColors.Gold else CmColors.TextSecondary, fontWeight = FontWeight.Bold)
                PositionBadge(p.position)
                Column(Modifier.weight(1f)) {
                    Text(p.fullName, style = MaterialTheme.typography.bodySmall, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold, maxLines = 1)
                    // A player with no club, or whose clubId is missing from the map, is labelled
                    // Serbest.
                    Text(p.clubId?.let { clubNames[it] } ?: "Serbest", style = MaterialTheme.typography.labelSmall, color = CmColors.TextDim, maxLines = 1)
                }
                Text(value(p), style = MaterialTheme.typography.labelLarge, color = CmColors.Gold, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}
