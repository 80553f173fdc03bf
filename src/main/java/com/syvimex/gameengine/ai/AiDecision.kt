/*
 * Models an action an AI can choose: signing or selling a player, by id.
 */
package com.syvimex.gameengine.ai

sealed interface AiDecision {
    data class Sign(val playerId: Long) : AiDecision
    data class Sell(val playerId: Long) : AiDecision
}
