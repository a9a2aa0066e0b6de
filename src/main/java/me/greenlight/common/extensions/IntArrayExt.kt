/*
 * Each helper returns the receiver unchanged when there is nothing to do, and a new array
 * otherwise.
 */
package me.greenlight.common.extensions

infix fun IntArray.ifEmptyThen(replacement: IntArray): IntArray {
    if (isEmpty()) return replacement

    return this
}

/**
 * Removes only the first occurrence, so [4, 7, 7] without 7 gives [4, 7].
 */
fun IntArray.remove(value: Int): IntArray {
    if (value !in this) {
        return this
    }
    val indexToRemove = indexOf(value)
    val size = size - 1

    var removed = false
    val newArray = IntArray(size) { index: Int ->
        if (removed) return@IntArray this[index + 1]
        if (index != indexToRemove) return@IntArray this[index]

        removed = true
        this[index + 1]
    }

    return newArray
}
