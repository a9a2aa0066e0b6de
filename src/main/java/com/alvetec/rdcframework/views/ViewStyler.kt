package com.alvetec.rdcframework.views

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.alvetec.rdcframework.R

/** The same helpers under the name the history screen uses. */
typealias PreferenceHolder = ViewStyler

/**
 * Applies the look of [AmountFormatter2] to views: tinted icons, fonts, text styles and toolbars,
 * and a few window helpers of the deposit screens.
 */
object ViewStyler {

    fun tintedDrawable(context: Context, resId: Int, color: Int): Drawable {
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId)!!.mutate())
        DrawableCompat.setTint(drawable, color)
        return drawable
    }

    fun tintDrawable(context: Context, resId: Int, color: Int): Drawable = tintedDrawable(context, resId, color)

    fun getTintedDrawable(context: Context, resId: Int, color: Int): Drawable = tintedDrawable(context, resId, color)

    fun tint(context: Context, resId: Int, color: Int): Drawable = tintedDrawable(context, resId, color)

    fun tintIcon(context: Context, resId: Int, color: Int): Drawable = tintedDrawable(context, resId, color)

    fun tintedBitmap(context: Context, resId: Int, color: Int): Bitmap {
        val drawable = tintedDrawable(context, resId, color)
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 48
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 48
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    fun applyFont(view: TextView, typeface: Typeface?) {
        if (typeface != null) view.typeface = typeface
    }

    fun applyTypeface(view: TextView, typeface: Typeface?) = applyFont(view, typeface)

    fun styleText(view: TextView, typeface: Typeface?) = applyFont(view, typeface)

    fun applyTextStyle(view: TextView, style: Int) {
        TextViewCompat.setTextAppearance(view, style)
    }

    fun applyStyle(view: TextView, style: Int) = applyTextStyle(view, style)

    fun style(view: TextView, style: Int) = applyTextStyle(view, style)

    fun styleToolbar(activity: Activity, toolbar: Toolbar) {
        val schema = AmountFormatter2.getInstance()
        toolbar.setBackgroundColor(schema.getToolbarColor(activity))
        toolbar.setTitleTextColor(schema.getTextColor(activity))
        toolbar.navigationIcon?.setTint(schema.getIconColor(activity))
    }

    fun applyToolbar(activity: Activity, toolbar: Toolbar) = styleToolbar(activity, toolbar)

    fun styleWebView(context: Context, settings: WebSettings) {
        settings.defaultTextEncodingName = "utf-8"
    }

    fun themeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenWidth(activity: Activity): Int = screenWidth(activity)

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun animateAlpha(view: View, from: Float, to: Float) {
        view.alpha = from
        view.animate().alpha(to).setDuration(400).start()
    }

    /** Keeps the deposit screen in its orientation while the camera (portrait only) is open. */
    fun prepareForCamera(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    fun restoreAfterCamera(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /** An alert with the message; may be called from any thread. */
    fun showError(activity: Activity, title: String?, message: String?) {
        activity.runOnUiThread {
            if (activity.isFinishing) return@runOnUiThread
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message ?: activity.getString(R.string.rdc_error))
                .setPositiveButton(activity.getString(R.string.rdc_ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
