package com.syvimex.ui

import com.syvimex.core.model.Position

/** A transfer bid for a player. */
data class TransferBid(
  val playerId: Long,
  val fromClubId: Long,
  val offer: Long,
  val playerName: String,
  val fromClubName: String,
  val playerPosition: Position,
)
