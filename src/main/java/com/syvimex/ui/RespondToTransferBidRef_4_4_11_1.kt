/*
 * Wraps a GameViewModel as a two-argument function that forwards a TransferBid and a Boolean to
 * respondToTransferBid.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.respondToTransferBid. */
private class RespondToTransferBidRef_4_4_11_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(2, receiver, GameViewModel::class.java, "respondToTransferBid", "respondToTransferBid(Lcom/syvimex/ui/TransferBid;Z)V", 0), Function2<TransferBid, Boolean, Any?> {
    /**
     * Arguments keep their order, as the descriptor "(Lcom/syvimex/ui/TransferBid;Z)V" requires:
     * the bid first, then the flag.
     */
    override fun invoke(p0: TransferBid, p1: Boolean) {
        (receiver as GameViewModel).respondToTransferBid(p0, p1)
    }
}
