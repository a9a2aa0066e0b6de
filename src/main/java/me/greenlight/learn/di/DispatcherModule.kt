/*
 * Returns the kotlinx.coroutines shared IO, Main and Default dispatchers, each from its own
 * function tagged with a matching annotation.
 */
package me.greenlight.learn.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// This object provides dispatchers for various coroutine contexts
object DispatcherModule {
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
