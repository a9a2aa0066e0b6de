/*
 * Declares read and write pairs for persisted values and flags. Overloads such as deeplinkUrl and
 * confirmationMessage read with no argument and write with one. Some values are keyed by an id
 * passed in (child, notification, parent, user, rule, permission or etag key), while the rest are
 * single values. Nullable return types mark values that may be absent, and callers must handle
 * that null separately from false or empty.
 */
package me.greenlight.platform.arch.settings

import java.math.BigDecimal
import java.util.Date
import me.greenlight.platform.core.data.user.Role
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

/**
 * The app's stored settings, as SettingsImpl keeps them.
 */
interface Settings {
    /**
     * Nullable both ways, so null can be stored here, unlike currentDeeplink, whose getter and
     * setter are non-null.
     */
    fun deeplinkUrl(): String?
    fun deeplinkUrl(url: String?)
    fun currentDeeplink(): String
    fun setCurrentDeeplink(deeplinkValue: String)
    fun getLastVendorsStatusFetchedTime(): Long
    fun getLastVendorDownFlyupViewedTime(): Long
    fun setLastVendorsStatusFetchedTime(lastFetchedTime: Long)
    fun setLastVendorDownFlyupViewedTime(lastFlyupViewedTime: Long)
    fun getVendorsStatus(): String
    fun setVendorsStatus(vendorsStatus: String)
    fun isSavingsGoalPublicityEditable(): Boolean
    fun setIsSavingsGoalPublicityEditable(isEditable: Boolean)
    fun pastCanRateAfter(): Boolean
    fun enableRateUsWithDelay(millisecondDelay: Long)
    fun canRequestPushNotificationPermissionOnDashboard(): Boolean
    fun canRequestPushNotificationPermissionOnDashboard(value: Boolean)
    /**
     * Accepts null, but getDashboardErrorMessage returns a non-null String, so after a null write
     * the getter yields whatever non-null value the implementation returns instead.
     */
    fun setErrorMessageOnDashboard(errorMessage: String?)
    fun getDashboardErrorMessage(): String
    fun confirmationMessage(message: String?)
    fun confirmationMessage(): String?
    fun hasSeenRegistrationConfirmationScreen(value: Boolean)
    fun hasSeenRegistrationConfirmationScreen(): Boolean
    fun initialFundingAmount(initialFundingAmount: BigDecimal)
    /**
     * This getter is non-null even before any write, so isInitialFoundingAmountSet is what tells a
     * stored amount from none.
     */
    fun initialFundingAmount(): BigDecimal
    fun isInitialFoundingAmountSet(): Boolean
    fun setHasSeenSuccessOnboardingScreen(currentAllowance: Int, hasSeenSuccessOnboardingScreen: Boolean)
    fun hasSeenSuccessOnboardingScreen(activeChildId: Int): Boolean
    fun initialFundingUsedDebit(usedDebit: Boolean)
    fun initialFundingUsedDebit(): Boolean
    fun setIfNotificationShouldShownAgain(shouldBeShown: Boolean, notificationId: Int)
    /**
     * Keyed by notificationId, so each notification keeps its own show-again flag.
     */
    fun shouldNotificationBeShownAgain(notificationId: Int): Boolean
    fun setChildDismissedPayments(payments: String?)
    /**
     * The setter takes String? but this getter is non-null, the same pattern as the dashboard
     * error message.
     */
    fun getChildDismissedPayments(): String
    fun setChildSocialProfileUrl(profileUrl: String)
    fun getChildSocialProfileUrl(): String
    fun oneTimeSkipAppLaunchEvents(isOneTimeOnly: Boolean)
    fun oneTimeSkipAppLaunchEvents(): Boolean
    fun setHasValidFundingSourceFAO(shouldPass: Boolean)
    fun hasValidFundingSourceFAO(): Boolean
    fun setUserRole(role: Role)
    /**
     * Returns Role?, so callers must cope with no stored role.
     */
    fun getUserRole(): Role?
    fun hasSeenMissingContactNoticeForMobileWalletProvisioning(): Boolean
    fun setHasSeenMissingContactNoticeForMobileWalletProvisioning(seen: Boolean)
    fun isChildSocialProfileEnabled(): Boolean
    fun setIsChildSocialProfileEnabled(enabled: Boolean)
    fun setIsOnboardingModuleExpanded(isExpanded: Boolean)
    fun isOnboardingModuleExpanded(): Boolean
    fun setHasSkippedInvestOnboarding(parentId: String)
    /**
     * Keyed by parent id. The setter takes no flag, so it can only mark a skip, and the nullable
     * result leaves a third state besides true and false.
     */
    fun hasSkippedInvestOnboarding(parentId: String): Boolean?
    fun setNeutralAgeLocked(isLocked: Boolean)
    fun isNeutralAgeLocked(): Boolean
    fun setIsInvestLearnModeOn(isOn: Boolean)
    fun isInvestLearnModeOn(): Boolean
    fun getLastDateCustomCardExpedited(): LocalDateTime
    /**
     * Takes no time argument, so the implementation picks the current time itself;
     * getLastDateCustomCardExpedited reads it back as a LocalDateTime.
     */
    fun setLastDateCustomCardExpeditedToNow()
    fun getImageEtag(etagKey: String): String?
    fun setEtag(etagKey: String, etag: String?)
    fun hasImageEtag(etagKey: String): Boolean
    /**
     * Compares a caller's etag with the one stored under etagKey; setEtag accepts null and
     * getImageEtag is nullable.
     */
    fun imageEtagMatches(etagKey: String, existingEtag: String): Boolean
    fun getDeactivationTypeName(): String?
    fun setDeactivationTypeName(deactivationType: String)
    fun isCrashDetectionFeatureEnabled(): Boolean
    fun setIsCrashDetectionFeatureEnabled(isEnabled: Boolean)
    /**
     * Keyed by the given user id string, so each user id has its own completion mark.
     */
    fun isCrashDetectionSetupCompleted(currentUserId: String): Boolean
    fun markCrashDetectionSetupCompleted(currentUserId: String)
    fun isSupportedDeviceForCrashDetection(): Boolean
    fun setIsSupportedDeviceForCrashDetection(isCurrentDeviceSupported: Boolean)
    /**
     * From here on, each crash-detection condition is a separate Boolean with its own getter and
     * setter. Nothing here ties them together, so each is set and cleared on its own.
     */
    fun hasCrashDetectionErrors(): Boolean
    fun setHasCrashDetectionErrors(hasZendriveDetectionError: Boolean)
    fun hasCrashDetectionWarnings(): Boolean
    fun setHasCrashDetectionWarnings(hasZendriveDetectionWarning: Boolean)
    fun hasErrorLocationAccuracyNotAvailableForCrashDetection(): Boolean
    fun setHasErrorLocationAccuracyNotAvailableForCrashDetection(shouldShow: Boolean)
    fun hasErrorAllPermissionsGrantedForCrashDetection(): Boolean
    fun setHasErrorAllPermissionsGrantedForCrashDetection(shouldShow: Boolean)
    fun hasErrorPowerSavingModeForCrashDetection(): Boolean
    fun setHasErrorPowerSavingModeForCrashDetection(shouldShow: Boolean)
    fun hasErrorDeviceSupportedForCrashDetection(): Boolean
    fun setHasErrorDeviceSupportedForCrashDetection(shouldShow: Boolean)
    fun hasErrorDeviceOSUnsupportedForCrashDetection(): Boolean
    fun setHasErrorDeviceOSUnsupportedForCrashDetection(shouldShow: Boolean)
    fun hasErrorAndroidVersionUnsupportedForCrashDetection(): Boolean
    fun setHasErrorAndroidVersionUnsupportedForCrashDetection(shouldShow: Boolean)
    fun hasErrorGooglePlayVersionUnsupportedForCrashDetection(): Boolean
    fun setHasErrorGooglePlayVersionUnsupportedForCrashDetection(shouldShow: Boolean)
    fun hasErrorGreenLightAppVersionUpdateForCrashDetection(): Boolean
    fun setHasErrorGreenLightAppVersionUpdateForCrashDetection(shouldShow: Boolean)
    fun hasErrorGenericInitializationErrorForCrashDetection(): Boolean
    fun setHasErrorGenericInitializationErrorForCrashDetection(shouldShow: Boolean)
    fun lastSpendingRuleDetailsViewedDate(ruleId: Int, childId: Int, date: Date)
    /**
     * Looked up by rule id and returns Date?, so callers must handle a missing date.
     */
    fun lastSpendingRuleDetailsViewedDate(ruleId: Int): Date?
    fun setHasSeenSetUpBiometricAtLaunch(setup: Boolean)
    fun hasSeenSetUpBiometricAtLaunch(): Boolean
    fun setIsDoNotAskAgainPermission(permission: String, doNotAskAgain: Boolean)
    /**
     * Keyed by the permission string; the nullable result leaves a third state besides true and
     * false.
     */
    fun getIsDoNotAskAgainPermission(permission: String): Boolean?
    fun setHasSavedAccount(hasSavedAccount: Boolean)
    fun getHasSavedAccount(): Boolean
    fun setIsReactivationPending(isPending: Boolean)
    fun getIsReactivationPending(): Boolean
    fun setIsFirstCardAuthentication(firstCardAuth: Boolean)
    fun isFirstCardAuthentication(): Boolean
    /**
     * Has no setter in this interface, so its answer is decided inside the implementation.
     */
    fun shouldRunWelcomeAnimation(): Boolean
    fun setHasSeenContactsAccessJustificationNotice(seenNotice: Boolean)
    fun hasSeenContactsAccessJustificationNotice(): Boolean
    fun setHasSeenGreenlightPayNotice(seenNotice: Boolean)
    fun hasSeenGreenlightPayNotice(): Boolean
    fun setHasSeenInstantCardNotice(seenNotice: Boolean)
    fun hasSeenInstantCardNotice(): Boolean
    fun setHasSeenBiometricEnableNoticeForDigitalCard(seenNotice: Boolean)
    fun hasSeenBiometricEnableNoticeForDigitalCard(): Boolean
    fun hasSeenCustomCardPromo(value: Boolean)
    fun hasSeenCustomCardPromo(): Boolean
    fun hasSeenReferralSplashScreen(value: Boolean)
    fun hasSeenReferralSplashScreen(): Boolean
    fun setSplashAnimationVariantCode(animationVariant: String)
    /**
     * Nullable although the setter takes a non-null code, so a variant code may be absent.
     */
    fun getSplashAnimationVariantCode(): String?
    fun setHasSeenICPFlyUp(value: Boolean)
    fun hasSeenICPFlyUp(): Boolean
}
