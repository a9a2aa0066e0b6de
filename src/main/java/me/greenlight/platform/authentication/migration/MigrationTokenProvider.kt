/*
 * Signs in to v2 with the password grant, using the credentials held in CredentialsStorage.
 * obtainToken picks a login name through username(), requires a stored password and then calls
 * AccessTokenApi.authenticate synchronously with the device UUID. Every outcome is wrapped in a
 * Result: server failures become LogoutRequestedException or IOException, and a successful body is
 * mapped with toTokenInfo. Nothing is cached, so each call reads storage afresh.
 */
package me.greenlight.platform.authentication.migration

import me.greenlight.platform.arch.auth.credentials.CredentialsStorage
import me.greenlight.platform.authentication.LogTag
import me.greenlight.platform.authentication.v2.AccessTokenApi
import me.greenlight.platform.authentication.v2.GrantType
import me.greenlight.platform.authentication.v2.LogoutRequestedException
import me.greenlight.platform.foundation.authentication.TokenInfo
import me.greenlight.platform.foundation.authentication.TokenProvider
import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger
import java.io.IOException

/**
 * Provides the v2 authentication tokens without any user initiated actions
 *
 * It uses [AccessTokenApi] with username/email/phoneNumber and password to obtain the
 * access tokens
 */
internal class MigrationTokenProvider(
    private val credentialsStorage: CredentialsStorage,
    private val accessTokenApi: AccessTokenApi,
    private val deviceUUID: String,
    private val logger: Logger,
) : TokenProvider {

    private companion object {
        const val TAG = "MigrationTokenProvider"
    }

    override fun obtainToken(): Result<TokenInfo> {
        val credentials = credentialsStorage.credentials()
        val username = username()
        // Null here means the username and phone number are both null or blank and the email is
        // null. A blank email is still returned and sent as the username.
        if (username == null) {
            return Result.failure(
                IllegalStateException("Couldn't perform seamless v2 authentication. " +
                    "Username, email, and phone number are null",
                ),
            )
        }

        val password = credentials.password
        if (password == null) {
            return Result.failure(
                IllegalStateException("Couldn't perform seamless v2 authentication. " +
                    "Password is null"),
            )
        }

        // execute() blocks the calling thread. Any exception it throws, not only an IOException,
        // is rewrapped as an IOException that keeps only the message.
        val response = try {
            accessTokenApi.authenticate(
                grantType = GrantType.PASSWORD,
                deviceUuid = deviceUUID,
                username = username,
                password = password,
            ).execute()
        } catch (e: Exception) {
            return Result.failure(
                IOException("Couldn't perform seamless v2 authentication. Reason: ${e.message}"),
            )
        }

        if (!response.isSuccessful) {
            // The error body is read once and reused by both branches, since reading it with
            // string() consumes it.
            val errorBody = response.errorBody()?.string()
            // Only 5xx responses are logged here. For example, a 503 is logged and then returned
            // as an IOException, while a 401 is not logged.
            if (response.code() in 500..599) {
                loge("Couldn't perform seamless v2 authentication due to the error received from " +
                    "the sever (code=${response.code()}). " +
                    "Reason: $errorBody",
                )
            }

            // A 401 means the server rejected these credentials, so logout is requested using the
            // server's body text, or a default message when there is none.
            return if (response.code() == 401) {
                Result.failure(
                    LogoutRequestedException(errorBody
                        ?: "Logout requested by the server"),
                )
            } else {
                Result.failure(IOException(
                    "Couldn't perform seamless v2 authentication. " +
                        "Reason: $errorBody"),
                )
            }
        }

        // A missing body and a null toTokenInfo() result both end up as the same IOException.
        return response.body()?.toTokenInfo()?.let { tokenInfo ->
            Result.success(tokenInfo)
        } ?: Result.failure(
            IOException("Couldn't perform seamless v2 authentication. " +
                "Reason: token info response is null"),
        )
    }

    private fun username(): String? {
        val credentials = credentialsStorage.credentials()
        val localUsername = credentials.username

        return when {
            // For example, a blank username with a non-blank phone number yields the phone number.
            // The email is returned only when both are blank.
            !localUsername.isNullOrBlank() -> localUsername
            !credentials.phoneNumber.isNullOrBlank() -> credentials.phoneNumber
            else -> credentials.email
        }
    }

    /**
     * Every error log gets the v2 auth-flow tag added to its details.
     */
    private fun loge(message: String, details: Map<String, Any> = emptyMap()) {
        logger.log(
            Log(
                Log.Level.ERROR,
                TAG,
                message,
                details + LogTag.AuthFlow.v2(),
            ),
        )
    }
}
