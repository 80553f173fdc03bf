/*
 * Declares a write that replaces a conflicting season-stats row, and a per-club read listing that
 * club's rows with the highest season number first.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvimex.data.entity.SeasonStatsEntity

@Dao
interface SeasonStatsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stats: SeasonStatsEntity)

    @Query("SELECT * FROM SeasonStatsEntity WHERE clubId = :clubId ORDER BY season DESC")
    suspend fun getByClub(clubId: Long): List<SeasonStatsEntity>
}
