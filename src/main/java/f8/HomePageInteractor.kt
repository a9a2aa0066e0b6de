/*
 * Acts as the listener of its own HomePageConfigCommand. loadHomePage shows loading and starts the
 * command, and the command's callbacks forward either a header or the error to the listener. If
 * setListener was not called first, the command still runs but nothing is reported.
 */
package f8

import android.content.Context
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.commands.HomePageConfigCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.HomePageResponseModel
import com.banking.home.controllers.HomePageStateListener
import com.banking.home.models.HomepageHeaderModel

/**
 * Loads the home page's configuration and hands the header it gives (title, toolbar actions,
 * widgets), or the error, to the home page's state.
 */
class HomePageInteractor : HomePageConfigCommand.Listener {
    private var listener: HomePageStateListener? = null

    fun setListener(listener: HomePageStateListener) {
        this.listener = listener
    }

    fun loadHomePage(context: Context) {
        listener?.showLoading()
        HomePageConfigCommand(context, this).execute()
    }

    /**
     * A null response still sends an empty header, so the listener hears back after showLoading
     * either way.
     */
    override fun onHomePageConfigLoaded(response: HomePageResponseModel?) {
        val header = HomepageHeaderModel()
        if (response != null) {
            header.title = response.title?.getStringForLocale(Utils.getSupportedLocale())
            header.actions = response.actions
            header.widgets = response.widgets
        }
        listener?.updateHeader(header)
    }

    override fun onHomePageConfigError(error: ErrorResponse) {
        listener?.showError(error)
    }
}
