package app.storage.batch

import com.datadog.android.api.storage.EventType

/**
 * Handles an element on its way to the storage.
 */
interface WriteFilter<T> {

    /**
     * Accepts a particular element together with the writer it can be handed to.
     * @param writer Writer that takes the raw data.
     * @param element Element to handle.
     * @param eventType Type of the event.
     * @return `true` if the element was accepted, `false` otherwise.
     */
    fun accept(writer: BatchWriteFilter, element: T, eventType: EventType): Boolean
}
