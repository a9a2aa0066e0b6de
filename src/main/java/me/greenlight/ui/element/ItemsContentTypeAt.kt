/*
 * Turns a per-item content-type function into one looked up by index.
 */
package me.greenlight.ui.element

class ItemsContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: Array<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
