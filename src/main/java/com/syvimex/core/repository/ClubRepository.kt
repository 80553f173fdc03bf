package com.syvimex.core.repository

import com.syvimex.core.model.Club
import com.syvimex.core.model.Formation
import kotlinx.coroutines.flow.Flow

interface ClubRepository {
    /**
     * The return is nullable, so callers must handle an absent club.
     */
    suspend fun getClub(clubId: Long): Club?
    suspend fun getClubsInLeague(leagueId: Long): List<Club>
    suspend fun getAllClubs(): List<Club>
    /**
     * Flow counterpart of getClubsInLeague: it can emit repeatedly, while the suspend getters
     * return once.
     */
    fun observeClubsByLeague(leagueId: Long): Flow<List<Club>>

    suspend fun updateFormation(clubId: Long, formation: Formation)
    /**
     * Takes a signed change, not a new value, unlike the set methods below.
     */
    suspend fun adjustBalance(clubId: Long, delta: Long)
    suspend fun adjustReputation(clubId: Long, delta: Int)
    suspend fun totalWageBill(clubId: Long): Long
    suspend fun updateLeague(clubId: Long, leagueId: Long)

    /** Kulübün lig sırasını ayarlar. */
    suspend fun setLeaguePosition(clubId: Long, pos: Int)

    /** Seçilen kulübü kullanıcı kontrolüne alır. */
    suspend fun setUserControlled(clubId: Long)

    /** Kulübün sezon bütçesini ayarlar. */
    suspend fun setSeasonBudget(clubId: Long, value: Long)

    /** Kurul uyarı sayısını ayarlar. */
    suspend fun setBoardWarnings(clubId: Long, warnings: Int)

    /** Taraftar memnuniyetini ayarlar. */
    suspend fun setFanSatisfaction(clubId: Long, value: Int)

    /** Kupada ulaşılan merhaleyi ayarlar. */
    suspend fun setCupPosition(clubId: Long, pos: Int)
}
