/*
 * Records one match occurrence: minute, event type, optional team and player ids, and text.
 */
package com.syvimex.core.model

data class MatchEvent(
  val minute: Int,
  val eventType: MatchEventType,
  val teamId: Long?,
  val playerId: Long?,
  val text: String
)
