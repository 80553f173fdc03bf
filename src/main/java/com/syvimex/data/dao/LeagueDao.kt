/*
 * Inserts leagues and reads them either as a Flow ordered by level then name, or once with no
 * ordering.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvimex.data.entity.LeagueEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface LeagueDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(leagues: List<LeagueEntity>): List<Long>

    /**
     * Ties in level are broken by name, so two level-1 leagues come out alphabetically.
     */
    @Query("SELECT * FROM LeagueEntity ORDER BY level ASC, name ASC")
    fun observeAll(): Flow<List<LeagueEntity>>

    /**
     * With no ORDER BY, the row order is not guaranteed.
     */
    @Query("SELECT * FROM LeagueEntity")
    suspend fun getAllOnce(): List<LeagueEntity>
}
