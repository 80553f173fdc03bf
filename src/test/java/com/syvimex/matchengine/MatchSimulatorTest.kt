/*
 * Checks the match engine in two ways. The first test checks that one seed replays an identical
 * match, and that across forty seeds the score, timeline length, referee, attendance and event
 * order agree with each other. The second test checks that teamDefense takes goalkeeping only from
 * the keeper and tackling only from outfield players. The two helpers build flat-rated players and
 * a full eleven, so only the attribute under test differs between cases.
 */
package com.syvimex.matchengine

import com.syvimex.core.model.MatchEventType
import com.syvimex.core.model.Player
import com.syvimex.core.model.PlayerAttributes
import com.syvimex.core.model.Position
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MatchSimulatorTest {

    /**
     * Both ability arguments of Player get the same value, and every attribute defaults to 12. The
     * id is also built into the three name strings, so no two players share a name.
     */
    private fun player(id: Long, position: Position, ability: Int = 60, attrs: PlayerAttributes = PlayerAttributes(12, 12, 12, 12, 12, 12)) =
        Player(id, "p$id", 1L, "Ad$id", "Soyad$id", 0L, position, ability, ability, attrs)

    /**
     * Builds eleven players with ids base..base+10: a GK at base, DEF at +1..+4, MID at +5..+8 and
     * FWD at +9..+10. Bases 100 and 200 keep the two sides' ids from overlapping.
     */
    private fun lineup(base: Long): List<Player> =
        listOf(player(base, Position.GK)) +
            (1..4).map { player(base + it, Position.DEF) } +
            (5..8).map { player(base + it, Position.MID) } +
            (9..10).map { player(base + it, Position.FWD) }

    @Test
    fun sameSeedReplaysTheSameMatchAndGoalsMatchGoalEvents() {
        val home = lineup(100)
        val away = lineup(200)
        // The assertion relies on the result's equality, so every field and every event must come
        // out the same on the replay. The loop below leaves the 20_000 argument at its default.
        val first = MatchSimulator.simulate(home, away, 1L, 2L, 20_000, seed = 42L)
        assertEquals(first, MatchSimulator.simulate(home, away, 1L, 2L, 20_000, seed = 42L))

        for (seed in 0L until 40L) {
            val r = MatchSimulator.simulate(home, away, 1L, 2L, seed = seed)
            val goalTypes = setOf(MatchEventType.GOAL, MatchEventType.PENALTY_GOAL)
            // Goals are recounted from GOAL and PENALTY_GOAL events by teamId, so a penalty goal
            // must add to the score just like an open-play goal.
            assertEquals(r.homeGoals, r.events.count { it.eventType in goalTypes && it.teamId == 1L })
            assertEquals(r.awayGoals, r.events.count { it.eventType in goalTypes && it.teamId == 2L })
            // The whole match length (90 plus 3..8 stoppage) closes the timeline with the final whistle.
            assertTrue(r.totalMinutes in 93..98)
            assertEquals(r.totalMinutes, r.events.last().minute)
            // The opening event's text must name the referee.
            assertTrue(r.events.first().text.contains(r.refereeName))
            assertTrue(r.attendance in 5_000..10_000)
            // sortedBy is stable, so this holds only if the events already come out in minute
            // order.
            assertEquals(r.events.sortedBy { it.minute }, r.events)
        }
    }

    @Test
    fun goalkeeperIsRatedOnGoalkeepingAndOutfieldOnTackling() {
        // Both players start from identical attributes, and each variant raises a single field to
        // 18 with copy. Any change in the rating can therefore come only from that field.
        val weakGk = player(1, Position.GK, attrs = PlayerAttributes(10, 10, 10, 10, 4, 10))
        val strongGk = weakGk.copy(attributes = weakGk.attributes.copy(goalkeeping = 18))
        val gkOnlyTackling = weakGk.copy(attributes = weakGk.attributes.copy(tackling = 18))
        val def = player(2, Position.DEF, attrs = PlayerAttributes(10, 10, 10, 10, 4, 10))
        val defHighKeeping = def.copy(attributes = def.attributes.copy(goalkeeping = 18))
        val defHighTackling = def.copy(attributes = def.attributes.copy(tackling = 18))

        val base = TeamRatingCalculator.teamDefense(listOf(weakGk, def))
        assertTrue(TeamRatingCalculator.teamDefense(listOf(strongGk, def)) > base)
        // With a 1e-9 tolerance, a keeper's tackling and a defender's goalkeeping must leave the
        // defence rating exactly unchanged.
        assertEquals(base, TeamRatingCalculator.teamDefense(listOf(gkOnlyTackling, def)), 1e-9)
        assertEquals(base, TeamRatingCalculator.teamDefense(listOf(weakGk, defHighKeeping)), 1e-9)
        assertTrue(TeamRatingCalculator.teamDefense(listOf(weakGk, defHighTackling)) > base)
        // An empty list must give exactly 0.0, since the tolerance is zero.
        assertEquals(0.0, TeamRatingCalculator.teamAttack(emptyList()), 0.0)
    }
}
