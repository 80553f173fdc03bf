/*
 * Turns player rows and their attribute rows, which two separate DAOs hold, into domain Player
 * objects and writes players back. Each read fetches the player entities first, then loads the
 * attributes for all their ids in one batch and joins them by playerId. The observed queries redo
 * that batch lookup on every emission of the player Flow. addPlayer inserts the player before its
 * attributes so the attribute row can take the generated id.
 */
package com.syvimex.data.repository

import com.syvimex.core.model.Player
import com.syvimex.core.repository.PlayerRepository
import com.syvimex.data.dao.PlayerAttributesDao
import com.syvimex.data.dao.PlayerDao
import com.syvimex.data.entity.PlayerAttributesEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PlayerRepositoryImpl(
    private val playerDao: PlayerDao,
    private val attributesDao: PlayerAttributesDao,
) : PlayerRepository {

    override fun observePlayersByClub(clubId: Long): Flow<List<Player>> =
        playerDao.observeByClub(clubId).map { entities ->
            val attrs = attributesDao.getByPlayerIds(entities.map { it.id }).associateBy { it.playerId }
            // getValue throws NoSuchElementException when a player has no attribute row, so every
            // returned player needs a matching attributes entry.
            entities.map { it.toDomain(attrs.getValue(it.id)) }
        }

    override fun observeAllPlayersInWorld(clubIds: List<Long>): Flow<List<Player>> =
        playerDao.observeAllByClubIds(clubIds).map { entities ->
            val attrs = attributesDao.getByPlayerIds(entities.map { it.id }).associateBy { it.playerId }
            entities.map { it.toDomain(attrs.getValue(it.id)) }
        }

    override suspend fun getAllPlayersInLeague(clubIds: List<Long>): List<Player> {
        val entities = playerDao.getByClubIds(clubIds)
        // Returning early means no attributes query runs with an empty id list.
        if (entities.isEmpty()) return emptyList()
        val attrs = attributesDao.getByPlayerIds(entities.map { it.id }).associateBy { it.playerId }
        return entities.map { it.toDomain(attrs.getValue(it.id)) }
    }

    override suspend fun getPlayer(playerId: Long): Player? {
        val entity = playerDao.getById(playerId) ?: return null
        // A player without an attribute row is treated as missing, giving null rather than a
        // partial Player.
        val attrs  = attributesDao.getByPlayerId(playerId) ?: return null
        return entity.toDomain(attrs)
    }

    override suspend fun updatePlayers(players: List<Player>) {
        playerDao.updateAll(players.map { it.toEntity() })
    }

    override suspend fun releaseExpiredContracts(currentEpochDay: Long) {
        // The contract-expiry comparison against currentEpochDay happens inside the DAO call; no
        // attributes are read or changed here.
        playerDao.releaseExpiredContracts(currentEpochDay)
    }

    override suspend fun getAllPlayers(): List<Player> {
        val all = playerDao.getAll()
        if (all.isEmpty()) return emptyList()
        val attrs = attributesDao.getByPlayerIds(all.map { it.id }).associateBy { it.playerId }
        return all.map { it.toDomain(attrs.getValue(it.id)) }
    }

    override suspend fun addPlayer(player: Player): Long {
        // Reset the id so the database assigns a new one
        val entity = player.toEntity().copy(id = 0)
        val ids = playerDao.insertAll(listOf(entity))
        // Only one entity is inserted, so its single id becomes both the attributes' playerId and
        // the return value.
        val newId = ids.first()
        // Persist its attributes
        val attributes = player.attributes
        attributesDao.insertAll(listOf(
            PlayerAttributesEntity(
                newId,
                attributes.pace,
                attributes.finishing,
                attributes.passing,
                attributes.tackling,
                attributes.goalkeeping,
                attributes.stamina
            )
        ))
        return newId
    }

    override suspend fun removePlayer(playerId: Long) {
        // Attributes are deleted before the player row, so the player's attribute row is already
        // gone when its player row is removed.
        attributesDao.deleteByPlayerId(playerId)
        playerDao.deleteById(playerId)
    }
}
