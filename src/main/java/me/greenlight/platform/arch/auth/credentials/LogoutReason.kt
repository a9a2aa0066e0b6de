/*
 * Describes why a session ended, as a closed set of reasons split into user-started and
 * application-started logouts plus a fallback, each carrying a type string and a readable
 * description. That type string feeds two paths: logEvent sends it to analytics under one event
 * name, and toBundle and fromBundle carry a reason through an Android Bundle and rebuild it.
 * fromBundle finds the reason again by matching the stored string against each Type value.
 */
package me.greenlight.platform.arch.auth.credentials

import android.os.Bundle
import androidx.core.os.bundleOf
import me.greenlight.platform.foundation.Analytics

/**
 * Every reason holds a Type, whose string is what gets logged and stored, and a description. The
 * singleton objects have fixed descriptions, and the data classes use the message passed in.
 */
sealed class LogoutReason(val type: Type, val description: String) {

    /**
     * Reasons in this group are logged with reason "user", and the private constructor limits
     * subclasses to those declared inside.
     */
    sealed class UserLogout private constructor(type: Type, description: String)
        : LogoutReason(type, description) {

        object PostTeenRegistrationLogout : UserLogout(
            Type.PostTeenRegistrationLogout,
            "Onboarding PostTeenRegistration Logout",
        )

        object ChildSettingsLogout : UserLogout(
            Type.ChildSettingsLogout,
            "Child Settings Logout",
        )

        object ParentSettingsLogout : UserLogout(
            Type.ParentSettingsLogout,
            "Parent Settings Logout",
        )

        object LogoutFromCancellation : UserLogout(
            Type.LogoutFromCancellation,
            "Logout From Cancellation",
        )

        object ChildAppLogout : UserLogout(
            Type.ChildAppLogout,
            "Child App Logout",
        )

        object LogoutClicked : UserLogout(
            Type.LogoutClicked,
            "Logout clicked",
        )

        object CancelAccount : UserLogout(
            Type.CancelAccount,
            "Cancel account",
        )
    }

    /**
     * Reasons in this group are logged with reason "app".
     */
    sealed class ApplicationLogout private constructor(type: Type, description: String)
        : LogoutReason(type, description) {

        object ParentVerifyDeclined : ApplicationLogout(
            Type.ParentVerifyDeclined,
            "Parent Verify Declined",
        )
        object UserDeactivated : ApplicationLogout(
            Type.UserDeactivated,
            "User Deactivated",
        )
        object UserUnderAged : ApplicationLogout(
            Type.UserUnderAged,
            "Onboarding Confirmation Age Under Age",
        )
        object WebRegistrationReauthLimitReached : ApplicationLogout(
            Type.WebRegistrationReauthLimitReached,
            "WebRegistration Reauth Limit Reached",
        )
        object AppAuthLogout : ApplicationLogout(
            Type.AppAuthLogout,
            "AppAuth Logout",
        )
        object KBaKYcFailed : ApplicationLogout(
            Type.KBaKYcFailed,
            "KBA KYC Failed",
        )
        object VerifyIdentityKycFail : ApplicationLogout(
            Type.VerifyIdentityKycFail,
            "Verify Identity KYC Failed",
        )
        object HttpUnAuthorized : ApplicationLogout(
            Type.HttpUnAuthorized,
            "HTTP 401 Logout",
        )
        object CancelAccountError : ApplicationLogout(
            Type.CancelAccountError,
            "Cancel Account Error",
        )
        object WebRegistrationFailed : ApplicationLogout(
            Type.WebRegistrationFailed,
            "Web Registration Failed",
        )

        /**
         * The message becomes the description. This reason, ForcePasswordReset and Unknown are the
         * only reasons whose description survives a Bundle round trip; the singleton objects come
         * back with their fixed text.
         */
        data class BackendRequestedLogout(val msg: String) : ApplicationLogout(
            Type.BackendRequestedLogout,
            msg,
        )
        data class ForcePasswordReset(val msg: String) : ApplicationLogout(
            Type.ForcePasswordReset,
            msg,
        )
    }

    /**
     * Logged with reason "unknown". fromBundle also returns it when the type string is missing or
     * unrecognised.
     */
    data class Unknown(val msg: String) : LogoutReason(Type.Unknown, msg)

    /**
     * The string v, not the enum name, is what is logged and stored, and for
     * LogoutFromCancellation the two differ ("LoggedOutFromCancellation"). Changing a v changes
     * the reported data and stops fromBundle from matching Bundles written with the old string.
     */
    enum class Type (val v: String) {
        Unknown("unknown"),
        LogoutClicked("LogoutClicked"),
        PostTeenRegistrationLogout("PostTeenRegistrationLogout"),
        ChildSettingsLogout("ChildSettingsLogout"),
        ParentSettingsLogout("ParentSettingsLogout"),
        LogoutFromCancellation("LoggedOutFromCancellation"),
        ChildAppLogout("ChildAppLogout"),
        CancelAccount("CancelAccount"),
        BackendRequestedLogout("BackendRequestedLogout"),
        ForcePasswordReset("ForcePasswordReset"),
        ParentVerifyDeclined("ParentVerifyDeclined"),
        UserDeactivated("UserDeactivated"),
        UserUnderAged("UserUnderAged"),
        WebRegistrationReauthLimitReached("WebRegistrationReauthLimitReached"),
        AppAuthLogout("AppAuthLogout"),
        KBaKYcFailed("KBaKYcFailed"),
        VerifyIdentityKycFail("VerifyIdentityKycFail"),
        HttpUnAuthorized("HttpUnAuthorized"),
        WebRegistrationFailed("WebRegistrationFailed"),
        CancelAccountError("CancelAccountError")
    }

    /**
     * The when covers all three direct subclasses, so adding another direct subclass fails to
     * compile until it gets a reason label. For example, ParentSettingsLogout is logged as reason
     * "user", type "ParentSettingsLogout" and description "Parent Settings Logout".
     */
    fun logEvent(analytics: Analytics) {
        analytics.logEvent(
            LOGGED_OUT_EVENT,
            mapOf(
                "reason" to when (this) {
                    is Unknown -> "unknown"
                    is UserLogout -> "user"
                    is ApplicationLogout -> "app"
                },
                "type" to type.v,
                "description" to description,
            ),
        )
    }

    /**
     * Stores only the type string and the description, which are the two keys fromBundle reads
     * back.
     */
    fun toBundle() = bundleOf(
        "type" to type.v,
        "description" to description,
    )

    companion object {
        const val LOGGED_OUT_EVENT = "Logged Out"

        // A Type entry that has no branch here is rebuilt as Unknown. For example,
        // "LoggedOutFromCancellation" returns UserLogout.LogoutFromCancellation and drops the
        // stored description.
        fun fromBundle(bundle: Bundle): LogoutReason = when (bundle.getString("type")) {
            // If the description key is absent, the description falls back to "unknown".
            Type.Unknown.v -> Unknown(bundle.getString("description", "unknown"))
            Type.BackendRequestedLogout.v -> ApplicationLogout.BackendRequestedLogout(bundle.getString("description", "unknown"))
            Type.ForcePasswordReset.v -> ApplicationLogout.ForcePasswordReset(bundle.getString("description", "unknown"))
            Type.ParentVerifyDeclined.v -> ApplicationLogout.ParentVerifyDeclined
            Type.UserDeactivated.v -> ApplicationLogout.UserDeactivated
            Type.LogoutClicked.v -> UserLogout.LogoutClicked
            Type.UserUnderAged.v -> ApplicationLogout.UserUnderAged
            Type.PostTeenRegistrationLogout.v -> UserLogout.PostTeenRegistrationLogout
            Type.WebRegistrationReauthLimitReached.v -> ApplicationLogout.WebRegistrationReauthLimitReached
            Type.AppAuthLogout.v -> ApplicationLogout.AppAuthLogout
            Type.ChildSettingsLogout.v -> UserLogout.ChildSettingsLogout
            Type.KBaKYcFailed.v -> ApplicationLogout.KBaKYcFailed
            Type.LogoutFromCancellation.v -> UserLogout.LogoutFromCancellation
            Type.ChildAppLogout.v -> UserLogout.ChildAppLogout
            Type.VerifyIdentityKycFail.v -> ApplicationLogout.VerifyIdentityKycFail
            Type.HttpUnAuthorized.v -> ApplicationLogout.HttpUnAuthorized
            Type.WebRegistrationFailed.v -> ApplicationLogout.WebRegistrationFailed
            Type.ParentSettingsLogout.v -> UserLogout.ParentSettingsLogout
            Type.CancelAccount.v -> UserLogout.CancelAccount
            Type.CancelAccountError.v -> ApplicationLogout.CancelAccountError
            else -> Unknown(bundle.getString("description", "unknown"))
        }
    }
}
