/*
 * Builds a lineup of one goalkeeper plus the formation's defender, midfielder and forward counts,
 * taking the highest current ability first and skipping injured players.
 */
package com.syvimex.gameengine.squad

import com.syvimex.core.model.Formation
import com.syvimex.core.model.Player
import com.syvimex.core.model.Position

object BestElevenPicker {
    fun pickBestEleven(squad: List<Player>, formation: Formation = Formation.F_442): List<Player> {
        val available = squad.filterNot { it.isInjured }
        fun top(position: Position, count: Int): List<Player> =
            available.filter { it.position == position }.sortedByDescending { it.currentAbility }.take(count)

        // A position without enough fit players is not backfilled, so fewer than eleven can come
        // back.
        return top(Position.GK, 1) +
            top(Position.DEF, formation.def) +
            top(Position.MID, formation.mid) +
            top(Position.FWD, formation.fwd)
    }
}
