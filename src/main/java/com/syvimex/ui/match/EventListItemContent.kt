/*
 * Renders the event at a given lazy-list index as an EventLine, looking it up in the list captured
 * at construction.
 */
package com.syvimex.ui.match

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syvimex.core.model.MatchEvent

class EventListItemContent(
  private val items: List<MatchEvent>,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val event = items[index]
    EventLine(event = event)
  }
}
