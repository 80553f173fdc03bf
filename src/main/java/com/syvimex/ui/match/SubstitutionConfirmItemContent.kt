/*
 * Renders each candidate outgoing player as a selected SubPlayerRow. Tapping one calls onConfirm
 * with the fixed incoming player selectedIn first and the tapped player second.
 */
package com.syvimex.ui.match

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syvimex.core.model.Player

class SubstitutionConfirmItemContent(
  private val items: List<Player>,
  private val onConfirm: (Player, Player) -> Unit,
  private val selectedIn: Player,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val out = items[index]
    SubPlayerRow(player = out, selected = true, onClick = { onConfirm(selectedIn, out) })
  }
}
