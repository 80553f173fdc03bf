/*
 * Stores and reads per-season club results, translating between the core SeasonStats model and
 * SeasonStatsEntity rows in SeasonStatsDao. Each save call builds and inserts one entity from
 * loose values, and a read returns every row for one club, mapped back to the model.
 */
package com.syvimex.data.repository

import com.syvimex.core.repository.SeasonStats
import com.syvimex.core.repository.SeasonStatsRepository
import com.syvimex.data.dao.SeasonStatsDao
import com.syvimex.data.entity.SeasonStatsEntity

class SeasonStatsRepositoryImpl(private val dao: SeasonStatsDao) : SeasonStatsRepository {

    /**
     * Arguments are passed by name because their order differs from the entity's, with cupPos
     * last; topScorer and topGoals may be null.
     */
    override suspend fun saveStats(season: Int, clubId: Long, leaguePos: Int, goalsFor: Int, goalsAgainst: Int, topScorer: String?, topGoals: Int?, cupPos: Int) {
        dao.insert(
            SeasonStatsEntity(
                clubId = clubId,
                season = season,
                leaguePosition = leaguePos,
                cupPosition = cupPos,
                goalsFor = goalsFor,
                goalsAgainst = goalsAgainst,
                topScorerName = topScorer,
                topScorerGoals = topGoals
            )
        )
    }

    override suspend fun getStatsByClub(clubId: Long): List<SeasonStats> {
        // SeasonStats carries no club id, and the list keeps the order the DAO returns.
        return dao.getByClub(clubId).map { e ->
            SeasonStats(
                season = e.season,
                leaguePosition = e.leaguePosition,
                goalsFor = e.goalsFor,
                goalsAgainst = e.goalsAgainst,
                topScorerName = e.topScorerName,
                topScorerGoals = e.topScorerGoals,
                cupPosition = e.cupPosition
            )
        }
    }
}
