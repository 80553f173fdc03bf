/*
 * Declares fixture storage: observing a league season as a Flow, listing a club's season fixtures,
 * creating fixtures from pairings and recording results with events.
 */
package com.syvimex.core.repository

import com.syvimex.core.model.Fixture
import com.syvimex.core.model.MatchEvent
import com.syvimex.core.model.ScheduledPairing
import kotlinx.coroutines.flow.Flow

interface FixtureRepository {
    fun observeFixtures(leagueId: Long, seasonNumber: Int): Flow<List<Fixture>>
    suspend fun getFixturesByClubSeason(clubId: Long, season: Int): List<Fixture>

    suspend fun generateSeasonFixtures(leagueId: Long, seasonNumber: Int, pairings: List<ScheduledPairing>)

    /** Maç sonucunu ve olaylarını kaydeder. */
    suspend fun recordResult(
        fixtureId: Long,
        homeGoals: Int,
        awayGoals: Int,
        events: List<MatchEvent>
    )

    /**
     * Returns Int?, so callers must handle a null matchweek.
     */
    suspend fun firstUnplayedMatchweek(leagueId: Long, seasonNumber: Int): Int?
}
