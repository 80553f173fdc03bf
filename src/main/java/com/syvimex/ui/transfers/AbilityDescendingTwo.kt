/*
 * Same descending currentAbility order: for a=70 and b=80 the result is positive, so b comes
 * first.
 */
package com.syvimex.ui.transfers

import com.syvimex.core.model.Player

import kotlin.comparisons.compareValues

class AbilityDescendingTwo<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int = compareValues(
        (b as Player).currentAbility,
        (a as Player).currentAbility,
    )
}
