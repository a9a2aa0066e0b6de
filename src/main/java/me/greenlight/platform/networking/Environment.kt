/*
 * Bundles build flavor and app identity; flavor checks are case-sensitive substring tests, so one
 * flavor such as "devqa" counts as both dev and QA.
 */
package me.greenlight.platform.networking

data class Environment(
    val buildFlavor: String,
    val appName: String,
    val appVersionName: String,
    val appVersionCode: Int
) {
    fun isDev() = buildFlavor.contains("dev")

    fun isStaging() = buildFlavor.contains("staging")

    fun isProduction() = buildFlavor.contains("production")

    fun isQA() = buildFlavor.contains("qa")
}
