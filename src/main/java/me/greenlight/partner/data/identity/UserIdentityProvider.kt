/*
 * Supplies the current user's identity from a single-key cache, fetching through identityLoader
 * when the cache is empty or a refresh is requested. A null fetch hands this object to
 * RetryStrategy as its Retriable, whose callbacks fetch again and save any non-null result. If the
 * cache is still empty after loading, an EmptyIdentity is returned and a background load is
 * launched. provideIdentity gives non-suspending callers the same cached read.
 */
package me.greenlight.partner.data.identity

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.greenlight.partner.data.Retriable
import me.greenlight.partner.data.RetryStrategy
import me.greenlight.partner.data.cache.Cache
import me.greenlight.partner.data.cache.decorator.BackUpCache
import me.greenlight.partner.data.cache.inmemory.InMemoryCache
import me.greenlight.partner.data.identity.models.EmptyIdentity
import me.greenlight.platform.foundation.identity.Identity
import me.greenlight.platform.foundation.identity.IdentityProvider

internal class UserIdentityProvider @Inject constructor(
    private val identityLoader: IdentityLoader
) : IdentityProvider, Retriable<Identity?> {

    private val identityCache: Cache<String, Identity> =
        BackUpCache(InMemoryCache(7200000L))

    override suspend fun identity(refresh: Boolean): Identity {
        val identity = identityCache.get(IDENTITY_CACHE_KEY)
        // With refresh true, a cached identity is ignored and a fetch always runs; with refresh
        // false and a cached value, nothing is fetched.
        return if (identity != null && !refresh) {
            identity
        } else {
            loadIdentity()
            // Rereads the cache instead of using the fetch result, because a failed fetch saves
            // nothing.
            getCachedIdentityAndScheduleReloadIfNeeded()
        }
    }

    suspend fun loadIdentity() {
        identityLoader.fetchIdentity()?.let {
            save(it)
        } ?: RetryStrategy(this).run()
    }

    private suspend fun getCachedIdentityAndScheduleReloadIfNeeded(): Identity {
        val cachedIdentity = identityCache.get(IDENTITY_CACHE_KEY)
        if (cachedIdentity == null) {
            reload()
            return EmptyIdentity()
        }
        return cachedIdentity
    }

    private fun reload() {
        // The new scope is not kept, so this load outlives and is never cancelled by the caller.
        CoroutineScope(Dispatchers.IO).launch {
            loadIdentity()
        }
    }

    private suspend fun save(identity: Identity) {
        identityCache.save(IDENTITY_CACHE_KEY, identity)
    }

    override suspend fun onDataFetchedSuccessfully(data: Identity?) {
        data?.let { save(it) }
    }

    override fun provideIdentity(): Identity {
        // Blocks the calling thread until the cache read completes.
        return runBlocking {
            getCachedIdentityAndScheduleReloadIfNeeded()
        }
    }

    override suspend fun retryFailedAction(): Identity? {
        return identityLoader.fetchIdentity()
    }

    companion object {
        private const val IDENTITY_CACHE_KEY = "me.greenlight.partner.identity.UserIdentityProvider.IDENTITY_CACHE_KEY"
    }
}
