package com.syvimex.ui

/** A transfer bid for a player. */
data class TransferBid(
  val playerId: Long,
  val fromClubId: Long,
  val offer: Long,
  val playerName: String,
  val fromClubName: String,
)
