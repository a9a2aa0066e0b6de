/*
 * A vertical LinearLayout that inflates its own layout into itself and holds three child views.
 * Until setUpView runs, taps on the button and the link do nothing. bindModel fills the texts, and
 * either method can be called again to replace the earlier values.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.crypto.state.TradeSessionState
import com.banking.nydig.R
import com.banking.nydig.flow.registration.models.RegistrationWidgetModel

/**
 * The crypto registration form: the institution's texts, the button that registers the user and
 * the support link, which shows the registration's support text.
 */
class RegistrationWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val summaryText: TextView
    private val registerButton: Button
    private val supportLink: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.crypto_registration_widget, this, true)
        summaryText = findViewById(R.id.crypto_registration_summary)
        registerButton = findViewById(R.id.crypto_registration_button)
        supportLink = findViewById(R.id.crypto_registration_support)
    }

    fun setUpView(listener: RegistrationDialogListener) {
        registerButton.setOnClickListener { listener.retryRegistration() }
        supportLink.setOnClickListener {
            // The support text is read from TradeSessionState on each tap rather than when
            // setUpView runs, so a later change to it is shown.
            listener.showGenericDialog(
                context.getString(R.string.nydig_registration_support),
                TradeSessionState.regSupportText,
                context.getString(R.string.nydig_dialog_ok),
            )
        }
    }

    fun bindModel(model: RegistrationWidgetModel) {
        summaryText.text = model.summary.orEmpty()
        // A null buttonText falls back to the default register label.
        registerButton.text = model.buttonText ?: context.getString(R.string.nydig_registration_register)
    }
}
