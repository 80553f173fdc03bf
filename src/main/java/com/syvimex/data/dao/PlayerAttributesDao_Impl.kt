/*
 * Stores and reads per-player attribute rows in the PlayerAttributesEntity table through Room's
 * SQLite connection API. Each of the four DAO methods runs its body through performSuspending on
 * the database given to the constructor. Writes run as write transactions and reads run as
 * read-only calls. The insert adapter maps each entity onto an INSERT OR REPLACE statement. The
 * two queries prepare their own statements, find column positions by name and rebuild one entity
 * per row, turning SQL NULL in extraJson back into null.
 */
package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.entity.PlayerAttributesEntity

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PlayerAttributesDao_Impl(
  __db: RoomDatabase,
) : PlayerAttributesDao {
  /**
   * The database whose connections every DAO call borrows; it is set once in init and never
   * reassigned.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * With OR REPLACE, a row that clashes on a key or unique constraint is deleted and the new
   * values are written, instead of the insert failing.
   */
  private val __insertAdapterOfPlayerAttributesEntity: EntityInsertAdapter<PlayerAttributesEntity> =
      object : EntityInsertAdapter<PlayerAttributesEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PlayerAttributesEntity` (`playerId`,`pace`,`finishing`,`passing`,`tackling`,`goalkeeping`,`stamina`,`extraJson`) VALUES (?,?,?,?,?,?,?,?)"

    // Binds by 1-based position in the column order of createQuery, so a change on either side
    // must be mirrored on the other. The six ratings are widened to Long because SQLite integers
    // bind as Long.
    protected override fun bind(statement: SQLiteStatement, entity: PlayerAttributesEntity) {
      statement.bindLong(1, entity.playerId)
      statement.bindLong(2, entity.pace.toLong())
      statement.bindLong(3, entity.finishing.toLong())
      statement.bindLong(4, entity.passing.toLong())
      statement.bindLong(5, entity.tackling.toLong())
      statement.bindLong(6, entity.goalkeeping.toLong())
      statement.bindLong(7, entity.stamina.toLong())
      // A null extraJson is bound as SQL NULL rather than as text, and both read methods map NULL
      // back to null.
      val _tmpExtraJson: String? = entity.extraJson
      if (_tmpExtraJson == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpExtraJson)
      }
    }
  }

  /**
   * The flags mark this as a write run inside one transaction, so an exception part-way through
   * rolls back the whole list.
   */
  public override suspend fun insertAll(attributes: List<PlayerAttributesEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlayerAttributesEntity.insert(_connection, attributes)
  }

  /**
   * Returns the first row matching playerId, or null when none matches. Only one step is taken, so
   * any further rows with the same playerId are ignored.
   */
  public override suspend fun getByPlayerId(playerId: Long): PlayerAttributesEntity? {
    val _sql: String = "SELECT * FROM PlayerAttributesEntity WHERE playerId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playerId)
        // Positions are looked up by name once, before stepping, so the column order of SELECT *
        // does not matter. A missing column throws instead of reading the wrong field.
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfFinishing: Int = getColumnIndexOrThrow(_stmt, "finishing")
        val _columnIndexOfPassing: Int = getColumnIndexOrThrow(_stmt, "passing")
        val _columnIndexOfTackling: Int = getColumnIndexOrThrow(_stmt, "tackling")
        val _columnIndexOfGoalkeeping: Int = getColumnIndexOrThrow(_stmt, "goalkeeping")
        val _columnIndexOfStamina: Int = getColumnIndexOrThrow(_stmt, "stamina")
        val _columnIndexOfExtraJson: Int = getColumnIndexOrThrow(_stmt, "extraJson")
        val _result: PlayerAttributesEntity?
        if (_stmt.step()) {
          val _tmpPlayerId: Long
          _tmpPlayerId = _stmt.getLong(_columnIndexOfPlayerId)
          val _tmpPace: Int
          _tmpPace = _stmt.getLong(_columnIndexOfPace).toInt()
          val _tmpFinishing: Int
          _tmpFinishing = _stmt.getLong(_columnIndexOfFinishing).toInt()
          val _tmpPassing: Int
          _tmpPassing = _stmt.getLong(_columnIndexOfPassing).toInt()
          val _tmpTackling: Int
          _tmpTackling = _stmt.getLong(_columnIndexOfTackling).toInt()
          val _tmpGoalkeeping: Int
          _tmpGoalkeeping = _stmt.getLong(_columnIndexOfGoalkeeping).toInt()
          val _tmpStamina: Int
          _tmpStamina = _stmt.getLong(_columnIndexOfStamina).toInt()
          val _tmpExtraJson: String?
          if (_stmt.isNull(_columnIndexOfExtraJson)) {
            _tmpExtraJson = null
          } else {
            _tmpExtraJson = _stmt.getText(_columnIndexOfExtraJson)
          }
          _result = PlayerAttributesEntity(_tmpPlayerId,_tmpPace,_tmpFinishing,_tmpPassing,_tmpTackling,_tmpGoalkeeping,_tmpStamina,_tmpExtraJson)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Builds one placeholder per id. For example, [4, 9] gives "IN (?,?)", with 4 bound at index 1
   * and 9 at index 2. There is no ORDER BY, so rows come back in whatever order SQLite yields. Ids
   * with no row are simply absent.
   */
  public override suspend fun getByPlayerIds(playerIds: List<Long>): List<PlayerAttributesEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM PlayerAttributesEntity WHERE playerId IN (")
    val _inputSize: Int = playerIds.size
    // The placeholder count must equal playerIds.size, because the loop below binds exactly one
    // value per element.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in playerIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
        val _columnIndexOfFinishing: Int = getColumnIndexOrThrow(_stmt, "finishing")
        val _columnIndexOfPassing: Int = getColumnIndexOrThrow(_stmt, "passing")
        val _columnIndexOfTackling: Int = getColumnIndexOrThrow(_stmt, "tackling")
        val _columnIndexOfGoalkeeping: Int = getColumnIndexOrThrow(_stmt, "goalkeeping")
        val _columnIndexOfStamina: Int = getColumnIndexOrThrow(_stmt, "stamina")
        val _columnIndexOfExtraJson: Int = getColumnIndexOrThrow(_stmt, "extraJson")
        // Each stepped row becomes one entity, appended in read order. When nothing matches, an
        // empty list is returned, never null.
        val _result: MutableList<PlayerAttributesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PlayerAttributesEntity
          val _tmpPlayerId: Long
          _tmpPlayerId = _stmt.getLong(_columnIndexOfPlayerId)
          val _tmpPace: Int
          _tmpPace = _stmt.getLong(_columnIndexOfPace).toInt()
          val _tmpFinishing: Int
          _tmpFinishing = _stmt.getLong(_columnIndexOfFinishing).toInt()
          val _tmpPassing: Int
          _tmpPassing = _stmt.getLong(_columnIndexOfPassing).toInt()
          val _tmpTackling: Int
          _tmpTackling = _stmt.getLong(_columnIndexOfTackling).toInt()
          val _tmpGoalkeeping: Int
          _tmpGoalkeeping = _stmt.getLong(_columnIndexOfGoalkeeping).toInt()
          val _tmpStamina: Int
          _tmpStamina = _stmt.getLong(_columnIndexOfStamina).toInt()
          val _tmpExtraJson: String?
          if (_stmt.isNull(_columnIndexOfExtraJson)) {
            _tmpExtraJson = null
          } else {
            _tmpExtraJson = _stmt.getText(_columnIndexOfExtraJson)
          }
          _item_1 = PlayerAttributesEntity(_tmpPlayerId,_tmpPace,_tmpFinishing,_tmpPassing,_tmpTackling,_tmpGoalkeeping,_tmpStamina,_tmpExtraJson)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write transaction, and a single step executes the DELETE. When no row has this
   * playerId, nothing changes and no error is raised.
   */
  public override suspend fun deleteByPlayerId(playerId: Long): Unit {
    val _sql: String = "DELETE FROM PlayerAttributesEntity WHERE playerId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playerId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports no type converters, since every column binds directly as a Long or as text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
