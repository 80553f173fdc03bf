/*
 * Room table of timed events within a fixture, each with a type and display text.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "match_events",
    indices = [Index("fixtureId"), Index("teamId"), Index("playerId")],
)
/**
 * teamId and playerId may be null for events that have no team or player.
 */
data class MatchEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val fixtureId: Long,
    val minute: Int,
    val eventType: MatchEventTypeDb,
    val teamId: Long?,
    val playerId: Long?,
    val text: String,
)
