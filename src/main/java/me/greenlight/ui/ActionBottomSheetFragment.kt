/*
 * Hosts the [ActionSheet] composable inside a Material bottom sheet dialog and reports the tapped
 * item back to the caller. The items travel in through the fragment arguments, where [newInstance]
 * stores them as a serializable `ArrayList`. `onCreateView` reads them back and renders the sheet
 * in a `ComposeView`. A tap posts the chosen `ActionSheet.Item` under [RESULT_KEY] through the
 * parent fragment manager, then closes the dialog.
 */
package me.greenlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.greenlight.ui.token.GLUiTheme

/**
 * Shows the [ActionSheet] component using a
 * [BottomSheetDialogFragment], and return the
 * [ActionSheet.Item] selected by the user using the
 * [setFragmentResult][FragmentResultOwner.setFragmentResult] API.
 */
class ActionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Callers listen for [RESULT_KEY] and read the tapped item from the result bundle under
     * [RESULT_ARG_SELECTED_ITEM].
     */
    companion object {

        const val RESULT_KEY = "glui-action-sheet:result"
        const val RESULT_ARG_SELECTED_ITEM = "glui-action-sheet:result-arg-selected-item"

        const val ARG_ITEMS = "glui-action-sheet:arg-items"

        /**
         * Build the fragment through this factory, because `onCreateView` calls
         * `requireArguments()`, which throws when no arguments were set.
         */
        fun newInstance(items: List<ActionSheet.Item>): Fragment {
            return ActionBottomSheetFragment().apply {
                // Copying into an `ArrayList` gives `bundleOf` a concrete `Serializable` list,
                // since `Item` is itself `Serializable`.
                arguments = bundleOf(ARG_ITEMS to ArrayList(items))
            }
        }
    }

    /**
     * Applies the app's bottom sheet dialog style instead of the default theme.
     */
    override fun getTheme() = R.style.BottomSheetDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate using ComposeView

        val view: ComposeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the composition
            // ends when the fragment's view is destroyed.
            setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // TODO: what about SavedInstanceState?
        }

        // Setup ActionSheet

        val items: ArrayList<ActionSheet.Item> =
                requireArguments().getSerializable(ARG_ITEMS) as ArrayList<ActionSheet.Item>

        view.setContent {

            GLUiTheme {
                // The result is posted before `dismiss()`, so it is already delivered when the
                // dialog starts closing.
                ActionSheet(
                        items = items,
                        onItemClick = { selectedItem ->
                            setFragmentResult(RESULT_KEY, bundleOf(RESULT_ARG_SELECTED_ITEM to selectedItem))
                            dismiss()
                        },
                )
            }
        }

        return view
    }
}
