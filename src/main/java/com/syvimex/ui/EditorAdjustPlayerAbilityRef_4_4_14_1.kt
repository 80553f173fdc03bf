/*
 * Wraps a GameViewModel as a two-argument function for editorAdjustPlayerAbility; the descriptor
 * "(JI)V" means a long, then an int.
 */
package com.syvimex.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to GameViewModel.editorAdjustPlayerAbility. */
private class EditorAdjustPlayerAbilityRef_4_4_14_1(
    receiver: GameViewModel
) : FunctionReferenceImpl(2, receiver, GameViewModel::class.java, "editorAdjustPlayerAbility", "editorAdjustPlayerAbility(JI)V", 0), Function2<Long, Int, Any?> {
    /**
     * The arity of 2 given to the base class matches these two parameters.
     */
    override fun invoke(p0: Long, p1: Int) {
        (receiver as GameViewModel).editorAdjustPlayerAbility(p0, p1)
    }
}
