/*
 * Shows a FlyUpView inside a Material bottom sheet dialog. newInstance stores the view and two
 * callbacks on the fragment and turns dimming on in the arguments. onCreateView puts the view into
 * the sheet's frame and wraps its continue action so that it also dismisses the dialog.
 * onViewCreated registers a hide callback and expands the sheet, and onStart applies the dim level
 * and the cancel settings to the window.
 */
package me.greenlight.learn.ui.segment.flyup

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.greenlight.learn.R
import me.greenlight.learn.databinding.BottomSheetDialogFlyUpBinding
import me.greenlight.learn.ui.view.flyup.FlyUpView

class FlyUpBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetDialogFlyUpBinding

    /**
     * Added to the sheet only in onCreateView, so it must be set before the view is created.
     */
    internal var flyUpContentView: FlyUpView? = null
    /**
     * Runs when the content's continue action fires, just before the dialog is dismissed.
     */
    internal var continueClickListener: () -> Unit = {}
    /**
     * Runs once the sheet reaches STATE_HIDDEN, after the frame has been emptied.
     */
    internal var onHideListener: () -> Unit = {}

    companion object {
        const val TAG = "FlyUpBottomSheetDialog"
        private const val ARG_DIM_BACKGROUND = "dim_background"

        fun newInstance(
            view: FlyUpView? = null,
            continueClickListener: () -> Unit = {},
            onHideListener: () -> Unit = {}
        ): FlyUpBottomSheetDialog {
            return FlyUpBottomSheetDialog().apply {
                flyUpContentView = view
                this.continueClickListener = continueClickListener
                this.onHideListener = onHideListener
                // Only the dimming choice goes through the arguments bundle; onStart reads it
                // back, and a missing key counts as no dimming.
                arguments = Bundle().apply {
                    putBoolean(ARG_DIM_BACKGROUND, true)
                }
            }
        }
    }

    private fun setupStateCallback() {
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Detaches the FlyUpView first, so it no longer has a parent if it is added to
                    // another layout afterwards.
                    binding.frameFlyUpContent.removeAllViews()
                    onHideListener()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogFlyUpBinding.inflate(inflater, container, false)
        // Replaces the view's own continue listener, so every continue tap runs
        // continueClickListener and then closes the dialog.
        flyUpContentView?.let { flyUpView ->
            flyUpView.continueClickListener = {
                continueClickListener()
                dismiss()
            }
            binding.frameFlyUpContent.addView(flyUpView)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dimBackground = requireArguments().getBoolean(ARG_DIM_BACKGROUND, false)

        // The dim level is stored as an integer resource; resolving it into a TypedValue and
        // reading float gives its value as a float.
        val dimAmount = TypedValue().apply {
            resources.getValue(R.integer.fly_up_dialog_dim_amount, this, true)
        }.float

        dialog?.window?.setDimAmount(dimAmount)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)

        // newInstance always stores true here, so this branch runs only when the arguments lack
        // the key or hold false.
        if (!dimBackground) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog already exists at this point, so the cast holds, and the hide callback is
        // registered before the sheet can be hidden.
        setupStateCallback()
        (dialog as BottomSheetDialog).behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
