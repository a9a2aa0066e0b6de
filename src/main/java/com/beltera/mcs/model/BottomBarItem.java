package com.beltera.mcs.model;

import android.graphics.drawable.Drawable;

/**
 * A button of the landing page's bottom bar: its view id, label, icon, content description, and
 * the link it opens.
 */
public class BottomBarItem {

    private final int id;
    private final String label;
    private final Drawable iconImage;
    private final String contentDescription;
    private final String title;
    private final String link;

    public BottomBarItem(int id, String label, Drawable iconImage, String contentDescription, String title,
                         String link) {
        this.id = id;
        this.label = label;
        this.iconImage = iconImage;
        this.contentDescription = contentDescription;
        this.title = title;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIconImage() {
        return iconImage;
    }

    public String getContentDescription() {
        return contentDescription;
    }
}
