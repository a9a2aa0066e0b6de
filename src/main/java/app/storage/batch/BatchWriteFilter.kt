package app.storage.batch

import com.datadog.android.api.storage.EventType

/**
 * Accepts raw batch events together with their batch metadata.
 */
interface BatchWriteFilter {

    /**
     * Accepts a raw event.
     * @param event Raw event with its own metadata.
     * @param batchMetadata Metadata of the batch.
     * @param eventType Type of the event.
     * @return `true` if the event was accepted, `false` otherwise.
     */
    fun accept(event: RawBatchEvent, batchMetadata: ByteArray, eventType: EventType): Boolean
}
