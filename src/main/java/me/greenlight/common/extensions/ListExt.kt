/*
 * In-place edits for mutable lists, plus conversions.
 */
package me.greenlight.common.extensions

/**
 * removeAll drops every element equal to any match, duplicates included. The returned list holds
 * the matches in their original order.
 */
fun <T> MutableList<T>.filterAndRemove(predicate: (T) -> Boolean): List<T> =
    filter { predicate(it) }.also { removeAll(it) }

fun <T> MutableList<T>.findAndRemove(predicate: (T) -> Boolean): T? =
    find { predicate(it) }.run {
        this?.let {
            if (this@findAndRemove.remove(this)) this else null
        }
    }

/**
 * Removes the first equal element and appends the given one, so an element that was absent is
 * simply added.
 */
fun <T> MutableList<T>.moveAnElementToTheEnd(element: T): MutableList<T> {
    this.remove(element)
    this.add(element)
    return this
}

fun <T> MutableList<T>.clearAndAddAll(list: List<T>) {
    this.clear()
    this.addAll(list)
}


fun <T> List<T>.toArrayList() = ArrayList(this)

/**
 * Joins with bare commas and no spaces; an empty list gives empty text.
 */
fun <T> List<T>.toCommaSeparatedString(): String {
    val sb = StringBuilder()
    forEachIndexed { index, t ->
        sb.append(t.toString())

        if (index != this.size - 1) sb.append(",")
    }

    return sb.toString()
}
