/*
 * Lists the event kinds that a MatchEvent's eventType can take.
 */
package com.syvimex.core.model

enum class MatchEventType { GOAL, CHANCE_MISSED, SAVE, YELLOW_CARD, RED_CARD, PENALTY_GOAL, PENALTY_MISSED, INJURY, COMMENTARY }
