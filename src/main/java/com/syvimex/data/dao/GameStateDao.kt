/*
 * Keeps a single game-state row: upsert writes it, get reads the row with id 1, and clear deletes
 * all rows.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvimex.data.entity.GameStateEntity

@Dao
interface GameStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(state: GameStateEntity)

    /**
     * Rows with any other id are never returned, so upsert must use id 1 for get to see the row.
     * Returns null after clear.
     */
    @Query("SELECT * FROM GameStateEntity WHERE id = 1")
    suspend fun get(): GameStateEntity?

    @Query("DELETE FROM GameStateEntity")
    suspend fun clear()
}
