/*
 * Loads, saves and clears the single saved GameState through GameStateDao. Loading rebuilds the
 * model from the stored entity, and saving writes it back through upsert. Both directions copy the
 * same six fields by name, so a field added to one type must be mapped in both methods.
 */
package com.syvimex.data.repository

import com.syvimex.core.model.GameState
import com.syvimex.core.repository.SaveRepository
import com.syvimex.data.dao.GameStateDao
import com.syvimex.data.entity.GameStateEntity

class SaveRepositoryImpl(
    private val gameStateDao: GameStateDao
) : SaveRepository {

    override suspend fun loadGameState(): GameState? {
        // No stored row means no save exists yet, so the caller gets null instead of a default
        // state.
        val entity = gameStateDao.get() ?: return null
        return GameState(
            currentSeason = entity.currentSeason,
            currentMatchweek = entity.currentMatchweek,
            userClubId = entity.userClubId,
            lastPlayedAtEpochMillis = entity.lastPlayedAtEpochMillis,
            cupActive = entity.cupActive,
            cupRound = entity.cupRound
        )
    }

    override suspend fun saveGameState(state: GameState) {
        gameStateDao.upsert(
            GameStateEntity(
                currentSeason = state.currentSeason,
                currentMatchweek = state.currentMatchweek,
                userClubId = state.userClubId,
                lastPlayedAtEpochMillis = state.lastPlayedAtEpochMillis,
                cupActive = state.cupActive,
                cupRound = state.cupRound
            )
        )
    }

    override suspend fun clearSave() {
        gameStateDao.clear()
    }
}
