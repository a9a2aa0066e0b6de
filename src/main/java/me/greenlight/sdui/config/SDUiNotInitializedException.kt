package me.greenlight.sdui.config

/**
 * The SDUi configuration was read before SDUi.init, or after SDUi.reset.
 */
class SDUiNotInitializedException : IllegalStateException("SDUi is not initialized. Call SDUi.init first")
