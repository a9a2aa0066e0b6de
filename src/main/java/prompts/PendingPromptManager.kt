package prompts

import com.banking.bankinglibrary.controller.IFSActivityController

/** A prompt put aside during login, shown on the home once the accounts are in. */
class PendingPromptManager {
    private var pendingMessage: String? = null

    fun hasPendingPrompt(): Boolean = !pendingMessage.isNullOrEmpty()

    fun showPendingPrompt(activity: IFSActivityController?) {
        val message = pendingMessage ?: return
        if (activity == null) return
        pendingMessage = null
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
