/*
 * Binds one deposit item to a RecyclerView row, showing its front and back check images, its
 * amount field, an error or warning summary and an upload spinner. bindItem is the entry point for
 * each bind. With no item, or when registration is not REGISTERED, it shows a disabled row.
 * Otherwise it loads both images through depositModel into the two reusable callbacks, colors the
 * borders and chooses a status message. Listeners set in init live for the whole holder, and each
 * of them funnels amount edits into commitAmount, which reads the depositItem field saved by the
 * latest bindItem and writes the parsed value through depositModel.updateAmount.
 */
package com.alvetec.rdcframework.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.activities.RegistrationView
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.model.ErrorMessages
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.viewmodel.DepositViewModel
import ui.overlay.Tooltip

/**
 * Click handlers call the hosting fragment for progress and button state, and commitAmount asks
 * viewModel for the current deposit that receives the amount.
 */
class DepositItemViewHolder(
    private val context: Context,
    private val fragment: RegistrationView,
    private val viewModel: DepositViewModel,
    rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Used for registration status, the error code, image loading and amount updates.
     */
    private val depositModel = DepositModel.L.c()
    /**
     * Supplies every color, text style and the amount format used here, and decides between color
     * and black-and-white images.
     */
    private val themeColors = AmountFormatter2.instance()
    private val density = themeColors.screenDensity(context)

    /**
     * Set only by bindItem; while it is null, commitAmount returns without doing anything.
     */
    private var depositItem: DepositItem? = null

    private val amountLabel: AppCompatTextView = rootView.findViewById(R.id.labelAmount)
    val amountEdit: RDCEditText = rootView.findViewById(R.id.editAmount)
    val backImage: BorderedImageView = rootView.findViewById(R.id.backImage)
    val backImageIcon: AppCompatImageButton = rootView.findViewById(R.id.backImageIcon)
    private val errorGroup: LinearLayout = rootView.findViewById(R.id.groupErrors)
    private val errorIcon: ImageView = rootView.findViewById(R.id.iconError)
    val errorInfoIcon: ImageView = rootView.findViewById(R.id.iconErrorInfo)
    private val errorLabel: AppCompatTextView = rootView.findViewById(R.id.labelError)
    val frontImage: BorderedImageView = rootView.findViewById(R.id.frontImage)
    private val spinner: ProgressBar = rootView.findViewById(R.id.spinner)
    val takePhotosButton: MaterialButton = rootView.findViewById(R.id.buttonTakePhotos)

    /**
     * Built once so that each bindItem can attach it to errorGroup or detach it without allocating
     * a new listener.
     */
    private val errorInfoClickListener = View.OnClickListener { v -> onErrorInfoClicked(context, v) }

    init {
        takePhotosButton.setTextColor(themeColors.accentColor(context))
        takePhotosButton.setOnClickListener { view -> onTakePhotosClicked(view) }
        // A single empty state set matches every view state, so the icon keeps the accent tint
        // whether the button is enabled, pressed or disabled.
        val states = arrayOf(intArrayOf())
        val colors = intArrayOf(themeColors.accentColor(context))
        val colorStateList = ColorStateList(states, colors)
        takePhotosButton.iconTint = colorStateList

        frontImage.setBackgroundColor(themeColors.backgroundColor(context))
        backImage.setBackgroundColor(themeColors.backgroundColor(context))
        // Starts disabled; bindItem enables it only when a front image exists and the back image
        // does not.
        backImageIcon.isEnabled = false
        backImageIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_add_a_photo, themeColors.accentColor(context)))

        // These labels are looked up as nullable and styled only when the layout contains them.
        rootView.findViewById<AppCompatTextView?>(R.id.frontImageLabel)?.let {
            ViewStyler.applyTextStyle(it, themeColors.labelStyle())
        }
        rootView.findViewById<AppCompatTextView?>(R.id.backImageLabel)?.let {
            ViewStyler.applyTextStyle(it, themeColors.labelStyle())
        }

        amountEdit.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        // Commits on the release of the back key, so closing the keyboard with back still saves
        // the typed amount; checking ACTION_UP keeps it to one commit per press instead of one on
        // key down and one on key up.
        amountEdit.setKeyImeListener(object : RDCEditText.KeyImeListener {
            override fun onKeyImeEvent(keyCode: Int, event: KeyEvent?) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                    commitAmount()
                }
            }
        })

        // Commits automatically as soon as the second decimal digit is typed at the end of the
        // amount.
        amountEdit.addTextChangedListener(object : TextWatcher {
            // Decided in onTextChanged and acted on in afterTextChanged, so the commit reads the
            // Editable only after the change has been applied.
            var shouldCommit = false

            override fun afterTextChanged(s: Editable) {
                if (shouldCommit) {
                    commitAmount()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reset on every change so that a true left over from an earlier edit cannot
                // trigger a commit later.
                shouldCommit = false
                val text = s.toString()
                if (text.isEmpty()) return
                val parts = text.split(Regex("\\."))
                // Dropping trailing empty pieces means "12." yields ["12"], a single part, while
                // "12.34" yields ["12", "34"], whose second part has length 2.
                val compressed = parts.dropLastWhile { it.isEmpty() }
                if (compressed.count() >= 2) {
                    if (compressed[1].length == 2) {
                        // The change must start at the last character. Typing the 4 of "12.34"
                        // gives start 4 and length 5, so it commits. Editing an earlier digit does
                        // not commit, and neither does "12.345", whose second part has length 3.
                        // TextView.setText reports its change as starting at 0, so a rebind never
                        // meets this test.
                        if (start == text.length - 1) {
                            shouldCommit = true
                        }
                    }
                }
            }
        })

        ViewStyler.applyTextStyle(amountLabel, themeColors.labelStyle())
        ViewStyler.applyTextStyle(amountEdit, themeColors.fieldStyle())
        ViewStyler.applyTextStyle(errorLabel, themeColors.fieldStyle())

        amountLabel.setTextColor(themeColors.labelColor(context))
        amountEdit.setTextColor(themeColors.accentColor(context))
        errorLabel.setTextColor(themeColors.neutralColor(context))

        // Stays hidden until updateSpinner finds the item uploading.
        spinner.visibility = View.INVISIBLE
    }

    private fun onTakePhotosClicked(view: View) {
        // Records the user event first, then asks the fragment to show its progress indicator.
        EventManager.record(EventManager.RDCUserEvents.takePhotos)
        fragment.showProgress()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            commitAmount()
            return true
        }
        return false
    }

    private fun onErrorInfoClicked(context: Context, view: View) {
        // Marks the error-details tooltip key as dismissed, then hides the fragment's progress.
        Tooltip.markDismissed(context, "settings.deposit.showErrorDetailsTooltip")
        fragment.hideProgress()
    }

    private fun onFrontImageClicked(view: View) {
        EventManager.record(EventManager.RDCUserEvents.takePhotosFront)
        // A front-image tap enables only the accept button; a back-image tap below disables both.
        fragment.setButtonsEnabled(acceptEnabled = true, declineEnabled = false)
    }

    private fun onBackImageClicked(view: View) {
        EventManager.record(EventManager.RDCUserEvents.takePhotosBack)
        fragment.setButtonsEnabled(acceptEnabled = false, declineEnabled = false)
    }

    /**
     * With "$" present, the text goes through the theme's amount format first, for example
     * "$12.50" parses to 12.5 and becomes "12.5". Empty text becomes 0.0. Any failure, such as
     * non-numeric text or a null parse result hitting !!, jumps to the catch before the keyboard
     * is hidden. The keyboard therefore stays up and no update is sent.
     */
    private fun commitAmount() {
        try {
            val item = depositItem ?: return
            var amount = amountEdit.text.toString()
            if (amount.contains("$")) {
                val n = themeColors.amountFormat().parse(amount)
                amount = n?.toString()!!
            }
            var value = 0.0
            if (amount.isNotEmpty()) {
                value = amount.toDouble()
            }
            ViewStyler.hideKeyboard(context, amountEdit)
            amountEdit.clearFocus()
            // The update is sent only when getDeposit() and its value are both non-null; otherwise
            // the keyboard is hidden but nothing is stored.
            viewModel.getDeposit()?.value?.let { deposit ->
                depositModel.updateAmount(deposit, item, value.toDouble())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callers must pass a non-null item, because !! throws on null. bindItem calls this inside its
     * try with the item it just bound.
     */
    fun updateSpinner(item: DepositItem?) {
        val connectionMonitor = ConnectionMonitor.getInstance()
        spinner.visibility = if (connectionMonitor.isUploading(item!!)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Created once per holder and handed to every image load. A bitmap replaces the take-photos
     * button in the front slot, and null clears the slot and shows the button again.
     */
    private val frontImageCallback = object : DepositItem.BitmapCallback {
        override fun onBitmapLoaded(bitmap: Bitmap?) {
            bitmap?.let {
                frontImage.setImageBitmap(it)
                takePhotosButton.visibility = View.INVISIBLE
            } ?: run {
                frontImage.setImageDrawable(null)
                takePhotosButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A loaded back bitmap is not displayed. Its arrival switches the slot to a marker and hides
     * the add-photo icon, while null clears the slot and shows the icon.
     */
    private val backImageCallback = object : DepositItem.BitmapCallback {
        override fun onBitmapLoaded(bitmap: Bitmap?) {
            bitmap?.let {
                val color = ViewStyler.themeColor(context, android.R.attr.textColorSecondary)
                // Show a faded, tinted thumbs-up in place of the back image
                val drawable = ContextCompat.getDrawable(context, R.drawable.rdc_thumbs_up)!!.mutate()
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                // 128 of 255 draws the marker at about half opacity.
                drawable.alpha = 128
                backImage.setImageDrawable(drawable)
                backImageIcon.visibility = View.INVISIBLE
            } ?: run {
                backImage.setImageDrawable(null)
                backImageIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds every part of the row from the item and the model state, so a recycled holder keeps
     * none of the previous item's visuals.
     */
    fun bindItem(newItem: DepositItem?) {
        depositItem = newItem
        try {
            if (depositModel.isLoggingEnabled()) {
                depositItem?.let { item ->
                    val description = String.format("ViewHolderDepositItem: updateUIFromModel itemId=%d", item.itemId());
                }
            }
            // Disabled branch: clears both images, their click listeners and borders, and empties
            // the amount. The empty text returns early in the TextWatcher, so nothing is
            // committed.
            if (depositItem == null || depositModel.getRegistrationStatus() != DepositModel.RDCRegistrationStatus.REGISTERED) {
                takePhotosButton.isEnabled = false
                takePhotosButton.alpha = 0.5f
                backImageIcon.isEnabled = false
                backImageIcon.alpha = 0.5f
                frontImage.setOnClickListener(null)
                frontImage.setImageBitmap(null)
                frontImage.setBorderColor(Color.TRANSPARENT)
                backImage.setOnClickListener(null)
                backImage.setImageBitmap(null)
                backImage.setBorderColor(Color.TRANSPARENT)
                amountEdit.isEnabled = false
                amountEdit.setText("")
                val code = depositModel.getErrorCode().value
                // Only an error code of -1 shows the "no account selected" notice; any other code,
                // or null, clears the message.
                if (code != null && code == -1) {
                    errorIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_info, themeColors.neutralColor(context)))
                    errorIcon.visibility = View.VISIBLE
                    errorLabel.text = context.resources.getString(R.string.rdc_no_account_selected)
                } else {
                    errorIcon.visibility = View.INVISIBLE
                    errorLabel.text = ""
                }
                errorInfoIcon.visibility = View.INVISIBLE
            }
            else {
                depositItem?.let { item ->
                    // Enable/disable take photos button
                    takePhotosButton.isEnabled = !item.hasFrontImage() && !item.hasBackImage()
                    takePhotosButton.alpha = if (takePhotosButton.isEnabled) 1.0f else 0.5f
                    // Load both front and back images
                    if (themeColors.useColorImages()) {
                        depositModel.loadImage(item, DepositItem.RDCImageType.FRONTCOLOR, 0, frontImageCallback)
                        depositModel.loadImage(item, DepositItem.RDCImageType.BACKCOLOR, 0, backImageCallback)
                    } else {
                        depositModel.loadImage(item, DepositItem.RDCImageType.FRONTBW, 0, frontImageCallback)
                        depositModel.loadImage(item, DepositItem.RDCImageType.BACKBW, 0, backImageCallback)
                    }
                    updateSpinner(newItem)
                    // The add-back icon is active only between capturing the front and capturing
                    // the back, and the back image becomes clickable once a front exists.
                    backImageIcon.isEnabled = item.hasFrontImage() && !item.hasBackImage()
                    backImageIcon.alpha = if (backImageIcon.isEnabled) 1.0f else 0.5f
                    backImage.isEnabled = item.hasFrontImage()
                    amountEdit.isEnabled = true
                    // An amount of 0 or below shows an empty field rather than a formatted zero.
                    if (item.amount() > 0) {
                        amountEdit.setText(themeColors.amountFormat().format(item.amount()))
                    } else {
                        amountEdit.setText("")
                    }
                    frontImage.setOnClickListener { view -> onFrontImageClicked(view) }
                    backImage.setOnClickListener { view -> onBackImageClicked(view) }
                    // Border priority is error, then warning, then success; the neutral color
                    // marks an image that has not been captured.
                    if (item.hasFrontImage()) {
                        if (item.frontIsError()) {
                            frontImage.setBorderColor(themeColors.errorColor(context))
                        } else if (item.frontIsWarning()) {
                            frontImage.setBorderColor(themeColors.warningColor(context))
                        } else {
                            frontImage.setBorderColor(themeColors.successColor(context))
                        }
                    } else {
                        frontImage.setBorderColor(themeColors.neutralColor(context))
                    }
                    if (item.hasBackImage()) {
                        if (item.backIsError()) {
                            backImage.setBorderColor(themeColors.errorColor(context))
                        } else if (item.backIsWarning()) {
                            backImage.setBorderColor(themeColors.warningColor(context))
                        } else {
                            backImage.setBorderColor(themeColors.successColor(context))
                        }
                    } else {
                        backImage.setBorderColor(themeColors.neutralColor(context))
                    }
                    val errorCount = item.errorCount()
                    val warningCount = item.warningCount()
                    // With no errors or warnings the group cannot be clicked. The message is
                    // checked in order: complete (both images and amount above 0), missing front,
                    // missing back, and zero amount. A negative amount with both images falls
                    // through to the last case and hides the icon.
                    if (errorCount == 0 && warningCount == 0) {
                        errorGroup.setOnClickListener(null)
                        errorGroup.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                        errorInfoIcon.setImageDrawable(null)
                        errorInfoIcon.visibility = View.INVISIBLE
                        if (item.hasFrontImage() && item.hasBackImage() && item.amount() > 0) {
                            errorLabel.text = context.resources.getString(R.string.rdc_image_ok)
                            errorIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_accept, themeColors.successColor(context)))
                            errorIcon.visibility = View.VISIBLE
                            errorIcon.alpha = 1.0f
                        } else if (!item.hasFrontImage()) {
                            errorLabel.text = context.resources.getString(R.string.rdc_image_incomplete)
                            errorIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_info, themeColors.neutralColor(context)))
                            errorIcon.visibility = View.VISIBLE
                            errorIcon.alpha = 0.5f
                        } else if (!item.hasBackImage()) {
                            errorLabel.text = context.resources.getString(R.string.rdc_image_back_image_reqd)
                            errorIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_info, themeColors.neutralColor(context)))
                            errorIcon.visibility = View.VISIBLE
                            errorIcon.alpha = 0.5f
                        } else if (item.amount() == 0.0) {
                            errorLabel.text = context.resources.getString(R.string.rdc_image_amount_reqd)
                            errorIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_caution, themeColors.warningColor(context)))
                            errorIcon.visibility = View.VISIBLE
                            errorIcon.alpha = 0.5f
                        } else {
                            errorIcon.visibility = View.INVISIBLE
                        }
                    } else {
                        // Any error or warning makes the whole group clickable, leading to
                        // onErrorInfoClicked.
                        errorGroup.setOnClickListener(errorInfoClickListener)
                        errorInfoIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_info, themeColors.accentColor(context)))
                        errorInfoIcon.visibility = View.VISIBLE
                        // Errors take precedence over warnings. The group background is the base
                        // color at alpha 12 of 255, roughly a 5 percent wash.
                        if (errorCount > 0) {
                            errorIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_stop, themeColors.errorColor(context)))
                            errorIcon.contentDescription = context.resources.getString(R.string.rdc_error)
                            errorGroup.setBackgroundColor(ColorUtils.setAlphaComponent(themeColors.errorBaseColor(), 12))
                            // A single error is described by the first front error, or else the
                            // first back error, passing true or false to formatMessage for the
                            // side. Larger counts use the plural resource, for example 3 selects
                            // the quantity string for 3 with 3 as its argument.
                            if (errorCount == 1) {
                                val error = item.frontErrors().firstOrNull()
                                if (error != null) {
                                    errorLabel.text = ErrorMessages.formatMessage(context, true, error)
                                } else {
                                    val backError = item.backErrors().firstOrNull()
                                    if (backError != null) {
                                        errorLabel.text = ErrorMessages.formatMessage(context, false, backError)
                                    }
                                }
                            } else {
                                errorLabel.text = context.resources.getQuantityString(R.plurals.rdc_image_errors, errorCount, errorCount)
                            }
                        } else {
                            errorIcon.setImageDrawable(ViewStyler.tintDrawable(context, R.drawable.rdc_caution, themeColors.warningColor(context)))
                            errorIcon.contentDescription = context.resources.getString(R.string.rdc_warning)
                            errorGroup.setBackgroundColor(ColorUtils.setAlphaComponent(themeColors.warningBaseColor(), 12))
                            if (warningCount == 1) {
                                // A single warning is looked up in frontErrors and backErrors, the
                                // same way as a single error.
                                val error = item.frontErrors().firstOrNull()
                                if (error != null) {
                                    errorLabel.text = ErrorMessages.formatMessage(context, true, error)
                                } else {
                                    val backError = item.backErrors().firstOrNull()
                                    if (backError != null) {
                                        errorLabel.text = ErrorMessages.formatMessage(context, false, backError)
                                    }
                                }
                            } else {
                                errorLabel.text = context.resources.getQuantityString(R.plurals.rdc_image_warnings, warningCount, warningCount)
                            }
                        }
                        // Both the error and the warning state show the icon at full opacity,
                        // unlike the dimmed 0.5 of the informational messages.
                        errorIcon.visibility = View.VISIBLE
                        errorIcon.alpha = 1.0f
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is printed, and the row keeps whatever state had been
            // applied before the failure.
            e.printStackTrace()
        }
    }
}
