/*
 * Adds level-named extensions to Logger (d, i, w, e). Each one wraps a tag, a message and an
 * optional parameter map into a Log at its level, then hands it to a private helper that calls
 * Logger.log once. params defaults to an empty map, so a tag and message alone are enough.
 */
package me.greenlight.platform.authentication

import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger

internal fun Logger.d(tag: String, message: String, params: Map<String, Any?> = emptyMap()) {
  log(
    logger = this,
    tag = tag,
    message = message,
    level = Log.Level.DEBUG,
    params = params,
  )
}

internal fun Logger.e(tag: String, message: String, params: Map<String, Any?> = emptyMap()) {
  log(
    logger = this,
    tag = tag,
    message = message,
    level = Log.Level.ERROR,
    params = params,
  )
}

internal fun Logger.i(tag: String, message: String, params: Map<String, Any?> = emptyMap()) {
  log(
    logger = this,
    tag = tag,
    message = message,
    level = Log.Level.INFO,
    params = params,
  )
}

/**
 * This helper is private to the file, so only these extensions build Log entries through it.
 */
private fun log(
  logger: Logger,
  tag: String,
  message: String,
  level: Log.Level,
  params: Map<String, Any?>,
) {
  logger.log(
    log = Log(
      level = level,
      tag = tag,
      message = message,
      params = params,
    ),
  )
}

internal fun Logger.w(tag: String, message: String, params: Map<String, Any?> = emptyMap()) {
  log(
    logger = this,
    tag = tag,
    message = message,
    level = Log.Level.WARN,
    params = params,
  )
}
