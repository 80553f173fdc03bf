/*
 * Builds deterministic league seed data: one club per team name, each with an 18-player squad.
 * Every value comes from successive calls on a single generator, so the order of the draws fixes
 * the output. Adding, removing or reordering any rng() call shifts every later player and club.
 */
package com.syvimex.data.seed

import com.syvimex.core.model.GameCalendar
import com.syvimex.data.entity.PositionDb

object SeedDataGenerator {

    private const val MIN_AGE_YEARS = 18
    /**
     * Ages come out 18 to 33: the draw floors rng times 16, and rng stays below 1.
     */
    private const val MAX_AGE_YEARS = 34

    /**
     * Squad composition per club: 2 GK, 6 DEF, 6 MID, 4 FWD (18 players).
     */
    private val SQUAD_POSITIONS: List<PositionDb> =
        listOf(PositionDb.GK, PositionDb.GK) +
                List(6) { PositionDb.DEF } +
                List(6) { PositionDb.MID } +
                List(4) { PositionDb.FWD }

    /**
     * Generates one club per entry in [TEAM_NAMES], each with a squad built
     * from [SQUAD_POSITIONS]. The first 10 clubs are tier 1, the rest tier 2.
     * Output is deterministic for a given [seed].
     */
    fun generateLeagueClubs(seed: Int = 1234): List<SeedClubBlueprint> {
        val rng = mulberry32(seed)
        return TEAM_NAMES.mapIndexed { i, (name, shortName) ->
            val isPro = i < 10
            // Tier 1 overall runs 45 to 84 (45 plus floor of rng times 40); tier 2 runs 30 to 64.
            val overallBase = if (isPro) 45 else 30
            val overallRange = if (isPro) 40 else 35

            val players = SQUAD_POSITIONS.map { position ->
                val firstName = FIRST_NAMES[(rng() * FIRST_NAMES.size).toInt().coerceIn(0, FIRST_NAMES.size - 1)]
                val lastName = LAST_NAMES[(rng() * LAST_NAMES.size).toInt().coerceIn(0, LAST_NAMES.size - 1)]
                val overall = overallBase + (rng() * overallRange).toInt()
                val ageYears = MIN_AGE_YEARS + (rng() * (MAX_AGE_YEARS - MIN_AGE_YEARS)).toInt()
                // Younger players get more headroom: at age 20 with rng 0.5, 14 times 0.6 gives
                // 8.4, truncated to 8, so potential is overall plus 8, capped at 99.
                val potentialBoost = ((MAX_AGE_YEARS - ageYears).coerceAtLeast(0) * (rng() * 1.2)).toInt()
                val potential = (overall + potentialBoost).coerceAtMost(99)

                // One to four years; the expiry and the birth date are both offset from the shared
                // reference day.
                val contractYears = 1 + (rng() * 4).toInt()
                val contractExpiryEpochDay = GameCalendar.REFERENCE_EPOCH_DAY + contractYears * GameCalendar.DAYS_PER_YEAR
                val birthDateEpochDay = GameCalendar.REFERENCE_EPOCH_DAY - ageYears * GameCalendar.DAYS_PER_YEAR

                // Both goalkeeping branches draw once, which keeps later draws aligned;
                // goalkeepers get 6 to 20 like the other attributes, outfielders 4 to 7. Wage
                // grows with the square of ability, so overall 70 gives 70 × 70 × 20 = 98,000.
                SeedPlayerBlueprint(
                    firstName = firstName,
                    lastName = lastName,
                    birthEpochDay = birthDateEpochDay,
                    position = position,
                    currentAbility = overall,
                    potentialAbility = potential,
                    pace = 6 + (rng() * 15).toInt(),
                    stamina = 6 + (rng() * 15).toInt(),
                    passing = 6 + (rng() * 15).toInt(),
                    finishing = 6 + (rng() * 15).toInt(),
                    tackling = 6 + (rng() * 15).toInt(),
                    goalkeeping = if (position == PositionDb.GK) 6 + (rng() * 15).toInt() else 4 + (rng() * 4).toInt(),
                    contractExpiryEpochDay = contractExpiryEpochDay,
                    wage = overall * overall * 20L,
                )
            }

            // With ten colour pairs, club i and club i + 10 share kit colours.
            val (primary, secondary) = COLOR_PAIRS[i % COLOR_PAIRS.size]
            // The balance is drawn after the club's 18 players; tier 1 gets 2,000,000 to
            // 4,999,999, tier 2 gets 300,000 to 999,999.
            SeedClubBlueprint(
                name = name,
                shortName = shortName,
                primaryColorHex = primary,
                secondaryColorHex = secondary,
                stadiumName = STADIUM_NAMES[i % STADIUM_NAMES.size],
                tier = if (isPro) 1 else 2,
                startingBalance = if (isPro) (2_000_000L + (rng() * 3_000_000L).toLong()) else (300_000L + (rng() * 700_000L).toLong()),
                players = players,
            )
        }
    }

}
