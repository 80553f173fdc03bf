/*
 * Wraps a GameViewModel as a one-argument function that passes its Long straight to sellPlayer.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.sellPlayer. */
private class SellPlayerRef_4_4_8_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "sellPlayer", "sellPlayer(J)V", 0), Function1<Long, Any?> {
    /**
     * The base class keeps the receiver untyped, so it is cast back to GameViewModel.
     */
    override fun invoke(p0: Long) {
        (receiver as GameViewModel).sellPlayer(p0)
    }
}
