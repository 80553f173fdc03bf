/*
 * Wraps a GameViewModel as a no-argument function that calls clearSeasonEndMessage, matching the
 * descriptor "clearSeasonEndMessage()V".
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.clearSeasonEndMessage. */
private class ClearSeasonEndMessageRef_7_1_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "clearSeasonEndMessage", "clearSeasonEndMessage()V", 0), Function0<Any?> {
    /**
     * The cast cannot fail, because the constructor only accepts a GameViewModel.
     */
    override fun invoke() {
        (receiver as GameViewModel).clearSeasonEndMessage()
    }
}
