/*
 * Wraps two SharedPreferences: the default one stores an app-shutdown flag, and the named
 * encrypted one holds risk data as JSON. getRiskId extracts the id from that JSON.
 */
package me.greenlight.learn.util

import android.content.SharedPreferences

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named

import me.greenlight.common.extensions.orNullIf

class LearnSharePreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    @Named("encrypted_shared_prefs") private val prefs: SharedPreferences
) {
    private val gson = Gson()

    /**
     * apply writes to disk asynchronously, but didAppShutdown sees the new value at once.
     */
    fun setAppShutdown(value: Boolean) = sharedPreferences.edit().putBoolean(KEY_APP_SHUTDOWN, value).apply()

    fun didAppShutdown(): Boolean = sharedPreferences.getBoolean(KEY_APP_SHUTDOWN, false)

    fun getRiskId(): String {
        // A stored JSON object is parsed with Gson and its riskId taken; when this yields no id,
        // the empty id of RiskDataInfo.EMPTY is returned.
        val riskId = prefs.getString(RISK_DATA_STORAGE_KEY, "")
            ?.orNullIf { it.isEmpty() }?.let {
                gson.fromJson(it, RiskDataInfo::class.java).riskId
            }

        return riskId ?: RiskDataInfo.EMPTY.riskId
    }

    companion object {
        private const val KEY_APP_SHUTDOWN = "app-shutdown"

        private const val RISK_DATA_STORAGE_KEY = "risk-data"
    }
}
