package com.banking.home.models

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The native module of [NativeRouterPackage], the home page's router as React sees it. */
class NativeRouterModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "NativeRouter"
}
