/*
 * Wraps a GameViewModel as a one-argument function that forwards a TransferFilter to
 * setTransferFilter, matching the descriptor given to the base class.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.setTransferFilter. */
private class SetTransferFilterRef_4_4_9_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "setTransferFilter", "setTransferFilter(Lcom/syvimex/ui/TransferFilter;)V", 0), Function1<TransferFilter, Any?> {
    /**
     * The receiver is stored untyped by the base class, so the cast restores GameViewModel.
     */
    override fun invoke(p0: TransferFilter) {
        (receiver as GameViewModel).setTransferFilter(p0)
    }
}
