/*
 * Wraps a GameViewModel as a one-argument function that forwards a Player to showPlayerDetail; its
 * arity of 1 matches invoke's single parameter.
 */
package com.syvimex.ui

import com.syvimex.core.model.Player
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.showPlayerDetail. */
private class ShowPlayerDetailRef_4_4_10_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "showPlayerDetail", "showPlayerDetail(Lcom/syvimex/core/model/Player;)V", 0), Function1<Player, Any?> {
    /**
     * The cast cannot fail, because the constructor only accepts a GameViewModel.
     */
    override fun invoke(p0: Player) {
        (receiver as GameViewModel).showPlayerDetail(p0)
    }
}
