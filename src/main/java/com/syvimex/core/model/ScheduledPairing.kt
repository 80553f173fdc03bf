/*
 * One fixture in a matchweek, naming the home and away clubs by id.
 */
package com.syvimex.core.model

data class ScheduledPairing(
    val matchweek: Int,
    val homeClubId: Long,
    val awayClubId: Long
)
