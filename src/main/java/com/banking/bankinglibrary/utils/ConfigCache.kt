package com.banking.bankinglibrary.utils

import app.config.ConfigLookup
import com.banking.bankinglibrary.model.JSON.fiConfiguration.BioCatchConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.DemoConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FIConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.TasConfiguration
import com.banking.bankinglibrary.model.JSON.fiConfiguration.UnauthorizedInstallationDetectionConfig
import com.banking.bankinglibrary.model.JSON.userConfiguration.JHAConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.PopIOConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.PridaliaZelleConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.TransferConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Whether a pre-login (unsecured) configuration from an earlier run is stored. The pre-login
 * config worker stores the response under [KEY_UNSECURED_CONFIG].
 */
object ConfigCache {
    const val KEY_UNSECURED_CONFIG = "unsecureConfigStatus"

    /** The configuration sections the screens read, by the name the configuration gives them. */
    private val SECTIONS: List<Class<out FIConfiguration>> = listOf(
        LoginPageConfiguration::class.java, FISpecificConfiguration::class.java,
        DemoConfiguration::class.java, TasConfiguration::class.java, BioCatchConfiguration::class.java,
        UnauthorizedInstallationDetectionConfig::class.java, PridaliaZelleConfiguration::class.java,
        JHAConfiguration::class.java, PopIOConfiguration::class.java, TransferConfiguration::class.java,
        UserProfileConfiguration::class.java,
    )

    @JvmStatic
    fun isConfigCached(): Boolean = PreferenceStore.getString(KEY_UNSECURED_CONFIG) != null

    /**
     * Puts a configuration where its readers look: each of its "sections" into [ConfigLookup],
     * each of its "settings" (switches, texts) into [PreferenceStore] under its own key.
     */
    @JvmStatic
    fun apply(configuration: JsonObject) {
        configuration.getAsJsonObject("sections")?.let { sections ->
            SECTIONS.filter { sections.has(it.simpleName) }.forEach { type ->
                @Suppress("UNCHECKED_CAST")
                ConfigLookup.put(type as Class<FIConfiguration>, Gson().fromJson(sections.get(type.simpleName), type))
            }
        }
        configuration.getAsJsonObject("settings")?.entrySet()?.forEach { (key, value) ->
            when {
                value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> PreferenceStore.putBoolean(key, value.asBoolean)
                value.isJsonPrimitive -> PreferenceStore.putString(key, value.asString)
                else -> PreferenceStore.putString(key, value.toString())
            }
        }
    }
}
