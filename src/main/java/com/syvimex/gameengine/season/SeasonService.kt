/*
 * Builds a league season's round-robin fixtures from club ids and stores them, then reads them
 * back as a single-matchweek stream or a completion check.
 */
package com.syvimex.gameengine.season

import com.syvimex.core.model.Fixture
import com.syvimex.core.repository.FixtureRepository
import com.syvimex.gameengine.fixtures.RoundRobinGenerator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Thin façade that ties together [RoundRobinGenerator] and the
 * [FixtureRepository].
 */
class SeasonService(
    private val fixtureRepository: FixtureRepository
) {

    /**
     * Club ids go unchanged to the generator, and its pairings go to the repository.
     */
    suspend fun startNewSeason(leagueId: Long, seasonNumber: Int, clubIds: List<Long>) {
        val pairings = RoundRobinGenerator.generate(clubIds)
        fixtureRepository.generateSeasonFixtures(leagueId, seasonNumber, pairings)
    }

    /**
     * Filters each emission in memory, so the whole season's fixtures are loaded; a matchweek with
     * no fixtures yields an empty list.
     */
    fun observeCurrentMatchweekFixtures(
        leagueId: Long,
        seasonNumber: Int,
        currentMatchweek: Int
    ): Flow<List<Fixture>> =
        fixtureRepository.observeFixtures(leagueId, seasonNumber)
            .map { all -> all.filter { it.matchweek == currentMatchweek } }

    /**
     * A null result means no matchweek is left unplayed.
     */
    suspend fun isSeasonComplete(leagueId: Long, seasonNumber: Int): Boolean =
        fixtureRepository.firstUnplayedMatchweek(leagueId, seasonNumber) == null
}
