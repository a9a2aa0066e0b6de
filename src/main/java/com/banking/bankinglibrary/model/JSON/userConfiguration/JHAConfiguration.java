package com.banking.bankinglibrary.model.JSON.userConfiguration;

/**
 * The user configuration's section for Zelle through the Jack Henry SDK: the FI's id, partner id
 * and environment at Zelle, and the screen the SDK opens with.
 */
public class JHAConfiguration implements FeatureConfiguration {
    private String fiId = "";
    private String pId = "";
    private String environmentId = "";
    private ScreenType screenType = ScreenType.SEND;

    public enum ScreenType {
        SEND("send"),
        REQUEST("request"),
        ACTIVITY("activity");

        private final String value;

        ScreenType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public String getFiId() {
        return fiId;
    }

    public String getPId() {
        return pId;
    }

    public String getEnvironmentId() {
        return environmentId;
    }

    public ScreenType getScreenType() {
        return screenType;
    }
}
