/*
 * Builds a one-button alert from its fragment arguments, which newInstance fills and which survive
 * recreation. An icon is added only for a non-zero resource id.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.banking.bankinglibrary.R

/** An alert with a title, an optional icon, a message and one button that closes it. */
class SimpleAlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The button has no listener of its own; pressing it closes the dialog, as any AlertDialog
        // button does.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_BUTTON) ?: getString(R.string.ok), null)
        // getInt returns 0 when the key is absent, so arguments without an icon entry also show no
        // icon.
        val iconId = args.getInt(ARG_ICON)
        if (iconId != 0) {
            builder.setIcon(iconId)
        }
        return builder.create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ICON = "iconId"
        private const val ARG_MESSAGE = "message"
        private const val ARG_BUTTON = "buttonTitle"

        /** iconId 0 shows no icon; a null buttonTitle shows OK. */
        @JvmStatic
        fun newInstance(title: String?, iconId: Int, message: String?, buttonTitle: String?): SimpleAlertDialogFragment {
            val fragment = SimpleAlertDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putInt(ARG_ICON, iconId)
                putString(ARG_MESSAGE, message)
                putString(ARG_BUTTON, buttonTitle)
            }
            return fragment
        }
    }
}
