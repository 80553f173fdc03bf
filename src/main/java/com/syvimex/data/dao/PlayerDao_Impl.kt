/*
 * Maps PlayerEntity objects to and from rows of the PlayerEntity SQLite table through a Room
 * database handle. Writes go through two adapter objects built once in the constructor. Each
 * adapter binds the 22 entity fields to numbered parameters in a fixed column order. Reads prepare
 * a SELECT, bind its arguments, look up each column's index by name and rebuild one PlayerEntity
 * per row. The suspending reads run read-only without a transaction, the writes run inside a write
 * transaction, and the two observe methods return Flows that re-run their query whenever the
 * PlayerEntity table is invalidated. One Converters instance is shared by the adapters and the
 * readers to turn the position field into text and back.
 */
package com.syvimex.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.syvimex.data.Converters
import com.syvimex.data.entity.PlayerEntity
import com.syvimex.data.entity.PositionDb

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The suppressed warnings concern the style of the code below, such as underscore-prefixed locals,
 * temporaries declared before they are assigned, explicit visibility modifiers and redundant
 * qualifiers. Silencing them changes nothing at run time.
 */
@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "LocalVariableName", "MayBeConstant",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_EXPRESSION",
    "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNCHECKED_CAST", "RedundantSuppression",
)
/**
 * Implements PlayerDao against one RoomDatabase. After construction the instance holds no mutable
 * state of its own, and each call prepares and closes its own statement on the connection it is
 * handed.
 */
public class PlayerDao_Impl(
  __db: RoomDatabase,
) : PlayerDao {
  /**
   * Passed to performSuspending and createFlow by every query method. It supplies the connection
   * each lambda receives, and its invalidation of the PlayerEntity table is what makes the two
   * Flows re-run.
   */
  private val __db: RoomDatabase

  /**
   * Created here rather than obtained from the database, and getRequiredConverters returns an
   * empty list. positionToString is used when binding and stringToPosition when reading, so the
   * two must stay inverse for a stored position to read back as the same value.
   */
  private val __converters: Converters = Converters()

  /**
   * Used only by insertAll. Its SQL and bind order are fixed in init and cannot be swapped later,
   * since the field is a val.
   */
  private val __insertAdapterOfPlayerEntity: EntityInsertAdapter<PlayerEntity>

  /**
   * Used only by updateAll. It finds each target row by the entity's id.
   */
  private val __updateAdapterOfPlayerEntity: EntityDeleteOrUpdateAdapter<PlayerEntity>
  /**
   * Both adapters are assigned exactly once here. Their SQL text must agree column for column with
   * the bind methods beside it.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE resolves a collision differently from a plain insert. An entity whose id,
    // or any column the table declares unique, collides with an existing row causes that row to be
    // deleted and the new one inserted, instead of the insert failing.
    this.__insertAdapterOfPlayerEntity = object : EntityInsertAdapter<PlayerEntity>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is written without a
      // fixed key and the key column receives the value the database assigns, which
      // insertAndReturnIdsList hands back. An id of 42 passes through unchanged and replaces any
      // row with id 42. The order of the column list is the contract for every bind index below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PlayerEntity` (`id`,`externalKey`,`clubId`,`firstName`,`lastName`,`birthEpochDay`,`position`,`currentAbility`,`potentialAbility`,`form`,`isInjured`,`contractExpiryEpochDay`,`wage`,`morale`,`seasonGoals`,`seasonAssists`,`seasonAppearances`,`seasonYellowCards`,`seasonRedCards`,`avgRating`,`nationalityCode`,`isStarPlayer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each parameter index must line up with the column list in createQuery: 1 is id, 2 is
      // externalKey, and so on up to 22 for isStarPlayer. Adding or reordering a column means
      // changing both together. Otherwise values land in the wrong columns with no error wherever
      // the types are compatible.
      protected override fun bind(statement: SQLiteStatement, entity: PlayerEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.externalKey)
        val _tmpClubId: Long? = entity.clubId
        // A player without a club is stored as SQL NULL, not as 0. This is why queries using
        // clubId IS NOT NULL or clubId = ? treat such a player as having no club.
        if (_tmpClubId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpClubId)
        }
        statement.bindText(4, entity.firstName)
        statement.bindText(5, entity.lastName)
        statement.bindLong(6, entity.birthEpochDay)
        // Position is stored as the text the shared converter produces. Every reader turns it back
        // with stringToPosition.
        val _tmp: String = __converters.positionToString(entity.position)
        statement.bindText(7, _tmp)
        // Int fields are widened to Long because SQLiteStatement binds integers only as 64-bit
        // values. The readers narrow them back with toInt.
        statement.bindLong(8, entity.currentAbility.toLong())
        val _tmpPotentialAbility: Int? = entity.potentialAbility
        // A missing potential ability is bound as NULL rather than as a number. The readers
        // restore it as null by checking isNull before reading.
        if (_tmpPotentialAbility == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPotentialAbility.toLong())
        }
        statement.bindLong(10, entity.form.toLong())
        // Booleans are stored as the integer 1 for true and 0 for false, since the statement has
        // no boolean binder.
        val _tmp_1: Int = if (entity.isInjured) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        statement.bindLong(12, entity.contractExpiryEpochDay)
        statement.bindLong(13, entity.wage)
        statement.bindLong(14, entity.morale.toLong())
        statement.bindLong(15, entity.seasonGoals.toLong())
        statement.bindLong(16, entity.seasonAssists.toLong())
        statement.bindLong(17, entity.seasonAppearances.toLong())
        statement.bindLong(18, entity.seasonYellowCards.toLong())
        statement.bindLong(19, entity.seasonRedCards.toLong())
        // avgRating is bound as a floating-point value, so its fractional part survives. For
        // example, 6.75 is stored and read back as 6.75.
        statement.bindDouble(20, entity.avgRating)
        statement.bindText(21, entity.nationalityCode)
        val _tmp_2: Int = if (entity.isStarPlayer) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
      }
    }
    // UPDATE OR ABORT changes how a constraint violation is handled. For example, giving a row an
    // externalKey another row holds, if that column is unique, stops the statement with an error
    // instead of replacing the other row.
    this.__updateAdapterOfPlayerEntity = object : EntityDeleteOrUpdateAdapter<PlayerEntity>() {
      // Every column, id included, is rewritten from the entity, and the WHERE clause picks the
      // row by that same id. An entity whose id matches no row changes nothing and raises no
      // error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `PlayerEntity` SET `id` = ?,`externalKey` = ?,`clubId` = ?,`firstName` = ?,`lastName` = ?,`birthEpochDay` = ?,`position` = ?,`currentAbility` = ?,`potentialAbility` = ?,`form` = ?,`isInjured` = ?,`contractExpiryEpochDay` = ?,`wage` = ?,`morale` = ?,`seasonGoals` = ?,`seasonAssists` = ?,`seasonAppearances` = ?,`seasonYellowCards` = ?,`seasonRedCards` = ?,`avgRating` = ?,`nationalityCode` = ?,`isStarPlayer` = ? WHERE `id` = ?"

      // Indices 1 to 22 repeat the insert adapter's binding exactly. A change to one bind method
      // has to be copied into the other, or inserts and updates will store fields differently.
      protected override fun bind(statement: SQLiteStatement, entity: PlayerEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.externalKey)
        val _tmpClubId: Long? = entity.clubId
        if (_tmpClubId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpClubId)
        }
        statement.bindText(4, entity.firstName)
        statement.bindText(5, entity.lastName)
        statement.bindLong(6, entity.birthEpochDay)
        val _tmp: String = __converters.positionToString(entity.position)
        statement.bindText(7, _tmp)
        statement.bindLong(8, entity.currentAbility.toLong())
        val _tmpPotentialAbility: Int? = entity.potentialAbility
        if (_tmpPotentialAbility == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPotentialAbility.toLong())
        }
        statement.bindLong(10, entity.form.toLong())
        val _tmp_1: Int = if (entity.isInjured) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        statement.bindLong(12, entity.contractExpiryEpochDay)
        statement.bindLong(13, entity.wage)
        statement.bindLong(14, entity.morale.toLong())
        statement.bindLong(15, entity.seasonGoals.toLong())
        statement.bindLong(16, entity.seasonAssists.toLong())
        statement.bindLong(17, entity.seasonAppearances.toLong())
        statement.bindLong(18, entity.seasonYellowCards.toLong())
        statement.bindLong(19, entity.seasonRedCards.toLong())
        statement.bindDouble(20, entity.avgRating)
        statement.bindText(21, entity.nationalityCode)
        val _tmp_2: Int = if (entity.isStarPlayer) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        // The 23rd parameter feeds WHERE `id` = ?. Because it is the same value bound at index 1,
        // SET `id` rewrites the key to itself and never moves the row to another id.
        statement.bindLong(23, entity.id)
      }
    }
  }

  /**
   * Inserts the whole list in one write transaction and returns one row id per entity, in the same
   * order as the input. A caller can therefore copy the ids assigned to entities that came in with
   * id 0 back by position.
   */
  public override suspend fun insertAll(players: List<PlayerEntity>): List<Long> {
    // performSuspending is called with isReadOnly false and inTransaction true, so the lambda runs
    // on a writing connection inside a transaction. If binding or inserting throws partway, the
    // rows already inserted by this call are rolled back with the rest.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPlayerEntity.insertAndReturnIdsList(_connection, players)
    }
  }

  /**
   * Updates each entity by id inside one write transaction, so an update that aborts rolls back
   * the whole batch. Only rows whose id already exists are changed.
   */
  public override suspend fun updateAll(players: List<PlayerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPlayerEntity.handleMultiple(_connection, players)
    // The explicit Unit makes the lambda's result match the declared Unit return type. Whatever
    // value handleMultiple produces is discarded, so callers cannot tell how many entities matched
    // a row.
    Unit
  }

  /**
   * Returns a Flow of the players whose clubId equals the argument, in no specified order. Rows
   * with a NULL clubId never match, because comparing NULL with = is never true in SQL.
   */
  public override fun observeByClub(clubId: Long): Flow<List<PlayerEntity>> {
    val _sql: String = "SELECT * FROM PlayerEntity WHERE clubId = ?"
    // createFlow runs the lambda when the Flow is collected and again after each write that
    // invalidates the PlayerEntity table, such as insertAll, updateAll, releaseExpiredContracts or
    // either delete, emitting a fresh list each time. The false argument keeps each run outside a
    // transaction.
    return createFlow(__db, false, arrayOf("PlayerEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when binding, a column lookup or the converter
      // throws. A failed run therefore never leaves a prepared statement open on the connection.
      try {
        var _argIndex: Int = 1
        // SQLite numbers its parameters from 1, so the single clubId goes to index 1.
        _stmt.bindLong(_argIndex, clubId)
        // Column positions are looked up by name once per run, before stepping, because SELECT *
        // returns whatever columns the table has, in table order. If a name used here is missing,
        // getColumnIndexOrThrow throws and the run fails rather than reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfBirthEpochDay: Int = getColumnIndexOrThrow(_stmt, "birthEpochDay")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCurrentAbility: Int = getColumnIndexOrThrow(_stmt, "currentAbility")
        val _columnIndexOfPotentialAbility: Int = getColumnIndexOrThrow(_stmt, "potentialAbility")
        val _columnIndexOfForm: Int = getColumnIndexOrThrow(_stmt, "form")
        val _columnIndexOfIsInjured: Int = getColumnIndexOrThrow(_stmt, "isInjured")
        val _columnIndexOfContractExpiryEpochDay: Int = getColumnIndexOrThrow(_stmt, "contractExpiryEpochDay")
        val _columnIndexOfWage: Int = getColumnIndexOrThrow(_stmt, "wage")
        val _columnIndexOfMorale: Int = getColumnIndexOrThrow(_stmt, "morale")
        val _columnIndexOfSeasonGoals: Int = getColumnIndexOrThrow(_stmt, "seasonGoals")
        val _columnIndexOfSeasonAssists: Int = getColumnIndexOrThrow(_stmt, "seasonAssists")
        val _columnIndexOfSeasonAppearances: Int = getColumnIndexOrThrow(_stmt, "seasonAppearances")
        val _columnIndexOfSeasonYellowCards: Int = getColumnIndexOrThrow(_stmt, "seasonYellowCards")
        val _columnIndexOfSeasonRedCards: Int = getColumnIndexOrThrow(_stmt, "seasonRedCards")
        val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
        val _columnIndexOfNationalityCode: Int = getColumnIndexOrThrow(_stmt, "nationalityCode")
        val _columnIndexOfIsStarPlayer: Int = getColumnIndexOrThrow(_stmt, "isStarPlayer")
        // The list starts empty, so a club with no players emits an empty list rather than null.
        val _result: MutableList<PlayerEntity> = mutableListOf()
        // step returns true while a row is available and false once the result set is exhausted,
        // so the loop builds exactly one entity per row.
        while (_stmt.step()) {
          val _item: PlayerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          // clubId is one of only two columns tested with isNull first. getLong on a NULL column
          // yields 0 in SQLite, so reading it directly would turn a player without a club into one
          // with club 0.
          val _tmpClubId: Long?
          if (_stmt.isNull(_columnIndexOfClubId)) {
            _tmpClubId = null
          } else {
            _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpBirthEpochDay: Long
          _tmpBirthEpochDay = _stmt.getLong(_columnIndexOfBirthEpochDay)
          val _tmpPosition: PositionDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPosition)
          // The stored text goes back through the same converter instance that the adapters used
          // to write it.
          _tmpPosition = __converters.stringToPosition(_tmp)
          val _tmpCurrentAbility: Int
          // toInt keeps only the low 32 bits of the stored Long. A stored 2147483648 would read
          // back as -2147483648. Values bound by the adapters here fit, because they came from Int
          // fields.
          _tmpCurrentAbility = _stmt.getLong(_columnIndexOfCurrentAbility).toInt()
          val _tmpPotentialAbility: Int?
          if (_stmt.isNull(_columnIndexOfPotentialAbility)) {
            _tmpPotentialAbility = null
          } else {
            _tmpPotentialAbility = _stmt.getLong(_columnIndexOfPotentialAbility).toInt()
          }
          val _tmpForm: Int
          _tmpForm = _stmt.getLong(_columnIndexOfForm).toInt()
          val _tmpIsInjured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInjured).toInt()
          // A stored 1 reads back as true and 0 as false. Any other non-zero value, such as 2,
          // also reads as true.
          _tmpIsInjured = _tmp_1 != 0
          val _tmpContractExpiryEpochDay: Long
          _tmpContractExpiryEpochDay = _stmt.getLong(_columnIndexOfContractExpiryEpochDay)
          val _tmpWage: Long
          _tmpWage = _stmt.getLong(_columnIndexOfWage)
          val _tmpMorale: Int
          _tmpMorale = _stmt.getLong(_columnIndexOfMorale).toInt()
          val _tmpSeasonGoals: Int
          _tmpSeasonGoals = _stmt.getLong(_columnIndexOfSeasonGoals).toInt()
          val _tmpSeasonAssists: Int
          _tmpSeasonAssists = _stmt.getLong(_columnIndexOfSeasonAssists).toInt()
          val _tmpSeasonAppearances: Int
          _tmpSeasonAppearances = _stmt.getLong(_columnIndexOfSeasonAppearances).toInt()
          val _tmpSeasonYellowCards: Int
          _tmpSeasonYellowCards = _stmt.getLong(_columnIndexOfSeasonYellowCards).toInt()
          val _tmpSeasonRedCards: Int
          _tmpSeasonRedCards = _stmt.getLong(_columnIndexOfSeasonRedCards).toInt()
          val _tmpAvgRating: Double
          // getDouble returns the stored floating-point value unchanged, so the rating round-trips
          // with its fraction.
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpNationalityCode: String
          _tmpNationalityCode = _stmt.getText(_columnIndexOfNationalityCode)
          val _tmpIsStarPlayer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStarPlayer).toInt()
          _tmpIsStarPlayer = _tmp_2 != 0
          // Arguments go by position in the PlayerEntity constructor order, and every reader in
          // this class passes the same 22 values in that same order. Reordering the constructor's
          // parameters requires changing each of these calls.
          _item = PlayerEntity(_tmpId,_tmpExternalKey,_tmpClubId,_tmpFirstName,_tmpLastName,_tmpBirthEpochDay,_tmpPosition,_tmpCurrentAbility,_tmpPotentialAbility,_tmpForm,_tmpIsInjured,_tmpContractExpiryEpochDay,_tmpWage,_tmpMorale,_tmpSeasonGoals,_tmpSeasonAssists,_tmpSeasonAppearances,_tmpSeasonYellowCards,_tmpSeasonRedCards,_tmpAvgRating,_tmpNationalityCode,_tmpIsStarPlayer)
          _result.add(_item)
        }
        // This list is the value the Flow emits for this run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches every player whose clubId is in the given list, once each, in no specified order. The
   * SQL is built on each call because the number of placeholders depends on the list size. For
   * clubIds [3, 7] it becomes SELECT * FROM PlayerEntity WHERE clubId IN (?,?).
   */
  public override suspend fun getByClubIds(clubIds: List<Long>): List<PlayerEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM PlayerEntity WHERE clubId IN (")
    val _inputSize: Int = clubIds.size
    // appendPlaceholders writes one ? per id, separated by commas. With an empty list it writes
    // nothing, giving IN (), which SQLite accepts and which matches no row, so the call returns an
    // empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // isReadOnly is true and inTransaction is false, so the single SELECT runs on a reading
    // connection without opening a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order starting at index 1, one per placeholder. A duplicate id
        // takes its own placeholder but does not duplicate any row in the result, since IN only
        // tests membership. Each id uses one SQLite host parameter, so the list length is bounded
        // by SQLite's limit on bound variables.
        for (_item: Long in clubIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // The columns are resolved by name once per call, before any row is read, just as in the
        // other readers.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfBirthEpochDay: Int = getColumnIndexOrThrow(_stmt, "birthEpochDay")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCurrentAbility: Int = getColumnIndexOrThrow(_stmt, "currentAbility")
        val _columnIndexOfPotentialAbility: Int = getColumnIndexOrThrow(_stmt, "potentialAbility")
        val _columnIndexOfForm: Int = getColumnIndexOrThrow(_stmt, "form")
        val _columnIndexOfIsInjured: Int = getColumnIndexOrThrow(_stmt, "isInjured")
        val _columnIndexOfContractExpiryEpochDay: Int = getColumnIndexOrThrow(_stmt, "contractExpiryEpochDay")
        val _columnIndexOfWage: Int = getColumnIndexOrThrow(_stmt, "wage")
        val _columnIndexOfMorale: Int = getColumnIndexOrThrow(_stmt, "morale")
        val _columnIndexOfSeasonGoals: Int = getColumnIndexOrThrow(_stmt, "seasonGoals")
        val _columnIndexOfSeasonAssists: Int = getColumnIndexOrThrow(_stmt, "seasonAssists")
        val _columnIndexOfSeasonAppearances: Int = getColumnIndexOrThrow(_stmt, "seasonAppearances")
        val _columnIndexOfSeasonYellowCards: Int = getColumnIndexOrThrow(_stmt, "seasonYellowCards")
        val _columnIndexOfSeasonRedCards: Int = getColumnIndexOrThrow(_stmt, "seasonRedCards")
        val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
        val _columnIndexOfNationalityCode: Int = getColumnIndexOrThrow(_stmt, "nationalityCode")
        val _columnIndexOfIsStarPlayer: Int = getColumnIndexOrThrow(_stmt, "isStarPlayer")
        val _result: MutableList<PlayerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PlayerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpClubId: Long?
          if (_stmt.isNull(_columnIndexOfClubId)) {
            _tmpClubId = null
          } else {
            _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpBirthEpochDay: Long
          _tmpBirthEpochDay = _stmt.getLong(_columnIndexOfBirthEpochDay)
          val _tmpPosition: PositionDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPosition)
          // The position text goes through the shared converter here too, so all readers agree on
          // how positions are decoded.
          _tmpPosition = __converters.stringToPosition(_tmp)
          val _tmpCurrentAbility: Int
          _tmpCurrentAbility = _stmt.getLong(_columnIndexOfCurrentAbility).toInt()
          val _tmpPotentialAbility: Int?
          if (_stmt.isNull(_columnIndexOfPotentialAbility)) {
            _tmpPotentialAbility = null
          } else {
            _tmpPotentialAbility = _stmt.getLong(_columnIndexOfPotentialAbility).toInt()
          }
          val _tmpForm: Int
          _tmpForm = _stmt.getLong(_columnIndexOfForm).toInt()
          val _tmpIsInjured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInjured).toInt()
          _tmpIsInjured = _tmp_1 != 0
          val _tmpContractExpiryEpochDay: Long
          _tmpContractExpiryEpochDay = _stmt.getLong(_columnIndexOfContractExpiryEpochDay)
          val _tmpWage: Long
          _tmpWage = _stmt.getLong(_columnIndexOfWage)
          val _tmpMorale: Int
          _tmpMorale = _stmt.getLong(_columnIndexOfMorale).toInt()
          val _tmpSeasonGoals: Int
          _tmpSeasonGoals = _stmt.getLong(_columnIndexOfSeasonGoals).toInt()
          val _tmpSeasonAssists: Int
          _tmpSeasonAssists = _stmt.getLong(_columnIndexOfSeasonAssists).toInt()
          val _tmpSeasonAppearances: Int
          _tmpSeasonAppearances = _stmt.getLong(_columnIndexOfSeasonAppearances).toInt()
          val _tmpSeasonYellowCards: Int
          _tmpSeasonYellowCards = _stmt.getLong(_columnIndexOfSeasonYellowCards).toInt()
          val _tmpSeasonRedCards: Int
          _tmpSeasonRedCards = _stmt.getLong(_columnIndexOfSeasonRedCards).toInt()
          val _tmpAvgRating: Double
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpNationalityCode: String
          _tmpNationalityCode = _stmt.getText(_columnIndexOfNationalityCode)
          val _tmpIsStarPlayer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStarPlayer).toInt()
          _tmpIsStarPlayer = _tmp_2 != 0
          _item_1 = PlayerEntity(_tmpId,_tmpExternalKey,_tmpClubId,_tmpFirstName,_tmpLastName,_tmpBirthEpochDay,_tmpPosition,_tmpCurrentAbility,_tmpPotentialAbility,_tmpForm,_tmpIsInjured,_tmpContractExpiryEpochDay,_tmpWage,_tmpMorale,_tmpSeasonGoals,_tmpSeasonAssists,_tmpSeasonAppearances,_tmpSeasonYellowCards,_tmpSeasonRedCards,_tmpAvgRating,_tmpNationalityCode,_tmpIsStarPlayer)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no player has this id.
   */
  public override suspend fun getById(playerId: Long): PlayerEntity? {
    // The id is compared exactly against the id column, and only one step is taken, so at most one
    // entity is built.
    val _sql: String = "SELECT * FROM PlayerEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playerId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfBirthEpochDay: Int = getColumnIndexOrThrow(_stmt, "birthEpochDay")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCurrentAbility: Int = getColumnIndexOrThrow(_stmt, "currentAbility")
        val _columnIndexOfPotentialAbility: Int = getColumnIndexOrThrow(_stmt, "potentialAbility")
        val _columnIndexOfForm: Int = getColumnIndexOrThrow(_stmt, "form")
        val _columnIndexOfIsInjured: Int = getColumnIndexOrThrow(_stmt, "isInjured")
        val _columnIndexOfContractExpiryEpochDay: Int = getColumnIndexOrThrow(_stmt, "contractExpiryEpochDay")
        val _columnIndexOfWage: Int = getColumnIndexOrThrow(_stmt, "wage")
        val _columnIndexOfMorale: Int = getColumnIndexOrThrow(_stmt, "morale")
        val _columnIndexOfSeasonGoals: Int = getColumnIndexOrThrow(_stmt, "seasonGoals")
        val _columnIndexOfSeasonAssists: Int = getColumnIndexOrThrow(_stmt, "seasonAssists")
        val _columnIndexOfSeasonAppearances: Int = getColumnIndexOrThrow(_stmt, "seasonAppearances")
        val _columnIndexOfSeasonYellowCards: Int = getColumnIndexOrThrow(_stmt, "seasonYellowCards")
        val _columnIndexOfSeasonRedCards: Int = getColumnIndexOrThrow(_stmt, "seasonRedCards")
        val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
        val _columnIndexOfNationalityCode: Int = getColumnIndexOrThrow(_stmt, "nationalityCode")
        val _columnIndexOfIsStarPlayer: Int = getColumnIndexOrThrow(_stmt, "isStarPlayer")
        val _result: PlayerEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpClubId: Long?
          if (_stmt.isNull(_columnIndexOfClubId)) {
            _tmpClubId = null
          } else {
            _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpBirthEpochDay: Long
          _tmpBirthEpochDay = _stmt.getLong(_columnIndexOfBirthEpochDay)
          val _tmpPosition: PositionDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPosition)
          _tmpPosition = __converters.stringToPosition(_tmp)
          val _tmpCurrentAbility: Int
          _tmpCurrentAbility = _stmt.getLong(_columnIndexOfCurrentAbility).toInt()
          val _tmpPotentialAbility: Int?
          if (_stmt.isNull(_columnIndexOfPotentialAbility)) {
            _tmpPotentialAbility = null
          } else {
            _tmpPotentialAbility = _stmt.getLong(_columnIndexOfPotentialAbility).toInt()
          }
          val _tmpForm: Int
          _tmpForm = _stmt.getLong(_columnIndexOfForm).toInt()
          val _tmpIsInjured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInjured).toInt()
          _tmpIsInjured = _tmp_1 != 0
          val _tmpContractExpiryEpochDay: Long
          _tmpContractExpiryEpochDay = _stmt.getLong(_columnIndexOfContractExpiryEpochDay)
          val _tmpWage: Long
          _tmpWage = _stmt.getLong(_columnIndexOfWage)
          val _tmpMorale: Int
          _tmpMorale = _stmt.getLong(_columnIndexOfMorale).toInt()
          val _tmpSeasonGoals: Int
          _tmpSeasonGoals = _stmt.getLong(_columnIndexOfSeasonGoals).toInt()
          val _tmpSeasonAssists: Int
          _tmpSeasonAssists = _stmt.getLong(_columnIndexOfSeasonAssists).toInt()
          val _tmpSeasonAppearances: Int
          _tmpSeasonAppearances = _stmt.getLong(_columnIndexOfSeasonAppearances).toInt()
          val _tmpSeasonYellowCards: Int
          _tmpSeasonYellowCards = _stmt.getLong(_columnIndexOfSeasonYellowCards).toInt()
          val _tmpSeasonRedCards: Int
          _tmpSeasonRedCards = _stmt.getLong(_columnIndexOfSeasonRedCards).toInt()
          val _tmpAvgRating: Double
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpNationalityCode: String
          _tmpNationalityCode = _stmt.getText(_columnIndexOfNationalityCode)
          val _tmpIsStarPlayer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStarPlayer).toInt()
          _tmpIsStarPlayer = _tmp_2 != 0
          _result = PlayerEntity(_tmpId,_tmpExternalKey,_tmpClubId,_tmpFirstName,_tmpLastName,_tmpBirthEpochDay,_tmpPosition,_tmpCurrentAbility,_tmpPotentialAbility,_tmpForm,_tmpIsInjured,_tmpContractExpiryEpochDay,_tmpWage,_tmpMorale,_tmpSeasonGoals,_tmpSeasonAssists,_tmpSeasonAppearances,_tmpSeasonYellowCards,_tmpSeasonRedCards,_tmpAvgRating,_tmpNationalityCode,_tmpIsStarPlayer)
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
   * Lists players who still have a club and whose contract expiry day is on or before the given
   * day. With currentEpochDay 100, expiries of 99 and 100 match while 101 does not. Players
   * already without a club are excluded, so one released earlier is not reported again.
   */
  public override suspend fun getExpiredContracts(currentEpochDay: Long): List<PlayerEntity> {
    // The WHERE clause tests the same two conditions as releaseExpiredContracts. For the same day,
    // with no write in between, this returns exactly the players that call would release.
    val _sql: String = "SELECT * FROM PlayerEntity WHERE clubId IS NOT NULL AND contractExpiryEpochDay <= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, currentEpochDay)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfBirthEpochDay: Int = getColumnIndexOrThrow(_stmt, "birthEpochDay")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCurrentAbility: Int = getColumnIndexOrThrow(_stmt, "currentAbility")
        val _columnIndexOfPotentialAbility: Int = getColumnIndexOrThrow(_stmt, "potentialAbility")
        val _columnIndexOfForm: Int = getColumnIndexOrThrow(_stmt, "form")
        val _columnIndexOfIsInjured: Int = getColumnIndexOrThrow(_stmt, "isInjured")
        val _columnIndexOfContractExpiryEpochDay: Int = getColumnIndexOrThrow(_stmt, "contractExpiryEpochDay")
        val _columnIndexOfWage: Int = getColumnIndexOrThrow(_stmt, "wage")
        val _columnIndexOfMorale: Int = getColumnIndexOrThrow(_stmt, "morale")
        val _columnIndexOfSeasonGoals: Int = getColumnIndexOrThrow(_stmt, "seasonGoals")
        val _columnIndexOfSeasonAssists: Int = getColumnIndexOrThrow(_stmt, "seasonAssists")
        val _columnIndexOfSeasonAppearances: Int = getColumnIndexOrThrow(_stmt, "seasonAppearances")
        val _columnIndexOfSeasonYellowCards: Int = getColumnIndexOrThrow(_stmt, "seasonYellowCards")
        val _columnIndexOfSeasonRedCards: Int = getColumnIndexOrThrow(_stmt, "seasonRedCards")
        val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
        val _columnIndexOfNationalityCode: Int = getColumnIndexOrThrow(_stmt, "nationalityCode")
        val _columnIndexOfIsStarPlayer: Int = getColumnIndexOrThrow(_stmt, "isStarPlayer")
        val _result: MutableList<PlayerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlayerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpClubId: Long?
          if (_stmt.isNull(_columnIndexOfClubId)) {
            _tmpClubId = null
          } else {
            _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpBirthEpochDay: Long
          _tmpBirthEpochDay = _stmt.getLong(_columnIndexOfBirthEpochDay)
          val _tmpPosition: PositionDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPosition)
          _tmpPosition = __converters.stringToPosition(_tmp)
          val _tmpCurrentAbility: Int
          _tmpCurrentAbility = _stmt.getLong(_columnIndexOfCurrentAbility).toInt()
          val _tmpPotentialAbility: Int?
          if (_stmt.isNull(_columnIndexOfPotentialAbility)) {
            _tmpPotentialAbility = null
          } else {
            _tmpPotentialAbility = _stmt.getLong(_columnIndexOfPotentialAbility).toInt()
          }
          val _tmpForm: Int
          _tmpForm = _stmt.getLong(_columnIndexOfForm).toInt()
          val _tmpIsInjured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInjured).toInt()
          _tmpIsInjured = _tmp_1 != 0
          val _tmpContractExpiryEpochDay: Long
          _tmpContractExpiryEpochDay = _stmt.getLong(_columnIndexOfContractExpiryEpochDay)
          val _tmpWage: Long
          _tmpWage = _stmt.getLong(_columnIndexOfWage)
          val _tmpMorale: Int
          _tmpMorale = _stmt.getLong(_columnIndexOfMorale).toInt()
          val _tmpSeasonGoals: Int
          _tmpSeasonGoals = _stmt.getLong(_columnIndexOfSeasonGoals).toInt()
          val _tmpSeasonAssists: Int
          _tmpSeasonAssists = _stmt.getLong(_columnIndexOfSeasonAssists).toInt()
          val _tmpSeasonAppearances: Int
          _tmpSeasonAppearances = _stmt.getLong(_columnIndexOfSeasonAppearances).toInt()
          val _tmpSeasonYellowCards: Int
          _tmpSeasonYellowCards = _stmt.getLong(_columnIndexOfSeasonYellowCards).toInt()
          val _tmpSeasonRedCards: Int
          _tmpSeasonRedCards = _stmt.getLong(_columnIndexOfSeasonRedCards).toInt()
          val _tmpAvgRating: Double
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpNationalityCode: String
          _tmpNationalityCode = _stmt.getText(_columnIndexOfNationalityCode)
          val _tmpIsStarPlayer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStarPlayer).toInt()
          _tmpIsStarPlayer = _tmp_2 != 0
          _item = PlayerEntity(_tmpId,_tmpExternalKey,_tmpClubId,_tmpFirstName,_tmpLastName,_tmpBirthEpochDay,_tmpPosition,_tmpCurrentAbility,_tmpPotentialAbility,_tmpForm,_tmpIsInjured,_tmpContractExpiryEpochDay,_tmpWage,_tmpMorale,_tmpSeasonGoals,_tmpSeasonAssists,_tmpSeasonAppearances,_tmpSeasonYellowCards,_tmpSeasonRedCards,_tmpAvgRating,_tmpNationalityCode,_tmpIsStarPlayer)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches externalKey by exact SQL comparison. Because only a single step is taken, if several
   * rows held the same key only the first row SQLite returns would come back.
   */
  public override suspend fun getByExternalKey(externalKey: String): PlayerEntity? {
    val _sql: String = "SELECT * FROM PlayerEntity WHERE externalKey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding the key as a parameter, rather than placing it in the SQL text, means quotes or
        // other special characters in it are matched literally.
        _stmt.bindText(_argIndex, externalKey)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfBirthEpochDay: Int = getColumnIndexOrThrow(_stmt, "birthEpochDay")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCurrentAbility: Int = getColumnIndexOrThrow(_stmt, "currentAbility")
        val _columnIndexOfPotentialAbility: Int = getColumnIndexOrThrow(_stmt, "potentialAbility")
        val _columnIndexOfForm: Int = getColumnIndexOrThrow(_stmt, "form")
        val _columnIndexOfIsInjured: Int = getColumnIndexOrThrow(_stmt, "isInjured")
        val _columnIndexOfContractExpiryEpochDay: Int = getColumnIndexOrThrow(_stmt, "contractExpiryEpochDay")
        val _columnIndexOfWage: Int = getColumnIndexOrThrow(_stmt, "wage")
        val _columnIndexOfMorale: Int = getColumnIndexOrThrow(_stmt, "morale")
        val _columnIndexOfSeasonGoals: Int = getColumnIndexOrThrow(_stmt, "seasonGoals")
        val _columnIndexOfSeasonAssists: Int = getColumnIndexOrThrow(_stmt, "seasonAssists")
        val _columnIndexOfSeasonAppearances: Int = getColumnIndexOrThrow(_stmt, "seasonAppearances")
        val _columnIndexOfSeasonYellowCards: Int = getColumnIndexOrThrow(_stmt, "seasonYellowCards")
        val _columnIndexOfSeasonRedCards: Int = getColumnIndexOrThrow(_stmt, "seasonRedCards")
        val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
        val _columnIndexOfNationalityCode: Int = getColumnIndexOrThrow(_stmt, "nationalityCode")
        val _columnIndexOfIsStarPlayer: Int = getColumnIndexOrThrow(_stmt, "isStarPlayer")
        val _result: PlayerEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpClubId: Long?
          if (_stmt.isNull(_columnIndexOfClubId)) {
            _tmpClubId = null
          } else {
            _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpBirthEpochDay: Long
          _tmpBirthEpochDay = _stmt.getLong(_columnIndexOfBirthEpochDay)
          val _tmpPosition: PositionDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPosition)
          _tmpPosition = __converters.stringToPosition(_tmp)
          val _tmpCurrentAbility: Int
          _tmpCurrentAbility = _stmt.getLong(_columnIndexOfCurrentAbility).toInt()
          val _tmpPotentialAbility: Int?
          if (_stmt.isNull(_columnIndexOfPotentialAbility)) {
            _tmpPotentialAbility = null
          } else {
            _tmpPotentialAbility = _stmt.getLong(_columnIndexOfPotentialAbility).toInt()
          }
          val _tmpForm: Int
          _tmpForm = _stmt.getLong(_columnIndexOfForm).toInt()
          val _tmpIsInjured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInjured).toInt()
          _tmpIsInjured = _tmp_1 != 0
          val _tmpContractExpiryEpochDay: Long
          _tmpContractExpiryEpochDay = _stmt.getLong(_columnIndexOfContractExpiryEpochDay)
          val _tmpWage: Long
          _tmpWage = _stmt.getLong(_columnIndexOfWage)
          val _tmpMorale: Int
          _tmpMorale = _stmt.getLong(_columnIndexOfMorale).toInt()
          val _tmpSeasonGoals: Int
          _tmpSeasonGoals = _stmt.getLong(_columnIndexOfSeasonGoals).toInt()
          val _tmpSeasonAssists: Int
          _tmpSeasonAssists = _stmt.getLong(_columnIndexOfSeasonAssists).toInt()
          val _tmpSeasonAppearances: Int
          _tmpSeasonAppearances = _stmt.getLong(_columnIndexOfSeasonAppearances).toInt()
          val _tmpSeasonYellowCards: Int
          _tmpSeasonYellowCards = _stmt.getLong(_columnIndexOfSeasonYellowCards).toInt()
          val _tmpSeasonRedCards: Int
          _tmpSeasonRedCards = _stmt.getLong(_columnIndexOfSeasonRedCards).toInt()
          val _tmpAvgRating: Double
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpNationalityCode: String
          _tmpNationalityCode = _stmt.getText(_columnIndexOfNationalityCode)
          val _tmpIsStarPlayer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStarPlayer).toInt()
          _tmpIsStarPlayer = _tmp_2 != 0
          _result = PlayerEntity(_tmpId,_tmpExternalKey,_tmpClubId,_tmpFirstName,_tmpLastName,_tmpBirthEpochDay,_tmpPosition,_tmpCurrentAbility,_tmpPotentialAbility,_tmpForm,_tmpIsInjured,_tmpContractExpiryEpochDay,_tmpWage,_tmpMorale,_tmpSeasonGoals,_tmpSeasonAssists,_tmpSeasonAppearances,_tmpSeasonYellowCards,_tmpSeasonRedCards,_tmpAvgRating,_tmpNationalityCode,_tmpIsStarPlayer)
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
   * Works like getByClubIds but as a Flow, with the rows sorted by currentAbility from highest to
   * lowest. Ties come out in no specified order, and an empty clubIds list emits empty lists.
   */
  public override fun observeAllByClubIds(clubIds: List<Long>): Flow<List<PlayerEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM PlayerEntity WHERE clubId IN (")
    val _inputSize: Int = clubIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // With abilities 80, 65 and 72, the emitted list comes out as 80, 72, 65.
    _stringBuilder.append(") ORDER BY currentAbility DESC")
    val _sql: String = _stringBuilder.toString()
    // The SQL text is built once, when this method is called, and reused each time the Flow
    // re-runs after the PlayerEntity table changes.
    return createFlow(__db, false, arrayOf("PlayerEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding happens inside the lambda, so each re-run binds the ids again to a freshly
        // prepared statement.
        for (_item: Long in clubIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfBirthEpochDay: Int = getColumnIndexOrThrow(_stmt, "birthEpochDay")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCurrentAbility: Int = getColumnIndexOrThrow(_stmt, "currentAbility")
        val _columnIndexOfPotentialAbility: Int = getColumnIndexOrThrow(_stmt, "potentialAbility")
        val _columnIndexOfForm: Int = getColumnIndexOrThrow(_stmt, "form")
        val _columnIndexOfIsInjured: Int = getColumnIndexOrThrow(_stmt, "isInjured")
        val _columnIndexOfContractExpiryEpochDay: Int = getColumnIndexOrThrow(_stmt, "contractExpiryEpochDay")
        val _columnIndexOfWage: Int = getColumnIndexOrThrow(_stmt, "wage")
        val _columnIndexOfMorale: Int = getColumnIndexOrThrow(_stmt, "morale")
        val _columnIndexOfSeasonGoals: Int = getColumnIndexOrThrow(_stmt, "seasonGoals")
        val _columnIndexOfSeasonAssists: Int = getColumnIndexOrThrow(_stmt, "seasonAssists")
        val _columnIndexOfSeasonAppearances: Int = getColumnIndexOrThrow(_stmt, "seasonAppearances")
        val _columnIndexOfSeasonYellowCards: Int = getColumnIndexOrThrow(_stmt, "seasonYellowCards")
        val _columnIndexOfSeasonRedCards: Int = getColumnIndexOrThrow(_stmt, "seasonRedCards")
        val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
        val _columnIndexOfNationalityCode: Int = getColumnIndexOrThrow(_stmt, "nationalityCode")
        val _columnIndexOfIsStarPlayer: Int = getColumnIndexOrThrow(_stmt, "isStarPlayer")
        val _result: MutableList<PlayerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PlayerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpClubId: Long?
          if (_stmt.isNull(_columnIndexOfClubId)) {
            _tmpClubId = null
          } else {
            _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpBirthEpochDay: Long
          _tmpBirthEpochDay = _stmt.getLong(_columnIndexOfBirthEpochDay)
          val _tmpPosition: PositionDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPosition)
          _tmpPosition = __converters.stringToPosition(_tmp)
          val _tmpCurrentAbility: Int
          _tmpCurrentAbility = _stmt.getLong(_columnIndexOfCurrentAbility).toInt()
          val _tmpPotentialAbility: Int?
          if (_stmt.isNull(_columnIndexOfPotentialAbility)) {
            _tmpPotentialAbility = null
          } else {
            _tmpPotentialAbility = _stmt.getLong(_columnIndexOfPotentialAbility).toInt()
          }
          val _tmpForm: Int
          _tmpForm = _stmt.getLong(_columnIndexOfForm).toInt()
          val _tmpIsInjured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInjured).toInt()
          _tmpIsInjured = _tmp_1 != 0
          val _tmpContractExpiryEpochDay: Long
          _tmpContractExpiryEpochDay = _stmt.getLong(_columnIndexOfContractExpiryEpochDay)
          val _tmpWage: Long
          _tmpWage = _stmt.getLong(_columnIndexOfWage)
          val _tmpMorale: Int
          _tmpMorale = _stmt.getLong(_columnIndexOfMorale).toInt()
          val _tmpSeasonGoals: Int
          _tmpSeasonGoals = _stmt.getLong(_columnIndexOfSeasonGoals).toInt()
          val _tmpSeasonAssists: Int
          _tmpSeasonAssists = _stmt.getLong(_columnIndexOfSeasonAssists).toInt()
          val _tmpSeasonAppearances: Int
          _tmpSeasonAppearances = _stmt.getLong(_columnIndexOfSeasonAppearances).toInt()
          val _tmpSeasonYellowCards: Int
          _tmpSeasonYellowCards = _stmt.getLong(_columnIndexOfSeasonYellowCards).toInt()
          val _tmpSeasonRedCards: Int
          _tmpSeasonRedCards = _stmt.getLong(_columnIndexOfSeasonRedCards).toInt()
          val _tmpAvgRating: Double
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpNationalityCode: String
          _tmpNationalityCode = _stmt.getText(_columnIndexOfNationalityCode)
          val _tmpIsStarPlayer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStarPlayer).toInt()
          _tmpIsStarPlayer = _tmp_2 != 0
          _item_1 = PlayerEntity(_tmpId,_tmpExternalKey,_tmpClubId,_tmpFirstName,_tmpLastName,_tmpBirthEpochDay,_tmpPosition,_tmpCurrentAbility,_tmpPotentialAbility,_tmpForm,_tmpIsInjured,_tmpContractExpiryEpochDay,_tmpWage,_tmpMorale,_tmpSeasonGoals,_tmpSeasonAssists,_tmpSeasonAppearances,_tmpSeasonYellowCards,_tmpSeasonRedCards,_tmpAvgRating,_tmpNationalityCode,_tmpIsStarPlayer)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the whole table, in no specified order, into one in-memory list. An empty table gives an
   * empty list.
   */
  public override suspend fun getAll(): List<PlayerEntity> {
    val _sql: String = "SELECT * FROM PlayerEntity"
    // Like the other suspending reads, this runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // With no parameters to bind, the column lookup follows prepare directly.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfExternalKey: Int = getColumnIndexOrThrow(_stmt, "externalKey")
        val _columnIndexOfClubId: Int = getColumnIndexOrThrow(_stmt, "clubId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfBirthEpochDay: Int = getColumnIndexOrThrow(_stmt, "birthEpochDay")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfCurrentAbility: Int = getColumnIndexOrThrow(_stmt, "currentAbility")
        val _columnIndexOfPotentialAbility: Int = getColumnIndexOrThrow(_stmt, "potentialAbility")
        val _columnIndexOfForm: Int = getColumnIndexOrThrow(_stmt, "form")
        val _columnIndexOfIsInjured: Int = getColumnIndexOrThrow(_stmt, "isInjured")
        val _columnIndexOfContractExpiryEpochDay: Int = getColumnIndexOrThrow(_stmt, "contractExpiryEpochDay")
        val _columnIndexOfWage: Int = getColumnIndexOrThrow(_stmt, "wage")
        val _columnIndexOfMorale: Int = getColumnIndexOrThrow(_stmt, "morale")
        val _columnIndexOfSeasonGoals: Int = getColumnIndexOrThrow(_stmt, "seasonGoals")
        val _columnIndexOfSeasonAssists: Int = getColumnIndexOrThrow(_stmt, "seasonAssists")
        val _columnIndexOfSeasonAppearances: Int = getColumnIndexOrThrow(_stmt, "seasonAppearances")
        val _columnIndexOfSeasonYellowCards: Int = getColumnIndexOrThrow(_stmt, "seasonYellowCards")
        val _columnIndexOfSeasonRedCards: Int = getColumnIndexOrThrow(_stmt, "seasonRedCards")
        val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
        val _columnIndexOfNationalityCode: Int = getColumnIndexOrThrow(_stmt, "nationalityCode")
        val _columnIndexOfIsStarPlayer: Int = getColumnIndexOrThrow(_stmt, "isStarPlayer")
        val _result: MutableList<PlayerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlayerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpExternalKey: String
          _tmpExternalKey = _stmt.getText(_columnIndexOfExternalKey)
          val _tmpClubId: Long?
          if (_stmt.isNull(_columnIndexOfClubId)) {
            _tmpClubId = null
          } else {
            _tmpClubId = _stmt.getLong(_columnIndexOfClubId)
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpBirthEpochDay: Long
          _tmpBirthEpochDay = _stmt.getLong(_columnIndexOfBirthEpochDay)
          val _tmpPosition: PositionDb
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfPosition)
          _tmpPosition = __converters.stringToPosition(_tmp)
          val _tmpCurrentAbility: Int
          _tmpCurrentAbility = _stmt.getLong(_columnIndexOfCurrentAbility).toInt()
          val _tmpPotentialAbility: Int?
          if (_stmt.isNull(_columnIndexOfPotentialAbility)) {
            _tmpPotentialAbility = null
          } else {
            _tmpPotentialAbility = _stmt.getLong(_columnIndexOfPotentialAbility).toInt()
          }
          val _tmpForm: Int
          _tmpForm = _stmt.getLong(_columnIndexOfForm).toInt()
          val _tmpIsInjured: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInjured).toInt()
          _tmpIsInjured = _tmp_1 != 0
          val _tmpContractExpiryEpochDay: Long
          _tmpContractExpiryEpochDay = _stmt.getLong(_columnIndexOfContractExpiryEpochDay)
          val _tmpWage: Long
          _tmpWage = _stmt.getLong(_columnIndexOfWage)
          val _tmpMorale: Int
          _tmpMorale = _stmt.getLong(_columnIndexOfMorale).toInt()
          val _tmpSeasonGoals: Int
          _tmpSeasonGoals = _stmt.getLong(_columnIndexOfSeasonGoals).toInt()
          val _tmpSeasonAssists: Int
          _tmpSeasonAssists = _stmt.getLong(_columnIndexOfSeasonAssists).toInt()
          val _tmpSeasonAppearances: Int
          _tmpSeasonAppearances = _stmt.getLong(_columnIndexOfSeasonAppearances).toInt()
          val _tmpSeasonYellowCards: Int
          _tmpSeasonYellowCards = _stmt.getLong(_columnIndexOfSeasonYellowCards).toInt()
          val _tmpSeasonRedCards: Int
          _tmpSeasonRedCards = _stmt.getLong(_columnIndexOfSeasonRedCards).toInt()
          val _tmpAvgRating: Double
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpNationalityCode: String
          _tmpNationalityCode = _stmt.getText(_columnIndexOfNationalityCode)
          val _tmpIsStarPlayer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStarPlayer).toInt()
          _tmpIsStarPlayer = _tmp_2 != 0
          _item = PlayerEntity(_tmpId,_tmpExternalKey,_tmpClubId,_tmpFirstName,_tmpLastName,_tmpBirthEpochDay,_tmpPosition,_tmpCurrentAbility,_tmpPotentialAbility,_tmpForm,_tmpIsInjured,_tmpContractExpiryEpochDay,_tmpWage,_tmpMorale,_tmpSeasonGoals,_tmpSeasonAssists,_tmpSeasonAppearances,_tmpSeasonYellowCards,_tmpSeasonRedCards,_tmpAvgRating,_tmpNationalityCode,_tmpIsStarPlayer)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears clubId for each player whose expiry day is on or before currentEpochDay and who still
   * has a club, inside one write transaction. The expiry day, wage and all other fields are left
   * as they were. The Flows re-run afterwards, so clubs lose these players from their observed
   * lists.
   */
  public override suspend fun releaseExpiredContracts(currentEpochDay: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE PlayerEntity SET clubId = NULL WHERE contractExpiryEpochDay <= ? AND clubId IS NOT NULL"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The day is the only parameter and goes to index 1, compared with <= so that a contract
      // expiring on that very day is released.
      _stmt.bindLong(_argIndex, currentEpochDay)
      // One step executes the UPDATE. It yields no rows, and the number of players changed is not
      // returned.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row holding this externalKey, not just one. A key with no row deletes nothing
   * and does not fail.
   */
  public override suspend fun deleteByExternalKey(externalKey: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM PlayerEntity WHERE externalKey = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, externalKey)
      // step executes the DELETE once. Its boolean result is not needed because a DELETE produces
      // no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the player with this id inside a write transaction. An unknown id leaves the table
   * unchanged.
   */
  public override suspend fun deleteById(playerId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM PlayerEntity WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playerId)
      // As with the other writes, the statement is stepped once and closed in the finally block
      // whether or not the delete succeeds.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters reports which converter classes this DAO expects the database to supply.
   * The list is empty, and the Converters used here come from the field created in this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
