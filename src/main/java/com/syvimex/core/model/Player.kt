/*
 * Holds one player's identity, club link, ability, attributes and season statistics, with name and
 * market value worked out each time they are read.
 */
package com.syvimex.core.model

data class Player(
    val id: Long,
    val externalKey: String,
    val clubId: Long?,
    val firstName: String,
    val lastName: String,
    val birthEpochDay: Long,
    val position: Position,
    val currentAbility: Int,
    val potentialAbility: Int?,
    val attributes: PlayerAttributes,
    val form: Int = 0,
    val isInjured: Boolean = false,
    val contractExpiryEpochDay: Long = 0L,
    val wage: Long = 0L,
    val morale: Int = 50,
    val seasonGoals: Int = 0,
    val seasonAssists: Int = 0,
    val seasonAppearances: Int = 0,
    val seasonYellowCards: Int = 0,
    val seasonRedCards: Int = 0,
    val avgRating: Double = 6.5,
    val nationalityCode: String = "KYC",
    val isStarPlayer: Boolean = false
) {
    val fullName: String get() = "$firstName $lastName"
    val marketValue: Long get() {
        // If potential is missing, current ability is used instead: current 70 with no potential
        // gives 70*70*80 + 70*400 = 420000, while potential 80 gives 424000.
        val potential = (potentialAbility ?: currentAbility).toLong()
        val current = currentAbility.toLong()
        return current * current * 80L + potential * 400L
    }
}
