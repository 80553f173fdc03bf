/*
 * Picks a board objective from a club's tier and reputation, then checks a season against it;
 * review recomputes the objective, so the reputation at review time decides which target is
 * checked.
 */
package com.syvimex.gameengine.board

import com.syvimex.core.model.Club

/** Yönetim hedeflerini hesaplar. */
object BoardObjectives {

    /**
     * Tier 2 outranks reputation, so reputation 80 in tier 2 still gives PROMOTION; the 70 and 45
     * thresholds are inclusive.
     */
    fun objectiveFor(club: Club, tier: Int): Objective = when {
        tier == 2 -> Objective.PROMOTION
        club.reputation >= 70 -> Objective.CHAMPIONSHIP
        club.reputation >= 45 -> Objective.TOP_HALF
        else -> Objective.AVOID_RELEGATION
    }

    fun label(objective: Objective): String = when (objective) {
        Objective.CHAMPIONSHIP -> "Şampiyonluk"
        Objective.TOP_HALF -> "Üst yarıda bitirmek"
        Objective.AVOID_RELEGATION -> "Küme düşmemek"
        Objective.PROMOTION -> "Terfi etmek"
    }

    fun review(
        club: Club, tier: Int, finishPosition: Int,
        leagueSize: Int, wasRelegated: Boolean, wasPromoted: Boolean
    ): SeasonReview {
        val obj = objectiveFor(club, tier)
        val met = when (obj) {
            Objective.CHAMPIONSHIP -> finishPosition <= 1
            // Rounds up: 19 clubs give (19+1)/2 = 10, so tenth place meets the objective.
            Objective.TOP_HALF -> finishPosition <= (leagueSize + 1) / 2
            Objective.AVOID_RELEGATION -> !wasRelegated
            Objective.PROMOTION -> wasPromoted
        }
        return SeasonReview(obj, label(obj), met, finishPosition)
    }
}
