/*
 * Holds branding settings as raw strings that Gson fills from JSON, with each field bound to a
 * JSON key through @SerializedName. The class exposes only getters, so the values come from
 * deserialization alone. A key missing from the JSON leaves its field null, and no value is parsed
 * or checked here.
 */
package com.beltera.mcs.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BrandingColorConfig implements Serializable {
    @SerializedName("appIcon")
    private String appIcon;

    @SerializedName("separatorLines")
    private String separatorLines;

    /**
     * The JSON keys here and below are short forms that differ from the field names. Renaming a
     * field therefore keeps deserialization working, while editing an annotation changes which key
     * is read.
     */
    @SerializedName("pageHdrTxt")
    private String titleTextColor;

    @SerializedName("pageHdrBkg")
    private String titleBackgroundColor;

    @SerializedName("primBtnBkg")
    private String primaryButtonBackgroundColor;

    @SerializedName("primBtnTxt")
    private String primaryButtonTextColor;

    @SerializedName("")
    private String secondaryAnchorHeaderBackgroundColor;

    @SerializedName("sectionHrdTxt")
    private String secondaryAnchorHeaderTextColor;

    @SerializedName("promoPageTitle")
    private String promoPageTitle;

    /**
     * The value arrives under the txtEntryLines key but is exposed as the edit-text box color.
     */
    @SerializedName("txtEntryLines")
    private String editTextBoxColor;

    @SerializedName("checkboxes")
    private String checkboxes;

    @SerializedName("hyperlinks")
    private String hyperlinks;

    public String getAppIcon() {
        return appIcon;
    }

    public String getSeparatorLines() {
        return separatorLines;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getPrimaryButtonBackgroundColor() {
        return primaryButtonBackgroundColor;
    }

    public String getPrimaryButtonTextColor() {
        return primaryButtonTextColor;
    }

    public String getSecondaryAnchorHeaderBackgroundColor() {
        return secondaryAnchorHeaderBackgroundColor;
    }

    public String getSecondaryAnchorHeaderTextColor() {
        return secondaryAnchorHeaderTextColor;
    }

    public String getPromoPageTitle() {
        return promoPageTitle;
    }

    public String getEditTextBoxColor() {
        return editTextBoxColor;
    }

    public String getCheckboxes() {
        return checkboxes;
    }

    public String getHyperlinks() {
        return hyperlinks;
    }
}
