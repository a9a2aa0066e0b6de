package me.greenlight.learn.di

import javax.inject.Qualifier

/**
 * Marks the main coroutine dispatcher that DispatcherModule provides.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
