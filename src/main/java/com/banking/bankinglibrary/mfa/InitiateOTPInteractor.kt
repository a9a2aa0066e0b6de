/*
 * Starts OTP initiation and passes its outcome back out. onConfirmContact turns the chosen contact
 * into a request body. requestInitiateOTP shows loading and runs InitiateOTPCommand with this
 * object as its callback. The command's success or failure callback then hides loading and hands
 * the model or the error to the presenter.
 */
package com.banking.bankinglibrary.mfa

import android.content.Context
import com.banking.core.commands.InitiateOTPCommand
import com.banking.core.models.request.InitiateOTPRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.InitiateOTPResponseModel
import dagger.hilt.android.qualifiers.ApplicationContext
import unnamed.ContactActionType
import unnamed.MfaContactOption

internal class InitiateOTPInteractor(
    @ApplicationContext
    private val context: Context,
) : InitiateOTPCallback, InitiateOTPCommand.Callback {
    /**
     * InitiateOTPStateBinder sets this right after construction; any callback before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: InitiateOTPPresenter

    override fun onInitiateOTPSuccess(model: InitiateOTPResponseModel?) {
        // A null model is dropped without calling the presenter at all, so hideLoading is not sent
        // for it either.
        model?.let {
            presenter.hideLoading()
            presenter.showInitiateOTPResponse(it)
        }
    }

    override fun onInitiateOTPFailure(response: ErrorResponse) {
        presenter.hideLoading()
        presenter.showError(response)
    }

    override fun requestInitiateOTP(initiateOTPRequestBody: InitiateOTPRequestBody) {
        presenter.showLoading()
        InitiateOTPCommand(context, initiateOTPRequestBody, this).execute()
    }

    /**
     * Builds the body as ConfirmOptionSubmit does: "Text me a code" sends SMS and any other label
     * VOICE, and an edited contact is named by the id of its matching action.
     */
    override fun onConfirmContact(
        contact: String,
        isPhone: Boolean,
        selectedOption: String,
        mfaContactOption: MfaContactOption?
    ) {
        // Example: a phone with the label "Call me" gives type VOICE, so the id comes from the
        // first Call action. A null option or no matching action leaves the id null.
        val requestBody = if (isPhone) {
            val type = if (selectedOption == "Text me a code") "SMS" else "VOICE"
            val actionType = if (type == "SMS") ContactActionType.Text else ContactActionType.Call
            val action = mfaContactOption?.actions?.firstOrNull { it.type == actionType }
            InitiateOTPRequestBody(
                phoneNumber = InitiateOTPRequestBody.PhoneNumberModel(
                    values = listOf(InitiateOTPRequestBody.IdModel(id = action?.id, contact = contact, type = type))
                )
            )
        } else {
            // The email id is the first action's id, whatever type that action has.
            InitiateOTPRequestBody(
                email = InitiateOTPRequestBody.EmailModel(mfaContactOption?.actions?.firstOrNull()?.id, contact)
            )
        }
        // Goes through requestInitiateOTP, so the loading state is shown before the command runs.
        requestInitiateOTP(requestBody)
    }
}
