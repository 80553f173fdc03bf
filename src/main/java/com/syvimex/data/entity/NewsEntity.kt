/*
 * Room table of news headlines, each stamped with its season and matchweek.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news")
data class NewsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val season: Int,
    val matchweek: Int,
    val headline: String,
)
