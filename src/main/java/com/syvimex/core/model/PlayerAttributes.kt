/*
 * Groups a player's six skill ratings; nothing here checks their ranges.
 */
package com.syvimex.core.model

data class PlayerAttributes(
    val pace: Int,
    val finishing: Int,
    val passing: Int,
    val tackling: Int,
    val goalkeeping: Int,
    val stamina: Int
)
