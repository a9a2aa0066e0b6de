package com.banking.bankinglibrary.arch

import androidx.compose.runtime.internal.StabilityInferred

/**
 * hasBeenHandled is outside the constructor, so equals, hashCode and copy ignore it.
 */
@StabilityInferred(parameters = 0)
data class SingleUseContent<out T>(val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun consume(): T? {
        // Returns content once; every later call returns null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content.
     */
    fun peekContent() = content
}
