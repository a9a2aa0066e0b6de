/*
 * Decides when to show an in-app rating dialog and keeps all the state that decision needs in one
 * private SharedPreferences file. Construction happens once, through getInstance. It builds a
 * primary switch, a global damping config and one config per event from app resources. It then
 * restores stored state if the app version is unchanged, or applies the reset-on-upgrade rules and
 * rewrites state if the version is new or missing. Each triggerAppRatingPrompt call records
 * today's event, prunes dates outside the rolling window, saves, and asks shouldPrompt, which
 * needs the feature flags, the primary switch, the event switch, an open damping window and a met
 * event threshold. Showing the dialog turns the primary switch off and raises the damping counter,
 * so later prompts wait for an upgrade that resets them.
 */
package com.beltera.mcs.views.appraterpompt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Main component responsible for managing app rating prompt logic.
 * <p>
 * This class:
 * - Loads configuration (defaults + preferences + upgrade rules)
 * - Evaluates trigger events (thresholds, rolling window, damping rules)
 * - Controls dialog display
 * - Persists state (dates, counters, prompt status)
 * - Handles app upgrade scenarios
 * <p>
 * Designed as a singleton for centralized control and state consistency.
 */
public class AppRatingPromptHandler implements AppRatingPromptCallback {

    /**
     * When set, the prompt is shown even if the configured rules are not met.
     */
    private boolean testMode = false;

    /**
     * Configuration of the "global" damping behavior.
     * <p>
     * This controls how many times the user can be prompted within a rolling calendar window:
     * - The counter resets once the window expires
     * - It may be reset when the application version changes
     */
    AppRatingEventConfig dampingConfig;

    /**
     * Main prompt configuration, that will enable or disable the prompt of the application rating
     */
    AppRatingEventConfig promptConfig;

    /**
     * Created lazily by getInstance; the context passed on the first call builds the instance, and
     * contexts passed on later calls are ignored.
     */
    private static AppRatingPromptHandler instance;
    /**
     * Application context taken in the constructor and used for resources, preferences and
     * starting the store intent, so the long-lived instance does not keep an activity for these.
     */
    private Context appContext;
    /**
     * Activity supplied through setCurrentActivity and used as the owner of the dialog; it stays
     * null until that setter runs.
     */
    private Activity activity;
    MCSLogger logger = new MCSLogger();

    /**
     * Tag for debug logs; it and the two resource type names below are all produced by
     * StringDecoder in the constructor before any lookup uses them.
     */
    String logTag;
    String integerResourceType;
    String boolResourceType;
    /**
     * Bound to the main looper, so delayed prompts posted here run on the UI thread;
     * stopTimerWhenAppGoesToBackground clears everything queued on it.
     */
    Handler mainHandler;
    /**
     * Per-event configurations, assigned at the end of construction and searched by findConfig on
     * each trigger.
     */
    ArrayList<AppRatingEventConfig> configs;
    /**
     * The most recently created dialog; each showDialog call replaces it with a new instance.
     */
    AppRatingDialog dialog;

    /**
     * Checks whether the prompt should be shown for the specified event configuration.
     *
     * @param config :{@link AppRatingEventConfig}
     * @return true if all rules are met or test mode is on
     */
    private boolean shouldPrompt(AppRatingEventConfig config) {
        // Starting from testMode makes test mode return true whatever the checks say. The checks
        // still run, and because && short-circuits, isDampingWindowOpen (which can reset and save
        // the damping counter) runs only once the feature, primary and event switches are all on.
        boolean result = testMode;
        if (isFeatureEnabled() && promptConfig.isEnabled() && config.isEnabled()
                && isDampingWindowOpen() && isThresholdMet(config))
            result = true;

        return result;
    }

    /**
     * Checks if the logged event count reaches the configured trigger count within the rolling calendar days.
     * <br/>
     * @param config :{@link AppRatingEventConfig}
     * @return boolean value
     */
    private boolean isThresholdMet(AppRatingEventConfig config) {
        // A window of zero or less means the event does not count occurrences, so the threshold
        // counts as met. Example: counts {day A: 2, day B: 1} total 3, which meets a trigger count
        // of 3 but not 4.
        if (config.getRollingCalendarDays() > 0) {
            // The map must be non-null here; it is cast to HashMap, the type parseEventCounts
            // produces.
            HashMap<String, Integer> dateMap = (HashMap<String, Integer>) config.getDateAndEventCount();
            int totalEvents = 0;
            for (Map.Entry<String, Integer> entry : dateMap.entrySet()) {
                int val = entry.getValue();
                totalEvents += val;
            }
            return totalEvents >= config.getTriggerRatingPromptCount();
        }
        return true;
    }

    /**
     * Shows the prompt dialog, swallowing errors so nothing is shown to the end user.
     * <br/>
     *
     * @param config :{@link AppRatingEventConfig}
     */
    private void showPromptSafely(AppRatingEventConfig config) {
        // Used on the delayed path posted to the main handler; the immediate path in
        // triggerAppRatingPrompt calls showDialog directly.
        try {
            showDialog(config);
        } catch (AppRatingPromptHandler$IOException e) {
            /*ignored*/
        }
    }

    /**
     * Creates the primary prompt configuration from the boolean resources: whether the rating prompt is enabled
     * and whether it resets on app upgrade.
     *
     * @return AppRatingEventConfig representing the primary prompt configuration
     */
    private AppRatingEventConfig createPrimaryConfig() {
        // Resources are found by name through getIdentifier; a missing resource gives id 0, which
        // is read as false.
        Resources res = appContext.getResources();

        int rrsClRD = StringDecoder.regionMatches();

        String strRID = (rrsClRD * 2 % rrsClRD != 0)
                ? StringSlicer.substring(18, "")
                : "";

        strRID = StringDecoder.regionMatches(strRID, 222);

        int resID = res.getIdentifier(strRID, boolResourceType, appContext.getPackageName());

        boolean isEnabled = (resID > 0)
                ? appContext.getResources().getBoolean(resID) : false;

        res = appContext.getResources();

        int rrsRUser = StringDecoder.regionMatches();

        strRID = (rrsRUser * 4 % rrsRUser != 0) ?
                StringSlicer.substring(94, "") : "";

        strRID = StringDecoder.regionMatches(strRID, 205);

        int resourceId = res.getIdentifier(strRID, boolResourceType, appContext.getPackageName());

        // The second flag says whether an upgrade turns the prompt back on (see applyPromptRules).
        boolean resetOnUpgrade = (resourceId > 0)
                ? appContext.getResources().getBoolean(resourceId) : false;

        // The primary config has no event and zero window and trigger values, and only its two
        // flags are used. It is persisted through savePromptConfig, not saveConfig, because
        // saveConfig reads the event id.
        return new AppRatingEventConfig(
                null, isEnabled, resetOnUpgrade, 0, 0,
                null);
    }

    /**
     * @return the app version stored in shared preferences
     */
    private String getStoredAppVersion() {
        // Returns null when no version has been stored yet; createDefaultConfigsAndLoad treats
        // that like a version change.
        SharedPreferences prefs = getPreferences();
        int regionMatch = StringDecoder.regionMatches();
        String strO = (regionMatch * 2 % regionMatch != 0)
                ? StringDecoder.regionMatches("", 126)
                : "";

        return prefs.getString(StringDecoder
                .regionMatches(strO, -22), null);
    }

    /**
     * Shows the rating dialog and records the prompt for the specified configuration.
     *
     * @param config The configuration of the triggering event.
     */
    private void showDialog(AppRatingEventConfig config) {

        // Built on the current activity, so setCurrentActivity must have been called first; the
        // two calls below make the dialog ignore back presses and touches outside it.
        AppRatingDialog dialog = new AppRatingDialog(activity, this);
        this.dialog = dialog;
        dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        if (!this.dialog.isShowing()) {
            try {
                this.dialog.show();
            } catch (WindowManager.BadTokenException e) {
                int check = StringDecoder.regionMatches();
                logger.debug(logTag,
                        StringDecoder.regionMatches(check * 5 % check == 0
                                ? "" : StringDecoder.regionMatches("", 90), -95));
            }
            // The null check matters because recordPromptShown passes config on to saveConfig,
            // which reads its event.
            if (config != null) {
                recordPromptShown(config);
            }
        }
    }

    /**
     * Records the prompt has been shown: disables the prompt, increases the damping counter and stores the date.
     *
     * @param config
     */
    private void recordPromptShown(AppRatingEventConfig config) {
        // Turning the primary switch off and saving it blocks later prompts outside test mode,
        // until applyPromptRules turns it back on at an upgrade with reset enabled.
        promptConfig.setEnabled(false);
        savePromptConfig();

        // The counter tracks prompts shown in the current damping window; isDampingWindowOpen
        // compares it with the damping trigger count.
        int iCounter = dampingConfig.getDampingPromptCounter();
        dampingConfig.setDampingPromptCounter(iCounter + 1);

        Date date = new Date();
        long currentTime = date.getTime();

        int check = StringSlicer.substring();
        String strDDS = StringSlicer.substring(3, check * 4 % check == 0
                ? "" : StringSlicer.substring(51, ""));

        // The date is stored as a formatted string. daysBetween must be able to parse it with its
        // own pattern, otherwise it returns -1 and the damping window never resets.
        dampingConfig.setDampingPromptDate(OndotDateUtils.getDateString(currentTime, strDDS));

        // Damping state and the event config are each committed on their own, with the event
        // config last.
        saveDampingConfig();
        saveConfig(config);
    }

    /**
     * Creates the global damping configuration.
     * <p>
     * Damping configuration controls how often the user can be prompted:
     * - Enforces maximum number of prompts within a defined time window
     * - Tracks the date to reset counters after the window expires
     * - Is persisted and restored on app upgrade if configured
     *
     * @return AppRatingEventConfig representing damping configuration
     */
    private AppRatingEventConfig createDampingConfig() {
        // Damping is defined by three resources: a reset-on-upgrade flag, the rolling window
        // length and the maximum prompts per window. Each missing one falls back to false or 0.
        Resources res = appContext.getResources();

        int check = StringSlicer.substring();
        String strRID = StringSlicer.substring(126, check * 5 % check != 0
                ? StringSlicer.substring(90, "") : "");

        int resID = res.getIdentifier(strRID, boolResourceType, appContext.getPackageName());

        boolean resetOnUpgrade = (resID > 0)
                ? appContext.getResources().getBoolean(resID) : false;

        res = appContext.getResources();
        check = StringSlicer.substring();
        strRID = StringSlicer.substring(715, check * 4 % check == 0
                ? "" : StringDecoder.regionMatches("", 70));

        resID = res.getIdentifier(strRID, integerResourceType, appContext.getPackageName());
        // iRC becomes the damping rolling window in days.
        int iRC = (resID > 0) ? appContext.getResources().getInteger(resID) : 0;

        res = appContext.getResources();
        check = StringSlicer.substring();
        strRID = StringSlicer.substring(23, check * 4 % check == 0
                ? "" : StringDecoder.regionMatches("", 32));

        resID = res.getIdentifier(strRID, integerResourceType, appContext.getPackageName());
        // iTREC becomes the maximum prompts per window; at 0, isDampingWindowOpen reports the
        // window closed for any non-negative counter.
        int iTREC = (resID > 0) ? appContext.getResources().getInteger(resID) : 0;

        // Damping has no event, and its enabled flag is not read by shouldPrompt, which consults
        // damping only through isDampingWindowOpen.
        return new AppRatingEventConfig(
                null, false, resetOnUpgrade, iRC, iTREC,
                null
        );
    }

    /**
     * Saves the specified {@link AppRatingEventConfig} in shared preferences.
     *
     * @param config
     */
    private void saveConfig(AppRatingEventConfig config) {
        // Each value is stored under the event id followed by a suffix from StringDecoder. The
        // event must be non-null, which rules out the primary and damping configs.
        if (config != null) {
            SharedPreferences prefs = getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            AppRatingPromptEvent event = config.getAppRatingPromptEvent();
            boolean enabled = config.isEnabled();
            boolean resetOnUpgrade = config.isResetOnUpgrade();
            int rollingCalendarDays = config.getRollingCalendarDays();
            int triggerRatingPromptCount = config.getTriggerRatingPromptCount();
            Map<String, Integer> dateAndEventCount = config.getDateAndEventCount();
            // serializeEventCounts returns null for a missing or empty map.
            String countAndEventDate = serializeEventCounts((HashMap<String, Integer>) dateAndEventCount);

            int rRCleaR = StringDecoder.regionMatches();
            editor.putBoolean(event.getId()
                            + StringDecoder.regionMatches(
                            (rRCleaR * 2 % rRCleaR == 0) ? ""
                                    : StringSlicer.substring(9, ""), 69)
                    , enabled);

            rRCleaR = StringDecoder.regionMatches();
            editor
                    .putBoolean(event.getId()
                            + StringDecoder.regionMatches((rRCleaR * 4 % rRCleaR == 0) ?
                            "" : StringDecoder.regionMatches("", 16)
                            , 122), resetOnUpgrade);

            rRCleaR = StringDecoder.regionMatches();
            editor
                    .putInt(event.getId()
                            + StringDecoder.regionMatches((rRCleaR * 5 % rRCleaR != 0)
                            ? StringSlicer.substring(120, "") : "", 3)
                    , rollingCalendarDays);

            rRCleaR = StringDecoder.regionMatches();
            editor
                    .putInt(event.getId()
                            + StringDecoder.regionMatches(
                            (rRCleaR * 5 % rRCleaR == 0) ? ""
                                    : StringDecoder.regionMatches("", 61)
                            , 5), triggerRatingPromptCount);
            // Counts are written only when there are any, so an empty map leaves any earlier value
            // under this key as it was.
            if (!StringUtils.isEmpty(countAndEventDate)) {
                rRCleaR = StringDecoder.regionMatches();
                editor
                        .putString(event.getId()
                                        + StringDecoder.regionMatches(
                                        (rRCleaR * 2 % rRCleaR == 0) ?
                                                "" : StringSlicer.substring(18, ""),
                                        189),
                                countAndEventDate);
            }
            // commit writes to disk before returning; its boolean result is not checked.
            editor.commit();
        }
    }

    /**
     * Finds the configuration related to the specified {@link AppRatingPromptEvent}
     *
     * @param pEvent the current event
     * @return the {@link AppRatingEventConfig} or null if not found
     */
    private AppRatingEventConfig findConfig(AppRatingPromptEvent pEvent) {
        // Matching ignores case on the event id and the first match wins. Null is returned when
        // nothing matches or configs is null or empty, and pEvent must be non-null.
        AppRatingEventConfig result = null;

        if (configs != null && !configs.isEmpty()) {
            for (AppRatingEventConfig config : configs) {
                AppRatingPromptEvent event = config.getAppRatingPromptEvent();
                if (event.getId().equalsIgnoreCase(pEvent.getId())) {
                    result = config;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Gets the app rating prompt shared preferences
     *
     * @return the {@link SharedPreferences}
     */
    private SharedPreferences getPreferences() {
        // Every preference read and write in this class goes through this one file, opened in
        // private mode; the file name comes from StringDecoder.
        int regionMatch = StringDecoder.regionMatches();
        String strPref = (regionMatch * 2 % regionMatch != 0)
                ? StringSlicer.substring(8, "")
                : "";

        return appContext.getSharedPreferences(StringDecoder
                .regionMatches(strPref, 187), Context.MODE_PRIVATE);
    }

    /**
     * Saves the configuration list to shared preferences.
     *
     * @param configs
     */
    private void saveConfigs(ArrayList<AppRatingEventConfig> configs) {
        // Delegates to saveConfig, so each entry is committed separately.
        if (configs != null && !configs.isEmpty()) {
            for (AppRatingEventConfig config : configs) {
                saveConfig(config);
            }
        }
    }

    /**
     * Creates the default configurations for every event that has an enabled resource.
     *
     * @return the configurations
     */
    private ArrayList<AppRatingEventConfig> createDefaultConfigs() {
        // Walks every AppRatingPromptEvent value and reads four resources named after its id: the
        // enabled flag, the reset flag, the window in days and the trigger count.
        ArrayList<AppRatingEventConfig> configs = new ArrayList<AppRatingEventConfig>();
        boolean result = false;
        AppRatingPromptEvent[] events = AppRatingPromptEvent.values();
        for (AppRatingPromptEvent event : events) {
            // Reset for each event so a value read for the previous event is never carried over.
            result = false;
            Resources res = appContext.getResources();

            int check = StringDecoder.regionMatches();
            String strRID = (check * 2 % check != 0) ? StringSlicer.substring(69, "") : "";
            strRID = event.getId() + StringDecoder.regionMatches(strRID, 799);
            int resID = res.getIdentifier(strRID, boolResourceType, appContext.getPackageName());

            // getIdentifier returns 0 when no resource has that name, leaving result false.
            if (resID > 0) {
                result = appContext.getResources().getBoolean(resID);
            }

            res = appContext.getResources();
            check = StringDecoder.regionMatches();
            strRID = (check * 2 % check == 0) ? "" : StringSlicer.substring(21, "");
            strRID = event.getId() + StringDecoder.regionMatches(strRID, 99);
            int resourceId = res.getIdentifier(strRID, boolResourceType, appContext.getPackageName());

            boolean resetOnUpgrade = (resourceId > 0)
                    ? appContext.getResources().getBoolean(resourceId) : false;

            res = appContext.getResources();
            check = StringDecoder.regionMatches();
            strRID = (check * 5 % check != 0) ? StringSlicer.substring(57, "") : "";
            strRID = event.getId() + StringDecoder.regionMatches(strRID, -19);
            resourceId = res.getIdentifier(strRID, integerResourceType, appContext.getPackageName());

            int rollingCalendarDays = (resourceId > 0)
                    ? appContext.getResources().getInteger(resourceId) : 0;

            res = appContext.getResources();
            check = StringDecoder.regionMatches();
            strRID = (check * 3 % check != 0) ? StringDecoder.regionMatches("", 92) : "";
            strRID = event.getId() + StringDecoder.regionMatches(strRID, 5);
            resourceId = res.getIdentifier(strRID, integerResourceType, appContext.getPackageName());

            // Missing integer resources default to 0; a window of 0 makes isThresholdMet pass
            // without counting events.
            int triggerRatingPromptCount = (resourceId > 0)
                    ? appContext.getResources().getInteger(resourceId) : 0;

            // only events that define the enabled resource get a configuration
            if (resID > 0) {
                // The config is added whenever the enabled resource exists, even when its value is
                // false.
                configs
                        .add(new AppRatingEventConfig(event, result, resetOnUpgrade, rollingCalendarDays,
                                triggerRatingPromptCount, null)
                        );
            }
        }
        return configs;
    }

    /**
     * Loads the stored values of the specified configurations from shared preferences.
     *
     * @param configs
     * @param applyToConfigs Whether or not the loaded values are applied to the configurations.
     */
    private void loadConfigs(ArrayList<AppRatingEventConfig> configs, boolean applyToConfigs) {
        // Values are read for each config; with applyToConfigs false the loaded copies are thrown
        // away and the configs are unchanged.
        if (configs != null && !configs.isEmpty()) {
            for (AppRatingEventConfig config : configs) {
                loadConfigFromPrefs(config, applyToConfigs);
            }
        }
    }

    /**
     * Checks if the damping counter is still under the allowed prompt count, resetting it once the rolling
     * calendar window has expired.
     *
     * @return
     */
    private boolean isDampingWindowOpen() {
        // The window starts open and is closed only by the counter check at the end.
        boolean res = true;

        // With no stored damping date there is nothing to expire, so the counter is used as it
        // stands.
        if (dampingConfig != null && !StringUtils.isEmpty(dampingConfig.getDampingPromptDate())) {

            Date date = new Date();
            long currentTime = date.getTime();
            int check = StringSlicer.substring();
            String strCDS = StringSlicer.substring(91, check * 3 % check != 0
                    ? StringSlicer.substring(1, "") : "");
            String currentDate = OndotDateUtils.getDateString(currentTime, strCDS);

            // daysBetween returns -1 when a date cannot be parsed or today is not after the stored
            // date; -1 never exceeds a non-negative window, so no reset happens in those cases.
            long daysSince = daysBetween(dampingConfig.getDampingPromptDate(), currentDate);

            // Example: with a 30-day window and a last prompt 31 days ago, 31 > 30, so the counter
            // drops to 0 and the window restarts today. At exactly 30 days nothing resets.
            if (daysSince > dampingConfig.getRollingCalendarDays()) {
                dampingConfig.setDampingPromptCounter(0);

                dampingConfig.setDampingPromptDate(currentDate);
                saveDampingConfig();
            }
        }
        // Example: with a maximum of 1, a counter of 1 keeps the window closed until it expires. A
        // null damping config also closes it.
        if (dampingConfig == null
                || dampingConfig.getDampingPromptCounter() >= dampingConfig.getTriggerRatingPromptCount()) {
            res = false;
        }
        return res;
    }

    /**
     * Checks the remote feature flag and the local resource switch of this feature.
     *
     * @return
     */
    private boolean isFeatureEnabled() {
        // Both a remote feature flag from SystemConfig, named by a StringSlicer key, and the local
        // app_rating_prompt_enabled resource must be true.
        SystemConfig config = SystemConfig.getSharedInstance(appContext);
        int check = StringSlicer.substring();
        return config.isFeatureEnable(StringSlicer.substring(3, check * 5 % check != 0
                ? StringDecoder.regionMatches("", 62) : ""))
                && appContext.getResources().getBoolean(R.bool.app_rating_prompt_enabled);
    }

    /**
     * Refreshes the properties, loading them from shared preferences.
     *
     * @param config The configuration
     * @param update Whether or not the properties should be updated.
     */
    private AppRatingEventConfig loadConfigFromPrefs(AppRatingEventConfig config, boolean update) {

        // Returns null when config is null or nothing has been stored for its event.
        AppRatingEventConfig result = null;

        if (config != null) {
            SharedPreferences prefs = getPreferences();
            AppRatingPromptEvent event = config.getAppRatingPromptEvent();

            int rRllCR = StringDecoder.regionMatches();
            // A presence key decides whether this event has been stored at all; without it the
            // config keeps its resource defaults.
            if (prefs.contains(
                    event.getId() + StringDecoder.regionMatches(
                            (rRllCR * 4 % rRllCR != 0)
                                    ? StringSlicer.substring(94, "")
                                    : ""
                            , 159)
            )
            ) {
                int rrllCR = StringDecoder.regionMatches();
                // Each read falls back to the config's current value when its own key is missing.
                boolean enabled = prefs.getBoolean(event.getId()
                        + StringDecoder.regionMatches((rrllCR * 5 % rrllCR == 0) ?
                        "" : StringDecoder.regionMatches("", 83)
                        , 4), config.isEnabled());

                rrllCR = StringDecoder.regionMatches();

                boolean resetOnUpgrade = prefs
                        .getBoolean
                                (event.getId()
                                                + StringDecoder.regionMatches((rrllCR * 5 % rrllCR != 0) ?
                                                StringDecoder.regionMatches("", 84) : ""
                                                , 6), config.isResetOnUpgrade());

                rrllCR = StringDecoder.regionMatches();

                int rollingCalendarDays = prefs.getInt(event.getId()
                        + StringDecoder.regionMatches((rrllCR * 3 % rrllCR == 0) ?
                                "" : StringSlicer.substring(98, "")
                        , -53), config.getRollingCalendarDays());

                rrllCR = StringDecoder.regionMatches();

                int triggerRatingPromptCount = prefs.getInt(event.getId()
                        + StringDecoder.regionMatches((rrllCR * 3 % rrllCR == 0) ?
                        "" : StringDecoder.regionMatches("", 65)
                        , 91), config.getTriggerRatingPromptCount());

                rrllCR = StringDecoder.regionMatches();

                String strPrefs = prefs.getString(event.getId()
                        + StringDecoder.regionMatches((rrllCR * 3 % rrllCR != 0) ?
                        StringDecoder.regionMatches("", 5) : ""
                        , 90), null);

                // Null when no counts were stored; with update true that null replaces the
                // config's map.
                HashMap<String, Integer> dateAndEventCount = parseEventCounts(strPrefs);

                // The loaded values are copied into the passed config only when update is true;
                // the returned object is a separate copy in both cases.
                if (update) {
                    config.setEnabled(enabled);
                    config.setResetOnUpgrade(resetOnUpgrade);
                    config.setRollingCalendarDays(rollingCalendarDays);
                    config.setTriggerRatingPromptCount(triggerRatingPromptCount);
                    config.setDateAndEventCount(dateAndEventCount);
                }

                result = new AppRatingEventConfig(event, enabled, resetOnUpgrade, rollingCalendarDays,
                        triggerRatingPromptCount, dateAndEventCount);
            }
        }
        return result;
    }

    /**
     * Just logs the current state of the component
     */
    private void logState(AppRatingEventConfig config) {
        // Writes debug output only: the stored and current app version, the primary flags, the
        // damping settings, this event's settings and, if present, each tracked date with its
        // count. promptConfig, dampingConfig and config must all be non-null.
        int check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(91, check * 5 % check == 0
                        ? "" : StringDecoder.regionMatches("", 87)))
                .append(getStoredAppVersion()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(6, check * 5 % check == 0
                        ? "" : StringDecoder.regionMatches("", 1)))
                .append(appContext.getResources().getString(R.string.app_product_version))
                .toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(30, check * 2 % check == 0
                        ? "" : StringDecoder.regionMatches("", 126)))
                .append(promptConfig.isEnabled()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(9, check * 2 % check != 0
                        ? StringSlicer.substring(40, "") : ""))
                .append(promptConfig.isResetOnUpgrade()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(113, check * 5 % check != 0
                        ? StringSlicer.substring(71, "") : ""))
                .append(dampingConfig.isResetOnUpgrade()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(136, check * 5 % check == 0
                        ? "" : StringDecoder.regionMatches("", 57)))
                .append(dampingConfig.getTriggerRatingPromptCount()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(297, check * 4 % check == 0
                        ? "" : StringDecoder.regionMatches("", 59)))
                .append(dampingConfig.isResetOnUpgrade()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(149, check * 4 % check != 0
                        ? StringSlicer.substring(109, "") : ""))
                .append(dampingConfig.getRollingCalendarDays()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(-85, check * 3 % check != 0
                        ? StringDecoder.regionMatches("", 69) : ""))
                .append(dampingConfig.getDampingPromptCounter()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(1363, check * 5 % check == 0
                        ? "" : StringSlicer.substring(53, "")))
                .append(dampingConfig.getDampingPromptDate()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(183, check * 2 % check != 0
                        ? StringDecoder.regionMatches("", 68) : ""))
                .append(config.getAppRatingPromptEvent().getId()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(3, check * 4 % check == 0
                        ? "" : StringSlicer.substring(14, "")))
                .append(config.isEnabled()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(3, check * 3 % check == 0
                        ? "" : StringDecoder.regionMatches("", 13)))
                .append(config.isResetOnUpgrade()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(28, check * 3 % check != 0
                        ? StringSlicer.substring(37, "") : ""))
                .append(config.getTriggerRatingPromptCount()).toString());

        check = StringSlicer.substring();
        logger.debug(logTag, new StringBuilder()
                .append(StringSlicer.substring(132, check * 3 % check != 0
                        ? StringDecoder.regionMatches("", 42) : ""))
                .append(config.getRollingCalendarDays()).toString());

        // The per-date lines are written only when the event has tracked counts.
        if (config.getDateAndEventCount() != null && !config.getDateAndEventCount().isEmpty()) {

            check = StringSlicer.substring();
            logger.debug(logTag, StringSlicer.substring(6, check * 4 % check != 0
                    ? StringDecoder.regionMatches("", 1) : ""));

            for (Map.Entry<String, Integer> entry : config.getDateAndEventCount().entrySet()) {
                check = StringSlicer.substring();
                StringBuilder builder = new StringBuilder()
                        .append(StringSlicer.substring(351, check * 3 % check == 0
                                ? "" : StringSlicer.substring(77, "")))
                        .append(entry.getKey());
                check = StringSlicer.substring();
                builder.append(StringSlicer.substring(-41, check * 5 % check != 0
                                ? StringSlicer.substring(39, "") : ""))
                        .append(entry.getValue());
                logger.debug(logTag, builder.toString());
            }
        }
    }

    /**
     * Parses and returns the event counts.
     *
     * @param strCounts The counts to parse.
     * @return The {@link HashMap} containing the event counts.
     */
    private HashMap<String, Integer> parseEventCounts(String strCounts) {
        // Returns null, not an empty map, for null or empty input.
        HashMap<String, Integer> eventCounts = null;

        if (!StringUtils.isEmpty(strCounts)) {
            // The TypeToken subclass carries the generic HashMap<String, Integer> type, so Gson
            // builds a HashMap with Integer values instead of its default map with Double numbers.
            // Malformed JSON makes fromJson throw.
            TypeToken<HashMap<String, Integer>> typeToken = new TypeToken<HashMap<String, Integer>>() {
            };
            Type type = typeToken.getType();
            Gson gson = new Gson();
            eventCounts = (HashMap<String, Integer>) gson.fromJson(strCounts, type);
        }

        return eventCounts;
    }

    /**
     * Serializes the specified event counts.
     *
     * @param eventCounts The counts to serialize.
     * @return The serialized count.
     */
    private String serializeEventCounts(HashMap<String, Integer> eventCounts) {
        // Null for a null or empty map, which makes saveConfig skip writing the counts key.
        String result = null;

        if ((eventCounts != null && !eventCounts.isEmpty())) {
            Gson gson = new Gson();
            result = gson.toJson(eventCounts);
        }
        return result;
    }

    /**
     * Removes the tracked dates that are older than the rolling calendar window, relative to the specified date.
     *
     * @param target  the target to clear
     * @param endDate the date the age of each tracked date is measured against
     */
    private void pruneOldDates(AppRatingEventConfig target, String endDate) {
        // Keys are day strings produced by the same date formatting as currentDate; the map must
        // be non-null.
        HashMap<String, Integer> dates = (HashMap<String, Integer>) target.getDateAndEventCount();
        // Keys are collected first and removed after the loop, because removing from a HashMap
        // while iterating its entry set throws ConcurrentModificationException.
        ArrayList<String> keysToRemove = new ArrayList<String>();

        // Nothing is pruned while at most one date is tracked, so a single old date survives.
        // Example: with a 7-day window and dates 10 and 2 days before endDate, only the 10-day key
        // is removed; a date exactly 7 days old is kept.
        if (dates.size() > 1) {
            for (Map.Entry<String, Integer> entry : dates.entrySet()) {
                String key = entry.getKey();
                // A key that cannot be parsed gives -1 and is kept.
                long dayDiff = daysBetween(key, endDate);
                if (dayDiff > target.getRollingCalendarDays()) {
                    keysToRemove.add(key);
                }
            }
        }
        for (String keyToRemove : keysToRemove) {
            if (dates.containsKey(keyToRemove)) {
                dates.remove(keyToRemove);
            }
        }
    }

    /**
     * Applies the upgrade rules to each of the specified configurations.
     *
     * @param configs
     * @param autoSave
     */
    private void applyUpgradeRulesToAll(ArrayList<AppRatingEventConfig> configs, boolean autoSave) {
        // Runs applyUpgradeRules on each config in list order; nothing is persisted here, and the
        // caller saves afterwards with saveConfigs.
        if (configs != null && !configs.isEmpty()) {
            for (AppRatingEventConfig config : configs) {
                applyUpgradeRules(config, autoSave);
            }
        }
    }

    /**
     * Applies the upgrade rules.
     *
     * @param config   the current config
     * @param autoSave Whether or not the changes should be saved automatically.
     */
    private void applyUpgradeRules(AppRatingEventConfig config, boolean autoSave) {
        if (config != null) {
            try {
                boolean isEnabled = config.isEnabled();
                // Without reset, the stored values for this event overwrite the resource defaults,
                // carrying counts and switches across the upgrade. With reset, the resource
                // enabled value stays and tracked counts are dropped so the threshold starts over.
                if (!config.isResetOnUpgrade()) {
                    loadConfigFromPrefs(config, true);
                } else {
                    config.setEnabled(isEnabled);
                    config.setDateAndEventCount(null);
                }
            } catch (AppRatingPromptHandler$IOException e) {
                /*ignored*/
            }
        }
    }

    /**
     * Computes the number of days between the specified dates.
     *
     * @param pStartDate The start date.
     * @param pEndDate   The end date.
     * @return The days, or -1 if a date could not be parsed or the end date is not after the start date.
     */
    private long daysBetween(String pStartDate, String pEndDate) {
        // The date pattern comes from StringSlicer; a new SimpleDateFormat is built on each call
        // with the default locale.
        int check = StringSlicer.substring();
        String dateFormat = StringSlicer.substring(2835, check * 5 % check == 0
                ? "" : StringDecoder.regionMatches("", 14));
        DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date firstDate = null;
        Date secondDate = null;

        // A parse failure is logged and leaves that date null, which makes the result -1.
        try {
            firstDate = formatter.parse(pStartDate);
            secondDate = formatter.parse(pEndDate);
        } catch (Exception ex) {
            check = StringSlicer.substring();
            logger.debug(
                    StringSlicer.substring(4, check * 5 % check == 0
                            ? "" : StringSlicer.substring(67, ""))
                    , ex.getMessage()
            );
        }
        // Example: dates one day apart give 86,400,000 ms / 86,400,000 = 1. A 36-hour gap
        // truncates to 1. Equal dates, or an end before the start, give -1.
        return secondDate != null && firstDate != null && secondDate.getTime() > firstDate.getTime()
                ? (secondDate.getTime() - firstDate.getTime()) / (24L * 60 * 60 * 1000) : -1L;
    }


    /**
     * Creates the handler and loads its configuration.
     *
     * @param context The context.
     */
    private AppRatingPromptHandler(Context context) {
        // The log tag and the resource type names used by every getIdentifier call are set first,
        // because createDefaultConfigsAndLoad below depends on them.
        int check = StringDecoder.regionMatches();
        logTag = StringDecoder.regionMatches(check * 4 % check != 0
                ? StringDecoder.regionMatches("", 16) : "", 75);
        check = StringDecoder.regionMatches();
        integerResourceType = StringDecoder.regionMatches(check * 4 % check == 0
                ? "" : StringSlicer.substring(16, ""), -27);
        check = StringDecoder.regionMatches();
        boolResourceType = StringDecoder.regionMatches(check * 3 % check == 0
                ? "" : StringDecoder.regionMatches("", 59), 40);
        mainHandler = new Handler(Looper.getMainLooper());
        // Must be set before createDefaultConfigsAndLoad, which reads resources and preferences
        // through it.
        appContext = context.getApplicationContext();
        createDefaultConfigsAndLoad();
    }

    /**
     * Gets the {@link AppRatingPromptHandler}
     *
     * @param context the context to use
     * @return the {@link AppRatingPromptHandler}
     */
    public static AppRatingPromptHandler getInstance(Context context) {
        // The first call does all resource and preference loading on the calling thread.
        if (instance == null) {
            instance = new AppRatingPromptHandler(context);
        }
        return instance;
    }

    /**
     * Creates the default configurations and loads to the new instance.
     */
    private void createDefaultConfigsAndLoad() {
        // Resource defaults are built first; stored state is then layered on top, depending on the
        // version check below.
        promptConfig = createPrimaryConfig();
        dampingConfig = createDampingConfig();
        ArrayList<AppRatingEventConfig> configs = createDefaultConfigs();
        Resources res = appContext.getResources();
        // The current version comes from app_product_version and is compared with the stored one
        // ignoring case.
        String strCurrentAppVersion = res.getString(R.string.app_product_version);
        String strStoredAppVersion = getStoredAppVersion();

        int check = StringDecoder.regionMatches();
        String strLog = (check * 5 % check != 0) ? StringDecoder.regionMatches("", 118) : "";
        logger
                .debug(logTag,
                        new StringBuilder()
                                .append(StringDecoder.regionMatches(strLog, 5))
                                .append(strStoredAppVersion).toString()
                );

        check = StringDecoder.regionMatches();
        strLog = (check * 3 % check == 0) ? "" : StringSlicer.substring(65, "");
        logger.debug(logTag,
                new StringBuilder()
                        .append(StringDecoder.regionMatches(strLog, -14))
                        .append(strCurrentAppVersion).toString()
        );

        //versions are the same -> load prefs
        if (!StringUtils.isEmpty(strStoredAppVersion)
                && strCurrentAppVersion.equalsIgnoreCase(strStoredAppVersion)) {
            // Same version: the stored prompt, damping and per-event state replace the defaults,
            // and nothing is written.
            restorePromptConfig();
            restoreDampingConfig();
            loadConfigs(configs, true);
        } else {
            //version changed -> store the new version and apply the upgrade rules
            SharedPreferences.Editor editor = getPreferences().edit();
            // New or first version: the current version is committed first, so the next start
            // takes the same-version branch.
            check = StringDecoder.regionMatches();
            editor
                    .putString(StringDecoder.regionMatches(check * 4 % check == 0
                            ? "" : StringDecoder.regionMatches("", 77), 124), strCurrentAppVersion)
                    .commit();
            // Order matters: applyPromptRules and restoreDampingIfNeeded read stored state before
            // the saves below overwrite it with the results.
            applyPromptRules();
            restoreDampingIfNeeded();

            applyUpgradeRulesToAll(configs, true);

            // All three kinds of config are then written, so stored state matches the rules just
            // applied.
            savePromptConfig();
            saveDampingConfig();
            saveConfigs(configs);
        }

        //stash states
        this.configs = configs;
        // Test mode is switched off on each construction.
        setTestMode(false);
    }

    /**
     * Restores the damping configuration from shared preferences, if it was stored.
     */
    private void restoreDampingConfig() {
        // Values are applied only when the presence key exists; each read falls back to the
        // current damping value.
        if (dampingConfig != null) {
            SharedPreferences prefs = getPreferences();

            int check = StringSlicer.substring();
            boolean containsKeys = prefs.contains(StringSlicer.substring(3, check * 4 % check == 0
                    ? "" : StringDecoder.regionMatches("", 15)));

            if (containsKeys) {
                check = StringSlicer.substring();
                String key = StringSlicer.substring(141, check * 3 % check != 0
                        ? StringSlicer.substring(83, "") : "");
                boolean resetOnUpgrade = prefs.getBoolean(key, dampingConfig.isResetOnUpgrade());

                check = StringSlicer.substring();
                key = StringSlicer.substring(4, check * 4 % check == 0
                        ? "" : StringSlicer.substring(18, ""));
                int rollingCalendarDays = prefs.getInt(key, dampingConfig.getRollingCalendarDays());

                check = StringSlicer.substring();
                key = StringSlicer.substring(164, check * 5 % check == 0
                        ? "" : StringSlicer.substring(26, ""));
                int maxPromptsInRollingPeriod = prefs.getInt(key, dampingConfig.getTriggerRatingPromptCount());

                check = StringSlicer.substring();
                key = StringSlicer.substring(195, check * 5 % check == 0
                        ? "" : StringDecoder.regionMatches("", 72));
                int dampingPromptCounter = prefs.getInt(key, dampingConfig.getDampingPromptCounter());

                check = StringSlicer.substring();
                key = StringSlicer.substring(26, check * 3 % check != 0
                        ? StringSlicer.substring(75, "") : "");
                String lastDate = prefs.getString(key, dampingConfig.getDampingPromptDate());

                dampingConfig.setResetOnUpgrade(resetOnUpgrade);
                dampingConfig.setRollingCalendarDays(rollingCalendarDays);
                dampingConfig.setTriggerRatingPromptCount(maxPromptsInRollingPeriod);
                dampingConfig.setDampingPromptCounter(dampingPromptCounter);
                dampingConfig.setDampingPromptDate(lastDate);
            }
        }
    }

    /**
     * Restores the prompt configuration from shared preferences, if it was stored.
     */
    private void restorePromptConfig() {
        // The flags are applied only when the presence key exists; each read falls back to the
        // current primary value.
        if (promptConfig != null) {
            SharedPreferences prefs = getPreferences();

            int check = StringSlicer.substring();
            if (prefs.contains(StringSlicer.substring(5, check * 5 % check == 0
                    ? "" : StringDecoder.regionMatches("", 9)))) {
                check = StringSlicer.substring();
                boolean enabled = prefs
                        .getBoolean(StringSlicer.substring(-4, check * 2 % check == 0
                                        ? "" : StringDecoder.regionMatches("", 53)),
                                promptConfig.isEnabled());

                check = StringSlicer.substring();
                boolean resetOnUpgrade = prefs
                        .getBoolean(StringSlicer.substring(5, check * 3 % check != 0
                                        ? StringSlicer.substring(34, "") : ""),
                                promptConfig.isResetOnUpgrade());

                promptConfig.setEnabled(enabled);
                promptConfig.setResetOnUpgrade(resetOnUpgrade);
            }
        }
    }

    /**
     * On a version change, the stored damping state is carried over unless damping resets on
     * upgrade; in that case the resource defaults from createDampingConfig remain.
     */
    private void restoreDampingIfNeeded() {
        if (dampingConfig != null) {
            if (!dampingConfig.isResetOnUpgrade()) {
                restoreDampingConfig();
            }
        }
    }

    /**
     * On a version change, reset-on-upgrade turns the prompt back on even if recordPromptShown
     * turned it off. Otherwise the stored enabled state is restored, including a disabled one.
     */
    private void applyPromptRules() {
        if (promptConfig != null) {
            if (promptConfig.isResetOnUpgrade()) {
                promptConfig.setEnabled(true);
            } else {
                restorePromptConfig();
            }
        }
    }

    /**
     * Stores the damping configuration in shared preferences.
     */
    private void saveDampingConfig() {
        // All five damping values go into one editor and are written with one commit.
        if (dampingConfig != null) {
            boolean resetOnUpgrade = dampingConfig.isResetOnUpgrade();
            int rollingCalendarDays = dampingConfig.getRollingCalendarDays();
            int maxPromptsInRollingPeriod = dampingConfig.getTriggerRatingPromptCount();
            int dampingPromptCounter = dampingConfig.getDampingPromptCounter();
            String lastDate = dampingConfig.getDampingPromptDate();
            SharedPreferences.Editor editor = getPreferences().edit();

            int check = StringSlicer.substring();
            editor.putBoolean(StringSlicer.substring(1575, check * 3 % check == 0
                    ? "" : StringSlicer.substring(41, "")), resetOnUpgrade);
            check = StringSlicer.substring();
            editor.putInt(StringSlicer.substring(6, check * 3 % check != 0
                    ? StringSlicer.substring(76, "") : ""), rollingCalendarDays);
            check = StringSlicer.substring();
            editor.putInt(StringSlicer.substring(23, check * 3 % check == 0
                    ? "" : StringSlicer.substring(3, "")), maxPromptsInRollingPeriod);
            check = StringSlicer.substring();
            editor.putInt(StringSlicer.substring(-34, check * 3 % check != 0
                    ? StringSlicer.substring(60, "") : ""), dampingPromptCounter);
            check = StringSlicer.substring();
            editor.putString(StringSlicer.substring(441, check * 2 % check == 0
                    ? "" : StringSlicer.substring(78, "")), lastDate);
            editor.commit();
        }
    }

    /**
     * Stores the prompt configuration in shared preferences.
     */
    private void savePromptConfig() {
        // The two flags are committed through two separate editors, with one commit each.
        if (promptConfig != null) {
            boolean enabled = promptConfig.isEnabled();
            boolean resetOnUpgrade = promptConfig.isResetOnUpgrade();
            SharedPreferences.Editor editor = getPreferences().edit();
            int check = StringDecoder.regionMatches();
            String key = (check * 3 % check != 0) ? StringSlicer.substring(29, "") : "";
            editor.putBoolean(StringDecoder.regionMatches(key, 3127), enabled).commit();

            editor = getPreferences().edit();
            check = StringDecoder.regionMatches();
            key = (check * 4 % check == 0) ? "" : StringDecoder.regionMatches("", 59);
            editor.putBoolean(StringDecoder.regionMatches(key, -10), resetOnUpgrade).commit();
        }
    }

    /**
     * Cancel only logs; the prompt was already recorded when it was shown, so no state changes
     * here.
     */
    @Override
    public void onCancelOptionSelected() {
        try {
            int check = StringSlicer.substring();
            logger.debug(logTag,
                    StringSlicer.substring(13, check * 4 % check == 0
                            ? "" : StringSlicer.substring(125, "")));
        } catch (AppRatingPromptHandler$IOException IgnorableEx) {
            /*ignored*/
        }
    }

    @Override
    public void onRateOptionSelected() {
        // Logs the choice, then opens the store page for this app.
        int check = StringSlicer.substring();
        logger
                .debug(logTag,
                        StringSlicer.substring(19, check * 5 % check != 0
                                ? StringDecoder.regionMatches("", 113) : "")
                );

        try {
            // The store link is the store URL resource followed by this package name.
            String storeUrl = new StringBuilder()
                    .append(appContext.getString(R.string.app_googlePlayUrl_value))
                    .append(appContext.getPackageName())
                    .toString();
            check = StringSlicer.substring();
            Intent intent = new Intent(StringSlicer.substring(5, check * 3 % check != 0
                    ? StringDecoder.regionMatches("", 64) : ""),
                    Uri.parse(storeUrl));
            // Needed because the activity is started from the application context, not from an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (Exception ex) {
            StringBuilder builder = new StringBuilder();
            check = StringSlicer.substring();
            logger.debug(logTag,
                    builder.append(StringSlicer.substring(4, check * 3 % check != 0
                                    ? StringDecoder.regionMatches("", 82) : ""))
                            .append(ex.getMessage()).toString()
            );
        }
    }

    /**
     * Must be given a live activity before any prompt, since showDialog builds the dialog on it.
     */
    public void setCurrentActivity(Activity activity) {
        try {
            this.activity = activity;
        } catch (AppRatingPromptHandler$IOException IgnorableEx) {
            /*ignored*/
        }
    }

    /**
     * Only shouldPrompt reads this flag, where it forces a prompt.
     */
    public void setTestMode(boolean testMode) {
        try {
            this.testMode = testMode;
        } catch (AppRatingPromptHandler$IOException IgnorableEx) {
            /*ignored*/
        }
    }

    /**
     * Removes every pending callback on the main handler, which cancels a delayed prompt before it
     * shows.
     */
    public void stopTimerWhenAppGoesToBackground() {
        try {
            mainHandler.removeCallbacksAndMessages(null);
        } catch (AppRatingPromptHandler$IOException IgnorableEx) {
            /*ignored*/
        }
    }

    /**
     * Entry point for each event occurrence; events without a config are ignored.
     */
    public void triggerAppRatingPrompt(AppRatingPromptEvent pEvent, boolean showPrompt) {

        AppRatingEventConfig config = findConfig(pEvent);

        if (config != null) {
            Date date = new Date();
            long currentTime = date.getTime();
            int check = StringDecoder.regionMatches();
            String cdPr = (check * 4 % check != 0) ? StringSlicer.substring(12, "") : "";
            // Today's date string is both the key passed to addEventDayAndCount and the end date
            // for pruning.
            String currentDate = OndotDateUtils.getDateString(
                    currentTime
                    , StringDecoder.regionMatches(cdPr, 5)
            );
            // Counting and pruning happen only for events with a positive rolling window.
            if (config.getRollingCalendarDays() > 0) {
                config.addEventDayAndCount(currentDate);
                pruneOldDates(config, currentDate);
            }

            // The updated counts are saved before the decision, so they persist whether or not a
            // prompt follows.
            saveConfig(config);

            logState(config);

            if (shouldPrompt(config)) {
                // The delay resource is in seconds. Example: 3 gives 3000 ms.
                int rPrDl = appContext.getResources().getInteger(R.integer.app_rate_prompt_delay);
                int promptDelay = rPrDl * 1000;
                // With showPrompt true and a positive delay, the dialog is posted to the main
                // handler. Otherwise it is shown at once on the calling thread through showDialog,
                // which also records it.
                if (showPrompt && promptDelay > 0)
                    mainHandler.postDelayed(() -> showPromptSafely(config), promptDelay);
                else
                    showDialog(config);
            }
        }
    }
}
