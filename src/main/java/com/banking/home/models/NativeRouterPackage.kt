/*
 * Gives React Native one native module, a NativeRouterModule bound to the given context, and no
 * view managers. Each call to createNativeModules builds a new module instance.
 */
package com.banking.home.models

import android.view.View
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.ReactPackage

class NativeRouterPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return listOf(NativeRouterModule(reactContext)).toMutableList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return ArrayList()
    }

}
