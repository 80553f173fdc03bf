/*
 * Room table of a player's six numeric ratings plus optional JSON text.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * playerId is the key and is not generated, so callers must supply it.
 */
@Entity(tableName = "player_attributes")
data class PlayerAttributesEntity(
    @PrimaryKey val playerId: Long,
    val pace: Int,
    val finishing: Int,
    val passing: Int,
    val tackling: Int,
    val goalkeeping: Int,
    val stamina: Int,
    val extraJson: String? = null,
)
