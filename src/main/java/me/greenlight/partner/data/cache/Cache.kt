package me.greenlight.partner.data.cache

/**
 * Key-value store for data fetched from the backend. get returns null when nothing usable is
 * stored for the key.
 */
interface Cache<K, V> {
    suspend operator fun get(key: K): V?

    suspend fun save(key: K, newValue: V)
}
