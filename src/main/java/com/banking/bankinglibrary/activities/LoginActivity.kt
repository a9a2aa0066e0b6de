/*
 * Hosts the login screen in one of two layouts, chosen in onCreate by
 * Utils.isModernLoginUIEnabled. The modern layout hosts only a LoginFragment. The classic layout
 * also adds an EpoxyLoginController, a branding image, menu links and an insurance notice, and
 * only the classic layout binds those views. onResume attaches the fragments, refreshes the
 * branding and shows the alerts requested by intent extras. It then runs the root, BioCatch and
 * custom keyboard checks. Branding image results come back through BrandingImageListener to
 * restoreDefaultLayout or applyBrandingLayout. The contentShort flag is shared: the scroll touch
 * listener sets it while the login content has to scroll, and the fling detector then refuses to
 * open the quick balance screen.
 */
package com.banking.bankinglibrary.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentContainerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.LoginFragment
import com.banking.bankinglibrary.activities.fragment.dialogFragments.AlertDialogFragment
import com.banking.bankinglibrary.activities.fragment.dialogFragments.SimpleAlertDialogFragment
import com.banking.bankinglibrary.analytics.IfsAppEvent
import com.banking.bankinglibrary.analytics.IfsAppState
import com.banking.bankinglibrary.branding.BrandingColors
import com.banking.bankinglibrary.epoxylogin.EpoxyLoginController
import com.banking.bankinglibrary.epoxylogin.BiometricUtils
import com.banking.bankinglibrary.events.DialogConfirmationEvent
import com.banking.bankinglibrary.model.JSON.LocalizationLabel
import com.banking.bankinglibrary.model.JSON.fiConfiguration.BioCatchConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.UnauthorizedInstallationDetectionConfig
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.banking.bankinglibrary.utils.AppStringsProvider
import com.banking.bankinglibrary.utils.ColorConfig
import com.banking.bankinglibrary.utils.DeviceUtils
import com.banking.bankinglibrary.utils.FeatureSettings
import com.banking.bankinglibrary.utils.ListenerRegistrar
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.RootChecker
import com.banking.bankinglibrary.utils.Utils
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import app.config.ConfigLookup
import biocatch.BioCatchTracker
import prefs.PreferenceKeyNames
import tracking.AnalyticsTracker
import logging.Logger2
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class LoginActivity : Hilt_LoginActivity(), LoginFragment.LoginListener {
    /**
     * Set true by the scroll touch listener while the login box is taller than the scroll view and
     * the user drags. While it is true, onFling never starts the quick balance screen. It is reset
     * 300 ms after the finger lifts.
     */
    private var contentShort: Boolean = false
    private lateinit var mScroll: ScrollView
    private lateinit var mBrandingImage: ImageView
    private lateinit var mInsuranceText: TextView
    private lateinit var mGestureDetector: GestureDetector
    private lateinit var mSignupLink: Button
    private lateinit var mMoreLink: Button
    private lateinit var mLocationsLink: Button
    private lateinit var mLoginMenuItemBorderLeft: View
    private lateinit var mLoginMenuItemBorderRight: View
    /**
     * Resolved from resources only in the classic branch of onCreate; both stay 0 in the modern
     * UI.
     */
    private var whiteColor = 0
    private var blackColor = 0
    /**
     * Root view whose background switches between whiteColor and the branding background color
     * depending on how the image load ends.
     */
    lateinit var parentLayout: View
        private set

    /**
     * Refreshes the BioCatch session on onResume
     */
    fun updateBioCatchSession() {
        // Checked on each call, so turning the setting off stops a session that initBioCatch
        // started earlier.
        if (Utils.isBioCatchEnabled()) {
            BioCatchTracker.resumeSession()
        } else {
            BioCatchTracker.stopSession()
        }
    }

    override fun usesManualFragments(): Boolean = true

    /**
     * Displays the error message on to the login activity
     * for rooted device
     */
    private fun showRootedDeviceError() {
        // Made visible before the text is set. When called from checkRootedDevice, hideLoginForm
        // has already hidden the form.
        val rootedDeviceContainer = findViewById<View>(R.id.rooted_device_error_screen)
        rootedDeviceContainer.visibility = View.VISIBLE
        val rootMessageView = findViewById<TextView>(R.id.rooted_device_error_text)
        val errorMessageLabel =
            Utils.getRootedDeviceErrorLabel()
        // The layout's own text stays when the label is null or its string is empty; only a
        // non-empty localized string replaces it.
        if (errorMessageLabel != null) {
            val errorMessage: String? = errorMessageLabel.getString()
            if (!TextUtils.isEmpty(errorMessage)) {
                rootMessageView.text = errorMessage
            }
        }
    }

    /**
     * Passes touch events to the gesture detector when the quick balance gesture is available.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event always reaches the views through super first. Only the returned value is
        // replaced by the detector's result, and only when all three quick balance conditions
        // hold.
        var dispatchTouchEvent = super.dispatchTouchEvent(ev)
        if (FeatureSettings.getInstance().isQuickBalanceEnabled() &&
            FeatureSettings.getInstance().isQuickBalanceAvailable() &&
            PreferenceStore.hasKey("qb_enabled_id")
        ) {
            dispatchTouchEvent = mGestureDetector.onTouchEvent(ev)
        }
        return dispatchTouchEvent
    }

    private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // The property to define the maximum horizontal distance between
        // touch points of a fling
        private val maxHorizontalDistance: Int = 100

        // The property to define the maximum vertical distance between
        // touch points of a fling
        private val maxVerticalDistance: Int = 5000

        // The property to define the minimum distance of the fling
        private val minSwipeDistance: Int = 50

        // The property to define the minimum velocity of the fling
        private val minVelocity: Int = 10

        /**
         * Called when the touch event starts on the view.
         * @param e The motion event that occurred during the down action
         * @return `true` if the event is consumed, `false` otherwise.
         */
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true makes the detector report the down event as handled, and that becomes
            // dispatchTouchEvent's return value.
            return true
        }

        /**
         * Override `onFling` method to capture the gesture for
         * navigating to Quick Balance screen.
         * @return `true` if the event is consumed, `false` otherwise.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velX: Float, velY: Float): Boolean {
            try {
                // e1 may be null. The !! then throws inside the try, the catch swallows it and the
                // method returns false. Flings that move more than 5000 px vertically are rejected
                // before any other test.
                if (abs((e2.y - e1!!.y).toDouble()) > maxVerticalDistance) {
                    return false
                }

                // top to bottom swipe
                if (abs((e2.x - e1.x).toDouble()) < maxHorizontalDistance &&
                    (e2.y - e1.y) > minSwipeDistance && abs(velY.toDouble()) > minVelocity && !contentShort
                ) {
                    // Example: down at (200, 300) and up at (230, 420) give dx 30 < 100 and dy 120
                    // > 50. With |velY| above 10 and contentShort false, the quick balance screen
                    // starts. An upward swipe has a negative dy and never qualifies.
                    val quickBalanceIntent = Intent(
                        applicationContext, QuickBalanceActivity::class.java
                    )
                    startActivity(quickBalanceIntent)
                }
            } catch (ignored: Exception) {
            }
            // Returns false in every case, even after starting the activity, so the fling is never
            // reported as consumed.
            return false
        }
    }

    /**
     * Registered on parentLayout in the classic onCreate. Only phones in portrait with the
     * branding image showing shift the scroll view.
     */
    private val keyboardListener: ListenerRegistrar.ActionCallback = object : ListenerRegistrar.ActionCallback {
        override fun onKeyboardShown(heightToAdd: Int) {
            if (!DeviceUtils.isTablet() &&
                resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && isBrandingImageVisible
            ) {
                // Moves the form up by a quarter of the screen height. For example, a 2000 px
                // screen gives 500, so translationY becomes -500.
                val distanceToMove = (Utils.getScreenHeight() * 0.5f / 2).toInt()
                mScroll.translationY = (-distanceToMove).toFloat()
            }
        }

        override fun onKeyboardHidden() {
            if (!DeviceUtils.isTablet() &&
                resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && isBrandingImageVisible
            ) {
                // Undoes the onKeyboardShown shift under the same three conditions.
                mScroll.translationY = 0f
            }
        }
    }

    /**
     * Gets the URL for the login image.
     */
    fun getLoginImageUrl(): String =
        PreferenceStore.getStringForKey("KEY_LOGIN_IMAGE_CURRENT_URL", "")

    /**
     * Loads the branding image from the given URL. When loading fails, the branding image is hidden
     * and the branding colors are applied; on success the branding image is shown.
     * @param url URL that will be directed to fetch the Branding image
     */
    fun updateBrandingImage(url: String) {
        Logger2.logger.d("updateBrandingImage url = %s", url)
        // Glide.with(this) ties the request to this activity's lifecycle. The load runs
        // asynchronously, so the visible result arrives later through the listener.
        Glide.with(this).load(url).listener(BrandingImageListener(url, this)).into(
                mBrandingImage
            )
    }

    /**
     * Builds and returns the message text shown when the user has been locked due to too many invalid login attempts.
     *
     * @return the message text
     */
    val lockedUserMessage: String
        get() {
            // Two settings choose one of four strings. For example, unlock enabled with no contact
            // info gives the unlock-only text, and neither setting gives the generic text. The !!
            // throws if Utils.getStringForId returned null.
            val message = if (Utils.isUnlockUserEnabled()) {
                if (Utils.hasFiContactInfo()) {
                    Utils.getStringForId(
                        R.string.locked_user_alert_message_with_unlock_and_fi_contact_info
                    )
                } else {
                    Utils.getStringForId(
                        R.string.locked_user_alert_message_with_unlock_option_only
                    )
                }
            } else {
                if (Utils.hasFiContactInfo()) {
                    Utils.getStringForId(
                        R.string.locked_user_alert_message_with_fi_contact_info_only
                    )
                } else {
                    Utils.getStringForId(
                        R.string.locked_user_alert_message_generic
                    )
                }
            }
            return message!!
        }

    fun hideLoginForm() {
        // Only the container of the active UI is hidden; the other layout's container is never
        // looked up.
        if (Utils.isModernLoginUIEnabled()) {
            val loginFragmentContainerView =
                findViewById<FragmentContainerView>(R.id.loginFragment_container_view)
            loginFragmentContainerView.visibility = View.GONE
        } else {
            val loginBoxLayout = findViewById<View>(R.id.login_box_layout)
            loginBoxLayout.visibility = View.GONE
        }
    }

    /**
     * Calls the corresponding navigation related APIs based on
     * the existing navigation data
     */
    private fun initLoginMenu() {
        // Must run after the classic layout is set, because it binds the link buttons and borders
        // that applyBrandingColors and onResume use later.
        val loginMenu = findViewById<View>(R.id.login_menu)
        mSignupLink = findViewById<View>(R.id.sign_up_link) as Button
        mMoreLink = loginMenu.findViewById<View>(R.id.more_link) as Button
        mMoreLink.text = Utils.getStringForId(R.string.navigation_more)
        mLocationsLink = loginMenu.findViewById<View>(R.id.locations_link) as Button
        mMoreLink.setOnClickListener(MoreClickListener())
        mLocationsLink.setOnClickListener(LocationsClickListener())
        mLoginMenuItemBorderRight = findViewById(R.id.login_menu_item_border_right)
        mLoginMenuItemBorderLeft = findViewById(R.id.login_menu_item_border_left)
        val navigationItems = NavigationManager.getNavigationItems()
        // The More link shows only when some navigation item has featureId exactly "More"; an
        // empty navigation list hides it.
        val isMoreItemPresent = navigationItems.stream().anyMatch { item: Item ->
            item.featureId == "More"
        }
        if (isMoreItemPresent) {
            mMoreLink.visibility = View.VISIBLE
            mMoreLink.setOnClickListener(MoreClickListener())
        } else {
            mMoreLink.visibility = View.GONE
        }

        val loginPageConfig =
            ConfigLookup.getConfiguration(LoginPageConfiguration::class.java)

        // The sign-up link needs both a LoginPageConfiguration and a non-null registration link.
        // RegistrationClickListener reads the same link again when clicked.
        if (loginPageConfig != null && loginPageConfig.getRegistrationData()
                .getLink() != null
        ) {
            mSignupLink.visibility = View.VISIBLE
            mSignupLink.setOnClickListener(RegistrationClickListener())
        } else {
            mSignupLink.visibility = View.GONE
        }
    }

    private inner class LocationsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val mStatic =
                StaticNavigationItem.LOCATIONS
            var mLoginLocation: Item? =
                NavigationManager.findItem(
                    mStatic.getId()
                )
            // When Locations is missing from the navigation data, a minimal STANDARD item is built
            // from the static id, so a destination can still be resolved for it.
            if (mLoginLocation == null) {
                Logger2.logger.d(
                    "Location is not part of navigation and so creating a new item with available info"
                )
                mLoginLocation = Item(
                    null,
                    null,
                    mStatic.getId(),
                    mStatic.getId(),
                    null,
                    null,
                    Item.Type.STANDARD
                )
            }
            // The request carries this activity, the item, the current navigation state and the
            // destination that NavigationManager resolves for the item.
            val request: NavigationRequest = NavigationRequest.NavigationRequestBuilder(
                this@LoginActivity
            )
                .setItem(mLoginLocation)
                .setNavigationState(Utils.getNavigationState())
                .setDestination(
                    NavigationManager.getDestination(mLoginLocation)
                )
                .build()
            NavigationManager.navigate(request)
        }
    }

    private inner class MoreClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val more = Intent(
                applicationContext, MoreOptionsActivity::class.java
            )
            startActivity(more)
        }
    }

    private inner class RegistrationClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val signUp = Intent(
                applicationContext, RegistrationActivity::class.java
            )
            // The link is read at click time, so it reflects the configuration as it is then, not
            // as it was when initLoginMenu ran.
            signUp.putExtra("WEBVIEW_REQUEST_URL",
                ConfigLookup.getConfiguration(LoginPageConfiguration::class.java).registrationData.link)
            startActivity(signUp)
        }
    }

    /**
     * Check if keyboard has been configured as default keyboard on device.
     * @return boolean value indicates whether keyboard is default on device
     */
    val isDefaultKeyboard: Boolean
        get() {
            // Returns false only when the default input method appears in the enabled list and its
            // app lacks FLAG_SYSTEM. FLAG_SYSTEM is bit 0, so the masked value is 0 or 1. A
            // default keyboard not found in the enabled list yields true.
            val inputMethodManager = applicationContext
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val defaultKeyboardId = Settings.Secure.getString(
                applicationContext.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
            )
            for (inputMethodInfo in inputMethodManager.enabledInputMethodList) {
                if (inputMethodInfo.getId() == defaultKeyboardId &&
                    (inputMethodInfo.getServiceInfo().applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 1
                ) {
                    return false
                }
            }
            return true
        }

    /**
     * Default background and colors are applied when branding image is loaded successfully.
     */
    internal fun restoreDefaultLayout() {
        // Reached from BrandingImageListener on success. It pairs a white background with black
        // insurance text, matching what updateInsuranceText picks while the image is visible.
        mBrandingImage.visibility = View.VISIBLE
        parentLayout.setBackgroundColor(whiteColor)
        mInsuranceText.setTextColor(blackColor)
    }

    /**
     * On unsuccessful load of branding image hide the branding image layout.
     */
    internal fun applyBrandingLayout() {
        // Update the position of the switch user button on failure
        // of loading the image
        mBrandingImage.visibility = View.GONE
        // The switch user button may be absent from the layout, so null is checked before any
        // repositioning.
        val switchUserButton = findViewById<ImageButton>(R.id.switch_user)
        if (switchUserButton != null) {
            if (Utils.isSwitchUserStartAligned()) {
                // Start-aligned case: clones loginParent's current constraints, clears the
                // button's end constraint and applies the set back to the same layout.
                val set = ConstraintSet()
                val layout = findViewById<ConstraintLayout>(R.id.loginParent)
                set.clone(layout)
                set.clear(
                    R.id.switch_user,
                    ConstraintSet.END
                )
                set.applyTo(layout)
            } else {
                // Otherwise only a visible button is pinned to the parent's top, start and end,
                // and the scroll view gets side and top margins.
                if (switchUserButton.visibility == View.VISIBLE) {
                    val switchLayout =
                        switchUserButton.layoutParams as ConstraintLayout.LayoutParams
                    switchLayout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    switchLayout.topToTop =
                        ConstraintLayout.LayoutParams.PARENT_ID
                    switchLayout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID

                    // Add a margin to the layout of the Login details section
                    val loginLayout = findViewById<ScrollView>(
                        R.id.scroll
                    ).layoutParams as ConstraintLayout.LayoutParams
                    // Converts dp to px with rounding. At density 2.75, 16*2.75+0.5 = 44.5 gives
                    // 44 px for the sides, and 100*2.75+0.5 = 275.5 gives 275 px for the top.
                    val loginLayoutMargin =
                        (16 * resources.displayMetrics.density + 0.5f).toInt()
                    val loginLayoutVerticalMargin =
                        (100 * resources.displayMetrics.density + 0.5f).toInt()
                    loginLayout.setMargins(
                        loginLayoutMargin,
                        loginLayoutVerticalMargin,
                        loginLayoutMargin,
                        0
                    )
                }
            }
        }

        // Runs whether or not the button exists, replacing the white/black pair with the branding
        // background and text colors.
        parentLayout.setBackgroundColor(BrandingColors.getBackgroundColor())
        mInsuranceText.setTextColor(BrandingColors.getTextColor())
    }

    /**
     * Applies the branding colors to the login menu links and borders.
     */
    private fun applyBrandingColors() {
        // Called through updateUI in the classic onResume path, after initLoginMenu has bound
        // these views. Each link gets both a branding background color and ColorConfig's tint
        // list.
        mSignupLink.setBackgroundColor(BrandingColors.getLinkColor())
        mSignupLink.backgroundTintList = ColorConfig.getLinkTintList()
        mMoreLink.setBackgroundColor(BrandingColors.getLinkColor())
        mMoreLink.backgroundTintList = ColorConfig.getLinkTintList()
        mLocationsLink.setBackgroundColor(BrandingColors.getLinkColor())
        mLocationsLink.backgroundTintList = ColorConfig.getLinkTintList()
        mLoginMenuItemBorderRight.setBackgroundColor(BrandingColors.getBorderColor())
        mLoginMenuItemBorderLeft.setBackgroundColor(BrandingColors.getBorderColor())
    }

    /**
     * Re-runs the biometric fragment's onResume logic directly; under the modern UI no
     * EpoxyLoginController is added.
     */
    override fun onLoginRequired() {
        val biometricFragment =
            getFragmentById(R.id.biometric_fragment_container)
        biometricFragment.onResume()
    }

    private fun updateInsuranceText() {
        val strings =
            AppStringsProvider.getInsuranceText()
        // When the provider returns empty strings nothing changes, and the view keeps its layout
        // visibility.
        if (!strings.isEmpty()) {
            mInsuranceText.text = strings.getText()
            mInsuranceText.contentDescription = strings.getContentDescription()
            mInsuranceText.visibility = View.VISIBLE
            // The color follows the image visibility at this moment. A later Glide callback can
            // overwrite it through restoreDefaultLayout or applyBrandingLayout.
            if (isBrandingImageVisible) {
                mInsuranceText.setTextColor(blackColor)
            } else {
                mInsuranceText.setTextColor(whiteColor)
            }
        }
    }

    /**
     * Check whether the branding image is currently shown
     * @return boolean value to indicate whether the branding image is being shown
     */
    private val isBrandingImageVisible: Boolean
        get() = mBrandingImage.visibility == View.VISIBLE

    /**
     * Function to setup a scroll view touch listener.
     * It checks if the content in scrollview is short. In order to avoid accidental clicks,
     * perform the action if touch is up for some time.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Installed only while the classic login box is visible. Each onResume call creates a new
        // Handler and flag and replaces the previous listener.
        val loginContainer = findViewById<View>(R.id.login_box_layout)
        if (loginContainer.visibility == View.VISIBLE) {
            val scrollViewHandler = Handler(Looper.getMainLooper())
            val isRunnableActive = AtomicBoolean(false)
            // Returns false in every case, so the ScrollView still scrolls and its children still
            // receive clicks.
            mScroll.setOnTouchListener { vv, event ->
                when (event.action) {
                    // isRunnableActive marks that a reset is pending, so a drag that starts again
                    // can cancel it.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // reset contentShort value to false after delay, to
                        // avoid resetting before the onClick of the button triggers
                        scrollViewHandler.postDelayed({
                            contentShort = false
                            isRunnableActive.set(false)
                        }, 300)
                        isRunnableActive.set(true)
                    }
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> {
                        // A scroll viewport shorter than the login box means the content scrolls,
                        // so any pending reset is cancelled and contentShort is set. If the
                        // content fits, the listener removes itself on the first move and
                        // contentShort stays false.
                        if (mScroll.height < loginContainer.height) {
                            if (isRunnableActive.get()) {
                                isRunnableActive.set(false)
                                // Passing null removes every pending message on this handler,
                                // which only ever holds the reset runnable.
                                scrollViewHandler.removeCallbacksAndMessages(null)
                            }
                            contentShort = true
                        } else {
                            mScroll.setOnTouchListener(null)
                        }
                    }
                }
                false
            }
        }
    }

    /**
     * Applies the stored login image, the branding colors and the insurance text to the UI.
     */
    fun updateUI() {
        // A value staged under login_to_display is moved once to the key from
        // PreferenceKeyNames.getDisplayLoginKey and then removed, so later calls skip this step.
        if (PreferenceStore.hasKey("login_to_display")) {
            PreferenceStore.putString(
                PreferenceKeyNames.getDisplayLoginKey(),
                PreferenceStore.getString("login_to_display")
            )
            PreferenceStore.remove("login_to_display")
        }
        // The image result arrives asynchronously, while link colors and insurance text are
        // applied immediately.
        updateBrandingImage(getLoginImageUrl())
        applyBrandingColors()
        updateInsuranceText()
    }

    /**
     * Checks whether the device has been rooted and shows the error screen if so.
     */
    private fun checkRootedDevice() {
        // Both the setting and the check must hold. On a rooted device the form is hidden first,
        // then the error screen is shown.
        if (Utils.isRootDetectionEnabled() && RootChecker.isDeviceRooted()) {
            Logger2.logger.d("Displaying error message for rooted device.")
            hideLoginForm()
            showRootedDeviceError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The modern branch binds only parentLayout and the gesture detector. Scroll, image,
        // insurance text, keyboard listener and menu links are set up only in the classic branch.
        if (Utils.isModernLoginUIEnabled()) {
            setupLayout(R.layout.modern_ui_login_activity, null, true)
            parentLayout = findViewById<View>(R.id.loginParent)
            actionBar.setActionBarVisibility(false)
            mGestureDetector = GestureDetector(this, gestureListener)
        } else {
            setupLayout(R.layout.epoxy_login_activity_layout, null, true)
            actionBar.setTitleId(R.string.navigation_login)
            mGestureDetector = GestureDetector(this, gestureListener)
            parentLayout = findViewById(R.id.loginParent)
            whiteColor = ContextCompat.getColor(
                this,
                R.color.white
            )
            blackColor = ContextCompat.getColor(
                this,
                R.color.black
            )
            mScroll = findViewById(R.id.scroll)
            mBrandingImage = findViewById(R.id.imageBrandLogin)
            mInsuranceText = findViewById(
                R.id.deposit_insurance_systems_textview
            )
            actionBar.setActionBarVisibility(false)
            ListenerRegistrar(parentLayout).register(keyboardListener)
            // Re-armed on each creation, so the custom keyboard warning in onResume can appear
            // once per activity instance.
            PreferenceStore.putBoolean(
                "NOTIFY_USER_ON_CUSTOM_KEYBOARD", true
            )
            initLoginMenu()
        }

        // Both calls run in either UI; initBioCatch passes a fresh random id each time the
        // activity is created.
        initBioCatch()
        isAppSideLoaded(applicationContext)
    }

    /**
     * Handles a new intent delivered to the activity, such as a session timeout.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one that handleIntentExtras reads in the onResume
        // that follows.
        setIntent(intent)
        handleTimeoutIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Applies a fade-in/fade-out pending transition whenever this activity pauses.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onResume() {
        super.onResume()
        // Fragments are attached first on every resume; addLoginFragments reuses existing
        // instances instead of adding duplicates.
        addLoginFragments()
        if (Utils.isModernLoginUIEnabled()) {
            // In the modern UI only the branding background is applied here, since its other views
            // are not bound in this activity.
            parentLayout.setBackgroundColor(BrandingColors.getBackgroundColor())
        } else {
            // Showing the login layout
            actionBar.setTitleId(R.string.navigation_login)
            val loginContainer = findViewById<View>(R.id.login_box_layout)
            loginContainer.visibility = View.VISIBLE
            loginContainer.setBackgroundColor(whiteColor)

            // Handling the switch user button
            val switchUserView = findViewById<ImageButton>(R.id.switch_user)
            // The switch user button shows only when both saved-user preference flags are true and
            // the button exists.
            if (PreferenceStore.getBoolean(
                    PreferenceKeyNames.getSavedUserKey(true)
                ) &&
                PreferenceStore.getBoolean(
                    PreferenceKeyNames.getSavedUserKey(false)
                ) && switchUserView != null
            ) {
                switchUserView.visibility = View.VISIBLE
            } else {
                if (switchUserView != null) {
                    switchUserView.visibility = View.GONE
                }
            }
            // updateUI needs views bound in the classic onCreate. setupTouchListener follows it so
            // that it sees the login box made visible above.
            updateUI()
            setupTouchListener()
            handleIntentExtras()
            // The Locations link text and content description both use the localized title of the
            // static LOCATIONS id.
            if (Utils.isLocationsEnabled()) {
                mLocationsLink.visibility = View.VISIBLE
                val mStatic =
                    StaticNavigationItem.LOCATIONS

                // Set text and content description from the title for the locations link
                mLocationsLink.text = Utils.getLocalizedTitle(mStatic.getId())
                mLocationsLink.contentDescription = Utils.getLocalizedTitle(mStatic.getId())
            } else {
                mLocationsLink.visibility = View.GONE
            }

            // Set text and content description for sign up link
            mSignupLink.text = Utils.getLocalizedTitle("SignUp")
            mSignupLink.contentDescription = Utils.getLocalizedTitle(
                "SignUp"
            )
        }
        // Runs in both UIs after the layout work, so a rooted device error replaces whichever form
        // was just shown.
        checkRootedDevice()
        updateBioCatchSession()
        AnalyticsTracker.trackState(IfsAppState.LOGIN)
        // The warning needs the flag armed in onCreate and a default keyboard whose app is not a
        // system app. With biometric login on, nothing is shown and the flag stays armed for later
        // resumes.
        if (PreferenceStore.getBoolean(
                "NOTIFY_USER_ON_CUSTOM_KEYBOARD"
            ) && !isDefaultKeyboard
        ) {
            if (!BiometricUtils.isBiometricLoginEnabled(applicationContext)) {
                val customKeyboardMessage: String = Utils.getStringForId(
                    R.string.AlertMessage_Use_Default_Keyboard
                )
                AlertDialogFragment.AlertDialogBuilder(customKeyboardMessage)
                    .setTitle(
                        Utils.getStringForId(R.string.AlertTitle_Warning)
                    )
                    .setPositiveButton(
                        Utils.getStringForId(R.string.dialog_fragment_positive_button),
                        null
                    ).build()
                    .showDialog(
                        supportFragmentManager,
                        LoginFragment::class.java.simpleName
                    )
                // Disarmed after showing, so later resumes of this instance don't repeat the
                // warning.
                PreferenceStore.putBoolean(
                    "NOTIFY_USER_ON_CUSTOM_KEYBOARD", false
                )
            }
        }
    }

    /**
     * Shows the alert for a locked user. When unlocking is enabled, the alert offers the given
     * button together with a close button.
     */
    fun showAlertDialog(
        message: String,
        buttonTitle: String,
        buttonKey: Int,
    ) {
        // With unlocking enabled, the caller's title forms the positive button, which carries
        // DialogConfirmationEvent(buttonKey). Otherwise a single OK button is shown in its place.
        val builder = if (Utils.isUnlockUserEnabled()) {
            AlertDialogFragment.AlertDialogBuilder(message)
                .setTitle(
                    Utils.getStringForId(R.string.AlertTitle_Sorry)
                )
                .setPositiveButton(
                    buttonTitle,
                    DialogConfirmationEvent(buttonKey)
                )
                .setNegativeButton(
                    Utils.getStringForId(R.string.close),
                    null
                )
                .build()
        } else {
            AlertDialogFragment.AlertDialogBuilder(message)
                .setTitle(
                    Utils.getStringForId(R.string.AlertTitle_Sorry)
                )
                .setPositiveButton(
                    Utils.getStringForId(R.string.dialog_fragment_positive_button),
                    null
                )
                .build()
        }
        builder
            .showDialog(supportFragmentManager, LoginFragment::class.java.simpleName)
    }

    /**
     * Shows the alerts requested through the intent extras: too many invalid login attempts,
     * a stopped service or a user on hold.
     */
    private fun handleIntentExtras() {
        val intent: Intent? = intent
        // Each of the three flags is checked on its own, so one intent can raise several dialogs.
        // Each extra is removed so the next onResume does not show it again.
        if (intent != null && intent.getBooleanExtra("too_many_attempts", false)) {
            intent.removeExtra("too_many_attempts")
            val lockedUserMessageLabel: LocalizationLabel? = Utils.getLocalizationLabel(
                Utils.getStringForId(R.string.multiple_invalid_login_attempts)
            )
            var lockedUserMessage: String =
                if (lockedUserMessageLabel != null) lockedUserMessageLabel.getString() else ""
            // An empty or missing localized label falls back to the settings-based text from
            // lockedUserMessage.
            if (TextUtils.isEmpty(lockedUserMessage)) {
                lockedUserMessage = this.lockedUserMessage
            }
            val unlockButtonTitle: String = Utils.getStringForId(R.string.unlock_login_label)
            // Passed on as the key of the DialogConfirmationEvent attached to the unlock button.
            val buttonKey = 0
            showAlertDialog(lockedUserMessage, unlockButtonTitle, buttonKey)
            // FORCE_LOGOUT is cleared after each of the three alerts is shown.
            PreferenceStore.putBoolean("FORCE_LOGOUT", false)
        }
        if (null != intent && intent.getBooleanExtra("service_stopped", false)) {
            intent.removeExtra("service_stopped")
            AlertDialogFragment.AlertDialogBuilder(
                Utils.getStringForId(R.string.AlertMessage_Service_Stopped)
            )
                .setTitle(
                    Utils.getStringForId(R.string.AlertTitle_Sorry)
                )
                .setPositiveButton(
                    Utils.getStringForId(R.string.dialog_fragment_positive_button),
                    null
                ).build()
                .showDialog(
                    supportFragmentManager,
                    LoginFragment::class.java.simpleName
                )
            PreferenceStore.putBoolean("FORCE_LOGOUT", false)
        }
        if (null != intent && intent.getBooleanExtra("user_on_hold", false)) {
            intent.removeExtra("user_on_hold")
            AlertDialogFragment.AlertDialogBuilder(
                Utils.getStringForId(R.string.ER25108)
            )
                .setTitle(
                    Utils.getStringForId(R.string.AlertTitle_Sorry)
                )
                .setPositiveButton(
                    Utils.getStringForId(R.string.dialog_fragment_positive_button),
                    null
                ).build()
                .showDialog(
                    supportFragmentManager,
                    LoginFragment::class.java.simpleName
                )
            PreferenceStore.putBoolean("FORCE_LOGOUT", false)
        }
    }

    /**
     * Checks whether the intent passed to this activity is a timeout intent.
     *
     * @param intent - intent sent to activity
     */
    fun handleTimeoutIntent(intent: Intent?) {
        // The extra is removed before posting, so a repeat call on the same intent shows no second
        // dialog.
        if (intent != null && intent.getBooleanExtra("timeout", false)) {
            intent.removeExtra("timeout")
            // postAtFrontOfQueue runs the dialog ahead of other queued main-thread messages.
            // isCancelable false stops back presses and outside touches from dismissing it.
            Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                val title = getString(
                    R.string.AlertTitle_InActivity
                )
                val message = getString(R.string.AlertMessage_InActivity)
                val buttonTitle: String? = null
                val dialogFragment =
                    SimpleAlertDialogFragment.newInstance(
                        title, 0, message, buttonTitle
                    )
                dialogFragment.isCancelable = false
                dialogFragment.show(
                    supportFragmentManager, LoginActivity::class.java.name
                )
            }
        }
    }

    /**
     * Add LoginFragment and EpoxyLoginController only if container doesn't have the fragment.
     */
    private fun addLoginFragments() {
        // Example: in the classic UI after recreation the manager already holds both fragments. A
        // size of 2 is not below 2, so the existing instances are re-attached to their containers.
        val fragments = supportFragmentManager.fragments
        // The modern UI hosts only LoginFragment; the classic UI also hosts EpoxyLoginController.
        // Every fragment in the manager counts toward this number.
        val expectedCount: Int = if (Utils.isModernLoginUIEnabled()) 1 else 2

        if (fragments.size < expectedCount) {
            //            not added yet
            attachFragmentWithStack(LoginFragment(), R.id.loginFragment_container_view)
            if (!Utils.isModernLoginUIEnabled()) {
                attachFragmentWithStack(EpoxyLoginController(), R.id.biometric_fragment_container)
            }
        } else {
            // Fragments of other types are skipped, and in the modern UI an EpoxyLoginController
            // is never re-attached.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is LoginFragment) {
                    attachFragmentWithStack(fragment, R.id.loginFragment_container_view)
                } else if (!Utils.isModernLoginUIEnabled() && fragment is EpoxyLoginController) {
                    attachFragmentWithStack(fragment, R.id.biometric_fragment_container)
                }
            }
        }
    }

    /**
     * Starts BioCatch with the configured WUP URL and vendor id when BioCatch is enabled.
     */
    fun initBioCatch() {
        // Nothing starts unless both the WUP URL and the vendor id are configured.
        if (Utils.isBioCatchEnabled()) {
            val configuration = ConfigLookup.getConfiguration(BioCatchConfiguration::class.java)
            val vendorId = configuration.getVendorId()
            val wupURL = configuration.getWupURL()
            if (wupURL != null && vendorId != null) {
                BioCatchTracker.start(
                    wupURL,
                    vendorId,
                    application,
                    UUID.randomUUID().toString(),
                    this
                )
            }
        }
    }

    /**
     * Checks whether the app was installed from a source outside the allowed installers
     * and tracks the installer in that case.
     */
    fun isAppSideLoaded(context: Context): Boolean {
        // Starts true, so the result is also true when detection is off, the allowed list is null
        // or the installer lookup throws.
        var isSideLoaded = true

        val unauthorizedInstallationDetectionConfig =
            ConfigLookup.getConfiguration(UnauthorizedInstallationDetectionConfig::class.java)
        val allowedInstallers = unauthorizedInstallationDetectionConfig.getAllowedInstallers()
        val isUnauthorizedInstallationDetectionConfigEnabled =
            unauthorizedInstallationDetectionConfig.getEnabled()
        if (isUnauthorizedInstallationDetectionConfigEnabled && allowedInstallers != null) {
            val packageManager = context.packageManager
            try {
                // On API 30 (R) and later the installing package comes from getInstallSourceInfo;
                // older versions use getInstallerPackageName.
                val installedSource: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val sourceInfo = packageManager.getInstallSourceInfo(context.packageName)
                    sourceInfo.installingPackageName
                } else {
                    packageManager.getInstallerPackageName(context.packageName)
                }
                for (installer in allowedInstallers) {
                    // Matching is by substring, so an allowed entry "store" accepts an installer
                    // named "com.example.store.app". A null or empty installer never matches.
                    if (!TextUtils.isEmpty(installedSource) &&
                        installedSource!!.contains(installer)
                    ) {
                        isSideLoaded = false
                        break
                    }
                }
                if (isSideLoaded) {
                    // The event key is the list's toString, for example "[a, b]". The value is the
                    // installer name, or an empty string when none is known.
                    val params = Hashtable<String, Any>()
                    params[allowedInstallers.toString()] = installedSource ?: ""
                    AnalyticsTracker.trackEvent(
                        IfsAppEvent.TRACK_INSTALLER_INFO, params
                    )
                }
            } catch (e1: Exception) {
                // The exception is logged and no event is tracked.
                Logger2.logger.e(e1, "Exception while identifying the installer of the app.")
            }
        }
        return isSideLoaded
    }
}
