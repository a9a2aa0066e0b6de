/*
 * Rebuilds the query without the given name and returns a new builder; each kept name is
 * re-appended with only its first value.
 */
@file:JvmName("UriExtKt")

package me.greenlight.platform.arch.ext

import android.net.Uri

fun Uri.Builder.removeQueryParameter(name: String): Uri.Builder {
    val builder = this.build().buildUpon().clearQuery()
    val uri = this.build()
    uri.queryParameterNames
        .filterNot { it == name }
        .forEach { builder.appendQueryParameter(it, uri.getQueryParameter(it)) }
    return builder
}
