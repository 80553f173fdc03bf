/*
 * Turns fixture requests into Room DAO calls and maps the stored rows back to domain `Fixture`
 * objects. Scheduling inserts one unscored row per pairing. Recording a result updates one fixture
 * and adds its events under that fixture's id. Queries pass the season's league id and season
 * number straight to the DAO.
 */
package com.syvimex.data.repository

import androidx.room.withTransaction
import com.syvimex.core.model.Fixture
import com.syvimex.core.model.MatchEvent
import com.syvimex.core.model.ScheduledPairing
import com.syvimex.core.repository.FixtureRepository
import com.syvimex.data.AppDatabase
import com.syvimex.data.entity.FixtureEntity
import com.syvimex.data.entity.FixtureStatusDb
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Room-backed [FixtureRepository]. All of a result's bookkeeping — stamping the
 * fixture played and appending its event timeline — commits inside one
 * transaction, so a crash mid-recording can never leave a fixture that is
 * "played" but has no timeline behind it.
 */
class FixtureRepositoryImpl(private val db: AppDatabase) : FixtureRepository {

    /**
     * Each list the DAO emits is mapped row by row, so every new emission produces a fresh list of
     * domain fixtures in the DAO's order.
     */
    override fun observeFixtures(leagueId: Long, seasonNumber: Int): Flow<List<Fixture>> =
        db.fixtureDao().observeBySeason(leagueId, seasonNumber).map { rows -> rows.map { it.toDomain() } }

    override suspend fun getFixturesByClubSeason(clubId: Long, season: Int): List<Fixture> = emptyList()

    /**
     * Each pairing becomes one SCHEDULED row with null goals, so a list of 38 pairings inserts 38
     * rows in one `insertAll` call. An empty list inserts nothing.
     */
    override suspend fun generateSeasonFixtures(leagueId: Long, seasonNumber: Int, pairings: List<ScheduledPairing>) {
        db.fixtureDao().insertAll(
            pairings.map { pairing ->
                FixtureEntity(
                    leagueId = leagueId,
                    seasonNumber = seasonNumber,
                    matchweek = pairing.matchweek,
                    homeClubId = pairing.homeClubId,
                    awayClubId = pairing.awayClubId,
                    status = FixtureStatusDb.SCHEDULED,
                    homeGoals = null,
                    awayGoals = null,
                )
            },
        )
    }

    override suspend fun recordResult(fixtureId: Long, homeGoals: Int, awayGoals: Int, events: List<MatchEvent>) {
        db.withTransaction {
            // The score update runs first and the events follow. If inserting the events throws,
            // the transaction rolls back the score update as well.
            db.fixtureDao().recordResult(fixtureId, homeGoals, awayGoals)
            // Each event gets this `fixtureId`. An empty `events` list still records the score but
            // adds no event rows.
            db.matchEventDao().insertAll(events.map { it.toEntity(fixtureId) })
        }
    }

    /**
     * Returns the DAO's nullable matchweek unchanged, with no mapping or default.
     */
    override suspend fun firstUnplayedMatchweek(leagueId: Long, seasonNumber: Int): Int? =
        db.fixtureDao().firstUnplayedMatchweek(leagueId, seasonNumber)
}
