package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update

import com.syvimex.data.entity.PlayerEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface PlayerDao {

    /**
     * A conflicting row is deleted and reinserted. The returned row ids follow the order of the
     * input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(players: List<PlayerEntity>): List<Long>

    /**
     * Rows are matched by primary key. Entities with no stored row are skipped without error.
     */
    @Update
    suspend fun updateAll(players: List<PlayerEntity>)

    @Query("SELECT * FROM PlayerEntity WHERE id = :playerId")
    suspend fun getById(playerId: Long): PlayerEntity?

    /** Observes all players for a specific club, refreshing on any player mutation. */
    @Query("SELECT * FROM PlayerEntity WHERE clubId = :clubId")
    fun observeByClub(clubId: Long): Flow<List<PlayerEntity>>

    /**
     * The result carries no ordering. Ids with no players contribute nothing.
     */
    @Query("SELECT * FROM PlayerEntity WHERE clubId IN (:clubIds)")
    suspend fun getByClubIds(clubIds: List<Long>): List<PlayerEntity>

    /** Flow-based variant — emits fresh player list whenever PlayerEntity table changes. */
    @Query("SELECT * FROM PlayerEntity WHERE clubId IN (:clubIds)")
    fun observeAllByClubIds(clubIds: List<Long>): Flow<List<PlayerEntity>>

    @Query("SELECT * FROM PlayerEntity")
    suspend fun getAll(): List<PlayerEntity>

    /**
     * Removes every row with this key, not just one.
     */
    @Query("DELETE FROM PlayerEntity WHERE externalKey = :externalKey")
    suspend fun deleteByExternalKey(externalKey: String)

    @Query("DELETE FROM PlayerEntity WHERE id = :playerId")
    suspend fun deleteById(playerId: Long)

    /**
     * LIMIT 1 means that if several rows share the key, only one of them, unspecified, is
     * returned.
     */
    @Query("SELECT * FROM PlayerEntity WHERE externalKey = :externalKey LIMIT 1")
    suspend fun getByExternalKey(externalKey: String): PlayerEntity?

    /**
     * Returns players whose contract has expired (contractEndDate ≤ currentEpochDay
     * and contractEndDate > 0).
     *
     * contractEndDate == 0 means unset — these are excluded.
     */
    @Query("SELECT * FROM PlayerEntity WHERE contractEndDate > 0 AND contractEndDate <= :currentEpochDay")
    @RewriteQueriesToDropUnusedColumns
    suspend fun getExpiredContracts(currentEpochDay: Long): List<PlayerEntity>

    /**
     * Sets clubId to -1 (free agent) for all players with expired contracts.
     */
    @Query("UPDATE PlayerEntity SET clubId = -1 WHERE contractEndDate > 0 AND contractEndDate <= :currentEpochDay")
    suspend fun releaseExpiredContracts(currentEpochDay: Long)
}
