package uc

import android.content.Context
import android.content.Intent

object IntentFactory {
    @JvmStatic
    fun createIntent(context: Context): Intent {
        // Each call returns a new Intent with no action, data or component set.
        return Intent()  // Just creating an empty Intent
    }
}
