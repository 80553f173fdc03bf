/*
 * Splits the given clubs into two sections by league id and shows each section as a scrollable
 * two-column grid of cards. TeamSelectScreen filters the list, TeamGrid lays out one section, and
 * TeamCard draws one club in its parsed colours with the short name on a round badge. Tapping a
 * card passes that club's id to the caller's onSelect callback. The screen keeps no state of its
 * own, so it redraws from whatever list it is given.
 */
package com.syvimex.ui.teamselect

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syvimex.core.model.Club
import com.syvimex.ui.theme.CmColors

/**
 * Team selection screen.
 * Shows the clubs grouped by league with their club colors.
 */
@Composable
fun TeamSelectScreen(
    clubs: List<Club>,
    onSelect: (Long) -> Unit,
) {
    // Only league ids 1 and 2 are picked out, so a club with any other league id appears in
    // neither section and is never shown. Both filters run again on every recomposition.
    val superLig = clubs.filter { it.leagueId == 1L }
    val firstLig = clubs.filter { it.leagueId == 2L }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CmColors.BgContent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Takımını Seç",
            style = MaterialTheme.typography.headlineSmall,
            color = CmColors.Gold,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 8.dp),
        )

        // An empty section gets neither its heading nor a grid, so the other section's weighted
        // grid takes all the height left below the title.
        if (superLig.isNotEmpty()) {
            Text(
                "Süper Lig",
                style = MaterialTheme.typography.labelLarge,
                color = CmColors.TextSecondary,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
            // When both sections are present, each weighted grid gets half of the height left
            // after the title, the headings and the spacer.
            TeamGrid(superLig, onSelect, Modifier.weight(1f))
            // The 8 dp gap is added only after the first section, so it separates the two grids
            // and is left out when the first section is empty.
            SpacerH(8.dp)
        }

        if (firstLig.isNotEmpty()) {
            Text(
                "1. Lig",
                style = MaterialTheme.typography.labelLarge,
                color = CmColors.TextSecondary,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
            TeamGrid(firstLig, onSelect, Modifier.weight(1f))
        }
    }
}

@Composable
private fun TeamGrid(
    list: List<Club>,
    onSelect: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each league uses its own fixed two-column grid, so the two sections never share rows.
    // The caller's weight splits the height between the two grids, each scrolling on its own.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Draws one card per club, in the order the list gives them within their league.
        items(list) { club ->
            TeamCard(club, onSelect)
        }
    }
}

@Composable
private fun TeamCard(
    club: Club,
    onSelect: (Long) -> Unit,
) {
    // A colour string that the platform parser rejects gets a neutral fallback colour instead of
    // failing the card.
    val primaryColor = parseHexSafe(club.primaryColorHex)
    val secondaryColor = parseHexSafe(club.secondaryColorHex)

    // The clip comes before the background and clickable modifiers, so both the fill and the touch
    // ripple keep the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(CmColors.DarkSurface)
            .clickable { onSelect(club.id) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws a band in the club's primary colour, with a circular badge in the secondary colour
        // centred on it.
        Box(
            Modifier
                .fillMaxWidth()
                .background(primaryColor)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(secondaryColor),
                contentAlignment = Alignment.Center,
            ) {
                // The text colour is chosen from the badge colour's brightness, so the short name
                // stays readable on both light and dark badges.
                Text(
                    club.shortName,
                    style = MaterialTheme.typography.labelMedium,
                    color = contrastText(secondaryColor),
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        }
        Column(
            Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Long club names are cut to one line with an ellipsis. The stadium line below is also
            // limited to one line, but it has no ellipsis set.
            Text(
                club.name,
                style = MaterialTheme.typography.bodySmall,
                color = CmColors.TextPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                club.stadiumName,
                style = MaterialTheme.typography.labelSmall,
                color = CmColors.TextDim,
                maxLines = 1,
            )
        }
    }
}

/**
 * Draws an empty box of fixed height, used as a vertical gap inside a Column.
 */
@Composable
private fun SpacerH(height: Dp) {
    Box(Modifier.fillMaxWidth().size(width = 0.dp, height = height))
}

/**
 * Any Throwable from parsing, such as one from an unknown or malformed colour string, yields
 * CmColors.BorderSubtle, so one bad club entry does not stop the screen from drawing.
 */
private fun parseHexSafe(hex: String): Color =
    try {
        Color(AndroidColor.parseColor(hex))
    } catch (_: Throwable) {
        CmColors.BorderSubtle
    }

private fun contrastText(bg: Color): Color {
    // Computes a weighted luminance from the 0..1 colour channels and ignores alpha. Pure yellow
    // (1,1,0) gives 0.299+0.587 = 0.886, which is above 0.5, so it gets dark text. Pure blue
    // (0,0,1) gives 0.114, so it gets white text. A value of exactly 0.5 also gets white, because
    // the test is strict.
    val lum = (0.299 * bg.red + 0.587 * bg.green + 0.114 * bg.blue)
    return if (lum > 0.5) CmColors.BgDark else CmColors.White
}
