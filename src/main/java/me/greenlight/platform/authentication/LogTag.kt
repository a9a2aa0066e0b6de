package me.greenlight.platform.authentication

/**
 * Log parameters used to track the origin of requests and the feature flag
 * controlling authentication.
 */
internal object LogTag {
  /**
   * Each function returns a Pair for a params map. For example, params + AuthFlow.v1() adds
   * auth_flow=v1.
   */
  object AuthFlow {
    @Suppress("ObjectPropertyName")
    private const val key = "auth_flow"

    fun v1() = key to "v1"
    fun v2() = key to "v2"
  }

  fun originalRequest(requestUrl: String): Pair<String, String> = "original_request" to requestUrl
}
