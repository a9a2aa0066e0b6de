package com.banking.bankinglibrary.utils

/** How this launch relates to earlier ones; [stateName] is stored under "app_state". */
enum class AppLaunchState(val stateName: String) {
    APP_NEW_INSTALL("new_install"),
    APP_UPGRADE("upgrade")
}
