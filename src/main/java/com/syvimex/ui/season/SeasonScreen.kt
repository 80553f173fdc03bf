/*
 * Shows a season's fixtures as one collapsible card per matchweek, with a row of league tabs when
 * more than one league is supplied. SeasonScreen keeps the selected league in local state and uses
 * it to choose between the current league's clubs and fixtures and those looked up in the
 * all-leagues maps. It then emits one WeekCard per non-empty week, passing a club-by-id map so
 * each fixture row can show names and colour dots. The current week is highlighted only while the
 * current league is selected. An end-of-season banner is added only in that same case.
 */
package com.syvimex.ui.season

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syvimex.core.model.Club
import com.syvimex.core.model.Fixture
import com.syvimex.core.model.League
import com.syvimex.ui.components.CmSmallButton
import com.syvimex.ui.theme.CmColors

@Composable
fun SeasonScreen(
    clubs: List<Club>,
    fixtures: List<Fixture>,
    currentMatchweek: Int,
    allLeagues: List<League> = emptyList(),
    allLeaguesClubs: Map<Long, List<Club>> = emptyMap(),
    allLeaguesFixtures: Map<Long, List<Fixture>> = emptyMap(),
    currentLeagueId: Long = -1L
) {
    // True only when at least one fixture exists and every fixture has home goals. It reads the
    // current league's fixtures, not the selected league's, so another league's progress never
    // affects it.
    val seasonDone = fixtures.isNotEmpty() && fixtures.all { it.homeGoals != null }

    // Lig sekmeleri (birden fazla lig varsa)
    var selectedLeague by remember(currentLeagueId) { mutableStateOf(currentLeagueId) }
    // When another league is selected, its clubs come from the map, and a missing key gives an
    // empty list. The remember key on the line above resets the selection to the current league
    // whenever currentLeagueId changes.
    val displayClubs = if (selectedLeague != currentLeagueId) allLeaguesClubs[selectedLeague] ?: emptyList() else clubs
    val displayFixtures = if (selectedLeague != currentLeagueId) allLeaguesFixtures[selectedLeague] ?: emptyList() else fixtures
    // Built once per recomposition so each row can look up clubs in constant time. If club ids
    // repeat, the last club with that id wins.
    val displayClubById = displayClubs.associateBy { it.id }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(CmColors.BgContent),
        contentPadding = PaddingValues(12.dp)
    ) {
        // Lig sekmeleri
        if (allLeagues.size > 1) {
            // A single item holds the whole tab row. Clicking a tab only changes selectedLeague,
            // which recomputes the display lists above. The selected tab is drawn as primary.
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    allLeagues.forEach { league ->
                        CmSmallButton(league.name, { selectedLeague = league.id }, primary = league.id == selectedLeague)
                    }
                }
            }
        }

        // Shown when the chosen league has no fixtures, including a league missing from
        // allLeaguesFixtures.
        if (displayFixtures.isEmpty()) {
            item {
                Text("Fikstür henüz oluşturulmadı.", style = MaterialTheme.typography.bodyMedium, color = CmColors.TextDim, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(32.dp))
            }
        }

        // Walks weeks from 1 up to the highest matchweek, or no weeks when the list is empty. Each
        // week filters the full list again. Example: matchweeks {1, 2, 4} give cards for 1, 2 and
        // 4, with week 3 skipped below. A matchweek of 0 or less is never shown.
        for (week in 1..(displayFixtures.maxOfOrNull { it.matchweek } ?: 0)) {
            val weekFixtures = displayFixtures.filter { it.matchweek == week }
            if (weekFixtures.isEmpty()) continue
            item {
                // The week number matches currentMatchweek only within the current league, so the
                // same number in another league is not highlighted.
                WeekCard(week, selectedLeague == currentLeagueId && week == currentMatchweek, weekFixtures, displayClubById)
            }
        }

        // Sezon bitiş özeti
        if (seasonDone && selectedLeague == currentLeagueId) {
            // The banner requires both a finished season and the current league being viewed, so
            // it disappears when switching tabs.
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp).clip(RoundedCornerShape(10.dp)).background(CmColors.DarkSurface).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Sezon Tamamlandı! Bir sonraki sezon için \"Yeni Sezon\" e tıklayın.", style = MaterialTheme.typography.bodyMedium, color = CmColors.Gold, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

@Composable
private fun WeekCard(week: Int, isCurrent: Boolean, fixtures: List<Fixture>, clubById: Map<Long, Club>) {
    // Each card starts expanded. Tapping the header row flips only this card's flag.
    var expanded by remember { mutableStateOf(true) }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(10.dp)).background(CmColors.DarkSurface)) {
        Row(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).clickable { expanded = !expanded }.padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A small numbered badge, gold for the current week and subtle otherwise. The
                // number's colour is inverted to stay readable on gold.
                Box(modifier = Modifier.size(28.dp).clip(CircleShape).background(if (isCurrent) CmColors.Gold else CmColors.BorderSubtle), contentAlignment = Alignment.Center) {
                    Text("$week", color = if (isCurrent) CmColors.BgDark else CmColors.TextDim, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
                }
                Text("$week. Hafta", fontWeight = FontWeight.Bold, color = if (isCurrent) CmColors.Gold else CmColors.TextPrimary, style = MaterialTheme.typography.bodyMedium)
                if (isCurrent) Text("● Sıradaki", color = CmColors.Gold, style = MaterialTheme.typography.labelSmall)
            }
            Text(if (expanded) "▲" else "▼", color = CmColors.TextDim)
        }
        // Expands and shrinks the fixture list vertically as the flag changes.
        AnimatedVisibility(visible = expanded, enter = expandVertically(), exit = shrinkVertically()) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                fixtures.forEach { fx ->
                    val home = clubById[fx.homeClubId]; val away = clubById[fx.awayClubId]
                    // A missing club or colour string falls back to "#333". Either string then
                    // goes through parseHexSafe, which gives BorderSubtle if parsing throws.
                    val homeColor = parseHexSafe(home?.primaryColorHex ?: "#333"); val awayColor = parseHexSafe(away?.primaryColorHex ?: "#333")
                    // Whether a fixture counts as played is judged from homeGoals alone.
                    val hasScore = fx.homeGoals != null
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                        // This block and the away block both take weight 1f, so they split the
                        // leftover width equally and keep the score box centred. The home block is
                        // right-aligned toward the score.
                        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                            Text(home?.name ?: "?", color = CmColors.TextPrimary, maxLines = 1, style = MaterialTheme.typography.bodySmall)
                            Box(modifier = Modifier.padding(start = 6.dp).size(8.dp).clip(CircleShape).background(homeColor))
                        }
                        val scoreBg = if (hasScore) {
                            // Colours the score from the home side's view. For example, 2-1 is
                            // green, 1-1 is neutral and 0-2 is red.
                            when { fx.homeGoals!! > fx.awayGoals!! -> CmColors.Green.copy(alpha = 0.3f); fx.homeGoals == fx.awayGoals -> CmColors.BorderSubtle; else -> CmColors.Red.copy(alpha = 0.3f) }
                        } else Color.Transparent
                        Box(modifier = Modifier.padding(horizontal = 10.dp).clip(RoundedCornerShape(4.dp)).background(scoreBg).padding(horizontal = 10.dp, vertical = 3.dp), contentAlignment = Alignment.Center) {
                            // Shows "home - away" once played, otherwise a dim "vs".
                            Text(if (hasScore) "${fx.homeGoals} - ${fx.awayGoals}" else "vs", color = if (hasScore) CmColors.Gold else CmColors.TextDim, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
                        }
                        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                            Box(modifier = Modifier.padding(end = 6.dp).size(8.dp).clip(CircleShape).background(awayColor))
                            Text(away?.name ?: "?", color = CmColors.TextPrimary, maxLines = 1, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Any Throwable from parsing, not only a bad format, is turned into BorderSubtle, so a bad colour
 * value never stops the row from drawing.
 */
private fun parseHexSafe(hex: String): Color = try { Color(android.graphics.Color.parseColor(hex)) } catch (_: Throwable) { CmColors.BorderSubtle }
