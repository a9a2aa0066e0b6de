/*
 * Runs the home screen's startup and login follow-up work. On first creation it asks LoginService
 * to fetch accounts if none are loaded, adds HomePageController to the page container, and loads
 * the user config, whose callback builds the bottom navigation. executeOnAccountsLoadedTasks runs
 * a one-time batch: wear pairing, startup dialogs or the marketing feed, the last-login toast, and
 * any pending notification action. The accountsLoadedTasksDone flag is saved in and restored from
 * the instance state, so recreation does not repeat that batch. pendingAction defers a dialog
 * dismissal until the next onResume when the activity is in the background.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.banking.R
import com.banking.bankinglibrary.activities.FingerPrintSettingsActivity
import com.banking.bankinglibrary.branding.BrandingColors
import com.banking.bankinglibrary.branding.BrandingManager
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest
import com.banking.bankinglibrary.navigation.SessionNavigation
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.ColorConfig
import com.banking.bankinglibrary.utils.DateFormatter
import com.banking.bankinglibrary.utils.PendingDialogUtils
import com.banking.bankinglibrary.utils.PermissionUtils
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.StartupDialogHelper
import com.banking.bankinglibrary.utils.ThemeColors
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.utils.WearManager
import com.banking.core.commands.UserConfigCommand
import com.banking.home.controllers.HomePageController
import fingerprint.FingerprintPromptManager
import logging.Logger2
import marketing.MarketingNotificationsManager
import marketing.MarketingNotificationsProvider
import prompts.PendingPromptManager
import session.SessionManager
import wear.WearDataSync

class HomeFragment : BaseScreenFragment(), WearManager.TokenResponseListener, FingerprintPromptManager.Listener,
    UserConfigCommand.Listener {
    /**
     * Tag used for debug logging in onAuth2TokenResponse and showPendingFeedOrNotifications.
     */
    val logTag = "HomeFragment"

    /**
     * Bundle key under which accountsLoadedTasksDone is saved in onSaveInstanceState and read back
     * in onCreate.
     */
    val accountsLoadedTasksDoneKey = "ON_ACCOUNTS_LOADED_TASKS_DONE"

    // Holds pendingDismissCode while the dismiss waits for the next onResume
    var pendingAction = -1

    /**
     * Consulted in showPendingFeedOrNotifications only when no startup dialog is due.
     */
    val pendingPromptManager = PendingPromptManager()

    /**
     * Marker stored in pendingAction by scheduleResumeAction; -1 means nothing is pending.
     */
    val pendingDismissCode = 1000

    /**
     * Preference key that limits the notification-permission request to one attempt while the
     * stored preference stays true.
     */
    val pushNotificationsDialogShownKey = "PUSH_NOTIFICATIONS_DIALOG_SHOWN"

    /**
     * Created in onCreate; the safe call in showPendingFeedOrNotifications skips it while it is
     * null.
     */
    var startupDialogHelper: StartupDialogHelper? = null

    /**
     * Guard for executeOnAccountsLoadedTasks; it is restored in onCreate, so after a rotation the
     * batch does not run twice.
     */
    var accountsLoadedTasksDone = false

    /**
     * Taken from the provider in onCreate; while null, the feed and in-app steps are silently
     * skipped.
     */
    var marketingNotificationsManager: MarketingNotificationsManager? = null

    /**
     * Passes false so the view is not attached here; the fragment manager attaches the returned
     * view itself.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.home_fragment, viewGroup, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Only on a fresh creation with no accounts loaded does this start LoginService with
        // KEY_GET_ACCOUNT; a recreated fragment does not send the request again.
        if (bundle == null && !Utils.isAccountsLoaded()) {
            val intent = Intent()
            intent.putExtra("KEY_GET_ACCOUNT", true)
            intent.setClass(getApplicationContext(), LoginService::class.java)
            startServiceIntent(intent)
        }
        // Runs only on fresh creation because the fragment manager restores child fragments after
        // recreation; adding again would stack a second HomePageController.
        if (bundle == null) {
            childFragmentManager.beginTransaction().add(R.id.home_page_container, HomePageController()).commit()
            UserConfigCommand(requireContext(), this).execute()
        }
        // Runs on every activity creation, including recreation. This fragment is the Listener,
        // and its onFingerprintResult forwards to onFingerprintChanged.
        FingerprintPromptManager.getInstance().showPromptIfNeeded(requireContext(), this)

    }

    /** The user's navigation arrived: the bottom bar shows its items. */
    override fun onUserConfigLoaded() {
        (activity as? IFSActivityController)?.setupBottomNavigation()
        (activity as? IFSActivityController)?.showBottomNav()
    }

    /**
     * Result 0 cleans up the wear connection and then syncs data to the watch; 1 only cleans up;
     * any other value does nothing. maybeStartWearPairing registers this callback.
     */
    override fun onAuth2TokenResponse(result: Int) {
        if (result == 0) {
            Utils.logDebug(logTag, "onAuth2TokenResponse - Success!")
            WearManager.getInstance().cleanUp()
            WearDataSync.sync()
        }
        if (result == 1) {
            Utils.logDebug(logTag, "onAuth2TokenResponse - Failure!")
            WearManager.getInstance().cleanUp()
        }
    }

    /**
     * The manager and the helper are set here before onActivityCreated or any later task uses
     * them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.marketingNotificationsManager = MarketingNotificationsProvider.getManager()
        startupDialogHelper = StartupDialogHelper(requireContext())

        if (bundle != null) {
            // Restores the done flag, so after recreation executeOnAccountsLoadedTasks stays a
            // no-op if the batch already ran.
            this.accountsLoadedTasksDone = bundle.getBoolean(this.accountsLoadedTasksDoneKey)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset before the call, because scheduleResumeAction may set pendingAction back to
        // pendingDismissCode while the activity is not in the foreground.
        if (this.pendingAction == pendingDismissCode) {
            this.pendingAction = -1
            scheduleResumeAction()
        }

        // showPendingDialog clears this flag before showing, so a later resume does not reopen the
        // same dialog.
        if (SessionManager.getInstance().hasPendingDialog()) {
            showPendingDialog()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putBoolean(this.accountsLoadedTasksDoneKey, this.accountsLoadedTasksDone)
    }

    /**
     * Shows the toast at most once per session flag. The flag is cleared before the date is
     * formatted, so an empty date also ends further attempts.
     */
    fun showLastLoginToast() {
        if (!SessionManager.getInstance().shouldShowLastLoginToast()) {
            return
        }

        SessionManager.getInstance().setShowLastLoginToast(false)

        // Reformats the stored yyyy-MM-dd date into the localized pattern; an empty result means
        // no toast at all.
        val lastLoginDate = DateFormatter.formatDate(
            SessionManager.getInstance().getLastLoginDate(),
            "yyyy-MM-dd",
            Utils.getStringForId(R.string.utc_date_format_EEE_MMM_d_yyyy)
        )
        if (TextUtils.isEmpty(lastLoginDate)) {
            return
        }

        val inflater = layoutInflater
        // Inflated with a null parent because the toast owns the view; the card then takes the
        // branding background and the theme card colour.
        val layout = inflater.inflate(R.layout.custom_last_login_toast_layout, null) as CardView
        layout.setBackgroundColor(BrandingColors.getBackgroundColor())
        layout.setCardBackgroundColor(
            ColorConfig.getColor(
                ThemeColors.getCardBackground(),
                BrandingManager.themeConfig
            )
        )
        val title = layout.findViewById<TextView>(R.id.last_login_message)
        val copy = Utils.getLastLoginLabel()
        // A missing label falls back to an empty string, which hides the title with GONE so the
        // card leaves no blank row.
        val message = copy?.getStringForLocale(Utils.getCurrentLocale()) ?: ""
        if (!TextUtils.isEmpty(message)) {
            title.text = message
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        val dateText = layout.findViewById<TextView>(R.id.last_login_date)
        val template = Utils.getStringForId(R.string.user_last_login_label)
        // The localized template receives the formatted date as its single format argument.
        val formatted = String.format(template, lastLoginDate)

        dateText.text = formatted
        val toast = Toast(getApplicationContext())

        // Centres the toast horizontally at the bottom, 172 pixels up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 172)
        toast.duration = Toast.LENGTH_LONG

        toast.setView(layout)
        toast.show()
    }

    /**
     * Clears the session flag first, so repeated onResume calls show the dialog once. The cast
     * throws if the host activity is not an IFSActivityController.
     */
    fun showPendingDialog() {
        SessionManager.getInstance().setHasPendingDialog(false)
        PendingDialogUtils.showPendingDialog(requireActivity() as IFSActivityController)
    }

    /**
     * Dismisses at once in the foreground. Otherwise it stores pendingDismissCode, and onResume
     * calls this again.
     */
    fun scheduleResumeAction() {
        if (!isActivityInForeground) {
            this.pendingAction = pendingDismissCode
        } else {
            dismissDialog()
        }
    }

    fun openFingerprintSettings(isEnabled: Boolean) {
        val context = requireContext()
        val intent = Intent(context, FingerPrintSettingsActivity::class.java)
        intent.putExtra("fingerprint_prompt_enable", isEnabled)
        // Selects the last bottom-nav index, for example 4 when there are 5 items, or -1 when the
        // list is empty.
        intent.putExtra("BOTTOM_NAV_SELECTION_ID", NavigationManager.getBottomNavItems().size - 1)
        context.startActivity(intent)
    }

    /**
     * Runs the four steps in this order, once per saved fragment state, and sets the flag only
     * after all of them return.
     */
    fun executeOnAccountsLoadedTasks() {
        if (!this.accountsLoadedTasksDone) {
            maybeStartWearPairing()
            showPendingFeedOrNotifications()
            showLastLoginToast()
            openPendingNotificationAction()
            this.accountsLoadedTasksDone = true
        }
    }

    /** A notification opened before the login: its card-app action or navigation item opens now. */
    fun openPendingNotificationAction() {
        // Returns early when nothing is pending. The ON_DOT_NOTIFICATION value goes to the session
        // manager; any other value is parsed into a navigation item and opened as an external
        // launch.
        val actions = SessionNavigation.takePendingNotificationActions() ?: return
        val activity = requireActivity() as IFSActivityController
        if (actions == "ON_DOT_NOTIFICATION") {
            activity.sessionManager.handleOnDotNotification(activity)
        } else {
            NavigationManager.navigate(
                NavigationRequest.NavigationRequestBuilder(activity).setItem(SessionNavigation.parseItem(actions))
                    .setExternalLaunch(true).build()
            )
        }
    }

    fun onFingerprintChanged(isEnabled: Boolean) {
        // Invalidates the options menu so it is rebuilt for the new fingerprint state, then opens
        // the settings screen.
        requireActivity().invalidateOptionsMenu()
        openFingerprintSettings(isEnabled)
    }

    fun maybeStartWearPairing() {
        val wear = WearManager.getInstance()
        // Pairing is skipped when wear is off or the login type is 0.
        if (!wear.isWearEnabled() || SessionManager.getInstance().getLoginType() == 0) return

        // A paired watch with the companion app proceeds directly. Otherwise the legacy path needs
        // the watch app, the stored permission preference, and either no required permission or a
        // paired watch.
        val androidCompanion = wear.isPaired() && wear.hasCompanionApp()
        if (!androidCompanion) {
            val legacyWatchPrompt =
                wear.isWatchAppAvailable() &&
                PreferenceStore.getBoolean("isWearPermissionEnabled") &&
                (!wear.isPermissionRequired() || wear.isPaired())

            if (!legacyWatchPrompt) return
        }

        val fingerprintCommandsWear = this
        // The listener is registered before connect and the token request, so the response reaches
        // onAuth2TokenResponse.
        wear.setTokenResponseListener(fingerprintCommandsWear)
        wear.connect()
        wear.requestAuthToken()
    }

    fun showPendingFeedOrNotifications() {
        val pulsate = this.startupDialogHelper
        // Picks at most one branch: the startup dialog, otherwise a pending prompt, otherwise the
        // feed and in-app notifications, but only when the fingerprint prompt is not shown.
        when {
            pulsate?.shouldShow() == true ->
                pulsate.show(activity as IFSActivityController?)

            this.pendingPromptManager.hasPendingPrompt() ->
                this.pendingPromptManager.showPendingPrompt(activity as IFSActivityController?)

            !FingerprintPromptManager.getInstance().showPromptIfNeeded(requireContext(), this) -> {
                Logger2.debug(logTag, "Pulsate show pending feed and in app notifications.")
                this.marketingNotificationsManager?.openFeed()
                this.marketingNotificationsManager?.enableInAppNotifications()
            }
        }

        // Runs independently of the branch above. The flag is stored right after the request with
        // code 7, whatever the user answers.
        if (!PreferenceStore.getBoolean(pushNotificationsDialogShownKey)) {
            PermissionUtils.requestPermission(this, "android.permission.POST_NOTIFICATIONS", 7)
            PreferenceStore.putBoolean(pushNotificationsDialogShownKey, true)
        }
    }

    override fun onFingerprintResult(isEnabled: Boolean) {
        onFingerprintChanged(isEnabled)
    }
}
