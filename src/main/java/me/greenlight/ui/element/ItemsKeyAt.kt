/*
 * Turns a per-item key function into one looked up by index.
 */
package me.greenlight.ui.element

class ItemsKeyAt(
    private val key: (Any?) -> Any,
    private val items: Array<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
