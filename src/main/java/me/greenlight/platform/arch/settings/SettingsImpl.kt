/*
 * Keeps per-device user settings and one-off UI flags as key-value pairs in Android
 * SharedPreferences, behind the Settings interface. Every read and write first calls
 * getPreferences. On each call it picks either the default preferences file or a per-child file.
 * The per-child file is used for a signed-in child when the default file exists on disk, and it is
 * named from the package name plus the current child id stored in the default file. Most accessors
 * forward to small typed helpers that wrap getBoolean, getString, getLong and getStringSet with a
 * default, and writes use apply, so they show in memory at once and reach disk in the background.
 * Some keys are built at call time from ids, and the spending-rule view dates are never moved back
 * in time.
 */
package me.greenlight.platform.arch.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.io.File
import java.math.BigDecimal
import java.util.Date
import java.util.HashSet
import java.util.Locale
import me.greenlight.platform.arch.auth.credentials.CredentialsStorage
import me.greenlight.platform.core.data.user.Role
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * credentialsStorage is read only for the signed-in role inside getPreferences; context supplies
 * the package name and opens the preferences files.
 */
class SettingsImpl(
    private val context: Context,
    private val credentialsStorage: CredentialsStorage
) : Settings {

    /**
     * Preference key texts. Renaming any of them leaves values already saved under the old text on
     * installed devices unreachable, so the strings must stay as they are.
     */
    companion object {
        private const val CAN_RATE = "can_rate"
        private const val CAN_RATE_AFTER = "can_rate_after"

        private const val CAN_REQUEST_PUSH_NOTIFICATION_PERMISSION_ON_DASHBOARD = "CAN_REQUEST_PUSH_NOTIFICATION_PERMISSION_ON_DASHBOARD"
        private const val KEY_CURRENT_CHILD_USER_ID = "current_child_user_id"
        private const val KEY_DEEPLINK_URL = "deeplink_url"
        private const val KEY_CURRENT_DEEPLINK = "current_deeplink"
        /**
         * Joined with a notification id at call time, e.g. id 7 gives the key
         * hasNotificationEverDisplayed_7.
         */
        private const val NOTIFICATION_ID_PREFIX = "hasNotificationEverDisplayed_"
        private const val CHILD_DISMISSED_PAYMENTS = "child_dismissed_payments"
        private const val CHILD_SOCIAL_PROFILE_URL = "child_social_profile_url"
        private const val SEEN_NAVIGATION = "seen_navigation"
        private const val INITIAL_FUNDING_AMOUNT = "initial_funding_amount"
        private const val REG_USED_DEBIT = "reg_used_debit"
        private const val KEY_CONFIRMATION_MESSAGE = "reg_confirmation_message"

        /**
         * Takes one argument, the rule id: rule 5 gives lastSpendingRuleDetailsViewedDate_5, the
         * latest view of that rule by any child.
         */
        private const val LAST_SPENDING_RULE_DETAILS_VIEWED_DATE_NO_USER_ID =
            "lastSpendingRuleDetailsViewedDate_%s"

        /**
         * Takes the rule id, then the child id: rule 5 and child 9 give
         * lastSpendingRuleDetailsViewedDate_5_user_9.
         */
        private const val LAST_SPENDING_RULE_DETAILS_VIEWED_DATE =
            "lastSpendingRuleDetailsViewedDate_%s_user_%s"

        private const val KEY_ONE_TIME_SKIP_APP_LAUNCH_EVENTS = "one_time_skip_app_launch_events"
        private const val HAS_VALID_FUNDING_SOURCE = "has_valid_funding_source"

        private const val KEY_USER_ROLE = "user_role"

        private const val IS_CHILD_SOCIAL_PROFILE_ENABLED = "is_child_social_profile_enabled"
        private const val IS_ONBOARDING_MODULE_EXPANDED = "is_onboarding_module_expanded"
        private const val HAS_SEEN_MISSING_CONTACT_NOTICE =
            "has_seen_missing_contact_notice"

        private const val KEY_HAS_SKIPPED_INVEST_ONBOARDING =
            "key_has_skipped_invest_onboarding"

        private const val NEUTRAL_AGE_LOCK = "neutral_age_lock"
        private const val IS_INVEST_LEARN_MODE_ON = "is_invest_learn_mode_on"
        private const val KEY_LAST_DATE_CUSTOM_CARD_EXPEDITED =
            "last_date_custom_card_expedited"

        private const val ERROR_MESSAGE_ON_DASHBOARD = "error_message_on_dashboard"

        private const val KEY_LAST_VENDORS_STATUS_FETCHED_TIME =
            "lastVendorsStatusFetchedTime"

        private const val KEY_LAST_VENDOR_DOWN_FLYUP_VIEWED_TIME =
            "lastVendorDownFlyupViewedTime"

        private const val KEY_VENDORS_STATUS = "vendorsStatus"

        private const val IS_SAVINGS_GOAL_PUBLICITY_EDITABLE =
            "is_savings_goal_publicity_editable"

        private const val DEACTIVATION_TYPE = "deactivationType"

        private const val COLLISION_DETECTION_FEATURE_ENABLE = "collision_detection_feature_enable"
        /**
         * Ends in an underscore because a user id is appended, e.g. user 123 gives
         * collision_detection_setup_completed_123.
         */
        private const val COLLISION_DETECTION_SETUP_COMPLETED_KEY = "collision_detection_setup_completed_"
        private const val COLLISION_DETECTION_IS_SUPPORTED_DEVICE = "collision_detection_is_supported_device"
        private const val COLLISION_DETECTION_ZENDRIVE_ERRORS = "collision_detection_zendrive_errors"
        private const val COLLISION_DETECTION_ZENDRIVE_WARNINGS = "collision_detection_zendrive_warnings"
        private const val COLLISION_DETECTION_SHOW_ERROR_LOCATION_ACCURACY_NOT_AVAILABLE = "collision_detection_show_error_location_accuracy_not_available"
        private const val COLLISION_DETECTION_SHOW_ERROR_ALL_PERMISSIONS_GRANTED = "collision_detection_show_error_all_permissions_granted"
        private const val COLLISION_DETECTION_SHOW_ERROR_POWER_SAVING_MODE = "collision_detection_show_error_power_saving_mode"
        private const val COLLISION_DETECTION_SHOW_ERROR_DEVICE_SUPPORTED = "collision_detection_show_error_device_supported"
        private const val COLLISION_DETECTION_SHOW_ERROR_DEVICE_OS_UNSUPPORTED = "collision_detection_show_error_device_os_unsupported"
        private const val COLLISION_DETECTION_SHOW_ERROR_ANDROID_VERSION_UNSUPPORTED = "collision_detection_show_error_android_version_unsupported"
        private const val COLLISION_DETECTION_SHOW_ERROR_GOOGLE_PLAY_VERSION_UNSUPPORTED = "collision_detection_show_error_google_play_version_unsupported"
        private const val COLLISION_DETECTION_SHOW_ERROR_GREEN_LIGHT_APP_VERSION_UPDATE = "collision_detection_show_error_green_light_app_version_update"
        private const val COLLISION_DETECTION_SHOW_ERROR_GENERIC_INITIALIZATION_ERROR = "collision_detection_show_error_generic_initialization_error"

        private const val HAS_SEEN_SET_UP_BIOMETRICS_AT_LAUNCH = "hasSeenSetUpBiometricsAtLaunch"

        private const val HAS_SAVED_ACCOUNT = "hasSavedAccount"
        private const val IS_REACTIVATION_PENDING = "isReactivationPending"
        private const val IS_FIRST_CARD_AUTHENTICATION = "isFirstCardAuthentication"
        private const val HAS_SEEN_CONTACTS_ACCESS_JUSTIFICATION_NOTICE =
            "hasSeenContactsAccessJustificationNotice"
        private const val HAS_SEEN_GREENLIGHT_PAY_NOTICE = "hasSeenGreenlightPayNotice"
        private const val HAS_SEEN_INSTANT_CARD_NOTICE = "hasSeenInstantCardNotice"
        private const val HAS_SEEN_ENABLE_BIOMETRIC_NOTICE = "hasSeenEnableBiometricNotice"
        private const val HAS_SEEN_CUSTOM_CARD_PROMO = "hasSeenCustomCardPromo"
        private const val HAS_SEEN_ICP_FLY_UP = "hasSeenICPFlyUp"
        private const val HAS_SEEN_REFERRAL_SPLASH = "has_seen_referral_splash"
        private const val SPLASH_SCREEN_ANIMATION_VARIANT = "splash_screen_animation_variant"
    }

    /**
     * Returns null when no url was ever stored or after null was stored through the setter below.
     */
    override fun deeplinkUrl(): String? {
        return getPreferences().getString(KEY_DEEPLINK_URL, null)
    }

    /**
     * Passing null to putString removes the key, so deeplinkUrl() then returns null again.
     */
    override fun deeplinkUrl(url: String?) {
        getPreferences()
            .edit()
            .putString(KEY_DEEPLINK_URL, url)
            .apply()
    }

    /**
     * Never returns null: a missing key yields the empty default, and the elvis guard covers the
     * platform's nullable return type.
     */
    override fun currentDeeplink(): String =
        getPreferences().getString(KEY_CURRENT_DEEPLINK, "") ?: ""

    override fun setCurrentDeeplink(deeplinkValue: String) {
        getPreferences()
            .edit()
            .putString(KEY_CURRENT_DEEPLINK, deeplinkValue)
            .apply()
    }
    /**
     * -1 marks a time never stored; the stored value is whatever Long the caller passed, with no
     * unit or range check here.
     */
    override fun getLastVendorsStatusFetchedTime(): Long {
        return getPreferences().getLong(KEY_LAST_VENDORS_STATUS_FETCHED_TIME, -1)
    }

    override fun getLastVendorDownFlyupViewedTime(): Long {
        return getPreferences().getLong(KEY_LAST_VENDOR_DOWN_FLYUP_VIEWED_TIME, -1)
    }

    override fun setLastVendorsStatusFetchedTime(lastFetchedTime: Long) {
        getPreferences()
            .edit()
            .putLong(KEY_LAST_VENDORS_STATUS_FETCHED_TIME, lastFetchedTime)
            .apply()
    }

    override fun setLastVendorDownFlyupViewedTime(lastFlyupViewedTime: Long) {
        getPreferences()
            .edit()
            .putLong(KEY_LAST_VENDOR_DOWN_FLYUP_VIEWED_TIME, lastFlyupViewedTime)
            .apply()
    }

    /**
     * The vendor status is kept as one opaque string, empty when nothing was stored.
     */
    override fun getVendorsStatus(): String {
        return getPreferences().getString(KEY_VENDORS_STATUS, "") ?: ""
    }

    override fun setVendorsStatus(vendorsStatus: String) {
        getPreferences()
            .edit()
            .putString(KEY_VENDORS_STATUS, vendorsStatus)
            .apply()
    }

    override fun isSavingsGoalPublicityEditable(): Boolean {
        return getBooleanPreference(IS_SAVINGS_GOAL_PUBLICITY_EDITABLE, false)
    }

    override fun setIsSavingsGoalPublicityEditable(isEditable: Boolean) {
        setBooleanPreference(IS_SAVINGS_GOAL_PUBLICITY_EDITABLE, isEditable)
    }

    /**
     * With nothing stored the default -1 is below any current clock value, so this is true before
     * enableRateUsWithDelay is ever called. The comparison is strict: with 87,400,000 stored, a
     * clock of 87,400,001 gives true and 87,400,000 gives false.
     */
    override fun pastCanRateAfter(): Boolean {
        val canRateAfter: Long = getLongPreference(CAN_RATE_AFTER, -1)
        return Date().time > canRateAfter
    }

    /**
     * Stores an absolute deadline in epoch milliseconds, not the delay itself: a clock of
     * 1,000,000 plus a delay of 86,400,000 stores 87,400,000 for pastCanRateAfter to compare
     * against.
     */
    override fun enableRateUsWithDelay(millisecondDelay: Long) {
        val canRateAfter = Date().time + millisecondDelay

        // The two values are written by separate editors and separate apply calls, so they are two
        // independent commits rather than one.
        setBooleanPreference(CAN_RATE, true)
        setLongPreference(CAN_RATE_AFTER, canRateAfter)
    }

    override fun canRequestPushNotificationPermissionOnDashboard(): Boolean {
        // Defaults to true, so asking for the permission stays allowed until false is stored.
        return getBooleanPreference(CAN_REQUEST_PUSH_NOTIFICATION_PERMISSION_ON_DASHBOARD, true)
    }

    override fun canRequestPushNotificationPermissionOnDashboard(value: Boolean) {
        setBooleanPreference(CAN_REQUEST_PUSH_NOTIFICATION_PERMISSION_ON_DASHBOARD, value)
    }

    /**
     * A null message removes the key, after which getDashboardErrorMessage returns an empty
     * string.
     */
    override fun setErrorMessageOnDashboard(errorMessage: String?) {
        setStringPreference(ERROR_MESSAGE_ON_DASHBOARD, errorMessage)
    }

    override fun getDashboardErrorMessage(): String {
        return getStringPreference(ERROR_MESSAGE_ON_DASHBOARD, "") ?: ""
    }

    override fun confirmationMessage(message: String?) {
        setStringPreference(KEY_CONFIRMATION_MESSAGE, message)
    }

    override fun confirmationMessage(): String? {
        return getStringPreference(KEY_CONFIRMATION_MESSAGE, null)
    }

    /**
     * Both accessors for this flag use the SEEN_NAVIGATION key even though the key text differs
     * from the method name; keep them on the same key.
     */
    override fun hasSeenRegistrationConfirmationScreen(value: Boolean) {
        setBooleanPreference(SEEN_NAVIGATION, value)
    }

    override fun hasSeenRegistrationConfirmationScreen(): Boolean {
        return getBooleanPreference(SEEN_NAVIGATION, false)
    }

    /**
     * toPlainString avoids exponent notation, so an amount such as 1E+3 is saved as 1000 and
     * parses back to the same value.
     */
    override fun initialFundingAmount(initialFundingAmount: BigDecimal) {
        getPreferences()
            .edit()
            .putString(INITIAL_FUNDING_AMOUNT, initialFundingAmount.toPlainString())
            .apply()
    }

    /**
     * With nothing stored the default text 0 parses to BigDecimal zero; stored text that is not a
     * number makes the BigDecimal constructor throw NumberFormatException.
     */
    override fun initialFundingAmount(): BigDecimal {
        return BigDecimal(
            getPreferences().getString(INITIAL_FUNDING_AMOUNT, "0")
        )
    }

    /**
     * Checks only for the key, so a zero amount that was explicitly written counts as set, while a
     * missing key also reads as zero in the getter.
     */
    override fun isInitialFoundingAmountSet(): Boolean {
        return getPreferences().contains(INITIAL_FUNDING_AMOUNT)
    }

    /**
     * The key is the integer as plain text with no prefix, e.g. 42 gives key 42;
     * hasSeenSuccessOnboardingScreen reads the same key, so both sides must pass the same number.
     */
    override fun setHasSeenSuccessOnboardingScreen(
        currentAllowance: Int,
        hasSeenSuccessOnboardingScreen: Boolean
    ) {
        getPreferences()
            .edit()
            .putBoolean(currentAllowance.toString(), hasSeenSuccessOnboardingScreen)
            .apply()
    }

    /**
     * Returns false for any id that was never stored.
     */
    override fun hasSeenSuccessOnboardingScreen(activeChildId: Int): Boolean {
        return getPreferences().getBoolean(activeChildId.toString(), false)
    }

    override fun initialFundingUsedDebit(usedDebit: Boolean) {
        setBooleanPreference(REG_USED_DEBIT, usedDebit)
    }

    override fun initialFundingUsedDebit(): Boolean {
        return getBooleanPreference(REG_USED_DEBIT, false)
    }

    /**
     * Chosen again on every call, so a change of role or of the stored child id sends later reads
     * and writes to another file, and values written before the change are not seen.
     */
    private fun getPreferences() : SharedPreferences {
        // The per-child file is used only when both the role is CHILD and the default preferences
        // XML exists on disk; in every other case all data, a child's included, goes to the
        // default file.
        if (
            credentialsStorage.credentials().role == Role.CHILD
            && preferenceFileExist(context.packageName)
        ) {
            // The child id is always read from the default file, never from a child file, and this
            // class only reads this key and never writes it.
            var currentChildId: String? = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_CURRENT_CHILD_USER_ID, null)

            // The file name is the package name followed directly by the child id, e.g. package
            // com.example and id 12 give com.example12; MODE_PRIVATE keeps the file private to
            // this app.
            return context.getSharedPreferences(context.packageName + currentChildId, Context.MODE_PRIVATE)
        }

        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * The getter defaults to true, so a notification counts as showable until false is stored for
     * its id.
     */
    override fun setIfNotificationShouldShownAgain(
        shouldBeShown: Boolean,
        notificationId: Int
    ) {
        setBooleanPreference("$NOTIFICATION_ID_PREFIX$notificationId", shouldBeShown)
    }

    override fun shouldNotificationBeShownAgain(
        notificationId: Int
    ): Boolean {
        return getBooleanPreference("$NOTIFICATION_ID_PREFIX$notificationId", true)
    }

    /**
     * The dismissed payments are kept as one string in whatever form the caller builds; null
     * removes the key and reads back as an empty string.
     */
    override fun setChildDismissedPayments(payments: String?) {
        setStringPreference(CHILD_DISMISSED_PAYMENTS, payments)
    }

    override fun getChildDismissedPayments(): String {
        return getStringPreference(CHILD_DISMISSED_PAYMENTS, "") ?: ""
    }

    override fun setChildSocialProfileUrl(profileUrl: String) {
        setStringPreference(CHILD_SOCIAL_PROFILE_URL, profileUrl)
    }

    override fun getChildSocialProfileUrl(): String {
        return getStringPreference(CHILD_SOCIAL_PROFILE_URL, "") ?: ""
    }

    override fun oneTimeSkipAppLaunchEvents(isOneTimeOnly: Boolean) {
        setBooleanPreference(KEY_ONE_TIME_SKIP_APP_LAUNCH_EVENTS, isOneTimeOnly)
    }

    /**
     * Defaults to false, and reading does not reset it; only a later call to the setter changes
     * it.
     */
    override fun oneTimeSkipAppLaunchEvents(): Boolean {
        return getBooleanPreference(KEY_ONE_TIME_SKIP_APP_LAUNCH_EVENTS, false)
    }

    /**
     * The read side defaults to true, so a missing value counts as a valid funding source.
     */
    override fun setHasValidFundingSourceFAO(shouldPass: Boolean) {
        setBooleanPreference(
            HAS_VALID_FUNDING_SOURCE,
            shouldPass
        )
    }

    override fun hasValidFundingSourceFAO(): Boolean {
        return getBooleanPreference(
            HAS_VALID_FUNDING_SOURCE,
            true
        )
    }

    /**
     * Saved as role.toString(); getUserRole turns it back through Role.fromString, so the two must
     * agree on the text form.
     */
    override fun setUserRole(role: Role) {
        getPreferences()
            .edit()
            .putString(KEY_USER_ROLE, role.toString())
            .apply()
    }

    /**
     * A missing key passes an empty string to Role.fromString, so what comes back in that case is
     * decided by Role.
     */
    override fun getUserRole(): Role? {
        return Role.fromString(getPreferences().getString(KEY_USER_ROLE, ""))
    }

    override fun hasSeenMissingContactNoticeForMobileWalletProvisioning(): Boolean {
        return getBooleanPreference(
            HAS_SEEN_MISSING_CONTACT_NOTICE,
            false
        )
    }

    override fun setHasSeenMissingContactNoticeForMobileWalletProvisioning(seen: Boolean) {
        setBooleanPreference(
            HAS_SEEN_MISSING_CONTACT_NOTICE,
            seen
        )
    }

    override fun isChildSocialProfileEnabled(): Boolean {
        return getBooleanPreference(
            IS_CHILD_SOCIAL_PROFILE_ENABLED,
            false
        )
    }

    override fun setIsChildSocialProfileEnabled(enabled: Boolean) {
        setBooleanPreference(
            IS_CHILD_SOCIAL_PROFILE_ENABLED,
            enabled
        )
    }

    override fun setIsOnboardingModuleExpanded(isExpanded: Boolean) {
        setBooleanPreference(
            IS_ONBOARDING_MODULE_EXPANDED,
            isExpanded
        )
    }

    /**
     * Defaults to true, so the module starts expanded until false is stored.
     */
    override fun isOnboardingModuleExpanded(): Boolean {
        return getBooleanPreference(
            IS_ONBOARDING_MODULE_EXPANDED,
            true
        )
    }

    /**
     * Adds parentId to the stored set of ids; adding an id that is already present leaves the set
     * unchanged.
     */
    override fun setHasSkippedInvestOnboarding(parentId: String) {
        // The set from getStringSet must not be changed in place, so a copy is edited and stored
        var parentSet = getSetStringPreference(KEY_HAS_SKIPPED_INVEST_ONBOARDING, HashSet())?.let { HashSet(it) }
        parentSet?.add(parentId)
        // Writes the whole edited copy back under the same key; nothing in this class removes ids,
        // so the set only grows.
        setSetStringPreference(KEY_HAS_SKIPPED_INVEST_ONBOARDING, parentSet)
    }

    /**
     * Returns false for an unknown id or when no set is stored, so the nullable return type never
     * yields null here.
     */
    override fun hasSkippedInvestOnboarding(parentId: String): Boolean? {
        val parentSet = getSetStringPreference(KEY_HAS_SKIPPED_INVEST_ONBOARDING, HashSet())
        return parentSet?.contains(parentId) ?: false
    }

    override fun setNeutralAgeLocked(isLocked: Boolean) {
        setBooleanPreference(NEUTRAL_AGE_LOCK, isLocked)
    }

    override fun isNeutralAgeLocked(): Boolean {
        return getBooleanPreference(NEUTRAL_AGE_LOCK, false)
    }

    override fun setIsInvestLearnModeOn(isOn: Boolean) {
        setBooleanPreference(IS_INVEST_LEARN_MODE_ON, isOn)
    }

    override fun isInvestLearnModeOn(): Boolean {
        // Defaults to true, so learn mode counts as on until false is stored.
        return getBooleanPreference(IS_INVEST_LEARN_MODE_ON, true)
    }

    /**
     * With nothing stored, the fixed 2001-01-01 midnight default is parsed and lies before any
     * date the setter can write. Values carry no zone, so they only compare correctly against
     * other wall-clock times in the setter's zone.
     */
    override fun getLastDateCustomCardExpedited(): LocalDateTime {
        return LocalDateTime.parse(
            getStringPreference(
                KEY_LAST_DATE_CUSTOM_CARD_EXPEDITED,
                "2001-01-01T00:00:00.000"
            ),
            DateTimeFormatter.ISO_DATE_TIME
        )
    }

    /**
     * Converts the current instant to US/Eastern wall-clock time and drops the zone, e.g. 15:00
     * UTC in summer is stored as 11:00. The getter parses the text back with the same
     * ISO_DATE_TIME formatter.
     */
    override fun setLastDateCustomCardExpeditedToNow() {
        setStringPreference(
            KEY_LAST_DATE_CUSTOM_CARD_EXPEDITED,
            ZonedDateTime.now().withZoneSameInstant(ZoneId.of("US/Eastern")).toLocalDateTime()
                .format(DateTimeFormatter.ISO_DATE_TIME)
        )
    }

    /**
     * The caller's key is used as is, so etag keys share one namespace with every fixed key in
     * this class and with the per-child file switch.
     */
    override fun getImageEtag(etagKey: String): String? {
        return getPreferences().getString(etagKey, null)
    }

    override fun setEtag(etagKey: String, etag: String?) {
        getPreferences()
            .edit()
            .putString(etagKey, etag)
            .apply()
    }

    override fun hasImageEtag(etagKey: String): Boolean {
        return getPreferences().contains(etagKey)
    }

    /**
     * Returns false when nothing is stored for the key, whatever existingEtag holds; otherwise it
     * is plain string equality.
     */
    override fun imageEtagMatches(etagKey: String, existingEtag: String): Boolean {
        val currentEtag = getPreferences().getString(etagKey, null)
        return (currentEtag != null) && (currentEtag == existingEtag)
    }

    /**
     * Null until a name is stored; the name is kept as free text with no check against any known
     * set of values.
     */
    override fun getDeactivationTypeName(): String? {
        return getPreferences().getString(DEACTIVATION_TYPE, null)
    }

    override fun setDeactivationTypeName(deactivationType: String) {
        getPreferences()
            .edit()
            .putString(DEACTIVATION_TYPE, deactivationType)
            .apply()
    }

    /* Crash Detection Start */

    override fun isCrashDetectionFeatureEnabled(): Boolean {
        // Defaults to true, so the feature counts as enabled until false is stored.
        return getBooleanPreference(COLLISION_DETECTION_FEATURE_ENABLE, true)
    }

    override fun setIsCrashDetectionFeatureEnabled(isEnabled: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_FEATURE_ENABLE, isEnabled)
    }

    /**
     * Keyed per user, so setup completed for one user id still reads false for any other id.
     */
    override fun isCrashDetectionSetupCompleted(currentUserId: String): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SETUP_COMPLETED_KEY + currentUserId, false)
    }

    /**
     * Only ever stores true; this class has no call that clears the flag for a user.
     */
    override fun markCrashDetectionSetupCompleted(currentUserId: String) {
        setBooleanPreference(COLLISION_DETECTION_SETUP_COMPLETED_KEY + currentUserId, true)
    }

    /**
     * Defaults to true, so the device counts as supported until false is stored.
     */
    override fun isSupportedDeviceForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_IS_SUPPORTED_DEVICE, true)
    }

    override fun setIsSupportedDeviceForCrashDetection(isCurrentDeviceSupported: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_IS_SUPPORTED_DEVICE, isCurrentDeviceSupported)
    }

    override fun hasCrashDetectionErrors(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_ZENDRIVE_ERRORS, false)
    }

    override fun setHasCrashDetectionErrors(hasZendriveDetectionError: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_ZENDRIVE_ERRORS, hasZendriveDetectionError)
    }

    override fun hasCrashDetectionWarnings(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_ZENDRIVE_WARNINGS, false)
    }

    override fun setHasCrashDetectionWarnings(hasZendriveDetectionWarning: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_ZENDRIVE_WARNINGS, hasZendriveDetectionWarning)
    }

    /**
     * This and each of the following error flags is its own key with a false default, so any
     * number of them can be true at once.
     */
    override fun hasErrorLocationAccuracyNotAvailableForCrashDetection(): Boolean {
        return getBooleanPreference(
            COLLISION_DETECTION_SHOW_ERROR_LOCATION_ACCURACY_NOT_AVAILABLE, false)
    }

    override fun setHasErrorLocationAccuracyNotAvailableForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(
            COLLISION_DETECTION_SHOW_ERROR_LOCATION_ACCURACY_NOT_AVAILABLE, shouldShow)
    }

    override fun hasErrorAllPermissionsGrantedForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_ALL_PERMISSIONS_GRANTED, false)
    }

    override fun setHasErrorAllPermissionsGrantedForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_ALL_PERMISSIONS_GRANTED, shouldShow)
    }

    override fun hasErrorPowerSavingModeForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_POWER_SAVING_MODE, false)
    }

    override fun setHasErrorPowerSavingModeForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_POWER_SAVING_MODE, shouldShow)
    }

    override fun hasErrorDeviceSupportedForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_DEVICE_SUPPORTED, false)
    }

    override fun setHasErrorDeviceSupportedForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_DEVICE_SUPPORTED, shouldShow)
    }

    override fun hasErrorDeviceOSUnsupportedForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_DEVICE_OS_UNSUPPORTED, false)
    }

    override fun setHasErrorDeviceOSUnsupportedForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_DEVICE_OS_UNSUPPORTED, shouldShow)
    }

    override fun hasErrorAndroidVersionUnsupportedForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_ANDROID_VERSION_UNSUPPORTED, false)
    }

    override fun setHasErrorAndroidVersionUnsupportedForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_ANDROID_VERSION_UNSUPPORTED, shouldShow)
    }

    override fun hasErrorGooglePlayVersionUnsupportedForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_GOOGLE_PLAY_VERSION_UNSUPPORTED, false)
    }

    override fun setHasErrorGooglePlayVersionUnsupportedForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_GOOGLE_PLAY_VERSION_UNSUPPORTED, shouldShow)
    }

    override fun hasErrorGreenLightAppVersionUpdateForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_GREEN_LIGHT_APP_VERSION_UPDATE, false)
    }

    override fun setHasErrorGreenLightAppVersionUpdateForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_GREEN_LIGHT_APP_VERSION_UPDATE, shouldShow)
    }

    override fun hasErrorGenericInitializationErrorForCrashDetection(): Boolean {
        return getBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_GENERIC_INITIALIZATION_ERROR, false)
    }

    override fun setHasErrorGenericInitializationErrorForCrashDetection(shouldShow: Boolean) {
        setBooleanPreference(COLLISION_DETECTION_SHOW_ERROR_GENERIC_INITIALIZATION_ERROR, shouldShow)
    }

    /* Crash Detection End */

    private fun getStringPreference(key: String, defaultValue: String?) : String? {
        return getPreferences().getString(key, defaultValue)
    }

    private fun setStringPreference(key: String, value: String?) {
        getPreferences().edit().putString(key, value).apply()
    }

    /**
     * The returned set may be the instance held by SharedPreferences, which is why
     * setHasSkippedInvestOnboarding edits a copy instead.
     */
    private fun getSetStringPreference(key: String, defaultValue: MutableSet<String>?) : MutableSet<String>? {
        return getPreferences().getStringSet(key, defaultValue)
    }

    private fun setSetStringPreference(key: String, value: MutableSet<String>?) {
        getPreferences().edit().putStringSet(key, value).apply()
    }

    private fun getLongPreference(key: String, defaultValue: Long) : Long {
        return getPreferences().getLong(key, defaultValue)
    }

    private fun setLongPreference(key: String, value: Long) {
        getPreferences().edit().putLong(key, value).apply()
    }

    private fun getBooleanPreference(key: String, defaultValue: Boolean) : Boolean {
        return getPreferences().getBoolean(key, defaultValue)
    }

    private fun setBooleanPreference(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    /**
     * Dates are stored as epoch milliseconds. Any value of 0 or less, including the -1 default for
     * a missing key, reads as null, so a date at exactly the epoch also reads back as null.
     */
    private fun getDatePreference(key: String): Date? {
        val timestamp = getPreferences().getLong(key, -1)
        return if (timestamp > 0) {
            Date(timestamp)
        } else {
            null
        }
    }

    private fun setDatePreference(key: String, date: Date) {
        getPreferences().edit().putLong(key, date.time).apply()
    }

    /**
     * Keeps two dates per rule, one across all children and one for this child. Each is written
     * only when the new date is not earlier than the date already stored.
     */
    override fun lastSpendingRuleDetailsViewedDate(ruleId: Int, childId: Int, date: Date) {
        val existingDate = lastSpendingRuleDetailsViewedDate(ruleId, childId)

        // The rule-wide date is written when none is stored or the stored one is not after date.
        // Example: with 10:00 stored, a new 09:00 is skipped and a new 10:00 or 11:00 is written.
        if (lastSpendingRuleDetailsViewedDate(ruleId)?.after(date) != true) {
            setDatePreference(String.format(Locale.US, LAST_SPENDING_RULE_DETAILS_VIEWED_DATE_NO_USER_ID, ruleId), date)
        }

        // An equal date is not after, so it falls through and rewrites the same value under the
        // per-child key.
        if (existingDate?.after(date) == true) {
            return
        }

        // Locale.US keeps the ids as ASCII digits, so this key matches the one built by the
        // private per-child getter.
        val key = String.format(Locale.US, LAST_SPENDING_RULE_DETAILS_VIEWED_DATE, ruleId, childId)
        setDatePreference(key, date)
    }

    private fun lastSpendingRuleDetailsViewedDate(ruleId: Int, childId: Int): Date? {
        val key = String.format(Locale.US, LAST_SPENDING_RULE_DETAILS_VIEWED_DATE, ruleId, childId)
        return getDatePreference(key)
    }

    override fun lastSpendingRuleDetailsViewedDate(ruleId: Int): Date? {
        val key = String.format(Locale.US, LAST_SPENDING_RULE_DETAILS_VIEWED_DATE_NO_USER_ID, ruleId)
        return getDatePreference(key)
    }

    override fun setHasSeenSetUpBiometricAtLaunch(setup: Boolean) {
        setBooleanPreference(HAS_SEEN_SET_UP_BIOMETRICS_AT_LAUNCH, setup)
    }

    override fun hasSeenSetUpBiometricAtLaunch(): Boolean {
        return getBooleanPreference(HAS_SEEN_SET_UP_BIOMETRICS_AT_LAUNCH, false)
    }

    /**
     * The permission text itself is the key, with no prefix, so it shares the namespace with the
     * fixed keys above.
     */
    override fun setIsDoNotAskAgainPermission(permission: String, doNotAskAgain: Boolean) {
        getPreferences().edit().putBoolean(permission, doNotAskAgain).apply()
    }

    /**
     * Returns false for a permission never stored and never null, despite the nullable return
     * type.
     */
    override fun getIsDoNotAskAgainPermission(permission: String): Boolean? {
        return getPreferences().getBoolean(permission, false)
    }

    override fun setHasSavedAccount(hasSavedAccount: Boolean) {
        getPreferences().edit().putBoolean(HAS_SAVED_ACCOUNT, hasSavedAccount).apply()
    }

    override fun getHasSavedAccount(): Boolean {
        return getPreferences().getBoolean(HAS_SAVED_ACCOUNT, false)
    }

    override fun setIsReactivationPending(isPending: Boolean) {
        getPreferences().edit().putBoolean(IS_REACTIVATION_PENDING, isPending).apply()
    }

    override fun getIsReactivationPending(): Boolean {
        return getPreferences().getBoolean(IS_REACTIVATION_PENDING, false)
    }

    override fun setIsFirstCardAuthentication(firstCardAuth: Boolean) {
        setBooleanPreference(IS_FIRST_CARD_AUTHENTICATION, firstCardAuth)
    }

    override fun isFirstCardAuthentication(): Boolean {
        // Defaults to true, so the next card authentication counts as the first until false is
        // stored.
        return getBooleanPreference(IS_FIRST_CARD_AUTHENTICATION, true)
    }

    /**
     * Reads no stored value and returns true on every call.
     */
    override fun shouldRunWelcomeAnimation(): Boolean {
        return true
    }

    override fun setHasSeenContactsAccessJustificationNotice(seenNotice: Boolean) {
        setBooleanPreference(HAS_SEEN_CONTACTS_ACCESS_JUSTIFICATION_NOTICE, seenNotice)
    }

    override fun hasSeenContactsAccessJustificationNotice(): Boolean {
        return getBooleanPreference(
            HAS_SEEN_CONTACTS_ACCESS_JUSTIFICATION_NOTICE,
            false
        )
    }

    override fun setHasSeenGreenlightPayNotice(seenNotice: Boolean) {
        setBooleanPreference(HAS_SEEN_GREENLIGHT_PAY_NOTICE, seenNotice)
    }

    override fun hasSeenGreenlightPayNotice(): Boolean {
        return getBooleanPreference(
            HAS_SEEN_GREENLIGHT_PAY_NOTICE,
            false
        )
    }

    override fun setHasSeenInstantCardNotice(seenNotice: Boolean) {
        setBooleanPreference(HAS_SEEN_INSTANT_CARD_NOTICE, seenNotice)
    }

    override fun hasSeenInstantCardNotice(): Boolean {
        return getBooleanPreference(
            HAS_SEEN_INSTANT_CARD_NOTICE,
            false
        )
    }

    override fun setHasSeenBiometricEnableNoticeForDigitalCard(seenNotice: Boolean) {
        setBooleanPreference(HAS_SEEN_ENABLE_BIOMETRIC_NOTICE, seenNotice)
    }

    override fun hasSeenBiometricEnableNoticeForDigitalCard(): Boolean {
        return getBooleanPreference(
            HAS_SEEN_ENABLE_BIOMETRIC_NOTICE,
            false
        )
    }

    override fun hasSeenCustomCardPromo(value: Boolean) {
        getPreferences()
            .edit()
            .putBoolean(HAS_SEEN_CUSTOM_CARD_PROMO, value)
            .apply()
    }

    override fun hasSeenCustomCardPromo(): Boolean {
        return getPreferences().getBoolean(HAS_SEEN_CUSTOM_CARD_PROMO, false)
    }

    override fun hasSeenReferralSplashScreen(value: Boolean) {
        getPreferences().edit().putBoolean(HAS_SEEN_REFERRAL_SPLASH, value).apply()
    }

    override fun hasSeenReferralSplashScreen(): Boolean {
        return getPreferences().getBoolean(HAS_SEEN_REFERRAL_SPLASH, false)
    }

    override fun setSplashAnimationVariantCode(animationVariant: String) {
        getPreferences()
            .edit()
            .putString(SPLASH_SCREEN_ANIMATION_VARIANT, animationVariant)
            .apply()
    }

    /**
     * Null until a variant code has been stored.
     */
    override fun getSplashAnimationVariantCode(): String? {
        return getPreferences().getString(SPLASH_SCREEN_ANIMATION_VARIANT, null)
    }

    override fun setHasSeenICPFlyUp(value: Boolean) {
        setBooleanPreference(HAS_SEEN_ICP_FLY_UP, value)
    }

    override fun hasSeenICPFlyUp(): Boolean {
        return getBooleanPreference(HAS_SEEN_ICP_FLY_UP,false)
    }

    /**
     * Looks for the default preferences XML by absolute path: the app's package name names the
     * folder, and the passed name plus _preferences.xml names the file, the name PreferenceManager
     * gives the default file. getPreferences passes the package name.
     */
    private fun preferenceFileExist(packageName: String): Boolean =
        File("/data/data/${ context.applicationContext.packageName }/shared_prefs/${ packageName }_preferences.xml").exists()
}
