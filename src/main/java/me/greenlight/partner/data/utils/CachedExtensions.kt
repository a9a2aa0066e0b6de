package me.greenlight.partner.data.utils

import me.greenlight.partner.data.cache.Cache
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

// Returns the cached value unless a refresh is forced; otherwise fetches, caches and returns a new one.
@ExcludeFromGeneratedCoverageReport
suspend inline fun <K : Any, T : Any> Cache<K, T>.getCachedValueOrFetchNew(
    key: K,
    forceRefresh: Boolean = false,
    networkCall: () -> T
): T {
    if (!forceRefresh) {
        val cached = get(key)
        if (cached != null) return cached
    }
    // If networkCall throws, nothing is saved and any older cached entry is kept.
    val result = networkCall()
    // Only a value that was actually fetched is saved, and it replaces any older entry under the
    // same key.
    save(key, result)
    return result
}
