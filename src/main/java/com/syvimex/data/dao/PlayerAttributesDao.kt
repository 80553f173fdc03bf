/*
 * Declares Room access to attribute rows keyed by playerId: a bulk insert that replaces on
 * conflict, a lookup for one player that is null when no row matches, a lookup for many players,
 * and deletion of one player's rows.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvimex.data.entity.PlayerAttributesEntity

@Dao
interface PlayerAttributesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAll(attributes: List<PlayerAttributesEntity>)
    @Query("SELECT * FROM PlayerAttributesEntity WHERE playerId = :playerId")
    suspend fun getByPlayerId(playerId: Long): PlayerAttributesEntity?
    @Query("SELECT * FROM PlayerAttributesEntity WHERE playerId IN (:playerIds)")
    suspend fun getByPlayerIds(playerIds: List<Long>): List<PlayerAttributesEntity>
    @Query("DELETE FROM PlayerAttributesEntity WHERE playerId = :playerId")
    suspend fun deleteByPlayerId(playerId: Long)
}
