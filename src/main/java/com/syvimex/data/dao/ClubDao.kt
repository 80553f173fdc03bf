/*
 * Reads and updates ClubEntity rows, mostly through single-column UPDATEs keyed by club id.
 * Balance and reputation change by a delta computed in SQL, so each call adds to the stored value
 * instead of writing back a value read earlier. The other setters replace their column outright.
 * totalWageBill reads PlayerEntity, which ties this DAO to the players table.
 */
package com.syvimex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.syvimex.data.entity.ClubEntity
import com.syvimex.data.entity.FormationDb

import kotlinx.coroutines.flow.Flow

@Dao
interface ClubDao {
    /**
     * REPLACE deletes any row whose key conflicts and inserts the new one. The returned list holds
     * the row ids in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(clubs: List<ClubEntity>): List<Long>

    /**
     * Returns null when no club has this key.
     */
    @Query("SELECT * FROM ClubEntity WHERE externalKey = :externalKey")
    suspend fun getByExternalKey(externalKey: String): ClubEntity?

    @Query("SELECT * FROM ClubEntity WHERE leagueId = :leagueId")
    fun observeByLeague(leagueId: Long): Flow<List<ClubEntity>>

    /**
     * Runs the same query as observeByLeague, but as a one-off read.
     */
    @Query("SELECT * FROM ClubEntity WHERE leagueId = :leagueId")
    suspend fun getByLeague(leagueId: Long): List<ClubEntity>

    @Query("SELECT * FROM ClubEntity")
    suspend fun getAll(): List<ClubEntity>

    @Query("SELECT * FROM ClubEntity WHERE id = :clubId")
    suspend fun getById(clubId: Long): ClubEntity?

    @Query("UPDATE ClubEntity SET balance = balance + :delta WHERE id = :clubId")
    suspend fun adjustBalance(clubId: Long, delta: Long)

    /**
     * The delta may be negative, and nothing here limits the resulting value.
     */
    @Query("UPDATE ClubEntity SET reputation = reputation + :delta WHERE id = :clubId")
    suspend fun adjustReputation(clubId: Long, delta: Int)

    /**
     * The formation is bound through formationToString, so it is stored as the constant's name.
     */
    @Query("UPDATE ClubEntity SET formation = :formation WHERE id = :clubId")
    suspend fun updateFormation(clubId: Long, formation: FormationDb)

    /**
     * Matches the row by primary key and writes every column from the object. This overwrites any
     * adjustBalance or adjustReputation changes made since the object was read. If no row has that
     * id, nothing changes.
     */
    @Update
    suspend fun update(club: ClubEntity)

    @Query("UPDATE ClubEntity SET leaguePosition = :pos WHERE id = :clubId")
    suspend fun setLeaguePosition(clubId: Long, pos: Int)

    @Query("UPDATE ClubEntity SET cupPosition = :pos WHERE id = :clubId")
    suspend fun setCupPosition(clubId: Long, pos: Int)

    /**
     * After this call, getByLeague and observeByLeague return the club under the new league id.
     */
    @Query("UPDATE ClubEntity SET leagueId = :leagueId WHERE id = :clubId")
    suspend fun updateLeague(clubId: Long, leagueId: Long)

    /**
     * Sets an absolute value, unlike adjustBalance, which adds to the current one.
     */
    @Query("UPDATE ClubEntity SET seasonBudget = :value WHERE id = :clubId")
    suspend fun setSeasonBudget(clubId: Long, value: Long)

    /** Clear the user-controlled flag on every club. */
    @Query("UPDATE ClubEntity SET isUserControlled = 0")
    suspend fun clearUserControlled()

    /** Flag [clubId] as the club the human manages. */
    @Query("UPDATE ClubEntity SET isUserControlled = 1 WHERE id = :clubId")
    suspend fun setUserControlled(clubId: Long)

    @Query("UPDATE ClubEntity SET fanSatisfaction = :value WHERE id = :clubId")
    suspend fun setFanSatisfaction(clubId: Long, value: Int)

    /**
     * Stores the count as given. No limit or increment logic exists here.
     */
    @Query("UPDATE ClubEntity SET boardWarnings = :warnings WHERE id = :clubId")
    suspend fun setBoardWarnings(clubId: Long, warnings: Int)

    /** Total weekly wage bill (annual salaries / 52, integer division). */
    @Query("SELECT COALESCE(SUM(annualSalary), 0) / 52 FROM PlayerEntity WHERE clubId = :clubId")
    suspend fun totalWageBill(clubId: Long): Long
}
