/*
 * Renders the bench player at a lazy-list index as an unselected SubPlayerRow. Tapping the row
 * passes that player to onSelectIn.
 */
package com.syvimex.ui.match

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syvimex.core.model.Player

class SubstitutionBenchItemContent(
  private val items: List<Player>,
  private val onSelectIn: (Player) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val p = items[index]
    // The click lambda captures p, so each row reports its own player.
    SubPlayerRow(player = p, selected = false, onClick = { onSelectIn(p) })
  }
}
