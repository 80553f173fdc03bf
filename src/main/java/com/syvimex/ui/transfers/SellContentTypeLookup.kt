/*
 * Looks up the content type by index by applying contentType to items[index]. The index must be
 * valid.
 */
package com.syvimex.ui.transfers

import com.syvimex.core.model.Player

internal class SellContentTypeLookup(
    private val contentType: (Player) -> Any?,
    private val items: List<Player>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
