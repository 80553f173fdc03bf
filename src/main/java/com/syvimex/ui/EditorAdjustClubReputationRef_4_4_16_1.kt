/*
 * Wraps a GameViewModel as a two-argument function for editorAdjustClubReputation; the descriptor
 * "(JI)V" means a long, then an int, and no result.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.editorAdjustClubReputation. */
private class EditorAdjustClubReputationRef_4_4_16_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(2, receiver, GameViewModel::class.java, "editorAdjustClubReputation", "editorAdjustClubReputation(JI)V", 0), Function2<Long, Int, Any?> {
    /**
     * The argument order must match the descriptor: the Long comes first and the Int second.
     */
    override fun invoke(p0: Long, p1: Int) {
        (receiver as GameViewModel).editorAdjustClubReputation(p0, p1)
    }
}
