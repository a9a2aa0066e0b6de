package app.storage.batch

/**
 * Holds configuration parameter for the event storage.
 */
data class StorageConfiguration(
    val maxItemSize: Long,
    val maxItemsPerBatch: Int,
    val maxBatchSize: Long,
    val oldBatchThreshold: Long
) {

    override fun toString(): String {
        return "FeatureStorageConfiguration(" +
            "maxItemSize=$maxItemSize, " +
            "maxItemsPerBatch=$maxItemsPerBatch, " +
            "maxBatchSize=$maxBatchSize, " +
            "oldBatchThreshold=$oldBatchThreshold)"
    }

    companion object {
        /**
         * Returns the default configuration instance (item size: 512 KiB, items per batch: 500,
         * batch size: 4 MiB, old batch threshold: 18 hours).
         */
        fun getDefault(): StorageConfiguration = DEFAULT

        /**
         * Defaults are 524288 bytes per item, 4194304 bytes per batch, and 64800000 milliseconds
         * for the old-batch threshold (18 × 60 × 60 × 1000).
         */
        private val DEFAULT: StorageConfiguration = StorageConfiguration(
            maxItemSize = 512 * 1024,
            maxItemsPerBatch = 500,
            maxBatchSize = 4 * 1024 * 1024,
            oldBatchThreshold = 18 * 60 * 60 * 1000L
        )
    }
}
