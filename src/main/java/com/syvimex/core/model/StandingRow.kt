package com.syvimex.core.model

/**
 * Puan tablosu satırı.
 */
data class StandingRow(
    val clubId: Long,
    val name: String,
    val shortName: String,
    val played: Int,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
    /** Son maçlardan form dizisi; varsayılan olarak boş. */
    val form: List<Char> = emptyList()
)
