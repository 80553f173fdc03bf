/*
 * Seeds a fixed fictional world into the Room database and exposes countries and leagues as flows
 * of core model types. generateWorld runs in a single transaction. It inserts one country, then
 * two leagues under it, then each seed club along with its players and their attribute rows. Each
 * later insert relies on the row ids returned by the insert before it. isWorldGenerated only
 * checks for any country row, and generateWorld does not consult it. The observe methods map
 * entity lists to models on every emission.
 */
package com.syvimex.data.repository

import androidx.room.withTransaction
import com.syvimex.core.model.Country
import com.syvimex.core.model.League
import com.syvimex.core.repository.WorldRepository
import com.syvimex.data.AppDatabase
import com.syvimex.data.entity.ClubEntity
import com.syvimex.data.entity.CountryEntity
import com.syvimex.data.entity.LeagueEntity
import com.syvimex.data.entity.PlayerAttributesEntity
import com.syvimex.data.entity.PlayerEntity
import com.syvimex.data.seed.SeedDataGenerator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WorldRepositoryImpl(
    private val db: AppDatabase
) : WorldRepository {

    /**
     * Any single country row counts as a generated world. Leagues, clubs and players are not
     * checked.
     */
    override suspend fun isWorldGenerated(): Boolean = db.countryDao().count() > 0

    override suspend fun generateWorld() {
        // The transaction makes the whole seed commit or roll back together, so a failure partway
        // through, such as while inserting one club's players, leaves no partial world behind.
        db.withTransaction {
            val countryIds = db.countryDao().insertAll(
                listOf(
                    CountryEntity(
                        name = "Kurgu Diyarı",
                        fictionalCode = "KRG"
                    )
                )
            )
            // Room returns the new row ids in the order the list was given. Only one country is
            // inserted here, so the first id is that country's id.
            val countryId = countryIds.first()

            val leagueIds = db.leagueDao().insertAll(
                listOf(
                    LeagueEntity(countryId = countryId, name = "Kurgu Süper Lig", tier = 1),
                    LeagueEntity(countryId = countryId, name = "Kurgu 1. Lig", tier = 2)
                )
            )
            // Indexes 0 and 1 follow the order of the list above: the tier 1 league first, then
            // the tier 2 league.
            val superLeagueId = leagueIds[0]
            val firstLeagueId = leagueIds[1]

            val clubBlueprints = SeedDataGenerator.generateLeagueClubs()
            // The index keeps externalKey distinct when blueprints share a shortName, e.g.
            // "club_3_abc". Any tier other than 1 lands in the tier 2 league.
            clubBlueprints.forEachIndexed { index, blueprint ->
                val clubIds = db.clubDao().insertAll(
                    listOf(
                        ClubEntity(
                            externalKey = "club_${index}_${blueprint.shortName.lowercase()}",
                            leagueId = if (blueprint.tier == 1) superLeagueId else firstLeagueId,
                            name = blueprint.name,
                            shortName = blueprint.shortName,
                            primaryColorHex = blueprint.primaryColorHex,
                            secondaryColorHex = blueprint.secondaryColorHex,
                            stadiumName = blueprint.stadiumName,
                            balance = blueprint.startingBalance
                        )
                    )
                )
                // The club's generated id is needed before its players can be built, which is why
                // clubs are inserted one at a time rather than in a single batch.
                val clubId = clubIds.first()

                // The player key combines the database club id with the player's index in the
                // blueprint list. For example, club id 7 and its third player give "player_7_2".
                val playerIds = db.playerDao().insertAll(
                    blueprint.players.mapIndexed { playerIndex, player ->
                        PlayerEntity(
                            externalKey = "player_${clubId}_$playerIndex",
                            clubId = clubId,
                            firstName = player.firstName,
                            lastName = player.lastName,
                            birthEpochDay = player.birthEpochDay,
                            position = player.position,
                            currentAbility = player.currentAbility,
                            potentialAbility = player.potentialAbility,
                            contractExpiryEpochDay = player.contractExpiryEpochDay,
                            wage = player.wage
                        )
                    }
                )

                // Attributes are paired with players by list index, since playerIds[i] belongs to
                // blueprint.players[i]. Both lists must therefore come from the same players in
                // the same order.
                db.playerAttributesDao().insertAll(
                    blueprint.players.mapIndexed { playerIndex, player ->
                        PlayerAttributesEntity(
                            playerId = playerIds[playerIndex],
                            pace = player.pace,
                            finishing = player.finishing,
                            passing = player.passing,
                            tackling = player.tackling,
                            goalkeeping = player.goalkeeping,
                            stamina = player.stamina
                        )
                    }
                )
            }
        }
    }

    /**
     * Each emission from the DAO becomes a fresh list of Country models, so observers see country
     * changes as they happen.
     */
    override fun observeCountries(): Flow<List<Country>> =
        db.countryDao().observeAll().map { entities ->
            entities.map { Country(id = it.id, name = it.name, fictionalCode = it.fictionalCode) }
        }

    override fun observeLeagues(): Flow<List<League>> =
        db.leagueDao().observeAll().map { entities ->
            entities.map {
                // generateWorld never sets doubleRoundRobin or the points values, so seeded
                // leagues carry whatever defaults LeagueEntity defines.
                League(
                    id = it.id,
                    countryId = it.countryId,
                    name = it.name,
                    tier = it.tier,
                    doubleRoundRobin = it.doubleRoundRobin,
                    pointsForWin = it.pointsForWin,
                    pointsForDraw = it.pointsForDraw
                )
            }
        }
}
