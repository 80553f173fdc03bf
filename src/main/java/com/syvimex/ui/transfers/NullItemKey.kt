/*
 * Returns null as the key for any item it is given.
 */
package com.syvimex.ui.transfers

internal object NullItemKey: (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
