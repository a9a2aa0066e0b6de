package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.banking.bankinglibrary.utils.Utils

/**
 * An alert with a title, a message and up to two buttons. Pressing a button that was given an
 * event posts that event on the app's event bus (Utils.getEventBus()), so the screen that showed
 * the alert learns which dialog was answered; a button without an event only closes the alert.
 */
class AlertDialogFragment : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var positiveEvent: Any? = null
    private var negativeText: String? = null
    private var negativeEvent: Any? = null
    /** False keeps the alert open on a touch outside it. */
    private var dismissible = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setMessage(message)
        if (title != null) {
            builder.setTitle(title)
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText) { _, _ -> positiveEvent?.let { Utils.getEventBus().post(it) } }
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> negativeEvent?.let { Utils.getEventBus().post(it) } }
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(dismissible)
        return dialog
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    class AlertDialogBuilder(private val message: String) {
        private var title: String? = null
        private var positiveText: String? = null
        private var positiveEvent: Any? = null
        private var negativeText: String? = null
        private var negativeEvent: Any? = null
        private var cancelable = true
        private var dismissible = true

        /** False: the back key does not close the alert. */
        fun setCancelable(cancelable: Boolean): AlertDialogBuilder {
            this.cancelable = cancelable
            return this
        }

        /** False: a touch outside the alert does not close it. */
        fun setDismissible(dismissible: Boolean): AlertDialogBuilder {
            this.dismissible = dismissible
            return this
        }

        fun setTitle(title: String?): AlertDialogBuilder {
            this.title = title
            return this
        }

        fun setPositiveButton(text: String?, event: Any?): AlertDialogBuilder {
            positiveText = text
            positiveEvent = event
            return this
        }

        fun setNegativeButton(text: String?, event: Any?): AlertDialogBuilder {
            negativeText = text
            negativeEvent = event
            return this
        }

        fun build(): AlertDialogFragment =
            newInstance(title, message, positiveText, positiveEvent, negativeText, negativeEvent).also {
                it.isCancelable = cancelable
                it.dismissible = dismissible && cancelable
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            positiveText: String?,
            positiveEvent: Any?,
            negativeText: String?,
            negativeEvent: Any?,
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            fragment.title = title
            fragment.message = message
            fragment.positiveText = positiveText
            fragment.positiveEvent = positiveEvent
            fragment.negativeText = negativeText
            fragment.negativeEvent = negativeEvent
            return fragment
        }
    }
}
