/*
 * Turns a lineup into one attack rating and one defense rating for MatchSimulator's expected-goals
 * formula. Each player scores 60% form-adjusted ability plus 40% of a position-relevant attribute
 * times five. The team rating is the average of those scores, weighted by how much each position
 * counts for attack or defense.
 */
package com.syvimex.matchengine

import com.syvimex.core.model.Player
import com.syvimex.core.model.Position

object TeamRatingCalculator {
    private fun attackWeight(position: Position): Double = when (position) {
        Position.FWD -> 1.5
        Position.MID -> 1.1
        Position.DEF -> 0.4
        Position.GK -> 0.1
    }

    private fun defenseWeight(position: Position): Double = when (position) {
        Position.GK -> 1.5
        Position.DEF -> 1.4
        Position.MID -> 0.8
        Position.FWD -> 0.3
    }

    /**
     * A forward with finishing 14 and pace 16 scores (70 + 80) / 2 = 75. Defenders count pace
     * only, and goalkeepers count nothing.
     */
    private fun attackAttributeScore(player: Player): Double = when (player.position) {
        Position.FWD, Position.MID -> (player.attributes.finishing * 5 + player.attributes.pace * 5) / 2.0
        Position.DEF -> player.attributes.pace * 5.0
        Position.GK -> 0.0
    }

    private fun defenseAttributeScore(player: Player): Double = (when (player.position) {
        Position.DEF -> player.attributes.tackling
        Position.GK -> player.attributes.goalkeeping
        Position.MID -> player.attributes.tackling
        Position.FWD -> player.attributes.tackling
    }) * 5.0

    // Current ability shifted by form, clamped to 1..100.
    private fun formAdjustedAbility(player: Player): Double =
        (player.currentAbility + player.form * 2).coerceIn(1, 100).toDouble()

    // Position-weighted average of ability and attacking attributes.
    fun teamAttack(lineup: List<Player>): Double {
        // With ability 70 and form 0, that forward contributes 0.6 × 70 + 0.4 × 75 = 72, weighted
        // by 1.5. Dividing by the total weight keeps the result on the per-player scale.
        val weighted = lineup.sumOf { player ->
            val weight = attackWeight(player.position)
            (formAdjustedAbility(player) * 0.6 + attackAttributeScore(player) * 0.4) * weight
        }
        val totalWeight = lineup.sumOf { attackWeight(it.position) }
        // An empty lineup has zero total weight and rates 0.0 instead of dividing by zero.
        return if (totalWeight > 0.0) weighted / totalWeight else 0.0
    }

    // Position-weighted average of ability and defensive attributes.
    fun teamDefense(lineup: List<Player>): Double {
        val weighted = lineup.sumOf { player ->
            val weight = defenseWeight(player.position)
            (formAdjustedAbility(player) * 0.6 + defenseAttributeScore(player) * 0.4) * weight
        }
        val totalWeight = lineup.sumOf { defenseWeight(it.position) }
        return if (totalWeight > 0.0) weighted / totalWeight else 0.0
    }
}
