/*
 * Stores fixtures, streams them per league and season, finds the earliest matchweek still
 * scheduled, and records results. recordResult sets the status to PLAYED, which removes a fixture
 * from the set that firstUnplayedMatchweek searches.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvimex.data.entity.FixtureEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface FixtureDao {
    /**
     * Uses REPLACE on conflict and returns no row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(fixtures: List<FixtureEntity>)

    @Query("SELECT * FROM FixtureEntity WHERE leagueId = :leagueId AND seasonNumber = :seasonNumber")
    fun observeBySeason(leagueId: Long, seasonNumber: Int): Flow<List<FixtureEntity>>

    /**
     * If matchweeks 3 and 4 still have SCHEDULED fixtures, the result is 3. When no fixture
     * matches, MIN yields NULL and the method returns null.
     */
    @Query("SELECT MIN(matchweek) FROM FixtureEntity WHERE leagueId = :leagueId AND seasonNumber = :seasonNumber AND status = 'SCHEDULED'")
    suspend fun firstUnplayedMatchweek(leagueId: Long, seasonNumber: Int): Int?

    @Query("UPDATE FixtureEntity SET status = 'PLAYED', homeGoals = :homeGoals, awayGoals = :awayGoals WHERE id = :fixtureId")
    suspend fun recordResult(fixtureId: Long, homeGoals: Int, awayGoals: Int)
}
