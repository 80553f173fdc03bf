package com.syvimex.core.model

/**
 * Estado del tiempo del juego.
 */
data class GameState(
    val currentSeason: Int,
    val currentMatchweek: Int,
    val userClubId: Long,
    val lastPlayedAtEpochMillis: Long,
    val cupActive: Boolean = true,
    val cupRound: Int = 1,
)
