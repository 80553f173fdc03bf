/*
 * Wraps a GameViewModel as a one-argument function that forwards a Formation to setFormation,
 * matching the descriptor given to the base class.
 */
package com.syvimex.ui

import com.syvimex.core.model.Formation
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.setFormation. */
private class SetFormationRef_4_4_2_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(1, receiver, GameViewModel::class.java, "setFormation", "setFormation(Lcom/syvimex/core/model/Formation;)V", 0), Function1<Formation, Any?> {
    /**
     * The receiver is stored untyped by the base class, so the cast restores GameViewModel.
     */
    override fun invoke(p0: Formation) {
        (receiver as GameViewModel).setFormation(p0)
    }
}
