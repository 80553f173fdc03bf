/*
 * Opens the match view the way a player would: a fresh world on its own slot, the first club
 * chosen, and week 1 played from the sidebar button. A test clock then releases the match minute
 * by minute. The first test checks the header, the timed event feed, the count of tones played
 * through MatchSounds and their minimum durations, and the way back to the tabs. The second test
 * swaps a bench player into the lineup through the two-tap substitution flow.
 */
package com.syvimex.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.syvimex.app.AppContainer
import com.syvimex.core.model.MatchEventType
import com.syvimex.core.model.MatchResult
import com.syvimex.core.model.Player
import com.syvimex.gameengine.squad.BestElevenPicker
import com.syvimex.ui.match.MatchSounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToneGenerator

/** The match view as the played week opens it in FootballManagerApp, on a real view model. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class MatchScreenTest {
    /**
     * The compose rule is used only through hostedByComponentActivity, whose result is the
     * annotated rule.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = hostedByComponentActivity(compose)

    private lateinit var vm: GameViewModel
    private val state get() = vm.uiState.value

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000, condition)

    /** A new world in [slot], the first club chosen, week 1 played from the sidebar's button. */
    private fun playFirstWeek(slot: Int): MatchResult {
        vm = GameViewModel(AppContainer(ApplicationProvider.getApplicationContext(), slot))
        compose.setContent { FootballManagerApp(vm) }
        waitFor { state.screen is Screen.TeamSelect }
        vm.selectTeam(state.allClubsInWorld.first().id)
        waitFor { state.screen is Screen.Playing }
        // Week 1 is played by clicking the sidebar button, so the match view opens as it would in
        // the app.
        compose.onNodeWithText("▶ 1. Haftayı Oynat").performClick()
        waitFor { state.lastMatchResult != null }
        // The result exists before the match screen has composed, so the test waits for idle.
        compose.waitForIdle()
        return state.lastMatchResult!!
    }

    @Test
    fun playedWeekShowsTheMatchMinuteByMinuteWithSoundsAndBackReturnsToTheTabs() {
        // The recorded tones are cleared, so that only this match's tones are counted.
        ShadowToneGenerator.reset()
        val result = playFirstWeek(601)
        val home = state.allClubsInWorld.first { it.id == state.lastMatchHomeClubId }
        compose.onNodeWithText(home.name).assertIsDisplayed()
        compose.onNodeWithText("Hakem: ${result.refereeName}", substring = true).assertIsDisplayed()
        // The events come in minute by minute: the final whistle only at the end.
        val last = result.events.last()
        compose.onNodeWithText(last.text).assertDoesNotExist()

        // Each match minute takes 200 ms of test clock; for example, 95 minutes means 19,000 ms.
        compose.mainClock.advanceTimeBy(200L * result.totalMinutes)
        compose.onNodeWithText("Maç Sonu").assertIsDisplayed()
        compose.onNodeWithText("${result.homeGoals} - ${result.awayGoals}").assertIsDisplayed()
        compose.onNodeWithText(last.text).assertIsDisplayed()

        // Goal: three tones, yellow card: one, red card: two (MatchSounds), played off the main thread.
        fun count(vararg types: MatchEventType) = result.events.count { it.eventType in types }
        // The expected count is three tones per goal, one per yellow card and two per red. For
        // example, 2 goals, 1 yellow and 0 red give 7.
        val tones = 3 * count(MatchEventType.GOAL, MatchEventType.PENALTY_GOAL) +
            count(MatchEventType.YELLOW_CARD) + 2 * count(MatchEventType.RED_CARD)
        compose.waitUntil(10_000) { ShadowToneGenerator.getPlayedTones().size >= tones }
        // The extra half second lets any surplus tones arrive before the count is checked for
        // equality.
        Thread.sleep(500)
        assertEquals(tones, ShadowToneGenerator.getPlayedTones().size)
        // Each sound lets its last tone play out before the generator is released.
        fun millis(play: () -> Unit) = System.nanoTime().let { play(); (System.nanoTime() - it) / 1_000_000 }
        assertTrue(millis(MatchSounds::playGoal) >= 800)
        assertTrue(millis(MatchSounds::playWhistle) >= 400)
        assertTrue(millis(MatchSounds::playYellowCard) >= 150)
        assertTrue(millis(MatchSounds::playRedCard) >= 300)

        compose.onNodeWithText("Sezona Dön").performClick()
        waitFor { state.lastMatchResult == null }
        // Back on the tabs, the sidebar offers week 2.
        compose.onNodeWithText("Kariyerler").assertIsDisplayed()
        compose.onNodeWithText("▶ 2. Haftayı Oynat").assertIsDisplayed()
    }

    @Test
    fun substitutionSwapsTheBenchPlayerIntoTheShownLineup() {
        playFirstWeek(602)
        val myClub = state.myClub!!
        val squad = if (state.lastMatchHomeClubId == myClub.id) state.lastMatchHomeSquad else state.lastMatchAwaySquad
        // The shown starting eleven is taken to be BestElevenPicker's pick of the squad for the
        // club's formation.
        val eleven = BestElevenPicker.pickBestEleven(squad, myClub.formation)
        val playerIn = squad.filter { it !in eleven }.maxBy { it.currentAbility }
        val playerOut = eleven.maxBy { it.currentAbility }
        // The second and third scrollable lists on the match screen are the lineup and the bench.
        val (lineup, bench) = compose.onAllNodes(hasScrollToIndexAction()).let { it[1] to it[2] }
        // A row by name and ability: a squad can hold two players of the same name.
        fun row(p: Player) = hasText(p.fullName) and hasText("${p.currentAbility}")

        lineup.performScrollToNode(row(playerOut))
        bench.performScrollToNode(row(playerIn))
        // Tapping a bench player first asks for the player to take off; tapping a lineup player
        // then completes the swap.
        compose.onNode(row(playerIn)).performClick()
        compose.onNodeWithText("${playerIn.fullName} girecek: çıkacak oyuncuyu seç").assertIsDisplayed()
        compose.onNode(row(playerOut)).performClick()

        // After the swap, each player must appear in the other list, and the prompt resets to
        // choosing a substitute.
        lineup.performScrollToNode(row(playerIn))
        compose.onNode(row(playerIn)).assertIsDisplayed()
        bench.performScrollToNode(row(playerOut))
        compose.onNode(row(playerOut)).assertIsDisplayed()
        compose.onNodeWithText("Oyuna girecek yedeği seç").assertIsDisplayed()
    }
}
