/*
 * Singleton predicate that returns true when the string is empty or whitespace-only.
 */
package me.greenlight.movemoney.v2.sendmoney

internal object NoteBlankCheck: (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return p1.isBlank()
    }

}
