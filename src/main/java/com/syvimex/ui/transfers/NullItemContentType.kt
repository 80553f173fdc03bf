/*
 * Gives every list item a null content type, whatever the item is.
 */
package com.syvimex.ui.transfers

internal object NullItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
