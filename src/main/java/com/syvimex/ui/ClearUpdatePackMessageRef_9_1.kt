/*
 * Wraps a GameViewModel as a no-argument function that forwards to clearUpdatePackMessage and
 * returns Unit as its Any? result.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.clearUpdatePackMessage. */
private class ClearUpdatePackMessageRef_9_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "clearUpdatePackMessage", "clearUpdatePackMessage()V", 0), Function0<Any?> {
    /**
     * The cast cannot fail, because only a GameViewModel can be passed in.
     */
    override fun invoke() {
        (receiver as GameViewModel).clearUpdatePackMessage()
    }
}
