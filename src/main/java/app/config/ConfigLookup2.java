/*
 * Resolves a requested configuration class to the matching section of the user configuration
 * container held in the session. The caller passes a class token. The method reads the container
 * from SessionManager, falls back to a new empty container when none is stored, and returns the
 * getter result whose class is an exact match. The checks can run in any order because each
 * compares against a different class. Any class not listed ends in an exception.
 */
package app.config;

import com.banking.bankinglibrary.model.JSON.fiConfiguration.ModernEnrollmentConfiguration;
import com.banking.bankinglibrary.model.JSON.navigation.Navigation;
import com.banking.bankinglibrary.model.JSON.userConfiguration.AccountPreferencesConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.AccountsConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.AlertsConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.ApigeeConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.BillPayConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.BrandingConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.CrossSellConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.EpoxyCBSConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.FeatureConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.PridaliaZelleConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.JHAConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.MobileCashConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.P2PConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.PopIOConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.ProfileStatusConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.QuickLinksConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.RDCConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.SecureLoginImageConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.SegmintConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.SettingsConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.TemplateCardConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.TransferConfiguration;
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserConfigurationDataContainer;
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration;
import session.SessionManager;

/**
 * class which allows for a more clear config lookup.
 *
 */
public class ConfigLookup2
{

    /**
     * The caller's class token both selects the getter and types the result, so
     * getConfiguration(TransferConfiguration.class) yields a TransferConfiguration without a cast
     * at the call site. The unchecked warning is suppressed for the (T) cast on each return.
     */
    @SuppressWarnings("unchecked")
    public static <T extends FeatureConfiguration> T getConfiguration(Class<T> type)
    {
        // The session keys this container by its fully qualified class name, so the same string
        // must be used wherever the container is stored.
        UserConfigurationDataContainer configContainer = (UserConfigurationDataContainer)SessionManager.getInstance()
                .getData(UserConfigurationDataContainer.class.getName());

        // With nothing stored yet, a new container is used so the getters below are called on a
        // real object rather than on null.
        if(null == configContainer)
        {
            // This container is not stored back into the session, and what its getters return
            // depends on the container's own defaults.
            configContainer = new UserConfigurationDataContainer();
        }

        // Matching uses equals on Class objects, so only the exact listed classes are found; a
        // subclass of AccountsConfiguration, for example, falls through to the exception.
        // Class.cast passes null through unchanged and throws ClassCastException if a getter
        // returns an object of another type.
        if (type.equals(AccountsConfiguration.class))
        {
            return (T) type.cast(configContainer.getAccounts());
        }
        else if (type.equals(RDCConfiguration.class))
        {
            return (T) type.cast(configContainer.getRdc());
        }
        else if (type.equals(BillPayConfiguration.class))
        {
            return (T) type.cast(configContainer.getBillPay());
        }
        else if (type.equals(P2PConfiguration.class))
        {
            return (T) type.cast(configContainer.getP2P());
        }
        else if (type.equals(CrossSellConfiguration.class))
        {
            return (T) type.cast(configContainer.getCrossSell());
        }
        else if (type.equals(TransferConfiguration.class))
        {
            return (T) type.cast(configContainer.getTransfer());
        }
        else if (type.equals(AlertsConfiguration.class))
        {
            return (T) type.cast(configContainer.getAlerts());
        }
        else if (type.equals(SecureLoginImageConfiguration.class))
        {
            return (T) type.cast(configContainer.getLoginImage());
        }
        else if (type.equals(ApigeeConfiguration.class))
        {
            return (T) type.cast(configContainer.getApigee());
        }
        else if (type.equals(MobileCashConfiguration.class))
        {
            return (T) type.cast(configContainer.getMobileCash());
        }
        else if (type.equals(ProfileStatusConfiguration.class))
        {
            // Getter names are not uniform, since some carry a Configuration suffix and some do
            // not. Each branch must pair a class with the getter for that same section, because a
            // mismatch still compiles but fails in cast at runtime.
            return (T) type.cast(configContainer.getProfileStatusConfiguration());
        }
        else if (type.equals(SettingsConfiguration.class))
        {
            return (T) type.cast(configContainer.getSettingsConfiguration());
        }
        else if (type.equals(QuickLinksConfiguration.class))
        {
            return (T) type.cast(configContainer.getQuickLinks());
        }
        else if (type.equals(BrandingConfiguration.class))
        {
            return (T) type.cast(configContainer.getBranding());
        }
        else if (type.equals(Navigation.class))
        {
            return (T) type.cast(configContainer.getNavigation());
        }
        else if (type.equals(JHAConfiguration.class))
        {
            return (T) type.cast(configContainer.getJHAConfiguration());
        }
        else if (type.equals(PridaliaZelleConfiguration.class))
        {
            return (T) type.cast(configContainer.getPridaliaZelleConfiguration());
        }
        else if (type.equals(EpoxyCBSConfiguration.class))
        {
            return (T) type.cast(configContainer.getEpoxyCBSConfiguration());
        }
        else if (type.equals(SegmintConfiguration.class))
        {
            return (T) type.cast(configContainer.getSegmintConfiguration());
        }
        else if (type.equals(TemplateCardConfiguration.class))
        {
            return (T) type.cast(configContainer.getTemplateCardConfiguration());
        }
        else if (type.equals(AccountPreferencesConfiguration.class))
        {
            return (T) type.cast(configContainer.getAccountPreferences());
        }
        else if (type.equals(PopIOConfiguration.class))
        {
            return (T) type.cast(configContainer.getPopIOConfiguration());
        }
        else if (type.equals(ModernEnrollmentConfiguration.class))
        {
            return (T) type.cast(configContainer.getModernEnrollmentConfig());
        }
        else if (type.equals(UserProfileConfiguration.class))
        {
            return (T) type.cast(configContainer.getUserProfileConfiguration());
        }
        else
        {
            // Reached for any type without a branch above. A new configuration section needs its
            // own else-if here, or callers get this exception rather than a value.
            throw new IllegalArgumentException("Class not valid");
        }
    }
}
