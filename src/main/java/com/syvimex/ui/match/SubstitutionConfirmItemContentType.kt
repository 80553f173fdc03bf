/*
 * Maps a lazy-list index to a content type by applying contentType to the player at that index.
 */
package com.syvimex.ui.match

import com.syvimex.core.model.Player

class SubstitutionConfirmItemContentType(
  private val contentType: (item: Any) -> Any?,
  private val items: List<Player>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
