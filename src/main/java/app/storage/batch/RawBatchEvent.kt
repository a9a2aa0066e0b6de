package app.storage.batch

/**
 * Class wrapping a raw pre-serialized event and associated metadata.
 */
class RawBatchEvent(
    /**
     * The data of raw based serialized element.
     */
    val data: ByteArray,

    /**
     * Optional metadata, argument that can be passed to accompany the serialized event object.
     */
    val metadata: ByteArray = EMPTY_BYTES
) {
    /**
     * Arrays compare by identity, so equality compares both byte arrays by content. Subclasses are
     * never equal because of the class check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as RawBatchEvent

        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    /**
     * Content-based, so events that are equal under equals always give the same hash.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RawBatchEvent(data=${data.contentToString()}, metadata=${metadata.contentToString()})"
    }

    companion object {
        /**
         * A single instance is shared as the default metadata of every event built without
         * metadata.
         */
        internal val EMPTY_BYTES = ByteArray(0)
    }
}
