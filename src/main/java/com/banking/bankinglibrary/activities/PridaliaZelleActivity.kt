/*
 * Hosts an SDK-provided fragment inside this app's screen. onCreate adds the container layout and
 * sets the title. When onZelleLink receives a token, launchZelle builds a ZelleSdkConfig from
 * PridaliaZelleConfiguration and swaps the SDK's fragment into pridalia_zelle_fragment. Launch
 * failures, listener errors and network errors all become a generic ErrorStatus shown in
 * ErrorDialogFragment. Choosing back or dismiss in that dialog finishes the activity.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.ZelleFragment
import com.banking.bankinglibrary.components.errorhandler.ErrorDialogFragment
import com.banking.bankinglibrary.components.errorhandler.ErrorStatus
import com.banking.bankinglibrary.components.errorhandler.ErrorStatusFactory
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.interfaces.NetworkEventListener
import com.banking.bankinglibrary.model.JSON.userConfiguration.PridaliaZelleConfiguration
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.pridalia.dps.mobile.sdk.bridge.controller.SessionBridge
import com.pridalia.dps.mobile.sdk.bridge.controller.a
import app.config.ConfigLookup
import logging.Logger2
import locator.ServiceLocator
import session.SessionManager
import zelle.ZelleSdkConfig

/**
 * Wrapper Activity on top of the Pridalia Zelle Module.
 * Supplies configuration to the Pridalia Zelle SDK and
 * shows the fragment it creates.
 * Handles various events from the Pridalia Module.
 */
class PridaliaZelleActivity : IFSActivityController(), ZelleFragment.ZelleFragmentListener {

    /**
     * Resolved from ServiceLocator when the activity object is constructed, before onCreate. Every
     * error path builds its ErrorStatus through this factory.
     */
    val errorHandler = ServiceLocator.get(ErrorStatusFactory::class.java)

    /**
     * Only BACK and DISMISS finish the screen; any other action, or null, leaves it open.
     */
    private fun onErrorAction(action: ErrorStatus.Action?) {
        if (ErrorStatus.Action.BACK == action || ErrorStatus.Action.DISMISS == action) {
            finish()
        }
    }

    /**
     * resId selects the error data held in SessionManager; the status name is only logged.
     */
    override fun onNetworkError(errorStatus: NetworkEventListener.Status?, resId: Int) {
        Logger2.logger.info(errorStatus?.name)
        val dataContainer = SessionManager.getInstance().getErrorData(resId)
        val error = errorHandler.createGenericError(dataContainer)
        showErrorDialog(error)
    }

    override fun getNavigationItem(): StaticNavigationItem {
        return StaticNavigationItem.FISERVZELLE
    }

    override fun onError(dataContainer: ErrorDataContainer?) {
        showErrorDialog(errorHandler.createGenericError(dataContainer))
    }

    /**
     * Each call shows a new dialog tagged with the class's simple name, and its action callback
     * feeds onErrorAction.
     */
    override fun showErrorDialog(error: ErrorStatus) {
        ErrorDialogFragment.newInstance(error) { action -> onErrorAction(action) }
                .show(supportFragmentManager, ErrorDialogFragment::class.java.simpleName)
    }

    fun launchZelle(bearerToken: String?) {
        // The configuration lookup sits outside the try, so only failures after it are caught,
        // including a null bearer token failing the !! check. Those failures are logged and shown
        // as a generic error.
        val pridaliaConfig = ConfigLookup.getConfiguration(PridaliaZelleConfiguration::class.java)
        try {
            val applicationName = pridaliaConfig.applicationName
            val baseURL = pridaliaConfig.baseURL
            val institutionID = pridaliaConfig.institutionId
            val product = pridaliaConfig.product
            val zelleSdkConfig = ZelleSdkConfig(applicationName, baseURL, institutionID, product, bearerToken!!)
            zelleSdkConfig.isSessionEnabled = true
            val sessionBridge = SessionBridge(this, zelleSdkConfig)
            val sessionFragment = sessionBridge.a()
            // replace, not add, so a later launch swaps out the previous fragment instead of
            // stacking another one in the container.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.pridalia_zelle_fragment, sessionFragment)
            }.commit()
        } catch (e: Exception) {
            Logger2.logger.error("Error Launching Pridalia Zelle: " + e.message)
            // The empty container carries no detail from the exception; the exception message is
            // only logged.
            val errorDataContainer = ErrorDataContainer()
            showErrorDialog(errorHandler.createGenericError(errorDataContainer))
        }
    }

    /**
     * The received string is logged and then used as the bearer token for launchZelle.
     */
    override fun onZelleLink(s: String?) {
        Logger2.logger.info(s)
        launchZelle(s)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContentLayout(R.layout.activity_pridalia_zelle, intArrayOf(
            R.id.pridalia_zelle_fragment
        ))

        backEnabled = intent.getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false) // False if no extra is present

        // Title lookup: the PridaliaZelle label, then the BBZelleSSO.Link label. If both are empty,
        // the action bar keeps its current title.
        var headerT: String? = NavigationManager.findItem("PridaliaZelle")?.label?.string
        // use alternate label
        var alternate: String? = null

        // For example, an empty PridaliaZelle label and a BBZelleSSO.Link label of "Send Money"
        // give the title "Send Money". When the first label is non-empty, the alternate is never
        // looked up.
        if (headerT.isNullOrEmpty()) {
            alternate = NavigationManager.findItem("BBZelleSSO.Link")?.label?.string
        }
        if (!alternate.isNullOrEmpty()) {
            headerT = alternate
        }

        if (!headerT.isNullOrEmpty()) {
            actionBar.setTitleStr(headerT)
        }

        // When the screen is reached as a bottom navigation item, the up arrow is hidden.
        actionBar.enableActionBarUp(!backEnabled)
    }
}
