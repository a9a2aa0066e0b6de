/*
 * Builds the request bodies for switching between a primary and a linked user profile and for
 * unlinking a profile, then starts the commands that send them. A switch runs in two steps:
 * startProfileSwitchInitiation sends the target user's name, type and device id, and the caller
 * then passes the initiation response to startProfileSwitchAuthentications, which sends back its
 * one-time passcode. getLastLoginDateFromResponse reads the authentication response. State is
 * shared through the SessionManager singleton: the switch direction, the primary and linked users,
 * the switch time and the authenticated flag.
 */
package com.banking.bankinglibrary.appprofiles

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.banking.bankinglibrary.utils.Utils
import com.banking.bankinglibrary.worker.LogoutWorker
import com.banking.core.models.request.settings.toggleprofile.AdditionalInfo
import com.banking.core.models.request.settings.toggleprofile.Entry
import com.banking.core.models.request.settings.toggleprofile.UserProfileRequestBody
import com.banking.core.models.request.settings.toggleprofile.UserProfileSwitchAuthenticationsRequestBody
import com.banking.core.models.request.settings.toggleprofile.UserProfileSwitchInitiationRequestBody
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchAuthenticationsResponseModel
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchInitiationResponseModel
import com.google.android.gms.common.util.CollectionUtils
import commands.ProfileUnlinkCommand
import commands.ProfileSwitchAuthenticationsCommand
import commands.ProfileSwitchInitiationCommand
import java.util.ArrayList
import java.util.Objects
import logging.Logger2
import prefs.PreferenceKeyNames
import session.SessionManager
import util.HashUtils
import vault.SessionCleaner

@StabilityInferred(parameters = 1)
object ProfileManager {

    /**
     * When switching from linked to non-linked the target is the primary user, otherwise it is the
     * linked user; the `!!` throws NullPointerException if the session holds no name for the
     * chosen side.
     */
    fun getTargetUserName(isSwitchingFromLinkedToNonLinked: Boolean): String {
        val targetUserName: String
        if (isSwitchingFromLinkedToNonLinked) {
            targetUserName = SessionManager.getInstance().getPrimaryUserName()!!
        } else {
            targetUserName = SessionManager.getInstance().getLinkedUserName()!!
        }
        return targetUserName
    }

    /**
     * Picks the user type by the same rule as getTargetUserName, and throws in the same way if the
     * chosen type is null.
     */
    fun getTargetUserType(isSwitchingFromLinkedToNonLinked: Boolean): String {
        val targetUserType: String
        if (isSwitchingFromLinkedToNonLinked) {
            targetUserType = SessionManager.getInstance().getPrimaryUserType()!!
        } else {
            targetUserType = SessionManager.getInstance().getLinkedUserType()!!
        }
        return targetUserType
    }

    /**
     * Returns three entries in a fixed order: targetUserName, targetUserType, targetUserDeviceId.
     * Only whether profile is null matters, not its contents; for a null profile the name and type
     * are sent as empty strings, while the device id is always the caller's.
     */
    fun buildAdditionalInfo(targetDeviceId: String, profile: UserProfileConfiguration.LinkedUserProfile?): AdditionalInfo {
        Logger2.logger.debug("Getting Additional Info for User Profile Switch Initiation process. ")
        var targetUserName = ""
        var targetUserType = ""
        if (profile != null) {
            // The direction is read once, so name and type always come from the same side; the
            // `!!` throws if the session has no direction set.
            val isSwitchingFromLinkedToNonLinked = SessionManager.getInstance().isSwitchingFromLinkedToNonLinked()!!
            targetUserName = getTargetUserName(isSwitchingFromLinkedToNonLinked)
            targetUserType = getTargetUserType(isSwitchingFromLinkedToNonLinked)
        }
        val entries = ArrayList<Entry>()
        entries.add(Entry(key = "targetUserName", value = targetUserName))
        entries.add(Entry(key = "targetUserType", value = targetUserType))
        HashUtils.getDeviceId()
        // The device id sent is the targetDeviceId argument.
        entries.add(Entry(key = "targetUserDeviceId", value = targetDeviceId))
        val additionalInfo = AdditionalInfo(entries)
        return additionalInfo
    }

    /**
     * Returns the value of the first entry keyed lastLoginDate, or an empty string when the
     * response is null, its entry list is empty or no entry has that key. Example: entries
     * ("a","x"), ("lastLoginDate","d1"), ("lastLoginDate","d2") give "d1".
     */
    fun getLastLoginDateFromResponse(profileSwitchAuthenticationsResponse: UserProfileSwitchAuthenticationsResponseModel?): String {
        val response = profileSwitchAuthenticationsResponse
        if (response == null || response.additionalInfo.entry.isEmpty()) {
            Logger2.logger.warn("Response or entry list is null or empty. Cannot process further.")
            return ""
        }

        val entry = response.additionalInfo.entry

        if (entry.none { it.key == "lastLoginDate" }) {
            Logger2.logger.info("Last Login Date not found in the response")
            return ""
        }

        Logger2.logger.info("Last Login Date found in the response")

        val lastLoginDate = entry.firstOrNull { it.key == "lastLoginDate" }
        if (lastLoginDate == null) {
            Logger2.logger.warn("Last Login Date entry was expected but not found.")
            return ""
        }

        // Objects.toString with a default turns a null entry value into an empty string, so this
        // method never returns null.
        val lastLoginDateString = Objects.toString(lastLoginDate.value, "")!!
        Logger2.logger.debug("Last Login Date: %s", lastLoginDateString)

        return lastLoginDateString
    }

    /**
     * The additional info carries only originalUserName, and the device type is fixed to
     * MOBILE_APP. The fiid is read from R.string.fiid and converted by Utils; the `!!` throws if
     * the conversion yields null.
     */
    fun createAuthenticationsRequestBody(targetDeviceId: String, originalUserName: String, oneTimePasscode: String, userName: String): UserProfileSwitchAuthenticationsRequestBody {
        Logger2.logger.debug("Create User Profile Switch Authentication Request body.")
        val list = ArrayList<Entry>()
        list.add(Entry(key = "originalUserName", value = originalUserName))
        val additionalInfo = com.banking.core.models.request.settings.toggleprofile.AdditionalInfo(list)
        return UserProfileSwitchAuthenticationsRequestBody(
            additionalInfo = additionalInfo,
            targetDeviceId = targetDeviceId,
            fiid = Utils.convertFIIDfromDIFormat(Utils.getString(R.string.fiid))!!,
            oneTimePasscode = oneTimePasscode,
            deviceType = "MOBILE_APP",
            userName = userName
        )

    }

    /**
     * Enqueues the logout worker only while the app is in the foreground; in the background
     * nothing is scheduled. Because the work is unique by name with KEEP, a call made while work
     * under that name is still pending or running adds nothing.
     */
    fun scheduleLogoutWorker() {
        val isNotInBackground = Utils.isAppInForeground()
        if (isNotInBackground) {
            val logoutWorkRequest = OneTimeWorkRequest.Builder(LogoutWorker::class.java).build()
            WorkManager.getInstance(Utils.getAppContext())
                .enqueueUniqueWork(
                    "profile-manager-logout-worker",
                    ExistingWorkPolicy.KEEP,
                    logoutWorkRequest
                )

        }
    }

    /**
     * The passcode and user name come from the initiation response, and the initiating user's name
     * goes in as originalUserName. The switch time is stored first, and the authenticated flag is
     * set to false before the command runs, so anything that reads the flag during the request
     * sees false.
     */
    fun startProfileSwitchAuthentications(targetDeviceId: String, switchInitializingUserUserName: String,
                                          response: UserProfileSwitchInitiationResponseModel,
                                          profileSwitchAuthenticationsCommandListener: ProfileSwitchAuthenticationsCommand.Listener) {

        SessionManager.getInstance().setProfileSwitchDateTime(Utils.getCurrentDateTime())
        val profileSwitchAuthenticationsRequestBody = createAuthenticationsRequestBody(targetDeviceId,
            switchInitializingUserUserName, response.oneTimePasscode,
            response.userName)


        SessionManager.getInstance().setProfileSwitchAuthenticated(false)
        ProfileSwitchAuthenticationsCommand(
            Utils.getAppContext(),
            profileSwitchAuthenticationsCommandListener,
            profileSwitchAuthenticationsRequestBody
        ).execute()
    }

    /**
     * The request body takes its arguments by position: device type, additional info, converted
     * fiid, current user name, so their order must follow the constructor. Unlike the
     * authentication body, the converted fiid is passed without a null check.
     */
    fun startProfileSwitchInitiation(
        targetDeviceId: String,
        profile: UserProfileConfiguration.LinkedUserProfile?,
        currentProfileUserName: String,
        profileSwitchInitiationCommandListener: ProfileSwitchInitiationCommand.Listener
    ) {
        Logger2.logger.debug("Initiating User Profile Switch Initiation process.")
        val additionalInfo = buildAdditionalInfo(targetDeviceId, profile)
        val profileSwitchInitiationRequestBody = UserProfileSwitchInitiationRequestBody(
            "MOBILE_APP", additionalInfo, Utils.convertFIIDfromDIFormat(
                Utils.getString(
                    R.string.fiid
                )
            ), currentProfileUserName
        )
        ProfileSwitchInitiationCommand(
            Utils.getAppContext(),
            profileSwitchInitiationCommandListener,
            profileSwitchInitiationRequestBody
        ).execute()


    }

    /**
     * Wraps the single profile in a one-element list and sends it with the session's auth id and
     * the converted fiid.
     */
    fun unlinkProfile(
        linkedUserProfile: UserProfileRequestBody.LinkedUserProfile,
        profileUnlinkCommandListener: ProfileUnlinkCommand.Listener
    ) {
        Logger2.logger.debug("Sending Unlinking profile request...")
        val linkedUserProfiles =
            UserProfileRequestBody.LinkedUserProfiles(CollectionUtils.listOf(linkedUserProfile))
        val profileUnlinkRequestBody = UserProfileRequestBody(linkedUserProfiles)
        ProfileUnlinkCommand(
            Utils.getAppContext(),
            SessionManager.getInstance().getAuthId(),
            Utils.convertFIIDfromDIFormat(Utils.getString(R.string.fiid)),
            profileUnlinkRequestBody,
            profileUnlinkCommandListener
        ).execute()
    }

    /**
     * Removes the current profile's vault only when consumerKey is neither null nor empty;
     * otherwise it logs an error and skips removal. The vault name is looked up by the current
     * profile key.
     */
    fun unlinkProfileFromDevice(
        consumerKey: String?,
        userProfileConfiguration: UserProfileConfiguration
    ) {
        Logger2.logger.debug("Unlinking user profile from device...")
        if (TextUtils.isEmpty(consumerKey)) {
            Logger2.logger.error("No targetDeviceId/ConsumerKey found in the vault to unlink the profile on this device probably profile was linked on another device.")
        } else {
            Logger2.logger.debug("TargetDeviceId/ConsumerKey found so starting profile unlinking")
            val vaultName = SessionCleaner.getInstance(HashUtils.getVaultStorage())
                .getVaultName(PreferenceKeyNames.getCurrentProfileKey())
            Logger2.logger.debug("Profile to UnLinked Vault Name : %s", vaultName)
            val success = HashUtils.removeVault(vaultName)
            if (success) {
                Logger2.logger.debug("Successfully removed the user credentials from respective Vault Vault Name : %s ", vaultName)
            } else {
                Logger2.logger.error("Unable to remove the current user credentials or current linking Profile credentials")
            }
        }
        // These run on every path, so the configuration is marked unlinked with no linked profiles
        // even when removal was skipped or failed.
        userProfileConfiguration.setProfileLinked(false)
        userProfileConfiguration.setLinkedUserProfiles(null)
    }
}
