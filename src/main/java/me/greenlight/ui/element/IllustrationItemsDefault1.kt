/*
 * Accepts any argument and always returns null.
 */
package me.greenlight.ui.element

object IllustrationItemsDefault1 : Function1<Any?, Nothing?> {
    override fun invoke(indexed: Any?): Nothing? {return null}
}
