/*
 * Fixed set of backend targets, each object carrying the base host string that init passes to
 * GreenlightSDKModule. Because the class is sealed, callers can only pick one of the four objects,
 * and the host stays internal to the module.
 */
package me.greenlight.partner

import androidx.compose.runtime.internal.StabilityInferred
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Environment allows you to control which environment you point the SDK to
 */
@ExcludeFromGeneratedCoverageReport
@StabilityInferred(parameters = 0)
sealed class GreenlightSDKEnvironment(
    internal val host: String,
) {

    @ExcludeFromGeneratedCoverageReport
    object Production : GreenlightSDKEnvironment("https://api.example/hpp/api/v1/")

    @ExcludeFromGeneratedCoverageReport
    object LocalHost : GreenlightSDKEnvironment("http://localhost:8080/")

    @ExcludeFromGeneratedCoverageReport
    object Development : GreenlightSDKEnvironment("https://dev.api.example/hpp/api/v1/")

    @ExcludeFromGeneratedCoverageReport
    object Staging : GreenlightSDKEnvironment("https://stage.api.example/hpp/api/v1/")
}
