package com.banking.bankinglibrary.model.datacontainer;

import com.banking.bankinglibrary.utils.PreferenceStore;

/**
 * The FI's colour scheme switches from the pre-login configuration: whether the brand assets are
 * light (light theme, dark icons) and whether the header casts a shadow.
 */
public final class ColorContainer {
    private static final ColorContainer INSTANCE = new ColorContainer();

    private ColorContainer() {
    }

    public static ColorContainer getInstance() {
        return INSTANCE;
    }

    /** "assetIsLight": the light theme is used; true unless the FI chose dark assets. */
    public boolean assetIsLight() {
        return PreferenceStore.getBoolean("assetIsLight", true);
    }

    /** "headerHasShadow": the header's drop shadow is shown. */
    public boolean getHasShadow() {
        return PreferenceStore.getBoolean("headerHasShadow", true);
    }
}
