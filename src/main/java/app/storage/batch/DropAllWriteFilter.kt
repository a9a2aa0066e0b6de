/*
 * WriteFilter that rejects every element by always returning false, without handing anything to
 * the writer.
 */
package app.storage.batch

import com.datadog.android.api.storage.EventType

/**
 * [WriteFilter] dropping all elements.
 */
internal class DropAllWriteFilter<T> : WriteFilter<T> {
    override fun accept(writer: BatchWriteFilter, element: T, eventType: EventType): Boolean {
        return false
    }
}
