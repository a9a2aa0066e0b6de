/*
 * Zero-argument callback that pops back without a result; invoke goes through navigateBack3 to the
 * navigator.
 */
package me.greenlight.movemoney.ui.picture

import com.ramcosta.composedestinations.result.ResultBackNavigator

internal class NavigateBackFunction(
    private val receiver: ResultBackNavigator<AddPictureScreenResult>,
) : () -> Unit {
    fun navigateBack3() {
        receiver.navigateBack()
    }

    override fun invoke() {
        navigateBack3()
    }
}
