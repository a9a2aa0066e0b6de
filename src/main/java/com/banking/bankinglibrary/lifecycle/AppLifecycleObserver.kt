/*
 * Reports app foreground and background transitions: each start or stop records the state in
 * AppLifeCycleState, logs it, and then notifies the single listener held in the companion object.
 */
package com.banking.bankinglibrary.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import appstate.AppStateListener

class AppLifecycleObserver: DefaultLifecycleObserver {

    companion object{
        /**
         * This is shared by every instance of the observer, and a null value means no one is
         * notified.
         */
        private var listener : AppStateListener?=null

        fun setListener(l:AppStateListener?){
            listener = l
        }
    }
  override fun onStart(owner: LifecycleOwner) {
        Logger.log("App is in Foreground")
      AppLifeCycleState.setAppState(AppLifeCycleState.AppState.FOREGROUND)
      listener?.onAppForeground()
      super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        AppLifeCycleState.setAppState(AppLifeCycleState.AppState.BACKGROUND)
        Logger.log("App is in Background")
        listener?.onAppBackground()

        super.onStop(owner)
    }

}
