/*
 * Declares Room access to news items: a bulk insert that replaces rows on key conflict, and a Flow
 * of the newest items by descending id, capped at limit rows.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvimex.data.entity.NewsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAll(items: List<NewsEntity>)
    @Query("SELECT * FROM NewsEntity ORDER BY id DESC LIMIT :limit")
    fun observeRecent(limit: Int): Flow<List<NewsEntity>>
}
