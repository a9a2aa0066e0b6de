package com.banking.core.commands

/**
 * In-memory cache of command responses, by the command's cache key. One instance lives in the
 * application component; logout clears it.
 */
class CacheManager {
    private val entries = mutableMapOf<String, Any?>()

    operator fun get(policy: CachePolicy, key: String): Any? =
        if (policy == CachePolicy.NO_CACHE) null else synchronized(entries) { entries[key] }

    operator fun set(policy: CachePolicy, key: String, value: Any?) {
        if (policy != CachePolicy.NO_CACHE) synchronized(entries) { entries[key] = value }
    }

    fun clear() {
        synchronized(entries) { entries.clear() }
    }
}
