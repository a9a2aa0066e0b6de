/*
 * Turns home page events into a send-money tracking call plus info log lines under one shared tag.
 */
package com.banking.home.controllers

import android.annotation.SuppressLint
import app.greenlight.HomePageEventListener
import com.banking.bankinglibrary.utils.Utils
import logging.Logger2

class HomePageAnalyticsListener : HomePageEventListener {
    /**
     * Silences the VisibleForTests lint check for this method's body.
     */
    @SuppressLint("VisibleForTests")
    override fun onSendMoney() {
        Utils.trackSendMoney()
        Logger2.tagged("GreenlightSDK").info("Sent Money invoked")
    }

    override fun onUserInteraction() {
        Logger2.tagged("GreenlightSDK").info("User Interaction")
    }
}
