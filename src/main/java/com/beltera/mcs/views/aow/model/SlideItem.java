package com.beltera.mcs.views.aow.model;

/**
 * One slide of the onboarding value proposition pager: title, description and image.
 */
public class SlideItem {
    private final String title;
    private final String description;
    private final int resId;

    public SlideItem(String title, String description, int resId) {
        this.title = title;
        this.description = description;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getResId() {
        return resId;
    }
}
