package com.syvimex.ui.match

import com.syvimex.core.model.Player

private class PlayerAbilityDescending : Comparator<Player> {
    /**
     * Swapped arguments sort higher currentAbility first; ties return 0.
     */
    override fun compare(a: Player, b: Player): Int = compareValues(b.currentAbility, a.currentAbility)
}
