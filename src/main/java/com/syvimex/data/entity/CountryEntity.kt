/*
 * Stores countries in a Room table with a generated id, where no two rows may share fictionalCode.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "countries",
    indices = [Index("fictionalCode", unique = true)]
)
data class CountryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val fictionalCode: String
)
