/*
 * Shows a branded AlertDialog inside a DialogFragment. The caller sets the public properties,
 * usually through newInstance, before the fragment is shown, and onCreateDialog reads them to
 * build the dialog. Only the positive button reports back, passing requestCode to listener.
 */
package com.banking.core.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.banking.bankinglibrary.branding.BrandingStyle
import dialog.DialogEventListener

/**
 * A dialog with an icon, a title, a message and one or two buttons; either button closes it.
 */
class RoundedCornerDialog : DialogFragment() {
    var iconDrawableType: IconDrawableType? = null
    var title: String? = null
    var message: String? = null
    var buttonText: String? = null
    var secondButtonText: String? = null
    var brandingStyle: BrandingStyle? = null
    /**
     * Passed back unchanged to listener on a primary click, which lets one listener tell several
     * dialogs apart; it is 0 unless set.
     */
    var requestCode: Int = 0
    var listener: DialogEventListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ ->
                listener?.onPrimaryButtonClick(requestCode)
                dismiss()
            }
        iconDrawableType?.let { builder.setIcon(it.drawableResId) }
        // Without secondButtonText there is no negative button. When there is one, it only
        // dismisses the dialog and does not call the listener.
        secondButtonText?.let { builder.setNegativeButton(it) { _, _ -> dismiss() } }
        val dialog = builder.create()
        // The buttons exist only once the dialog is shown, so their text colour is set in the show
        // listener; getButton would return null at this point.
        brandingStyle?.let { style ->
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(style.buttonBackgroundColor)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(style.buttonBackgroundColor)
            }
        }
        return dialog
    }

    companion object {
        /** A one-button dialog whose button answers [listener] with [requestCode]. */
        fun newInstance(
            requestCode: Int,
            listener: DialogEventListener,
            icon: IconDrawableType?,
            title: String,
            summary: String,
            primaryButtonText: String,
            style: BrandingStyle,
        ): RoundedCornerDialog = RoundedCornerDialog().also {
            it.requestCode = requestCode
            it.listener = listener
            it.iconDrawableType = icon
            it.title = title
            it.message = summary
            it.buttonText = primaryButtonText
            it.brandingStyle = style
        }
    }
}
