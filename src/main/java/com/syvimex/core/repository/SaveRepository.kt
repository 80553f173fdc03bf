/*
 * Declares saving, loading and clearing a game state; load returns nullable.
 */
package com.syvimex.core.repository

import com.syvimex.core.model.GameState

interface SaveRepository {
    suspend fun saveGameState(state: GameState)
    suspend fun loadGameState(): GameState?
    suspend fun clearSave()
}
