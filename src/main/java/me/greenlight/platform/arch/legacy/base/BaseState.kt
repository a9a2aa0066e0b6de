package me.greenlight.platform.arch.legacy.base

/**
 * Inherits from this to create a new subset of [State]s for a given feature
 */
open class BaseState
