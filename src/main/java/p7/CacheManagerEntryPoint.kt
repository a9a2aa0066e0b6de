package p7

import com.banking.core.commands.CacheManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets commands, which Hilt does not inject, take the application's [CacheManager].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CacheManagerEntryPoint {
    fun cacheManager(): CacheManager
}
