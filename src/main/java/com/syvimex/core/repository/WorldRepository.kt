/*
 * Declares world data access: country and league Flows, a generated-world check, and world
 * generation.
 */
package com.syvimex.core.repository

import com.syvimex.core.model.Country
import com.syvimex.core.model.League
import kotlinx.coroutines.flow.Flow

interface WorldRepository {
    fun observeCountries(): Flow<List<Country>>
    fun observeLeagues(): Flow<List<League>>
    suspend fun isWorldGenerated(): Boolean
    suspend fun generateWorld()
}
