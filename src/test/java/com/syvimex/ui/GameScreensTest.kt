/*
 * Drives the FootballManagerApp Compose UI under Robolectric on a 1280x800 landscape screen. Each
 * test uses a real GameViewModel and AppContainer on its own slot, 301 to 306. startCareer waits
 * for the team screen, picks a club through the UI and waits for Playing. openTab then switches
 * tabs through the sidebar, and each test checks both the view model's state and the visible
 * nodes. For the update pack test, the activity result registry is replaced so that both export
 * and import talk to a temporary file.
 */
package com.syvimex.ui

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import com.syvimex.app.AppContainer
import com.syvimex.core.model.Formation
import com.syvimex.core.model.Position
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The tabs' screens through FootballManagerApp on a real view model and a fresh world per test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class GameScreensTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = hostedByComponentActivity(compose)

    /**
     * vm is set only in startCareer, so every test must call it before touching state.
     */
    private lateinit var vm: GameViewModel
    /**
     * A getter rather than a stored value, so each poll reads the latest uiState emission.
     */
    private val state get() = vm.uiState.value

    /**
     * hasText would also match a node whose text list merely contains this string. This matcher
     * requires the node's whole text to be exactly this one string, so a "GK" chip is not confused
     * with a row that shows "GK" among other texts.
     */
    private fun exactly(text: String) =
        SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString(text)))

    /**
     * Polls the condition for up to 60 seconds, which covers world generation and week simulation.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(60_000, condition)

    /** Generates the world in [slot] and picks the last "1. Lig" club on the team screen. */
    private fun startCareer(slot: Int, results: ActivityResultRegistryOwner = compose.activity) {
        // A fresh slot gives the view model its own save, so earlier tests never leak a career
        // into this one.
        vm = GameViewModel(AppContainer(ApplicationProvider.getApplicationContext(), slot))
        compose.setContent {
            // Providing the registry owner here lets a test replace the system picker. By default
            // it is the activity itself.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides results) { FootballManagerApp(vm) }
        }
        waitFor { state.screen is Screen.TeamSelect }
        // The last club of league 2L in the screen's list order is chosen, so the same club comes
        // up every run for a given world.
        val firstLig = (state.screen as Screen.TeamSelect).clubs.filter { it.leagueId == 2L }
        // Index 1 is the second scrollable list on the team screen. Scrolling to lastIndex brings
        // the chosen club into view before the click.
        compose.onAllNodes(hasScrollToIndexAction())[1].performScrollToIndex(firstLig.lastIndex)
        compose.onNodeWithText(firstLig.last().name).assertIsDisplayed().performClick()
        // Waiting on the club id as well as the screen confirms that this particular selection
        // reached Playing.
        waitFor { state.screen is Screen.Playing && state.myClubId == firstLig.last().id }
    }

    /** Stands in for the system file picker (PROJECT.md D6): every pick answers [file]. */
    private fun filePicker(file: File) = object : ActivityResultRegistryOwner {
        // This registry never starts an activity. Every launch is answered on the spot.
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(
                requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?,
            ) {
                // The same file's Uri is returned whatever the contract, so the export save and
                // the import open both work on one file.
                dispatchResult(requestCode, Uri.fromFile(file))
            }
        }
    }

    private fun openTab(label: String, tab: PlayingTab) {
        compose.onNodeWithText(label).performClick()
        // Comparing against Screen.Playing(tab) checks that the right tab opened. waitForIdle then
        // lets recomposition settle before the caller asserts.
        waitFor { state.screen == Screen.Playing(tab) }
        compose.waitForIdle()
    }

    @Test
    fun sidebarSwitchesTabs() {
        startCareer(301)
        // This text is shown on the tab that is open right after the club is chosen.
        compose.onNodeWithText("1. Hafta").assertIsDisplayed()
        openTab("Puan Durumu", PlayingTab.TABLE)
        compose.onNodeWithText("Son 5").assertIsDisplayed()
        openTab("Kadro", PlayingTab.SQUAD)
        // The formation's label, not the enum's name.
        compose.onNodeWithText("Diziliş: ${state.myClub!!.formation.label}").assertIsDisplayed()
        openTab("Editör", PlayingTab.EDITOR)
        compose.onNodeWithText("📤 Dışa Aktar").assertIsDisplayed()
    }

    @Test
    fun chosenFormationIsHighlighted() {
        startCareer(302)
        openTab("Taktik", PlayingTab.TACTICS)
        // Any formation other than the current one makes sure the click actually changes state.
        val target = Formation.entries.first { it != state.myClub!!.formation }
        // Requiring a click action picks the formation card itself rather than some other node
        // showing the same label.
        compose.onNode(hasText(target.label) and hasClickAction()).performClick()
        waitFor { state.myClub?.formation == target }
        compose.onNode(hasText(target.label) and hasText("✓ Aktif")).assertIsDisplayed()
        // Exactly one node may carry the active mark after the change.
        compose.onAllNodes(hasText("✓ Aktif")).assertCountEquals(1)
    }

    @Test
    fun trainingProgrammeBelowTheFormationsCanBeChosen() {
        startCareer(303)
        openTab("Taktik", PlayingTab.TACTICS)
        // performScrollTo is needed because the training options sit below the formations, off
        // screen.
        compose.onNode(hasText("Fizik") and hasClickAction()).performScrollTo().performClick()
        waitFor { state.trainingMode == "Fizik" }
        // The chosen option shows ✅, while an unchosen one such as "Dengeli" still shows ⭕.
        compose.onNode(hasText("Fizik") and hasText("✅")).assertIsDisplayed()
        compose.onNode(hasText("Dengeli") and hasText("⭕")).assertExists()
    }

    @Test
    fun positionFilterNarrowsTheMarketList() {
        startCareer(304)
        openTab("Transferler", PlayingTab.TRANSFERS)
        val list = compose.onNode(hasScrollToIndexAction())
        // Items: balance, filters, squad header, squad, market header, scout row, market.
        val bids = state.pendingTransferBids.size.let { if (it > 0) it + 1 else 0 }
        // Five fixed items sit ahead of the first market row, plus the bid rows and one row per
        // squad player. For example, 0 bids and 18 own players put the first market row at index
        // 23.
        val firstMarketRow = 5 + bids + state.allPlayersInWorld.count { it.clubId == state.myClubId }
        fun marketRowPositions(): List<Set<String>> {
            list.performScrollToIndex(firstMarketRow)
            compose.waitForIdle()
            // A market row is the clickable part of a player line that shows a price.
            return compose.onAllNodes(hasClickAction() and hasText("₺", substring = true))
                .fetchSemanticsNodes()
                .map { node -> node.config[SemanticsProperties.Text].map { it.text }.toSet() }
        }
        // Before filtering, at least one market row must lack GK; otherwise the check after
        // filtering would prove nothing.
        assertTrue(marketRowPositions().any { Position.GK.name !in it })

        // The filter buttons sit near the top of the list, so the list is scrolled back to index 0
        // first.
        list.performScrollToIndex(0)
        compose.onNode(exactly("GK") and hasClickAction()).performClick()
        waitFor { state.transferFilter.position == "GK" }
        val rows = marketRowPositions()
        // A non-empty result keeps the all check below from passing vacuously.
        assertTrue(rows.isNotEmpty())
        assertTrue(rows.all { Position.GK.name in it })
    }

    @Test
    fun editorButtonsChangeTheValuesShown() {
        startCareer(305)
        openTab("Editör", PlayingTab.EDITOR)
        val club = state.allClubsInWorld.first()
        // The first "+100K" and the first "-" act on state.allClubsInWorld.first(), as the waits
        // on that club's balance and reputation show.
        compose.onAllNodes(exactly("+100K") and hasClickAction())[0].performClick()
        waitFor { state.allClubsInWorld.first { it.id == club.id }.balance == club.balance + 100_000 }
        compose.onNodeWithText("${club.balance + 100_000} ₺").assertIsDisplayed()
        compose.onAllNodes(exactly("-") and hasClickAction())[0].performClick()
        waitFor { state.allClubsInWorld.first { it.id == club.id }.reputation == club.reputation - 1 }
        // The first node containing "İtibar " must read exactly the lowered reputation.
        compose.onAllNodesWithText("İtibar ", substring = true)[0].assertTextEquals("İtibar ${club.reputation - 1}")

        // Folding the clubs brings the players, strongest first, to the top.
        compose.onNodeWithText("Kulüpler (", substring = true).performClick()
        // The strongest player is captured before the click, because the first "+" must then raise
        // exactly this player's ability.
        val top = state.allPlayersInWorld.maxBy { it.currentAbility }
        compose.onAllNodes(exactly("+") and hasClickAction())[0].performClick()
        waitFor { state.allPlayersInWorld.first { it.id == top.id }.currentAbility == top.currentAbility + 1 }
        // After folding, the first "Yetenek " node belongs to the strongest player and must show
        // the new value.
        compose.onAllNodesWithText("Yetenek ", substring = true)[0]
            .assertTextEquals("Yetenek ${top.currentAbility + 1}")
    }

    @Test
    fun updatePackIsExportedToAFileAndImportedFromOne() {
        // The temp file starts empty, so a non-zero length is the sign that the export wrote to
        // it.
        val file = File.createTempFile("update-pack", ".json")
        startCareer(306, filePicker(file))
        openTab("Editör", PlayingTab.EDITOR)
        compose.onNodeWithText("📤 Dışa Aktar").performClick()
        // The pack reaches the picker through the main looper, which only runs when idled here.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); file.length() > 0 }

        // The club is matched in the pack by externalKey rather than id, and its reputation is
        // raised by 7.
        val club = state.allClubsInWorld.first()
        val pack = JSONObject(file.readText())
        val clubs = pack.getJSONArray("clubs")
        (0 until clubs.length()).map { clubs.getJSONObject(it) }
            .first { it.getString("externalKey") == club.externalKey }
            .put("reputation", club.reputation + 7)
        // The edited pack goes back into the same file, which the picker will hand to the import.
        file.writeText(pack.toString())
        compose.onNodeWithText("📥 İçe Aktar").performClick()
        // The import is asynchronous; the message in state signals that it finished.
        waitFor { state.updatePackMessage != null }
        compose.onNodeWithText(state.updatePackMessage!!).assertIsDisplayed()
        // Comparing by id confirms that the pack's externalKey reached the same club in the world.
        assertEquals(club.reputation + 7, state.allClubsInWorld.first { it.id == club.id }.reputation)
        compose.onNodeWithText("Tamam").performClick()
        // "Tamam" dismisses the message, and the state must clear it.
        waitFor { state.updatePackMessage == null }
    }
}
