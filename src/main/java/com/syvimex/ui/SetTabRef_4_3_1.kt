/*
 * Wraps a GameViewModel as a one-argument function that forwards a PlayingTab value to setTab.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.setTab. */
private class SetTabRef_4_3_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "setTab", "setTab(Lcom/syvimex/ui/PlayingTab;)V", 0), Function1<PlayingTab, Any?> {
    /**
     * The cast cannot fail, because the constructor only accepts a GameViewModel.
     */
    override fun invoke(p0: PlayingTab) {
        (receiver as GameViewModel).setTab(p0)
    }
}
