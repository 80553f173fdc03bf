/*
 * Tests the Room-backed repositories end to end under Robolectric. It covers world generation and
 * reads, saving and clearing game state with the slot summary, recording results through a season,
 * and exporting and importing update packs. Each test builds an AppContainer for its own slot
 * number, from 101 to 105, and most generate a world first through worldIn. The repository calls
 * are suspend functions, so every test body runs inside runBlocking.
 */
package com.syvimex.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syvimex.app.AppContainer
import com.syvimex.app.peekSlotSummary
import com.syvimex.core.model.FixtureStatus
import com.syvimex.core.model.GameState
import com.syvimex.core.model.MatchEvent
import com.syvimex.core.model.MatchEventType
import com.syvimex.core.model.Position
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomRepositoriesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns a container whose world is already generated, so tests that need data start from the
     * seeded world.
     */
    private suspend fun worldIn(slot: Int): AppContainer =
        AppContainer(context, slot).also { it.worldRepository.generateWorld() }

    @Test
    fun generatedWorldIsStoredWithLeaguesClubsAndPlayers() = runBlocking {
        // Skips worldIn so the test can check the slot both before and after generation.
        val container = AppContainer(context, 101)
        assertFalse(container.worldRepository.isWorldGenerated())
        container.worldRepository.generateWorld()
        assertTrue(container.worldRepository.isWorldGenerated())

        assertEquals(1, container.worldRepository.observeCountries().first().size)
        val leagues = container.worldRepository.observeLeagues().first()
        assertEquals(listOf(1, 2), leagues.map { it.tier })
        val allClubs = container.clubRepository.getAllClubs()
        // Counts distinct external keys, so 20 also proves that no two clubs share one.
        assertEquals(20, allClubs.map { it.externalKey }.toSet().size)
        leagues.forEach { league ->
            val clubs = container.clubRepository.getClubsInLeague(league.id)
            assertEquals(10, clubs.size)
            val players = container.playerRepository.getAllPlayersInLeague(clubs.map { it.id })
            // Ten clubs of 18 players give 180 per league, and the two leagues give 360 below.
            assertEquals(180, players.size)
            // Only keepers may have goalkeeping above 7.
            assertTrue(players.filter { it.position != Position.GK }.all { it.attributes.goalkeeping <= 7 })
        }
        assertEquals(360, container.playerRepository.getAllPlayers().size)
        val club = allClubs.first()
        assertEquals(club, container.clubRepository.getClub(club.id))
        assertTrue(club.balance >= 2_000_000L)
        // first() takes the Flow's current list, then the first player in that list.
        val anyPlayer = container.playerRepository.observePlayersByClub(club.id).first().first()
        assertEquals(anyPlayer, container.playerRepository.getPlayer(anyPlayer.id))

        // A missing row reads as null, not as an error.
        assertNull(container.clubRepository.getClub(-1))
        assertNull(container.playerRepository.getPlayer(-1))
        // Once the attributes row is gone, getPlayer returns null, so a player is read back only
        // together with its attributes.
        container.database.playerAttributesDao().deleteByPlayerId(anyPlayer.id)
        assertNull(container.playerRepository.getPlayer(anyPlayer.id))
    }

    @Test
    fun gameStateSavesLoadsClearsAndShowsInTheSlotSummary() = runBlocking {
        // Slot 102 has a world but no saved game yet, so both the summary and loadGameState report
        // none.
        val container = worldIn(102)
        assertFalse(peekSlotSummary(context, 102).hasSave)
        assertNull(container.saveRepository.loadGameState())

        val club = container.clubRepository.getAllClubs()[3]
        val state = GameState(currentSeason = 3, currentMatchweek = 5, userClubId = club.id, lastPlayedAtEpochMillis = 123L, cupActive = false, cupRound = 2)
        container.saveRepository.saveGameState(state)
        container.saveRepository.saveGameState(state.copy(currentMatchweek = 6))
        // The second save replaced the first, and a fresh AppContainer reads matchweek 6, so the
        // state was stored rather than held by the first container.
        assertEquals(state.copy(currentMatchweek = 6), AppContainer(context, 102).saveRepository.loadGameState())

        // peekSlotSummary needs only a context and a slot number, and it reports the saved club's
        // name and season.
        val summary = peekSlotSummary(context, 102)
        assertTrue(summary.hasSave)
        assertEquals(club.name, summary.clubName)
        assertEquals(3, summary.season)

        container.saveRepository.clearSave()
        assertNull(container.saveRepository.loadGameState())
        assertFalse(peekSlotSummary(context, 102).hasSave)
    }

    @Test
    fun recordedResultsPlayTheSeasonUntilNoMatchweekIsLeft() = runBlocking {
        val container = worldIn(103)
        val league = container.worldRepository.observeLeagues().first().first()
        val clubIds = container.clubRepository.getClubsInLeague(league.id).map { it.id }
        // A single round for ten clubs is 10 * 9 / 2 = 45 fixtures, one per pair.
        container.seasonService.startNewSeason(league.id, 1, clubIds)
        val fixtures = container.fixtureRepository.observeFixtures(league.id, 1).first()
        assertEquals(45, fixtures.size)
        assertEquals(1, container.fixtureRepository.firstUnplayedMatchweek(league.id, 1))

        val opener = fixtures.first { it.matchweek == 1 }
        val events = listOf(
            MatchEvent(12, MatchEventType.GOAL, opener.homeClubId, null, "Gol!"),
            MatchEvent(70, MatchEventType.YELLOW_CARD, opener.awayClubId, null, "Sarı kart"),
        )
        // Every week-1 fixture ends 1-0; only the opener gets events, and the rest get an empty
        // list.
        fixtures.filter { it.matchweek == 1 }.forEach {
            container.fixtureRepository.recordResult(it.id, 1, 0, if (it.id == opener.id) events else emptyList())
        }
        assertEquals(2, container.fixtureRepository.firstUnplayedMatchweek(league.id, 1))
        assertFalse(container.seasonService.isSeasonComplete(league.id, 1))
        val stored = container.database.matchEventDao().getByFixture(opener.id)
        // Events are stored and returned in the order given.
        assertEquals(listOf("Gol!", "Sarı kart"), stored.map { it.text })
        val week1 = container.seasonService.observeCurrentMatchweekFixtures(league.id, 1, 1).first()
        assertTrue(week1.all { it.status == FixtureStatus.PLAYED && it.homeGoals == 1 && it.awayGoals == 0 })

        // With every later fixture recorded 0-0, no unplayed week is left, so
        // firstUnplayedMatchweek returns null and the season counts as complete.
        fixtures.filter { it.matchweek > 1 }.forEach { container.fixtureRepository.recordResult(it.id, 0, 0, emptyList()) }
        assertNull(container.fixtureRepository.firstUnplayedMatchweek(league.id, 1))
        assertTrue(container.seasonService.isSeasonComplete(league.id, 1))
    }

    @Test
    fun updatePackExportThenImportRestoresEditedValues() = runBlocking {
        val container = worldIn(104)
        val club = container.clubRepository.getAllClubs().first()
        val player = container.playerRepository.observePlayersByClub(club.id).first().first()
        // The pack is JSON text whose clubs and players arrays cover all 20 clubs and 360 players.
        val pack = container.updatePackRepository.exportUpdatePack()
        assertEquals(20, JSONObject(pack).getJSONArray("clubs").length())
        assertEquals(360, JSONObject(pack).getJSONArray("players").length())

        container.clubRepository.adjustReputation(club.id, 10)
        container.clubRepository.adjustBalance(club.id, 5_000)
        // Three edits after the export: reputation +10, balance +5,000 and the player's ability
        // +5.
        container.playerRepository.updatePlayers(listOf(player.copy(currentAbility = player.currentAbility + 5)))

        val result = container.updatePackRepository.importUpdatePack(pack)
        // The message counts only the one club and the one player that differed from the pack, not
        // every entry. The import then restores both exactly.
        assertEquals("Güncelleme paketi yüklendi: 1 kulüp, 1 oyuncu güncellendi.", result.getOrThrow())
        assertEquals(club, container.clubRepository.getClub(club.id))
        assertEquals(player, container.playerRepository.getPlayer(player.id))
    }

    @Test
    fun badUpdatePackFailsWithoutChangingAnything() = runBlocking {
        val container = worldIn(105)
        val club = container.clubRepository.getAllClubs().first()
        // Malformed text, an object without the arrays and empty input all fail.
        assertTrue(container.updatePackRepository.importUpdatePack("{ bozuk").isFailure)
        assertTrue(container.updatePackRepository.importUpdatePack("{}").isFailure)
        assertTrue(container.updatePackRepository.importUpdatePack("").isFailure)

        // The first entry is valid, the second lacks its key: the whole pack is rolled back.
        val pack = """{"clubs":[{"externalKey":"${club.externalKey}","reputation":1},{"reputation":2}]}"""
        assertTrue(container.updatePackRepository.importUpdatePack(pack).isFailure)
        // The whole club still equals its earlier read, so the valid first entry's reputation of 1
        // was not applied.
        assertEquals(club, container.clubRepository.getClub(club.id))

        // A key that matches no club is skipped rather than rejected, and an empty players array
        // is accepted, so the import succeeds with zero updates.
        val unknown = """{"clubs":[{"externalKey":"yok","balance":1}],"players":[]}"""
        assertEquals("Güncelleme paketi yüklendi: 0 kulüp, 0 oyuncu güncellendi.", container.updatePackRepository.importUpdatePack(unknown).getOrThrow())
    }
}
