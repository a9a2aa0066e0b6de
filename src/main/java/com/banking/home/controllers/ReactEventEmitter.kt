/*
 * Sends named events with a map payload to JavaScript through React Native's device event emitter.
 * A null context makes a call do nothing, and a failure to reach the module is logged and not
 * rethrown.
 */
package com.banking.home.controllers

import android.annotation.SuppressLint
import com.banking.bankinglibrary.utils.PreferenceStore
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import logging.Logger2

class ReactEventEmitter {
    /**
     * The default payload is a new empty map built on each call.
     */
    fun emitEvent(context: ReactContext?, eventName: String, data: WritableMap = Arguments.createMap()) {
        context?.let {
            try {
                val jsModule = it.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                jsModule?.emit(eventName, data)
            } catch (e: Exception) {
                Logger2.logger.log(e.message)
            }
        }
    }

    @SuppressLint("VisibleForTests", "LogNotTimber")
    fun emitEventWithRefresh(context: ReactContext?, eventName: String, data: WritableMap = Arguments.createMap()) {
        // Resets the stored flag of these events before emitting them
        if (eventName == "refreshAccounts") {
            // This write happens even when the context is null, so the flag is cleared whether or
            // not the event is delivered.
            PreferenceStore.putBoolean("refreshAccounts", false)
        }
        if (eventName == "refreshGreenlightAccounts") {
            PreferenceStore.putBoolean("refreshGreenlightAccounts", false)
        }
        if (eventName == "refreshUASAccounts") {
            PreferenceStore.putBoolean("refreshUASAccounts", false)
        }
        if (eventName == "locationUpdated") {
            PreferenceStore.putBoolean("locationUpdated", false)
        }
        // Event names other than the four above reach the emit with no preference change.
        context?.let {
            try {
                val jsModule = it.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                jsModule?.emit(eventName, data)
            } catch (e: Exception) {
                Logger2.logger.log(e.message)
            }
        }
    }

}
