/*
 * Declares archiving per-club season statistics and reading them back as SeasonStats lists; the
 * cup position defaults to zero.
 */
package com.syvimex.core.repository

interface SeasonStatsRepository {
    suspend fun saveStats(
        season: Int,
        clubId: Long,
        leaguePos: Int,
        goalsFor: Int,
        goalsAgainst: Int,
        topScorer: String?,
        topGoals: Int?,
        cupPos: Int = 0
    )

    /** Kulübün kayıtlı sezon istatistiklerini döndürür. */
    suspend fun getStatsByClub(clubId: Long): List<SeasonStats>
}
