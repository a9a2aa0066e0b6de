package com.obvora.internal.data.network.dto.request.updateuser

import android.app.Application
import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * The device part of session and update requests. Fields that cannot be read stay null and are
 * still sent (PulsateJsonNullableAdapter writes nulls).
 */
class PulsateDeviceBody(application: Application, fcmToken: String?) {
    @SerializedName("platform")
    val platform: String = "android"

    @SerializedName("os_version")
    val osVersion: String? = Build.VERSION.RELEASE

    @SerializedName("model")
    val model: String? = Build.MODEL

    @SerializedName("app_package")
    val appPackage: String = application.packageName

    @SerializedName("app_version")
    val appVersion: String? = try {
        application.packageManager.getPackageInfo(application.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    @SerializedName("push_token")
    val pushToken: String? = fcmToken?.takeIf { it.isNotEmpty() }
}
