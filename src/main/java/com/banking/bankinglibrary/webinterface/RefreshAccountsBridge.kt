/*
 * Takes JSON messages posted by the web page, and on a "refreshAccounts" message, matched in any
 * case, clears the accounts cache, turns on no-cache for the account details container and
 * requests an account refresh. Any other message, a null message, or null data is ignored. Parse
 * errors are logged at debug level.
 */
package com.banking.bankinglibrary.webinterface

import android.webkit.JavascriptInterface

import com.banking.bankinglibrary.utils.AccountLookup
import com.banking.bankinglibrary.utils.Utils
import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

import logging.Logger2

class RefreshAccountsBridge {
    class MessagePayload {
        /**
         * Gson fills this from the "message" key by reflection, despite the val with a null
         * initializer.
         */
        @SerializedName("message")
        val message: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessagePayload) return false

            if (message != other.message) return false

            return true
        }

        /**
         * A null message hashes to 0, consistent with equals treating two null messages as equal.
         */
        override fun hashCode(): Int = message.hashCode()

        override fun toString(): String {
            return "StopPayAccountRefresher(message=$message)"
        }
    }

    @JavascriptInterface
    fun postMessage(data: String?) {
        if (data != null) {
            try {
                // Malformed JSON makes Gson throw, which the catch below logs.
                val messagePayload = Gson().fromJson(data, MessagePayload::class.java)
                val messageString = messagePayload.message
                if (messageString != null) {
                    if (messageString.equals("refreshAccounts", ignoreCase = true)) {
                        // The cache is cleared and no-cache set before refreshAccounts is called.
                        Utils.clearAccountsCache()
                        // With no container, the flag is skipped but the refresh still runs.
                        AccountLookup.getAccountDetailsContainer()?.setNoCacheEnabled(true)
                        Utils.refreshAccounts()
                    }
                }
            } catch (e: Exception) {
                Logger2.logger.debug("Exception" + e.message)
            }
        }
    }
}
