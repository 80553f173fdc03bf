/*
 * Reads and writes club rows in the ClubEntity SQLite table through Room. Whole-entity writes use
 * two adapters built once in init: an insert-or-replace adapter and a full-row update adapter
 * keyed by id. Single-column changes are separate one-statement UPDATEs. Each read prepares a
 * SELECT, finds every column by name, maps each row into a ClubEntity and closes the statement in
 * a finally block. FormationDb goes to and from text through one shared Converters instance, and
 * booleans are stored as 0 or 1. One-shot calls run through performSuspending, while
 * observeByLeague returns a Flow that re-runs its query when ClubEntity changes.
 */
package com.syvimex.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.Converters
import com.syvimex.data.entity.ClubEntity
import com.syvimex.data.entity.FormationDb

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements ClubDao against the RoomDatabase passed in. Writes run with performSuspending(__db,
 * false, true), which means read-write inside a transaction. One-shot reads use (true, false),
 * which means read-only with no transaction. Every method prepares its own statement and closes it
 * before returning, so no statement state carries over between calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ClubDao_Impl(
  __db: RoomDatabase,
) : ClubDao {
  /**
   * Database that every adapter, query and Flow here runs against. It is assigned once in init
   * from the constructor parameter.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both adapters and every read and update path. Formation text is
   * therefore always written by formationToString and parsed by stringToFormation from the same
   * object.
   */
  private val __converters: Converters = Converters()

  /**
   * Builds and binds the INSERT OR REPLACE statement for whole entities. Only insertAll uses it.
   */
  private val __insertAdapterOfClubEntity: EntityInsertAdapter<ClubEntity>

  /**
   * Builds and binds the full-row UPDATE keyed by id. Only update uses it.
   */
  private val __updateAdapterOfClubEntity: EntityDeleteOrUpdateAdapter<ClubEntity>
  init {
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into SQL NULL, so an entity that still holds id 0 is stored
    // with an id chosen by the database instead of a literal 0. Any other id is written as given.
    // Under OR REPLACE, a row that conflicts on a unique or primary key is deleted and replaced by
    // the new one rather than causing an error.
    this.__insertAdapterOfClubEntity = object : EntityInsertAdapter<ClubEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ClubEntity` (`id`,`externalKey`,`leagueId`,`name`,`shortName`,`primaryColorHex`,`secondaryColorHex`,`stadiumName`,`stadiumCapacity`,`reputation`,`isUserControlled`,`formation`,`balance`,`boardWarnings`,`fanSatisfaction`,`seasonBudget`,`leaguePosition`,`cupPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions must match the column list in createQuery one for one. There are 18
      // placeholders, with id at 1 and cupPosition at 18. Inserting a column in the SQL without
      // shifting these positions would put values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ClubEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.externalKey)
        // leagueId is the only nullable value bound here. A null is bound as SQL NULL instead of a
        // number, so a club can be stored without a league.
        val _tmpLeagueId: Long? = entity.leagueId
        if (_tmpLeagueId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLeagueId)
        }
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.shortName)
        statement.bindText(6, entity.primaryColorHex)
        statement.bindText(7, entity.secondaryColorHex)
        statement.bindText(8, entity.stadiumName)
        // Int fields widen to Long without loss, because the statement binds every integer as
        // Long.
        statement.bindLong(9, entity.stadiumCapacity.toLong())
        statement.bindLong(10, entity.reputation.toLong())
        // The Boolean is stored as 1 or 0. The readers below treat any non-zero value as true, so
        // only 0 reads back as false.
        val _tmp: Int = if (entity.isUserControlled) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        // Formation is stored as whatever text formationToString returns, and every reader passes
        // that text back through stringToFormation.
        statement.bindText(12, __converters.formationToString(entity.formation))
        statement.bindLong(13, entity.balance)
        statement.bindLong(14, entity.boardWarnings.toLong())
        statement.bindLong(15, entity.fanSatisfaction.toLong())
        statement.bindLong(16, entity.seasonBudget)
        statement.bindLong(17, entity.leaguePosition.toLong())
        statement.bindLong(18, entity.cupPosition.toLong())
      }
    }
    // On a constraint violation, UPDATE OR ABORT aborts this statement and the surrounding
    // transaction sees an error. If no row has the given id, nothing changes and no error is
    // raised.
    this.__updateAdapterOfClubEntity = object : EntityDeleteOrUpdateAdapter<ClubEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ClubEntity` SET `id` = ?,`externalKey` = ?,`leagueId` = ?,`name` = ?,`shortName` = ?,`primaryColorHex` = ?,`secondaryColorHex` = ?,`stadiumName` = ?,`stadiumCapacity` = ?,`reputation` = ?,`isUserControlled` = ?,`formation` = ?,`balance` = ?,`boardWarnings` = ?,`fanSatisfaction` = ?,`seasonBudget` = ?,`leaguePosition` = ?,`cupPosition` = ? WHERE `id` = ?"

      // Binds the same 18 values in the same order as the insert adapter, then binds id again at
      // position 19 for the WHERE clause. SET id = ? rewrites the id with the same value it is
      // matched on, so the row keeps its key.
      protected override fun bind(statement: SQLiteStatement, entity: ClubEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.externalKey)
        val _tmpLeagueId: Long? = entity.leagueId
        if (_tmpLeagueId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLeagueId)
        }
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.shortName)
        statement.bindText(6, entity.primaryColorHex)
        statement.bindText(7, entity.secondaryColorHex)
        statement.bindText(8, entity.stadiumName)
        statement.bindLong(9, entity.stadiumCapacity.toLong())
        statement.bindLong(10, entity.reputation.toLong())
        val _tmp: Int = if (entity.isUserControlled) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindText(12, __converters.formationToString(entity.formation))
        statement.bindLong(13, entity.balance)
        statement.bindLong(14, entity.boardWarnings.toLong())
        statement.bindLong(15, entity.fanSatisfaction.toLong())
        statement.bindLong(16, entity.seasonBudget)
        statement.bindLong(17, entity.leaguePosition.toLong())
        statement.bindLong(18, entity.cupPosition.toLong())
        // Position 19 feeds WHERE `id` = ? and selects which row to overwrite. If it were left
        // unbound, SQLite would treat it as NULL, and the update would match no row.
        statement.bindLong(19, entity.id)
      }
    }
  }

  /**
   * Runs in a write transaction, so a failure on any element rolls back the whole batch. The
   * returned row ids are in the same order as clubs, and an empty input list yields an empty
   * result. Because of OR REPLACE, passing an existing id overwrites that row instead of failing.
   */
  public override suspend fun insertAll(clubs: List<ClubEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfClubEntity.insertAndReturnIdsList(_connection, clubs)
    _result
  }

  /**
   * Overwrites every column of the row whose id equals club.id, inside a write transaction. The
   * affected-row count that handle produces is discarded, so updating a club that is not stored
   * silently does nothing.
   */
  public override suspend fun update(club: ClubEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfClubEntity.handle(_connection, club)
  }

  /**
   * The returned Flow runs the query when collected and again each time the ClubEntity table is
   * invalidated, emitting a fresh full list each time. Writes to other tables, such as
   * PlayerEntity, do not trigger it. When no club matches, it emits an empty list rather than
   * nothing.
   */
  public override fun observeByLeague(leagueId: Long): Flow<List<ClubEntity>> {
    // Clubs whose leagueId is NULL never match, because NULL = ? is not true in SQL. Unassigned
    // clubs are therefore never emitted here.
    val _sql: String = "SELECT * FROM ClubEntity WHERE leagueId = ?"
    // The false argument runs the query outside a transaction. The array names the tables whose
    // changes re-trigger it; only ClubEntity is listed.
    return createFlow(__db, false, arrayOf("ClubEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding, a column lookup or row mapping
      // throws. A leaked statement would otherwise hold the connection's resources.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, leagueId)
        // Columns are located by name once, before stepping, because SELECT * does not fix column
        // positions in the code. If a column is missing, getColumnIndexOrThrow fails here instead
        // of letting the loop read the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "leagueId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "shortName")
        val _columnIndexOfPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "primaryColorHex")
        val _columnIndexOfSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "secondaryColorHex")
        val _columnIndexOfStadiumName: Int = getColumnIndexOrThrow(_stmt, "stadiumName")
        val _columnIndexOfStadiumCapacity: Int = getColumnIndexOrThrow(_stmt, "stadiumCapacity")
        val _columnIndexOfReputation: Int = getColumnIndexOrThrow(_stmt, "reputation")
        val _columnIndexOfIsUserControlled: Int = getColumnIndexOrThrow(_stmt, "isUserControlled")
        val _columnIndexOfFormation: Int = getColumnIndexOrThrow(_stmt, "formation")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfBoardWarnings: Int = getColumnIndexOrThrow(_stmt, "boardWarnings")
        val _columnIndexOfFanSatisfaction: Int = getColumnIndexOrThrow(_stmt, "fanSatisfaction")
        val _columnIndexOfSeasonBudget: Int = getColumnIndexOrThrow(_stmt, "seasonBudget")
        val _columnIndexOfLeaguePosition: Int = getColumnIndexOrThrow(_stmt, "leaguePosition")
        val _columnIndexOfCupPosition: Int = getColumnIndexOrThrow(_stmt, "cupPosition")
        val _result: MutableList<ClubEntity> = mutableListOf()
        // Each step() advances to the next row and returns false after the last one. Zero matching
        // rows therefore end the loop at once and return an empty list.
        while (_stmt.step()) {
          val _item: ClubEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpLeagueId_1: Long?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId_1 = null
          } else {
            _tmpLeagueId_1 = _stmt.getLong(_columnIndexOfLeagueId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpPrimaryColorHex: String
          _tmpPrimaryColorHex = _stmt.getText(_columnIndexOfPrimaryColorHex)
          val _tmpSecondaryColorHex: String
          _tmpSecondaryColorHex = _stmt.getText(_columnIndexOfSecondaryColorHex)
          val _tmpStadiumName: String
          _tmpStadiumName = _stmt.getText(_columnIndexOfStadiumName)
          val _tmpStadiumCapacity: Int
          // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits. Stored values outside the Int range would wrap instead of failing.
          _tmpStadiumCapacity = _stmt.getLong(_columnIndexOfStadiumCapacity).toInt()
          val _tmpReputation: Int
          _tmpReputation = _stmt.getLong(_columnIndexOfReputation).toInt()
          val _tmpIsUserControlled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUserControlled).toInt()
          // Any non-zero value counts as user-controlled. This matches the 1 that the adapters and
          // setUserControlled write.
          _tmpIsUserControlled = _tmp != 0
          val _tmpFormation: FormationDb
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFormation)
          // Parses the stored text back into a FormationDb with the same Converters instance that
          // wrote it.
          _tmpFormation = __converters.stringToFormation(_tmp_1)
          val _tmpBalance: Long
          _tmpBalance = _stmt.getLong(_columnIndexOfBalance)
          val _tmpBoardWarnings: Int
          _tmpBoardWarnings = _stmt.getLong(_columnIndexOfBoardWarnings).toInt()
          val _tmpFanSatisfaction: Int
          _tmpFanSatisfaction = _stmt.getLong(_columnIndexOfFanSatisfaction).toInt()
          val _tmpSeasonBudget: Long
          _tmpSeasonBudget = _stmt.getLong(_columnIndexOfSeasonBudget)
          val _tmpLeaguePosition: Int
          _tmpLeaguePosition = _stmt.getLong(_columnIndexOfLeaguePosition).toInt()
          val _tmpCupPosition: Int
          _tmpCupPosition = _stmt.getLong(_columnIndexOfCupPosition).toInt()
          // Arguments are positional, so this order is tied to the parameter order of ClubEntity's
          // constructor. Reordering either one without the other would swap fields of the same
          // type without a compile error.
          _item =
              ClubEntity(_tmpId,_tmpExternalKey,_tmpLeagueId_1,_tmpName,_tmpShortName,_tmpPrimaryColorHex,_tmpSecondaryColorHex,_tmpStadiumName,_tmpStadiumCapacity,_tmpReputation,_tmpIsUserControlled,_tmpFormation,_tmpBalance,_tmpBoardWarnings,_tmpFanSatisfaction,_tmpSeasonBudget,_tmpLeaguePosition,_tmpCupPosition)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and row mapping as observeByLeague, but it runs once as a read-only call and
   * returns a snapshot list. Later writes do not update it. Clubs with a NULL leagueId are
   * excluded here as well.
   */
  public override suspend fun getByLeague(leagueId: Long): List<ClubEntity> {
    val _sql: String = "SELECT * FROM ClubEntity WHERE leagueId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, leagueId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "leagueId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "shortName")
        val _columnIndexOfPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "primaryColorHex")
        val _columnIndexOfSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "secondaryColorHex")
        val _columnIndexOfStadiumName: Int = getColumnIndexOrThrow(_stmt, "stadiumName")
        val _columnIndexOfStadiumCapacity: Int = getColumnIndexOrThrow(_stmt, "stadiumCapacity")
        val _columnIndexOfReputation: Int = getColumnIndexOrThrow(_stmt, "reputation")
        val _columnIndexOfIsUserControlled: Int = getColumnIndexOrThrow(_stmt, "isUserControlled")
        val _columnIndexOfFormation: Int = getColumnIndexOrThrow(_stmt, "formation")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfBoardWarnings: Int = getColumnIndexOrThrow(_stmt, "boardWarnings")
        val _columnIndexOfFanSatisfaction: Int = getColumnIndexOrThrow(_stmt, "fanSatisfaction")
        val _columnIndexOfSeasonBudget: Int = getColumnIndexOrThrow(_stmt, "seasonBudget")
        val _columnIndexOfLeaguePosition: Int = getColumnIndexOrThrow(_stmt, "leaguePosition")
        val _columnIndexOfCupPosition: Int = getColumnIndexOrThrow(_stmt, "cupPosition")
        val _result: MutableList<ClubEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ClubEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpLeagueId_1: Long?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId_1 = null
          } else {
            _tmpLeagueId_1 = _stmt.getLong(_columnIndexOfLeagueId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpPrimaryColorHex: String
          _tmpPrimaryColorHex = _stmt.getText(_columnIndexOfPrimaryColorHex)
          val _tmpSecondaryColorHex: String
          _tmpSecondaryColorHex = _stmt.getText(_columnIndexOfSecondaryColorHex)
          val _tmpStadiumName: String
          _tmpStadiumName = _stmt.getText(_columnIndexOfStadiumName)
          val _tmpStadiumCapacity: Int
          _tmpStadiumCapacity = _stmt.getLong(_columnIndexOfStadiumCapacity).toInt()
          val _tmpReputation: Int
          _tmpReputation = _stmt.getLong(_columnIndexOfReputation).toInt()
          val _tmpIsUserControlled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUserControlled).toInt()
          _tmpIsUserControlled = _tmp != 0
          val _tmpFormation: FormationDb
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFormation)
          _tmpFormation = __converters.stringToFormation(_tmp_1)
          val _tmpBalance: Long
          _tmpBalance = _stmt.getLong(_columnIndexOfBalance)
          val _tmpBoardWarnings: Int
          _tmpBoardWarnings = _stmt.getLong(_columnIndexOfBoardWarnings).toInt()
          val _tmpFanSatisfaction: Int
          _tmpFanSatisfaction = _stmt.getLong(_columnIndexOfFanSatisfaction).toInt()
          val _tmpSeasonBudget: Long
          _tmpSeasonBudget = _stmt.getLong(_columnIndexOfSeasonBudget)
          val _tmpLeaguePosition: Int
          _tmpLeaguePosition = _stmt.getLong(_columnIndexOfLeaguePosition).toInt()
          val _tmpCupPosition: Int
          _tmpCupPosition = _stmt.getLong(_columnIndexOfCupPosition).toInt()
          _item =
              ClubEntity(_tmpId,_tmpExternalKey,_tmpLeagueId_1,_tmpName,_tmpShortName,_tmpPrimaryColorHex,_tmpSecondaryColorHex,_tmpStadiumName,_tmpStadiumCapacity,_tmpReputation,_tmpIsUserControlled,_tmpFormation,_tmpBalance,_tmpBoardWarnings,_tmpFanSatisfaction,_tmpSeasonBudget,_tmpLeaguePosition,_tmpCupPosition)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no club has this id.
   */
  public override suspend fun getById(clubId: Long): ClubEntity? {
    // Binds clubId as the only parameter and reuses the full column mapping. The difference is
    // that it maps at most one row instead of looping.
    val _sql: String = "SELECT * FROM ClubEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, clubId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "leagueId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "shortName")
        val _columnIndexOfPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "primaryColorHex")
        val _columnIndexOfSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "secondaryColorHex")
        val _columnIndexOfStadiumName: Int = getColumnIndexOrThrow(_stmt, "stadiumName")
        val _columnIndexOfStadiumCapacity: Int = getColumnIndexOrThrow(_stmt, "stadiumCapacity")
        val _columnIndexOfReputation: Int = getColumnIndexOrThrow(_stmt, "reputation")
        val _columnIndexOfIsUserControlled: Int = getColumnIndexOrThrow(_stmt, "isUserControlled")
        val _columnIndexOfFormation: Int = getColumnIndexOrThrow(_stmt, "formation")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfBoardWarnings: Int = getColumnIndexOrThrow(_stmt, "boardWarnings")
        val _columnIndexOfFanSatisfaction: Int = getColumnIndexOrThrow(_stmt, "fanSatisfaction")
        val _columnIndexOfSeasonBudget: Int = getColumnIndexOrThrow(_stmt, "seasonBudget")
        val _columnIndexOfLeaguePosition: Int = getColumnIndexOrThrow(_stmt, "leaguePosition")
        val _columnIndexOfCupPosition: Int = getColumnIndexOrThrow(_stmt, "cupPosition")
        // A single step() decides the result. The first row is mapped into a ClubEntity, any
        // further rows are never read, and an empty result leaves null.
        val _result: ClubEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpLeagueId: Long?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpPrimaryColorHex: String
          _tmpPrimaryColorHex = _stmt.getText(_columnIndexOfPrimaryColorHex)
          val _tmpSecondaryColorHex: String
          _tmpSecondaryColorHex = _stmt.getText(_columnIndexOfSecondaryColorHex)
          val _tmpStadiumName: String
          _tmpStadiumName = _stmt.getText(_columnIndexOfStadiumName)
          val _tmpStadiumCapacity: Int
          _tmpStadiumCapacity = _stmt.getLong(_columnIndexOfStadiumCapacity).toInt()
          val _tmpReputation: Int
          _tmpReputation = _stmt.getLong(_columnIndexOfReputation).toInt()
          val _tmpIsUserControlled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUserControlled).toInt()
          _tmpIsUserControlled = _tmp != 0
          val _tmpFormation: FormationDb
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFormation)
          _tmpFormation = __converters.stringToFormation(_tmp_1)
          val _tmpBalance: Long
          _tmpBalance = _stmt.getLong(_columnIndexOfBalance)
          val _tmpBoardWarnings: Int
          _tmpBoardWarnings = _stmt.getLong(_columnIndexOfBoardWarnings).toInt()
          val _tmpFanSatisfaction: Int
          _tmpFanSatisfaction = _stmt.getLong(_columnIndexOfFanSatisfaction).toInt()
          val _tmpSeasonBudget: Long
          _tmpSeasonBudget = _stmt.getLong(_columnIndexOfSeasonBudget)
          val _tmpLeaguePosition: Int
          _tmpLeaguePosition = _stmt.getLong(_columnIndexOfLeaguePosition).toInt()
          val _tmpCupPosition: Int
          _tmpCupPosition = _stmt.getLong(_columnIndexOfCupPosition).toInt()
          _result =
              ClubEntity(_tmpId,_tmpExternalKey,_tmpLeagueId,_tmpName,_tmpShortName,_tmpPrimaryColorHex,_tmpSecondaryColorHex,_tmpStadiumName,_tmpStadiumCapacity,_tmpReputation,_tmpIsUserControlled,_tmpFormation,_tmpBalance,_tmpBoardWarnings,_tmpFanSatisfaction,_tmpSeasonBudget,_tmpLeaguePosition,_tmpCupPosition)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has no WHERE and no ORDER BY, so it returns every club in whatever order SQLite produces.
   * Callers that need a fixed order must sort the list. An empty table gives an empty list.
   */
  public override suspend fun getAll(): List<ClubEntity> {
    val _sql: String = "SELECT * FROM ClubEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There are no parameters to bind, so the column lookup starts straight away.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "leagueId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "shortName")
        val _columnIndexOfPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "primaryColorHex")
        val _columnIndexOfSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "secondaryColorHex")
        val _columnIndexOfStadiumName: Int = getColumnIndexOrThrow(_stmt, "stadiumName")
        val _columnIndexOfStadiumCapacity: Int = getColumnIndexOrThrow(_stmt, "stadiumCapacity")
        val _columnIndexOfReputation: Int = getColumnIndexOrThrow(_stmt, "reputation")
        val _columnIndexOfIsUserControlled: Int = getColumnIndexOrThrow(_stmt, "isUserControlled")
        val _columnIndexOfFormation: Int = getColumnIndexOrThrow(_stmt, "formation")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfBoardWarnings: Int = getColumnIndexOrThrow(_stmt, "boardWarnings")
        val _columnIndexOfFanSatisfaction: Int = getColumnIndexOrThrow(_stmt, "fanSatisfaction")
        val _columnIndexOfSeasonBudget: Int = getColumnIndexOrThrow(_stmt, "seasonBudget")
        val _columnIndexOfLeaguePosition: Int = getColumnIndexOrThrow(_stmt, "leaguePosition")
        val _columnIndexOfCupPosition: Int = getColumnIndexOrThrow(_stmt, "cupPosition")
        val _result: MutableList<ClubEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ClubEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpLeagueId: Long?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpPrimaryColorHex: String
          _tmpPrimaryColorHex = _stmt.getText(_columnIndexOfPrimaryColorHex)
          val _tmpSecondaryColorHex: String
          _tmpSecondaryColorHex = _stmt.getText(_columnIndexOfSecondaryColorHex)
          val _tmpStadiumName: String
          _tmpStadiumName = _stmt.getText(_columnIndexOfStadiumName)
          val _tmpStadiumCapacity: Int
          _tmpStadiumCapacity = _stmt.getLong(_columnIndexOfStadiumCapacity).toInt()
          val _tmpReputation: Int
          _tmpReputation = _stmt.getLong(_columnIndexOfReputation).toInt()
          val _tmpIsUserControlled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUserControlled).toInt()
          _tmpIsUserControlled = _tmp != 0
          val _tmpFormation: FormationDb
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFormation)
          _tmpFormation = __converters.stringToFormation(_tmp_1)
          val _tmpBalance: Long
          _tmpBalance = _stmt.getLong(_columnIndexOfBalance)
          val _tmpBoardWarnings: Int
          _tmpBoardWarnings = _stmt.getLong(_columnIndexOfBoardWarnings).toInt()
          val _tmpFanSatisfaction: Int
          _tmpFanSatisfaction = _stmt.getLong(_columnIndexOfFanSatisfaction).toInt()
          val _tmpSeasonBudget: Long
          _tmpSeasonBudget = _stmt.getLong(_columnIndexOfSeasonBudget)
          val _tmpLeaguePosition: Int
          _tmpLeaguePosition = _stmt.getLong(_columnIndexOfLeaguePosition).toInt()
          val _tmpCupPosition: Int
          _tmpCupPosition = _stmt.getLong(_columnIndexOfCupPosition).toInt()
          _item =
              ClubEntity(_tmpId,_tmpExternalKey,_tmpLeagueId,_tmpName,_tmpShortName,_tmpPrimaryColorHex,_tmpSecondaryColorHex,_tmpStadiumName,_tmpStadiumCapacity,_tmpReputation,_tmpIsUserControlled,_tmpFormation,_tmpBalance,_tmpBoardWarnings,_tmpFanSatisfaction,_tmpSeasonBudget,_tmpLeaguePosition,_tmpCupPosition)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the PlayerEntity table rather than ClubEntity, summing wage over every player whose
   * clubId matches. COALESCE turns the NULL that SUM returns for no matching players into 0. For
   * example, wages of 1200 and 800 give 2000, and a club with no players gives 0.
   */
  public override suspend fun totalWageBill(clubId: Long): Long {
    val _sql: String = "SELECT COALESCE(SUM(p.wage), 0) FROM PlayerEntity p WHERE p.clubId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, clubId)
        val _result: Long
        // An aggregate without GROUP BY always yields exactly one row. The 0L branch only guards
        // against a missing row.
        if (_stmt.step()) {
          val _tmp: Long
          // Column 0 is the single aggregate value and is read as a Long.
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a club by its text key, so the key is bound with bindText instead of bindLong. Like
   * getById, it maps only the first row returned. If several rows carried the same key, this query
   * does not define which one is returned. No match gives null.
   */
  public override suspend fun getByExternalKey(externalKey: String): ClubEntity? {
    val _sql: String = "SELECT * FROM ClubEntity WHERE externalKey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, externalKey)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfLeagueId: Int = getColumnIndexOrThrow(_stmt, "leagueId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "shortName")
        val _columnIndexOfPrimaryColorHex: Int = getColumnIndexOrThrow(_stmt, "primaryColorHex")
        val _columnIndexOfSecondaryColorHex: Int = getColumnIndexOrThrow(_stmt, "secondaryColorHex")
        val _columnIndexOfStadiumName: Int = getColumnIndexOrThrow(_stmt, "stadiumName")
        val _columnIndexOfStadiumCapacity: Int = getColumnIndexOrThrow(_stmt, "stadiumCapacity")
        val _columnIndexOfReputation: Int = getColumnIndexOrThrow(_stmt, "reputation")
        val _columnIndexOfIsUserControlled: Int = getColumnIndexOrThrow(_stmt, "isUserControlled")
        val _columnIndexOfFormation: Int = getColumnIndexOrThrow(_stmt, "formation")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfBoardWarnings: Int = getColumnIndexOrThrow(_stmt, "boardWarnings")
        val _columnIndexOfFanSatisfaction: Int = getColumnIndexOrThrow(_stmt, "fanSatisfaction")
        val _columnIndexOfSeasonBudget: Int = getColumnIndexOrThrow(_stmt, "seasonBudget")
        val _columnIndexOfLeaguePosition: Int = getColumnIndexOrThrow(_stmt, "leaguePosition")
        val _columnIndexOfCupPosition: Int = getColumnIndexOrThrow(_stmt, "cupPosition")
        val _result: ClubEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpLeagueId: Long?
          if (_stmt.isNull(_columnIndexOfLeagueId)) {
            _tmpLeagueId = null
          } else {
            _tmpLeagueId = _stmt.getLong(_columnIndexOfLeagueId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpPrimaryColorHex: String
          _tmpPrimaryColorHex = _stmt.getText(_columnIndexOfPrimaryColorHex)
          val _tmpSecondaryColorHex: String
          _tmpSecondaryColorHex = _stmt.getText(_columnIndexOfSecondaryColorHex)
          val _tmpStadiumName: String
          _tmpStadiumName = _stmt.getText(_columnIndexOfStadiumName)
          val _tmpStadiumCapacity: Int
          _tmpStadiumCapacity = _stmt.getLong(_columnIndexOfStadiumCapacity).toInt()
          val _tmpReputation: Int
          _tmpReputation = _stmt.getLong(_columnIndexOfReputation).toInt()
          val _tmpIsUserControlled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUserControlled).toInt()
          _tmpIsUserControlled = _tmp != 0
          val _tmpFormation: FormationDb
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFormation)
          _tmpFormation = __converters.stringToFormation(_tmp_1)
          val _tmpBalance: Long
          _tmpBalance = _stmt.getLong(_columnIndexOfBalance)
          val _tmpBoardWarnings: Int
          _tmpBoardWarnings = _stmt.getLong(_columnIndexOfBoardWarnings).toInt()
          val _tmpFanSatisfaction: Int
          _tmpFanSatisfaction = _stmt.getLong(_columnIndexOfFanSatisfaction).toInt()
          val _tmpSeasonBudget: Long
          _tmpSeasonBudget = _stmt.getLong(_columnIndexOfSeasonBudget)
          val _tmpLeaguePosition: Int
          _tmpLeaguePosition = _stmt.getLong(_columnIndexOfLeaguePosition).toInt()
          val _tmpCupPosition: Int
          _tmpCupPosition = _stmt.getLong(_columnIndexOfCupPosition).toInt()
          _result =
              ClubEntity(_tmpId,_tmpExternalKey,_tmpLeagueId,_tmpName,_tmpShortName,_tmpPrimaryColorHex,_tmpSecondaryColorHex,_tmpStadiumName,_tmpStadiumCapacity,_tmpReputation,_tmpIsUserControlled,_tmpFormation,_tmpBalance,_tmpBoardWarnings,_tmpFanSatisfaction,_tmpSeasonBudget,_tmpLeaguePosition,_tmpCupPosition)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets isUserControlled to 0 on every row and takes no club id. To hand control to a club, call
   * this first and then setUserControlled; calling it afterwards would clear the new flag too. The
   * two calls run in separate transactions, so another reader can briefly see no flagged club.
   */
  public override suspend fun clearUserControlled() {
    val _sql: String = "UPDATE ClubEntity SET isUserControlled = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // step() runs the UPDATE once. It produces no rows, and its return value is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flags only the given club and leaves every other row untouched. Without a prior
   * clearUserControlled, several clubs can end up flagged at once. An id that matches no row
   * changes nothing.
   */
  public override suspend fun setUserControlled(clubId: Long) {
    val _sql: String = "UPDATE ClubEntity SET isUserControlled = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Encodes the formation with the same formationToString that the adapters use. The stored text
   * therefore stays readable by stringToFormation in every reader.
   */
  public override suspend fun updateFormation(clubId: Long, formation: FormationDb) {
    val _sql: String = "UPDATE ClubEntity SET formation = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.formationToString(formation))
        // Parameters follow their order in the SQL: the new value at 1 and the club id for WHERE
        // at 2. Swapping them would write the id into the column and filter rows by the value
        // instead.
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * leagueId is a non-null Long here, so this method can move a club between leagues but cannot
   * clear its league. Only a whole-entity insert or update writes NULL to that column.
   */
  public override suspend fun updateLeague(clubId: Long, leagueId: Long) {
    val _sql: String = "UPDATE ClubEntity SET leagueId = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, leagueId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds delta to the stored balance inside SQL instead of reading, adding and writing back. The
   * change takes one statement, and no stale value read earlier can be written over it. For
   * example, a balance of 1000 with delta -250 becomes 750. A result below zero is stored as is.
   */
  public override suspend fun adjustBalance(clubId: Long, delta: Long) {
    val _sql: String = "UPDATE ClubEntity SET balance = balance + ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, delta)
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes an absolute count rather than adding to the current one. The caller must compute the
   * new total, and no range check is applied.
   */
  public override suspend fun setBoardWarnings(clubId: Long, warnings: Int) {
    val _sql: String = "UPDATE ClubEntity SET boardWarnings = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, warnings.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies delta and clamps the result to 1..99 within the same statement. For example, 95 + 10
   * gives MIN(99, 105) = 99, 3 - 5 gives MAX(1, -2) = 1, and 50 + 4 gives 54. Stored reputation
   * therefore stays inside that range after this call, whatever delta is.
   */
  public override suspend fun adjustReputation(clubId: Long, delta: Int) {
    val _sql: String =
        "UPDATE ClubEntity SET reputation = MAX(1, MIN(99, reputation + ?)) WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, delta.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores value unchanged. Unlike adjustReputation, nothing clamps it here, so any range rule for
   * fan satisfaction must be enforced before the call.
   */
  public override suspend fun setFanSatisfaction(clubId: Long, value: Int) {
    val _sql: String = "UPDATE ClubEntity SET fanSatisfaction = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, value.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces the budget outright with the given Long. adjustBalance, by contrast, adds to the
   * stored balance rather than overwriting it.
   */
  public override suspend fun setSeasonBudget(clubId: Long, value: Long) {
    val _sql: String = "UPDATE ClubEntity SET seasonBudget = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, value)
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the position exactly as given, with no range or uniqueness check. Two clubs can hold
   * the same league position if callers assign it twice.
   */
  public override suspend fun setLeaguePosition(clubId: Long, pos: Int) {
    val _sql: String = "UPDATE ClubEntity SET leaguePosition = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, pos.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the cup position exactly as given, in its own write transaction, with no range check.
   */
  public override suspend fun setCupPosition(clubId: Long, pos: Int) {
    val _sql: String = "UPDATE ClubEntity SET cupPosition = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, pos.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, clubId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Holds the converter list that this implementation reports to Room.
   */
  public companion object {
    /**
     * Returns an empty list, so no converter class is reported as one that must be supplied from
     * outside. This implementation creates its own Converters instance in the __converters field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
