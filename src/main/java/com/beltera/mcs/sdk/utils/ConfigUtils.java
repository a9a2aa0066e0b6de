/*
 * Turns branding data from the shared asset store into colour settings for the card app.
 * getDynamicBranding gets a category map from AssetsSingleton and checks a flag entry in it. It
 * then walks nested maps, using the app's branding version string resource as one of the keys, and
 * returns either the dark or the light theme. getL2BrandingConfig calls it twice, once per mode,
 * and merges both results into one validated CardAppBrandingConfiguration. Missing data, a bad
 * cast or a failed validation gives null instead of an exception, so callers must treat null as
 * having no dynamic branding.
 */
package com.beltera.mcs.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.BrandingColorConfig;
import com.beltera.mcs.model.Themes;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public final class ConfigUtils {
    /**
     * Only static helpers live here, so the constructor is private.
     */
    private ConfigUtils() {

    }

    /**
     * Returns null unless the flag entry is Boolean true. The unchecked casts assume each nested
     * value is a Map; a ClassCastException or NullPointerException from a missing level is caught
     * below and also gives null.
     */
    @SuppressWarnings("unchecked")
    public static BrandingColorConfig getDynamicBranding(Context context, String darkMode) {
        try {
            // This version string chooses which entry of the combined branding map is read.
            String l2brandingVersion = context.getString(R.string.app_l2branding_version_value);
            int seed;
            Map<String, Object> l2branding = AssetsSingleton.getSharedInstance().getAssetsForCategory(context, StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) *
                    5 % seed != 0 ? StringDecoder.regionMatches("", 29) : "", 6), StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) *
                    5 % seed == 0 ? "" :
                    StringSlicer.substring(85, ""), 5), "");
            // equals(true) compares against an autoboxed Boolean.TRUE, so a flag stored as a
            // String or any other type fails the check and null is returned.
            if (l2branding != null && l2branding.containsKey(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) *
                    4 % seed == 0 ? "" :
                    StringSlicer.substring(94, ""), 206)) && l2branding.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) *
                    4 % seed != 0 ? StringSlicer.substring(3, "") : "", 77)).equals(true)) {
                Gson gson = new Gson();
                Map<String, Object> combinedBranding = (Map<String, Object>) l2branding.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) *
                        3 % seed == 0 ? "" :
                        StringDecoder.regionMatches("", 85), -18));
                Map<String, Object> themeBranding = (Map<String, Object>) combinedBranding.get(l2brandingVersion);
                Map<String, Object> themes = (Map<String, Object>) themeBranding.get(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) *
                        2 % seed == 0 ? "" :
                        StringDecoder.regionMatches("", 51), 117));
                // Writing the generic map back to JSON and parsing it again lets Gson fill the
                // typed Themes model in one step.
                String themesJson = gson.toJson(themes);
                Themes parsedThemes = gson.fromJson(themesJson, Themes.class);
                // The dark theme is chosen only when darkMode matches the expected mode string,
                // ignoring case, and a dark theme exists. A null darkMode or a missing dark theme
                // falls back to the light theme, which may itself be null.
                if (darkMode != null && darkMode.equalsIgnoreCase(StringDecoder.regionMatches((seed = StringDecoder.regionMatches()) *
                        5 % seed != 0 ? StringDecoder.regionMatches("", 49) : "", 34)) && parsedThemes.getDarkTheme() != null) {
                    return parsedThemes.getDarkTheme();
                } else {
                    return parsedThemes.getLightTheme();
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both lookups must succeed; if either is null, no partial configuration is built.
     */
    public static CardAppBrandingConfiguration getL2BrandingConfig(Context context) {
        int seed;
        BrandingColorConfig lightBranding = ConfigUtils.getDynamicBranding(context,StringSlicer.substring(113,
                (seed = StringSlicer.substring()) *
                        5 % seed != 0 ?
                        StringDecoder.regionMatches("",
                                112) : ""));
        BrandingColorConfig darkBranding = ConfigUtils.getDynamicBranding(context, StringSlicer.substring(66,
                (seed = StringSlicer.substring()) *
                        5 % seed != 0 ? StringDecoder.regionMatches("", 119) : ""));

        if(lightBranding == null || darkBranding == null){
            return null;
        }
        // Fields without the DarkMode suffix come from lightBranding, and those with it come from
        // darkBranding. Some getters, such as getHyperlinks and getPromoPageTitle, feed builder
        // fields with other names.
        CardAppBrandingConfiguration cardAppBrandingConfiguration = CardAppBrandingConfiguration.builder()
                .titleTextColor(lightBranding.getTitleTextColor())
                .primaryButtonTextColor(lightBranding.getPrimaryButtonTextColor())
                .primaryButtonBackgroundColor(lightBranding.getPrimaryButtonBackgroundColor())
                .hyperLinkTextColor(lightBranding.getHyperlinks())
                .separatorLineBackgroundColor(lightBranding.getSeparatorLines())
                .editTextBoxColor(lightBranding.getEditTextBoxColor())
                .appIconImageColor(lightBranding.getAppIcon())
                .secondaryAnchorHeaderTextColor(lightBranding.getSecondaryAnchorHeaderTextColor())
                .secondaryAnchorHeaderBackgroundColor(lightBranding.getSecondaryAnchorHeaderBackgroundColor())
                .pageTitleTextColor(lightBranding.getPromoPageTitle())
                .titleBackgroundColor(lightBranding.getTitleBackgroundColor())
                .titleTextColorDarkMode(darkBranding.getTitleTextColor())
                .primaryButtonTextColorDarkMode(darkBranding.getPrimaryButtonTextColor())
                .primaryButtonBackgroundColorDarkMode(darkBranding.getPrimaryButtonBackgroundColor())
                .hyperLinkTextColorDarkMode(darkBranding.getHyperlinks())
                .separatorLineBackgroundColorDarkMode(darkBranding.getSeparatorLines())
                .editTextBoxColorDarkMode(darkBranding.getEditTextBoxColor())
                .appIconImageColorDarkMode(darkBranding.getAppIcon())
                .secondaryAnchorHeaderTextColorDarkMode(darkBranding.getSecondaryAnchorHeaderTextColor())
                .secondaryAnchorHeaderBackgroundColorDarkMode(darkBranding.getSecondaryAnchorHeaderBackgroundColor())
                .pageTitleTextColorDarkMode(darkBranding.getPromoPageTitle())
                .titleBackgroundColorDarkMode(darkBranding.getTitleBackgroundColor())
                .build();

        try {
            // Validation runs after building, so a configuration that fails it is discarded and
            // null is returned instead of an exception.
            cardAppBrandingConfiguration.validate();
        } catch (ValidationException e) {
            return null;
        }
        return cardAppBrandingConfiguration;
    }

}
