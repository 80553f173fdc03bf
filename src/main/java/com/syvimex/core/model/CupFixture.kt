package com.syvimex.core.model

/**
 * Eliminatoria de una ronda de la copa [cupId].
 */
data class CupFixture(
    val id: Long,
    val cupId: Long,
    val round: Int,
    val homeClubId: Long,
    val awayClubId: Long,
    val homeGoals: Int?,
    val awayGoals: Int?,
)
