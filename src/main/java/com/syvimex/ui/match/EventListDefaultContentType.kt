package com.syvimex.ui.match

// Default content type for event rows: none.
object EventListDefaultContentType : (Any?) -> Any? {
  /**
   * Ignores the item, so every row, null included, gets the same null.
   */
  override fun invoke(item: Any?): Any? = null
}
