/*
 * Declares Room access to match events: a bulk insert that replaces rows on key conflict, and a
 * read of one fixture's events sorted by ascending minute.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvimex.data.entity.MatchEventEntity

@Dao
interface MatchEventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAll(events: List<MatchEventEntity>)
    @Query("SELECT * FROM MatchEventEntity WHERE fixtureId = :fixtureId ORDER BY minute ASC")
    suspend fun getByFixture(fixtureId: Long): List<MatchEventEntity>
}
