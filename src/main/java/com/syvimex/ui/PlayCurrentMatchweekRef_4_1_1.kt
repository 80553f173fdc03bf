/*
 * Wraps a GameViewModel as a no-argument function that calls playCurrentMatchweek; the arity
 * passed to the base class is 0.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.playCurrentMatchweek. */
private class PlayCurrentMatchweekRef_4_1_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "playCurrentMatchweek", "playCurrentMatchweek()V", 0), Function0<Any?> {
    /**
     * The receiver is stored untyped by the base class, so the cast restores GameViewModel.
     */
    override fun invoke() {
        (receiver as GameViewModel).playCurrentMatchweek()
    }
}
