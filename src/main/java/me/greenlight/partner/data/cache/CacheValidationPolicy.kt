package me.greenlight.partner.data.cache

import me.greenlight.partner.data.utils.TimeUtils

/**
 * Data saved under a key stays valid for [updateIntervalInMillis] after its last update, measured
 * with [timeUtils].
 */
abstract class CacheValidationPolicy<Key>(
    protected val timeUtils: TimeUtils,
    private val updateIntervalInMillis: Long,
) {
    abstract fun getLastUpdateTime(key: Key): Long

    abstract fun saveLastUpdateTime(key: Key)

    fun isValid(key: Key): Boolean =
        timeUtils.currentTimeInMillis() - getLastUpdateTime(key) < updateIntervalInMillis
}
