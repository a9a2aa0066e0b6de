/*
 * Receives errors to report; BackendProxyLogger sends them to LogsApi.
 */
package me.greenlight.partner.logging

interface SDKLogger {
    fun log(
        error: Throwable
    )
}
