/*
 * Maps a lazy-list index to a key by applying key to the event at that index.
 */
package com.syvimex.ui.match

import com.syvimex.core.model.MatchEvent

class EventListItemKey(
  private val key: (item: Any) -> Any,
  private val items: List<MatchEvent>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
