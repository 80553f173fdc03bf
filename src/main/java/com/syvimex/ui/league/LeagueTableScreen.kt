/*
 * Renders a scrolling league table in which the standings come from StandingsCalculator over the
 * given clubs and fixtures, under one header row. LeagueTableScreen works out the data for each
 * row: the zone colour from its position, whether the row is the user's club, the club colour and
 * the recent form. It hands that data to StandingRowView, which only draws it. HeaderRow and
 * StandingRowView share the same column widths, so changing one means changing the other.
 * computeForm builds form only from fixtures that have a home score, and parseHexSafe turns club
 * colour strings into Colors.
 */
package com.syvimex.ui.league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syvimex.core.model.Club
import com.syvimex.core.model.Fixture
import com.syvimex.core.model.StandingRow
import com.syvimex.gameengine.standings.StandingsCalculator
import com.syvimex.ui.components.FormDot
import com.syvimex.ui.theme.CmColors

// ---------------------------------------------------------------------------
// LeagueTableScreen: full league standings computed from fixtures
// ---------------------------------------------------------------------------

@Composable
fun LeagueTableScreen(
    clubs: List<Club>,
    fixtures: List<Fixture>,
    myClubId: Long,
) {
    // Positions come from list order, so whatever order StandingsCalculator returns is the order
    // the table shows.
    val standings = StandingsCalculator.compute(clubs, fixtures)
    // Lookup for club colours by id; if two clubs share an id, associateBy keeps the last one.
    val clubById = clubs.associateBy { it.id }
    // The relegation zone is measured from this count, so it always covers the last two rows.
    val totalTeams = standings.size

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp)
            .background(CmColors.BgContent),
    ) {
        // Header row: # | Takım | O | G | B | M | A | Y | Av | P | Son 5
        item {
            HeaderRow()
        }

        itemsIndexed(standings) { index, row ->
            val position = index + 1
            // With 10 teams, positions 1 and 2 are tinted green and positions 9 and 10 red (9 >=
            // 10 - 1). The first branch is checked first, so in a 3-team table position 2 stays
            // green and only position 3 turns red.
            val zoneColor = when {
                position <= 2 -> CmColors.Green.copy(alpha = 0.30f) // promotion
                position >= totalTeams - 1 -> CmColors.Red.copy(alpha = 0.30f) // relegation
                else -> Color.Transparent
            }
            val isMine = row.clubId == myClubId
            // A missing club or a null hex falls back to the literal string. Any string that fails
            // to parse ends up as the fallback colour inside parseHexSafe.
            val primary = parseHexSafe(clubById[row.clubId]?.primaryColorHex ?: "#333")
            // Form is rebuilt for each row by scanning every fixture, so the work grows with clubs
            // times fixtures.
            val form = computeForm(fixtures, row.clubId)

            StandingRowView(position, row, zoneColor, isMine, primary, form)
        }
    }
}

@Composable
internal fun HeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CmColors.BgPanel)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // These widths (24dp, weight 1, 26dp each, 60dp) must match the columns of
        // StandingRowView, or headers and values will not line up.
        Text("#", modifier = Modifier.width(24.dp),
            style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text("Takım", modifier = Modifier.weight(1f).padding(start = 6.dp),
            style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary,
            fontWeight = FontWeight.Bold)
        // Eight labels: the seven stat columns plus the points column that StandingRowView draws.
        for (col in listOf("O", "G", "B", "M", "A", "Y", "Av", "P")) {
            Text(col, modifier = Modifier.width(26.dp),
                style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
        Text("Son 5", modifier = Modifier.width(60.dp).padding(start = 4.dp),
            style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}

@Composable
private fun StandingRowView(
    position: Int,
    row: StandingRow,
    zoneColor: Color,
    isMine: Boolean,
    teamColor: Color,
    form: List<Char>,
) {
    // Highlighting the user's club takes priority over striping; among the other rows, odd
    // positions get the dark stripe and even positions stay clear.
    val rowBg = if (isMine) CmColors.Gold.copy(alpha = 0.08f)
    else if (position % 2 == 0) Color.Transparent
    else CmColors.BgDark.copy(alpha = 0.3f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(rowBg)
            .padding(horizontal = 10.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Position with zone dot
        Box(modifier = Modifier.width(24.dp), contentAlignment = Alignment.Center) {
            // This works only because LeagueTableScreen passes exactly Color.Transparent for
            // mid-table rows; any other colour draws the circle.
            if (zoneColor != Color.Transparent) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(zoneColor),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "$position",
                        style = MaterialTheme.typography.labelSmall,
                        color = if (position <= 2) CmColors.SuccessGreen else CmColors.Red,
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else {
                Text(
                    "$position",
                    style = MaterialTheme.typography.labelSmall,
                    color = CmColors.TextDim,
                    fontWeight = FontWeight.Normal,
                )
            }
        }

        // Team name
        Row(
            modifier = Modifier.weight(1f).padding(start = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // A thin 4×16dp bar in the club's colour, drawn next to the name.
            Box(
                modifier = Modifier
                    .size(width = 4.dp, height = 16.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(teamColor),
            )
            Text(
                row.name,
                style = MaterialTheme.typography.bodySmall,
                color = if (isMine) CmColors.Gold else CmColors.TextPrimary,
                fontWeight = if (isMine) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
            )
        }

        // Stats: Played, Won, Drawn, Lost, GF, GA, GD
        val values = listOf(
            row.played.toString(),
            row.won.toString(),
            row.drawn.toString(),
            row.lost.toString(),
            row.goalsFor.toString(),
            row.goalsAgainst.toString(),
            (row.goalsFor - row.goalsAgainst).toString(),
        )
        // Seven values at 26dp each line up under the O to Av headers; goal difference is derived
        // here, e.g. 12 scored and 15 conceded shows -3.
        for (v in values) {
            Text(
                v,
                modifier = Modifier.width(26.dp),
                style = MaterialTheme.typography.labelSmall,
                color = CmColors.TextSecondary,
                textAlign = TextAlign.Center,
            )
        }

        // Points (larger)
        Text(
            "${row.points}",
            modifier = Modifier.width(26.dp),
            style = MaterialTheme.typography.labelMedium,
            color = if (isMine) CmColors.Gold else CmColors.TextPrimary,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )

        // Form dots
        Row(
            modifier = Modifier.width(60.dp).padding(start = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Up to five dots, oldest on the left. A club with no completed fixtures gets an empty
            // row.
            for (f in form) {
                FormDot(f)
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Helpers: form from completed fixtures
// ---------------------------------------------------------------------------

private fun computeForm(fixtures: List<Fixture>, clubId: Long): List<Char> {
    // A fixture counts as played when homeGoals is non-null, and awayGoals is then read with !!.
    // The newest five by matchweek are kept and then reversed. For example, results in weeks 1–7
    // keep 7,6,5,4,3 and display 3,4,5,6,7.
    return fixtures
        .filter { it.homeGoals != null && (it.homeClubId == clubId || it.awayClubId == clubId) }
        .sortedByDescending { it.matchweek }
        .take(5)
        .reversed()
        .map { f ->
            val isHome = f.homeClubId == clubId
            val gf = if (isHome) f.homeGoals!! else f.awayGoals!!
            val ga = if (isHome) f.awayGoals!! else f.homeGoals!!
            // Goals are read from this club's side, so an away win with homeGoals 1 and awayGoals
            // 2 gives gf 2 and ga 1, which is 'W'.
            when {
                gf > ga -> 'W'
                gf == ga -> 'D'
                else -> 'L'
            }
        }
}

/**
 * Converts the ARGB int from Android's parseColor into a Compose Color. Any Throwable raised while
 * parsing returns BorderSubtle, so a bad string never stops the table from drawing.
 */
internal fun parseHexSafe(hex: String): Color {
    return try {
        Color(android.graphics.Color.parseColor(hex))
    } catch (_: Throwable) {
        CmColors.BorderSubtle
    }
}
