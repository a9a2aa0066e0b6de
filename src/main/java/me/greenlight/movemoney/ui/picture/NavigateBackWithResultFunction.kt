/*
 * Callback that pops back while delivering the given picture wrapped in AddPictureScreenResult; a
 * null picture is still sent as a result.
 */
package me.greenlight.movemoney.ui.picture

import com.ramcosta.composedestinations.result.ResultBackNavigator

internal class NavigateBackWithResultFunction(
    private val navigator: ResultBackNavigator<AddPictureScreenResult>,
) : (PictureInfo?) -> Unit {
    fun navigateBackWithResult(info: PictureInfo?) {
        navigator.navigateBack(AddPictureScreenResult(info))
    }

    override fun invoke(info: PictureInfo?) {
        navigateBackWithResult(info)
    }
}
