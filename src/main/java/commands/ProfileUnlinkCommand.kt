/*
 * Sends an UNLINK profile update for a business customer and forwards the result. onExecute passes
 * the customer id, fiId, the fixed action string and the body to updateUserProfile, with this
 * command as the callback. onSuccess and onFailure then hand the reply to the matching Listener
 * method.
 */
package commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.commands.Command
import com.banking.core.models.request.settings.toggleprofile.UserProfileRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.settings.toggleprofile.UserProfileResponseModel

/**
 * Unlinks the profiles in [requestBody] from the signed-in business customer ([businessCustomerId])
 * (`PUT v1/fis/{fiId}/businessCustomers/{businessCustomerId}`, profile action UNLINK); the updated
 * profile goes to [listener].
 */
class ProfileUnlinkCommand(
    context: Context,
    private val businessCustomerId: String,
    private val fiId: String,
    private val requestBody: UserProfileRequestBody,
    private val listener: Listener
) : ApiCommand<UserProfileResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onProfileUnlinkingResponse(response: UserProfileResponseModel?)

        fun onProfileUnlinkingError(response: ErrorResponse)
    }

    override fun onExecute() {
        // Both ids are plain Strings, so swapping them here would still compile; keep the order
        // that updateUserProfile declares.
        api.updateUserProfile(businessCustomerId, fiId, PROFILE_ACTION_UNLINK, requestBody).enqueue(this)
    }

    /**
     * A null response is forwarded as is, so the listener must handle a missing updated profile.
     */
    override fun onSuccess(responseData: UserProfileResponseModel?) {
        listener.onProfileUnlinkingResponse(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onProfileUnlinkingError(errorResponse)
    }

    private companion object {
        /**
         * The action value is fixed, so this command only ever sends UNLINK.
         */
        const val PROFILE_ACTION_UNLINK = "UNLINK"
    }
}
