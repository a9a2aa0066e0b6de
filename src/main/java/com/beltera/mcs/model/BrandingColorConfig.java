package com.beltera.mcs.model;

import java.io.Serializable;

import json.JsonKey;

public class BrandingColorConfig implements Serializable {
    @JsonKey("appIcon")
    private String appIcon;

    @JsonKey("separatorLines")
    private String separatorLines;

    @JsonKey("pageHdrTxt")
    private String titleTextColor;

    @JsonKey("pageHdrBkg")
    private String titleBackgroundColor;

    @JsonKey("primBtnBkg")
    private String primaryButtonBackgroundColor;

    @JsonKey("primBtnTxt")
    private String primaryButtonTextColor;

    @JsonKey("")
    private String secondaryAnchorHeaderBackgroundColor;

    @JsonKey("sectionHrdTxt")
    private String secondaryAnchorHeaderTextColor;

    @JsonKey("promoPageTitle")
    private String promoPageTitle;

    @JsonKey("txtEntryLines")
    private String editTextBoxColor;

    @JsonKey("checkboxes")
    private String checkboxes;

    @JsonKey("hyperlinks")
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
