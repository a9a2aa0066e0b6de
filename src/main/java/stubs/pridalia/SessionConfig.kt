// Stand-in for the payments web SDK (com.pridalia, not available): a session's settings.
package bridgeconfig

open class SessionConfig
