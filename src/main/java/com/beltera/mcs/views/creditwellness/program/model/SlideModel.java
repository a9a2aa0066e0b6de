package com.beltera.mcs.views.creditwellness.program.model;

/**
 * One slide of the credit wellness programs pager: its image and text.
 */
public class SlideModel {
    private final int imageResId;
    private final String text;

    public SlideModel(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getText() {
        return text;
    }
}
