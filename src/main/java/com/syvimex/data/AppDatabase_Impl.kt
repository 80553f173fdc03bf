/*
 * Defines the Room database for the game's data: eleven tables covering countries, leagues, clubs,
 * managers, players, player attributes, fixtures, match events, news, the game state and season
 * statistics. When Room opens the file it calls createOpenDelegate. The returned delegate creates
 * every table on a fresh database, drops them on a destructive reset, and checks that each live
 * table matches the expected column and index layout. The invalidation tracker and clearAllTables
 * both use the same eleven table names. Each DAO is built lazily over this database instance and
 * handed out through the matching accessor at the end of the class.
 */
package com.syvimex.data

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.syvimex.data.dao.ClubDao
import com.syvimex.data.dao.ClubDao_Impl
import com.syvimex.data.dao.CountryDao
import com.syvimex.data.dao.CountryDao_Impl
import com.syvimex.data.dao.FixtureDao
import com.syvimex.data.dao.FixtureDao_Impl
import com.syvimex.data.dao.GameStateDao
import com.syvimex.data.dao.GameStateDao_Impl
import com.syvimex.data.dao.LeagueDao
import com.syvimex.data.dao.LeagueDao_Impl
import com.syvimex.data.dao.ManagerDao
import com.syvimex.data.dao.ManagerDao_Impl
import com.syvimex.data.dao.MatchEventDao
import com.syvimex.data.dao.MatchEventDao_Impl
import com.syvimex.data.dao.NewsDao
import com.syvimex.data.dao.NewsDao_Impl
import com.syvimex.data.dao.PlayerAttributesDao
import com.syvimex.data.dao.PlayerAttributesDao_Impl
import com.syvimex.data.dao.PlayerDao
import com.syvimex.data.dao.PlayerDao_Impl
import com.syvimex.data.dao.SeasonStatsDao
import com.syvimex.data.dao.SeasonStatsDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"])
/**
 * Concrete database behind the abstract AppDatabase. All DAOs share this instance, so they share
 * its connections, transactions and invalidation tracker.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field uses Kotlin's default lazy mode, which is synchronized. The first accessor call
   * builds the DAO over this database, and every later call, from any thread, gets that same
   * instance. Nothing is built for a DAO that is never asked for.
   */
  private val _countryDao: Lazy<CountryDao> = lazy {
    CountryDao_Impl(this)
  }

  private val _leagueDao: Lazy<LeagueDao> = lazy {
    LeagueDao_Impl(this)
  }

  private val _clubDao: Lazy<ClubDao> = lazy {
    ClubDao_Impl(this)
  }

  private val _managerDao: Lazy<ManagerDao> = lazy {
    ManagerDao_Impl(this)
  }

  /**
   * The player DAO is kept separate from the attributes DAO below because PlayerEntity and
   * PlayerAttributesEntity are separate tables joined only by the player id value.
   */
  private val _playerDao: Lazy<PlayerDao> = lazy {
    PlayerDao_Impl(this)
  }

  private val _playerAttributesDao: Lazy<PlayerAttributesDao> = lazy {
    PlayerAttributesDao_Impl(this)
  }

  private val _fixtureDao: Lazy<FixtureDao> = lazy {
    FixtureDao_Impl(this)
  }

  private val _matchEventDao: Lazy<MatchEventDao> = lazy {
    MatchEventDao_Impl(this)
  }

  private val _newsDao: Lazy<NewsDao> = lazy {
    NewsDao_Impl(this)
  }

  private val _gameStateDao: Lazy<GameStateDao> = lazy {
    GameStateDao_Impl(this)
  }

  private val _seasonStatsDao: Lazy<SeasonStatsDao> = lazy {
    SeasonStatsDao_Impl(this)
  }

  /**
   * Room calls this once while opening the database file. The delegate it returns decides whether
   * to create, validate or reset the tables, based on the stored schema version and identity
   * string.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 6. The second string is the same value that
    // createAllTables writes into room_master_table. On later opens that stored value is compared
    // again, so changing the table layout without changing both leaves them out of step.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "9589a216e2c5ee648436e0b0833841ed", "a7228c64db17f6552b35783bb3829886") {
      // Runs only when the database file has no tables yet. Every statement uses IF NOT EXISTS, so
      // a repeated run leaves existing tables and their rows alone instead of failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Like most tables here, the id uses AUTOINCREMENT, so SQLite never reuses an id freed by
        // a delete. A new row always gets a value above the largest ever issued for the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `fictionalCode` TEXT NOT NULL)")
        // Kotlin Boolean fields such as doubleRoundRobin are stored as INTEGER, 0 or 1, because
        // SQLite has no boolean type. The points columns are plain integers with no range check at
        // this level.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LeagueEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `tier` INTEGER NOT NULL, `doubleRoundRobin` INTEGER NOT NULL, `pointsForWin` INTEGER NOT NULL, `pointsForDraw` INTEGER NOT NULL)")
        // leagueId is the only nullable column in the club row, so a club can exist with no
        // league. Colours, stadium data, money values and positions are all NOT NULL, so an insert
        // missing any of them fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ClubEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalKey` TEXT NOT NULL, `leagueId` INTEGER, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `primaryColorHex` TEXT NOT NULL, `secondaryColorHex` TEXT NOT NULL, `stadiumName` TEXT NOT NULL, `stadiumCapacity` INTEGER NOT NULL, `reputation` INTEGER NOT NULL, `isUserControlled` INTEGER NOT NULL, `formation` TEXT NOT NULL, `balance` INTEGER NOT NULL, `boardWarnings` INTEGER NOT NULL, `fanSatisfaction` INTEGER NOT NULL, `seasonBudget` INTEGER NOT NULL, `leaguePosition` INTEGER NOT NULL, `cupPosition` INTEGER NOT NULL)")
        // Unique index: a second club with an externalKey already present violates the constraint.
        // What happens then depends on the conflict strategy of the DAO method doing the insert.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClubEntity_externalKey` ON `ClubEntity` (`externalKey`)")
        // clubId is nullable, so a manager row can exist with no club. isUser is a 0/1 integer
        // flag.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ManagerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clubId` INTEGER, `name` TEXT NOT NULL, `isUser` INTEGER NOT NULL)")
        // Dates are stored as whole epoch-day integers, not timestamps. For example, birthEpochDay
        // 0 is 1970-01-01 and 365 is 1971-01-01. potentialAbility and clubId are the only nullable
        // columns. avgRating is REAL, while the season counters are integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalKey` TEXT NOT NULL, `clubId` INTEGER, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthEpochDay` INTEGER NOT NULL, `position` TEXT NOT NULL, `currentAbility` INTEGER NOT NULL, `potentialAbility` INTEGER, `form` INTEGER NOT NULL, `isInjured` INTEGER NOT NULL, `contractExpiryEpochDay` INTEGER NOT NULL, `wage` INTEGER NOT NULL, `morale` INTEGER NOT NULL, `seasonGoals` INTEGER NOT NULL, `seasonAssists` INTEGER NOT NULL, `seasonAppearances` INTEGER NOT NULL, `seasonYellowCards` INTEGER NOT NULL, `seasonRedCards` INTEGER NOT NULL, `avgRating` REAL NOT NULL, `nationalityCode` TEXT NOT NULL, `isStarPlayer` INTEGER NOT NULL)")
        // Non-unique index, so many players may share a clubId. Queries filtering by clubId can
        // use it instead of scanning every player. Rows with a null clubId are also indexed.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayerEntity_clubId` ON `PlayerEntity` (`clubId`)")
        // Same rule as clubs: externalKey must be unique across all players, and a duplicate
        // insert hits the unique constraint.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PlayerEntity_externalKey` ON `PlayerEntity` (`externalKey`)")
        // There is no AUTOINCREMENT here. playerId is the whole primary key, so the caller must
        // supply it, and a table can hold at most one attribute row per player id. extraJson is
        // the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayerAttributesEntity` (`playerId` INTEGER NOT NULL, `pace` INTEGER NOT NULL, `finishing` INTEGER NOT NULL, `passing` INTEGER NOT NULL, `tackling` INTEGER NOT NULL, `goalkeeping` INTEGER NOT NULL, `stamina` INTEGER NOT NULL, `extraJson` TEXT, PRIMARY KEY(`playerId`))")
        // homeGoals and awayGoals are nullable, so a fixture can be stored before it has a score.
        // status is free TEXT with no check constraint.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FixtureEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `leagueId` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `matchweek` INTEGER NOT NULL, `homeClubId` INTEGER NOT NULL, `awayClubId` INTEGER NOT NULL, `status` TEXT NOT NULL, `homeGoals` INTEGER, `awayGoals` INTEGER)")
        // This is a composite index in the order leagueId, seasonNumber, matchweek. A filter on
        // leagueId alone, or on leagueId and seasonNumber, or on all three can use it. A filter on
        // seasonNumber or matchweek without leagueId cannot, because the left-most column is
        // missing.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_FixtureEntity_leagueId_seasonNumber_matchweek` ON `FixtureEntity` (`leagueId`, `seasonNumber`, `matchweek`)")
        // teamId and playerId are nullable, so an event need not name a team or a player. The
        // fixtureId index lets all events of one fixture be found without a full scan.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MatchEventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fixtureId` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `teamId` INTEGER, `playerId` INTEGER, `text` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MatchEventEntity_fixtureId` ON `MatchEventEntity` (`fixtureId`)")
        // There is no index besides the primary key, so any lookup by season or matchweek scans
        // the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `season` INTEGER NOT NULL, `matchweek` INTEGER NOT NULL, `headline` TEXT NOT NULL)")
        // The id is supplied by the caller rather than generated. Writing the same id again
        // targets the same row, which is how a single game-state row can be kept. The cup flag and
        // round are stored as integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GameStateEntity` (`id` INTEGER NOT NULL, `currentSeason` INTEGER NOT NULL, `currentMatchweek` INTEGER NOT NULL, `userClubId` INTEGER NOT NULL, `lastPlayedAtEpochMillis` INTEGER NOT NULL, `cupActive` INTEGER NOT NULL, `cupRound` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // topScorerName, topScorerGoals and jsonData are nullable, so a season row can be saved
        // without a top scorer or extra data. The other values are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SeasonStatsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `season` INTEGER NOT NULL, `clubId` INTEGER NOT NULL, `leaguePosition` INTEGER NOT NULL, `cupPosition` INTEGER NOT NULL, `goalsFor` INTEGER NOT NULL, `goalsAgainst` INTEGER NOT NULL, `topScorerName` TEXT, `topScorerGoals` INTEGER, `jsonData` TEXT)")
        // This is Room's own bookkeeping table. It is not one of the entity tables and is never
        // dropped or cleared by the methods below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the schema identity string. INSERT OR REPLACE keeps exactly one row under the
        // fixed id, even if creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9589a216e2c5ee648436e0b0833841ed')")
      }

      // Room calls this when it resets the database destructively instead of migrating, then
      // recreates the tables through createAllTables. No table declares a foreign key, so the
      // order of the drops does not matter. IF EXISTS keeps a partly built database from stopping
      // the reset.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `CountryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LeagueEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ClubEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ManagerEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayerEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayerAttributesEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `FixtureEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MatchEventEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `NewsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `GameStateEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SeasonStatsEntity`")
      }

      // No extra work is done after the tables are first created, such as seeding rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, including the first. It hooks the invalidation tracker to the
      // connection so that later writes to the tracked tables can notify observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before any migration runs, this removes full-text-search sync triggers through Room's
      // helper, so the migration starts without them.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No extra step runs after a migration finishes.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Called when the stored schema must be checked against the expected one. For each table in
      // turn it builds the expected TableInfo, reads the live one from the connection and compares
      // them. It returns on the first mismatch, so at most one table is reported per call. It
      // returns a valid result only after all eleven tables match.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsCountryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, SQL type, NOT NULL flag, primary-key position, default
        // value and origin. A position of 1 marks the first, and here the only, key column, while
        // 0 means the column is not part of the key. A null default means the live column must
        // have no default either.
        _columnsCountryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryEntity.put("fictionalCode", TableInfo.Column("fictionalCode", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty expected sets: the live table must also have no foreign keys and no indices, or
        // the equality check below fails.
        val _foreignKeysCountryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCountryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCountryEntity: TableInfo = TableInfo("CountryEntity", _columnsCountryEntity,
            _foreignKeysCountryEntity, _indicesCountryEntity)
        // Reads the live table's columns, foreign keys and indices from the open connection, in
        // the same form as the expected TableInfo.
        val _existingCountryEntity: TableInfo = read(connection, "CountryEntity")
        // A layout change on only one side makes these differ. Examples are a missing column, a
        // changed type, a different nullability or an extra index.
        if (!_infoCountryEntity.equals(_existingCountryEntity)) {
          // Failure result. The message names the table and its entity class, then prints the
          // expected and found layouts, one after the other, for diagnosis.
          return RoomOpenDelegate.ValidationResult(false, """
              |CountryEntity(com.syvimex.data.entity.CountryEntity).
              | Expected:
              |""".trimMargin() + _infoCountryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCountryEntity)
        }
        // League layout. Every column is required, matching the CREATE statement.
        val _columnsLeagueEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLeagueEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueEntity.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueEntity.put("tier", TableInfo.Column("tier", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueEntity.put("doubleRoundRobin", TableInfo.Column("doubleRoundRobin", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueEntity.put("pointsForWin", TableInfo.Column("pointsForWin", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueEntity.put("pointsForDraw", TableInfo.Column("pointsForDraw", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeagueEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeagueEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeagueEntity: TableInfo = TableInfo("LeagueEntity", _columnsLeagueEntity,
            _foreignKeysLeagueEntity, _indicesLeagueEntity)
        val _existingLeagueEntity: TableInfo = read(connection, "LeagueEntity")
        if (!_infoLeagueEntity.equals(_existingLeagueEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LeagueEntity(com.syvimex.data.entity.LeagueEntity).
              | Expected:
              |""".trimMargin() + _infoLeagueEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLeagueEntity)
        }
        val _columnsClubEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsClubEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("externalKey", TableInfo.Column("externalKey", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // false here matches the nullable leagueId in the CREATE statement. If it said true, every
        // existing club table would fail validation.
        _columnsClubEntity.put("leagueId", TableInfo.Column("leagueId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("shortName", TableInfo.Column("shortName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("primaryColorHex", TableInfo.Column("primaryColorHex", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("secondaryColorHex", TableInfo.Column("secondaryColorHex", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("stadiumName", TableInfo.Column("stadiumName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("stadiumCapacity", TableInfo.Column("stadiumCapacity", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("reputation", TableInfo.Column("reputation", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("isUserControlled", TableInfo.Column("isUserControlled", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("formation", TableInfo.Column("formation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("balance", TableInfo.Column("balance", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("boardWarnings", TableInfo.Column("boardWarnings", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("fanSatisfaction", TableInfo.Column("fanSatisfaction", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("seasonBudget", TableInfo.Column("seasonBudget", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("leaguePosition", TableInfo.Column("leaguePosition", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClubEntity.put("cupPosition", TableInfo.Column("cupPosition", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysClubEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesClubEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // The Index arguments are name, unique flag, column list and sort orders. The live index
        // must match on name, uniqueness and both lists.
        _indicesClubEntity.add(TableInfo.Index("index_ClubEntity_externalKey", true,
            listOf("externalKey"), listOf("ASC")))
        val _infoClubEntity: TableInfo = TableInfo("ClubEntity", _columnsClubEntity,
            _foreignKeysClubEntity, _indicesClubEntity)
        val _existingClubEntity: TableInfo = read(connection, "ClubEntity")
        if (!_infoClubEntity.equals(_existingClubEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ClubEntity(com.syvimex.data.entity.ClubEntity).
              | Expected:
              |""".trimMargin() + _infoClubEntity + """
              |
              | Found:
              |""".trimMargin() + _existingClubEntity)
        }
        // Manager layout. Only clubId may be null.
        val _columnsManagerEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsManagerEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsManagerEntity.put("clubId", TableInfo.Column("clubId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsManagerEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsManagerEntity.put("isUser", TableInfo.Column("isUser", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysManagerEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesManagerEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoManagerEntity: TableInfo = TableInfo("ManagerEntity", _columnsManagerEntity,
            _foreignKeysManagerEntity, _indicesManagerEntity)
        val _existingManagerEntity: TableInfo = read(connection, "ManagerEntity")
        if (!_infoManagerEntity.equals(_existingManagerEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ManagerEntity(com.syvimex.data.entity.ManagerEntity).
              | Expected:
              |""".trimMargin() + _infoManagerEntity + """
              |
              | Found:
              |""".trimMargin() + _existingManagerEntity)
        }
        // Player layout. The expected set must hold both indices created for this table.
        val _columnsPlayerEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayerEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("externalKey", TableInfo.Column("externalKey", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("clubId", TableInfo.Column("clubId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("birthEpochDay", TableInfo.Column("birthEpochDay", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("position", TableInfo.Column("position", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("currentAbility", TableInfo.Column("currentAbility", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // potentialAbility is the one nullable ability column, matching the CREATE statement.
        _columnsPlayerEntity.put("potentialAbility", TableInfo.Column("potentialAbility", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("form", TableInfo.Column("form", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("isInjured", TableInfo.Column("isInjured", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("contractExpiryEpochDay",
            TableInfo.Column("contractExpiryEpochDay", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("wage", TableInfo.Column("wage", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("morale", TableInfo.Column("morale", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("seasonGoals", TableInfo.Column("seasonGoals", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("seasonAssists", TableInfo.Column("seasonAssists", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("seasonAppearances", TableInfo.Column("seasonAppearances",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("seasonYellowCards", TableInfo.Column("seasonYellowCards",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("seasonRedCards", TableInfo.Column("seasonRedCards", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // REAL here must match the REAL column type exactly. An INTEGER column of the same name
        // would fail the comparison.
        _columnsPlayerEntity.put("avgRating", TableInfo.Column("avgRating", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("nationalityCode", TableInfo.Column("nationalityCode", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerEntity.put("isStarPlayer", TableInfo.Column("isStarPlayer", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayerEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayerEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both player indices are expected. If either is missing from the live table, or has a
        // different uniqueness, validation fails.
        _indicesPlayerEntity.add(TableInfo.Index("index_PlayerEntity_clubId", false,
            listOf("clubId"), listOf("ASC")))
        _indicesPlayerEntity.add(TableInfo.Index("index_PlayerEntity_externalKey", true,
            listOf("externalKey"), listOf("ASC")))
        val _infoPlayerEntity: TableInfo = TableInfo("PlayerEntity", _columnsPlayerEntity,
            _foreignKeysPlayerEntity, _indicesPlayerEntity)
        val _existingPlayerEntity: TableInfo = read(connection, "PlayerEntity")
        if (!_infoPlayerEntity.equals(_existingPlayerEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlayerEntity(com.syvimex.data.entity.PlayerEntity).
              | Expected:
              |""".trimMargin() + _infoPlayerEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlayerEntity)
        }
        val _columnsPlayerAttributesEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // playerId is marked as key position 1 even though the caller supplies it. The key
        // position is what is compared, not how ids are produced.
        _columnsPlayerAttributesEntity.put("playerId", TableInfo.Column("playerId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerAttributesEntity.put("pace", TableInfo.Column("pace", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerAttributesEntity.put("finishing", TableInfo.Column("finishing", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerAttributesEntity.put("passing", TableInfo.Column("passing", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerAttributesEntity.put("tackling", TableInfo.Column("tackling", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerAttributesEntity.put("goalkeeping", TableInfo.Column("goalkeeping", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayerAttributesEntity.put("stamina", TableInfo.Column("stamina", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // extraJson is expected to be nullable, matching the CREATE statement.
        _columnsPlayerAttributesEntity.put("extraJson", TableInfo.Column("extraJson", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayerAttributesEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayerAttributesEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayerAttributesEntity: TableInfo = TableInfo("PlayerAttributesEntity",
            _columnsPlayerAttributesEntity, _foreignKeysPlayerAttributesEntity,
            _indicesPlayerAttributesEntity)
        val _existingPlayerAttributesEntity: TableInfo = read(connection, "PlayerAttributesEntity")
        if (!_infoPlayerAttributesEntity.equals(_existingPlayerAttributesEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlayerAttributesEntity(com.syvimex.data.entity.PlayerAttributesEntity).
              | Expected:
              |""".trimMargin() + _infoPlayerAttributesEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlayerAttributesEntity)
        }
        // Fixture layout. The two goal columns are nullable and everything else is required.
        val _columnsFixtureEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFixtureEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("leagueId", TableInfo.Column("leagueId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("seasonNumber", TableInfo.Column("seasonNumber", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("matchweek", TableInfo.Column("matchweek", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("homeClubId", TableInfo.Column("homeClubId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("awayClubId", TableInfo.Column("awayClubId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("homeGoals", TableInfo.Column("homeGoals", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtureEntity.put("awayGoals", TableInfo.Column("awayGoals", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFixtureEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFixtureEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // The three columns must appear in this exact order, each ascending. An index over the
        // same columns in a different order would not be equal.
        _indicesFixtureEntity.add(TableInfo.Index("index_FixtureEntity_leagueId_seasonNumber_matchweek",
            false, listOf("leagueId", "seasonNumber", "matchweek"), listOf("ASC", "ASC", "ASC")))
        val _infoFixtureEntity: TableInfo = TableInfo("FixtureEntity", _columnsFixtureEntity,
            _foreignKeysFixtureEntity, _indicesFixtureEntity)
        val _existingFixtureEntity: TableInfo = read(connection, "FixtureEntity")
        if (!_infoFixtureEntity.equals(_existingFixtureEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FixtureEntity(com.syvimex.data.entity.FixtureEntity).
              | Expected:
              |""".trimMargin() + _infoFixtureEntity + """
              |
              | Found:
              |""".trimMargin() + _existingFixtureEntity)
        }
        // Match event layout, with nullable teamId and playerId and one index on fixtureId.
        val _columnsMatchEventEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMatchEventEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchEventEntity.put("fixtureId", TableInfo.Column("fixtureId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchEventEntity.put("minute", TableInfo.Column("minute", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchEventEntity.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchEventEntity.put("teamId", TableInfo.Column("teamId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchEventEntity.put("playerId", TableInfo.Column("playerId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchEventEntity.put("text", TableInfo.Column("text", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatchEventEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMatchEventEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMatchEventEntity.add(TableInfo.Index("index_MatchEventEntity_fixtureId", false,
            listOf("fixtureId"), listOf("ASC")))
        val _infoMatchEventEntity: TableInfo = TableInfo("MatchEventEntity",
            _columnsMatchEventEntity, _foreignKeysMatchEventEntity, _indicesMatchEventEntity)
        val _existingMatchEventEntity: TableInfo = read(connection, "MatchEventEntity")
        if (!_infoMatchEventEntity.equals(_existingMatchEventEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MatchEventEntity(com.syvimex.data.entity.MatchEventEntity).
              | Expected:
              |""".trimMargin() + _infoMatchEventEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMatchEventEntity)
        }
        // News layout. Four required columns and no indices.
        val _columnsNewsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsEntity.put("season", TableInfo.Column("season", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsEntity.put("matchweek", TableInfo.Column("matchweek", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewsEntity.put("headline", TableInfo.Column("headline", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewsEntity: TableInfo = TableInfo("NewsEntity", _columnsNewsEntity,
            _foreignKeysNewsEntity, _indicesNewsEntity)
        val _existingNewsEntity: TableInfo = read(connection, "NewsEntity")
        if (!_infoNewsEntity.equals(_existingNewsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NewsEntity(com.syvimex.data.entity.NewsEntity).
              | Expected:
              |""".trimMargin() + _infoNewsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNewsEntity)
        }
        // Game state layout. The id is key position 1 without AUTOINCREMENT, matching the CREATE
        // statement.
        val _columnsGameStateEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGameStateEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameStateEntity.put("currentSeason", TableInfo.Column("currentSeason", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameStateEntity.put("currentMatchweek", TableInfo.Column("currentMatchweek",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameStateEntity.put("userClubId", TableInfo.Column("userClubId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameStateEntity.put("lastPlayedAtEpochMillis",
            TableInfo.Column("lastPlayedAtEpochMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameStateEntity.put("cupActive", TableInfo.Column("cupActive", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameStateEntity.put("cupRound", TableInfo.Column("cupRound", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGameStateEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGameStateEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGameStateEntity: TableInfo = TableInfo("GameStateEntity", _columnsGameStateEntity,
            _foreignKeysGameStateEntity, _indicesGameStateEntity)
        val _existingGameStateEntity: TableInfo = read(connection, "GameStateEntity")
        if (!_infoGameStateEntity.equals(_existingGameStateEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |GameStateEntity(com.syvimex.data.entity.GameStateEntity).
              | Expected:
              |""".trimMargin() + _infoGameStateEntity + """
              |
              | Found:
              |""".trimMargin() + _existingGameStateEntity)
        }
        // Season statistics layout. The last three columns are nullable.
        val _columnsSeasonStatsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSeasonStatsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("season", TableInfo.Column("season", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("clubId", TableInfo.Column("clubId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("leaguePosition", TableInfo.Column("leaguePosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("cupPosition", TableInfo.Column("cupPosition", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("goalsFor", TableInfo.Column("goalsFor", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("goalsAgainst", TableInfo.Column("goalsAgainst", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("topScorerName", TableInfo.Column("topScorerName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonStatsEntity.put("topScorerGoals", TableInfo.Column("topScorerGoals",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // jsonData is the last table column checked. If it passes, the method falls through to the
        // success result.
        _columnsSeasonStatsEntity.put("jsonData", TableInfo.Column("jsonData", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeasonStatsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeasonStatsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeasonStatsEntity: TableInfo = TableInfo("SeasonStatsEntity",
            _columnsSeasonStatsEntity, _foreignKeysSeasonStatsEntity, _indicesSeasonStatsEntity)
        val _existingSeasonStatsEntity: TableInfo = read(connection, "SeasonStatsEntity")
        if (!_infoSeasonStatsEntity.equals(_existingSeasonStatsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SeasonStatsEntity(com.syvimex.data.entity.SeasonStatsEntity).
              | Expected:
              |""".trimMargin() + _infoSeasonStatsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSeasonStatsEntity)
        }
        // Reached only when all eleven tables matched, so there is no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The tracker watches only the tables listed here. A table left out of the list would not notify
   * observers when it changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty, so the tracker handles no shadow tables and no views. Every listed
    // table is a plain table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CountryEntity", "LeagueEntity",
        "ClubEntity", "ManagerEntity", "PlayerEntity", "PlayerAttributesEntity", "FixtureEntity",
        "MatchEventEntity", "NewsEntity", "GameStateEntity", "SeasonStatsEntity")
  }

  /**
   * Deletes the rows of all eleven tables but keeps the tables, their indices and
   * room_master_table. The false flag matches the absence of foreign keys in every table.
   */
  public override fun clearAllTables() {
    super.performClear(false, "CountryEntity", "LeagueEntity", "ClubEntity", "ManagerEntity",
        "PlayerEntity", "PlayerAttributesEntity", "FixtureEntity", "MatchEventEntity", "NewsEntity",
        "GameStateEntity", "SeasonStatsEntity")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports as required,
   * so Room can check that those converters are available when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeagueDao::class, LeagueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClubDao::class, ClubDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ManagerDao::class, ManagerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlayerDao::class, PlayerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlayerAttributesDao::class,
        PlayerAttributesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FixtureDao::class, FixtureDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MatchEventDao::class, MatchEventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewsDao::class, NewsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GameStateDao::class, GameStateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SeasonStatsDao::class, SeasonStatsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec class has to be supplied when the database is
   * built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no automatic migration step is contributed from here. Any move from
   * an older version to version 6 has to come from migrations or fallback rules given to the
   * database builder.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every DAO accessor returns its lazy value. The first call on a thread-safe path builds the
   * DAO, and later calls return that same instance for the life of this database object.
   */
  public override fun countryDao(): CountryDao = _countryDao.value

  public override fun leagueDao(): LeagueDao = _leagueDao.value

  public override fun clubDao(): ClubDao = _clubDao.value

  public override fun managerDao(): ManagerDao = _managerDao.value

  public override fun playerDao(): PlayerDao = _playerDao.value

  public override fun playerAttributesDao(): PlayerAttributesDao = _playerAttributesDao.value

  public override fun fixtureDao(): FixtureDao = _fixtureDao.value

  public override fun matchEventDao(): MatchEventDao = _matchEventDao.value

  public override fun newsDao(): NewsDao = _newsDao.value

  public override fun gameStateDao(): GameStateDao = _gameStateDao.value

  /**
   * Last accessor, same rule: a single SeasonStatsDao per database instance, built on first use.
   */
  public override fun seasonStatsDao(): SeasonStatsDao = _seasonStatsDao.value
}
