/*
 * Stores one league match per row, giving its season, matchweek, home and away club ids, status
 * and nullable goal counts.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index serves lookups by league and season together.
 */
@Entity(
    tableName = "fixtures",
    indices = [Index("leagueId", "seasonNumber"), Index("homeClubId"), Index("awayClubId")]
)
data class FixtureEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val leagueId: Long,
    val seasonNumber: Int,
    val matchweek: Int,
    val homeClubId: Long,
    val awayClubId: Long,
    val status: FixtureStatusDb,
    val homeGoals: Int?,
    val awayGoals: Int?
)
