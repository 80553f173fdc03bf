package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.Converters
import com.syvimex.data.entity.FixtureEntity
import com.syvimex.data.entity.FixtureStatusDb

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("unchecked_cast", "LocalVariableName", "REDUNDANT_PROJECTION")
@Generated(value = ["androidx.room.RoomProcessor"])
class FixtureDao_Impl(
  __db: RoomDatabase,
) : FixtureDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFixtureEntity: EntityInsertAdapter<FixtureEntity>

  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertAdapterOfFixtureEntity = object : EntityInsertAdapter<FixtureEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `FixtureEntity` (`id`,`leagueId`,`seasonNumber`,`matchweek`,`homeClubId`,`awayClubId`,`status`,`homeGoals`,`awayGoals`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FixtureEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.leagueId)
        statement.bindLong(3, entity.seasonNumber.toLong())
        statement.bindLong(4, entity.matchweek.toLong())
        statement.bindLong(5, entity.homeClubId)
        statement.bindLong(6, entity.awayClubId)
        val _tmp: String = __converters.fixtureStatusToString(entity.status)
        statement.bindText(7, _tmp)
        val _tmpHomeGoals: Int? = entity.homeGoals
        if (_tmpHomeGoals == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpHomeGoals.toLong())
        }
        val _tmpAwayGoals: Int? = entity.awayGoals
        if (_tmpAwayGoals == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAwayGoals.toLong())
        }
      }
    }
  }

  public override suspend fun insertAll(fixtures: List<FixtureEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFixtureEntity.insert(_connection, fixtures)
  }

  public override fun observeBySeason(leagueId: Long, seasonNumber: Int): Flow<List<FixtureEntity>> {
    val _sql: String = "SELECT * FROM FixtureEntity WHERE leagueId = ? AND seasonNumber = ?"
    return createFlow(__db, false, arrayOf("FixtureEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, leagueId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, seasonNumber.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "leagueId")
        val _columnIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_stmt, "seasonNumber")
        val _columnIndexOfMatchweek: Int = getColumnIndexOrThrow(_stmt, "matchweek")
        val _columnIndexOfHomeClubId: Int = getColumnIndexOrThrow(_stmt, "homeClubId")
        val _columnIndexOfAwayClubId: Int = getColumnIndexOrThrow(_stmt, "awayClubId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfHomeGoals: Int = getColumnIndexOrThrow(_stmt, "homeGoals")
        val _columnIndexOfAwayGoals: Int = getColumnIndexOrThrow(_stmt, "awayGoals")
        val _result: MutableList<FixtureEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FixtureEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLeagueId: Long
          _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId)
          val _tmpSeasonNumber: Int
          _tmpSeasonNumber = _stmt.getLong(_columnIndexOfSeasonNumber).toInt()
          val _tmpMatchweek: Int
          _tmpMatchweek = _stmt.getLong(_columnIndexOfMatchweek).toInt()
          val _tmpHomeClubId: Long
          _tmpHomeClubId = _stmt.getLong(_columnIndexOfHomeClubId)
          val _tmpAwayClubId: Long
          _tmpAwayClubId = _stmt.getLong(_columnIndexOfAwayClubId)
          val _tmpStatus: FixtureStatusDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __converters.stringToFixtureStatus(_tmp)
          val _tmpHomeGoals: Int?
          if (_stmt.isNull(_columnIndexOfHomeGoals)) {
            _tmpHomeGoals = null
          } else {
            _tmpHomeGoals = _stmt.getLong(_columnIndexOfHomeGoals).toInt()
          }
          val _tmpAwayGoals: Int?
          if (_stmt.isNull(_columnIndexOfAwayGoals)) {
            _tmpAwayGoals = null
          } else {
            _tmpAwayGoals = _stmt.getLong(_columnIndexOfAwayGoals).toInt()
          }
          _item = FixtureEntity(_tmpId,_tmpLeagueId,_tmpSeasonNumber,_tmpMatchweek,_tmpHomeClubId,_tmpAwayClubId,_tmpStatus,_tmpHomeGoals,_tmpAwayGoals)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun firstUnplayedMatchweek(leagueId: Long, seasonNumber: Int): Int? {
    val _sql: String = "SELECT MIN(matchweek) FROM FixtureEntity WHERE leagueId = ? AND seasonNumber = ? AND status = 'SCHEDULED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, leagueId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, seasonNumber.toLong())
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun recordResult(
    fixtureId: Long,
    homeGoals: Int,
    awayGoals: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE FixtureEntity SET status = 'PLAYED', homeGoals = ?, awayGoals = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, homeGoals.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, awayGoals.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, fixtureId)
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
