package com.syvimex.core.model

/**
 * Copa disputada en la temporada [season].
 */
data class Cup(
    val id: Long,
    val name: String,
    val season: Int,
    val isActive: Boolean = true,
)
