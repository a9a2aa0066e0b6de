/*
 * Shows the quick balance fragment full screen with the action bar hidden, picking a dark or light
 * theme from the app's primary text color. The fragment goes into quick_balance_container under
 * the tag QuickBalanceFragment, and a slide-down transition is applied on each resume.
 */
package com.banking.bankinglibrary.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.fragment.QuickBalanceFragment;
import com.banking.bankinglibrary.components.ActionBarWrapper;
import com.banking.bankinglibrary.controller.BaseActivity;

/**
 * A QuickBalanceActivity class for the QuickBalance service.
 */
public class QuickBalanceActivity extends BaseActivity {

    /**
     * A separate ActionBarWrapper owned by this activity, used only to hide the action bar.
     */
    public ActionBarWrapper actionBar;

    public RelativeLayout quickBalanceLayout;
    public FrameLayout quickBalanceContainer;

    public final String fragmentTag = "QuickBalanceFragment";
    public final int noContainerId = -1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * Determine if the background of the normal banking application is light or dark.
         * If Primary text color is white, then the background must be dark.
         * Override the theme to match the app color scheme.
         */
        int primaryTextColor = getResources().getColor(R.color.FI_Primary_Text);
        // -1 is the packed ARGB value of opaque white (0xFFFFFFFF), so only exactly white primary
        // text selects the dark theme; any other color, even near-white, gets the light theme. The
        // theme is applied before setContentView so the inflated views use it.
        if (primaryTextColor == -1) {
            setTheme(R.style.qbDarkTheme);
        } else {
            setTheme(R.style.qbLightTheme);
        }

        setContentView(R.layout.activity_quick_balance);

        quickBalanceLayout = (RelativeLayout) findViewById(R.id.quick_balance_activity);
        actionBar = new ActionBarWrapper(this);
        actionBar.setActionBarVisibility(false);

        quickBalanceContainer = (FrameLayout) findViewById(R.id.quick_balance_container);
        quickBalanceContainer.setVisibility(View.VISIBLE);
        final FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Replace, rather than add, removes any fragment already in the container, so only one
        // quick balance fragment is shown there.
        fragmentTransaction.replace(R.id.quick_balance_container, new QuickBalanceFragment(), fragmentTag);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the slide-down animation each time the activity resumes.
        overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
    }
}
