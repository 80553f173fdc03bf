/*
 * Describes one club: its identity, colors, stadium, reputation and whether the user controls it.
 */
package com.syvimex.core.model

/**
 * leagueId may be null, and every field after isUserControlled has a default, so callers can omit
 * them.
 */
data class Club(
    val id: Long,
    val externalKey: String,
    val leagueId: Long?,
    val name: String,
    val shortName: String,
    val primaryColorHex: String,
    val secondaryColorHex: String,
    val stadiumName: String,
    val stadiumCapacity: Int,
    val reputation: Int,
    val isUserControlled: Boolean,
    val formation: Formation = Formation.F_442,
    val balance: Long = 0L,
    val boardWarnings: Int = 0,
    val fanSatisfaction: Int = 50,
    val seasonBudget: Long = 0,
    val leaguePosition: Int = 5,
    val cupPosition: Int = 0,
)
