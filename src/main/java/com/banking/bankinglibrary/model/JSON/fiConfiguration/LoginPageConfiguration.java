/*
 * Holds the login page's labels, switches and masking settings. As constructed, every label and
 * both link holders are non-null, the mask character is "*", the masking length is 0 and all three
 * switches are off; a value left unset by whoever fills the object keeps that default. No setters
 * exist, so after that it is read only through the getters, which return the held objects
 * themselves.
 */
package com.banking.bankinglibrary.model.JSON.fiConfiguration;

import com.banking.bankinglibrary.model.JSON.LocalizationLabel;

/** Texts and switches of the login page. */
public class LoginPageConfiguration implements FIConfiguration {
    /**
     * Each map resolves through LocalizationLabel.getString, which tries the device language and
     * then English; for the default empty map both miss, so the result is null.
     */
    private LocalizationLabel loginButtonLabelsMap = new LocalizationLabel();
    private LocalizationLabel userNameLabelMap = new LocalizationLabel();
    private LocalizationLabel passwordLabelsMap = new LocalizationLabel();
    private LocalizationLabel rememberMeLinkLabelMap = new LocalizationLabel();
    private boolean rememberMeEnabled;
    private boolean showPasswordEnabled;
    private RegistrationData registrationData = new RegistrationData();
    private ForgotLoginData forgotLoginData = new ForgotLoginData();
    private boolean maskLeading;
    private String maskCharacter = "*";
    private int maskCharactersLength;

    /**
     * The held LocalizationLabel is returned, not a copy, so put or addLocalizationLabel on the
     * result changes this configuration for every later reader.
     */
    public LocalizationLabel getLoginButtonLabelsMap() {
        return loginButtonLabelsMap;
    }

    public LocalizationLabel getUserNameLabelMap() {
        return userNameLabelMap;
    }

    public LocalizationLabel getPasswordLabelsMap() {
        return passwordLabelsMap;
    }

    public LocalizationLabel getRememberMeLinkLabelMap() {
        return rememberMeLinkLabelMap;
    }

    public boolean isRememberMeEnabled() {
        return rememberMeEnabled;
    }

    public boolean isShowPasswordEnabled() {
        return showPasswordEnabled;
    }

    public RegistrationData getRegistrationData() {
        return registrationData;
    }

    public ForgotLoginData getForgotLoginData() {
        return forgotLoginData;
    }

    /** Whether the leading characters of the user name are masked (else the trailing ones). */
    public boolean isMaskLeading() {
        return maskLeading;
    }

    public String getMaskCharacter() {
        return maskCharacter;
    }

    /** How many characters of the user name are masked; 0 = none. */
    public int getMaskCharactersLength() {
        return maskCharactersLength;
    }

    /** Online enrollment; no link means no sign-up button. */
    public static class RegistrationData {
        /**
         * Stays null unless the configuration supplies a value, since nothing here assigns it.
         */
        private String link;

        public String getLink() {
            return link;
        }
    }

    public static class ForgotLoginData {
        private String link;
        /**
         * Starts as an empty label, so getLoginPageLinkLabel gives a non-null object even when the
         * configuration has no link text; its text lookups then return null.
         */
        private LocalizationLabel loginPageLinkLabel = new LocalizationLabel();

        public String getLink() {
            return link;
        }

        public LocalizationLabel getLoginPageLinkLabel() {
            return loginPageLinkLabel;
        }
    }
}
