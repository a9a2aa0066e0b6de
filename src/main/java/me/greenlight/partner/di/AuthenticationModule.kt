/*
 * Wires the v2 token authentication stack. Encrypted SharedPreferences back a
 * GreenlightTokenVault. TokenRefresher calls AccessTokenApi for new tokens.
 * GreenlightAuthenticator combines the vault, the partner token provider, an empty credentials
 * store and the refresher. AccessTokenInterceptor wraps that authenticator. All of these are
 * singletons, so within one component the interceptor, authenticator and refresher share one vault
 * and one preferences file.
 */
package me.greenlight.partner.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import dagger.Module
import dagger.Provides

import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

import me.greenlight.partner.data.authentication.EmptyCredentialsStorage
import me.greenlight.partner.data.authentication.PartnerTokenProvider
import me.greenlight.partner.data.identity.EmptyIdentityProvider
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.authentication.v2.AccessTokenApi
import me.greenlight.platform.authentication.v2.AccessTokenInterceptor
import me.greenlight.platform.authentication.v2.AccessTokenVault
import me.greenlight.platform.authentication.v2.GreenlightAuthenticator
import me.greenlight.platform.authentication.v2.GreenlightTokenVault
import me.greenlight.platform.authentication.v2.TokenRefresher
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.log.Logger

@ExcludeFromGeneratedCoverageReport
@Module
internal class AuthenticationModule {

    /**
     * V2 auth components
     */

    @Provides
    @Singleton
    fun provideAccessTokenVault(
        greenlightLogger: Logger,
        @Named(ENCRYPTED_SHARED_PREFS) sharedPreferences: SharedPreferences
    ): AccessTokenVault {
        // The @Named qualifier ensures the vault gets the encrypted store built below, not some
        // other SharedPreferences in the graph.
        return GreenlightTokenVault(
            sharedPreferences = sharedPreferences,
            logger = greenlightLogger
        )
    }

    /**
     * A fresh EmptyIdentityProvider is passed in directly. The interceptor therefore never draws
     * on the UserIdentityProvider that IdentityProviderModule binds as IdentityProvider.
     */
    @Provides
    @Singleton
    fun provideGreenlightAccessTokenInterceptor(
        authenticator: GreenlightAuthenticator,
        featureToggleProvider: FeatureToggleProvider
    ): AccessTokenInterceptor = AccessTokenInterceptor(
        authenticator = authenticator,
        identityProvider = EmptyIdentityProvider(),
        featureToggleProvider = featureToggleProvider
    )

    /**
     * EmptyCredentialsStorage is injected as that concrete class, not through an interface. The
     * follow-up limit of 3 is fixed here.
     */
    @Provides
    @Singleton
    fun provideGreenlightAuthenticator(
        tokenProvider: PartnerTokenProvider,
        credentialsStorage: EmptyCredentialsStorage,
        accessTokenVault: AccessTokenVault,
        tokenRefresher: TokenRefresher,
        greenlightLogger: Logger
    ): GreenlightAuthenticator = GreenlightAuthenticator(
        tokenVault = accessTokenVault,
        credentialsStorage = credentialsStorage,
        tokenProvider = tokenProvider,
        tokenRefresher = tokenRefresher,
        maxAuthFollowUps = 3,
        logger = greenlightLogger
    )

    /**
     * A new random deviceUUID is made each time this runs. As a singleton, that is once per
     * component instance.
     */
    @Provides
    @Singleton
    fun provideTokenRefresher(
        accessTokenApi: AccessTokenApi,
        greenlightLogger: Logger,
    ): TokenRefresher = TokenRefresher(
        accessTokenApi = accessTokenApi,
        deviceUUID = UUID.randomUUID().toString(),
        maxAttempts = 3,
        logger = greenlightLogger
    )

    /**
     * Secure SharedPrefs
     */

    companion object {
        // Public constant, so the provider below and any injection point name the same qualifier.
        // A mismatch leaves Dagger without a binding at compile time.
        const val ENCRYPTED_SHARED_PREFS = "encrypted_shared_prefs"
        // This is the preferences file name. Changing it points the vault at a new, empty file, so
        // tokens stored under the old name are no longer read.
        private const val CREDENTIALS_STORAGE_FILE_NAME = "credentials"
    }

    /**
     * As a singleton, the master key lookup and the preferences setup run only once per component.
     */
    @Singleton
    @Named(ENCRYPTED_SHARED_PREFS)
    @Provides
    fun provideTokenVaultPreferences(
        context: Context,
    ): SharedPreferences {
        // MasterKey.Builder creates or loads an AES256_GCM key in the Android Keystore under the
        // library's default alias, so the key lasts across launches.
        val encryptionMasterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // AES256_SIV encrypts key names deterministically, so the same name always maps to the
        // same stored entry and lookups still work. Values use randomized AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            CREDENTIALS_STORAGE_FILE_NAME,
            encryptionMasterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }
}
