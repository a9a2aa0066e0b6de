/*
 * Shows a non-cancellable Yes/No dialog for confirming a transfer. It shows the source and
 * destination accounts, the amount, the payment type when it is not REGULAR, an optional fee line
 * and an optional confirmation message. Builder creates a single fragment and writes the lateinit
 * fields directly. onCreateDialog reads all seven fields, including the fee read through
 * bindTransferFee, so every Builder setter must be called before the dialog is shown. Otherwise
 * Kotlin throws an uninitialized-property error. What happens on Yes or No is left to the two
 * listeners the caller supplies.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.common.Account
import com.banking.bankinglibrary.utils.ContextUtils
import com.banking.bankinglibrary.utils.TransferUtils
import com.banking.bankinglibrary.utils.Utils

class TransferConfirmDialogFragment : DialogFragment() {

    /**
     * These fields live only on the instance, filled in by Builder; none is read from arguments or
     * savedInstanceState.
     */
    private lateinit var fromAccount: Account
    private lateinit var toAccount: Account
    private lateinit var transferAmount: String
    private lateinit var positiveButtonListener: DialogInterface.OnClickListener
    private lateinit var negativeButtonListener: DialogInterface.OnClickListener
    private lateinit var selectedPaymentOption: TransferUtils.LoanOverpaymentDisplayOption
    private lateinit var transferFee: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title icon resource comes from ContextUtils and is resolved into a drawable when the
        // title is set below.
        val dialogIconResourceId: Int = ContextUtils.getAlertIconResId()
        val alertBuilder = AlertDialog.Builder(requireContext())
        // Inflated with a null parent because AlertDialog hosts the view through setView.
        val dialogView = View.inflate(
            requireContext(),
            R.layout.transfer_dialog,
            null
        )
        val fromAccCurrentBalance = dialogView.findViewById<TextView>(R.id.Txt_DialogFrom)
        fromAccCurrentBalance.setText(TransferUtils.getAccountDescription(this.fromAccount))
        val fromAccNumber =
            dialogView.findViewById<TextView>(R.id.txt_fromAccNumber)
        fromAccNumber.setText(fromAccount.getDisplayAccNumber())

        val toAccNumber =
            dialogView.findViewById<TextView>(R.id.txt_toAccNumber)
        toAccNumber.setVisibility(View.VISIBLE)
        toAccNumber.setText(toAccount.getDisplayAccNumber())

        val toAccCurrentBalance = dialogView.findViewById<TextView>(R.id.Txt_DialogTo)
        toAccCurrentBalance.setText(TransferUtils.getAccountDescription(this.toAccount))
        val amountTxt =
            dialogView.findViewById<TextView>(R.id.Txt_DialogAmount)
        amountTxt.setText(Utils.formatAmount(this.transferAmount))

        // The type row is shown only for non-REGULAR options and uses the option's toString as its
        // label. For REGULAR the row is not touched here.
        if (this.selectedPaymentOption != TransferUtils.LoanOverpaymentDisplayOption.REGULAR) {
            val transferTypeValue =
                dialogView.findViewById<TextView>(R.id.transfer_type_value)
            transferTypeValue.setText(this.selectedPaymentOption.toString())
            dialogView.findViewById<View>(R.id.transfer_confirmation_type_row)
                .setVisibility(View.VISIBLE)
        }

        //set the fee text
        val feeTextView: TextView =
            dialogView.findViewById(R.id.transfer_fee_text)
        // The helpers take nullable views and use safe calls, so a layout without these ids skips
        // that binding instead of crashing.
        bindTransferFee(feeTextView)

        // Bind the confirmation message
        val confirmationMessageTextView: TextView =
            dialogView.findViewById(R.id.confirmation_message_text)
        val confirmationMessageScroll: View =
            dialogView.findViewById(R.id.confirmation_message_scroll)
        bindConfirmationMessage(confirmationMessageTextView, confirmationMessageScroll)

        alertBuilder.setView(dialogView)
        alertBuilder.setCancelable(false)
        // The builder flag and the fragment's isCancelable are both cleared, so only Yes or No
        // closes the dialog.
        isCancelable = false
        val positiveText = Utils.getString(R.string.AlertButton_Yes)
        alertBuilder.setPositiveButton(positiveText, this.positiveButtonListener)
        val negativeText = Utils.getString(R.string.AlertButton_No)
        alertBuilder.setNegativeButton(negativeText, this.negativeButtonListener)
        val confirmTransferDialogTitle =
            Utils.getString(R.string.AlertTitle_EverythingCorrect)
        alertBuilder.setTitle(confirmTransferDialogTitle)
        alertBuilder.setIcon(Utils.getIconDrawable(dialogIconResourceId))
        return alertBuilder.create()
    }

    /**
     * An empty fee string hides the line. For example, a fee of "" gives GONE. Any other value is
     * put into the dialog_transfer_fee_text format string, parsed as legacy-mode HTML, and shown
     * with a tinted alert icon.
     */
    private fun bindTransferFee(feeTextView: TextView?) {
        if (TextUtils.isEmpty(this.transferFee)) {
            feeTextView?.setVisibility(View.GONE)
        } else {
            feeTextView?.setVisibility(View.VISIBLE)
            feeTextView?.setText(
                Html.fromHtml(
                    Utils.getFormattedString(
                        R.string.dialog_transfer_fee_text,
                        this.transferFee
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            )
            // The drawable may be null; in that case the fee text is still shown, just without the
            // icon.
            val alertIcon =
                ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.icon_alert_transfer_fee,
                    null
                )
            if (alertIcon != null) {
                // SRC_ATOP paints the colour only where the icon is opaque, so the shape stays and
                // only its colour changes.
                alertIcon.setColorFilter(
                    ContextCompat.getColor(
                        this.requireContext(),
                        R.color.transfer_alert_icon
                    ), PorterDuff.Mode.SRC_ATOP
                )

                // Placed in the left slot at its own intrinsic size; top, right and bottom are
                // cleared.
                feeTextView?.setCompoundDrawablesWithIntrinsicBounds(alertIcon, null, null, null)
            }
        }
    }

    /**
     * The message comes from TransferUtils rather than from Builder. When it is empty, both the
     * text and its scroll container are hidden. When it is not, the text is shown and the scroll
     * container's visibility follows Utils.shouldHideConfirmationScroll.
     */
    private fun bindConfirmationMessage(
        messageTextView: TextView?,
        messageScrollView: View?
    ) {
        val confirmationMessageToDisplay = TransferUtils.getConfirmationMessage()
        if (TextUtils.isEmpty(confirmationMessageToDisplay)) {
            messageTextView?.setVisibility(View.GONE)
            messageScrollView?.setVisibility(View.GONE)
        } else {
            messageTextView?.setText(confirmationMessageToDisplay)
            messageTextView?.setVisibility(View.VISIBLE)
            if (!Utils.shouldHideConfirmationScroll()) {
                messageScrollView?.setVisibility(View.VISIBLE)
            } else {
                messageScrollView?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Each Builder owns one fragment, created when the Builder is constructed; every setter
     * returns the Builder so calls can be chained.
     */
    class Builder {

        private val fragment: TransferConfirmDialogFragment =
            TransferConfirmDialogFragment()

        /**
         * Returns the same instance on every call, so a setter called after build still changes
         * the fragment already returned.
         */
        fun build(): TransferConfirmDialogFragment {
            return this.fragment
        }

        fun setFromAccount(account: Account): Builder {
            this.fragment.fromAccount = account
            return this
        }

        fun setNegativeButtonListener(listener: DialogInterface.OnClickListener): Builder {
            this.fragment.negativeButtonListener = listener
            return this
        }

        fun setPositiveButtonListener(listener: DialogInterface.OnClickListener): Builder {
            this.fragment.positiveButtonListener = listener
            return this
        }

        fun setSelectedPaymentOption(
            option: TransferUtils.LoanOverpaymentDisplayOption
        ): Builder {
            this.fragment.selectedPaymentOption = option
            return this
        }

        fun setToAccount(account: Account): Builder {
            this.fragment.toAccount = account
            return this
        }

        fun setTransferAmount(amount: String): Builder {
            this.fragment.transferAmount = amount
            return this
        }

        /**
         * Pass an empty string when there is no fee; the field is non-null and an empty value
         * hides the fee line.
         */
        fun setTransferFee(fee: String): Builder {
            this.fragment.transferFee = fee
            return this
        }
    }
}
