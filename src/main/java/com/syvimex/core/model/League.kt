/*
 * A country's league, with its tier, a single or double round-robin, and the points given for a
 * win or a draw.
 */
package com.syvimex.core.model

data class League(
    val id: Long,
    val countryId: Long,
    val name: String,
    /** 1 = primera división, 2 = segunda, etc. */
    val tier: Int,
    val doubleRoundRobin: Boolean,
    val pointsForWin: Int,
    val pointsForDraw: Int,
)
