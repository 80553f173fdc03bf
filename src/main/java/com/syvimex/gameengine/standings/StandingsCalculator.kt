/*
 * Builds a league table in which every club starts from a zeroed row. Each fixture with both
 * scores adds a game, goals and a 3/1/0 points result to both clubs. The rows are then ranked by
 * points, goal difference and goals scored.
 */
package com.syvimex.gameengine.standings

import com.syvimex.core.model.Club
import com.syvimex.core.model.Fixture
import com.syvimex.core.model.StandingRow

object StandingsCalculator {
    fun compute(clubs: List<Club>, fixtures: List<Fixture>): List<StandingRow> {
        val rows = clubs.associate {
            it.id to StandingRow(it.id, it.name, it.shortName, 0, 0, 0, 0, 0, 0, 0)
        }.toMutableMap()

        for (fixture in fixtures) {
            // Unplayed fixtures with a null score, and fixtures naming a club absent from the
            // list, are skipped without error.
            val hg = fixture.homeGoals ?: continue
            val ag = fixture.awayGoals ?: continue
            val home = rows[fixture.homeClubId] ?: continue
            val away = rows[fixture.awayClubId] ?: continue

            // Rows are immutable copies, so each updated row must be written back into the map or
            // the result is lost.
            home.copy(
                played = home.played + 1,
                goalsFor = home.goalsFor + hg,
                goalsAgainst = home.goalsAgainst + ag,
            ).let {
                rows[fixture.homeClubId] = when {
                    hg > ag -> it.copy(won = it.won + 1, points = it.points + 3)
                    hg < ag -> it.copy(lost = it.lost + 1)
                    else -> it.copy(drawn = it.drawn + 1, points = it.points + 1)
                }
            }
            away.copy(
                played = away.played + 1,
                goalsFor = away.goalsFor + ag,
                goalsAgainst = away.goalsAgainst + hg,
            ).let {
                rows[fixture.awayClubId] = when {
                    ag > hg -> it.copy(won = it.won + 1, points = it.points + 3)
                    ag < hg -> it.copy(lost = it.lost + 1)
                    else -> it.copy(drawn = it.drawn + 1, points = it.points + 1)
                }
            }
        }

        // The sort is stable over the map's insertion order, which follows the clubs list, so full
        // ties keep that order; e.g. 10 pts with +3 GD ranks above 10 pts with +2.
        return rows.values.sortedWith(
            compareByDescending<StandingRow> { it.points }
                .thenByDescending { it.goalsFor - it.goalsAgainst }
                .thenByDescending { it.goalsFor },
        )
    }
}
