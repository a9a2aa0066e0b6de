package com.beltera.mcs.model;

/** The light and dark colour sets of the second-level branding asset. */
public class Themes {

    private BrandingColorConfig lightTheme;
    private BrandingColorConfig darkTheme;

    public BrandingColorConfig getLightTheme() {
        return lightTheme;
    }

    public BrandingColorConfig getDarkTheme() {
        return darkTheme;
    }
}
