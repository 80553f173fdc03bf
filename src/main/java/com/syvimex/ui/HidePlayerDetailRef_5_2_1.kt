/*
 * Wraps a GameViewModel as a no-argument function that calls hidePlayerDetail and returns Unit.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.hidePlayerDetail. */
private class HidePlayerDetailRef_5_2_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "hidePlayerDetail", "hidePlayerDetail()V", 0), Function0<Any?> {
    /**
     * The base class keeps the receiver untyped, so it is cast back to GameViewModel.
     */
    override fun invoke() {
        (receiver as GameViewModel).hidePlayerDetail()
    }
}
