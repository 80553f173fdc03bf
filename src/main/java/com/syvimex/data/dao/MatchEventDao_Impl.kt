/*
 * Reads and writes match events in the MatchEventEntity table using Room's statement plumbing.
 * insertAll binds each entity to an insert-or-replace statement inside a write transaction, and
 * getByFixture runs a read-only query and maps each result row back to an entity. The shared
 * Converters instance turns the event type into text on the way in and back on the way out, so
 * both directions must stay paired.
 */
package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.syvimex.data.Converters
import com.syvimex.data.entity.MatchEventEntity
import com.syvimex.data.entity.MatchEventTypeDb
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"])
public class MatchEventDao_Impl(
  private val db: RoomDatabase,
) : MatchEventDao {
  /**
   * One Converters instance serves both the insert binding and the row mapping, so the text
   * written for an event type is the same text later parsed back.
   */
  private val converters: Converters = Converters()

  private val insertAdapterOfMatchEventEntity: EntityInsertAdapter<MatchEventEntity> = object :
      EntityInsertAdapter<MatchEventEntity>() {
    // nullif sends an id of 0 as NULL so the database can generate the key, while a nonzero id
    // replaces any row already holding it.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `MatchEventEntity` (`id`,`fixtureId`,`minute`,`eventType`,`teamId`,`playerId`,`text`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MatchEventEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.fixtureId)
      statement.bindLong(3, entity.minute.toLong())
      statement.bindText(4, converters.matchEventTypeToString(entity.eventType))
      val _tmpTeamId: Long? = entity.teamId
      // teamId and playerId are nullable, so a missing value is stored as SQL NULL rather than as
      // a number.
      if (_tmpTeamId == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpTeamId)
      }
      val _tmpPlayerId: Long? = entity.playerId
      if (_tmpPlayerId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpPlayerId)
      }
      statement.bindText(7, entity.text)
    }
  }

  public override suspend fun insertAll(events: List<MatchEventEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    insertAdapterOfMatchEventEntity.insert(_connection, events)
  }

  public override suspend fun getByFixture(fixtureId: Long): List<MatchEventEntity> {
    val _sql: String = "SELECT * FROM MatchEventEntity WHERE fixtureId = ? ORDER BY minute ASC"
    // true marks the work read-only and false runs it outside a transaction, unlike insertAll,
    // which writes inside one.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, fixtureId)
        // Column positions are resolved by name once before the loop, and a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFixtureId: Int = getColumnIndexOrThrow(_stmt, "fixtureId")
        val _columnIndexOfMinute: Int = getColumnIndexOrThrow(_stmt, "minute")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
        val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "teamId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<MatchEventEntity> = mutableListOf()
        // step advances one row per call and returns false after the last one, so a fixture with
        // no events yields an empty list.
        while (_stmt.step()) {
          val _item: MatchEventEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpFixtureId: Long
          _tmpFixtureId = _stmt.getLong(_columnIndexOfFixtureId)
          val _tmpMinute: Int
          _tmpMinute = _stmt.getLong(_columnIndexOfMinute).toInt()
          val _tmpEventType: MatchEventTypeDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfEventType)
          _tmpEventType = converters.stringToMatchEventType(_tmp)
          val _tmpTeamId: Long?
          if (_stmt.isNull(_columnIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId)
          }
          val _tmpPlayerId: Long?
          if (_stmt.isNull(_columnIndexOfPlayerId)) {
            _tmpPlayerId = null
          } else {
            _tmpPlayerId = _stmt.getLong(_columnIndexOfPlayerId)
          }
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          _item =
              MatchEventEntity(_tmpId,_tmpFixtureId,_tmpMinute,_tmpEventType,_tmpTeamId,_tmpPlayerId,_tmpText)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a
        // conversion throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
