/*
 * Shows a dialog asking whether to leave a segment. The leave button dismisses it and posts an
 * empty fragment result under DISMISS_CLOSE_SEGMENT_DIALOG on the activity's fragment manager.
 * Keep going only dismisses it. The window dim level is read from resources and applied once the
 * dialog starts.
 */
package me.greenlight.learn.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import androidx.fragment.app.DialogFragment
import me.greenlight.learn.R
import me.greenlight.learn.databinding.DialogCloseSegmentBinding

class CloseSegmentDialog : DialogFragment() {

    companion object {
        val TAG: String = CloseSegmentDialog::class.java.simpleName
        /**
         * Request key for the leave choice. A listener must be registered on the activity's
         * supportFragmentManager, not on a child manager, to receive it.
         */
        const val DISMISS_CLOSE_SEGMENT_DIALOG = "dismiss_close_segment_dialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogCloseSegmentBinding.inflate(layoutInflater, null, false)
        isCancelable = true
        binding.buttonLeave.setOnClickListener {
            dismiss()
            // The Bundle is empty, so only the arrival of this key tells the listener that the
            // user chose to leave.
            requireActivity().supportFragmentManager.setFragmentResult(DISMISS_CLOSE_SEGMENT_DIALOG, Bundle())
        }
        binding.buttonKeepGoing.setOnClickListener {
            dismiss()
        }

        Glide
            .with(binding.image)
            .load(R.drawable.exit_segment_icon)
            .into(binding.image)

        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(false).create()
        // Null-safe call, so a dialog without a window keeps its default background.
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_alert_background)
        dialog.show()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val typedValue = TypedValue()
        // Passing resolveRefs as true follows resource references to the final value, and
        // typedValue.float then reads its data as a float.
        resources.getValue(R.integer.fly_up_dialog_dim_amount, typedValue, true)
        val dimAmount = typedValue.float
        // This runs after super.onStart, when the dialog's window exists. If there is no dialog,
        // the null-safe calls skip the change.
        dialog?.window?.setDimAmount(dimAmount)
    }
}
