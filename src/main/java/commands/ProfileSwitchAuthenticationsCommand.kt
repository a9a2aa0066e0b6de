package commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.commands.Command
import com.banking.core.models.request.settings.toggleprofile.UserProfileSwitchAuthenticationsRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchAuthenticationsResponseModel

/**
 * Completes a profile switch by signing in to the target profile with the initiation's one-time
 * passcode (`POST v1/authentications?type=nonce`); the reply (its additionalInfo carries the
 * last login date) goes to [listener].
 */
class ProfileSwitchAuthenticationsCommand(
    context: Context,
    private val listener: Listener,
    private val requestBody: UserProfileSwitchAuthenticationsRequestBody
) : ApiCommand<UserProfileSwitchAuthenticationsResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onProfileSwitchAuthenticationsResponse(response: UserProfileSwitchAuthenticationsResponseModel?)

        fun onProfileSwitchAuthenticationsError(response: ErrorResponse)
    }

    override fun onExecute() {
        api.switchProfileAuthentications(requestBody).enqueue(this)
    }

    override fun onSuccess(responseData: UserProfileSwitchAuthenticationsResponseModel?) {
        listener.onProfileSwitchAuthenticationsResponse(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onProfileSwitchAuthenticationsError(errorResponse)
    }
}
