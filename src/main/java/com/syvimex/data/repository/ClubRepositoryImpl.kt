/*
 * Turns the club rows returned by the DAO into domain objects and passes each write call straight
 * through with the same id and value. The observing read stays live, while the suspend reads map a
 * single snapshot. Only the user-controlled flag needs two DAO calls in a fixed order.
 */
package com.syvimex.data.repository

import com.syvimex.core.model.Club
import com.syvimex.core.model.Formation
import com.syvimex.core.repository.ClubRepository
import com.syvimex.data.dao.ClubDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementación de [ClubRepository]: fichas de club y estado de la partida
 * (presupuesto, finanzas, reputación, clasificación, formación, control del jugador).
 *
 * Solo mapea entre entidad y dominio y delega cada operación en [ClubDao]; no decide
 * reglas de juego.
 */
class ClubRepositoryImpl(private val clubDao: ClubDao) : ClubRepository {

    /**
     * Every list the DAO flow emits is mapped entry by entry, so collectors get a fresh domain
     * list each time the stored clubs change.
     */
    override fun observeClubsByLeague(leagueId: Long): Flow<List<Club>> =
        clubDao.observeByLeague(leagueId).map { list -> list.map { it.toDomain() } }

    override suspend fun getClubsInLeague(leagueId: Long): List<Club> =
        clubDao.getByLeague(leagueId).map { it.toDomain() }

    override suspend fun getAllClubs(): List<Club> =
        clubDao.getAll().map { it.toDomain() }

    /**
     * The result is null when the DAO finds no row for the id.
     */
    override suspend fun getClub(clubId: Long): Club? = clubDao.getById(clubId)?.toDomain()

    /**
     * The clear runs before the set, so the flag for this club is the last one written.
     */
    override suspend fun setUserControlled(clubId: Long) {
        clubDao.clearUserControlled()
        clubDao.setUserControlled(clubId)
    }

    override suspend fun updateFormation(clubId: Long, formation: Formation) {
        // The formation is converted with toDb before it is stored.
        clubDao.updateFormation(clubId, formation.toDb())
    }

    override suspend fun updateLeague(clubId: Long, leagueId: Long) {
        clubDao.updateLeague(clubId, leagueId)
    }

    /**
     * The delta reaches the DAO unchanged, whether it is positive or negative.
     */
    override suspend fun adjustBalance(clubId: Long, delta: Long) {
        clubDao.adjustBalance(clubId, delta)
    }

    override suspend fun setBoardWarnings(clubId: Long, warnings: Int) {
        clubDao.setBoardWarnings(clubId, warnings)
    }

    override suspend fun totalWageBill(clubId: Long): Long = clubDao.totalWageBill(clubId)

    /**
     * Like the balance, the reputation change is passed as a delta rather than as an absolute
     * value.
     */
    override suspend fun adjustReputation(clubId: Long, delta: Int) {
        clubDao.adjustReputation(clubId, delta)
    }

    override suspend fun setFanSatisfaction(clubId: Long, value: Int) {
        clubDao.setFanSatisfaction(clubId, value)
    }

    override suspend fun setSeasonBudget(clubId: Long, value: Long) {
        clubDao.setSeasonBudget(clubId, value)
    }

    override suspend fun setLeaguePosition(clubId: Long, pos: Int) {
        clubDao.setLeaguePosition(clubId, pos)
    }

    override suspend fun setCupPosition(clubId: Long, pos: Int) {
        clubDao.setCupPosition(clubId, pos)
    }
}
