package me.greenlight.platform.core.data

/**
 * A response body as the server sends it, with the mapping to the model the app works with.
 */
abstract class DtoMapper<T> {
    abstract fun toModel(): T
}
