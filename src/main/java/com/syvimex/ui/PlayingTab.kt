package com.syvimex.ui

/**
 * Main tabs available during active gameplay.
 */
enum class PlayingTab {
    /**
     * Declaration order sets the ordinals and the values() order, so reordering entries changes
     * both.
     */
    SEASON,
    TABLE,
    TACTICS,
    TRANSFERS,
    NEWS,
    SQUAD,
    LEADERBOARD,
    HISTORY,
    EDITOR
}
