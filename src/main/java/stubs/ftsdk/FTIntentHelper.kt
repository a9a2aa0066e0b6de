// Stand-in for the video-call SDK's broadcast helper and theme (package as the app imports them;
// the SDK is not served by any registry): the actions of its broadcasts, the values they carry,
// and the logo and colour its screens use.
package ftsdk

import android.content.Intent

object FTIntentHelper {
    const val ACTION_MOBILE_WEB_SERVICE_STATUS = "ftsdk.MOBILE_WEB_SERVICE_STATUS"
    const val ACTION_AUTHENTICATION_RESPONSE = "ftsdk.AUTHENTICATION_RESPONSE"

    /** The connection state a web socket status broadcast carries; false when it carries none. */
    @JvmStatic
    fun isWebSocketConnected(intent: Intent?): Boolean = intent?.getBooleanExtra("connected", false) ?: false

    /** The groups (id to the group's JSON) a groups broadcast carries, or null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun getGroups(intent: Intent?): Map<String, String>? = intent?.getSerializableExtra("groups") as? Map<String, String>
}

class FTSdkTheme private constructor() {
    var headerLogoRes: Int = 0
    var primaryColorRes: Int = 0

    companion object {
        private val instance = FTSdkTheme()

        @JvmStatic
        fun getInstance(): FTSdkTheme = instance
    }
}
