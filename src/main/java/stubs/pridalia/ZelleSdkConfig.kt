// Stand-in for the payments web SDK (com.pridalia, not available): the settings of a Zelle
// session (the app, the SDK's server, the institution, the product and the user's bearer token).
package zelle

import bridgeconfig.SessionConfig

class ZelleSdkConfig(
    val applicationName: String?,
    val baseURL: String?,
    val institutionId: String?,
    val product: String?,
    val bearerToken: String
) : SessionConfig() {
    var isSessionEnabled: Boolean = false
}
