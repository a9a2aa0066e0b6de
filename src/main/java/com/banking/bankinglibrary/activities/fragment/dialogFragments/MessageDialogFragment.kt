/*
 * Shows a one-button message whose title, message and button text travel in the fragment
 * arguments, so they survive recreation without extra state handling.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.banking.bankinglibrary.R

/** A message with a title and one button that closes it (the button text, else OK). */
class MessageDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // requireArguments throws unless the fragment came from newInstance or had arguments set.
        // A null button text falls back to R.string.AlertButton_OK.
        return AlertDialog.Builder(requireActivity())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(args.getString(KEY_BUTTON) ?: getString(R.string.AlertButton_OK)) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_BUTTON = "button"

        @JvmStatic
        fun newInstance(title: String?, message: String?, buttonText: String?): MessageDialogFragment {
            val fragment = MessageDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_BUTTON, buttonText)
            }
            return fragment
        }
    }
}
