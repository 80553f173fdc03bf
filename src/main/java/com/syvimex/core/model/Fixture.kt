/*
 * One league match in a season's matchweek, with a status and goal counts that can be null.
 */
package com.syvimex.core.model

data class Fixture(
    val id: Long,
    val leagueId: Long,
    val seasonNumber: Int,
    val matchweek: Int,
    val homeClubId: Long,
    val awayClubId: Long,
    val status: FixtureStatus,
    val homeGoals: Int?,
    val awayGoals: Int?,
)
