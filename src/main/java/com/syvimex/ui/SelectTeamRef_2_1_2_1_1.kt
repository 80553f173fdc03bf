/*
 * Wraps a GameViewModel as a one-argument function that passes its Long straight to selectTeam.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.selectTeam. */
private class SelectTeamRef_2_1_2_1_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "selectTeam", "selectTeam(J)V", 0), Function1<Long, Any?> {
    /**
     * The cast cannot fail, because only a GameViewModel can be passed in.
     */
    override fun invoke(p0: Long) {
        (receiver as GameViewModel).selectTeam(p0)
    }
}
