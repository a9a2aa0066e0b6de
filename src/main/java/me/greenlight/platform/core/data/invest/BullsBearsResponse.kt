/*
 * Two string lists default to empty, never null; the empty companion allows companion extensions.
 */
package me.greenlight.platform.core.data.invest

data class BullsBearsResponse(
    var bullsSay: List<String> = ArrayList(),
    var bearsSay: List<String> = ArrayList()
) {
    companion object
}
