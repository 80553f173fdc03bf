/*
 * Drives FootballManagerApp on a landscape, tablet-sized Robolectric screen through a real
 * GameViewModel, checking the leaderboard, season history and player dialog against the view
 * model's own state. Each test starts a career with its own slot number, waits for team selection,
 * takes the first club and then switches tabs by clicking their labels. Every wait polls uiState
 * for up to sixty seconds. Expected texts are built from state values rather than fixed numbers,
 * so the assertions hold whatever results the simulation produces.
 */
package com.syvimex.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.syvimex.app.AppContainer
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Leaderboards, season history and the player dialog in FootballManagerApp on a real view model. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RecordScreensTest {
    /**
     * Not annotated as a rule itself: it runs inside the chain from hostedByComponentActivity, so
     * ComponentActivity is registered before this rule launches it.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = hostedByComponentActivity(compose)

    /**
     * Set only by startCareer, so every test must call that before reading state.
     */
    private lateinit var vm: GameViewModel
    /**
     * A getter, so each read sees the current uiState value rather than one captured earlier.
     */
    private val state get() = vm.uiState.value

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000, condition)

    private fun startCareer(slot: Int) {
        vm = GameViewModel(AppContainer(ApplicationProvider.getApplicationContext(), slot))
        compose.setContent { FootballManagerApp(vm) }
        waitFor { state.screen is Screen.TeamSelect }
        // The career club is whichever club comes first in allClubsInWorld.
        vm.selectTeam(state.allClubsInWorld.first().id)
        waitFor { state.screen is Screen.Playing }
    }

    /** The week is played and its match view closed at once (the match view has its own test). */
    private fun playWeek() {
        vm.playCurrentMatchweek()
        // Waiting until simulating is false keeps the next step from running while the week is
        // still being played.
        waitFor { !state.simulating }
        vm.clearLastMatchResult()
    }

    private fun openTab(label: String, tab: PlayingTab) {
        compose.onNodeWithText(label).performClick()
        waitFor { state.screen == Screen.Playing(tab) }
        // Lets the newly selected tab finish composing before any assertion looks for its nodes.
        compose.waitForIdle()
    }

    @Test
    fun leaderboardIsEmptyBeforeTheFirstWeekAndListsTheTopScorerAfterIt() {
        startCareer(603)
        openTab("Liderler", PlayingTab.LEADERBOARD)
        // Every player carries the default rating before playing: that alone is no statistic.
        compose.onNodeWithText("Sezon başlamadığı için henüz istatistik yok.").assertIsDisplayed()

        playWeek()
        compose.waitForIdle()
        // On a tie for seasonGoals, maxBy keeps the first such player in the list.
        val top = state.allPlayersInWorld.maxBy { it.seasonGoals }
        val club = state.allClubsInWorld.first { it.id == top.clubId }
        compose.onNodeWithText("⚽ Gol Krallığı").assertIsDisplayed()
        // Names and goal texts can appear in several rows, so the first match is checked.
        compose.onAllNodesWithText(top.fullName)[0].assertIsDisplayed()
        compose.onAllNodesWithText(club.name)[0].assertIsDisplayed()
        compose.onAllNodesWithText("${top.seasonGoals} gol")[0].assertIsDisplayed()
        compose.onNodeWithText("Sezon başlamadığı için henüz istatistik yok.").assertDoesNotExist()
    }

    @Test
    fun historyShowsARowForTheArchivedSeason() {
        startCareer(604)
        openTab("Geçmiş", PlayingTab.HISTORY)
        compose.onNodeWithText("Henüz tamamlanmış sezon yok.").assertIsDisplayed()

        // Plays week after week until every fixture has homeGoals set, which means the whole first
        // season has been played.
        while (!state.fixtures.all { it.homeGoals != null }) playWeek()
        vm.startNewSeason()
        // Both conditions are needed: the season counter alone could change before the archived
        // row appears.
        waitFor { state.currentSeason == 2 && state.seasonHistory.isNotEmpty() }
        vm.clearSeasonEndMessage()
        compose.waitForIdle()
        // single() fails the test if more or fewer than one season was archived.
        val season = state.seasonHistory.single()
        compose.onNodeWithText("Sezon 1").assertIsDisplayed()
        compose.onNodeWithText("${season.leaguePosition}. sıra").assertIsDisplayed()
        compose.onNodeWithText("Atılan ${season.goalsFor} · Yenilen ${season.goalsAgainst}").assertIsDisplayed()
        compose.onNodeWithText("Henüz tamamlanmış sezon yok.").assertDoesNotExist()
    }

    @Test
    fun playerDialogOpensFromTheSquadAndCloses() {
        startCareer(605)
        openTab("Kadro", PlayingTab.SQUAD)
        val player = state.allPlayersInWorld.filter { it.clubId == state.myClubId }.maxBy { it.currentAbility }
        // Matching the name and the "CA" text together picks the squad row rather than any other
        // node with that name.
        compose.onNode(hasText(player.fullName) and hasText("CA ${player.currentAbility}")).performClick()
        waitFor { state.selectedPlayerDetail == player }

        // Restricts matches to nodes under a dialog, so the squad row behind it can't satisfy
        // these checks.
        val inDialog = hasAnyAncestor(isDialog())
        compose.onNode(hasText(player.fullName) and inDialog).assertIsDisplayed()
        compose.onNode(hasText(state.myClub!!.name) and inDialog).assertIsDisplayed()
        compose.onNode(hasText("${player.marketValue} ₺") and inDialog).assertIsDisplayed()
        compose.onNodeWithText("Kapat").performClick()
        waitFor { state.selectedPlayerDetail == null }
        compose.onNode(isDialog()).assertDoesNotExist()
        assertNull(state.selectedPlayerDetail)
    }
}
