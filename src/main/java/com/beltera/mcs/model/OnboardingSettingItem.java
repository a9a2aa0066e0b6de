/*
 * Describes one onboarding page. The step number, icon resource and texts come from the
 * constructor and cannot change, while the page's switches are appended afterwards with
 * addControls.
 */
package com.beltera.mcs.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the onboarding setup: its step, icon, page and body texts, and the switches it
 * offers.
 */
public class OnboardingSettingItem {

    private final int currentStep;
    private final int resPageIcon;
    private final String pageDescription;
    private final String bodyDescription1;
    private final String bodyDescription2;
    /**
     * Starts empty for every page. Controls keep the order in which they were added, and adding
     * the same control twice lists it twice.
     */
    private final List<OnboardingControl> controls = new ArrayList<>();

    public OnboardingSettingItem(int currentStep, int resPageIcon, String pageDescription,
                                 String bodyDescription1, String bodyDescription2) {
        this.currentStep = currentStep;
        this.resPageIcon = resPageIcon;
        this.pageDescription = pageDescription;
        this.bodyDescription1 = bodyDescription1;
        this.bodyDescription2 = bodyDescription2;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getResPageIcon() {
        return resPageIcon;
    }

    public String getBodyDescription1() {
        return bodyDescription1;
    }

    public String getBodyDescription2() {
        return bodyDescription2;
    }

    public void addControls(OnboardingControl control) {
        controls.add(control);
    }

    /**
     * Returns the live list, so a caller that adds or removes through it changes this page's
     * controls.
     */
    public List<OnboardingControl> getControls() {
        return controls;
    }
}
