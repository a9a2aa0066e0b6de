package com.banking.home.controllers

import android.annotation.SuppressLint
import app.greenlight.HomePageEventListener
import com.banking.bankinglibrary.utils.Utils
import fz.Logger

/**
 * Both callbacks log under the GreenlightSDK tag; only onSendMoney also calls Utils tracking.
 */
class HomePageAnalyticsListener : HomePageEventListener {
    @SuppressLint("VisibleForTests")
    override fun onSendMoney() {
        Utils.trackSendMoney()
        Logger.withTag("GreenlightSDK").i("Sent Money invoked")
    }

    override fun onUserInteraction() {
        Logger.withTag("GreenlightSDK").i("User Interaction")
    }
}
