package com.banking.bankinglibrary.lifecycle

/** Whether the app is in the foreground or the background, as [AppLifecycleObserver] saw last. */
object AppLifeCycleState {
    enum class AppState {
        FOREGROUND,
        BACKGROUND
    }

    @Volatile
    private var appState = AppState.BACKGROUND

    @JvmStatic
    fun setAppState(state: AppState) {
        appState = state
    }

    @JvmStatic
    fun getAppState(): AppState = appState
}
