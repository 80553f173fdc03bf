/*
 * Wraps a GameViewModel as a one-argument function that hands a (String) -> Unit callback to
 * exportUpdatePack.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.exportUpdatePack. */
private class ExportUpdatePackRef_4_4_17_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "exportUpdatePack", "exportUpdatePack(Lkotlin/jvm/functions/Function1;)V", 0), Function1<(String) -> Unit, Any?> {
    /**
     * The callback is forwarded as is; it is not called here.
     */
    override fun invoke(p0: (String) -> Unit) {
        (receiver as GameViewModel).exportUpdatePack(p0)
    }
}
