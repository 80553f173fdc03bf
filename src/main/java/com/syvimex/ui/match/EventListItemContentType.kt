/*
 * Maps a lazy-list index to a content type by applying contentType to the event at that index.
 */
package com.syvimex.ui.match

import com.syvimex.core.model.MatchEvent

class EventListItemContentType(
  private val contentType: (item: Any) -> Any?,
  private val items: List<MatchEvent>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
