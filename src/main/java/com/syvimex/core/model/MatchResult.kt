/*
 * Bundles a match's score, events, weather, referee, attendance, length and optional
 * man-of-the-match details.
 */
package com.syvimex.core.model

/**
 * The three man-of-the-match fields default to null when omitted.
 */
data class MatchResult(
  val homeGoals: Int,
  val awayGoals: Int,
  val events: List<MatchEvent>,
  val weather: Weather,
  val refereeName: String,
  val attendance: Int,
  val totalMinutes: Int,
  val manOfMatchPlayerId: Long? = null,
  val manOfMatchName: String? = null,
  val manOfMatchRating: Double? = null
)
