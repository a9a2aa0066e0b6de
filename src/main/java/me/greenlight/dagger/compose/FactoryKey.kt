package me.greenlight.dagger.compose

import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key for binding an [AssistedViewModelFactory] into the view-model registry's map under its
 * own factory class.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
public annotation class FactoryKey(val value: KClass<out AssistedViewModelFactory>)
