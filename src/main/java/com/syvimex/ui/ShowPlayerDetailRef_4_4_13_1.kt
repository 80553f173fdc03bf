/*
 * Wraps a GameViewModel as a one-argument function that forwards a Player to showPlayerDetail,
 * with the same name and descriptor as the other showPlayerDetail reference.
 */
package com.syvimex.ui

import com.syvimex.core.model.Player
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.showPlayerDetail. */
private class ShowPlayerDetailRef_4_4_13_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "showPlayerDetail", "showPlayerDetail(Lcom/syvimex/core/model/Player;)V", 0), Function1<Player, Any?> {
    /**
     * The base class keeps the receiver untyped, so it is cast back to GameViewModel.
     */
    override fun invoke(p0: Player) {
        (receiver as GameViewModel).showPlayerDetail(p0)
    }
}
