package me.greenlight.ui.element

// Yields null for every item.
object ItemsNoKey : (Any?) -> Nothing? {
    /**
     * The Nothing? return type admits only null, and the argument is ignored.
     */
    override fun invoke(item: Any?): Nothing? = null
}
