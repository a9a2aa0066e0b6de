package com.banking.home.controllers

import android.annotation.SuppressLint
import com.facebook.react.bridge.ReactContext
import df.ReactInstanceHolder
import logging.Logger2

// Runs the callback at once when a React context exists, otherwise through a listener on the holder
@SuppressLint("VisibleForTests")
fun ReactInstanceHolder.runWhenReactContextReady(callback: (ReactContext) -> Unit) {
    // Only one branch runs: let yields Unit when a context exists, so the elvis branch is skipped.
    currentContext()?.let {
        Logger2.logger.log("React context already ready")
        callback.invoke(it)
    } ?: addContextListener {
        Logger2.logger.log("React context no yet already ready")
        callback.invoke(it)
    }
}
