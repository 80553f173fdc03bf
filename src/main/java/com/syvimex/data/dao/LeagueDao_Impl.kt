/*
 * Reads and writes league rows through SQL statements run on the database's connections. One
 * insert adapter binds the seven fields of each LeagueEntity, turning the round-robin flag into 1
 * or 0. observeAll returns a Flow sorted by tier, then name, that re-runs whenever LeagueEntity
 * changes. getAllOnce reads the same rows once, in no set order. Both read paths map columns by
 * name, then build each entity positionally.
 */
package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.entity.LeagueEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class LeagueDao_Impl(
  __db: RoomDatabase,
) : LeagueDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLeagueEntity: EntityInsertAdapter<LeagueEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLeagueEntity = object : EntityInsertAdapter<LeagueEntity>() {
      // An id of 0 becomes NULL through nullif so a new id is assigned; an existing id replaces
      // its row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LeagueEntity` (`id`,`countryId`,`name`,`tier`,`doubleRoundRobin`,`pointsForWin`,`pointsForDraw`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LeagueEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.countryId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.tier.toLong())
        // The Boolean is stored as an integer: true as 1, false as 0.
        val _tmp: Int = if (entity.doubleRoundRobin) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // Points per win and draw are stored as they are, so each league can set its own scoring.
        statement.bindLong(6, entity.pointsForWin.toLong())
        statement.bindLong(7, entity.pointsForDraw.toLong())
      }
    }
  }

  /**
   * Writes inside one transaction; the returned row ids follow the order of leagues.
   */
  public override suspend fun insertAll(leagues: List<LeagueEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfLeagueEntity.insertAndReturnIdsList(_connection, leagues)
    _result
  }

  public override fun observeAll(): Flow<List<LeagueEntity>> {
    // Sorted by tier, then name: tier 1 leagues come before tier 2, alphabetically within each
    // tier.
    val _sql: String = "SELECT * FROM LeagueEntity ORDER BY tier ASC, name ASC"
    // Emits again whenever LeagueEntity changes, so callers that only take the first value get a
    // snapshot.
    return createFlow(__db, false, arrayOf("LeagueEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the SELECT * column order does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTier: Int = getColumnIndexOrThrow(_stmt, "tier")
        val _columnIndexOfDoubleRoundRobin: Int = getColumnIndexOrThrow(_stmt, "doubleRoundRobin")
        val _columnIndexOfPointsForWin: Int = getColumnIndexOrThrow(_stmt, "pointsForWin")
        val _columnIndexOfPointsForDraw: Int = getColumnIndexOrThrow(_stmt, "pointsForDraw")
        val _result: MutableList<LeagueEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LeagueEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCountryId: Long
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTier: Int
          _tmpTier = _stmt.getLong(_columnIndexOfTier).toInt()
          val _tmpDoubleRoundRobin: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDoubleRoundRobin).toInt()
          // Any non-zero value reads as true, matching the 1 written on insert.
          _tmpDoubleRoundRobin = _tmp != 0
          val _tmpPointsForWin: Int
          _tmpPointsForWin = _stmt.getLong(_columnIndexOfPointsForWin).toInt()
          val _tmpPointsForDraw: Int
          _tmpPointsForDraw = _stmt.getLong(_columnIndexOfPointsForDraw).toInt()
          // The constructor arguments are positional and must stay in LeagueEntity's parameter
          // order.
          _item = LeagueEntity(_tmpId,_tmpCountryId,_tmpName,_tmpTier,_tmpDoubleRoundRobin,_tmpPointsForWin,_tmpPointsForDraw)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike observeAll, this query has no ORDER BY and returns one snapshot instead of a Flow.
   */
  public override suspend fun getAllOnce(): List<LeagueEntity> {
    val _sql: String = "SELECT * FROM LeagueEntity"
    // Read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTier: Int = getColumnIndexOrThrow(_stmt, "tier")
        val _columnIndexOfDoubleRoundRobin: Int = getColumnIndexOrThrow(_stmt, "doubleRoundRobin")
        val _columnIndexOfPointsForWin: Int = getColumnIndexOrThrow(_stmt, "pointsForWin")
        val _columnIndexOfPointsForDraw: Int = getColumnIndexOrThrow(_stmt, "pointsForDraw")
        val _result: MutableList<LeagueEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LeagueEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCountryId: Long
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTier: Int
          _tmpTier = _stmt.getLong(_columnIndexOfTier).toInt()
          val _tmpDoubleRoundRobin: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDoubleRoundRobin).toInt()
          _tmpDoubleRoundRobin = _tmp != 0
          val _tmpPointsForWin: Int
          _tmpPointsForWin = _stmt.getLong(_columnIndexOfPointsForWin).toInt()
          val _tmpPointsForDraw: Int
          _tmpPointsForDraw = _stmt.getLong(_columnIndexOfPointsForDraw).toInt()
          _item = LeagueEntity(_tmpId,_tmpCountryId,_tmpName,_tmpTier,_tmpDoubleRoundRobin,_tmpPointsForWin,_tmpPointsForDraw)
          _result.add(_item)
        }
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
