/*
 * Defines the Room table of clubs, one row per club, holding its colours, stadium, finances, board
 * and fan standing, and formation.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * externalKey is uniquely indexed, so inserting a second club with an equal key violates the
 * index.
 */
@Entity(
    tableName = "clubs",
    indices = [
        Index("leagueId"),
        Index("externalKey", unique = true),
        Index("isUserControlled")
    ]
)
/**
 * An id of 0 lets Room generate the key on insert.
 */
data class ClubEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val externalKey: String,
    val leagueId: Long?,
    val name: String,
    val shortName: String,
    val primaryColorHex: String,
    val secondaryColorHex: String,
    val stadiumName: String,
    val stadiumCapacity: Int = 10_000,
    val reputation: Int = 50,
    val isUserControlled: Boolean = false,
    val formation: FormationDb = FormationDb.F_442,
    val balance: Long = 0L,
    val boardWarnings: Int = 0,
    val fanSatisfaction: Int = 50,
    val seasonBudget: Long = 0L,
    val leaguePosition: Int = 5,
    val cupPosition: Int = 0
)
