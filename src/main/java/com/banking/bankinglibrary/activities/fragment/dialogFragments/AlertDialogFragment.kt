/*
 * Builds an alert whose settings live in plain fields rather than in fragment arguments.
 * newInstance or AlertDialogBuilder sets them, onSaveInstanceState copies them into the saved
 * state, and onCreate reads them back, so a recreated alert looks the same. onCreateDialog turns
 * the fields into a platform AlertDialog, adding a title or a button only where its text is set.
 * The builder adds back-key and outside-touch behaviour on top of newInstance, so alerts made
 * through newInstance alone stay cancelable and dismissible.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.banking.bankinglibrary.utils.Utils
import java.io.Serializable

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state; a fresh one keeps what newInstance set. A
        // missing dismissible entry reads as true.
        savedInstanceState?.let {
            title = it.getString(KEY_TITLE)
            message = it.getString(KEY_MESSAGE)
            positiveText = it.getString(KEY_POSITIVE_TEXT)
            positiveEvent = it.get(KEY_POSITIVE_EVENT)
            negativeText = it.getString(KEY_NEGATIVE_TEXT)
            negativeEvent = it.get(KEY_NEGATIVE_EVENT)
            dismissible = it.getBoolean(KEY_DISMISSIBLE, true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_MESSAGE, message)
        outState.putString(KEY_POSITIVE_TEXT, positiveText)
        // Events are kept only when they are Parcelable or Serializable. Any other event is
        // dropped, so after recreation its button only closes the alert.
        putEvent(outState, KEY_POSITIVE_EVENT, positiveEvent)
        outState.putString(KEY_NEGATIVE_TEXT, negativeText)
        putEvent(outState, KEY_NEGATIVE_EVENT, negativeEvent)
        outState.putBoolean(KEY_DISMISSIBLE, dismissible)
    }

    private fun putEvent(bundle: Bundle, key: String, event: Any?) {
        when (event) {
            is Parcelable -> bundle.putParcelable(key, event)
            is Serializable -> bundle.putSerializable(key, event)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setMessage(message)
        if (title != null) {
            builder.setTitle(title)
        }
        if (positiveText != null) {
            // A button appears only when its text is set, so an event given with null text is
            // never posted. A null event leaves a plain closing button.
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
        /**
         * Both default to true, matching a fragment made by newInstance alone.
         */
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
                // A non-cancelable alert is never dismissible: setCancelable(false) with
                // setDismissible(true) still gives dismissible false, so neither the back key nor
                // an outside touch closes it.
                it.dismissible = dismissible && cancelable
            }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE_TEXT = "positiveText"
        private const val KEY_POSITIVE_EVENT = "positiveEvent"
        private const val KEY_NEGATIVE_TEXT = "negativeText"
        private const val KEY_NEGATIVE_EVENT = "negativeEvent"
        private const val KEY_DISMISSIBLE = "dismissible"

        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            positiveText: String?,
            positiveEvent: Any?,
            negativeText: String?,
            negativeEvent: Any?,
        ): AlertDialogFragment {
            // Fields are set directly, without arguments; onSaveInstanceState is what carries them
            // across recreation.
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
