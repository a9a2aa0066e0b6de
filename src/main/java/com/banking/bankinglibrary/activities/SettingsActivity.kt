/*
 * Runs the profile/settings screen: the navigation item and title depend on whether the session
 * user is a BMA user, and the layout depends on login state. In onCreate it registers an
 * activity-result launcher whose callback passes results with code 1001 to handleGooglePlayError.
 * That method reads an error code from the result extras, then shows either the
 * GoogleApiAvailability dialog for a user-resolvable code or a non-cancelable message fragment. A
 * weak self-reference is set in onCreate and cleared in onDestroy.
 */
package com.banking.bankinglibrary.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.dialogFragments.MessageDialogFragment
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.banking.bankinglibrary.utils.Utils
import com.google.android.gms.common.GoogleApiAvailability
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import session.SessionManager

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SettingsActivity : Hilt_SettingsActivity() {
    
    /**
     * A BMA session user gets BMA_MY_PROFILE, every other case MY_PROFILE.
     */
    override fun getNavigationItem(): StaticNavigationItem? {
        return if (SessionManager.getInstance().isBmaCurrentUser()) StaticNavigationItem.BMA_MY_PROFILE else StaticNavigationItem.MY_PROFILE
    }

    /**
     * Takes the label from the NavigationManager item when that item exists and has a non-null
     * label, otherwise from the item's string resource; for example, a BMA user whose item is not
     * found gets BMA_MY_PROFILE's resource label. With no navigation item the result is an empty
     * string.
     */
    override fun getCurrentTitle(): String {
        val navigationItem = getNavigationItem()
        var str = ""
        if (navigationItem != null) {
            var fetchLabel: String? = null
            val item: Item? = NavigationManager.findItem(navigationItem.getId())
            if (item != null) {
                fetchLabel = item.fetchLabel()
            }
            str = if (fetchLabel != null) fetchLabel else Utils.getStringResource(navigationItem.getLabelResourceId())
        }
        return str
    }

    var activityRef: WeakReference<SettingsActivity>? = null

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives false, so the up arrow shows unless the screen was opened from the
        // bottom navigation menu.
        backEnabled = intent.getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false)
        actionBar.enableActionBarUp(!backEnabled)
        val layoutId: Int =
            if (SessionManager.getInstance().isLoggedIn()) R.layout.settings_activity_login else R.layout.settings_activity
        addContentLayout(layoutId, intArrayOf(R.id.fragment_settings))
        activityRef = WeakReference(this)

        // registerForActivityResult must be called before the activity is started, which calling
        // it from onCreate satisfies.
        registerResultLauncher()
    }

    // Shows the Google Play error dialog for a resolvable error code, otherwise an "unsupported device" message
    fun handleGooglePlayError(result: ActivityResult) {
        // Results with any other code are ignored.
        if (result.resultCode == 1001) {
            val data = result.data
            if (data != null && data.hasExtra("GOOGLE_PLAY_ERROR_CODE_KEY")) {
                val errorCode = data.getIntExtra("GOOGLE_PLAY_ERROR_CODE_KEY", -1)
                // -1 is the default when the extra is unreadable, so it is treated as no error
                // code.
                if (-1 != errorCode) {
                    if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                        // Request code 1001 matches the result code checked above, and cancelling
                        // routes through DialogCancelListener to onDialogCancel.
                        val errorDialog: Dialog? = GoogleApiAvailability.getInstance()
                            .getErrorDialog(this, errorCode, 1001, DialogCancelListener(this))
                        errorDialog!!.show()
                    } else {
                        // The non-cancelable dialog is tagged with this class name in the fragment
                        // manager.
                        val dialogFragment = MessageDialogFragment.newInstance(
                            Utils.getStringResource(R.string.error_dialog_title),
                            Utils.getStringResource(R.string.notification_device_not_supported),
                            null
                        )
                        dialogFragment.setCancelable(false)
                        dialogFragment.show(supportFragmentManager, SettingsActivity::class.java.name)
                    }
                }
            }
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true keeps the menu displayed whatever the superclass returned.
        return true
    }

    fun registerResultLauncher() {
        val activity: SettingsActivity = this
        activityResultLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result ->
            if (result.resultCode == 1001) {
                activity.handleGooglePlayError(result)
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // activityRef is always assigned in onCreate, so the non-null assertion holds once
        // onCreate has run.
        activityRef!!.clear()
    }

    fun onDialogCancel() {
        // nothing to do when the error dialog is cancelled
    }

    /**
     * Holds the activity strongly for the dialog's lifetime; with a null activity, cancellation
     * does nothing.
     */
    class DialogCancelListener(val activity: SettingsActivity?) : DialogInterface.OnCancelListener {
        public override fun onCancel(dialog: DialogInterface) {
            if (activity != null) {
                activity.onDialogCancel()
            }
        }
    }

    companion object
}
