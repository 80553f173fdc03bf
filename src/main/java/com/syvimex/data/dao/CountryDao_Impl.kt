/*
 * Reads and writes country rows through SQL statements run on the database's connections. Inserts
 * go through one insert adapter that binds each entity's three fields in column order. observeAll
 * returns a Flow that re-runs its query whenever the CountryEntity table changes. count is a
 * one-shot read-only query.
 */
package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.entity.CountryEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class CountryDao_Impl(
  __db: RoomDatabase,
) : CountryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCountryEntity: EntityInsertAdapter<CountryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCountryEntity = object : EntityInsertAdapter<CountryEntity>() {
      // An id of 0 becomes NULL through nullif, so the database assigns a new id; a row with an
      // existing id is replaced instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CountryEntity` (`id`,`name`,`fictionalCode`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
        // Bind positions 1 to 3 must match the column order in the query above.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.fictionalCode)
      }
    }
  }

  /**
   * The arguments mark the call as writing and inside one transaction, so the whole list is
   * inserted together; the returned ids follow the input order.
   */
  public override suspend fun insertAll(countries: List<CountryEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfCountryEntity.insertAndReturnIdsList(_connection, countries)
    _result
  }

  public override fun observeAll(): Flow<List<CountryEntity>> {
    val _sql: String = "SELECT * FROM CountryEntity ORDER BY name ASC"
    // Re-emits the sorted list each time CountryEntity changes; an empty table emits an empty
    // list.
    return createFlow(__db, false, arrayOf("CountryEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFictionalCode: Int = getColumnIndexOrThrow(_stmt, "fictionalCode")
        val _result: MutableList<CountryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CountryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFictionalCode: String
          _tmpFictionalCode = _stmt.getText(_columnIndexOfFictionalCode)
          _item = CountryEntity(_tmpId,_tmpName,_tmpFictionalCode)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM CountryEntity"
    // The true and false arguments make this a read-only call outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields one row; the else branch returns 0 should no row come back.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column here is a plain long or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
