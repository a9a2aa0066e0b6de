/*
 * Keeps, per key, the time data was last saved in memory, so the base validation policy can
 * compare it with the update interval to judge expiry.
 */
package me.greenlight.partner.data.cache.inmemory

import java.util.concurrent.ConcurrentHashMap

import me.greenlight.partner.data.cache.CacheValidationPolicy
import me.greenlight.partner.data.utils.TimeUtils

internal class InMemoryCacheValidationPolicy<Key: Any>(
  updateIntervalInMillis: Long,
  timeUtils: TimeUtils = TimeUtils()
): CacheValidationPolicy<Key>(timeUtils, updateIntervalInMillis) {

  private val lastUpdates: ConcurrentHashMap<Key, Long> = ConcurrentHashMap()

  override fun getLastUpdateTime(key: Key): Long {
    // A key that was never saved reports 0 rather than failing.
    return lastUpdates.getOrElse(key) { 0 }
  }

  override fun saveLastUpdateTime(key: Key) {
    lastUpdates[key] = timeUtils.currentTimeInMillis()
  }
}
