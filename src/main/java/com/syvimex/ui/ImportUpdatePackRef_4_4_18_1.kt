/*
 * Wraps a GameViewModel as a one-argument function that passes a non-null String to
 * importUpdatePack.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.importUpdatePack. */
private class ImportUpdatePackRef_4_4_18_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "importUpdatePack", "importUpdatePack(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    /**
     * The cast cannot fail, because the constructor only accepts a GameViewModel.
     */
    override fun invoke(p0: String) {
        (receiver as GameViewModel).importUpdatePack(p0)
    }
}
