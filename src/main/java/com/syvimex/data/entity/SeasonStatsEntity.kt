/*
 * Room table recording one club's league and cup finish, goal totals and top scorer for a given
 * season, with nullable scorer fields and optional extra JSON.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "season_stats")
data class SeasonStatsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val season: Int,
    val clubId: Long,
    val leaguePosition: Int,
    val cupPosition: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val topScorerName: String?,
    val topScorerGoals: Int?,
    val jsonData: String? = null
)
