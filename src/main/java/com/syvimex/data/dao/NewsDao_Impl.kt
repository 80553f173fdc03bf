/*
 * Stores news items in the NewsEntity table and exposes the most recent ones as a live stream.
 * insertAll writes each item through an insert-or-replace statement in a write transaction.
 * observeRecent builds a Room Flow that reruns its query whenever NewsEntity changes, so after an
 * insert, collectors receive a fresh list.
 */
package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.syvimex.data.entity.NewsEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"])
public class NewsDao_Impl(
  private val db: RoomDatabase,
) : NewsDao {
  private val insertAdapterOfNewsEntity: EntityInsertAdapter<NewsEntity> = object :
      EntityInsertAdapter<NewsEntity>() {
    // An id of 0 is sent as NULL through nullif so the database can generate the key.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `NewsEntity` (`id`,`season`,`matchweek`,`headline`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NewsEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.season.toLong())
      statement.bindLong(3, entity.matchweek.toLong())
      statement.bindText(4, entity.headline)
    }
  }

  public override suspend fun insertAll(items: List<NewsEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    insertAdapterOfNewsEntity.insert(_connection, items)
  }

  public override fun observeRecent(limit: Int): Flow<List<NewsEntity>> {
    val _sql: String = "SELECT * FROM NewsEntity ORDER BY id DESC LIMIT ?"
    // false keeps the query outside a transaction, and the table name array tells Room which
    // table's changes trigger a rerun.
    return createFlow(db, false, arrayOf("NewsEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // With ids 1 to 8 stored and a limit of 5, the descending order and LIMIT yield ids 8, 7,
        // 6, 5, 4.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfMatchweek: Int = getColumnIndexOrThrow(_stmt, "matchweek")
        val _columnIndexOfHeadline: Int = getColumnIndexOrThrow(_stmt, "headline")
        val _result: MutableList<NewsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NewsEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSeason: Int
          _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          val _tmpMatchweek: Int
          _tmpMatchweek = _stmt.getLong(_columnIndexOfMatchweek).toInt()
          val _tmpHeadline: String
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline)
          _item = NewsEntity(_tmpId,_tmpSeason,_tmpMatchweek,_tmpHeadline)
          _result.add(_item)
        }
        // Each emission is a new list built from scratch, and an empty table gives an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
