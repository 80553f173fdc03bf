package com.syvimex.core.repository

/** Bir sezon için arşivlenmiş özet istatistikler. */
data class SeasonStats(
    val season: Int,
    val leaguePosition: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val topScorerName: String?,
    val topScorerGoals: Int?,
    val cupPosition: Int = 0
)
