/*
 * Wraps a GameViewModel as a no-argument function that calls clearSeasonEndMessage; its arity of 0
 * matches invoke's empty parameter list.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.clearSeasonEndMessage. */
private class ClearSeasonEndMessageRef_2_1_2_3_1_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "clearSeasonEndMessage", "clearSeasonEndMessage()V", 0), Function0<Any?> {
    /**
     * The cast cannot fail, because only a GameViewModel can be passed in.
     */
    override fun invoke() {
        (receiver as GameViewModel).clearSeasonEndMessage()
    }
}
