package com.syvimex.gameengine.board

/** Sezon değerlendirmesi. */
data class SeasonReview(
    val objective: Objective,
    val objectiveLabel: String,
    val met: Boolean,
    val finishPosition: Int
)
