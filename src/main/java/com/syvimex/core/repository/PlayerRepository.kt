/*
 * Declares player storage: single lookup, per-club and multi-club queries as suspend lists or
 * Flows, batch updates, insertion returning a Long id, removal, and releasing expired contracts by
 * epoch day.
 */
package com.syvimex.core.repository

import com.syvimex.core.model.Player
import kotlinx.coroutines.flow.Flow

interface PlayerRepository {
    suspend fun getPlayer(playerId: Long): Player?
    fun observePlayersByClub(clubId: Long): Flow<List<Player>>
    suspend fun getAllPlayersInLeague(clubIds: List<Long>): List<Player>
    fun observeAllPlayersInWorld(clubIds: List<Long>): Flow<List<Player>>
    suspend fun getAllPlayers(): List<Player>

    suspend fun updatePlayers(players: List<Player>)
    suspend fun addPlayer(player: Player): Long
    suspend fun removePlayer(playerId: Long)
    /** Sözleşmesi bitmiş oyuncuları serbest bırakır */
    suspend fun releaseExpiredContracts(currentEpochDay: Long)
}
