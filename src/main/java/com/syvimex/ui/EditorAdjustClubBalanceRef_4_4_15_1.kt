/*
 * Wraps a GameViewModel as a two-argument function for editorAdjustClubBalance; the descriptor
 * "(JJ)V" means two longs and no result.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.editorAdjustClubBalance. */
private class EditorAdjustClubBalanceRef_4_4_15_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(2, receiver, GameViewModel::class.java, "editorAdjustClubBalance", "editorAdjustClubBalance(JJ)V", 0), Function2<Long, Long, Any?> {
    /**
     * Both Longs are passed in their given order, p0 first.
     */
    override fun invoke(p0: Long, p1: Long) {
        (receiver as GameViewModel).editorAdjustClubBalance(p0, p1)
    }
}
