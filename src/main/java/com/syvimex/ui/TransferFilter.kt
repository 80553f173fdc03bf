package com.syvimex.ui

/** Search filter for the transfer search list. */
data class TransferFilter(
  val query: String = "",
  val minAbility: Int = 0,
  val position: String? = null,
)
