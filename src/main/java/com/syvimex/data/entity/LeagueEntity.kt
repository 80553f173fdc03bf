/*
 * Room table of leagues, each tied to a country, with its tier, schedule format and match scoring.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key requires countryId to match an existing country id, and the index speeds lookups
 * by country.
 */
@Entity(
    tableName = "leagues",
    foreignKeys = [
        ForeignKey(entity = CountryEntity::class, parentColumns = ["id"], childColumns = ["countryId"]),
    ],
    indices = [Index("countryId")],
)
data class LeagueEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val countryId: Long,
    val name: String,
    val tier: Int = 1,
    val doubleRoundRobin: Boolean = false,
    val pointsForWin: Int = 3,
    val pointsForDraw: Int = 1,
)
