package me.greenlight.movemoney.di

import javax.inject.Qualifier

/**
 * Marks the money movement API base URL that MoveMoneyComponent.Builder.baseUrl binds.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseUrl
