/*
 * Builds a SlotSummary for each save slot from its stored game state, and peekAllSlotSummaries
 * calls peekSlotSummary for every slot in order.
 */
package com.syvimex.app

import android.content.Context
import com.syvimex.core.model.SlotSummary
import com.syvimex.data.AppDatabase

/** Carga el resumen de una ranura de guardado sin entrar al juego. */
suspend fun peekSlotSummary(context: Context, slotId: Int): SlotSummary {
    val container = AppContainer(context, slotId)
    val state = container.saveRepository.loadGameState()
        ?: return SlotSummary(slotId = slotId, hasSave = false)
    // A failed club lookup gives a null name instead of an exception, so the summary still reports
    // the save.
    val clubName = runCatching { container.clubRepository.getClub(state.userClubId)?.name }.getOrNull()
    return SlotSummary(
        slotId = slotId,
        hasSave = true,
        clubName = clubName,
        season = state.currentSeason
    )
}

suspend fun peekAllSlotSummaries(context: Context): List<SlotSummary> =
    (1..AppDatabase.SLOT_COUNT).map { slot -> peekSlotSummary(context, slot) }
