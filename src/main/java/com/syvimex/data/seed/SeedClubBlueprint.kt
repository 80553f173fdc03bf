/*
 * Immutable description of one seeded club: identity, kit colours, stadium, tier, starting balance
 * and the blueprints of its squad.
 */
package com.syvimex.data.seed

data class SeedClubBlueprint(
    val name: String,
    val shortName: String,
    val primaryColorHex: String,
    val secondaryColorHex: String,
    val stadiumName: String,
    val tier: Int,
    val startingBalance: Long,
    val players: List<SeedPlayerBlueprint>,
)
