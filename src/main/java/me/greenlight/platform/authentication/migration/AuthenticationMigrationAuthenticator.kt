package me.greenlight.platform.authentication.migration

import me.greenlight.platform.arch.auth.credentials.CredentialsStorage
import me.greenlight.platform.authentication.AccessTokenApi
import me.greenlight.platform.authentication.LogTag
import me.greenlight.platform.authentication.e
import me.greenlight.platform.authentication.i
import me.greenlight.platform.authentication.v2.AccessTokenVault
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleResult
import me.greenlight.platform.foundation.log.Logger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

/**
 * OkHttp authenticator to toggle the authentication between v1 and v2 versions
 *
 * The authenticator has a single responsibility: to decide what authentication method should be used.
 * The actual authentication logic is delegated to the v1 and v2 authenticator implementations
 * that are injected in this class via constructor
 *
 * The class can make the following decisions which authentication implementation to use:
 * - if v2 feature toggle is enabled => use v2 authentication
 * - if v2 feature toggle is off => use v1 authentication
 * - if v1 authentication is used, device token is missing and v2 token info exists =>
 *      try to obtain device token from the server.
 *      The device token is persisted in the [CredentialsStorage]
 */
internal class AuthenticationMigrationAuthenticator(
    private val v1: Authenticator,
    private val v2: Authenticator,
    private val credentialsStorage: CredentialsStorage,
    private val accessTokenVault: AccessTokenVault,
    private val deviceUUID: String,
    private val accessTokenApi: AccessTokenApi,
    private val featureToggleProvider: FeatureToggleProvider,
    private val logger: Logger,
) : Authenticator {

    companion object {

        private const val TAG = "AuthenticationMigrationAuthenticator"
        /**
         * Shared marker value: it becomes the Authorization header when a v1 retry request has
         * none, and the placeholder JWT stored alongside a fetched device token.
         */
        const val V1_SWITCH_PLACEHOLDER_TOKEN = "jwt_token_to_trigger_v1_reauth"
    }

    /** The v2 auth toggle result read on the previous authentication in this app session */
    private var lastAuthToggleResult: FeatureToggleResult? = null

    @Suppress("ReturnCount")
    override fun authenticate(route: Route?, response: Response): Request? {
        // The feature toggle is read on each authentication request
        val lastToggleResult = lastAuthToggleResult
        // The toggle is read on every call, so a flip mid-session takes effect on the next
        // authentication. The previous result is kept only to log that flip.
        val currentToggleResult =
            featureToggleProvider.provide(AuthenticationFeatureToggle.authenticationV2)

        // Skipped on the first call, when there is no previous result. A change is only logged;
        // routing always follows the current value.
        if (lastToggleResult != null && lastToggleResult.isEnabled != currentToggleResult.isEnabled) {
            loge("Feature toggle ${AuthenticationFeatureToggle.authenticationV2.name} " +
                "changed from \"${lastToggleResult.isEnabled}\" to " +
                "\"${currentToggleResult.isEnabled}\" during the app lifecycle",
            )
        }

        // Stored after the comparison, so the next call compares against this result.
        lastAuthToggleResult = currentToggleResult

        logi(
            "Authentication was requested. Response code=${response.code}",
            mapOf(LogTag.originalRequest(response.request.url.encodedPath)),
        )

        // With v2 enabled, the v1 path and the device token fetch are never reached.
        return if (currentToggleResult.isEnabled) {
            v2.authenticate(route, response)
        } else {
            doV1Authentication(route, response)
        }
    }

    /**
     * Delegates the authentication to the v1 authenticator.
     *
     * When the device token is missing but v2 token info exists, the device token is obtained
     * from the server and persisted before delegating. This is done under a monitor lock so the
     * device token is requested only once.
     */
    @Suppress("ReturnCount")
    private fun doV1Authentication(route: Route?, response: Response): Request? {
        // The stored access token is what this class calls the device token. Its presence decides
        // whether one must be fetched.
        val accessToken = credentialsStorage.credentials().accessToken
        val tokenInfo = accessTokenVault.tokenInfo()

        return if (accessToken != null) {
            logi(
                message = "Device token exists",
                details = mapOf(LogTag.originalRequest(response.request.url.encodedPath)),
            )

            if (tokenInfo != null) {
                // The placeholder is added only when both a device token and v2 token info exist.
                // Otherwise v1 receives the response unchanged.
                val request = response.withMigrationAuthorizationHeaderIfNeeded()
                v1.authenticate(route, request)
            } else {
                logi("Device token exists but not v2 TokenInfo. Delegate to V1 authenticator")
                v1.authenticate(route, response)
            }
        } else if (tokenInfo != null) {
            // The device token must be obtained only once, so concurrent requests wait here
            synchronized(this) {
                // Read again under the lock because another thread may have stored the token while
                // this one waited. Without this check, every queued request would call the server
                // again.
                if (credentialsStorage.credentials().accessToken != null) {
                    logi(
                        message = "Device token was obtained while waiting for the lock",
                        details = mapOf(LogTag.originalRequest(response.request.url.encodedPath)),
                    )

                    val request = response.withMigrationAuthorizationHeaderIfNeeded()
                    v1.authenticate(route, request)
                } else {
                    logi("V1 authentication is enabled but device token is missing. " +
                        "Trying to obtain the device token")

                    // The network call runs while holding the lock on this instance, so other v1
                    // authentications needing a token block until it returns.
                    val deviceTokenResult = obtainDeviceToken()
                    // A failure is logged here and again in the fallback branch below.
                    deviceTokenResult.exceptionOrNull()?.let { exception ->
                        loge("Couldn't obtain device token for V1 authentication. " +
                            "Reason: ${exception.message}")
                    }

                    // The obtained device token is persisted to the credentials storage
                    // so the v1 authentication can use it
                    deviceTokenResult.getOrNull()?.let { accessToken ->
                        logi("Successfully obtained device token for V1 authentication. " +
                            "Delegate to V1 authenticator")
                        // copy keeps every other credential field. Only the access token and
                        // JWT are replaced.
                        credentialsStorage.update { credentialsData ->
                            credentialsData.copy(
                                accessToken = accessToken,
                                // Placeholder JWT
                                jwtToken = V1_SWITCH_PLACEHOLDER_TOKEN,
                            )
                        }

                        // The placeholder header is added only after a successful fetch. On
                        // failure, v1 gets the original response.
                        val request = response.withMigrationAuthorizationHeaderIfNeeded()
                        v1.authenticate(route, request)
                    } ?: run {
                        loge("Couldn't obtain device token for V1 authentication. " +
                            "Delegate to V1 authenticator.")
                        v1.authenticate(route, response)
                    }
                }
            }
        } else {
            logi("Delegate to V1 authenticator")
            v1.authenticate(route, response)
        }
    }

    /**
     * Returns this response with the placeholder Authorization header set on its request
     * when the request has no Authorization header
     */
    private fun Response.withMigrationAuthorizationHeaderIfNeeded(): Response {
        // An existing Authorization header is never replaced by the placeholder.
        if (request.header("Authorization") != null) {
            return this
        }

        // Request and Response are immutable in OkHttp, so both are rebuilt with the header set.
        return newBuilder()
            .request(
                request.newBuilder()
                    .header(
                        "Authorization",
                        V1_SWITCH_PLACEHOLDER_TOKEN,
                    )
                    .build(),
            )
            .build()
    }

    /**
     * Obtains the device token using the stored username or, if it is missing, the phone number.
     *
     * @see [AccessTokenApi.usernameCheck]
     * @see [AccessTokenApi.phoneCheck]
     */
    private fun obtainDeviceToken(): Result<String> {
        // A non-blank username always wins over the phone number. The phone check is used only when
        // the username is null or blank.
        val credentials = credentialsStorage.credentials()
        val phoneNumber = credentials.phoneNumber
        val username = credentials.username

        return when {
            !username.isNullOrBlank() -> resolveDeviceTokenWithUsername(username)
            phoneNumber != null -> resolveDeviceTokenWithPhoneNumber(phoneNumber)
            else -> Result.failure(
                IllegalStateException(
                    "obtainDeviceToken requested but both username " +
                        "and phoneNumber are null. Abort",
                ),
            )
        }
    }

    /**
     * Use [AccessTokenApi.phoneCheck] to evaluate the device token
     */
    @Suppress("ReturnCount")
    private fun resolveDeviceTokenWithPhoneNumber(phoneNumber: String): Result<String> {
        // Only IOException is turned into a failure Result. Other exceptions from execute
        // propagate out of authenticate.
        val response = try {
            accessTokenApi.phoneCheck(phoneNumber, deviceUUID).execute()
        } catch (exception: IOException) {
            return Result.failure(
                IOException("/phone-check request failed. Reason: ${exception.message}"),
            )
        }

        // Any non-2xx code becomes an IOException failure, so the caller falls back to v1 without
        // a token.
        if (response.isSuccessful) {
            val body = response.body()
                ?: return Result.failure(
                    IllegalArgumentException(
                        "/phone-check returned success but body is null. Response: $response",
                    ),
                )

            // A 2xx response without an accessToken counts as a failure, the same as a missing
            // body.
            val accessToken = body.accessToken
                ?: return Result.failure(
                    IllegalArgumentException(
                        "/phone-check returned success but \"accessToken\"(aka device token) is " +
                            "null. Response: $response. " +
                            "Body: $body",
                    ),
                )

            logi("/phone-check was successful. Response: $response")

            return Result.success(accessToken)
        } else {
            return Result.failure(
                IOException("/phone-check returned error. Response: ${response.errorBody()}"),
            )
        }
    }

    /**
     * Use [AccessTokenApi.usernameCheck] to evaluate the device token using username
     */
    @Suppress("ReturnCount")
    private fun resolveDeviceTokenWithUsername(username: String): Result<String> {
        // Same handling as the phone check. Only the endpoint and the identifier differ.
        val response = try {
            accessTokenApi.usernameCheck(username, deviceUUID).execute()
        } catch (exception: IOException) {
            return Result.failure(
                IOException("/username-check request failed. Reason: ${exception.message}"),
            )
        }

        if (response.isSuccessful) {
            val body = response.body()
                ?: return Result.failure(
                    IllegalArgumentException(
                        "/username-check returned success but body is null. Response: $response",
                    ),
                )

            val accessToken = body.accessToken
                ?: return Result.failure(
                    IllegalArgumentException(
                        "/username-check returned success but \"accessToken\"(aka device token) is " +
                            "null. Response: $response. " +
                            "Body: $body",
                    ),
                )

            logi("/username-check was successful. Response: $response")

            return Result.success(accessToken)
        } else {
            return Result.failure(
                IOException("/username-check returned error. Response: ${response.errorBody()}"),
            )
        }
    }

    /**
     * Log message with set default AUTH flow = v2 tag
     */
    private fun logi(message: String, details: Map<String, Any> = emptyMap()) {
        // Every log from this class carries the v2 auth flow tag, including those on the v1 path.
        logger.i(TAG, message, details + LogTag.AuthFlow.v2())
    }

    /**
     * Log message with set default AUTH flow = v2 tag
     */
    private fun loge(message: String, details: Map<String, Any> = emptyMap()) {
        logger.e(TAG, message, details + LogTag.AuthFlow.v2())
    }
}
