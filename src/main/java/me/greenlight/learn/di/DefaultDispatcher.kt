package me.greenlight.learn.di

import javax.inject.Qualifier

/**
 * Marks the default coroutine dispatcher that DispatcherModule provides.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
