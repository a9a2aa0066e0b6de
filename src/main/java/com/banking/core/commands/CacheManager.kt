package com.banking.core.commands

/**
 * In-memory cache of command responses, by the command's cache key. One instance lives in the
 * application component; logout clears it.
 */
class CacheManager {
    private val entries = mutableMapOf<String, Any?>()

    init {
        current = this
    }

    operator fun get(policy: CachePolicy, key: String): Any? =
        if (policy == CachePolicy.NO_CACHE) null else synchronized(entries) { entries[key] }

    operator fun set(policy: CachePolicy, key: String, value: Any?) {
        if (policy != CachePolicy.NO_CACHE) synchronized(entries) { entries[key] = value }
    }

    fun clear() {
        synchronized(entries) { entries.clear() }
    }

    companion object {
        @Volatile
        private var current: CacheManager? = null

        /** Clears the application's cache (the one instance), as logout does. */
        fun clear() {
            current?.clear()
        }
    }
}
