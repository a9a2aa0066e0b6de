/*
 * Turns a per-illustration key function into an index-based one by applying it to items[index].
 */
package me.greenlight.ui.element

class IllustrationItemsDefault2(
        private val key: Function1<Illustration,Any?>,private val items: Array<Illustration>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key ( items [index])
}
