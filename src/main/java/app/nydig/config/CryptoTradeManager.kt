package app.nydig.config

import android.app.Activity

/** The crypto trade flow's link to the screen it runs in. */
class CryptoTradeManager(val activity: Activity)
