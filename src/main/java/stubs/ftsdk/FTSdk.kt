// Stand-in for the video-call SDK (com.financialtown.ft_sdk, not served by any registry): the
// request and result codes, the details handed to its screens, its screens and its web service,
// with only the members the app calls. There is no video service here: the service reports that it
// could not start and the screens end at once with "video not supported".
package com.financialtown.ft_sdk

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ftsdk.FTIntentHelper
import java.io.Serializable

/** The request codes the app starts the SDK's screens with. */
enum class FTActivityRequestCode(val value: Int) {
    TERMS(7001),
    RATING(7002)
}

/** The result codes the SDK's screens end with. */
enum class FTActivityResultCode(val value: Int) {
    VIDEO_CONNECTION_SUCCESS(7100),
    VIDEO_CONNECTION_FAILURE(7101),
    VIDEO_NO_SUPPORT(7102),
    TERMS_AND_CONDITIONS_REJECTED(7103);

    companion object {
        /** The code with this value, or null for any other value. */
        @JvmStatic
        fun fromValue(value: Int): FTActivityResultCode? = values().firstOrNull { it.value == value }
    }
}

/** Who signs in to the video service. */
class FTAuthenticationInfo : Serializable {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var external_person_id: String? = null
}

/** Who calls, and which group of the bank's staff is called. */
class FTVideoActivityInfo : Serializable {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var to_person_group_id: String? = null
}

/** The terms screen before a call; without a video service it ends at once, unsupported. */
class FTTermsAndConditionsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(FTActivityResultCode.VIDEO_NO_SUPPORT.value)
        finish()
    }
}

/** The rating screen after a call; it ends at once. */
class FTRatingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

/** The SDK's connection service; without a video service it reports that it could not start. */
class FT_MobileWebService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(FTIntentHelper.ACTION_MOBILE_WEB_SERVICE_STATUS).putExtra("success", false)
        )
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
