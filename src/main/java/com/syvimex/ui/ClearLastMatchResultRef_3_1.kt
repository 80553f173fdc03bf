/*
 * Wraps a GameViewModel as a no-argument function that calls clearLastMatchResult; the arity
 * passed to the base class is 0.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.clearLastMatchResult. */
private class ClearLastMatchResultRef_3_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "clearLastMatchResult", "clearLastMatchResult()V", 0), Function0<Any?> {
    /**
     * The cast cannot fail, because the constructor only accepts a GameViewModel.
     */
    override fun invoke() {
        (receiver as GameViewModel).clearLastMatchResult()
    }
}
