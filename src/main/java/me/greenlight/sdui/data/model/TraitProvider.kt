package me.greenlight.sdui.data.model

/**
 * Supplies the current value of one trait sent with experience requests.
 */
fun interface TraitProvider<T> {
    fun provide(): T
}
