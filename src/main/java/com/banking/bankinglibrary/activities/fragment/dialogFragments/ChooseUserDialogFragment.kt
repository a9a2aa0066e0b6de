/*
 * Shows a bottom sheet listing up to two saved login names, one retail and one business, and
 * reports the user's choice through the two constructor callbacks. Utils.isModernLoginUIEnabled()
 * picks one of two layouts in onCreateView, and the same check runs again in onViewCreated and on
 * each delete-button tap to pick the matching styling and toggle routine. onViewCreated wires name
 * taps to onUserNameClicked. The delete button flips the sheet between a selection view and a
 * removal view, rewiring both name buttons each time. In removal view, a name tap opens a
 * confirmation dialog whose positive button calls removeSavedUser and closes both the dialog and
 * the sheet.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.branding.BrandingColors
import com.banking.bankinglibrary.branding.BrandingTheme
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.utils.DensityUtils
import com.banking.bankinglibrary.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// This allows the user to select the relevant saved user (or to delete a saved user) from a dropdown
class ChooseUserDialogFragment(
	val savedRetailUserName: String?, val savedBusinessUserName: String?,
	val onUserNameClicked: (String) -> Unit, val removeSavedUser: (isRetailUser: Boolean) -> Unit,
) : BottomSheetDialogFragment() {
	
	companion object {}
	
	/**
	 * Assigned only in onCreateView on the modern path, and every read in this class is on a
	 * modern-only path; reading it before that assignment throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var muiTheme : BrandingTheme
	
	/**
	 * Tells the next toggle which way to go: true means the sheet shows selection and the next
	 * delete tap switches to removal, after which it is false. It starts true and only the two
	 * toggle methods change it.
	 */
	private var removeMode = true
	
	// True when both saved user names are neither null nor blank
	fun hasNoSavedUsers() : Boolean {
		return !savedRetailUserName.isNullOrBlank() && !savedBusinessUserName.isNullOrBlank()
	}
	
	// Allows the user to confirm the selection after the popup
	fun createRemoveDialog(message: String, isRetailUser: Boolean) : Dialog? {
		val builder = AlertDialog.Builder(DensityUtils.themedContext(context))
		// The positive button passes isRetailUser on to onRemoveConfirmed, so one builder serves
		// both saved users and only the message text differs.
		builder.setTitle(R.string.remove_saved_user_popup_title).setMessage(message)
			.setPositiveButton(
				getString(R.string.remove_saved_user_positive_button),
			) { dialog, which -> onRemoveConfirmed(isRetailUser, dialog, which) }
			.setNegativeButton(
				getString(R.string.cancel_select_saved_user),
			) { dialog, which -> onRemoveCancelled(dialog, which) }
		// Back presses and outside taps cannot close the confirmation, so it ends only through one
		// of its two buttons.
		return builder.create().apply {
			setCancelable(false)
			setCanceledOnTouchOutside(false)
		}
	}
	
	private fun onRemoveConfirmed(isRetailUser: Boolean, dialog: DialogInterface, i: Int) {
		// The callback runs before either dismissal; the alert closes first, then the sheet
		// itself, so a confirmed removal always ends the whole chooser.
		removeSavedUser(isRetailUser)
		dialog.dismiss()
		dismiss()
	}
	
	private fun onRemoveCancelled(dialog: DialogInterface, i: Int) {
		// Only the alert closes; the sheet stays in removal view with its removal listeners still
		// attached.
		dialog.dismiss()
	}
	
	// *** Legacy Methods ***
	
	private fun onRetailRemoveClicked(view: View) {
		// The retail name is the format argument for the message resource; the business handlers
		// pass the business name instead.
		val message = Utils.getStringForId(R.string.remove_saved_user_popup_message, savedRetailUserName)
		val dialog = createRemoveDialog(message, isRetailUser = true)
		dialog?.show()
	}
	
	private fun onBusinessRemoveClicked(view: View) {
		val message = Utils.getStringForId(R.string.remove_saved_user_popup_message, savedBusinessUserName)
		val dialog = createRemoveDialog(message, isRetailUser = false)
		dialog?.show()
	}
	
	private fun onRetailUserSelected(view: View) {
		// A null saved name is sent as an empty string, the same value onLoginAnotherUserClicked
		// sends.
		onUserNameClicked(savedRetailUserName ?: "")
		dismiss()
	}
	
	private fun onBusinessUserSelected(view: View) {
		onUserNameClicked(savedBusinessUserName ?: "")
		dismiss()
	}
	
	// *** Modern Methods ***
	
	private fun onModernBusinessRemoveClicked(view: View) {
		// Same flow as the legacy business handler; the modern toggle attaches this set of
		// handlers and the legacy toggle attaches the other.
		val message = Utils.getStringForId(R.string.remove_saved_user_popup_message, savedBusinessUserName)
		val dialog = createRemoveDialog(message, isRetailUser = false)
		dialog?.show()
	}
	
	private fun onModernRetailUserSelected(view: View) {
		onUserNameClicked(savedRetailUserName ?: "")
		dismiss()
	}
	
	private fun onModernBusinessUserSelected(view: View) {
		onUserNameClicked(savedBusinessUserName ?: "")
		dismiss()
	}
	
	private fun onModernRetailRemoveClicked(view: View) {
		val message = Utils.getStringForId(R.string.remove_saved_user_popup_message, savedRetailUserName)
		val dialog = createRemoveDialog(message, isRetailUser = true)
		dialog?.show()
	}
	
	// Dropdown style
	fun expandBottomSheet() {
		// Expand the popup as it dropdowns
		val bottomSheet = requireView().parent as View
		// The fragment's root view sits inside the sheet container, whose behavior is looked up
		// here; BottomSheetBehavior.from throws if that parent carries no BottomSheetBehavior, and
		// requireView throws if no view exists yet.
		val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
		
		// Opens the sheet at full height rather than at its collapsed peek height.
		sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
	}
	
	private fun onCloseClicked(view: View) {
		dismiss()
	}
	
	// *** Shared methods ***
	
	private fun onRetailUserClicked(view: View) {
		// These shared handlers are the first listeners, set in onViewCreated; the first delete
		// tap replaces them with mode-specific ones, and nothing reattaches them.
		onUserNameClicked(savedRetailUserName ?: "")
		dismiss()
	}
	
	private fun onBusinessUserClicked(view: View) {
		onUserNameClicked(savedBusinessUserName ?: "")
		dismiss()
	}
	
	private fun onLoginAnotherUserClicked(view: View) {
		// Sends an empty name, which the callback cannot tell apart from a null saved name.
		onUserNameClicked("")
		dismiss()
	}
	
	private fun onDeleteButtonClicked(loginAnotherUserButton: Button, selectUserTitle: TextView, deleteSavedUserButton:
		Button, retailUserButton: Button, businessUserButton: Button, view: View,) {
		
		// The flag is read again at tap time and must agree with the layout chosen in
		// onCreateView, since the modern toggle uses muiTheme and modern drawables.
		val isModern = Utils.isModernLoginUIEnabled()
		
		if (isModern) { toggleModernMode(loginAnotherUserButton, selectUserTitle, deleteSavedUserButton,
			retailUserButton, businessUserButton) }
		else { toggleLegacyMode(loginAnotherUserButton, selectUserTitle, deleteSavedUserButton, retailUserButton,
			businessUserButton) }
	}
	
	/**
	 * Each call flips the view. Leaving selection hides the login-another button, using INVISIBLE
	 * so its space is kept and the layout does not shift. It also switches the title and delete
	 * label to their removal text and adds ic_remove. The next call undoes all of it. Example:
	 * first delete tap gives the removal view with removeMode false; the second tap returns to
	 * selection with removeMode true.
	 */
	fun toggleLegacyMode(loginAnotherUserButton: Button, selectUserTitle: TextView, deleteSavedUserButton: Button,
	                     retailUserButton: Button, businessUserButton: Button,) {
		
		if (removeMode) {
			loginAnotherUserButton.visibility = View.INVISIBLE
			selectUserTitle.text = Utils.getString(R.string.select_a_user_to_remove)
			deleteSavedUserButton.text = Utils.getString(R.string.cancel_select_saved_user)
			
			val endDrawable1 = R.drawable.ic_retail_user
			val endDrawable2 = R.drawable.ic_business_user
			val topDrawable = R.drawable.ic_remove
			
			// Arguments are left, top, right and bottom resource ids, with 0 meaning none, so the
			// user icon goes on the left and ic_remove on the right.
			retailUserButton.setCompoundDrawablesWithIntrinsicBounds(endDrawable1, 0, topDrawable, 0)
			businessUserButton.setCompoundDrawablesWithIntrinsicBounds(endDrawable2, 0, topDrawable, 0)
			
			// This rewiring is what turns a name tap into a removal prompt instead of a selection.
			retailUserButton.setOnClickListener { onRetailRemoveClicked(it) }
			businessUserButton.setOnClickListener { onBusinessRemoveClicked(it) }
			
			removeMode = false
		}
		
		else {
			loginAnotherUserButton.visibility = View.VISIBLE
			selectUserTitle.text = Utils.getString(R.string.select_a_user)
			deleteSavedUserButton.text = Utils.getString(R.string.remove_a_saved_user)
			
			val endDrawable1 = R.drawable.ic_retail_user
			val endDrawable2 = R.drawable.ic_business_user
			
			// Passing 0 for the right slot clears the remove icon added on entry.
			retailUserButton.setCompoundDrawablesWithIntrinsicBounds(endDrawable1, 0, 0, 0)
			businessUserButton.setCompoundDrawablesWithIntrinsicBounds(endDrawable2, 0, 0, 0)
			
			retailUserButton.setOnClickListener { onRetailUserSelected(it) }
			businessUserButton.setOnClickListener { onBusinessUserSelected(it) }
			
			removeMode = true
		}
	}
	
	/**
	 * Mirrors toggleLegacyMode with the same removeMode flip, but rebuilds the tinted left icons
	 * on every call and swaps the delete label colour: theme primary for the cancel label in
	 * removal view, error_color for the remove label in selection view.
	 */
	fun toggleModernMode(loginAnotherUserButton: Button, selectUserTitle: TextView, deleteSavedUserButton: Button,
	                     retailUserButton: Button, businessUserButton: Button,) {
		
		if (removeMode) {
			loginAnotherUserButton.visibility = View.INVISIBLE
			selectUserTitle.text = Utils.getString(R.string.remove_saved_users)
			deleteSavedUserButton.text = Utils.getString(R.string.cancel_select_saved_user)
			deleteSavedUserButton.setTextColor(muiTheme.getColorScheme().getPrimary())
			
			val retailRemoveStartDrawable = createTintedLayerDrawable(R.drawable.choose_user_retail,
				R.drawable.ic_retail, R.id.retail_user_image)
			
			val topRemoveDrawable = R.drawable.ic_remove
			
			// Drawables are passed as objects here, with null meaning none, so a null from
			// createTintedLayerDrawable leaves the left slot empty.
			retailUserButton.setCompoundDrawablesWithIntrinsicBounds(retailRemoveStartDrawable, null,
				Utils.getDrawable(topRemoveDrawable),null)
			
			val businessRemoveStartDrawable = createTintedLayerDrawable(R.drawable.choose_user_business,
				R.drawable.ic_business, R.id.business_user_image)
			
			businessUserButton.setCompoundDrawablesWithIntrinsicBounds(businessRemoveStartDrawable, null,
				Utils.getDrawable(topRemoveDrawable),null)
			
			retailUserButton.setOnClickListener { onModernRetailRemoveClicked(it) }
			businessUserButton.setOnClickListener { onModernBusinessRemoveClicked(it) }
			
			removeMode = false
		}
		
		else {
			loginAnotherUserButton.visibility = View.VISIBLE
			selectUserTitle.text = Utils.getString(R.string.select_a_user)
			deleteSavedUserButton.text = Utils.getString(R.string.modern_remove_a_saved_user)
			deleteSavedUserButton.setTextColor(Utils.getColor(R.color.error_color))
			
			val retailStartDrawable = createTintedLayerDrawable(R.drawable.choose_user_retail,
				R.drawable.ic_retail, R.id.retail_user_image)
			
			// The right slot is null, which removes the remove icon added on entry.
			retailUserButton.setCompoundDrawablesWithIntrinsicBounds(retailStartDrawable, null, null, null)

			val businessStartDrawable = createTintedLayerDrawable(R.drawable.choose_user_business,
				R.drawable.ic_business, R.id.business_user_image)
			
			businessUserButton.setCompoundDrawablesWithIntrinsicBounds(businessStartDrawable, null, null, null)
			
			retailUserButton.setOnClickListener { onModernRetailUserSelected(it) }
			businessUserButton.setOnClickListener { onModernBusinessUserSelected(it) }
			
			removeMode = true
		}
	}
	
	/**
	 * Create a LayerDrawable, assign an icon to a layer, apply a shared tint color, and return the result.
	 */
	fun createTintedLayerDrawable(backgroundResId: Int, iconResId: Int, layerId: Int): LayerDrawable? {
		// Base layered background
		val drawable = Utils.getDrawable(backgroundResId) as? LayerDrawable
		// Icon
		val icon = Utils.getDrawable(iconResId)
		
		// Returns null when the background is not a LayerDrawable (as? gives null there) or the
		// icon lookup gives null; callers then set no left icon.
		if (drawable == null || icon == null) return null
		
		// Reads muiTheme, so this must run only after onCreateView's modern branch has set it.
		icon.setTint(muiTheme.getColorScheme().getPrimary()) // Apply tint
		// If layerId is not a layer of the background, the icon is not inserted and the background
		// is still returned unchanged.
		drawable.setDrawableByLayerId(layerId, icon) // Insert tinted icon into the given layer
		return drawable
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val isModern = Utils.isModernLoginUIEnabled()
		
		return if (isModern) {
			// Set before inflation and therefore before onViewCreated, which reads it through
			// createTintedLayerDrawable; the legacy branch leaves it unset.
			muiTheme = MUIBrandingManager.getTheme(MUIBrandingManager.PreferredTheme.LIGHT)
			inflater.inflate(R.layout.modern_choose_user, container, false)
		}
		else { inflater.inflate(R.layout.choose_user, container, false) }
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		expandBottomSheet()

		// Both layouts must define these five ids, since each view is used below without a null
		// check.
		val retailUserButton = view.findViewById<Button>(R.id.retail_user)
		val businessUserButton = view.findViewById<Button>(R.id.business_user)
		val loginAnotherUserButton = view.findViewById<Button>(R.id.login_another_user)
		val deleteSavedUserButton = view.findViewById<Button>(R.id.delete_user)
		val selectUserTitle = view.findViewById<TextView>(R.id.select_user)

		// Show different layouts
		val isModern = Utils.isModernLoginUIEnabled()

		if (isModern) {
			// Used to change the icon colours
			val retailUserStartDrawable = createTintedLayerDrawable(R.drawable.choose_user_retail,
				R.drawable.ic_retail, R.id.retail_user_image)
			// Only the modern path sets left icons here; the legacy path sets none in this method.
			retailUserButton.setCompoundDrawablesWithIntrinsicBounds(retailUserStartDrawable, null, null, null)

			val businessUserStartDrawable = createTintedLayerDrawable(R.drawable.choose_user_business,
				R.drawable.ic_business, R.id.business_user_image)
			
			businessUserButton.setCompoundDrawablesWithIntrinsicBounds(businessUserStartDrawable, null, null, null)

			// Tint the close icon grey
			val closeButton = view.findViewById<ImageView>(R.id.close_icon)
			// The close icon is looked up only on the modern path.
			closeButton.setColorFilter(Utils.getColor(R.color.grey))
			closeButton.setOnClickListener { onCloseClicked(it) }
			
			loginAnotherUserButton.setTextColor(muiTheme.getColorScheme().getPrimary())
		}
		else { loginAnotherUserButton.setTextColor(BrandingColors.getPrimaryColor()) }

		// A null saved name shows as blank button text.
		retailUserButton.text = savedRetailUserName ?: ""
		businessUserButton.text = savedBusinessUserName ?: ""
		// These initial listeners last until the first delete tap, when a toggle replaces them.
		retailUserButton.setOnClickListener { onRetailUserClicked(it) }
		businessUserButton.setOnClickListener { onBusinessUserClicked(it) }
		loginAnotherUserButton.setOnClickListener { onLoginAnotherUserClicked(it) }
		// The views are passed in so each toggle can restyle them without storing them as fields.
		deleteSavedUserButton.setOnClickListener { onDeleteButtonClicked(
			loginAnotherUserButton, selectUserTitle, deleteSavedUserButton,
			retailUserButton, businessUserButton, it
		) }
	}
}
