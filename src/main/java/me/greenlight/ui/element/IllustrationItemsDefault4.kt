/*
 * Turns a per-illustration content-type function into an index-based one by applying it to
 * items[index].
 */
package me.greenlight.ui.element

class IllustrationItemsDefault4(
        private val contentType: Function1<Illustration,Any?>,private val items: Array<Illustration>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType ( items [index])
}
