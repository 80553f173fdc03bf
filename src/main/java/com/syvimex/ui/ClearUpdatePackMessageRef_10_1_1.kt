/*
 * Wraps a GameViewModel as a no-argument function that calls clearUpdatePackMessage; the arity
 * passed to the base class is 0.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.clearUpdatePackMessage. */
private class ClearUpdatePackMessageRef_10_1_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "clearUpdatePackMessage", "clearUpdatePackMessage()V", 0), Function0<Any?> {
    /**
     * The receiver is stored untyped by the base class, so the cast restores GameViewModel.
     */
    override fun invoke() {
        (receiver as GameViewModel).clearUpdatePackMessage()
    }
}
