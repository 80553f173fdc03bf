/*
 * Kinds of match event stored in the eventType column of match events.
 */
package com.syvimex.data.entity

enum class MatchEventTypeDb {
    GOAL,
    CHANCE_MISSED,
    SAVE,
    YELLOW_CARD,
    RED_CARD,
    PENALTY_GOAL,
    PENALTY_MISSED,
    INJURY,
    COMMENTARY,
}
