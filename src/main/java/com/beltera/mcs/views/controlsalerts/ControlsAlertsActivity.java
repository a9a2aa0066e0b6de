/*
 * Shows one card's control and alert preferences as a tabbed pager and opens the detail screens
 * for each preference row. onCreate starts loader 0, onCreateLoader queries CardsProvider for the
 * card named by cardId, and onLoadFinished packs each row into a ControlAlertData that
 * updatePreferencesUI turns into tabs. The activity serves as the fragments' callback: row clicks
 * launch detail activities with REQUEST_PREFERCE_POLICIES, and a result with that code triggers
 * refreshUserInfo and requestCardDetails through a lazily created CardsViewController, whose
 * replies reach onData. buildUserInterface must run before a load finishes, because
 * updatePreferencesUI and showCardDetails use tabLayout, pagerAdapter and cardNumberView. The
 * options menu and row clicks read controlAlertData, which only a finished load sets.
 */
package com.beltera.mcs.views.controlsalerts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.LocationAlertActivity;
import com.beltera.mcs.views.MerchantAlertActivity;
import com.beltera.mcs.views.ThresholdAlertActivity;
import com.beltera.mcs.views.TransactionAlertActivity;
import com.beltera.mcs.views.additionalalerts.AdditionalAlertsActivity;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertBitmap;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertDynamicAttributeValue;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertTab;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.MCSCustomDialog;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements ControlAlertCallback, so the pager fragments report row clicks and preference changes
 * back here rather than launching screens or sending requests themselves.
 */
public class ControlsAlertsActivity extends BaseActivity implements
        ControlsAlertsFragment.ControlAlertCallback {

    // Columns queried from the cards provider
    private static final String[] cardsProjection = {
            StringDecoder.regionMatches("", 2891),
            StringDecoder.regionMatches("", -87),
            StringDecoder.regionMatches("", 52),
            StringDecoder.regionMatches("", 38),
            StringDecoder.regionMatches("", 161),
            StringDecoder.regionMatches("", 32),
            StringDecoder.regionMatches("", 95),
            StringDecoder.regionMatches("", 74),
            StringDecoder.regionMatches("", 3),
            StringDecoder.regionMatches("", -64),
            StringDecoder.regionMatches("", 136),
            StringDecoder.regionMatches("", 65),
            StringDecoder.regionMatches("", 180),
            StringDecoder.regionMatches("", 78),
            StringDecoder.regionMatches("", 160),
            StringDecoder.regionMatches("", 4),
            StringDecoder.regionMatches("", 1395),
            StringDecoder.regionMatches("", 5),
            StringDecoder.regionMatches("", 11),
            StringDecoder.regionMatches("", 14),
            StringDecoder.regionMatches("", 113),
            StringDecoder.regionMatches("", 4),
            StringDecoder.regionMatches("", 106),
            StringDecoder.regionMatches("", 5),
            StringDecoder.regionMatches("", 6),
            StringDecoder.regionMatches("", 2),
            StringDecoder.regionMatches("", 28),
            StringDecoder.regionMatches("", 10),
            StringDecoder.regionMatches("", 3717),
            StringDecoder.regionMatches("", 4)
    };
    /**
     * Request code passed with every detail-screen launch; onReceiveActivityResult compares the
     * returned code with it to decide whether to reload user info and card details.
     */
    public static final int REQUEST_PREFERCE_POLICIES = 301;
    public static final int RESULT_PREFERENCE_OK = 111;
    /**
     * Read from the launching intent in buildUserInterface. It is appended to the loader's
     * selection string and parsed with new BigInteger in requestCardDetails, so it must be a
     * decimal digit string or that request throws NumberFormatException.
     */
    private String cardId;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ControlsAlertsPagerAdapter pagerAdapter;
    private TextView cardNumberView;
    /**
     * Refilled for every cursor row in onLoadFinished with that row's alert-enabled bitmap;
     * updateCardData reads an entry from it when the preference is custom.
     */
    private HashMap<String, Integer> alertIndexMap = new HashMap<>();
    /**
     * Set by the fragment through setSelectedAlertType; stays null until then, and
     * isNoAlertTypeSelected treats null as not custom.
     */
    private ControlsAlertsFragment.AlertPreference selectedAlertPreference;
    /**
     * Resolved from an intent extra or the default group id string, then overwritten by each
     * loaded row; it goes into the asset lookup, the currency symbol lookup and every
     * detail-screen intent.
     */
    private String groupId;
    private CardSummary cardSummary;
    /**
     * List of maps from AssetsSingleton for this group; isReadWriteCapability reads two keys from
     * each map to learn which bit belongs to which capability name.
     */
    private List<Object> assetList;

    /**
     * The most recent data passed to updatePreferencesUI. onRowClicked and the options menu
     * dereference it, so they work only after the first load has finished.
     */
    private ControlAlertData controlAlertData;
    /**
     * All four start true, so the no-alert dialog cannot appear until the fragments have reported
     * every alert type as disabled through the four setters.
     */
    private boolean locAlertEnabled = true, merchantAlertEnabled = true, txnAlertEnabled = true, thresholdAlertEnabled = true;

    @SuppressLint("Range")
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Only loader 0 is handled and a null cursor is ignored. Each row rebuilds the whole model
        // and calls updatePreferencesUI, so with several rows the last one decides what is shown.
        if (cursor != null && loader.getId() == 0) {
            while (cursor.moveToNext()) {
                // Cleared per row so that the map only ever holds the bitmap of the row being
                // processed.
                alertIndexMap.clear();
                String cardNumberMask = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 69)));
                String cardHolderName = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 22)));
                int alertEnabledBitMap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 4)));
                alertIndexMap.put(StringDecoder.regionMatches("", 5), alertEnabledBitMap);
                groupId = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 5)));
                // A row without a group id falls back to the app default, the same fallback
                // buildUserInterface uses.
                if (groupId == null)
                    groupId = getString(R.string.app_default_group_id);

                String currency = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 1323)));
                // Turns the row's currency code into the symbol configured in the assets for this
                // group, which the detail screens receive through putCardExtras.
                String currencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(ControlsAlertsActivity.this, currency, groupId);
                // The flag tested here comes from getStoredAlertFlag, so it is a stored preference
                // value or 29 when none is stored; the next line tests the fixed value 30 instead.
                boolean isAuthEnapled = OnDotApiUtils.isFlagSet(alertEnabledBitMap, this.getStoredAlertFlag());
                boolean isPersonalEnabled = OnDotApiUtils.isFlagSet(alertEnabledBitMap, 30);
                int alertTransactionTypeBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", -11)));
                int alertMerchantTypeBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 66)));
                double monthlySpend = cursor.getDouble(cursor.getColumnIndex(StringDecoder.regionMatches("", 2091)));
                double minTxnAlert = cursor.getDouble(cursor.getColumnIndex(StringDecoder.regionMatches("", 441)));
                String thresholdAlertEnable = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 5)));
                boolean isThresholdAlertEnable = false;
                // A null column leaves the threshold flag false; otherwise it is true only when
                // the text matches the decoded value, ignoring case.
                if (thresholdAlertEnable != null) {
                    isThresholdAlertEnable = thresholdAlertEnable.equalsIgnoreCase(StringDecoder.regionMatches("", 6));
                }
                int authEnableBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 507)));
                int authTransactionTypeBitMap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 2257)));
                int authMerchantTypeBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 1647)));
                double authSpend = cursor.getDouble(cursor.getColumnIndex(StringDecoder.regionMatches("", 31)));
                double maxTransactionAuthAmount = cursor.getDouble(cursor.getColumnIndex(StringDecoder.regionMatches("", 3021)));
                String csoReadiible = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 44)));
                // Boolean.valueOf(String) is true only for "true" in any case, so a null or other
                // text gives false.
                boolean isCsoConfirmEnabled = Boolean.valueOf(csoReadiible);
                int alertReadCapabilityBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 57)));
                int alertWriteCapabilityBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 1961)));

                int authReadCapabilityBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 34)));
                int authWriteCapabilityBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 369)));
                String cardType = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", -43)));
                int splunkProgram = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches("", 3)));
                String isSplunkEnable = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 168)));
                String splunkOrgKey = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", -9)));
                String key = StringDecoder.regionMatches("", -24);
                // The OTA flag comes from the app-wide supported-feature config, not from the
                // cursor, so every card shares one value.
                CardSupportedConfig cardSupportedConfig = CardSupportedConfig.getSharedInstance(this);
                boolean isOTAEnabled = cardSupportedConfig.isFeatureEnable(key);
                ControlAlertBitmap controlAlertBitmap = new ControlAlertBitmap();
                controlAlertBitmap.setAlertEnabledBitmap(alertEnabledBitMap);
                controlAlertBitmap.setAlertTransactionTypeBitmap(alertTransactionTypeBitmap);
                controlAlertBitmap.setAlertMerchantTypeBitmap(alertMerchantTypeBitmap);
                controlAlertBitmap.setAuthEnabledBitmap(authEnableBitmap);
                controlAlertBitmap.setAuthTransactionTypeBitmap(authTransactionTypeBitMap);
                controlAlertBitmap.setAuthMerchantTypeBitmap(authMerchantTypeBitmap);
                controlAlertBitmap.setAlertReadCapabilityBitmap(alertReadCapabilityBitmap);
                controlAlertBitmap.setAlertWriteCapabilityBitmap(alertWriteCapabilityBitmap);
                controlAlertBitmap.setAuthReadCapabilityBitmap(authReadCapabilityBitmap);
                controlAlertBitmap.setAuthWriteCapabilityBitmap(authWriteCapabilityBitmap);
                // Client-side capability bitmaps come from integer resources and are stored next
                // to the server's bitmaps for the fragments to compare.
                controlAlertBitmap.setClientEndReadCapabilityBitmap(getResources().getInteger(R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value));
                controlAlertBitmap.setClientEndWriteCapabilityBitmap(getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value));

                // Replaces the summary built from intent extras; putCardExtras reads this field,
                // so detail screens opened after a load get the database values.
                cardSummary = new CardSummary();
                cardSummary.setCardNumberMask(cardNumberMask);
                cardSummary.setCardHolderName(cardHolderName);
                cardSummary.setCardType(cardType);
                cardSummary.setCurrencySymbol(currencySymbol);
                cardSummary.setGroupId(groupId);
                ControlAlertDynamicAttributeValue alertValue = new ControlAlertDynamicAttributeValue();
                alertValue.setAlertMonthlySpend(monthlySpend);
                alertValue.setAlertMinimumTransactionAmount(minTxnAlert);
                alertValue.setAuthMonthlySpend(authSpend);
                alertValue.setAuthMaxTransactionAmount(maxTransactionAuthAmount);
                // The Splunk flag uses Boolean.valueOf like the CSO flag, so a null column gives
                // false.
                ControlAlertData alertData = new ControlAlertData(isAuthEnapled, isPersonalEnabled, isThresholdAlertEnable, controlAlertBitmap, cardSummary, alertValue, isCsoConfirmEnabled, isOTAEnabled, Boolean.valueOf(isSplunkEnable), splunkOrgKey, splunkProgram);
                // Runs once per row on the main thread; it also stores alertData into
                // controlAlertData.
                updatePreferencesUI(alertData);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 0 is supported; the selection is the decoded prefix followed directly by cardId,
        // with no selection arguments and no sort order.
        switch (id) {
            case 0:
                return new CursorLoader(
                        this,
                        CardsProvider.CONTENT_URI,
                        cardsProjection,
                        StringDecoder.regionMatches("", 793) + cardId + "", null, null);
        }
        // Any other loader id is a programming error and fails fast with IllegalArgumentException.
        throw new IllegalArgumentException(StringDecoder.regionMatches("", 6));
    }

    /**
     * Builds the pager adapter with cardId, so buildUserInterface calls this only after reading
     * cardId from the intent.
     */
    private void setUpTabs() {
        pagerAdapter = new ControlsAlertsPagerAdapter(this, cardId);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        // The strip itself is hidden from accessibility; each tab instead gets its own content
        // description in configureTab.
        tabLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_hyperlinks_text));
        // The mediator calls configureTab for every position on attach and again whenever the
        // adapter's list changes after submitList.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout, viewPager, (tab, position) -> configureTab(tab, position));
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Style 1 is Typeface.BOLD, so the selected tab's text turns bold; the unselected
                // tab goes back to 0, Typeface.NORMAL.
                try {
                    setTabTypeface(tab, 1);
                } catch (ActivityException ignored) {
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTypeface(tab, 0);
                // Leaving position 1 while the preference is custom and all four alert types are
                // off shows the dialog, whose OK button selects tab 1 again. With both tabs
                // present, position 1 is the alerts tab, because updatePreferencesUI adds controls
                // first.
                if (tab.getPosition() == 1) {
                    if (isNoAlertTypeSelected()) {
                        showNoAlertSelectionDialog();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // Applies the typeface style to the text views of the given tab
    private void setTabTypeface(TabLayout.Tab tab, int style) {
        // Walks TabLayout's own view tree: its first child is the strip holding one view per tab,
        // indexed by tab position, and every TextView inside that view is restyled.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = tabView.getChildAt(index);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, style);
            }
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Reads the title from the adapter's list at the same position the mediator is binding, so
        // the list and the tab count always agree.
        ControlAlertTab controlAlertTab = pagerAdapter.getAlertTabList().get(position);
        String title = controlAlertTab.getTitle();
        tab.setText(title);
        // Description is the title plus position and count; for the second of two tabs it ends
        // with "2", the "of" string, and "2".
        tab.setContentDescription(StringSlicer.substring(3, "") + title + StringSlicer.substring(897, "") + (position + 1) + getString(R.string.of_for_page_indicator) + pagerAdapter.getAlertTabList().size());
    }

    /**
     * Goes through the same result wrapper and request code as the other detail screens, so
     * returning from it also triggers a refresh.
     */
    private void openAdditionalAlerts() {
        try {
            Intent intent = AdditionalAlertsActivity.getLaunchIntent(this, cardId);
            StartActivityForResultWrapper resultWrapper = getStartActivityForResultWrapper();
            resultWrapper.launch(intent, REQUEST_PREFERCE_POLICIES, this);
        } catch (ActivityException ignored) {
        }
    }

    private void setUpTitleBar() {
        // Sets the combined title first; updatePreferencesUI may later replace it with the
        // controls-only or alerts-only title.
        setTitleBar(true, true, true, getString(R.string.app_cards_controlsAndAlertPreference_text));
        mTitlebarText.setFocusable(true);
        // Focusing the title and sending the focus event makes screen readers start on the screen
        // title.
        mTitlebarText.requestFocus();
        // 8: AccessibilityEvent.TYPE_VIEW_FOCUSED
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, 8);
        mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setFocusable(true);
        mIconRight.setContentDescription(getResources().getString(R.string.more_options));
        mIconRight.setImageResource(R.drawable.sub_menu);
        mIconRight.setOnClickListener(view -> onMoreOptionsClick(view));
        // The right link gets a listener only in SDK mode; there it acts like back, with the same
        // no-alert guard as onBackPressed.
        if (OnDotAppUtils.isSDKMode()) {
            mTitleBarRightLink.setOnClickListener(view -> onTitleBarRightLinkClick(view));
        }
        TextView titleText = findViewById(R.id.titlebar_text);
        // Traversal order for screen readers: the title comes after the action button, the left
        // icon after the title, and the right icon after the left icon.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        titleText.setAccessibilityTraversalAfter(R.id.action_button);
        mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
    }

    private void onMoreOptionsClick(View view) {
        try {
            showOptionsMenu(mIconRight);
        } catch (ActivityException ignored) {
        }
    }

    private void onTitleBarRightLinkClick(View view) {
        try {
            if (shouldShowNoAlertSelectionDialog()) {
                showNoAlertSelectionDialog();
            } else {
                validateHomeButtonClicked();
            }
        } catch (ActivityException ignored) {
        }

    }

    /**
     * The menu has a single learn-more item; the tip list is created empty here and filled only
     * when an item is clicked.
     */
    private void showOptionsMenu(View view) {
        ArrayList versionList = new ArrayList();
        PopupMenu popup = new PopupMenu(this, view, Gravity.END);
        Menu menu = popup.getMenu();
        menu.add(1, R.id.menu_learn_more, 0, getString(R.string.menu_tell_me_more));
        // Every item click runs onOptionsMenuItemClick, and its false return lets the popup handle
        // the click normally as well.
        popup.setOnMenuItemClickListener(item -> onOptionsMenuItemClick(versionList, item));
        popup.show();
    }

    /**
     * Checks two sets of seven capability names against the card's alert and auth read-capability
     * bitmaps and adds tips by result. Both readable gives the control tip then the alert tip,
     * alert only gives the alert tip, auth only gives the control tip, and neither passes an empty
     * list.
     */
    private boolean onOptionsMenuItemClick(ArrayList versionList, MenuItem item) {
        boolean showReadTips, showWriteTips;
        int alertReadableBitmap, authReadableBitmap;
        alertReadableBitmap = controlAlertData.getControlAlertBitmap().getAlertReadCapabilityBitmap();
        String[] alertReadables = new String[7];
        String alertEnabledBitmap = StringSlicer.substring(935, "add");
        alertReadables[0] = alertEnabledBitmap;
        String authEnabledBitmap = StringSlicer.substring(3, "");
        alertReadables[1] = authEnabledBitmap;
        String alertTransactionTypeBitmap = StringSlicer.substring(731, "");
        alertReadables[2] = alertTransactionTypeBitmap;
        String alertMerchantTypeBitmap = StringSlicer.substring(5, "");
        alertReadables[3] = alertMerchantTypeBitmap;
        String authTransactionTypeBitMap = StringSlicer.substring(4, "");
        alertReadables[4] = authTransactionTypeBitMap;
        String authMerchantTypeBitmap = StringSlicer.substring(6, "");
        alertReadables[5] = authMerchantTypeBitmap;
        String checkTransaction = StringSlicer.substring(3, "");
        alertReadables[6] = checkTransaction;
        // True as soon as any one of the seven names maps to a set bit in the alert
        // read-capability bitmap; see isReadWriteCapability.
        showReadTips = isReadWriteCapability(alertReadableBitmap, alertReadables);
        authReadableBitmap = controlAlertData.getControlAlertBitmap().getAuthReadCapabilityBitmap();
        String[] authReadables = new String[7];

        String alertenebledReadableCaBitmap = StringSlicer.substring(3, "");
        authReadables[0] = alertenebledReadableCaBitmap;
        String authenebledReadableCaBitmap = StringSlicer.substring(157, "");
        authReadables[1] = authenebledReadableCaBitmap;
        String alertTransactionTypeReadableCaBitmap = StringSlicer.substring(1435, "");
        authReadables[2] = alertTransactionTypeReadableCaBitmap;
        String alertMerchantTypeReadableCaBitmap = StringSlicer.substring(4, "");
        authReadables[3] = alertMerchantTypeReadableCaBitmap;
        String authTransactionTypeReadableCaBitMap = StringSlicer.substring(226, "");
        authReadables[4] = authTransactionTypeReadableCaBitMap;
        String authMerchantTypeReadableCaBitmap = StringSlicer.substring(93, "");
        authReadables[5] = authMerchantTypeReadableCaBitmap;
        String checkTxnReadableCaBitmap = StringSlicer.substring(49, "");
        authReadables[6] = checkTxnReadableCaBitmap;
        // Despite its name, this flag comes from the auth read-capability bitmap, and it decides
        // whether the control tip is shown.
        showWriteTips = isReadWriteCapability(authReadableBitmap, authReadables);
        if (showReadTips && showWriteTips) {
            versionList.add(new Tip(getString(R.string.title_tips_control_pref), getString(R.string.tips_control_pref)));
            versionList.add(new Tip(getString(R.string.title_tips_alert_pref), getString(R.string.tips_alert_pref)));
        } else if (showReadTips && !showWriteTips) {
            versionList.add(new Tip(getString(R.string.title_tips_alert_pref), getString(R.string.tips_alert_pref)));
        } else if (!showReadTips && showWriteTips) {
            versionList.add(new Tip(getString(R.string.title_tips_control_pref), getString(R.string.tips_control_pref)));
        }

        showAddtionalTips(versionList);
        return false;
    }

    /**
     * Delegates to isCapability with the shared asset list; the result stays false when that call
     * throws ActivityException.
     */
    public boolean isReadableCapability(int key, int userInBitMap, String type) {
        boolean isReadable = false;
        try {
            isReadable = isCapability(assetList, key, userInBitMap, type);
        } catch (ActivityException ignored) {
        }
        return isReadable;
    }

    /**
     * Has the same body as isReadableCapability, so reads and writes are checked in the same way
     * against assetList.
     */
    public boolean isWritableCapability(int key, int userInBitMap, String type) {
        boolean isReadable = false;
        try {
            isReadable = isCapability(assetList, key, userInBitMap, type);
        } catch (ActivityException ignored) {
        }
        return isReadable;
    }

    /**
     * First maps each asset's name to its bit number, then tests the requested names in order and
     * returns true on the first one whose bit isFlagSet reports as set. Names absent from the
     * assets are skipped, and a null or empty asset list gives false. Example: if the assets map B
     * to 7 and A to 3 and the call lists B then A, isFlagSet(bitmap, 7) is tried first.
     */
    public boolean isReadWriteCapability(int userInBitMap, String... readWriteTypes) {
        boolean isEnable = false;
        HashMap<String, Integer> hashMap = new HashMap<>();
        if (assetList != null && !assetList.isEmpty()) {
            for (Map<String, Object> data : (List<Map<String, Object>>) (List) assetList) {
                // Parses the value with Integer.valueOf(toString()), so a non-numeric value throws
                // NumberFormatException. When two assets share a name, the later one wins.
                hashMap.put(data.get(StringDecoder.regionMatches("", 4)).toString(), Integer.valueOf(data.get(StringDecoder.regionMatches("", 209)).toString()));
            }
            for (String key : readWriteTypes) {
                if (hashMap.get(key) != null) {
                    isEnable = OnDotApiUtils.isFlagSet(userInBitMap, hashMap.get(key));
                    if (isEnable)
                        return isEnable;
                }
            }
        }
        return false;
    }

    /**
     * Reads a string preference from a private (mode 0) preferences file. A missing value gives
     * "", which fails to parse and leaves 0, and any result of 0 or below becomes 29. Examples:
     * "12" gives 12, "abc" gives 29, "-4" gives 29.
     */
    private int getStoredAlertFlag() {
        int bitMap = 0;
        String PREFS_NAME = StringSlicer.substring(6, "");
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        String value = settings.getString(StringSlicer.substring(125, ""), "");
        try {
            bitMap = Integer.parseInt(value);
        } catch (Exception e) {

        }
        if (bitMap <= 0)
            bitMap = 29;
        return bitMap;
    }

    @Override
    public void onRowClicked(ControlsAlertsFragment.Type type, ControlsAlertsFragment.PreferenceRowType rowType) {
        try {
            // The four alert rows do nothing while the data says alerts are always on or off; the
            // control rows are never blocked.
            if ((rowType == ControlsAlertsFragment.PreferenceRowType.LOCATION_ALERT || rowType == ControlsAlertsFragment.PreferenceRowType.MERCHANT_ALERT ||
                    rowType == ControlsAlertsFragment.PreferenceRowType.TRANSACTION_ALERT || rowType == ControlsAlertsFragment.PreferenceRowType.THRESHOLD_ALERT) &&
                    (controlAlertData.isAlertAlways() || controlAlertData.isAlertNone())) {
                return;
            }
            // Each alert row and its control twin open the same screen, and the Type argument
            // tells that screen which variant to show.
            if (rowType == ControlsAlertsFragment.PreferenceRowType.LOCATION_ALERT || rowType == ControlsAlertsFragment.PreferenceRowType.LOCATION_CONTROL) {
                openLocationAlert(type);
            } else if (rowType == ControlsAlertsFragment.PreferenceRowType.TRANSACTION_ALERT || rowType == ControlsAlertsFragment.PreferenceRowType.TRANSACTION_CONTROL) {
                openTransactionAlert(type);
            } else if (rowType == ControlsAlertsFragment.PreferenceRowType.MERCHANT_ALERT || rowType == ControlsAlertsFragment.PreferenceRowType.MERCHANT_CONTROL) {
                openMerchantAlert(type);
            } else if (rowType == ControlsAlertsFragment.PreferenceRowType.THRESHOLD_ALERT || rowType == ControlsAlertsFragment.PreferenceRowType.THRESHOLD_CONTROL) {
                openThresholdAlert(type);
            } else if (rowType == ControlsAlertsFragment.PreferenceRowType.ADDITIONAL_ALERTS) {
                openAdditionalAlerts();
            }
        } catch (ActivityException ignored) {
        }
    }

    private boolean shouldShowNoAlertSelectionDialog() {
        try {
            // True only while tab 1 is selected and isNoAlertTypeSelected holds; a null tabLayout
            // gives false.
            return tabLayout != null && tabLayout.getSelectedTabPosition() == 1 && isNoAlertTypeSelected();
        } catch (ActivityException ignored) {
            return false;
        }
    }

    private boolean isNoAlertTypeSelected() {
        // Requires the custom preference with all four type flags false; with ALWAYS, NONE or
        // null, the dialog never shows.
        return getSelectedAlertType() != null && getSelectedAlertType().equals(ControlsAlertsFragment.AlertPreference.CUSTOM) &&
                !locAlertEnabled && !merchantAlertEnabled && !thresholdAlertEnabled && !txnAlertEnabled;
    }

    /**
     * Built fresh for each call, with only an OK button, and cannot be dismissed by touching
     * outside it. overrideCardTransaction shows it when the card is marked inactive.
     */
    private MCSCustomDialog createOtaToggleDialog() {
        final MCSCustomDialog customDialog = new MCSCustomDialog(this);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setTitle(resources.getString(R.string.app_appName_value));
        customDialog.setMessage(resources.getString(R.string.app_control_ota_toggle_active_popup));
        customDialog.setButton1(resources.getString(R.string.app_global_ok_text).intern(), view -> dismissDialog(customDialog, view));
        return customDialog;
    }

    private static void dismissDialog(MCSCustomDialog customDialog, View view) {
        customDialog.dismiss();
    }

    private void showCardDetails(CardSummary cardSummary) {
        // A null mask skips the number line and its focus request, but the holder name below is
        // still animated.
        if (cardSummary.getCrdNoMask() != null) {
            String cardNumber = cardSummary.getCrdNoMask().replace(" ", "");
            // Spaces are removed first; anything over five characters keeps only its last four.
            // "1234 5678 9012 3456" becomes "3456", while a five-character mask is shown whole.
            if (cardNumber.length() > 5) {
                cardNumber = cardNumber.substring(cardNumber.length() - 4);
            }
            cardNumberView.setText(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), cardSummary.getCardType(), cardSummary.getGroupId()))
                    .append(getString(R.string.app_card_number_prefix_text))
                    .append(cardNumber).toString());
            // The spoken description uses the ending-in string and passes the digits through
            // getCommaSeparatedString instead of showing them plainly.
            cardNumberView.setContentDescription(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), cardSummary.getCardType(), cardSummary.getGroupId()))
                    .append(getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(cardNumber)).toString());
            mTitlebarText.requestFocus();
        }
        // Animate card holder name
        String cardHolderName = cardSummary.getCardHolderName();
        OnDotAppUtils.animateCardHolderName(ControlsAlertsActivity.this, cardHolderName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);
    }

    private void openLocationAlert(ControlsAlertsFragment.Type type) {
        Intent intent = new Intent(this, LocationAlertActivity.class);
        // Sends 5 when the row is an alert and 6 otherwise; the other three open methods use the
        // same 5/6 choice under their own extra keys.
        intent.putExtra(StringSlicer.substring(20, ""), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
        intent.putExtra(StringSlicer.substring(387, ""), cardId);
        intent.putExtra(StringSlicer.substring(-65, ""), groupId);
        // Every detail screen also receives the card summary fields, so it can show the card
        // without loading it again.
        putCardExtras(intent);
        // Launching with REQUEST_PREFERCE_POLICIES makes onReceiveActivityResult reload the data
        // when this screen returns.
        getStartActivityForResultWrapper()
                .launch(intent, REQUEST_PREFERCE_POLICIES, this);

    }

    private void openTransactionAlert(ControlsAlertsFragment.Type type) {
        Intent intent = new Intent(this, TransactionAlertActivity.class);
        intent.putExtra(StringSlicer.substring(38, ""), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
        intent.putExtra(StringSlicer.substring(-54, ""), cardId);
        intent.putExtra(StringSlicer.substring(3, ""), groupId);
        putCardExtras(intent);
        getStartActivityForResultWrapper().launch(intent, REQUEST_PREFERCE_POLICIES, this);
    }

    private void openMerchantAlert(ControlsAlertsFragment.Type type) {
        try {
            Intent intent = new Intent(this, MerchantAlertActivity.class);
            intent.putExtra(StringSlicer.substring(184, ""), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
            intent.putExtra(StringSlicer.substring(1881, ""), cardId);
            intent.putExtra(StringSlicer.substring(6, ""), groupId);
            putCardExtras(intent);
            getStartActivityForResultWrapper().launch(intent, REQUEST_PREFERCE_POLICIES, this);
        } catch (ActivityException ignored) {
        }
    }

    private void openThresholdAlert(ControlsAlertsFragment.Type type) {
        Intent intent = new Intent(this, ThresholdAlertActivity.class);
        intent.putExtra(StringDecoder.regionMatches("", 106), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
        intent.putExtra(StringDecoder.regionMatches("", -51), cardId);
        intent.putExtra(StringDecoder.regionMatches("", 75), groupId);
        putCardExtras(intent);
        getStartActivityForResultWrapper().launch(intent, REQUEST_PREFERCE_POLICIES, this);
    }

    /**
     * Reads the cardSummary field, which holds the intent-based summary until the first load
     * replaces it with database values.
     */
    private void putCardExtras(Intent intent) {

        intent.putExtra(StringSlicer.substring(195, ""), cardSummary.getCrdNoMask());
        intent.putExtra(StringSlicer.substring(6, ""), cardSummary.getCardHolderName());
        intent.putExtra(StringSlicer.substring(53, ""), cardSummary.getCardType());
        intent.putExtra(StringSlicer.substring(3, ""), cardSummary.getCurrencySymbol());
    }

    @Override
    public void onBackPressed() {
        // Back is held on the alerts tab while no alert type is chosen; otherwise normal back
        // handling runs.
        if (shouldShowNoAlertSelectionDialog()) {
            showNoAlertSelectionDialog();
        } else {
            super.onBackPressed();
        }
    }

    public void overrideCardTransaction(final boolean isInactive,
                                        String transactionId) {
        // The controller is created on first use by whichever request method runs first, so this
        // and the other request methods share one instance.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> params = new HashMap<>();
        params.put(StringSlicer.substring(4, ""),
                isInactive);
        params.put(StringSlicer.substring(135, ""),
                transactionId);

        // The request carries the inactive flag and the transaction id under their decoded keys.
        controller.requestData(StringSlicer.substring(6, ""), params);

        // Activating shows a loading dialog that onData dismisses for one particular opId;
        // deactivating shows the OTA notice dialog instead.
        if (!isInactive) {
            showLoadingDialog(this);
        } else {
            this.createOtaToggleDialog().show();
        }
    }

    public void requestCardDetails() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> parameters = new HashMap<>();

        // Asks for the card-detail fields chosen by ApiBitmapUtils and sends cardId as a
        // one-element list of BigInteger.
        parameters.put(
                StringSlicer.substring(61, ""),
                ApiBitmapUtils.getGetCardDetailsBitmap(this));
        ArrayList<BigInteger> cardIdList = new ArrayList<>();
        cardIdList.add(new BigInteger(cardId));
        parameters.put(StringSlicer.substring(18, ""),
                cardIdList);
        controller.requestData(StringSlicer.substring(89, ""), parameters);

    }

    public void refreshUserInfo() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        Map<String, Object> parameters = new HashMap<>();

        // Combines types 0, 1 and 5 into one bitmap through getBitmapValue and sends it as the
        // user-info request's only parameter.
        int[] userInfoBitmapTypes = {0, 1, 5};
        int userInfoBitmap = OnDotApiUtils
                .getBitmapValue(userInfoBitmapTypes);
        parameters.put(StringSlicer.substring(-20, ""), userInfoBitmap);

        controller.requestData(StringSlicer.substring(175, ""), parameters);

    }

    @Override
    public void requestData() {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        // Refreshes user info first, then card details, the same order onReceiveActivityResult
        // uses.
        refreshUserInfo();
        requestCardDetails();
    }

    @Override
    public void buildUserInterface() {
        String TAG = StringDecoder.regionMatches("", 64);
        // Gets the inflater from getSystemService using the decoded service name and casts it; the
        // layout is inflated with no parent and handed to setMainContent.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(TAG);
        View layout = layoutInflater.inflate(R.layout.layout_controls_alerts, null);
        setMainContent(layout);
        cardNumberView = findViewById(R.id.txtCardNumber);
        String helpopId = getString(R.string.helpid_preference_list_control);
        Help.getSharedInstance().setOpId(helpopId);
        setUpTitleBar();
        // Every getIntent call returns the activity's one launching intent; each extra read may be
        // null when the caller omits it.
        Intent data = getIntent();
        cardId = data.getStringExtra(StringDecoder.regionMatches("", 62));
        Intent intent = getIntent();
        String cardNumber = intent.getStringExtra(StringDecoder.regionMatches("", -37));
        intent = getIntent();
        String cardHolderName = intent.getStringExtra(StringDecoder.regionMatches("", 52));
        intent = getIntent();
        String cardType = intent.getStringExtra(StringDecoder.regionMatches("", 119));
        intent = getIntent();
        String currencySymbol = intent.getStringExtra(StringDecoder.regionMatches("", 58));
        Intent intentForProgram = getIntent();
        // groupId is taken from the extras only when the hasExtra check passes and the looked-up
        // extra is non-null; otherwise it falls back to the default below.
        if (intentForProgram.hasExtra(StringDecoder.regionMatches("", 189)) && getIntent().getExtras().get(StringDecoder.regionMatches("", 5)) != null) {
            groupId = getIntent().getExtras().get(StringDecoder.regionMatches("", 101)).toString();
        }
        if (groupId == null) {
            groupId = getApplicationContext().getString(R.string.app_default_group_id);
        }

        cardSummary = new CardSummary();
        cardSummary.setCardNumberMask(cardNumber);
        cardSummary.setCardHolderName(cardHolderName);
        cardSummary.setCardType(cardType);
        cardSummary.setCurrencySymbol(currencySymbol);
        cardSummary.setGroupId(groupId);
        // Loads the asset list for this group once; every later capability check in
        // isReadWriteCapability reads from it.
        assetList = AssetsSingleton
                .getSharedInstance()
                .getAssetsListForCategory(this,
                        StringDecoder.regionMatches("", -41),
                        StringDecoder.regionMatches("", -73),
                        groupId);
        // Tabs are set up only after cardId is read, because the adapter is built with it; card
        // details are then drawn from the intent values until a load finishes.
        setUpTabs();
        showCardDetails(cardSummary);
    }

    /**
     * Redraws the card header, checks which preference kinds are readable, and rebuilds the tab
     * list: controls first, then alerts. Tabs are visible only when both are readable. With one
     * kind readable the title is replaced by that kind's title, and with neither the list is empty
     * and the title stays as setUpTitleBar set it.
     */
    public void updatePreferencesUI(ControlAlertData data) {
        CardSummary cardSummary = data.getCardSummary();
        showCardDetails(cardSummary);
        ControlAlertBitmap bitMap = data.getControlAlertBitmap();
        int alertReadableBitmap, authReadableBitmap;
        alertReadableBitmap =
                bitMap.getAlertReadCapabilityBitmap();
        authReadableBitmap = bitMap.getAuthReadCapabilityBitmap();

        String[] alertReadables = new String[7];

        String alertEnabledBitmap = StringDecoder.regionMatches("", 3);
        alertReadables[0] = alertEnabledBitmap;
        String authEnabledBitmap = StringDecoder.regionMatches("", 3);
        alertReadables[1] = authEnabledBitmap;
        String alertTransactionTypeBitmap = StringDecoder.regionMatches("", 21);
        alertReadables[2] = alertTransactionTypeBitmap;
        String alertMerchantTypeBitmap = StringDecoder.regionMatches("", 16);
        alertReadables[3] = alertMerchantTypeBitmap;
        String authTransactionTypeBitMap = StringDecoder.regionMatches("", -4);
        alertReadables[4] = authTransactionTypeBitMap;
        String authMerchantTypeBitmap = StringDecoder.regionMatches("", 4);
        alertReadables[5] = authMerchantTypeBitmap;
        String CheckTransaction = StringDecoder.regionMatches("", 6);
        alertReadables[6] = CheckTransaction;

        // True when any of the seven alert names is set in the alert read-capability bitmap; this
        // decides whether the alerts tab exists.
        boolean alertReadCapability = isReadWriteCapability(alertReadableBitmap, alertReadables);
        String[] authReadables = new String[7];

        String ALERTENABLEDREADCapabilityBitmap = StringDecoder.regionMatches("", 201);
        authReadables[0] = ALERTENABLEDREADCapabilityBitmap;
        String AUTHENABLEDREADCapabilityBitmap = StringDecoder.regionMatches("", 137);
        authReadables[1] = AUTHENABLEDREADCapabilityBitmap;
        String AlertTransactionTypeReadableCapabilityBitmap = StringDecoder.regionMatches("", 36);
        authReadables[2] = AlertTransactionTypeReadableCapabilityBitmap;
        String AlertMerchantTypeReadableCapabilityBitmap = StringDecoder.regionMatches("", 158);
        authReadables[3] = AlertMerchantTypeReadableCapabilityBitmap;
        String AuthTransactionTypeReadableCapabilityBitMap = StringDecoder.regionMatches("", 116);
        authReadables[4] = AuthTransactionTypeReadableCapabilityBitMap;
        String AuthMerchantTypeReadableCapabilityBitmap = StringDecoder.regionMatches("", 60);
        authReadables[5] = AuthMerchantTypeReadableCapabilityBitmap;
        String CheckTxnReadableCapabilityBitmap = StringDecoder.regionMatches("", 3);
        authReadables[6] = CheckTxnReadableCapabilityBitmap;


        boolean authReadCapability = isReadWriteCapability(authReadableBitmap, authReadables);
        // Stored before the tabs change, so that handlers fired by the rebuild see the new data.
        controlAlertData = data;


        if (alertReadCapability && authReadCapability) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        if (alertReadCapability && !authReadCapability) {
            setTitleBar(true, true, true, this.getString(R.string.app_cards_alertsPreference_text));
        } else if (!alertReadCapability && authReadCapability) {
            setTitleBar(true, true, true, this.getString(R.string.app_cards_controlsPreference_text));
        }
        List<ControlAlertTab> controlAlertTabList = new ArrayList<>();
        if (authReadCapability) {
            ControlAlertTab controlAlertTab = new ControlAlertTab(getResources().getString(R.string.app_controls_text), ControlsAlertsFragment.Type.CONTROL, data);
            controlAlertTabList.add(controlAlertTab);
        }
        if (alertReadCapability) {
            ControlAlertTab alertTab = new ControlAlertTab(getResources().getString(R.string.app_alerts_text), ControlsAlertsFragment.Type.ALERT, data);
            controlAlertTabList.add(alertTab);
        }


        // Submitting the new list makes the mediator rebuild the tabs, so configureTab runs again
        // for every position.
        pagerAdapter.submitList(controlAlertTabList);
    }

    @Override
    public void onData(Map<String, Object> data) {
        String opId;

        // A null payload is ignored; otherwise the opId is read and a true result from
        // isValidSession ends processing.
        if (data == null) {
            return;
        }

        // check opid
        opId = this.getOpId(data);

        if (isValidSession(opId)) {
            return;
        }

        if (opId
                .equalsIgnoreCase(StringDecoder.regionMatches("", -83))) {
            // One opId triggers the background-resume API calls and stops; three others are
            // dropped before any response parsing.
            callRequiredApisOnAppResumeFromBackground(false);

            return;
        } else if (opId
                .equals(StringDecoder.regionMatches("", 493))
                || opId
                .equalsIgnoreCase(StringDecoder.regionMatches("", 8))
                || opId
                .equalsIgnoreCase(StringDecoder.regionMatches("", 155))) {
            return;
        }

        // pre opid processing
        if (opId
                .equals(StringDecoder.regionMatches("", 132))) {
            // Only this opId's reply dismisses the loading dialog, and this happens before the
            // response data is checked.
            dismissLoadingDialog();
        }

        Map<String, Object> responseData = getResponseData(data);

        // check response data
        if (responseData == null) {
            return;
        }

        // get status code and message
        int statusCode;
        String messageText;

        statusCode = getStatusCode(responseData);
        messageText = getMessageContent(responseData, null);

        // handle response data by status code
        if (statusCode == -1 || statusCode == 2) {
            if (messageText.length() > 0) {
                showToast(messageText, false);

            }
        } else if (statusCode == 0) {
            requestCardDetails();

        }


        // handle partial success
        if (opId
                .equalsIgnoreCase(StringDecoder.regionMatches("", 2793))
                && statusCode == 4) {
            Context context = this.getApplicationContext();
            String message = context
                    .getString(R.string.app_partial_success_cardlist);

            showToast(message, true);
        }

    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // Focus goes back to the title bar after 1500 ms on every resume.
            super.requestTitleBarFocus(1500L);
        } catch (ActivityException ignored) {
        }

    }

    @Override
    public void onReceiveActivityResult(int requestCode, int requestType, Intent data) {
        super.onReceiveActivityResult(requestCode, requestType, data);
        // Detail screens may change the shared help id, so it is set back to this screen's id on
        // every result.
        Help.getSharedInstance().setOpId(
                getString(R.string.helpid_preference_list_control));
        // Only results from launches that used REQUEST_PREFERCE_POLICIES reload user info and card
        // details.
        if (requestCode == REQUEST_PREFERCE_POLICIES) {

            refreshUserInfo();
            requestCardDetails();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loader 0 with this activity as its callbacks; initLoader reconnects to an
        // existing loader with that id instead of creating a new one.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    public ControlsAlertsFragment.AlertPreference getSelectedAlertType() {
        return selectedAlertPreference;
    }

    /**
     * Called by the fragment; the stored value is read by isNoAlertTypeSelected and so decides
     * whether the no-alert dialog may appear.
     */
    public void setSelectedAlertType(
            ControlsAlertsFragment.AlertPreference alertType) {
        try {
            this.selectedAlertPreference = alertType;
        } catch (ActivityException ignored) {
        }
    }

    public void showNoAlertSelectionDialog() {
        // Only button 1 acts: if the alerts tab is not selected it is selected again.
        // requireNonNull throws when there is no tab at position 1. The other buttons do nothing.
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                if (tabLayout != null &&
                        tabLayout.getSelectedTabPosition() != 1) {
                    Objects.requireNonNull(tabLayout.getTabAt(1)).select();
                }
            }

            @Override
            public void onButton3Click() {
            }

            @Override
            public void onButton2Click() {
            }
        };
        String title = getString(R.string.app_appName_value);
        String message = getString(R.string.alerts_not_enabled_message);
        String button1label = getString(R.string.app_global_ok_text);
        // Passes null labels for buttons 2 and 3, so the dialog shows only OK.
        OnDotDialogUtils.showBlockingMessage(this, listener, title, message, button1label, null, null);
    }

    /**
     * Sends cardId, a card-list bitmap built from type 5, and an enabled/user-in pair. ALWAYS
     * builds both values from 30; NONE builds both from the stored flag. Custom leaves the user-in
     * value 0 and uses 30 when the stored row bitmap passes isFlagSet for 30, otherwise the stored
     * flag. Example: with "12" stored, NONE builds both values from 12.
     */
    public void updateCardData(ControlsAlertsFragment.AlertPreference alertPreference) {
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        Map<String, Object> parameters = new HashMap<>();

        parameters.put(StringDecoder.regionMatches("", -44),
                cardId);
        int[] cardsListBitMapTypes = {5};
        int cardsListBitMap = OnDotApiUtils
                .getBitmapValue(cardsListBitMapTypes);
        parameters.put(
                StringDecoder.regionMatches("", 77),
                cardsListBitMap);

        int enabledValue = getStoredAlertFlag();
        int bitmapValue = 0;
        int userInBitMap = 0;
        if (alertPreference == ControlsAlertsFragment.AlertPreference.ALWAYS) {
            int[] daycareBitMapTypes = {30};
            userInBitMap = OnDotApiUtils
                    .getBitmapValue(daycareBitMapTypes);

            int[] enabledBitMapTypes = {30};
            bitmapValue = OnDotApiUtils
                    .getBitmapValue(enabledBitMapTypes);
        } else if (alertPreference == ControlsAlertsFragment.AlertPreference.NONE) {
            int[] userInBitMapTypes = {enabledValue};
            userInBitMap = OnDotApiUtils
                    .getBitmapValue(userInBitMapTypes);

            int[] enabledBitMapTypes = {enabledValue};
            bitmapValue = OnDotApiUtils
                    .getBitmapValue(enabledBitMapTypes);
        } else {
            // Custom requires this entry to be present; when it is absent, unboxing null throws
            // NullPointerException.
            Integer personalAlert = alertIndexMap.get(StringDecoder.regionMatches("", 6));
            if (OnDotApiUtils
                    .isFlagSet(personalAlert.intValue(), 30)) {
                int[] daycareBitMapTypes = {30};
                bitmapValue = OnDotApiUtils
                        .getBitmapValue(daycareBitMapTypes);
            } else {
                bitmapValue = OnDotApiUtils
                        .getBitmapValue(enabledValue);
            }

        }
        Map<String, Object> dictionary = new HashMap<>();
        dictionary.put(StringDecoder.regionMatches("", 4),
                bitmapValue);
        dictionary.put(StringDecoder.regionMatches("", -81),
                userInBitMap);
        parameters.put(StringDecoder.regionMatches("", 825),
                dictionary);

        controller.requestData(StringDecoder.regionMatches("", 6), parameters);
    }

    /**
     * The fragment reports each alert type's state through these four setters;
     * isNoAlertTypeSelected needs all four false.
     */
    public void setIsLocAlertEnabled(boolean isLocAlertEnabled) {
        try {
            this.locAlertEnabled = isLocAlertEnabled;
        } catch (ActivityException ignored) {
        }
    }

    public void setIsMerchantAlertEnabled(boolean isMerchantAlertEnabled) {
        try {
            this.merchantAlertEnabled = isMerchantAlertEnabled;
        } catch (ActivityException ignored) {
        }
    }

    public void setIsThresholdAlertEnabled(boolean isThresholdAlertEnabled) {
        try {
            this.thresholdAlertEnabled = isThresholdAlertEnabled;
        } catch (ActivityException ignored) {
        }
    }

    public void setIsTxnAlertEnabled(boolean isTxnAlertEnabled) {
        try {
            this.txnAlertEnabled = isTxnAlertEnabled;
        } catch (ActivityException ignored) {
        }
    }

    /**
     * Each preference change from the fragment is sent to the server at once through
     * updateCardData.
     */
    @Override
    public void onAlertPreferenceChanged(ControlsAlertsFragment.AlertPreference preference) {
        try {
            updateCardData(preference);
        } catch (ActivityException ignored) {
        }
    }
}
