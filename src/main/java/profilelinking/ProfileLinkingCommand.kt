/*
 * Sends one profile-link update and forwards its outcome. onExecute enqueues the call with this
 * command as its callback, and the answer arrives at onSuccess or onFailure, which pass it to the
 * listener. The listener is given to the ApiCommand base and also kept here for those two calls.
 */
package profilelinking

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.commands.Command
import com.banking.core.models.request.settings.toggleprofile.UserProfileRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.settings.toggleprofile.UserProfileResponseModel

/**
 * Links the profiles in [requestBody] to the signed-in business customer ([businessCustomerId])
 * (`PUT v1/fis/{fiId}/businessCustomers/{businessCustomerId}`, profile action LINK); the updated
 * profile goes to [listener].
 */
class ProfileLinkingCommand(
    context: Context,
    private val businessCustomerId: String,
    private val fiId: String,
    private val requestBody: UserProfileRequestBody,
    private val listener: Listener
) : ApiCommand<UserProfileResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onProfileLinkingResponse(response: UserProfileResponseModel?)

        fun onProfileLinkingError(response: ErrorResponse)
    }

    override fun onExecute() {
        api.updateUserProfile(businessCustomerId, fiId, PROFILE_ACTION_LINK, requestBody).enqueue(this)
    }

    /**
     * responseData may be null; it reaches the listener unchanged, so the listener has to check
     * it.
     */
    override fun onSuccess(responseData: UserProfileResponseModel?) {
        listener.onProfileLinkingResponse(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onProfileLinkingError(errorResponse)
    }

    private companion object {
        const val PROFILE_ACTION_LINK = "LINK"
    }
}
