/*
 * Wraps a GameViewModel as a one-argument function that passes its Long straight to buyPlayer and
 * returns Unit.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.buyPlayer. */
private class BuyPlayerRef_4_4_7_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "buyPlayer", "buyPlayer(J)V", 0), Function1<Long, Any?> {
    /**
     * The base class keeps the receiver untyped, so it is cast back to GameViewModel.
     */
    override fun invoke(p0: Long) {
        (receiver as GameViewModel).buyPlayer(p0)
    }
}
