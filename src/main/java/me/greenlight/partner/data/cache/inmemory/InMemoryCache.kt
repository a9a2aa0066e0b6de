package me.greenlight.partner.data.cache.inmemory

import java.util.concurrent.ConcurrentHashMap

import me.greenlight.partner.data.cache.ExpirationCache
import me.greenlight.partner.data.utils.TimeUtils

/**
 * Cache to hold data in memory
 *
 * Implementation of [ExpirationCache] that uses [InMemoryCacheValidationPolicy]
 * with a simple [ConcurrentHashMap] cache
 *
 * For more details about data expiration, refer to [InMemoryCacheValidationPolicy]
 *
 * @param timeUtils: Used to get the current time for the expiration checks.
 *
 */
internal class InMemoryCache<K: Any, T: Any> : ExpirationCache<K, T> {
  private val dataMap: ConcurrentHashMap<K, T> = ConcurrentHashMap<K, T>()

  constructor(updateIntervalInMillis: Long = DEFAULT_TIME_MILLIS) : super(
    validationPolicy = InMemoryCacheValidationPolicy(updateIntervalInMillis)
  )

  /**
   * Only the clock can be chosen here; the interval stays at DEFAULT_TIME_MILLIS.
   */
  constructor(timeUtils: TimeUtils) : super(
    validationPolicy = InMemoryCacheValidationPolicy(DEFAULT_TIME_MILLIS, timeUtils)
  )

  override suspend fun internalGet(key: K): T? {
    return dataMap[key]
  }

  override suspend fun internalSet(key: K, data: T) {
    dataMap[key] = data
  }

  /**
   * Removes the data only; the last update time kept by the validation policy is left in place.
   */
  override suspend fun invalidate(key: K) {
    dataMap.remove(key)
  }

  companion object {
    /**
     * 5 * 60 * 1000 = 300000 ms, so entries expire after five minutes by default.
     */
    const val DEFAULT_TIME_MILLIS: Long = 5 * 60 * 1000
  }
}
