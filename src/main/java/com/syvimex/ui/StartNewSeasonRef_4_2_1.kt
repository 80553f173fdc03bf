/*
 * Wraps a GameViewModel as a no-argument function that calls startNewSeason and returns Unit.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.startNewSeason. */
private class StartNewSeasonRef_4_2_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(0, receiver, GameViewModel::class.java, "startNewSeason", "startNewSeason()V", 0), Function0<Any?> {
    /**
     * The cast cannot fail, because only a GameViewModel can be passed in.
     */
    override fun invoke() {
        (receiver as GameViewModel).startNewSeason()
    }
}
