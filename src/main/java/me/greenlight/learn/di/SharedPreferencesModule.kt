/*
 * Provides a plain private preferences file and, under the name encrypted_shared_prefs, an
 * encrypted file named credentials, both opened from the passed Context.
 */
package me.greenlight.learn.di

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import javax.inject.Named
import javax.inject.Singleton

class SharedPreferencesModule {

    companion object {
        private const val LEARN_PREFERENCES = "learn-preferences"
        private const val CREDENTIALS_STORAGE_FILE_NAME = "credentials"
    }

    @Singleton
    fun provideSharedPreferences(applicationContext: Context): SharedPreferences {
        return applicationContext.getSharedPreferences(LEARN_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Named("encrypted_shared_prefs")
    @Singleton
    fun provideEncryptedSharedPreferences(context: Context): SharedPreferences {
        // The builder uses the Keystore master key and creates it on first use, so later calls can
        // decrypt the same file.
        val key = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // SIV encrypts key names deterministically so lookups by name still work; values use GCM.
        return EncryptedSharedPreferences.create(
            context,
            CREDENTIALS_STORAGE_FILE_NAME,
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
