/*
 * Exports clubs and players as a JSON pack keyed by externalKey, and merges such a pack back into
 * the world. Export reads every club and player and writes a few fields of each. Import matches
 * each pack item to an existing row by externalKey inside one database transaction. It changes
 * only the fields the item carries, and counts just the rows that really changed. Any error is
 * returned as a failed Result instead of being thrown.
 */
package com.syvimex.data.repository

import androidx.room.withTransaction
import com.syvimex.core.repository.UpdatePackRepository
import com.syvimex.data.AppDatabase
import org.json.JSONArray
import org.json.JSONObject

/**
 * Güncelleme paketi: kulüpler ve oyuncular, kalıcı externalKey anahtarlarıyla, JSON olarak.
 * İçe aktarma paketi externalKey üzerinden tek transaction içinde birleştirir; pakette olup
 * dünyada olmayan anahtarlar atlanır.
 */
class UpdatePackRepositoryImpl(private val db: AppDatabase) : UpdatePackRepository {

    /**
     * Clubs and players are written in the order the DAOs return them.
     */
    override suspend fun exportUpdatePack(): String {
        val clubs = JSONArray()
        db.clubDao().getAll().forEach { club ->
            clubs.put(
                JSONObject()
                    .put("externalKey", club.externalKey)
                    .put("name", club.name)
                    .put("reputation", club.reputation)
                    .put("balance", club.balance)
            )
        }
        val players = JSONArray()
        db.playerDao().getAll().forEach { player ->
            players.put(
                JSONObject()
                    .put("externalKey", player.externalKey)
                    .put("firstName", player.firstName)
                    .put("lastName", player.lastName)
                    .put("currentAbility", player.currentAbility)
                    .put("potentialAbility", player.potentialAbility ?: JSONObject.NULL)
            )
        }
        // toString(2) writes the pack indented by two spaces per level.
        return JSONObject()
            .put("version", PACK_VERSION)
            .put("clubs", clubs)
            .put("players", players)
            .toString(2)
    }

    /** Bozuk JSON ya da kulüp/oyuncu listesi olmayan bir paket Result.failure döner. */
    override suspend fun importUpdatePack(json: String): Result<String> = runCatching {
        val root = JSONObject(json)
        val clubs = root.optJSONArray("clubs")
        val players = root.optJSONArray("players")
        // A pack needs at least one of the two arrays; require throws here, and runCatching turns
        // that into Result.failure.
        require(clubs != null || players != null) { "Geçersiz güncelleme paketi" }

        var changedClubs = 0
        var changedPlayers = 0
        // One transaction: if any item throws, no club or player update from this pack is kept,
        // and the failure message is returned.
        db.withTransaction {
            // With no clubs array the range is empty, so the clubs!! below runs only when clubs is
            // non-null.
            for (i in 0 until (clubs?.length() ?: 0)) {
                val item = clubs!!.getJSONObject(i)
                // getString throws when an item has no externalKey, failing the whole import; an
                // unknown key is skipped.
                val club = db.clubDao().getByExternalKey(item.getString("externalKey")) ?: continue
                // A field left out of the item keeps the club's current value.
                val updated = club.copy(
                    name = if (item.has("name")) item.getString("name") else club.name,
                    reputation = if (item.has("reputation")) item.getInt("reputation") else club.reputation,
                    balance = if (item.has("balance")) item.getLong("balance") else club.balance,
                )
                // Data-class equality means an item that repeats the current values writes nothing
                // and is not counted.
                if (updated != club) {
                    db.clubDao().update(updated)
                    changedClubs++
                }
            }
            for (i in 0 until (players?.length() ?: 0)) {
                val item = players!!.getJSONObject(i)
                val player = db.playerDao().getByExternalKey(item.getString("externalKey")) ?: continue
                val updated = player.copy(
                    firstName = if (item.has("firstName")) item.getString("firstName") else player.firstName,
                    lastName = if (item.has("lastName")) item.getString("lastName") else player.lastName,
                    currentAbility = if (item.has("currentAbility")) item.getInt("currentAbility") else player.currentAbility,
                    potentialAbility = when {
                        !item.has("potentialAbility") -> player.potentialAbility
                        item.isNull("potentialAbility") -> null
                        else -> item.getInt("potentialAbility")
                    },
                )
                if (updated != player) {
                    db.playerDao().updateAll(listOf(updated))
                    changedPlayers++
                }
            }
        }
        "Güncelleme paketi yüklendi: $changedClubs kulüp, $changedPlayers oyuncu güncellendi."
    }

    private companion object {
        /**
         * Written into every exported pack as its version field.
         */
        const val PACK_VERSION = 1
    }
}
