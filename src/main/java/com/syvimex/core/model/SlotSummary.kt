package com.syvimex.core.model

/** Resumen de un slot de guardado. */
data class SlotSummary(
    val slotId: Int,
    val hasSave: Boolean,
    val clubName: String? = null,
    val season: Int? = null
)
