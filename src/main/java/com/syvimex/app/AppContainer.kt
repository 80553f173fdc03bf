/*
 * Builds everything the game needs for one save slot from that slot's database. The database comes
 * first, because each repository takes one of its DAOs or the whole database. The season service
 * is then built on the same fixture repository the view model uses. A new container opens a new
 * set of repository objects, but they all sit on the database instance `AppDatabase.getInstance`
 * returns for the slot.
 */
package com.syvimex.app

import android.content.Context
import com.syvimex.core.repository.ClubRepository
import com.syvimex.core.repository.FixtureRepository
import com.syvimex.core.repository.NewsRepository
import com.syvimex.core.repository.PlayerRepository
import com.syvimex.core.repository.SaveRepository
import com.syvimex.core.repository.SeasonStatsRepository
import com.syvimex.core.repository.UpdatePackRepository
import com.syvimex.core.repository.WorldRepository
import com.syvimex.data.AppDatabase
import com.syvimex.data.repository.ClubRepositoryImpl
import com.syvimex.data.repository.FixtureRepositoryImpl
import com.syvimex.data.repository.NewsRepositoryImpl
import com.syvimex.data.repository.PlayerRepositoryImpl
import com.syvimex.data.repository.SaveRepositoryImpl
import com.syvimex.data.repository.SeasonStatsRepositoryImpl
import com.syvimex.data.repository.UpdatePackRepositoryImpl
import com.syvimex.data.repository.WorldRepositoryImpl
import com.syvimex.gameengine.season.SeasonService

/** Wires one save slot's database to the repositories and services the game uses. */
class AppContainer(context: Context, slotId: Int) {
    /**
     * The database is chosen by slotId, so two containers for different slots read and write
     * separate data.
     */
    val database: AppDatabase = AppDatabase.getInstance(context, slotId)
    val clubRepository: ClubRepository = ClubRepositoryImpl(database.clubDao())
    val playerRepository: PlayerRepository =
        PlayerRepositoryImpl(database.playerDao(), database.playerAttributesDao())
    /**
     * The fixture, world and update-pack repositories take the whole database rather than a single
     * DAO.
     */
    val fixtureRepository: FixtureRepository = FixtureRepositoryImpl(database)
    val newsRepository: NewsRepository = NewsRepositoryImpl(database.newsDao())
    val saveRepository: SaveRepository = SaveRepositoryImpl(database.gameStateDao())
    val seasonStatsRepository: SeasonStatsRepository = SeasonStatsRepositoryImpl(database.seasonStatsDao())
    val worldRepository: WorldRepository = WorldRepositoryImpl(database)
    val updatePackRepository: UpdatePackRepository = UpdatePackRepositoryImpl(database)
    /**
     * SeasonService is built on this same fixture repository, so fixtures it creates are the ones
     * fixtureRepository reads back.
     */
    val seasonService = SeasonService(fixtureRepository)
}
