/*
 * Room table of managers; clubId is nullable, so a manager can have no club.
 */
package com.syvimex.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "managers")
data class ManagerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val clubId: Long?,
    val name: String,
    val isUser: Boolean = false,
)
