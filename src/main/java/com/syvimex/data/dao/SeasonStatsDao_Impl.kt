/*
 * Persists and lists per-club season summaries in the SeasonStatsEntity table. Both DAO methods
 * run their bodies through performSuspending on the constructor's database: the insert as a write
 * transaction and the query as a read-only call. The insert adapter maps an entity onto an INSERT
 * OR REPLACE whose id slot passes through nullif. getByClub rebuilds entities row by row, turning
 * NULL back into null in the three optional columns.
 */
package com.syvimex.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.entity.SeasonStatsEntity

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SeasonStatsDao_Impl(
  __db: RoomDatabase,
) : SeasonStatsDao {
  /**
   * Database whose connections insert and getByClub borrow; it is assigned once in init.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  private val __insertAdapterOfSeasonStatsEntity: EntityInsertAdapter<SeasonStatsEntity> = object :
      EntityInsertAdapter<SeasonStatsEntity>() {
    // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through unchanged. An
    // entity with id 0 therefore leaves the key to SQLite (a new rowid for an INTEGER PRIMARY KEY
    // column). An entity with id 7 targets row 7 and, through OR REPLACE, overwrites it if
    // present.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SeasonStatsEntity` (`id`,`season`,`clubId`,`leaguePosition`,`cupPosition`,`goalsFor`,`goalsAgainst`,`topScorerName`,`topScorerGoals`,`jsonData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    // Positions follow the column list in createQuery. topScorerName, topScorerGoals and jsonData
    // bind SQL NULL when absent, and the numeric fields bind as Long.
    protected override fun bind(statement: SQLiteStatement, entity: SeasonStatsEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.season.toLong())
      statement.bindLong(3, entity.clubId)
      statement.bindLong(4, entity.leaguePosition.toLong())
      statement.bindLong(5, entity.cupPosition.toLong())
      statement.bindLong(6, entity.goalsFor.toLong())
      statement.bindLong(7, entity.goalsAgainst.toLong())
      val _tmpTopScorerName: String? = entity.topScorerName
      if (_tmpTopScorerName == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpTopScorerName)
      }
      val _tmpTopScorerGoals: Int? = entity.topScorerGoals
      if (_tmpTopScorerGoals == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpTopScorerGoals.toLong())
      }
      val _tmpJsonData: String? = entity.jsonData
      if (_tmpJsonData == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpJsonData)
      }
    }
  }

  /**
   * Runs as one write transaction; any id the database assigns is not returned to the caller.
   */
  public override suspend fun insert(stats: SeasonStatsEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSeasonStatsEntity.insert(_connection, stats)
  }

  /**
   * Returns every row for clubId, highest season first. For example, stored seasons 3, 1 and 2
   * come back as 3, 2, 1. An unknown club gives an empty list, and rows sharing a season value
   * have no defined order among themselves.
   */
  public override suspend fun getByClub(clubId: Long): List<SeasonStatsEntity> {
    val _sql: String = "SELECT * FROM SeasonStatsEntity WHERE clubId = ? ORDER BY season DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, clubId)
        // Positions are resolved by name before the first step, so a schema missing any of these
        // columns fails before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfLeaguePosition: Int = getColumnIndexOrThrow(_stmt, "leaguePosition")
        val _columnIndexOfCupPosition: Int = getColumnIndexOrThrow(_stmt, "cupPosition")
        val _columnIndexOfGoalsFor: Int = getColumnIndexOrThrow(_stmt, "goalsFor")
        val _columnIndexOfGoalsAgainst: Int = getColumnIndexOrThrow(_stmt, "goalsAgainst")
        val _columnIndexOfTopScorerName: Int = getColumnIndexOrThrow(_stmt, "topScorerName")
        val _columnIndexOfTopScorerGoals: Int = getColumnIndexOrThrow(_stmt, "topScorerGoals")
        val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "jsonData")
        val _result: MutableList<SeasonStatsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeasonStatsEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSeason: Int
          _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          val _tmpClubId: Long
          _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          val _tmpLeaguePosition: Int
          _tmpLeaguePosition = _stmt.getLong(_columnIndexOfLeaguePosition).toInt()
          val _tmpCupPosition: Int
          _tmpCupPosition = _stmt.getLong(_columnIndexOfCupPosition).toInt()
          val _tmpGoalsFor: Int
          _tmpGoalsFor = _stmt.getLong(_columnIndexOfGoalsFor).toInt()
          val _tmpGoalsAgainst: Int
          _tmpGoalsAgainst = _stmt.getLong(_columnIndexOfGoalsAgainst).toInt()
          val _tmpTopScorerName: String?
          if (_stmt.isNull(_columnIndexOfTopScorerName)) {
            _tmpTopScorerName = null
          } else {
            _tmpTopScorerName = _stmt.getText(_columnIndexOfTopScorerName)
          }
          // NULL is checked before reading, because getLong yields 0 for NULL. Without the check,
          // having no top scorer could not be told apart from zero goals.
          val _tmpTopScorerGoals: Int?
          if (_stmt.isNull(_columnIndexOfTopScorerGoals)) {
            _tmpTopScorerGoals = null
          } else {
            _tmpTopScorerGoals = _stmt.getLong(_columnIndexOfTopScorerGoals).toInt()
          }
          val _tmpJsonData: String?
          if (_stmt.isNull(_columnIndexOfJsonData)) {
            _tmpJsonData = null
          } else {
            _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
          }
          _item = SeasonStatsEntity(_tmpId,_tmpSeason,_tmpClubId,_tmpLeaguePosition,_tmpCupPosition,_tmpGoalsFor,_tmpGoalsAgainst,_tmpTopScorerName,_tmpTopScorerGoals,_tmpJsonData)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are required; every field is stored as a number or as text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
