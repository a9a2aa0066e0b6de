/*
 * Contract for adding and removing consumers that are passed trim-memory Int values.
 */
package app.listeners

import androidx.core.util.Consumer

interface TrimMemoryListeners {
    fun addOnTrimMemoryListener(listener: Consumer<Int>)
    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
