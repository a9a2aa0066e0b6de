/*
 * Shows the result screen after a check deposit. onCreate inflates the layout, styles every label,
 * button and the check icon from the light MUIBrandingManager theme, and then fills in the values
 * carried in the KEY_CONFIRMATION_DATA bundle extra. All three click listeners end in
 * openDepositFlow or openHistory. Both start RDCGetStartedActivity with FLAG_ACTIVITY_CLEAR_TOP
 * and then finish this screen, so it does not stay behind once a choice is made. Styling runs
 * before the data is bound, so a missing bundle still leaves a styled screen showing the layout's
 * default texts.
 */
package com.banking.bankinglibrary.activities

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.branding.MUIBrandingManager
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.viewmodel.DepositConfirmationData
import com.google.android.material.button.MaterialButton
import graphics.TintHelper
import org.apache.commons.lang3.StringUtils

/**
 * Displays the confirmation of a submitted check deposit.
 */
class EnsentaModernUIDepositConfirmationActivity : IFSActivityController() {
    /**
     * Gets the theme's surface color. It is assigned in onCreate, and as a lateinit property it
     * throws if read before that.
     */
    lateinit var historyUnavailableLayout: ConstraintLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rdc_depositcheck_confirmation_layout)
        historyUnavailableLayout = findViewById(R.id.linearLayout2)
        // Always asks for the LIGHT theme, whatever the device setting. Every color and typeface
        // below comes from this one object.
        val theme = MUIBrandingManager.getTheme(MUIBrandingManager.PreferredTheme.LIGHT)
        historyUnavailableLayout.setBackgroundColor(theme.backgroundColors().surfaceColor())
        window.getDecorView().setBackgroundColor(theme.backgroundColors().windowColor())
        val tvHeader = findViewById<TextView>(R.id.header_label)
        tvHeader.setTextColor(theme.textColors().primaryTextColor())
        tvHeader.typeface = theme.typefaces().fontForWeight(700)

        val iconImage = findViewById<ImageView>(R.id.image)
        // The icon is tinted only when its drawable is a LayerDrawable: layer 0 gets the primary
        // layer color and layer 1 the secondary. mutate() gives each layer its own state, so the
        // tint does not carry over to other users of the same resource drawable.
        val layer = iconImage.drawable
        if (layer != null && layer is LayerDrawable) {
            val circle = layer.getDrawable(0).mutate()
            val check = layer.getDrawable(1).mutate()
            TintHelper.setTint(circle, theme.layerColors().primary())
            TintHelper.setTint(check, theme.layerColors().secondary())
        }

        val tvAmountValue = findViewById<TextView>(R.id.amountValue)
        tvAmountValue.setTextColor(theme.textColors().primaryTextColor())
        tvAmountValue.typeface = theme.typefaces().fontForWeight(400)

        val tvAmountLabel = findViewById<TextView>(R.id.amountLabel)
        tvAmountLabel.setTextColor(theme.textColors().secondaryTextColor())
        tvAmountLabel.typeface = theme.typefaces().fontForWeight(500)

        val tvAccountValue = findViewById<TextView>(R.id.toValue)
        tvAccountValue.setTextColor(theme.textColors().primaryTextColor())
        tvAccountValue.typeface = theme.typefaces().fontForWeight(400)

        val tvAccountLabel = findViewById<TextView>(R.id.toLabel)
        tvAccountLabel.setTextColor(theme.textColors().secondaryTextColor())
        tvAccountLabel.typeface = theme.typefaces().fontForWeight(500)

        val tvConfirmationLabel = findViewById<TextView>(R.id.confirmLabel)
        tvConfirmationLabel.setTextColor(theme.textColors().secondaryTextColor())
        tvConfirmationLabel.typeface = theme.typefaces().fontForWeight(500)

        val tvConfirmationValue = findViewById<TextView>(R.id.confirmValue)
        tvConfirmationValue.setTextColor(theme.textColors().primaryTextColor())
        tvConfirmationValue.typeface = theme.typefaces().fontForWeight(400)

        val tvSuccessMessage = findViewById<TextView>(R.id.success_message)
        tvSuccessMessage.setTextColor(theme.textColors().secondaryTextColor())
        tvSuccessMessage.typeface = theme.typefaces().fontForWeight(400)

        val ivCLoseIcon = findViewById<ImageView>(R.id.close_icon)
        ivCLoseIcon.setColorFilter(theme.iconColors().tint())

        val tvFiMessage = findViewById<TextView>(R.id.fi_msg)
        tvFiMessage.setTextColor(theme.textColors().secondaryTextColor())
        tvFiMessage.typeface = theme.typefaces().fontForWeight(400)

        // This button is filled with buttonTint. The deposit-another button below uses the same
        // tint only as its stroke color.
        val btnViewDeposits = findViewById<MaterialButton>(R.id.history_button)
        btnViewDeposits.cornerRadius = theme.cornerRadius()
        btnViewDeposits.setTextColor(theme.buttonTextColor())
        btnViewDeposits.typeface = theme.typefaces().fontForWeight(500)
        btnViewDeposits.backgroundTintList = theme.buttonTint()

        val btnDepositAnother = findViewById<MaterialButton>(R.id.deposit_another_check_button)
        btnDepositAnother.cornerRadius = theme.cornerRadius()
        btnDepositAnother.setTextColor(theme.secondaryButtonTextColor())
        btnDepositAnother.typeface = theme.typefaces().fontForWeight(500)
        btnDepositAnother.strokeColor = theme.buttonTint()

        btnDepositAnother.setOnClickListener{
                view->onDepositAnotherClick(view)
        }

        ivCLoseIcon.setOnClickListener{
            view->onCloseClick(view)
        }

        btnViewDeposits.setOnClickListener{
            view->onHistoryClick(view)
        }

        // A missing intent or bundle extra makes confirmationData null, and the whole binding
        // block below is then skipped.
        val confirmationData = intent?.getBundleExtra("KEY_CONFIRMATION_DATA")?.let {
            DepositConfirmationData(it)
        }

        confirmationData?.let { data ->
            tvAmountValue.text = data.amount()
            tvConfirmationValue.text = data.confirmationNumber()
            // Name and account are joined with one space. For example, toName "Checking" and
            // toAccount "1234" give "Checking 1234".
            tvAccountValue.text = data.toName() + " " + data.toAccount()

            // isNotEmpty is false for both null and "". Either one removes the message row with
            // GONE instead of showing an empty line.
            if (StringUtils.isNotEmpty(data.fiMessage())) {
                tvFiMessage.text = data.fiMessage()
            } else {
                tvFiMessage.visibility = View.GONE
            }

            // Only the exact status HELD_FOR_REVIEW swaps in the held-deposit header. Any other
            // status, including null, keeps the layout's title.
            if ("HELD_FOR_REVIEW" == data.status()) {
                val tvSuccessHeader = findViewById<TextView>(R.id.success_title)
                tvSuccessHeader.setTextColor(theme.textColors().primaryTextColor())
                tvSuccessHeader.typeface = theme.headerStyles().titleStyle().typeface()
                tvSuccessHeader.text = Utils.getString(R.string.rdc_held_deposit_header_text)
            }
        }
    }
    /**
     * The deposit-another button and the close icon both lead to openDepositFlow.
     */
    private fun onDepositAnotherClick(view: View) {
        openDepositFlow()
    }

    private fun onCloseClick(view: View) {
        openDepositFlow()
    }

    private fun onHistoryClick(view: View) {
        openHistory()
    }

    /**
     * Restarts the deposit flow with KEY_USER_REGISTERED set to false. FLAG_ACTIVITY_CLEAR_TOP
     * closes any activities above an existing RDCGetStartedActivity in the task, and finish()
     * removes this screen.
     */
    fun openDepositFlow() {
        val intent = Intent(applicationContext, RDCGetStartedActivity::class.java)
        intent.apply {
            putExtra("KEY_USER_REGISTERED", false)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }

    /**
     * Differs from openDepositFlow only by also putting KEY_SHOW_HISTORY as true.
     */
    fun openHistory() {
        val intent = Intent(applicationContext, RDCGetStartedActivity::class.java)
        intent.apply {
            putExtra("KEY_USER_REGISTERED", false)
            putExtra("KEY_SHOW_HISTORY", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }
}
