package me.greenlight.partner.data.cache.decorator

import java.util.HashMap

import me.greenlight.partner.data.cache.Cache
import me.greenlight.partner.data.cache.ExpirationCache

/**
 * A [Cache] wrapper that keeps a backup of the last saved data
 * in case the underlying cache returns "null" after expiration
 *
 * @param cache: the expiration cache to used, the representation of the actual cache we're wrapping
 *
 **/
internal class BackUpCache<K, V>(
  private val cache: ExpirationCache<K, V>,
) : Cache<K, V> {

  private val registry = HashMap<K, V>()

  override suspend operator fun get(key: K): V? {
    // On a miss the backup is served once and then dropped, so a second miss returns null until
    // the next save.
    return cache.get(key) ?: popAndInvalidate(key)
  }

  override suspend fun save(key: K, newValue: V) {
    // The backup is written first so it always holds the latest saved value.
    synchronized(registry) { registry[key] = newValue }
    cache.save(key, newValue)
  }

  private fun popAndInvalidate(key: K): V? {
    return synchronized(registry) {
      val lastValue = registry[key]

      if (lastValue != null) {
        registry.remove(key)
      }

      lastValue
    }
  }

}
