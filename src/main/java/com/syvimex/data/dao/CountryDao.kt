/*
 * Bulk-inserts countries, streams them sorted by name, and counts them. count returns 0 when the
 * table is empty.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvimex.data.entity.CountryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(countries: List<CountryEntity>): List<Long>

    /**
     * The Flow re-emits the whole sorted list whenever CountryEntity changes.
     */
    @Query("SELECT * FROM CountryEntity ORDER BY name ASC")
    fun observeAll(): Flow<List<CountryEntity>>

    @Query("SELECT COUNT(*) FROM CountryEntity")
    suspend fun count(): Int
}
