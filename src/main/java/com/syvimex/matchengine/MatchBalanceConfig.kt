/*
 * Holds the tuning constants the match simulator reads for match length, stoppage ranges, expected
 * goals, shot conversion, cards, penalties, rain and injuries. Per-minute rates are tested once
 * per team in each simulated minute.
 */
package com.syvimex.matchengine

internal object MatchBalanceConfig {
    const val REGULATION_MINUTES: Int = 90

    const val STOPPAGE_FIRST_HALF_MIN: Int = 1
    const val STOPPAGE_FIRST_HALF_MAX: Int = 3
    const val STOPPAGE_SECOND_HALF_MIN: Int = 2
    const val STOPPAGE_SECOND_HALF_MAX: Int = 5

    const val BASE_GOALS: Double = 1.3
    const val STRENGTH_DIVISOR: Double = 18.0
    const val MIN_EXPECTED_GOALS: Double = 0.2
    const val HOME_ADVANTAGE: Double = 4.0

    const val BASE_CONVERSION_RATE: Double = 0.35
    /**
     * Capacity is divided by the divisor and capped at this value: 15,000 seats adds 1.5 and
     * 25,000 adds 2.0.
     */
    const val STADIUM_CAPACITY_ADVANTAGE_MAX: Double = 2.0
    const val STADIUM_CAPACITY_ADVANTAGE_DIVISOR: Double = 10000.0

    const val YELLOW_CARD_RATE_PER_MINUTE: Double = 0.008
    const val RED_CARD_RATE_PER_MINUTE: Double = 0.0008

    const val PENALTY_RATE_PER_CHANCE: Double = 0.08
    const val PENALTY_CONVERSION: Double = 0.78

    const val RAIN_CONVERSION_MULTIPLIER: Double = 0.88

    const val INJURY_RATE_PER_MINUTE: Double = 0.0003
}
