package com.obvora.internal.features.settings.use_case.actions

import androidx.room.withTransaction
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.features.settings.use_case.PulsateSettingsField
import kotlinx.coroutines.rx3.await

/**
 * Reads the settings row and writes it back with one field changed, in one transaction. Boolean
 * fields take "true" or "false".
 */
class PulsateUpdateSettings(private val mAppDatabase: PulsateAppDatabase, private val mRepo: PulsateSettingsRepo) {

    suspend operator fun invoke(field: PulsateSettingsField, value: String) {
        mAppDatabase.withTransaction {
            val settings = mRepo.getPulsateSettings().await()
            val updated = when (field) {
                PulsateSettingsField.UPDATE_TEST_MODE -> settings.copy(isTestMode = value.toBoolean())
            }
            mRepo.updateSettings(updated)
        }
    }
}
