/*
 * Room row holding the saved game's season, matchweek, user club and cup progress.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 1, so inserts that keep the default target the same row.
 */
@Entity(tableName = "game_state")
data class GameStateEntity(
    @PrimaryKey val id: Long = 1,
    val currentSeason: Int,
    val currentMatchweek: Int,
    val userClubId: Long,
    val lastPlayedAtEpochMillis: Long,
    val cupActive: Boolean = true,
    val cupRound: Int = 1
)
