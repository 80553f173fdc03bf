/*
 * Wraps a GameViewModel as a no-argument function that calls clearSeasonEndMessage, matching the
 * descriptor "clearSeasonEndMessage()V".
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.clearSeasonEndMessage. */
private class ClearSeasonEndMessageRef_2_1_2_2_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "clearSeasonEndMessage", "clearSeasonEndMessage()V", 0), Function0<Any?> {
    /**
     * The receiver is stored untyped by the base class, so the cast restores GameViewModel.
     */
    override fun invoke() {
        (receiver as GameViewModel).clearSeasonEndMessage()
    }
}
