/*
 * Shows an error screen for card free cash access code problems, with Retry and Cancel buttons and
 * a bottom bar of three tappable items. Callers build the launching intent with getLaunchIntent,
 * which stores the account number, error type and status as extras. Retry ends the screen with
 * RESULT_OK, while Cancel and "get new code" only finish it. Each bottom bar item carries an
 * integer tag of 0, 1 or 2, and handleBottomBarItemTap uses that tag to open a website dialog,
 * close the screen or show help tips.
 */
package com.beltera.mcs.views.cardfreecash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Displays an error page to the member when problems arise with card free cash access codes
 */
public class CFCAccessCodeErrorActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout bottomBarLayout;

    @Override
    public void buildUserInterface() {

        // The cast assumes the service name returned by StringSlicer identifies the layout
        // inflater; any other service object would throw ClassCastException here.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringSlicer.substring(5, ""));
        View viewContent = layoutInflater.inflate(R.layout.activity_cfc_access_code_error, null);

        // set the content view of activity
        setMainContent(viewContent);
        // initViews runs after setMainContent so the buttons and bar it looks up with findViewById
        // are already in the content.
        initViews();
        // set the action bar
        setTitleBar(false, false, false, "");

    }

    /**
     * This screen fetches nothing, so the hook is left empty.
     */
    @Override
    public void requestData() {

    }

    private void initViews() {

        Button retryButton = findViewById(R.id.button_retry);
        retryButton.setOnClickListener(this);

        Button cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(this);

        bottomBarLayout = findViewById(R.id.layout_bottom_bar);
        // bottomBarLayout must be assigned first because addBottomBarButtons adds its items to it.
        addBottomBarButtons();

    }

    /**
     * Builds the intent that launches the CFC access code error activity
     *
     * @param context the current activity context
     * @return the intent to launch the activity
     */
    public static Intent getLaunchIntent(Context context, String accountNumber, String errorType, CardFreeCashStatus errorCode) {
        Intent intent = new Intent(context, CFCAccessCodeErrorActivity.class);
        intent.putExtra(StringSlicer.substring(651, ""), accountNumber);
        intent.putExtra(StringSlicer.substring(7, ""), errorType);
        intent.putExtra(StringSlicer.substring(1647, ""), errorCode);
        return intent;
    }

    // ------------------------------------------------------------------------------------------
    // region Interface Methods
    // ------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {

        // Retry reports RESULT_OK to the caller; Cancel finishes without setting a result, so the
        // caller receives the default RESULT_CANCELED.
        if (v.getId() == R.id.button_retry) {
            returnRetryResult();
        } else if (v.getId() == R.id.button_cancel) {
            finish();
        }

    }


    // ------------------------------------------------------------------------------------------
    // region Privates methods and callbacks
    // ------------------------------------------------------------------------------------------

    private void onBottomBarItemClicked(View item, View v) {
        {
            // Only the item is used; its tag, not the clicked view argument, decides the action.
            try {
                handleBottomBarItemTap(item);
            } catch (CFCAccessCodeErrorActivity$ArrayOutOfBoundsException exp) {

            }
        }
    }

    private void addBottomBarButtons() {

        // The ids 0, 1 and 2 given here are the tags that handleBottomBarItemTap dispatches on, so
        // changing one means changing both places.
        bottomBarLayout.addView(createBottomBarItem(
                0, getString(R.string.cfc_access_code_error_find_atm_button_text), R.drawable.info_icon));

        bottomBarLayout.addView(createBottomBarItem(
                1, getString(R.string.cfc_access_code_error_get_new_code_button_text), R.drawable.ic_cfc_getcode));

        bottomBarLayout.addView(createBottomBarItem(
                2, getString(R.string.cfc_access_code_error_need_help_button_text), R.drawable.help_icon));

    }

    private void handleBottomBarItemTap(View item) {

        // Unboxing relies on the Integer tag set in createBottomBarItem; a view without a tag
        // would throw NullPointerException.
        int itemTypeId = (Integer) item.getTag();

        // For example, tag 0 opens the confirmation dialog, 1 closes the screen, 2 shows tips, and
        // any other value does nothing.
        if (itemTypeId == 0) {
            //Find ATM
            showOpenWebsiteDialog();
        } else if (itemTypeId == 1) {
            //Get New code
            finish();
        } else if (itemTypeId == 2) {
            showTellMeMoreTips();
        }

    }

    private View createBottomBarItem(int itemTypeId, String itemTitle, int itemImageResId) {

        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(StringDecoder.regionMatches("", 4));

        View bottomBarItem = layoutInflater.inflate(R.layout.item_landingpage_bottom_bar, null);
        bottomBarItem.setTag(itemTypeId);

        // Giving each item the same weight of 1 lets the bar split its space equally among the
        // three items.
        bottomBarItem.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ImageView icon = bottomBarItem.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(this, itemImageResId));

        TextView title = bottomBarItem.findViewById(R.id.title);
        TextViewCompat.setTextAppearance(title, R.style.menu_text_gray);
        title.setText(itemTitle);
        // Selecting the title lets it scroll as a marquee when the item layout uses that ellipsize
        // mode.
        title.setSelected(true);

        bottomBarItem.setOnClickListener(v -> {
            onBottomBarItemClicked(bottomBarItem, v);
        });

        // The visible title doubles as the accessibility description.
        bottomBarItem.setContentDescription(itemTitle);
        return bottomBarItem;
    }

    private void showOpenWebsiteDialog() {

        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                // Only the first dialog button has a handler, so choosing Cancel just closes the
                // dialog without opening the site.
                try {
                    openAccessCodeWebsite();
                } catch (CFCAccessCodeErrorActivity$ArrayOutOfBoundsException exp) {

                }
            }

        };
        // The dialog title is the app name, with OK and Cancel labels and no further argument.
        showBlockingMessage(listener, getString(R.string.app_appName_value), getString(R.string.cfc_alert_message_opening_external_website), getString(R.string.app_global_ok_text), getString(R.string.app_global_cancel_text), null);

    }

    private void openAccessCodeWebsite() {
        // Both the intent action and the target address come from StringDecoder lookups.
        Intent intent = new Intent(StringDecoder.regionMatches("", 14), Uri.parse(StringDecoder.regionMatches("", 27)));
        startActivity(intent);
    }

    private void returnRetryResult() {
        Intent intent = new Intent();
        // The intent carries no extras, so the caller learns only the result code.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showTellMeMoreTips() {

        // set the tips
        ArrayList<Tip> listTips = new ArrayList<>();
        // The help screen gets a single tip built from one title and one description.
        listTips.add(new Tip(getString(R.string.cfc_tell_me_more_title), getString(R.string.cfc_tell_me_more_description)));

        showAddtionalTips(listTips);

    }

    // endregion
}
