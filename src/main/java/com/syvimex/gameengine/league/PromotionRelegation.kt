/*
 * Picks the clubs that move between tiers: the last swapCount rows of tier 1 drop and the first
 * swapCount rows of tier 2 rise.
 */
package com.syvimex.gameengine.league

import com.syvimex.core.model.StandingRow

object PromotionRelegation {

    fun compute(
        tier1Standings: List<StandingRow>,
        tier2Standings: List<StandingRow>,
        swapCount: Int = 2
    ): PromotionRelegationResult {
        // The order of each list decides who moves; a list shorter than swapCount yields fewer
        // ids.
        val relegated = tier1Standings.takeLast(swapCount).map { it.clubId }
        val promoted = tier2Standings.take(swapCount).map { it.clubId }
        return PromotionRelegationResult(relegated, promoted)
    }
}
