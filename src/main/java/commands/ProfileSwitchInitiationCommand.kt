/*
 * Sends the request that starts a profile switch and reports the reply. onExecute enqueues the API
 * call with this command as its callback. The outcome then arrives in onSuccess or onFailure, and
 * each of them only forwards it to the matching Listener method.
 */
package commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.commands.Command
import com.banking.core.models.request.settings.toggleprofile.UserProfileSwitchInitiationRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchInitiationResponseModel

/**
 * Starts a switch to the other (linked or primary) profile
 * (`POST v2/authentications?type=profile-switch`); the one-time passcode and user name the server
 * hands back go to [listener].
 */
class ProfileSwitchInitiationCommand(
    context: Context,
    private val listener: Listener,
    private val requestBody: UserProfileSwitchInitiationRequestBody
) : ApiCommand<UserProfileSwitchInitiationResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onProfileSwitchInitiationResponse(response: UserProfileSwitchInitiationResponseModel?)

        fun onProfileSwitchInitiationError(response: ErrorResponse)
    }

    override fun onExecute() {
        // This command is passed as the callback, so the reply comes back through onSuccess or
        // onFailure below.
        api.initiateProfileSwitch(requestBody).enqueue(this)
    }

    /**
     * The response body may be null and is passed on unchecked, so the listener has to handle a
     * missing body.
     */
    override fun onSuccess(responseData: UserProfileSwitchInitiationResponseModel?) {
        listener.onProfileSwitchInitiationResponse(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onProfileSwitchInitiationError(errorResponse)
    }
}
