/*
 * Room schema for the players table: each row is one player, with birth and contract-expiry dates
 * stored as epoch-day counts and season tallies starting at zero.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key rejects a clubId that matches no club id, though a null clubId passes; the
 * unique externalKey index blocks a second row with the same key.
 */
@Entity(
    tableName = "players",
    foreignKeys = [ForeignKey(entity = ClubEntity::class, parentColumns = ["id"], childColumns = ["clubId"])],
    indices = [Index("clubId"), Index(value = ["externalKey"], unique = true)]
)
data class PlayerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val externalKey: String,
    val clubId: Long?,
    val firstName: String,
    val lastName: String,
    val birthEpochDay: Long,
    val position: PositionDb,
    val currentAbility: Int,
    val potentialAbility: Int?,
    val form: Int = 0,
    val isInjured: Boolean = false,
    val contractExpiryEpochDay: Long = 0,
    val wage: Long = 0,
    val morale: Int = 50,
    val seasonGoals: Int = 0,
    val seasonAssists: Int = 0,
    val seasonAppearances: Int = 0,
    val seasonYellowCards: Int = 0,
    val seasonRedCards: Int = 0,
    val avgRating: Double = 6.5,
    val nationalityCode: String = "KYC",
    val isStarPlayer: Boolean = false
)
