/*
 * Turns the game view model's state into the app's whole UI. It collects one UI state flow and
 * draws from its screen value: a spinner while loading, the club picker, or the playing layout. In
 * the playing layout, a stored match result whose two clubs are both found replaces the sidebar
 * and tab content until onBack clears it. Otherwise a sidebar picks which tab screen fills the
 * rest of the row. User actions go straight to view model methods or to onBackToSlots, so the
 * composable keeps no state of its own and redraws on each emission.
 */
package com.syvimex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.syvimex.core.model.Fixture
import com.syvimex.core.model.Formation
import com.syvimex.ui.editor.EditorScreen
import com.syvimex.ui.history.HistoryScreen
import com.syvimex.ui.leaderboard.LeaderboardScreen
import com.syvimex.ui.league.LeagueTableScreen
import com.syvimex.ui.match.MatchScreen
import com.syvimex.ui.news.NewsScreen
import com.syvimex.ui.player.PlayerDetailDialog
import com.syvimex.ui.season.SeasonScreen
import com.syvimex.ui.sidebar.GameSidebar
import com.syvimex.ui.squad.SquadScreen
import com.syvimex.ui.tactics.TacticsScreen
import com.syvimex.ui.teamselect.TeamSelectScreen
import com.syvimex.ui.theme.SyviMexTheme
import com.syvimex.ui.transfers.TransferMarketScreen
import kotlinx.coroutines.Dispatchers

/**
 * onBackToSlots defaults to a no-op, so a host that passes nothing gets a sidebar back action that
 * does nothing.
 */
@Composable
fun FootballManagerApp(
    viewModel: GameViewModel,
    onBackToSlots: () -> Unit = {},
) {
    // The view model updates its state on IO threads: collecting on Main keeps the composition's
    // writes on the UI thread, also where the host's dispatcher resumes on the writer's thread.
    val state by viewModel.uiState.collectAsState(context = Dispatchers.Main)

    // Everything below, dialogs included, shares this theme's color scheme, and the Surface paints
    // the whole window with its background.
    SyviMexTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // Binding the screen as a local lets each branch use the smart-cast members, such as
            // clubs or tab, without reading state again.
            when (val screen = state.screen) {
                is Screen.Loading -> Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }

                is Screen.TeamSelect -> Box(Modifier.fillMaxSize()) {
                    // The club list comes from the TeamSelect screen value itself, not from
                    // state.clubs.
                    TeamSelectScreen(clubs = screen.clubs, onSelect = viewModel::selectTeam)
                    // The same season-end message can appear over team selection. Tapping outside
                    // the dialog and pressing the button both call clearSeasonEndMessage.
                    state.seasonEndMessage?.let { message ->
                        AlertDialog(
                            onDismissRequest = viewModel::clearSeasonEndMessage,
                            confirmButton = { TextButton(onClick = viewModel::clearSeasonEndMessage) { Text("Yeni sezona başla") } },
                            title = { Text("Sezon bitti") },
                            text = { Text(message) },
                        )
                    }
                }

                is Screen.Playing -> {
                    // Maç görünümünü göster (varsa)
                    val matchHome = state.lastMatchHomeClubId?.let { id -> state.allClubsInWorld.find { it.id == id } }
                    // Both clubs are looked up by id in allClubsInWorld. A null id, or an id with
                    // no club in that list, gives null.
                    val matchAway = state.lastMatchAwayClubId?.let { id -> state.allClubsInWorld.find { it.id == id } }
                    // Reading the result into a local lets the null check below smart-cast it for
                    // MatchScreen.
                    val matchResult = state.lastMatchResult
                    
                    // All three values must be present. If a result is stored but either club is
                    // missing, the normal layout is shown instead, and the result stays stored
                    // until clearLastMatchResult runs.
                    if (matchResult != null && matchHome != null && matchAway != null) {
                        // onBack clears the stored result, so the check above fails on the next
                        // state emission and the sidebar and tabs come back.
                        MatchScreen(
                            result = matchResult,
                            homeClub = matchHome,
                            awayClub = matchAway,
                            leagueName = state.currentLeagueName,
                            season = state.currentSeason,
                            matchweek = state.currentMatchweek,
                            onBack = viewModel::clearLastMatchResult,
                            homeSquad = state.lastMatchHomeSquad,
                            awaySquad = state.lastMatchAwaySquad,
                            myClubId = state.myClubId,
                        )
                    } else {
                        // Normal oyun ekranı
                        val myClub = state.myClub
                        // True only for a non-empty list in which every fixture has homeGoals set.
                        // An empty list counts as not over, and one unplayed fixture out of 380
                        // also gives false.
                        val allFixturesPlayed = state.fixtures.isNotEmpty() && state.fixtures.all { it.homeGoals != null }
                        
                        // The sidebar is measured first, and the content Box after it fills the
                        // width the sidebar leaves.
                        Row(
                            Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                        // An unset club shows as an empty name. selectedTab is the same screen.tab
                        // that chooses the content below, so the highlighted tab always matches
                        // what is drawn.
                        GameSidebar(
                            clubName = myClub?.name ?: "",
                            leagueName = state.currentLeagueName,
                            season = state.currentSeason,
                            currentMatchweek = state.currentMatchweek,
                            seasonOver = allFixturesPlayed,
                            simulating = state.simulating,
                            selectedTab = screen.tab,
                            onTabSelected = viewModel::setTab,
                            onPlayWeek = viewModel::playCurrentMatchweek,
                            onNewSeason = viewModel::startNewSeason,
                            onBackToSlots = onBackToSlots,
                        )

                        Box(Modifier.fillMaxSize()) {
                            when (screen.tab) {
                                PlayingTab.SEASON -> {
                                    // Tüm liglerin tabloları için gerekli parametreleri hazırla
                                    val allClubs = state.allClubsInWorld
                                    val allLeagues = state.allLeagues
                                    // Maps each league id to the clubs whose leagueId matches it.
                                    // A league with no clubs gets an empty list, and a club whose
                                    // leagueId matches no league is left out. The work is leagues
                                    // times clubs, so 4 leagues and 80 clubs give 320 checks each
                                    // time this branch recomposes.
                                    val clubsByLeague = allLeagues.associate { league ->
                                        league.id to allClubs.filter { it.leagueId == league.id }
                                    }
                                    // The fixtures are passed as they come from state, already
                                    // keyed by league.
                                    val fixturesByLeague = state.allLeaguesFixtures
                                    
                                    // The player's own league uses state.clubs and state.fixtures.
                                    // The other leagues come through the two maps, and myLeagueId
                                    // tells the screen which one is the player's.
                                    SeasonScreen(
                                        clubs = state.clubs, // Ana lig için
                                        fixtures = state.fixtures, // Ana lig için
                                        currentMatchweek = state.currentMatchweek,
                                        allLeagues = allLeagues,
                                        allLeaguesClubs = clubsByLeague,
                                        allLeaguesFixtures = fixturesByLeague,
                                        currentLeagueId = state.myLeagueId,
                                    )
                                }
                                // The table covers only the main league's clubs and fixtures, and
                                // myClubId lets the screen mark the player's club.
                                PlayingTab.TABLE -> LeagueTableScreen(state.clubs, state.fixtures, state.myClubId)
                                PlayingTab.TACTICS -> {
                                    // With no club set, the screen shows F_442 as the current
                                    // formation.
                                    val currentFormation = myClub?.formation ?: Formation.F_442
                                    TacticsScreen(
                                        currentFormation = currentFormation,
                                        onSelect = viewModel::setFormation,
                                        trainingMode = state.trainingMode,
                                        onTrainingChange = viewModel::setTrainingMode,
                                    )
                                }
                                PlayingTab.TRANSFERS -> {
                                    // With no club set, this branch and SQUAD draw nothing,
                                    // leaving the content area empty.
                                    myClub?.let { club ->
                                        val myPlayers = state.allPlayersInWorld.filter { it.clubId == club.id }
                                        // Together with the line above, this splits the world's
                                        // players by clubId. Each player lands in exactly one
                                        // list, and any player whose clubId differs from the
                                        // club's id, free ones included, counts as on the market.
                                        val marketPlayers = state.allPlayersInWorld.filter { it.clubId != club.id }
                                        // Keyed by id. If two clubs shared an id, the later one in
                                        // the list would win.
                                        val clubsById = state.allClubsInWorld.associateBy { it.id }
                                        // Buying, selling, filtering and bid replies all go to the
                                        // view model. The lists shown change only after it emits a
                                        // new state.
                                        TransferMarketScreen(
                                            myClub = club,
                                            mySquad = myPlayers,
                                            otherPlayers = marketPlayers,
                                            clubsById = clubsById,
                                            onBuy = viewModel::buyPlayer,
                                            onSell = viewModel::sellPlayer,
                                            filter = state.transferFilter,
                                            onFilterChange = viewModel::setTransferFilter,
                                            onPlayerDetail = viewModel::showPlayerDetail,
                                            bids = state.pendingTransferBids,
                                            onBidResponse = viewModel::respondToTransferBid,
                                        )
                                    }
                                }
                                // News is shown as held in state, with no filtering here.
                                PlayingTab.NEWS -> NewsScreen(state.news)
                                PlayingTab.SQUAD -> myClub?.let { club ->
                                    val myPlayers = state.allPlayersInWorld.filter { it.clubId == club.id }
                                    // The formation is read from the club, the same source the
                                    // tactics tab uses. A setFormation change therefore shows in
                                    // both once the state updates.
                                    SquadScreen(
                                        myClub = club,
                                        squad = myPlayers,
                                        onPlayerDetail = viewModel::showPlayerDetail,
                                        formation = club.formation,
                                    )
                                }
                                // The leaderboard gets every player and club in the world, not
                                // just the current league.
                                PlayingTab.LEADERBOARD -> LeaderboardScreen(state.allPlayersInWorld, state.allClubsInWorld)
                                PlayingTab.HISTORY -> HistoryScreen(state.seasonHistory)
                                // The editor also works on world-wide lists. Each adjustment,
                                // export and import goes through the view model, and its result
                                // shows only after the next state emission.
                                PlayingTab.EDITOR -> EditorScreen(
                                    clubs = state.allClubsInWorld,
                                    players = state.allPlayersInWorld,
                                    onAdjustPlayerAbility = viewModel::editorAdjustPlayerAbility,
                                    onAdjustClubBalance = viewModel::editorAdjustClubBalance,
                                    onAdjustClubReputation = viewModel::editorAdjustClubReputation,
                                    onExport = viewModel::exportUpdatePack,
                                    onImport = viewModel::importUpdatePack,
                                )
                            }
                        }
                        }
                    }

                    // Oyuncu detay pencere
                    state.selectedPlayerDetail?.let { player ->
                        val clubName = state.allClubsInWorld.find { it.id == player.clubId }?.name ?: "Serbest"
                        // A clubId that matches no club shows as "Serbest". The dialog sits
                        // outside the match/normal branch, so it can also open over the match
                        // view.
                        PlayerDetailDialog(player, clubName, viewModel::hidePlayerDetail)
                    }

                    // Dialogs come after the main content, so they draw over both the match view
                    // and the tab screens. The season-end and update-pack dialogs are independent,
                    // so both can be shown at once. Each message is taken here: the dialog composes
                    // on its own and could otherwise read a message already cleared.
                    state.seasonEndMessage?.let { message ->
                        AlertDialog(
                            onDismissRequest = viewModel::clearSeasonEndMessage,
                            confirmButton = { TextButton(onClick = viewModel::clearSeasonEndMessage) { Text("Sezonu başlat") } },
                            title = { Text("Sezon bitti!") },
                            text = { Text(message) },
                        )
                    }
                    // Both the button and a tap outside the dialog call clearUpdatePackMessage, so
                    // the dialog stays up until one of them is used.
                    state.updatePackMessage?.let { message ->
                        AlertDialog(
                            onDismissRequest = viewModel::clearUpdatePackMessage,
                            confirmButton = { TextButton(onClick = viewModel::clearUpdatePackMessage) { Text("Tamam") } },
                            title = { Text("Güncelleme yamaları") },
                            text = { Text(message) },
                        )
                    }
                }
            }
        }
    }
}
