package com.beltera.mcs.sdk;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.Validatable;

/**
 * <b>This is the root object containing all data to initialize the SDK. Information for a single deployment is
 * available in its further interfaces {@linkplain DeploymentConfiguration}, {@linkplain ServerConfiguration},
 * {@linkplain DeviceConfiguration} and {@linkplain CardAppUserConfiguration}.</b>
 * The CardAppConfiguration object provides access to the contained further information objects and is able to validate
 * the integrity of the provided data. Furthermore, the use of the builder pattern guarantees an easy use of the
 * interfaces. Each block of information is covered by an individual interface which has access to the
 * {@link CardAppConfiguration.Builder}. Thus, the builder prompts its user what information needs to be supplied next.
 */


public final class CardAppConfiguration implements Validatable {
    final Boolean multiUserModeEnabled;
    final CardAppDeviceConfiguration deviceConfiguration;
    final CardAppUserConfiguration userConfiguration;
    final CardAppServerConfiguration serverConfiguration;
    final CardAppDeploymentConfiguration deploymentConfiguration;
    final Context context;
    CardAppBrandingConfiguration appBrandingConfiguration;
    final CardAppBrandingConfiguration appADABrandingConfiguration;

    private CardAppConfiguration(Builder builder) {
        context = builder.context;
        deploymentConfiguration = builder.cardAppDeploymentConfiguration;
        deviceConfiguration = builder.cardAppDeviceConfiguration;
        userConfiguration = builder.cardAppUserConfiguration;
        serverConfiguration = builder.cardAppServerConfiguration;
        appBrandingConfiguration = builder.cardAppBrandingConfiguration;
        appADABrandingConfiguration = builder.cardAppADABrandingConfiguration;
        multiUserModeEnabled = builder.isMultiUserModeEnabled;
    }

    
    public static DeploymentConfiguration builder(final Context  context) {
        try {
            return new Builder(context);
        } catch (CardAppConfigurationNullPointerException e) {
            return null;
        }
    }

    /**
     * This method will return the ADA Branding details for the CardApp
     *
     * @return - {@link CardAppBrandingConfiguration} will be returned
     */
    
    public CardAppBrandingConfiguration getCardAppADABrandingConfiguration() {
        return appADABrandingConfiguration;
    }

    /**
     * This method will return the Branding details for the CardApp
     *
     * @return - {@link CardAppBrandingConfiguration} will be returned
     */
    
    public CardAppBrandingConfiguration getCardAppBrandingConfiguration() {
        return appBrandingConfiguration;
    }

    /**
     * This method will return the Deployment details for the CardApp
     *
     * @return - {@link CardAppDeploymentConfiguration}
     */
    
    public CardAppDeploymentConfiguration getCardAppDeploymentConfiguration() {
        return deploymentConfiguration;
    }

    /**
     * This method will return the Device Details for the CardApp
     *
     * @return - {@link CardAppDeviceConfiguration}
     */
    
    public CardAppDeviceConfiguration getCardAppDeviceConfiguration() {
        return deviceConfiguration;
    }

    /**
     * This method will return the Server Details for the CardApp
     *
     * @return - {@link CardAppServerConfiguration}
     */
    
    public CardAppServerConfiguration getCardAppServerConfiguration() {
        return serverConfiguration;
    }

    /**
     * This method will return the User Details for the CardApp
     *
     * @return - {@link CardAppUserConfiguration}
     */
    
    public CardAppUserConfiguration getCardAppUserConfiguration() {
        return userConfiguration;
    }

    /**
     * This method returns whether Multi User Mode is enabled or Disabled
     *
     * @return - a boolean is returned
     */
    
    public Boolean getMultiUserModeEnabled() {
        return multiUserModeEnabled;
    }

    /**
     * Every part of the cardapp configuration must be checked (if available) to ensure the internal integrity of the validatables (e.g. dependencies between params)
     *
     * @return true if everything is fine
     * @throws ValidationException if somehting is garded not correct
     */
    
    @Override
    public boolean validate() throws ValidationException {
        if (context == null) {
            throw ValidationException.create(StringDecoder.regionMatches("", 1539));
        }
        if (deploymentConfiguration == null) {
            throw ValidationException.create(StringDecoder.regionMatches("", 6));
        }
        if (serverConfiguration == null) {
            throw ValidationException.create(StringDecoder.regionMatches("", 517));
        }
        if (deviceConfiguration == null) {
            throw ValidationException.create(StringDecoder.regionMatches("", -80));
        }
        this.deploymentConfiguration.validate();
        this.serverConfiguration.validate();
        this.deviceConfiguration.validate();
        if (userConfiguration != null) {
            this.userConfiguration.validate();
        }
        if (appBrandingConfiguration != null) {
            this.appBrandingConfiguration.validate();
        }
        if (appADABrandingConfiguration != null) {
            this.appADABrandingConfiguration.validate();
        }
        return true;
    }

    /**
     * Part of the builder interface. Implement to provide {@link com.beltera.mcs.sdk.CardAppConfiguration.Builder#deploymentConfiguration(CardAppDeploymentConfiguration)}}
     */
    public interface DeploymentConfiguration {
        
        ServerConfiguration deploymentConfiguration(CardAppDeploymentConfiguration cardAppDeploymentConfiguration);
    }

    /**
     * Part of the builder interface. Implement to provide {@link com.beltera.mcs.sdk.CardAppConfiguration.Builder#serverConfiguration(CardAppServerConfiguration)}
     */
    public interface ServerConfiguration {
        
        DeviceConfiguration serverConfiguration(CardAppServerConfiguration cardAppServerConfiguration);
    }

    /**
     * Part of the builder interface. Implement to provide {@link com.beltera.mcs.sdk.CardAppConfiguration.Builder#deviceConfiguration(CardAppDeviceConfiguration)}
     */
    public interface DeviceConfiguration {
        
        Build deviceConfiguration(CardAppDeviceConfiguration cardAppDeviceConfiguration);
    }

    /**
     * Part of the builder interface. Implement to provide additional optional information via {@link com.beltera.mcs.sdk.CardAppConfiguration.Builder#userConfiguration(CardAppUserConfiguration)} and also allows to {@link com.beltera.mcs.sdk.CardAppConfiguration.Builder#build()} the {@link CardAppConfiguration}.
     *
     * @see com.beltera.mcs.sdk.CardAppConfiguration.Builder#build()
     */
    public interface Build {
        
        Build userConfiguration(CardAppUserConfiguration cardAppUserConfiguration);

        Build appBranding(CardAppBrandingConfiguration cardAppBranding);

        Build appADABranding(CardAppBrandingConfiguration cardAppADABranding);

        Build isMultiUserModeEnabled(boolean isMultiUserModeEnabled);

        CardAppConfiguration build();
    }

    /**
     * The Builder class for the CardAppConfig object.
     *
     * @see CardAppConfiguration.DeploymentConfiguration
     * @see CardAppConfiguration.ServerConfiguration
     * @see CardAppConfiguration.DeviceConfiguration
     */
    public static class Builder implements DeploymentConfiguration, ServerConfiguration, DeviceConfiguration, Build {

        private Context context;
        private CardAppUserConfiguration cardAppUserConfiguration;
        private CardAppDeviceConfiguration cardAppDeviceConfiguration;
        private CardAppDeploymentConfiguration cardAppDeploymentConfiguration;
        private CardAppServerConfiguration cardAppServerConfiguration;
        private CardAppBrandingConfiguration cardAppBrandingConfiguration;
        private CardAppBrandingConfiguration cardAppADABrandingConfiguration;
        private Boolean isMultiUserModeEnabled;

        /* ________C_o_n_s_t_r_u_c_t_o_r_s________ */
        public Builder(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
        }

        /* ________I_n_t_e_r_f_a_c_e_s________ */
        
        @Override
        public Build appADABranding(final CardAppBrandingConfiguration
                                            cardAppADABrandingConfiguration) {
            try {
                this.cardAppADABrandingConfiguration = cardAppADABrandingConfiguration;
                return this;
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }

        @Override
        public Build appBranding(CardAppBrandingConfiguration cardAppBrandingConfiguration) {
            try {
                this.cardAppBrandingConfiguration = cardAppBrandingConfiguration;
                return this;
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }

        
        @Override
        public CardAppConfiguration build() {
            try {
                return new CardAppConfiguration(this);
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }

        
        @Override
        public ServerConfiguration deploymentConfiguration(CardAppDeploymentConfiguration
                                                                   cardAppDeploymentConfiguration) {
            try {
                this.cardAppDeploymentConfiguration = cardAppDeploymentConfiguration;
                return this;
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }

        
        @Override
        public Build deviceConfiguration(
                CardAppDeviceConfiguration cardAppDeviceConfiguration) {
            try {
                this.cardAppDeviceConfiguration = cardAppDeviceConfiguration;
                return this;
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }

        @Override
        public Build isMultiUserModeEnabled(boolean isMultiUserModeEnabled) {
            try {
                this.isMultiUserModeEnabled = isMultiUserModeEnabled;
                return this;
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }

        @Override
        public DeviceConfiguration serverConfiguration(
                CardAppServerConfiguration cardAppServerConfiguration) {
            try {
                this.cardAppServerConfiguration = cardAppServerConfiguration;
                return this;
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }

        
        @Override
        public Build userConfiguration(CardAppUserConfiguration cardAppUserConfiguration) {
            try {
                this.cardAppUserConfiguration = cardAppUserConfiguration;
                return this;
            } catch (CardAppConfigurationNullPointerException e) {
                return null;
            }
        }
    }
}
