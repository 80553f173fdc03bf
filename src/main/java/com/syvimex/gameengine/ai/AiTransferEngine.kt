package com.syvimex.gameengine.ai

import com.syvimex.core.model.Club
import com.syvimex.core.model.Player
import kotlin.random.Random

object AiTransferEngine {
    private const val MIN_HEALTHY_SQUAD = 16
    private const val MAX_SQUAD = 20

    /**
     * Selling is checked first, so an indebted club above 16 players never signs. Returns null
     * when neither rule applies.
     */
    fun decideForClub(
        club: Club,
        squad: List<Player>,
        freeAgents: List<Player>,
        random: Random,
    ): AiDecision? {
        // Sell weakest if squad too big and balance negative
        if (squad.size > MIN_HEALTHY_SQUAD && club.balance < 0L) {
            val weakest = squad.minByOrNull { it.currentAbility } ?: return null
            return AiDecision.Sell(weakest.id)
        }

        // Sign a free agent if below max and one costs at most half the balance
        if (squad.size < MAX_SQUAD && club.balance > 0L) {
            // Integer division rounds down: a balance of 1001 allows values up to 500.
            val candidates = freeAgents.filter { it.marketValue <= club.balance / 2 }
            if (candidates.isNotEmpty()) {
                val pick = candidates[random.nextInt(candidates.size)]
                return AiDecision.Sign(pick.id)
            }
        }

        return null
    }
}
