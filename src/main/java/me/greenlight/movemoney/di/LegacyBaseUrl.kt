package me.greenlight.movemoney.di

import javax.inject.Qualifier

/**
 * Marks the legacy API base URL that MoveMoneyComponent.Builder.legacyBaseUrl binds.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LegacyBaseUrl
