package me.greenlight.sdui.config

/**
 * SDUi.init was called again without SDUi.reset in between.
 */
class SDUiAlreadyInitializedException : IllegalStateException("SDUi is already initialized. Call SDUi.reset first")
