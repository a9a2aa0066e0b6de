package com.beltera.mcs.sdk.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * AssistedOnBoarding Wizard related utility methods
 */
public final class AOWUtility
{

    private AOWUtility()
    {
    }

    /**
     * canQuickWizardPageShow- this method is to check if the quick wizard page show or not
     *
     * @param pActivity activity instance
     *
     * @return (true or false)if Quick wizard page show or not
     *
     */
    public static boolean canQuickWizardPageShow(Context pActivity)
    {
        boolean isFirstLogin = true;

        SystemConfig config;
        int keySeed;
        if (Integer.parseInt("") != 0)
        {
            config = null;
            keySeed = 1;
        }
        else
        {
            config = SystemConfig.getSharedInstance(pActivity);
            keySeed = StringDecoder.regionMatches();
        }

        // feature names are decoded at runtime
        boolean quickWizardAllowed;
        if (!config.isFeatureEnable(StringDecoder.regionMatches(keySeed * 4 % keySeed == 0 ? ""
                : StringSlicer.substring(64, ""), 43)))
        {
            SystemConfig sharedConfig = SystemConfig.getSharedInstance(pActivity);
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0)
            {
                keySeed = 1;
                divisor = 1;
                factor = 1;
            }
            else
            {
                keySeed = StringDecoder.regionMatches();
                factor = 2;
                divisor = keySeed;
            }
            quickWizardAllowed = sharedConfig.isFeatureEnable(StringDecoder.regionMatches(
                    keySeed * factor % divisor == 0 ? "" : StringSlicer.substring(78, ""), 62));
        }
        else
        {
            quickWizardAllowed = true;
        }

        keySeed = StringDecoder.regionMatches();
        SharedPreferences settings = pActivity.getSharedPreferences(StringDecoder.regionMatches(
                keySeed * 3 % keySeed != 0 ? StringSlicer.substring(120, "") : "", 315),
                Context.MODE_PRIVATE);

        keySeed = StringDecoder.regionMatches();
        String key = StringDecoder.regionMatches(
                keySeed * 3 % keySeed != 0 ? StringDecoder.regionMatches("", 47) : "", 5);

        String uniqueSubscriberCredentials = MCSUserModel.getSharedInstance(pActivity)
                .getUniqueSubscriberCredentials();

        isFirstLogin = settings.getBoolean(key + uniqueSubscriberCredentials, false);

        if ((quickWizardAllowed == false) || (isFirstLogin == true))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Checks whether the wizard has already been shown for the current subscriber.
     *
     * @param pActivity activity instance
     *
     * @return (true or false)if Quick wizard page show or not
     */
    public static boolean hasAOWShownForSubscriber(Context pActivity)
    {
        int keySeed = StringSlicer.substring();
        SharedPreferences settings = pActivity.getSharedPreferences(StringSlicer.substring(237,
                keySeed * 2 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 55)), Context.MODE_PRIVATE);

        keySeed = StringSlicer.substring();
        String key = StringSlicer.substring(59,
                keySeed * 4 % keySeed != 0 ? StringDecoder.regionMatches("", 98) : "");

        String uniqueSubscriberCredentials = MCSUserModel.getSharedInstance(pActivity)
                .getUniqueSubscriberCredentials();

        return settings.getBoolean(key + uniqueSubscriberCredentials, false);
    }

    /**
     * Check if device setting page already shown or not
     *
     * @param pActivity activity instance
     *
     * @return true device setting page alread shown, false not shown
     */
    public static boolean isDeviceSettingAlreadyShown(Context pActivity)
    {
        int keySeed = StringDecoder.regionMatches();
        SharedPreferences settings = pActivity.getSharedPreferences(StringDecoder.regionMatches(
                keySeed * 4 % keySeed == 0 ? "" : StringSlicer.substring(115, ""), 2915),
                Context.MODE_PRIVATE);

        keySeed = StringDecoder.regionMatches();
        String key = StringDecoder.regionMatches(
                keySeed * 4 % keySeed != 0 ? StringSlicer.substring(1, "") : "", 4);

        String uniqueSubscriberCredentials = MCSUserModel.getSharedInstance(pActivity)
                .getUniqueSubscriberCredentials();

        return settings.getBoolean(key + uniqueSubscriberCredentials, false);
    }

    /**
     * Check if the given unique device number is the same as the unique id
     * of this device.
     * 
     * @param pCtx The given context
     * @param pUniqueDeviceNumber The unique device number
     * @return <code>true</code> if it is the primary device, otherwise
     * <code>false</code>
     */
    public static boolean isPrimaryDevice(Context pCtx, String pUniqueDeviceNumber)
    {
        boolean isPrimaryDevice = false;

        if (pUniqueDeviceNumber == null)
        {
            return isPrimaryDevice;
        }

        try
        {
            isPrimaryDevice = pUniqueDeviceNumber.equals(OnDotApiUtils.getDeviceUniqueId(pCtx));
        }
        catch (AOWUtilityNullPointerException e)
        {
        }

        return isPrimaryDevice;
    }

    /**
     * Check if User Migration Page is required or not
     *
     * @param pActivity activity instance
     *
     * @return true User Migration Page required, false not required
     */
    public static boolean isUserMigrationEnabled(Context pActivity)
    {
        int keySeed = StringSlicer.substring();
        SharedPreferences settings = pActivity.getSharedPreferences(StringSlicer.substring(203,
                keySeed * 3 % keySeed != 0 ? StringDecoder.regionMatches("", 11) : ""),
                Context.MODE_PRIVATE);

        keySeed = StringSlicer.substring();
        String tagKey = StringSlicer.substring(2205,
                keySeed * 4 % keySeed == 0 ? "" : StringDecoder.regionMatches("", 84));

        keySeed = StringSlicer.substring();
        String value = settings.getString(tagKey, StringSlicer.substring(2565,
                keySeed * 5 % keySeed != 0 ? StringDecoder.regionMatches("", 118) : ""));

        keySeed = StringSlicer.substring();
        return value.equalsIgnoreCase(StringSlicer.substring(3,
                keySeed * 3 % keySeed != 0 ? StringDecoder.regionMatches("", 23) : ""));
    }
}
