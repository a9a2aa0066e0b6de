package com.banking.bankinglibrary.activities.fragment

import androidx.compose.material.ModalBottomSheetState
import com.banking.bankinglibrary.utils.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action that shows the bottom sheet of the login screen.
 *
 * @property scope Coroutine scope.
 * @property loginFragment The login screen itself.
 * @property sheetState The state of the bottom sheet.
 */
internal class LoginScreenShowSheetAction(
    private val scope: CoroutineScope,
    private val loginFragment: LoginFragment,
    private val sheetState: ModalBottomSheetState,
) :
    /**
     * Show the bottom sheet.
     *
     * Additionally, hide the login message and store that the user has interacted with it.
     */
    () -> Unit {
    override operator fun invoke() {
        // show() suspends while the sheet animates, so it runs in the scope; the lines below run
        // immediately without waiting for it.
        scope.launch {
            sheetState.show()
        }
        // These two steps repeat LoginScreenMarkInteractedAction, so the preference key must stay
        // identical in both.
        loginFragment.loginMessageState.value = false
        PreferenceStore.saveBoolean("isInteractedWithLoginMessage", true)
    }
}
