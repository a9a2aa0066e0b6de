/*
 * Context helpers for sharing a file, reading the device id, copying to the clipboard, checking
 * permissions, placing calls, finding the host Activity and building styled text. getActivity,
 * requireActivity and getFragmentActivity walk the ContextWrapper chain through baseContext. They
 * differ on a miss: getActivity returns null and requireActivity throws IllegalStateException.
 * closeActivityIfNecessary finishes the activity that getFragmentActivity finds.
 */
package me.greenlight.common.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.StyleRes
import androidx.core.content.FileProvider
import androidx.core.content.getSystemService
import androidx.fragment.app.FragmentActivity
import java.io.File
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
fun Context.showFileChooser(title: String, file: File, shareType: String = "application/pdf") {
    Intent(Intent.ACTION_SEND).let {
        it.type = shareType
        // The authority is "<package>.fileprovider"; the file must sit under a path that provider
        // exposes, or getUriForFile throws IllegalArgumentException.
        it.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.fileprovider",
                file
            )
        )
        this.startActivity(Intent.createChooser(it, title))
    }
}

@SuppressLint("HardwareIds")
fun Context.deviceId(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

fun Context.copyToClipboard(label: CharSequence, text: CharSequence) {
    // getSystemService may return null, in which case the copy is silently skipped.
    val clipboard: ClipboardManager? = getSystemService()
    val clip = ClipData.newPlainText(label, text)
    clipboard?.setPrimaryClip(clip)
}

fun Context.checkAllSelfPermissionsGranted(vararg permissions: String): Boolean {
    return checkAllSelfPermissionsGranted(permissions.toList())
}

fun Context.checkAllSelfPermissionsGranted(permissions: List<String>): Boolean {
    // none is true for an empty list, so passing no permissions counts as all granted.
    return permissions.none { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
}

@ExcludeFromGeneratedCoverageReport
fun Context.callPhoneNumber(number: String) {
    val intent = Intent(Intent.ACTION_CALL)
    // ACTION_CALL dials straight away, so the CALL_PHONE permission has to be granted first.
    intent.data = Uri.parse("tel:$number")
    startActivity(intent)
}

@ExcludeFromGeneratedCoverageReport
fun Context.closeActivityIfNecessary(shouldCloseActivity: Boolean, defaultBlock: () -> Unit) {
    if (shouldCloseActivity) getFragmentActivity().finish() else defaultBlock.invoke()
}

@ExcludeFromGeneratedCoverageReport
fun Context.getFragmentActivity(): FragmentActivity {
    var context = this
    // Each step is cast to ContextWrapper, so a chain ending without a FragmentActivity fails with
    // ClassCastException instead of returning.
    while (context !is FragmentActivity) {
        context = (context as ContextWrapper).baseContext
    }
    return context
}

fun Context.getActivity(): Activity? {
    var context = this
    // Stops once a context is not a ContextWrapper, returning null instead of throwing.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Context.requireActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("The context found is not an Activity")
}

@ExcludeFromGeneratedCoverageReport
fun Context.getMultiStyleSpanString(vararg textWithStyleResPairs: Pair<String, Int>): CharSequence {
    val builder = SpannableStringBuilder()
    textWithStyleResPairs.forEach {
        // Each pair is text plus a style resource id; pieces are wrapped by withTextAppearance and
        // appended in argument order with no separator.
        val (text, @StyleRes styleResId) = it
        builder.append(SpannableString(text).withTextAppearance(this, styleResId))
    }
    return builder
}
