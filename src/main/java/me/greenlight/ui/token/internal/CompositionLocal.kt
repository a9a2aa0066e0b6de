package me.greenlight.ui.token.internal

/** Throws exception when a composable attempted to use an value from a token that hasn't been provided in the app. */
internal fun noLocalProvidedFor(name: String): Nothing = error("CompositionLocal $name not present")
