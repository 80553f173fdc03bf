/*
 * Carries the fixed values for one seeded player: name, position, ability ratings, attribute
 * scores, contract expiry and wage.
 */
package com.syvimex.data.seed

import com.syvimex.data.entity.PositionDb

data class SeedPlayerBlueprint(
    val firstName: String,
    val lastName: String,
    val birthEpochDay: Long,
    val position: PositionDb,
    val currentAbility: Int,
    val potentialAbility: Int,
    val pace: Int,
    val finishing: Int,
    val passing: Int,
    val tackling: Int,
    val goalkeeping: Int,
    val stamina: Int,
    val contractExpiryEpochDay: Long,
    val wage: Long,
)
