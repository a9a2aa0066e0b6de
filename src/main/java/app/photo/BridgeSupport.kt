package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** Tells whether a bitmap can be handed to the page: present, not recycled and not empty. */
object BitmapChecker {
    fun isValid(bitmap: Bitmap?): Boolean =
        bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
}

/** The device details the page asks for through getDeviceInfo. */
object IdentityProvider2 {

    class UserIdentity(val manufacturer: String?, val model: String?, val osVersion: String?)

    class InstallId(val id: String)

    private val installId = InstallId(UUID.randomUUID().toString())

    fun getUserIdentity(context: Context?): UserIdentity? =
        context?.let { UserIdentity(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE) }

    fun getInstallId(): InstallId = installId

    /** The screen size in pixels. */
    fun getSecondaryIdentity(context: Context?): Size2? = context?.resources?.displayMetrics?.let {
        Size2(it.heightPixels, it.widthPixels)
    }

    fun getNetworkInfo(context: Context?): Boolean = PermissionHandler.isNetworkAvailable(context)
}

/** Details of the running thread, for error reports. */
class RuntimeInfo {
    fun stackJsonString(): String {
        val frames = JSONArray()
        Thread.currentThread().stackTrace.forEach { frames.put(it.toString()) }
        return JSONObject().put("thread", Thread.currentThread().name).put("stack", frames).toString()
    }

    companion object {
        val instance = RuntimeInfo()
    }
}

/** Reports a bridge error event to the log. */
class EventReporter {
    fun reportEvent(
        context: Context,
        details: String,
        name: String,
        isFatal: Boolean,
        isHandled: Boolean,
        category: String
    ) {
        Log.w("EventReporter", "$category $name fatal=$isFatal handled=$isHandled ${context.packageName}: $details")
    }

    companion object {
        val instance = EventReporter()
    }
}
