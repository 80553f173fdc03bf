/*
 * Turns a per-player key function into an index lookup over items. The index must be in range.
 */
package com.syvimex.ui.transfers

import com.syvimex.core.model.Player

internal class PlayerKeyLookup(
    private val key: (Player) -> Any,
    private val items: List<Player>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
