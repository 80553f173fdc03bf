/*
 * Tests GameViewModel without any UI under Robolectric, each test on its own slot from 201 to 207.
 * waitFor polls a condition while idling the paused main looper, so that updates from the view
 * model's background work reach uiState. career builds a view model, waits for team selection,
 * picks a club and waits for Playing. The tests cover world and fixture creation, playing weeks,
 * season end with promotion and dismissal, transfers, the editor, update packs, and reloading a
 * saved career. They also read repositories straight from the container to check what was
 * persisted.
 */
package com.syvimex.ui

import android.os.Looper.getMainLooper
import com.syvimex.app.AppContainer
import com.syvimex.core.model.Club
import com.syvimex.core.model.Formation
import com.syvimex.core.model.GameCalendar
import com.syvimex.gameengine.finance.FinanceConfig
import com.syvimex.gameengine.standings.StandingsCalculator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private const val TIMEOUT_MS = 60_000L
private const val POLL_MS = 10L
/**
 * The number of playWeek calls after which every fixture of the season has a result, as the season
 * test asserts.
 */
private const val WEEKS_PER_SEASON = 9

/** Each test plays on its own slot (>= 200), since AppDatabase caches one database per slot id. */
@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {

    /**
     * A shorthand so that vm.state always reads the current uiState value.
     */
    private val GameViewModel.state get() = uiState.value

    /** Polls [done] while running the paused main looper; the view model works on IO threads. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + TIMEOUT_MS
        while (!done()) {
            // check throws IllegalStateException("timed out") once TIMEOUT_MS has passed without
            // the condition holding.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Robolectric's main looper is paused, so posted work runs only when idled here.
            shadowOf(getMainLooper()).idle()
            // Sleeping POLL_MS between polls gives the background threads time to progress.
            Thread.sleep(POLL_MS)
        }
    }

    private fun container(slot: Int) = AppContainer(RuntimeEnvironment.getApplication(), slot)

    /** A new career on [slot], managing the club [pick] chooses. */
    private fun career(slot: Int, pick: (GameUiState) -> Club = { s -> s.allClubsInWorld.first() }): GameViewModel {
        val vm = GameViewModel(container(slot))
        waitFor { vm.state.screen is Screen.TeamSelect }
        vm.selectTeam(pick(vm.state).id)
        waitFor { vm.state.screen is Screen.Playing }
        return vm
    }

    private fun GameViewModel.playWeek() {
        playCurrentMatchweek()
        waitFor { !state.simulating }
    }

    private fun GameViewModel.club(id: Long) = state.allClubsInWorld.first { it.id == id }

    private fun GameViewModel.player(id: Long) = state.allPlayersInWorld.first { it.id == id }

    private fun GameViewModel.tierLeague(tier: Int) = state.allLeagues.first { it.tier == tier }.id

    @Test
    fun choosingAClubGeneratesTheWorldAndFixturesInBothLeagues() {
        // The container is kept so the repositories can be queried directly, bypassing the view
        // model.
        val container = container(201)
        val vm = GameViewModel(container)
        waitFor { vm.state.screen is Screen.TeamSelect }
        val select = vm.state.screen as Screen.TeamSelect
        assertEquals(2, select.leagues.size)
        val club = select.clubs.first { it.leagueId == vm.tierLeague(2) }

        vm.selectTeam(club.id)
        // Screen.Playing() with its default argument must be the exact screen after selection.
        waitFor { vm.state.screen == Screen.Playing() }

        assertEquals(club.id, vm.state.myClubId)
        assertEquals(club.leagueId, vm.state.myLeagueId)
        assertTrue(vm.state.myClub!!.isUserControlled)
        assertEquals(1, vm.state.currentMatchweek)
        // state.clubs holds only the user's league, here a tier-2 one.
        assertEquals(club.leagueId, vm.state.clubs.map { it.leagueId }.distinct().single())
        runBlocking {
            for (league in vm.state.allLeagues) {
                // first() takes the flow's current list of fixtures for each league.
                val fixtures = container.fixtureRepository.observeFixtures(league.id, 1).first()
                assertTrue(fixtures.isNotEmpty() && fixtures.all { it.homeGoals == null })
            }
            // Choosing a club already saves the career with this club as the user's.
            assertEquals(club.id, container.saveRepository.loadGameState()!!.userClubId)
        }
        // state.fixtures must likewise be limited to the user's league.
        assertEquals(vm.state.fixtures.size, vm.state.fixtures.count { it.leagueId == club.leagueId })
    }

    @Test
    fun aWeekPlaysEveryLeagueOnceAndOpensTheUsersMatch() {
        val container = container(202)
        val vm = career(202)

        // The second call comes while the first is simulating and is ignored.
        vm.playCurrentMatchweek()
        vm.playCurrentMatchweek()
        waitFor { !vm.state.simulating }

        runBlocking {
            for (league in vm.state.allLeagues) {
                val fixtures = container.fixtureRepository.observeFixtures(league.id, 1).first()
                // Matchweek 1 must be complete in every league, and matchweek 2 still untouched,
                // after one call.
                assertTrue(fixtures.filter { it.matchweek == 1 }.all { it.homeGoals != null })
                assertTrue(fixtures.filter { it.matchweek == 2 }.all { it.homeGoals == null })
            }
            // The saved matchweek has already moved on to 2, while the state below still shows 1
            // until the result is cleared.
            assertEquals(2, container.saveRepository.loadGameState()!!.currentMatchweek)
        }
        val s = vm.state
        assertNotNull(s.lastMatchResult)
        assertTrue(s.myClubId == s.lastMatchHomeClubId || s.myClubId == s.lastMatchAwayClubId)
        assertTrue(s.lastMatchHomeSquad.all { it.clubId == s.lastMatchHomeClubId } && s.lastMatchHomeSquad.isNotEmpty())
        assertEquals(1, s.currentMatchweek)
        assertTrue(s.news.isNotEmpty())
        val goals = s.lastMatchResult!!.homeGoals + s.lastMatchResult!!.awayGoals
        val squads = s.lastMatchHomeSquad + s.lastMatchAwaySquad
        // Every goal of the match must be credited as a season goal to someone in the two squads.
        assertEquals(goals, squads.sumOf { vm.player(it.id).seasonGoals })
        // Exactly 22 players, two elevens, must have one appearance each.
        assertEquals(22, squads.count { vm.player(it.id).seasonAppearances == 1 })

        vm.clearLastMatchResult()
        assertNull(vm.state.lastMatchResult)
        // Clearing the result is what advances the shown matchweek to 2.
        assertEquals(2, vm.state.currentMatchweek)
    }

    @Test
    fun aFullSeasonEndsInReviewPromotionAndDismissalAtTheWarningLimit() {
        val container = container(203)
        // The weakest second-tier club, two warnings already: missing promotion dismisses him.
        val vm = career(203) { s ->
            s.allClubsInWorld.filter { it.leagueId == s.allLeagues.first { l -> l.tier == 2 }.id }
                .minBy { c -> s.allPlayersInWorld.filter { it.clubId == c.id }.sumOf { it.currentAbility } }
        }
        val myClubId = vm.state.myClubId
        // The warnings are set through the repository, so the career begins one warning below the
        // limit.
        runBlocking { container.clubRepository.setBoardWarnings(myClubId, 2) }

        vm.startNewSeason() // ignored: the season has not been played
        vm.playWeek()
        assertEquals(1, vm.state.currentSeason)
        // Together with the playWeek above, this plays WEEKS_PER_SEASON weeks, for example 1 + 8 =
        // 9.
        repeat(WEEKS_PER_SEASON - 1) { vm.playWeek() }
        assertTrue(vm.state.fixtures.all { it.homeGoals != null })
        val newsBefore = vm.state.news.size
        vm.playWeek() // ignored: the season is over
        assertEquals(newsBefore, vm.state.news.size)

        // The standings are computed before startNewSeason, because the new season moves clubs
        // between leagues.
        val tables = runBlocking {
            vm.state.allLeagues.associate { league ->
                league.tier to StandingsCalculator.compute(
                    vm.state.allClubsInWorld.filter { it.leagueId == league.id },
                    container.fixtureRepository.observeFixtures(league.id, 1).first(),
                )
            }
        }
        // The computed tables run from best to worst, so the last two of tier 1 and the first two
        // of tier 2 are the ones that swap.
        val relegated = tables.getValue(1).takeLast(2).map { it.clubId }
        val promoted = tables.getValue(2).take(2).map { it.clubId }
        // This is a precondition: the chosen club must miss promotion for the dismissal to happen.
        assertTrue(myClubId !in promoted)

        vm.startNewSeason()
        // startNewSeason works asynchronously; the season end message marks its completion.
        waitFor { vm.state.seasonEndMessage != null }
        assertEquals(2, vm.state.currentSeason)

        // Both relegated clubs must now sit in the tier-2 league and both promoted clubs in tier
        // 1.
        assertEquals(vm.tierLeague(2), relegated.map { vm.club(it).leagueId }.distinct().single())
        assertEquals(vm.tierLeague(1), promoted.map { vm.club(it).leagueId }.distinct().single())
        // The finish is one-based: an index of 4 in the table means 5th place.
        val finish = tables.getValue(2).indexOfFirst { it.clubId == myClubId } + 1
        assertEquals(finish, vm.club(myClubId).leaguePosition)
        assertTrue(vm.state.seasonEndMessage!!.contains("Terfi etmek"))
        assertTrue(vm.state.allPlayersInWorld.all { it.seasonGoals == 0 && it.seasonAppearances == 0 })
        assertTrue(vm.state.screen is Screen.TeamSelect)
        // A dismissed manager is sent back to team selection, with -1 as the club id.
        assertEquals(-1L, vm.state.myClubId)

        vm.clearSeasonEndMessage()
        assertNull(vm.state.seasonEndMessage)
        // Choosing the same club again starts season 2 fresh.
        vm.selectTeam(myClubId)
        waitFor { vm.state.screen is Screen.Playing }
        assertEquals(2, vm.state.currentSeason)
        assertEquals(1, vm.state.currentMatchweek)
        // The new season starts the club with zero board warnings.
        assertEquals(0, vm.club(myClubId).boardWarnings)
        assertTrue(vm.state.fixtures.isNotEmpty() && vm.state.fixtures.all { it.seasonNumber == 2 && it.homeGoals == null })
        val archived = vm.state.seasonHistory.single()
        assertEquals(1, archived.season)
        assertEquals(finish, archived.leaguePosition)
        // The archived season stores this club's final position and goals for from the table
        // computed above.
        assertEquals(tables.getValue(2)[finish - 1].goalsFor, archived.goalsFor)
    }

    @Test
    fun buyingMovesTheFeeAndNeedsTheWholeFee() {
        val vm = career(204)
        val me = vm.state.myClubId
        // takeLast(2) of the list sorted by value yields the second most valuable outside player
        // first. So target is the second most valuable player, and other is the most valuable,
        // worth at least as much.
        val (target, other) = vm.state.allPlayersInWorld.filter { it.clubId != me }.sortedBy { it.marketValue }.takeLast(2)
        val seller = target.clubId!!
        val sellerBalance = vm.club(seller).balance
        // Exactly the fee is enough.
        vm.editorAdjustClubBalance(me, target.marketValue - vm.club(me).balance)
        vm.buyPlayer(target.id)
        waitFor { vm.player(target.id).clubId == me }

        // Paying the whole fee leaves exactly 0, and the seller gains that same amount.
        assertEquals(0L, vm.club(me).balance)
        assertEquals(sellerBalance + target.marketValue, vm.club(seller).balance)
        // A new signing's contract runs out at the start day of season 1 +
        // NEW_SIGNING_CONTRACT_SEASONS.
        val contractEnd = GameCalendar.epochDayForSeason(1 + FinanceConfig.NEW_SIGNING_CONTRACT_SEASONS)
        assertEquals(contractEnd, vm.player(target.id).contractExpiryEpochDay)
        assertTrue(vm.state.news.any { it.headline.contains(target.fullName) })

        // Without the money nothing changes; the formation change after it shows the buy was handled.
        vm.buyPlayer(other.id)
        vm.setFormation(Formation.F_352)
        waitFor { vm.state.myClub!!.formation == Formation.F_352 }
        assertEquals(other.clubId, vm.player(other.id).clubId)
        assertEquals(0L, vm.club(me).balance)
    }

    @Test
    fun sellingAndAnAcceptedBidMoveThePlayerForTheFee() {
        val vm = career(205)
        val me = vm.state.myClubId
        // The cheapest own player is sold, and the buying club is whichever one the game chooses.
        val sold = vm.state.allPlayersInWorld.filter { it.clubId == me }.minBy { it.marketValue }
        val balance = vm.club(me).balance
        vm.sellPlayer(sold.id)
        waitFor { vm.player(sold.id).clubId != me }
        val buyer = vm.player(sold.id).clubId!!
        assertNotEquals(me, buyer)
        assertEquals(balance + sold.marketValue, vm.club(me).balance)

        // Plays at most one season, stopping as soon as a bid is pending. first() then throws if
        // none ever arrived.
        repeat(WEEKS_PER_SEASON) { if (vm.state.pendingTransferBids.isEmpty()) vm.playWeek() }
        val bid = vm.state.pendingTransferBids.first()
        assertEquals(vm.player(bid.playerId).position, bid.playerPosition)
        val myBalance = vm.club(me).balance
        val bidderBalance = vm.club(bid.fromClubId).balance
        vm.respondToTransferBid(bid, true)
        // The accepted bid must leave the pending list at once, even before the transfer lands.
        assertTrue(bid !in vm.state.pendingTransferBids)
        waitFor { vm.player(bid.playerId).clubId == bid.fromClubId }
        // The fee moves in both directions: it is added to the user's club and taken from the
        // bidder.
        assertEquals(myBalance + bid.offer, vm.club(me).balance)
        assertEquals(bidderBalance - bid.offer, vm.club(bid.fromClubId).balance)
    }

    @Test
    fun formationEditorAndUpdatePackGoThroughTheSlot() {
        val vm = career(206)
        vm.setFormation(Formation.F_433)
        waitFor { vm.state.myClub!!.formation == Formation.F_433 }

        val player = vm.state.allPlayersInWorld.first()
        val club = vm.state.allClubsInWorld.last()
        // A +500 adjustment must stop at 99.
        vm.editorAdjustPlayerAbility(player.id, 500)
        vm.editorAdjustClubBalance(club.id, 1_000L)
        vm.editorAdjustClubReputation(club.id, -5)
        // Only the last edit is awaited; the assertions below expect the earlier edits to have
        // landed by then.
        waitFor { vm.club(club.id).reputation == club.reputation - 5 }
        assertEquals(99, vm.player(player.id).currentAbility)
        assertEquals(club.balance + 1_000L, vm.club(club.id).balance)

        var json: String? = null
        // The export hands the JSON to the callback, which may run after this call returns.
        vm.exportUpdatePack { json = it }
        waitFor { json != null }
        vm.editorAdjustClubBalance(club.id, 1L)
        // The one-unit change made after the export must be undone by importing the earlier pack,
        // bringing the balance back to +1,000.
        vm.importUpdatePack(json!!)
        waitFor { vm.state.updatePackMessage != null }
        assertEquals(club.balance + 1_000L, vm.club(club.id).balance)
        vm.clearUpdatePackMessage()
        assertNull(vm.state.updatePackMessage)

        // Malformed JSON must still set a message rather than leave the state unchanged.
        vm.importUpdatePack("{ bozuk")
        waitFor { vm.state.updatePackMessage != null }
    }

    @Test
    fun aNewViewModelOnTheSlotContinuesTheSavedCareer() {
        val first = career(207)
        // The formation change and the played week are saved to slot 207, ready for the next view
        // model.
        first.setFormation(Formation.F_4231)
        first.playWeek()

        // A second view model on the same slot must resume straight into Playing, without team
        // selection.
        val again = GameViewModel(container(207))
        waitFor { again.state.screen is Screen.Playing }
        val s = again.state
        assertEquals(first.state.myClubId, s.myClubId)
        assertEquals(first.state.myLeagueId, s.myLeagueId)
        // Matchweek 2 is restored even though the first view model never cleared its last result.
        assertEquals(2, s.currentMatchweek)
        assertEquals(Formation.F_4231, s.myClub!!.formation)
        assertEquals(first.state.news, s.news)
        assertTrue(s.fixtures.filter { it.matchweek == 1 }.all { it.homeGoals != null })
    }
}
