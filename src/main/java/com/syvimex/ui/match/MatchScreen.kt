/*
 * Replays a finished MatchResult as if live. A timer advances a minute counter, and the header
 * score, the event list and the sounds all follow from which events have a minute at or below it.
 * When myClubId matches either side, a panel lets the user pick a bench player and then the player
 * to take off. The swap only edits a lineup held in this screen's state. The minute, the lineup
 * and the selection are all remembered per result, so a new result restarts the replay and
 * rebuilds the lineup.
 */
package com.syvimex.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.syvimex.core.model.Club
import com.syvimex.core.model.MatchEvent
import com.syvimex.core.model.MatchEventType
import com.syvimex.core.model.MatchResult
import com.syvimex.core.model.Player
import com.syvimex.gameengine.squad.BestElevenPicker
import com.syvimex.ui.components.CmCard
import com.syvimex.ui.components.CmGoldButton
import com.syvimex.ui.components.CmSectionHeader
import com.syvimex.ui.components.CmSmallButton
import com.syvimex.ui.components.PositionBadge
import com.syvimex.ui.league.parseHexSafe
import com.syvimex.ui.theme.CmColors

/** Real time per match minute while the events come in. */
private const val MINUTE_MS = 120L

// ---------------------------------------------------------------------------
// MatchScreen: header, events minute by minute, substitutions of the user's side
// ---------------------------------------------------------------------------

@Composable
fun MatchScreen(
    result: MatchResult,
    homeClub: Club,
    awayClub: Club,
    leagueName: String,
    season: Int,
    matchweek: Int,
    onBack: () -> Unit,
    homeSquad: List<Player>,
    awaySquad: List<Player>,
    myClubId: Long,
) {
    // -1 until the kick-off minute comes in; every event up to this minute is shown.
    var minute by remember(result) { mutableIntStateOf(-1) }
    // Keyed on result, the loop restarts from minute 0 for a new match and stops when the screen
    // leaves composition. It runs totalMinutes + 1 steps at MINUTE_MS each; for 90 minutes that is
    // 91 steps, about 10.9 s.
    LaunchedEffect(result) {
        for (m in 0..result.totalMinutes) {
            // minute is set before the sounds and the delay, so the events of a minute appear at
            // the same moment their tones start.
            minute = m
            // The tone calls block their thread (MatchSounds sleeps between tones), so they run
            // on the IO dispatcher and the clock goes on meanwhile.
            for (event in result.events) if (event.minute == m) when (event.eventType) {
                // Every matching event gets its own launch, so two goals in one minute start two
                // goal tones, and the loop does not wait for either.
                MatchEventType.GOAL, MatchEventType.PENALTY_GOAL -> launch(Dispatchers.IO) { playGoalSound() }
                MatchEventType.YELLOW_CARD -> launch(Dispatchers.IO) { playYellowCardSound() }
                MatchEventType.RED_CARD -> launch(Dispatchers.IO) { playRedCardSound() }
                else -> Unit
            }
            // The delay also follows the last minute. But finished turns true as soon as minute
            // reaches totalMinutes, so the full-time state shows without waiting for it.
            delay(MINUTE_MS)
        }
    }
    val finished = minute >= result.totalMinutes
    // At minute -1 nothing is shown. The events keep their order from result.events.
    val shown = result.events.filter { it.minute <= minute }
    // The list follows the latest event as it comes in.
    val eventsState = rememberLazyListState()
    // Keyed on the count, the list jumps to its last row only when new events arrive, and
    // scrollToItem moves there without animation.
    LaunchedEffect(shown.size) { if (shown.isNotEmpty()) eventsState.scrollToItem(shown.lastIndex) }
    val goals = shown.filter { it.eventType == MatchEventType.GOAL || it.eventType == MatchEventType.PENALTY_GOAL }
    // While the match runs, the score is counted from the shown goal events by teamId. For
    // example, goals at 12' for home and 25' for away show 1 - 1 at minute 30. At full time the
    // score switches to result.homeGoals and result.awayGoals.
    val homeGoals = if (finished) result.homeGoals else goals.count { it.teamId == homeClub.id }
    val awayGoals = if (finished) result.awayGoals else goals.count { it.teamId == awayClub.id }

    // myClubId decides the user's side; with neither club his, no substitution panel shows.
    val myClub = when (myClubId) { homeClub.id -> homeClub; awayClub.id -> awayClub; else -> null }
    // If neither side is the user's, mySquad is empty. That hides the whole substitution column
    // and lets the events take the full width.
    val mySquad = when (myClubId) { homeClub.id -> homeSquad; awayClub.id -> awaySquad; else -> emptyList() }
    // No view-model method exists for a substitution, so it changes only the lineup shown here.
    var lineup by remember(result) { mutableStateOf(BestElevenPicker.pickBestEleven(mySquad, myClub?.formation ?: homeClub.formation)) }
    // null means the user is still choosing a bench player. A non-null value means the next tap on
    // the pitch list picks the player to replace.
    var selectedIn by remember(result) { mutableStateOf<Player?>(null) }

    Column(Modifier.fillMaxSize().background(CmColors.BgContent).padding(14.dp)) {
        MatchHeader(result, homeClub, awayClub, homeGoals, awayGoals, leagueName, season, matchweek, minute, finished)

        // The weights of 1.4 to 1 give the events column about 58% of the row when the
        // substitution column is present.
        Row(Modifier.weight(1f).fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Column(Modifier.weight(1.4f).fillMaxHeight()) {
                CmSectionHeader("Maç Olayları")
                LazyColumn(
                    Modifier.weight(1f).fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(CmColors.CommentaryBg),
                    state = eventsState,
                    contentPadding = PaddingValues(10.dp),
                ) {
                    // Keys from the event's fields; the simulator makes at most one event of a
                    // type per team and player in a minute. The row classes are called from a
                    // lambda: the Compose compiler gives them no bridge for the erased Function4.
                    val eventRow = EventListItemContent(shown)
                    // Two events equal in all five fields would give the same key, and LazyColumn
                    // does not accept duplicate keys.
                    items(
                        count = shown.size,
                        key = EventListItemKey({ e -> (e as MatchEvent).let { "${it.minute}-${it.eventType}-${it.teamId}-${it.playerId}-${it.text}" } }, shown),
                        contentType = EventListItemContentType(EventListDefaultContentType, shown),
                    ) { eventRow(this, it) }
                }
            }

            if (mySquad.isNotEmpty()) {
                val onPitch = lineup.sortedWith(PlayerAbilityDescending())
                // bench is every squad player whose id is not in lineup. So after a swap, the
                // player taken off reappears here and the one brought on leaves.
                val bench = mySquad.filter { p -> lineup.none { it.id == p.id } }.sortedWith(PlayerAbilityDescending())
                Column(Modifier.weight(1f).fillMaxHeight()) {
                    CmSectionHeader("Oyuncu Değişikliği")
                    // selectedIn is a delegated var, so it is copied into a local val to let the
                    // null checks below smart-cast.
                    val incoming = selectedIn
                    Row(Modifier.fillMaxWidth().padding(bottom = 6.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            if (incoming == null) "Oyuna girecek yedeği seç" else "${incoming.fullName} girecek: çıkacak oyuncuyu seç",
                            style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary, modifier = Modifier.weight(1f),
                        )
                        // Clearing selectedIn returns the panel to its first step and makes the
                        // pitch rows inert again.
                        if (incoming != null) CmSmallButton("Vazgeç", { selectedIn = null }, fill = false)
                    }
                    Row(Modifier.weight(1f).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Column(Modifier.weight(1f).fillMaxHeight()) {
                            Text("Sahada", style = MaterialTheme.typography.labelMedium, color = CmColors.Gold, fontWeight = FontWeight.Bold)
                            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                                if (incoming == null) {
                                    // While no bench player is chosen, the pitch rows do nothing
                                    // when tapped.
                                    items(onPitch.size) { SubPlayerRow(onPitch[it], selected = false, onClick = {}) }
                                } else {
                                    // The swap replaces the outgoing player in place, matched by
                                    // id. If the lineup holds A, B, C and B goes off for D, it
                                    // becomes A, D, C. selectedIn is then cleared.
                                    val outRow = SubstitutionConfirmItemContent(onPitch, { playerIn, playerOut ->
                                        lineup = lineup.map { if (it.id == playerOut.id) playerIn else it }
                                        selectedIn = null
                                    }, incoming)
                                    // Keys are player ids, which stay distinct as long as the
                                    // lineup holds each player once.
                                    items(
                                        count = onPitch.size,
                                        key = SubstitutionConfirmItemKey({ (it as Player).id }, onPitch),
                                        contentType = SubstitutionConfirmItemContentType(SubstitutionConfirmDefaultContentType, onPitch),
                                    ) { outRow(this, it) }
                                }
                            }
                        }
                        Column(Modifier.weight(1f).fillMaxHeight()) {
                            Text("Yedekler", style = MaterialTheme.typography.labelMedium, color = CmColors.Gold, fontWeight = FontWeight.Bold)
                            // Tapping a bench player selects him as the one coming on; tapping
                            // another one replaces that choice.
                            val inRow = SubstitutionBenchItemContent(bench) { selectedIn = it }
                            LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                                items(
                                    count = bench.size,
                                    key = SubstitutionBenchItemKey({ (it as Player).id }, bench),
                                    contentType = SubstitutionBenchItemContentType(SubstitutionBenchDefaultContentType, bench),
                                ) { inRow(this, it) }
                            }
                        }
                    }
                }
            }
        }

        // Arrangement.End keeps the back button at the right. It can be pressed at any minute,
        // before the replay ends.
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
            CmGoldButton("Sezona Dön", onBack)
        }
    }
}

/**
 * Only displays what it is given. The score and minute shown are the ones MatchScreen worked out,
 * not recomputed here from result.
 */
@Composable
private fun MatchHeader(
    result: MatchResult,
    homeClub: Club,
    awayClub: Club,
    homeGoals: Int,
    awayGoals: Int,
    leagueName: String,
    season: Int,
    matchweek: Int,
    minute: Int,
    finished: Boolean,
) {
    CmCard(Modifier.fillMaxWidth(), accentLeft = true) {
        Column(Modifier.fillMaxWidth().padding(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("$leagueName · Sezon $season · Hafta $matchweek", style = MaterialTheme.typography.labelSmall, color = CmColors.TextSecondary)
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                ClubName(homeClub, Modifier.weight(1f), TextAlign.End)
                Text("$homeGoals - $awayGoals", style = MaterialTheme.typography.headlineLarge, color = CmColors.Gold,
                    fontWeight = FontWeight.ExtraBold, modifier = Modifier.padding(horizontal = 20.dp))
                ClubName(awayClub, Modifier.weight(1f), TextAlign.Start)
            }
            // Before kick-off, minute is -1, so coerceAtLeast(0) shows 0' instead.
            Text(if (finished) "Maç Sonu" else "${minute.coerceAtLeast(0)}'", style = MaterialTheme.typography.labelLarge,
                color = if (finished) CmColors.TextSecondary else CmColors.SuccessGreen, fontWeight = FontWeight.Bold)
            Text("${result.weather.label} · Hakem: ${result.refereeName} · Seyirci: ${result.attendance}",
                style = MaterialTheme.typography.labelSmall, color = CmColors.TextDim, modifier = Modifier.padding(top = 4.dp))
            // The award is told only once the match is over.
            if (finished && result.manOfMatchName != null) {
                // A null rating leaves just the name; a rating of 7.84 adds "(7.8)".
                Text("Maçın Adamı: ${result.manOfMatchName}" + (result.manOfMatchRating?.let { " (%.1f)".format(it) } ?: ""),
                    style = MaterialTheme.typography.labelMedium, color = CmColors.GoldBright, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}

@Composable
private fun ClubName(club: Club, modifier: Modifier, align: TextAlign) {
    // For the home side, aligned End, the row packs to the right and the stripe comes after the
    // name. For the away side the stripe comes before the name, so both stripes sit next to the
    // score.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp, if (align == TextAlign.End) Alignment.End else Alignment.Start),
        verticalAlignment = Alignment.CenterVertically) {
        if (align == TextAlign.Start) ColorStripe(club)
        Text(club.name, style = MaterialTheme.typography.titleMedium, color = CmColors.TextPrimary, fontWeight = FontWeight.Bold, maxLines = 1)
        if (align == TextAlign.End) ColorStripe(club)
    }
}

@Composable
private fun ColorStripe(club: Club) {
    Column {
        // The primary colour is on top and the secondary below, each 14 by 10 dp.
        Box(Modifier.size(width = 14.dp, height = 10.dp).background(parseHexSafe(club.primaryColorHex)))
        Box(Modifier.size(width = 14.dp, height = 10.dp).background(parseHexSafe(club.secondaryColorHex)))
    }
}

/** One event: minute, a mark for its type, its text. */
@Composable
fun EventLine(event: MatchEvent) {
    // The when has no else, so every MatchEventType must have a mark and colour here; a new type
    // will not compile until it gets one.
    val (mark, color) = when (event.eventType) {
        MatchEventType.GOAL -> "⚽" to CmColors.Gold
        MatchEventType.PENALTY_GOAL -> "⚽P" to CmColors.Gold
        MatchEventType.PENALTY_MISSED -> "✖P" to CmColors.TextPrimary
        MatchEventType.CHANCE_MISSED -> "✖" to CmColors.TextPrimary
        MatchEventType.SAVE -> "🧤" to CmColors.TextPrimary
        MatchEventType.YELLOW_CARD -> "🟨" to CmColors.WarningYellow
        MatchEventType.RED_CARD -> "🟥" to CmColors.Red
        MatchEventType.INJURY -> "✚" to CmColors.Red
        MatchEventType.COMMENTARY -> "•" to CmColors.TextSecondary
    }
    val isGoal = event.eventType == MatchEventType.GOAL || event.eventType == MatchEventType.PENALTY_GOAL
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.Top) {
        // Fixed widths for the minute and the mark keep the event texts lined up in one column
        // across rows.
        Text("${event.minute}'", modifier = Modifier.width(36.dp), style = MaterialTheme.typography.labelMedium,
            color = CmColors.CommentaryText, fontWeight = FontWeight.Bold)
        Text(mark, modifier = Modifier.width(30.dp), style = MaterialTheme.typography.labelMedium, color = color)
        Text(event.text, style = MaterialTheme.typography.bodySmall, color = color,
            fontWeight = if (isGoal) FontWeight.Bold else FontWeight.Normal)
    }
}

/** One player in the substitution lists; selected rows get the gold stripe. */
@Composable
fun SubPlayerRow(player: Player, selected: Boolean, onClick: () -> Unit) {
    // The clip comes before clickable so the press ripple stays within the card's rounded corners.
    CmCard(Modifier.fillMaxWidth().padding(vertical = 2.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick), accentLeft = selected) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically) {
            PositionBadge(player.position)
            Text(player.fullName, style = MaterialTheme.typography.bodySmall, color = CmColors.TextPrimary,
                fontWeight = FontWeight.Bold, maxLines = 1, modifier = Modifier.weight(1f))
            Text("${player.currentAbility}", style = MaterialTheme.typography.labelSmall, color = CmColors.TextDim)
        }
    }
}
