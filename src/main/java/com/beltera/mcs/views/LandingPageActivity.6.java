package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, ProviderInstaller.ProviderInstallListener {

    // <editor-fold desc="Instance Variables">

    SharedPreferences preferences;

    private Button secondaryButton;
    private ImageSwitcher imageSwitcher;

    private LinearLayout headerLayout;
    private int counter = 0;

    // </editor-fold>

    // <editor-fold desc="Methods">

    /**
     * method to check if Eula has been accepted
     */

    private void checkEula() {

        int versionCode = getResources().getInteger(R.integer.app_eulaVersion_value);
        if (versionCode > 0) {

            MCSUserModel model = MCSUserModel.getSharedInstance(LandingPageActivity.this);
            String accountNumber = model.getUniqueSubscriberEncrypted();
            boolean eulaRequired = preferences.getBoolean(StringSlicer.substring(10, ""), true);

            if (accountNumber != null && accountNumber.length() > 0) {

                if (preferences.contains(StringSlicer.substring(207, ""))) {
                    if (preferences.getBoolean(StringSlicer.substring(-82, ""), false)) {

                        final SharedPreferences.Editor editor = preferences
                                .edit();

                        editor.putBoolean(StringSlicer.substring(25, "") + versionCode + accountNumber, true).commit();

                        preferences.edit().remove(StringSlicer.substring(5, "")).commit();

                        return;

                    }
                }

                // Acceptance is stored per EULA version and subscriber
                String acceptedKey = StringSlicer.substring(10, "") + versionCode + accountNumber;
                if (!preferences.getBoolean(acceptedKey, false)) {
                    preferences.edit().remove(StringSlicer.substring(94, "")).commit();
                    setLoggedOut(true);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(StringSlicer.substring(28, ""), true).commit();

                    Intent intent = new Intent(getApplicationContext(), EulaActviity.class);
                    intent.putExtra(StringSlicer.substring(124, ""), accountNumber);
                    getStartActivityForResultWrapper().launch(intent, 6677, LandingPageActivity.this);
                }

            }
            else if (eulaRequired) {

                setLoggedOut(true);

                Intent intent = new Intent(getApplicationContext(), EulaActviity.class);
                getStartActivityForResultWrapper().launch(intent, 6677, LandingPageActivity.this);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(StringSlicer.substring(315, ""), true).commit();

            }
        }
    }

    /**
     * Checks if the user is logged in or not.
     *
     * @return true if MCSUserModel has session details
     */
    private boolean isSessionValid() {
        return MCSUserModel.getSharedInstance(this).getOndotSessionId() != null
                && (!MCSUserModel.getSharedInstance(this).getOndotSessionId().isEmpty())
                && MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials() != null
                && (!MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials().isEmpty());
    }

    public static Button getButton(LandingPageActivity layout) {
        return layout.secondaryButton;
    }

    public static int nextCounter(LandingPageActivity instance) {
        try {

            return instance.counter++;
        } catch (LandingPageActivity.ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    public static LinearLayout getLayout(LandingPageActivity layout) {
        return layout.headerLayout;
    }

    /**
     * This function returns all the pages in the bottom bar, keyed by their
     * position starting from 0.
     *
     * @return Bottom bar items.
     */
    public HashMap<Integer, BottomBarItem> getBottomBarItems()
    {
        HashMap<Integer, BottomBarItem> bottomBarItems = new HashMap<>();
        int index = 0;

        // Add "Contact Us" page to bottom bar.
        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches("", 1295)))
        {
            BottomBarItem contactsBarItem = new BottomBarItem(R.id.button_landing_contact_us_button,
                    getString(R.string.app_global_contactUs_text),
                    w0.b_2.getDrawable(this, R.drawable.contactus_icon),
                    getString(R.string.app_global_contactUs_text),
                    null, getString(R.string.app_landing_contactus_link));
            bottomBarItems.put(index, contactsBarItem);
            index++;
        }

        // Add "Information(Support)" page to bottom bar.
        boolean infoPageEnabled = getResources().getBoolean(R.bool.app_allowConfigurationPage_enabled);
        if (infoPageEnabled)
        {
            BottomBarItem infoBarItem = new BottomBarItem(R.id.button_landing_info,
                    getString(R.string.app_landing_info_text),
                    w0.b_2.getDrawable(this, R.drawable.info_icon),
                    getString(R.string.app_landing_info_text),
                    null, getString(R.string.app_landing_info_link));
            bottomBarItems.put(index, infoBarItem);
        }
        return bottomBarItems;

    }
    // </editor-fold>

}
