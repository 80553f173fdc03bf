package com.syvimex.gameengine.player

import com.syvimex.core.model.GameCalendar
import com.syvimex.core.model.Player
import kotlin.random.Random

/**
 * Player lifecycle between seasons: aging, attribute growth, weekly injury rolls
 * and end-of-career decisions.
 *
 * All methods return new copies and leave the input players unchanged.
 */
object PlayerDevelopment {

    /** Up to and including this age a player can grow towards [Player.potentialAbility]. */
    private const val GROWTH_PEAK_AGE = 24

    /** From this age onwards a player's current ability starts to decline. */
    private const val DECLINE_START_AGE = 30

    private const val FORM_MIN = -5
    private const val FORM_MAX = 5

    /**
     * Advances a player one season of age and applies annual development:
     *
     * - Up to [GROWTH_PEAK_AGE] with ability below potential, grows 3 points
     *   towards [Player.potentialAbility] (skipped if already at cap).
     * - After [GROWTH_PEAK_AGE] and before [DECLINE_START_AGE], stays static.
     * - From [DECLINE_START_AGE], declines 1 point per year past 29 (age 30 →
     *   -1, age 31 → -2, ...). Ability has a floor at 1.
     *
     * @param player The player to age; immutable input, new copy returned.
     * @param newSeasonEpochDay The day the new season starts — age is computed
     *   at this date.
     * @return A copy with the new [Player.currentAbility] (and unchanged everything else).
     */
    fun ageOneSeason(player: Player, newSeasonEpochDay: Long): Player {
        val age = GameCalendar.ageInYears(player.birthEpochDay, newSeasonEpochDay)
        // Without a potential, the cap equals the current ability, so the growth branch below
        // never applies.
        val cap = player.potentialAbility ?: player.currentAbility

        val newCurrent = when {
            // A player aged 24 or under who is already at the cap falls through to the final else
            // and stays unchanged.
            age <= GROWTH_PEAK_AGE && player.currentAbility < cap -> {
                (player.currentAbility + 3).coerceAtMost(cap)
            }
            // Covers ages 25 to 29 inclusive.
            age in (GROWTH_PEAK_AGE + 1) until DECLINE_START_AGE -> player.currentAbility
            age >= DECLINE_START_AGE -> {
                // Age 32 gives 32 - 29 = 3, so ability drops by 3 that season.
                val yearsPastPlateau = age - (DECLINE_START_AGE - 1)
                (player.currentAbility - yearsPastPlateau).coerceAtLeast(1)
            }
            else -> player.currentAbility
        }

        // The 1..99 clamp also applies to the unchanged branches, so an out-of-range ability is
        // corrected here.
        return player.copy(currentAbility = newCurrent.coerceIn(1, 99))
    }

    /**
     * Adjusts a player's [Player.form] ([-5, +5]) based on the match result.
     *
     * Win → +1, draw → 0, loss → -1. Independently, scoring a goal adds another
     * +1. The result stays clamped to the form range.
     *
     * @param player Player to update.
     * @param teamWon `true` for a win, `false` for a loss, `null` for a draw.
     * @param scoredGoal Whether this player scored in the match.
     */
    fun updateFormAfterMatch(player: Player, teamWon: Boolean?, scoredGoal: Boolean): Player {
        val baseFormDelta = when (teamWon) {
            true -> 1
            null -> 0
            false -> -1
        }
        val goalFormBonus = if (scoredGoal) 1 else 0
        // Form 5 after a win with a goal gives 5 + 1 + 1 = 7, which is clamped back to 5.
        val newForm = (player.form + baseFormDelta + goalFormBonus).coerceIn(FORM_MIN, FORM_MAX)
        return player.copy(form = newForm)
    }

    /**
     * Rolls injuries for every player in [squad]:
     *
     * - Already injured → 60% chance of recovering this week.
     * - Healthy → 3% chance of becoming injured.
     *
     * [random] defaults to [Random.Default].
     */
    fun rollWeeklyInjuries(squad: List<Player>, random: Random = Random.Default): List<Player> {
        return squad.map { player ->
            if (player.isInjured) {
                // The player stays injured only on a draw of 0.6 or higher, which gives the 60%
                // recovery chance.
                player.copy(isInjured = random.nextDouble() >= 0.6)
            } else {
                player.copy(isInjured = random.nextDouble() < 0.03)
            }
        }
    }

    /**
     * Whether a player should retire at the start of [newSeasonEpochDay].
     *
     * Probabilities by age band:
     * - Under 33 → 0%
     * - 33–35 → 5%
     * - 36–38 → 25%
     * - 39+ → 80%
     */
    fun shouldRetire(player: Player, newSeasonEpochDay: Long, random: Random): Boolean {
        val age = GameCalendar.ageInYears(player.birthEpochDay, newSeasonEpochDay)
        val probability = when {
            age < 33 -> 0.0
            age < 36 -> 0.05
            age < 39 -> 0.25
            else -> 0.80
        }
        // nextDouble() is never negative, so a probability of 0.0 always returns false.
        return random.nextDouble() < probability
    }
}
