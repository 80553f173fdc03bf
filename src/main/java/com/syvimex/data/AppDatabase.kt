/*
 * Defines the Room database for the game's eleven tables and hands out one open instance per save
 * slot. Callers get a database through getInstance with a slot id, and the companion caches it in
 * a map keyed by that id, so repeated calls for the same slot share one Room instance and its
 * DAOs. Enum columns pass through the registered Converters. Because the version is 1 and
 * destructive fallback is set, a schema change rebuilds a slot's tables instead of migrating them,
 * which loses that slot's saved data.
 */
package com.syvimex.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.syvimex.data.dao.ClubDao
import com.syvimex.data.dao.CountryDao
import com.syvimex.data.dao.FixtureDao
import com.syvimex.data.dao.GameStateDao
import com.syvimex.data.dao.LeagueDao
import com.syvimex.data.dao.ManagerDao
import com.syvimex.data.dao.MatchEventDao
import com.syvimex.data.dao.NewsDao
import com.syvimex.data.dao.PlayerAttributesDao
import com.syvimex.data.dao.PlayerDao
import com.syvimex.data.dao.SeasonStatsDao
import com.syvimex.data.entity.ClubEntity
import com.syvimex.data.entity.CountryEntity
import com.syvimex.data.entity.FixtureEntity
import com.syvimex.data.entity.GameStateEntity
import com.syvimex.data.entity.LeagueEntity
import com.syvimex.data.entity.ManagerEntity
import com.syvimex.data.entity.MatchEventEntity
import com.syvimex.data.entity.NewsEntity
import com.syvimex.data.entity.PlayerAttributesEntity
import com.syvimex.data.entity.PlayerEntity
import com.syvimex.data.entity.SeasonStatsEntity

/**
 * Any change to these entity classes needs a version bump, and with the fallback below, that bump
 * drops and recreates every table the next time a slot is opened.
 */
@Database(
    entities = [
        CountryEntity::class,
        LeagueEntity::class,
        ClubEntity::class,
        PlayerEntity::class,
        PlayerAttributesEntity::class,
        FixtureEntity::class,
        MatchEventEntity::class,
        SeasonStatsEntity::class,
        ManagerEntity::class,
        NewsEntity::class,
        GameStateEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Room uses these converters for every enum-typed column in the listed entities.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun countryDao(): CountryDao
    abstract fun leagueDao(): LeagueDao
    abstract fun clubDao(): ClubDao
    abstract fun playerDao(): PlayerDao
    abstract fun playerAttributesDao(): PlayerAttributesDao
    abstract fun fixtureDao(): FixtureDao
    abstract fun matchEventDao(): MatchEventDao
    abstract fun seasonStatsDao(): SeasonStatsDao
    abstract fun managerDao(): ManagerDao
    abstract fun newsDao(): NewsDao
    abstract fun gameStateDao(): GameStateDao

    companion object {
        /** Number of save slots — one Room database per slot. */
        const val SLOT_COUNT = 3

        /**
         * The map is only read and written inside synchronized(this), which locks the companion
         * object, so two threads asking for the same slot get the same database. No entry is ever
         * removed, so a slot's database stays cached for the life of the process.
         */
        private val instances = HashMap<Int, AppDatabase>()

        /** One Room database per save slot: `futbol-yoneticisi-slot{slotId}.db`. */
        fun getInstance(context: Context, slotId: Int): AppDatabase = synchronized(this) {
            // getOrPut builds the database only on the first request for a slot. slotId is used
            // exactly as given and is not checked against SLOT_COUNT.
            instances.getOrPut(slotId) {
                // applicationContext is passed so the cached database never holds on to a
                // shorter-lived context.
                Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "futbol-yoneticisi-slot$slotId.db",
                )
                    .fallbackToDestructiveMigration(dropAllTables = true)
                    .build()
            }
        }
    }
}
