/*
 * Maps a lazy-list index to a key by applying key to the player at that index.
 */
package com.syvimex.ui.match

import com.syvimex.core.model.Player

class SubstitutionBenchItemKey(
  private val key: (item: Any) -> Any,
  private val items: List<Player>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
