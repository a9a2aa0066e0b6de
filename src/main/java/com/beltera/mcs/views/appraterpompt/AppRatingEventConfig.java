package com.beltera.mcs.views.appraterpompt;

import java.util.HashMap;
import java.util.Map;

/**
 * The rating prompt settings of one event (or of the prompt as a whole, or of its damping when
 * the event is null): whether it is enabled, whether its counts reset on an app upgrade, the
 * rolling window in days and the number of events in it that trigger the prompt, the event count
 * per day, and for damping the prompts shown and the date of the last one.
 */
public class AppRatingEventConfig {
    private AppRatingPromptEvent appRatingPromptEvent;
    private boolean enabled;
    private boolean resetOnUpgrade;
    private int rollingCalendarDays;
    private int triggerRatingPromptCount;
    private Map<String, Integer> dateAndEventCount;
    private int dampingPromptCounter;
    private String dampingPromptDate;

    public AppRatingEventConfig(AppRatingPromptEvent appRatingPromptEvent, boolean enabled, boolean resetOnUpgrade,
                                int rollingCalendarDays, int triggerRatingPromptCount, HashMap<String, Integer> dateAndEventCount) {
        this.appRatingPromptEvent = appRatingPromptEvent;
        this.enabled = enabled;
        this.resetOnUpgrade = resetOnUpgrade;
        this.rollingCalendarDays = rollingCalendarDays;
        this.triggerRatingPromptCount = triggerRatingPromptCount;
        this.dateAndEventCount = dateAndEventCount;
    }

    /**
     * Counts one more event on the given day.
     */
    public void addEventDayAndCount(String date) {
        if (dateAndEventCount == null) {
            dateAndEventCount = new HashMap<>();
        }
        Integer count = dateAndEventCount.get(date);
        dateAndEventCount.put(date, count == null ? 1 : count + 1);
    }

    public AppRatingPromptEvent getAppRatingPromptEvent() {
        return appRatingPromptEvent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isResetOnUpgrade() {
        return resetOnUpgrade;
    }

    public void setResetOnUpgrade(boolean resetOnUpgrade) {
        this.resetOnUpgrade = resetOnUpgrade;
    }

    public int getRollingCalendarDays() {
        return rollingCalendarDays;
    }

    public void setRollingCalendarDays(int rollingCalendarDays) {
        this.rollingCalendarDays = rollingCalendarDays;
    }

    public int getTriggerRatingPromptCount() {
        return triggerRatingPromptCount;
    }

    public void setTriggerRatingPromptCount(int triggerRatingPromptCount) {
        this.triggerRatingPromptCount = triggerRatingPromptCount;
    }

    public Map<String, Integer> getDateAndEventCount() {
        return dateAndEventCount;
    }

    public void setDateAndEventCount(HashMap<String, Integer> dateAndEventCount) {
        this.dateAndEventCount = dateAndEventCount;
    }

    public int getDampingPromptCounter() {
        return dampingPromptCounter;
    }

    public void setDampingPromptCounter(int dampingPromptCounter) {
        this.dampingPromptCounter = dampingPromptCounter;
    }

    public String getDampingPromptDate() {
        return dampingPromptDate;
    }

    public void setDampingPromptDate(String dampingPromptDate) {
        this.dampingPromptDate = dampingPromptDate;
    }
}
