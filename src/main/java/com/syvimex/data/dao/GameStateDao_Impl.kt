package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.entity.GameStateEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Suppress("unchecked_cast", "LocalVariableName", "REDUNDANT_PROJECTION")
@Generated(value = ["androidx.room.RoomProcessor"])
class GameStateDao_Impl(
  __db: RoomDatabase,
) : GameStateDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGameStateEntity: EntityInsertAdapter<GameStateEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfGameStateEntity = object : EntityInsertAdapter<GameStateEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `GameStateEntity` (`id`,`currentSeason`,`currentMatchweek`,`userClubId`,`lastPlayedAtEpochMillis`,`cupActive`,`cupRound`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GameStateEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.currentSeason.toLong())
        statement.bindLong(3, entity.currentMatchweek.toLong())
        statement.bindLong(4, entity.userClubId)
        statement.bindLong(5, entity.lastPlayedAtEpochMillis)
        val _tmp: Int = if (entity.cupActive) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.cupRound.toLong())
      }
    }
  }

  public override suspend fun upsert(state: GameStateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGameStateEntity.insert(_connection, state)
  }

  public override suspend fun get(): GameStateEntity? {
    val _sql: String = "SELECT * FROM GameStateEntity WHERE id = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCurrentSeason: Int = getColumnIndexOrThrow(_stmt, "currentSeason")
        val _columnIndexOfCurrentMatchweek: Int = getColumnIndexOrThrow(_stmt, "currentMatchweek")
        val _columnIndexOfUserClubId: Int = getColumnIndexOrThrow(_stmt, "userClubId")
        val _columnIndexOfLastPlayedAtEpochMillis: Int = getColumnIndexOrThrow(_stmt,
            "lastPlayedAtEpochMillis")
        val _columnIndexOfCupActive: Int = getColumnIndexOrThrow(_stmt, "cupActive")
        val _columnIndexOfCupRound: Int = getColumnIndexOrThrow(_stmt, "cupRound")
        val _result: GameStateEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCurrentSeason: Int
          _tmpCurrentSeason = _stmt.getLong(_columnIndexOfCurrentSeason).toInt()
          val _tmpCurrentMatchweek: Int
          _tmpCurrentMatchweek = _stmt.getLong(_columnIndexOfCurrentMatchweek).toInt()
          val _tmpUserClubId: Long
          _tmpUserClubId = _stmt.getLong(_columnIndexOfUserClubId)
          val _tmpLastPlayedAtEpochMillis: Long
          _tmpLastPlayedAtEpochMillis = _stmt.getLong(_columnIndexOfLastPlayedAtEpochMillis)
          val _tmpCupActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCupActive).toInt()
          _tmpCupActive = _tmp != 0
          val _tmpCupRound: Int
          _tmpCupRound = _stmt.getLong(_columnIndexOfCupRound).toInt()
          _result = GameStateEntity(_tmpId,_tmpCurrentSeason,_tmpCurrentMatchweek,_tmpUserClubId,_tmpLastPlayedAtEpochMillis,_tmpCupActive,_tmpCupRound)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM GameStateEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
