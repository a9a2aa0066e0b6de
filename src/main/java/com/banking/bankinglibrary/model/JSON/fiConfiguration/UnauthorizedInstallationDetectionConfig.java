package com.banking.bankinglibrary.model.JSON.fiConfiguration;

import java.util.List;

/**
 * Detection of installs from outside the FI's allowed installers (app stores), given as package
 * names.
 */
public class UnauthorizedInstallationDetectionConfig implements FIConfiguration {
    private boolean enabled;
    private List<String> allowedInstallers;

    public boolean getEnabled() {
        return enabled;
    }

    public List<String> getAllowedInstallers() {
        return allowedInstallers;
    }
}
