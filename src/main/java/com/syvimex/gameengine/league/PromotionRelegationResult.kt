package com.syvimex.gameengine.league

/** Lig terfi/küme düşürme sonucu. */
data class PromotionRelegationResult(
    val relegatedClubIds: List<Long>,
    val promotedClubIds: List<Long>
)
