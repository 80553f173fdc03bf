/*
 * Tests the seed generator directly, without a database. It checks the club list and its order by
 * tier, and that the default seed gives the same list each time while seed 99 gives another. It
 * also checks each squad's size and positions, the ability ranges per tier, the wage formula and
 * the attribute bands.
 */
package com.syvimex.data

import com.syvimex.data.entity.PositionDb
import com.syvimex.data.seed.SeedDataGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SeedDataGeneratorTest {

    @Test
    fun seededWorldHasTwentyClubsInTwoTiersWithEighteenPlayersEach() {
        val clubs = SeedDataGenerator.generateLeagueClubs()
        assertEquals(20, clubs.size)
        assertEquals(List(10) { 1 } + List(10) { 2 }, clubs.map { it.tier })
        assertEquals(clubs, SeedDataGenerator.generateLeagueClubs())
        assertNotEquals(clubs, SeedDataGenerator.generateLeagueClubs(seed = 99))

        clubs.forEach { club ->
            assertEquals(18, club.players.size)
            // The whole count map is compared, so no other position may appear and each count must
            // match exactly.
            val byPosition = club.players.groupingBy { it.position }.eachCount()
            assertEquals(mapOf(PositionDb.GK to 2, PositionDb.DEF to 6, PositionDb.MID to 6, PositionDb.FWD to 4), byPosition)
            // Tier 1 squads draw ability from 45..84 and tier 2 squads from 30..64.
            val abilityRange = if (club.tier == 1) 45..84 else 30..64
            club.players.forEach { p ->
                assertTrue(p.currentAbility in abilityRange)
                assertTrue(p.potentialAbility in p.currentAbility..99)
                // Wage is ability squared times 20, so an ability of 50 gives 50,000.
                assertEquals(p.currentAbility.toLong() * p.currentAbility * 20L, p.wage)
                // Tackling is drawn in full for every player; only keepers get a keeper's goalkeeping.
                assertTrue(p.tackling in 6..20)
                if (p.position == PositionDb.GK) assertTrue(p.goalkeeping in 6..20)
                else assertTrue(p.goalkeeping in 4..7)
            }
        }
        // Defenders are not all stuck at the outfield 4..7 band any more.
        assertTrue(clubs.flatMap { it.players }.any { it.position == PositionDb.DEF && it.tackling > 7 })
    }
}
