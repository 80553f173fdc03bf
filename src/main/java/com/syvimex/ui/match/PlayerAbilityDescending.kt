/*
 * Orders players by currentAbility, highest first, because b is compared before a.
 */
package com.syvimex.ui.match

import com.syvimex.core.model.Player

class PlayerAbilityDescending : Comparator<Player> {
  override fun compare(a: Player, b: Player): Int =
    compareValues(b.currentAbility, a.currentAbility)
}
