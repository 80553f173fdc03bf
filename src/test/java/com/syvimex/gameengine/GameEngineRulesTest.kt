/*
 * Unit tests for the pure game rules, with no database. They cover round-robin fixtures, standings
 * order, promotion and relegation, board objectives, AI transfer choices, ageing, form and
 * retirement, best-eleven picking and youth regens. Small builders create clubs, players and
 * played fixtures with defaults, so each test sets only the values its rule reads. Randomness
 * comes from seeded Random instances, so every expected value repeats.
 */
package com.syvimex.gameengine

import com.syvimex.core.model.Club
import com.syvimex.core.model.Fixture
import com.syvimex.core.model.FixtureStatus
import com.syvimex.core.model.Formation
import com.syvimex.core.model.GameCalendar
import com.syvimex.core.model.Player
import com.syvimex.core.model.PlayerAttributes
import com.syvimex.core.model.Position
import com.syvimex.gameengine.ai.AiDecision
import com.syvimex.gameengine.ai.AiTransferEngine
import com.syvimex.gameengine.board.BoardObjectives
import com.syvimex.gameengine.board.Objective
import com.syvimex.gameengine.fixtures.RoundRobinGenerator
import com.syvimex.gameengine.league.PromotionRelegation
import com.syvimex.gameengine.player.PlayerDevelopment
import com.syvimex.gameengine.squad.BestElevenPicker
import com.syvimex.gameengine.standings.StandingsCalculator
import com.syvimex.gameengine.youth.YouthAcademy
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GameEngineRulesTest {

    /**
     * Only id, reputation and balance vary between tests; the text fields are fixed.
     */
    private fun club(id: Long, reputation: Int = 50, balance: Long = 0L) =
        Club(id, "club_$id", 1L, "Kulüp $id", "K$id", "#000000", "#FFFFFF", "Stat", 10_000, reputation, false, balance = balance)

    /**
     * The birth day is the reference day minus ageYears whole years, so the player is exactly
     * ageYears old on that day. Every attribute is 10.
     */
    private fun player(
        id: Long, position: Position = Position.MID, ability: Int = 50, potential: Int? = null,
        ageYears: Int = 25, injured: Boolean = false, form: Int = 0,
    ) = Player(
        id, "p$id", 1L, "Ad", "Soyad$id",
        GameCalendar.REFERENCE_EPOCH_DAY - ageYears * GameCalendar.DAYS_PER_YEAR,
        position, ability, potential, PlayerAttributes(10, 10, 10, 10, 10, 10),
        form = form, isInjured = injured,
    )

    /**
     * Only the two clubs and the score vary; the leading values are the same for every fixture
     * built here.
     */
    private fun played(home: Long, away: Long, hg: Int, ag: Int) =
        Fixture(0L, 1L, 1, 1, home, away, FixtureStatus.PLAYED, hg, ag)

    @Test
    fun roundRobinPairsEveryClubOnceAndRejectsOddOrTooFew() {
        val ids = (1L..20L).toList()
        val pairings = RoundRobinGenerator.generate(ids)
        // 20 clubs give 20 * 19 / 2 = 190 pairings. Comparing them as unordered sets also shows
        // that no pair meets twice.
        assertEquals(190, pairings.size)
        assertEquals(190, pairings.map { setOf(it.homeClubId, it.awayClubId) }.toSet().size)
        // 19 weeks of 10 matches each, with all 20 clubs playing once per week.
        val rounds = pairings.groupBy { it.matchweek }
        assertEquals((1..19).toSet(), rounds.keys)
        rounds.values.forEach { week ->
            assertEquals(ids.toSet(), week.flatMap { listOf(it.homeClubId, it.awayClubId) }.toSet())
            assertEquals(10, week.size)
        }
        assertEquals(RoundRobinGenerator.generate(ids), pairings)
        for (bad in listOf(listOf(1L, 2L, 3L), listOf(1L), emptyList())) {
            // An AssertionError is not an IllegalArgumentException, so it escapes the catch and
            // fails the test if bad input is accepted. An odd count, one club and no clubs must
            // all be rejected.
            try {
                RoundRobinGenerator.generate(bad)
                throw AssertionError("accepted $bad")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }

    @Test
    fun standingsCountPointsAndOrderByPointsGoalDifferenceGoals() {
        val clubs = (1L..4L).map { club(it) }
        val fixtures = listOf(
            played(1, 2, 2, 1), // 1 wins
            played(3, 4, 1, 1), // draw
            played(2, 3, 3, 0), // 2 wins
            played(4, 1, 0, 0), // draw
            Fixture(0L, 1L, 1, 3, 1, 3, FixtureStatus.SCHEDULED, null, null),
        )
        val table = StandingsCalculator.compute(clubs, fixtures)
        // 1: 4 pts, 2: 3 pts, 4: 2 pts, 3: 1 pt; the scheduled fixture counts for nobody.
        assertEquals(listOf(1L, 2L, 4L, 3L), table.map { it.clubId })
        val first = table[0]
        // Club 1 won 2-1 and drew 0-0: played 2, won 1, drawn 1, lost 0, scored 2, conceded 1, and
        // 3 + 1 = 4 points.
        assertEquals(listOf(2, 1, 1, 0, 2, 1, 4), listOf(first.played, first.won, first.drawn, first.lost, first.goalsFor, first.goalsAgainst, first.points))
        // Level on points and goal difference: more goals scored ranks higher.
        val tie = StandingsCalculator.compute(listOf(club(5), club(6), club(7), club(8)), listOf(played(5, 7, 1, 0), played(6, 8, 3, 2)))
        assertEquals(listOf(6L, 5L), tie.take(2).map { it.clubId })
    }

    @Test
    fun promotionAndRelegationSwapBottomTwoWithTopTwo() {
        // Tier 1's losers, clubs 4, 5 and 6, end on goal difference -1, -3 and -2, so the bottom
        // two are 6 and then 5.
        val tier1 = StandingsCalculator.compute((1L..6L).map { club(it) }, listOf(played(1, 5, 3, 0), played(2, 6, 2, 0), played(3, 4, 1, 0)))
        // In tier 2, club 13 wins by two and club 14 by one, so they top the table in that order.
        val tier2 = StandingsCalculator.compute((11L..14L).map { club(it) }, listOf(played(13, 11, 2, 0), played(14, 12, 1, 0)))
        val result = PromotionRelegation.compute(tier1, tier2)
        // Relegated clubs are compared as a set, promoted clubs as an ordered list.
        assertEquals(setOf(5L, 6L), result.relegatedClubIds.toSet())
        assertEquals(listOf(13L, 14L), result.promotedClubIds)
    }

    @Test
    fun boardObjectiveThresholdsAndReview() {
        // A tier-1 club aims for the title at reputation 70 or more, the top half at 45 to 69 and
        // safety at 44 or less. Reputation 95 in tier 2 means promotion.
        assertEquals(Objective.PROMOTION, BoardObjectives.objectiveFor(club(1, reputation = 95), tier = 2))
        assertEquals(Objective.CHAMPIONSHIP, BoardObjectives.objectiveFor(club(1, reputation = 70), tier = 1))
        assertEquals(Objective.TOP_HALF, BoardObjectives.objectiveFor(club(1, reputation = 69), tier = 1))
        assertEquals(Objective.TOP_HALF, BoardObjectives.objectiveFor(club(1, reputation = 45), tier = 1))
        assertEquals(Objective.AVOID_RELEGATION, BoardObjectives.objectiveFor(club(1, reputation = 44), tier = 1))

        val mid = club(1, reputation = 50)
        // For reputation 50 in tier 1, the top-half goal is met at 10th of 20 and at 10th of 19,
        // but not at 11th of 20.
        assertTrue(BoardObjectives.review(mid, 1, 10, 20, false, false).met)
        assertFalse(BoardObjectives.review(mid, 1, 11, 20, false, false).met)
        assertTrue(BoardObjectives.review(mid, 1, 10, 19, false, false).met)
        val top = BoardObjectives.review(club(1, reputation = 80), 1, 2, 10, false, false)
        assertEquals("Şampiyonluk", top.objectiveLabel)
        assertFalse(top.met)
        // Reputation 20 misses at 9th of 10 when the fifth argument is true. Reputation 50 in tier
        // 2 meets its goal at 2nd of 10 when the sixth argument is true.
        assertFalse(BoardObjectives.review(club(1, reputation = 20), 1, 9, 10, true, false).met)
        assertTrue(BoardObjectives.review(club(1), 2, 2, 10, false, true).met)
    }

    @Test
    fun aiTransferDecisionsAtTheirBoundaries() {
        // Seventeen players rated 41 to 57, so player 1 is the weakest.
        val squad17 = (1L..17L).map { player(it, ability = 40 + it.toInt()) }
        // Over 16 players and in debt: sell the weakest.
        assertEquals(AiDecision.Sell(1L), AiTransferEngine.decideForClub(club(1, balance = -1), squad17, emptyList(), Random(1)))
        // Exactly 16 in debt: nothing to do.
        assertNull(AiTransferEngine.decideForClub(club(1, balance = -1), squad17.take(16), emptyList(), Random(1)))

        val agent = player(99, ability = 50, potential = 60) // market value 50*50*80 + 60*400 = 224,000
        assertEquals(224_000L, agent.marketValue)
        // Players 18 and 19 take the default ability of 50, giving a 19-man squad.
        val squad19 = squad17 + player(18) + player(19)
        // The two balances sit either side of 448,000, twice the market value, so signing needs
        // more than double the fee in hand. 448,000 itself is not tested.
        assertEquals(AiDecision.Sign(99L), AiTransferEngine.decideForClub(club(1, balance = 448_001), squad19, listOf(agent), Random(1)))
        assertNull(AiTransferEngine.decideForClub(club(1, balance = 447_999), squad19, listOf(agent), Random(1)))
        // A 20-man squad signs no one, even with 10,000,000 in hand.
        assertNull(AiTransferEngine.decideForClub(club(1, balance = 10_000_000), squad19 + player(20), listOf(agent), Random(1)))
    }

    @Test
    fun playerDevelopmentAgeingBandsFormClampAndRetirement() {
        val day = GameCalendar.REFERENCE_EPOCH_DAY
        // At 24, with room to grow, ability gains 3; at 20 the gain is capped by a potential of
        // 52.
        assertEquals(53, PlayerDevelopment.ageOneSeason(player(1, ability = 50, potential = 70, ageYears = 24), day).currentAbility)
        assertEquals(52, PlayerDevelopment.ageOneSeason(player(1, ability = 50, potential = 52, ageYears = 20), day).currentAbility)
        assertEquals(50, PlayerDevelopment.ageOneSeason(player(1, ability = 50, potential = 70, ageYears = 25), day).currentAbility)
        assertEquals(50, PlayerDevelopment.ageOneSeason(player(1, ability = 50, potential = 70, ageYears = 29), day).currentAbility)
        // From 30, ability falls by 1, and by 3 at 32. At 36 a rating of 2 drops only to 1.
        assertEquals(49, PlayerDevelopment.ageOneSeason(player(1, ability = 50, ageYears = 30), day).currentAbility)
        assertEquals(47, PlayerDevelopment.ageOneSeason(player(1, ability = 50, ageYears = 32), day).currentAbility)
        assertEquals(1, PlayerDevelopment.ageOneSeason(player(1, ability = 2, ageYears = 36), day).currentAbility)

        // Form holds at 5 and at -5. From 0, a null first flag with a true second flag raises it
        // to 1.
        assertEquals(5, PlayerDevelopment.updateFormAfterMatch(player(1, form = 5), true, true).form)
        assertEquals(-5, PlayerDevelopment.updateFormAfterMatch(player(1, form = -5), false, false).form)
        assertEquals(1, PlayerDevelopment.updateFormAfterMatch(player(1, form = 0), null, true).form)

        val young = player(1, ageYears = 32)
        // Over 200 seeds a 32-year-old never retires, while a 40-year-old retires under more than
        // half of them.
        assertTrue((1..200).none { PlayerDevelopment.shouldRetire(young, day, Random(it)) })
        assertTrue((1..200).count { PlayerDevelopment.shouldRetire(player(2, ageYears = 40), day, Random(it)) } > 100)
    }

    @Test
    fun bestElevenFollowsFormationAndSkipsInjured() {
        // The best keeper is injured, so the 60-rated keeper must be chosen. Every outfield
        // player's ability equals their id.
        val squad = listOf(
            player(1, Position.GK, ability = 90, injured = true), player(2, Position.GK, ability = 60),
        ) + (10L..15L).map { player(it, Position.DEF, ability = it.toInt()) } +
            (20L..25L).map { player(it, Position.MID, ability = it.toInt()) } +
            (30L..33L).map { player(it, Position.FWD, ability = it.toInt()) }
        val eleven = BestElevenPicker.pickBestEleven(squad, Formation.F_433)
        assertEquals(11, eleven.size)
        assertEquals(2L, eleven.first().id)
        // 4-3-3 takes the four best defenders, best first, while 4-2-3-1 takes five midfielders.
        assertEquals(listOf(15L, 14L, 13L, 12L), eleven.filter { it.position == Position.DEF }.map { it.id })
        assertEquals(3, eleven.count { it.position == Position.MID })
        assertEquals(listOf(33L, 32L, 31L), eleven.filter { it.position == Position.FWD }.map { it.id })
        assertEquals(5, BestElevenPicker.pickBestEleven(squad, Formation.F_4231).count { it.position == Position.MID })
    }

    @Test
    fun youthRegenIsAPlayableYoungsterOfTheClub() {
        val club = club(7, reputation = 150)
        // Reputation 150 yields a regen under each of 30 seeds, and !! fails the test on a null.
        val regens = (1..30).map { YouthAcademy.maybeGenerateRegen(club, 2, Random(it))!! }
        regens.forEach { regen ->
            assertEquals(7L, regen.clubId)
            assertTrue(regen.externalKey.startsWith("regen-7-2-"))
            // Age is measured at epochDayForSeason(2), the season passed in, and must be 16 to 18.
            assertTrue(GameCalendar.ageInYears(regen.birthEpochDay, GameCalendar.epochDayForSeason(2)) in 16..18)
            assertTrue(regen.currentAbility in 25..44)
            assertTrue(regen.potentialAbility!! in regen.currentAbility..95)
            // The contract runs to the epoch day of season 5, three seasons after the regen's
            // season 2.
            assertEquals(GameCalendar.epochDayForSeason(5), regen.contractExpiryEpochDay)
            if (regen.position != Position.GK) assertTrue(regen.attributes.goalkeeping in 2..4)
        }
        // Reputation -50 yields no regen with Random(1).
        assertNull(YouthAcademy.maybeGenerateRegen(club(8, reputation = -50), 2, Random(1)))
    }
}
