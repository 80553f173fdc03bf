/*
 * Bulk-inserts managers with REPLACE on conflict and returns their row ids in input order.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.syvimex.data.entity.ManagerEntity

@Dao
interface ManagerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(managers: List<ManagerEntity>): List<Long>
}
