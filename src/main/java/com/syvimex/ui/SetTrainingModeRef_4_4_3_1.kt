/*
 * Wraps a GameViewModel as a one-argument function that passes a non-null String to
 * setTrainingMode.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.setTrainingMode. */
private class SetTrainingModeRef_4_4_3_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "setTrainingMode", "setTrainingMode(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    /**
     * The base class keeps the receiver untyped, so it is cast back to GameViewModel.
     */
    override fun invoke(p0: String) {
        (receiver as GameViewModel).setTrainingMode(p0)
    }
}
