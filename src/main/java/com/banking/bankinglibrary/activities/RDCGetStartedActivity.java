/*
 * Runs the start screen of the check deposit flow. The navigation item depends on whether the
 * session is authenticated. setUpLayout reads whether the screen was opened from the bottom
 * navigation and uses that to show or hide the up arrow. When the intent asks for history,
 * onCreate at once starts the tabbed deposit screen on top. The options menu recolors the toolbar
 * when branding is on.
 */
package com.banking.bankinglibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.branding.BrandingTheme;
import com.banking.bankinglibrary.branding.MUIBrandingManager;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import com.banking.bankinglibrary.utils.ThemeUtils;
import com.banking.bankinglibrary.utils.Utils;

import tracking.AnalyticsTracker;
import session.SessionManager;

public class RDCGetStartedActivity extends IFSActivityController {

	@Override
	public StaticNavigationItem getNavigationItem() {
      // Signed-in users map to BMA_RDC and others to RDC.
      final boolean authenticated = SessionManager.getInstance().isAuthenticated();
		return authenticated ? StaticNavigationItem.BMA_RDC : StaticNavigationItem.RDC;
	}

	@Override
    public boolean onActionBarItemClicked(int itemId)
    {
        // The keyboard is hidden before the base class handles up navigation, and the click is
        // still passed on.
        if (android.R.id.home == itemId) {
            hideKeyboard();
        }
        return super.onActionBarItemClicked(itemId);
    }

	public final void setUpLayout()
	{
    final int layoutID;

 		layoutID = R.layout.rdc_getstarted_activity;
    // When the extra is true the screen counts as a bottom-navigation destination, so backEnabled
    // is set and the up arrow is hidden. A missing extra keeps the up arrow.
    backEnabled = getIntent().getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false);
    actionBar.enableActionBarUp(!backEnabled);
		addContentLayout(layoutID, new int[] { R.id.fragment_rdcgetstarted });
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        setUpLayout();
        // The deposit confirmation's history button opens the flow on the deposit history, which
        // the tabbed check deposit screen shows (the modern one under the modern UI).
        if (getIntent().getBooleanExtra("KEY_SHOW_HISTORY", false)) {
            // All extras are copied, including KEY_SHOW_HISTORY itself. This activity is not
            // finished, so it stays beneath the history screen.
            Intent history = new Intent(this, Utils.isModernUIEnabled() ? EnsentaModernUIDepositCheckActivity.class : DepositCheckActivity.class);
            history.putExtras(getIntent());
            startActivity(history);
        }
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(actionBar.getMenuLayoutID(), menu);
        // With the branded toolbar, logout is removed from the layout and the toolbar background
        // and title take the light theme's colors.
        if (ThemeUtils.isBrandedToolbarEnabled()) {
            final BrandingTheme theme = MUIBrandingManager.INSTANCE.getTheme(MUIBrandingManager.PreferredTheme.LIGHT);
            actionBar.setLogoutButtonVisibility(View.GONE);
            Toolbar toolbar = findViewById(R.id.common_toolbar);
            toolbar.setBackgroundColor(theme.getToolbarColors().getBackgroundColor());
            toolbar.setTitleTextColor(theme.getToolbarColors().getTextColor());
        }
        return true;
    }

    @Override
    public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		// The RDC_MAIN state is recorded on every resume, including a return from the history
		// screen.
		super.onResume();

        // tracking
        AnalyticsTracker.trackState(
            IfsAppState.RDC_MAIN);
	}
}
