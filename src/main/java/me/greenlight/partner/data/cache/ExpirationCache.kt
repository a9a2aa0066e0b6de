package me.greenlight.partner.data.cache

/**
 * A [Cache] whose entries expire: [validationPolicy] records when each key was saved and decides
 * whether the stored data is still valid. An expired entry is invalidated and reads as null.
 */
abstract class ExpirationCache<K, V>(
    private val validationPolicy: CacheValidationPolicy<K>,
) : Cache<K, V> {

    protected abstract suspend fun internalGet(key: K): V?

    protected abstract suspend fun internalSet(key: K, data: V)

    abstract suspend fun invalidate(key: K)

    override suspend fun get(key: K): V? {
        if (!validationPolicy.isValid(key)) {
            invalidate(key)
            return null
        }
        return internalGet(key)
    }

    override suspend fun save(key: K, newValue: V) {
        internalSet(key, newValue)
        validationPolicy.saveLastUpdateTime(key)
    }
}
