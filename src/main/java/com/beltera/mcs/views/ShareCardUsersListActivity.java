/*
 * Shows one card's summary and the users it is shared with, and lets the owner invite or edit
 * dependent users. onCreate reads the card reference and card id from the launch intent and starts
 * cursor loader 1. That loader's card row reaches onLoadFinished, which fills the card header and
 * then runs a direct query of the shared-user provider. handleSharedUserData turns those rows into
 * list items in userItems, and SharedUsersAdapter renders them. Invite and edit taps start
 * AddSharedCardUser with request code 1010; a successful result asks the controller for fresh card
 * details, and onData either reloads the users or reports the result, depending on the operation
 * id.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardDelegateViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OnDotSharedCardUser;
import com.beltera.mcs.utils.ApiBitmapUtils;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareCardUsersListActivity extends BaseActivity {
    /**
     * Guards onUserItemClicked against re-entry. That method sets and clears it itself;
     * updateCardView, onError and the first operation branch of handleOperationResult also clear
     * it.
     */
    boolean requestInProgress = false;
    ShareCardUsersListActivity.SharedUsersAdapter adapter;
    /**
     * Set from the launch intent in onCreate and set again in buildUserInterface. It is appended
     * to the card selection and to the shared-user URI, and passed on to AddSharedCardUser.
     */
    private String cardReferenceId;
    TextView cardNumberView;
    /**
     * The adapter holds this same list, so it is rebuilt in place and then notifyDataSetChanged
     * refreshes the ListView.
     */
    ArrayList<ListItem> userItems;
    ListView listView;
    private String cardId;

    /**
     * Column list for the CardsProvider query of loader 1, filled once by the static initializer
     * below.
     */
    static final String[] projection;

    static {
        // Each name comes from StringSlicer.substring with a freshly fetched key; array order is
        // the column order requested from the provider.
        String[] columns = new String[6];
        int key = StringSlicer.substring();
        columns[0] = StringSlicer.substring(5, key * 5 % key == 0 ? "" : StringSlicer.substring(12, ""));
        key = StringSlicer.substring();
        columns[1] = StringSlicer.substring(2021, key * 3 % key != 0 ? StringDecoder.regionMatches("      ", 49) : "");
        key = StringSlicer.substring();
        columns[2] = StringSlicer.substring(54, key * 3 % key != 0 ? StringSlicer.substring(39, "") : "");
        key = StringSlicer.substring();
        columns[3] = StringSlicer.substring(28, key * 2 % key != 0 ? StringDecoder.regionMatches("", 36) : "");
        key = StringSlicer.substring();
        columns[4] = StringSlicer.substring(38, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 87));
        key = StringSlicer.substring();
        columns[5] = StringSlicer.substring(126, key * 3 % key != 0 ? StringDecoder.regionMatches("", 109) : "");
        projection = columns;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        // The system service name used for the inflater is computed at run time, not written as a
        // constant.
        int key = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(5, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 63)));
        View layout = inflater.inflate(R.layout.layout_share_card_list, null);
        // The inflated layout becomes the screen body, so the findViewById lookups below depend on
        // this call coming first.
        setMainContent(layout);
        setTitleBar(true, true, false, getResources().getString(R.string.app_cards_sharedCardUsers_text));
        View infoBar = findViewById(R.id.row_card_summary);

        Intent intent = getIntent();
        key = StringSlicer.substring();
        // Overwrites the card reference that onCreate already stored, using an extra key computed
        // here.
        cardReferenceId = intent.getStringExtra(StringSlicer.substring(5, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 38)));
        cardNumberView = findViewById(R.id.txtCardNumber);
        SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
        key = StringSlicer.substring();
        // The add-user action button is shown and wired to onInviteClicked only when this feature
        // flag is on; otherwise it is left as the base layout set it.
        if (config.isFeatureEnable(StringSlicer.substring(-13, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 50)))) {
            mActionButton.setVisibility(View.VISIBLE);
            mActionButton.setImageResource(R.drawable.shared_card_action_icon);
            mActionButton.setContentDescription(getResources().getString(R.string.app_cards_addSharedUserTitle_text));
            mActionButton.setOnClickListener(v -> onInviteClicked(v));
        }
        listView = findViewById(R.id.listViewSharedCardUser);
        // The adapter keeps a reference to this list, and handleSharedUserData fills it in place.
        userItems = new ArrayList<ListItem>();
        adapter = new SharedUsersAdapter(this, userItems);
        listView.setAdapter(adapter);
        // The ListView container is kept out of accessibility; each row sets its own accessibility
        // delegate in bindView.
        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        adapter.notifyDataSetChanged();
        // Together these three calls give the traversal order: action button, title text, left
        // icon, then the card summary bar.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        infoBar.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
        mTitlebarText.setAccessibilityTraversalAfter(R.id.action_button);
    }

    /**
     * One listener shared by every row that bindView makes clickable, which is only rows with
     * primary value 4 or 5.
     */
    View.OnClickListener itemClickListener = this::onUserItemClicked;
    private void onInviteClicked(View v) {
        inviteDependentUser();
    }

    /**
     * Opens AddSharedCardUser for the user held in the row's tag; bindView sets that tag on the
     * rows that get itemClickListener.
     */
    private void onUserItemClicked(View v){
        if (!requestInProgress) {
            requestInProgress = true;
            OnDotSharedCardUser user = (OnDotSharedCardUser) v.getTag();
            v.setAlpha(1f);
            Intent intent = new Intent(getApplicationContext(), AddSharedCardUser.class);
            int key;
            // Status 0 marks a pending invite and sends only one boolean flag. Any other status
            // sends a different flag plus the user's shared card reference.
            if (user.getSharedCardUserStatus() == 0) {
                key = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(-60, key * 5 % key != 0 ? StringDecoder.regionMatches("", 13) : ""), true);
            } else {
                key = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(1209, key * 2 % key == 0 ? "" : StringSlicer.substring(47, "")), true);
                key = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(3, key * 2 % key == 0 ? "" : StringSlicer.substring(37, "")), user.getSharedCardReferenceId());
            }

            // These extras go in both cases: card reference, card id, email, invite id and primary
            // value.
            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(83, key * 3 % key != 0 ? StringDecoder.regionMatches("", 117) : ""), cardReferenceId);
            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(1891, key * 5 % key == 0 ? "" : StringSlicer.substring(26, "")), cardId);

            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(-108, key * 5 % key == 0 ? "" : StringSlicer.substring(63, "")), user.getEmailAddress());
            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(6, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 38)), user.getInviteId());
            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(189, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 93)), user.getPrimary());
            // Request code 1010 is the code onReceiveActivityResult checks before refreshing card
            // details.
            getStartActivityForResultWrapper().launch(intent, 1010, ShareCardUsersListActivity.this);
            // The flag is cleared right after the launch, so it blocks re-entry only during this
            // call, not until the result comes back.
            requestInProgress = false;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);

        // Only loader 1, the card query built in onCreateLoader, is handled here; other ids are
        // ignored.
        switch (loader.getId()) {
            case 1:
                // Each row calls updateCardView, which also reloads the shared users, so N rows
                // cause N reloads; an empty cursor leaves the header and list unchanged.
                while (data.moveToNext()) {
                    int key = StringDecoder.regionMatches();
                    String maskedNumber = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(119, "") : "", 3)));
                    key = StringDecoder.regionMatches();
                    String holderFullName = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(68, ""), 6)));
                    key = StringDecoder.regionMatches();
                    String productType = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(82, ""), -45)));
                    key = StringDecoder.regionMatches();
                    String productSubType = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringSlicer.substring(64, ""), 158)));

                    updateCardView(maskedNumber, productType, holderFullName, productSubType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestData() {
        // Only creates the controller if it is missing; no request is sent here, and server
        // fetches go through updateCardDetailsFromServer.
        if (this.controller == null) {
            this.controller = new CardDelegateViewController(this, this);
        }
    }

    public void updateCardDetailsFromServer() {
        if (this.controller == null) {
            this.controller = new CardDelegateViewController(this, this);
        }
        // The request holds a single entry whose value comes from
        // ApiBitmapUtils.getGetCardDetailsBitmap. The operation id passed to the controller is
        // computed at run time.
        Map<String, Object> request = new HashMap<>();
        int key = StringSlicer.substring();
        request.put(StringSlicer.substring(78, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 73)),
                ApiBitmapUtils.getGetCardDetailsBitmap(this));
        key = StringSlicer.substring();
        this.controller.requestData(StringSlicer.substring(969, key * 4 % key != 0 ? StringSlicer.substring(9, "888888") : ""), request);
    }

    /**
     * Fills the card header from one card row and then rebuilds the shared-user list. A null
     * masked number skips only the number text and its description; the name animation and the
     * list reload still run.
     */
    private void updateCardView(String maskedNumber, String productType, String holderFullName, String productSubType) {
        requestInProgress = false;

        if (maskedNumber != null) {
            maskedNumber = maskedNumber.replace(" ", "");

            // Spaces are removed first, then the last four characters are kept once more than five
            // remain. "4111 1111 1111 1234" becomes "4111111111111234" (16 characters) and then
            // "1234", while a 5-character value such as "x1234" is kept whole.
            if (maskedNumber.length() > 5) {
                maskedNumber = maskedNumber.substring(maskedNumber.length() - 4, maskedNumber.length());
            }
            // Visible text is the card type, then the prefix string, then the digits.
            cardNumberView.setText(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), productType, productSubType))
                    .append(getString(R.string.app_card_number_prefix_text))
                    .append(maskedNumber)
                    .toString());

            // The spoken description swaps the prefix for the "ending in" placeholder string and
            // passes the digits through AtmCardEndingNumber.getCommaSeparatedString.
            cardNumberView.setContentDescription(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), productType, productSubType))
                    .append(getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(maskedNumber))
                    .toString());
        }

       // Runs whether or not a masked number was present.
       OnDotAppUtils.animateCardHolderName(this, holderFullName, (ViewFlipper) findViewById(R.id.vfUserNames), null, true);

        loadSharedUsers(cardReferenceId);
    }

    // Queries the users the card is shared with and rebuilds the list
    private void loadSharedUsers(String cardReferenceId) {
        // Uses ContentResolver.query on the calling thread, not a loader, so the list is rebuilt
        // before this method returns.
        Uri uri = null;
        Cursor cursor = null;
        String selectSQL = "";
        // Twelve column names, each computed at run time. handleSharedUserData reads twelve values
        // by column name, so this projection and those lookups must stay in step.
        String[] sharedUserColumns = new String[12];
        int key = StringSlicer.substring();
        sharedUserColumns[0] = StringSlicer.substring(6, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 73));
        key = StringSlicer.substring();
        sharedUserColumns[1] = StringSlicer.substring(231, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 15));
        key = StringSlicer.substring();
        sharedUserColumns[2] = StringSlicer.substring(14, key * 5 % key != 0 ? StringSlicer.substring(124, "") : "");
        key = StringSlicer.substring();
        sharedUserColumns[3] = StringSlicer.substring(26, key * 2 % key == 0 ? "" : StringSlicer.substring(124, ""));
        key = StringSlicer.substring();
        sharedUserColumns[4] = StringSlicer.substring(217, key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 43));
        key = StringSlicer.substring();
        sharedUserColumns[5] = StringSlicer.substring(637, key * 2 % key == 0 ? "" : StringSlicer.substring(42, ""));
        key = StringSlicer.substring();
        sharedUserColumns[6] = StringSlicer.substring(127, key * 2 % key != 0 ? StringSlicer.substring(22, "") : "");
        key = StringSlicer.substring();
        sharedUserColumns[7] = StringSlicer.substring(105, key * 2 % key != 0 ? StringSlicer.substring(80, "") : "");
        key = StringSlicer.substring();
        sharedUserColumns[8] = StringSlicer.substring(6, key * 5 % key == 0 ? "" : StringSlicer.substring(14, ""));
        key = StringSlicer.substring();
        sharedUserColumns[9] = StringSlicer.substring(1537, key * 4 % key != 0 ? StringDecoder.regionMatches("", 31) : "");
        key = StringSlicer.substring();
        sharedUserColumns[10] = StringSlicer.substring(14, key * 3 % key != 0 ? StringSlicer.substring(98, "") : "");
        key = StringSlicer.substring();
        sharedUserColumns[11] = StringSlicer.substring(123, key * 4 % key == 0 ? "" : StringSlicer.substring(95, ""));

        // The card reference is appended straight onto the provider's content URI text; the query
        // passes no selection or selection arguments.
        uri = Uri.parse(new StringBuilder()
                .append(CardsSharedUserProvider.CONTENT_URI)
                .append(selectSQL)
                .append(cardReferenceId).toString());

        cursor = getContentResolver().query(uri, sharedUserColumns, null, null, null);

        // Clearing first makes a reload replace the list instead of adding to it.
        if(userItems == null) {
            userItems = new ArrayList<>();
        }
        userItems.clear();
        handleSharedUserData(cursor);

    }

    // Closes the cursor and adds the active users under their own header at the top of the list
    private void addUsersToList(Cursor cursor, ArrayList<ListItem> activeUsers) {
        // Closed here because handleSharedUserData has finished reading every row before it calls
        // this method.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // userItems was cleared in loadSharedUsers, so inserting the header at index 0 and
        // appending the items puts the active group first, ahead of the pending group added later.
        if (!activeUsers.isEmpty()) {
            ListHeaderItem activeUserHeader = new ListHeaderItem(getResources().getString(
                    R.string.app_cards_currentSharedUsers_text), this);
            userItems.add(0, activeUserHeader);
            for (ListItem item : activeUsers) {
                userItems.add(item);
                item.getView().setClickable(false);
                item.getView().setEnabled(false);
            }
        }
    }

    /**
     * Reads every remaining row into an OnDotSharedCardUser and sorts it by status: 0 goes to the
     * pending group, any other value to the active group. The final order is active header, active
     * users, pending header, pending users, and a group with no members gets no header. Expects
     * userItems to be cleared already, and closes the cursor through addUsersToList.
     */
    public void handleSharedUserData(Cursor cursor){
        ArrayList<ListItem> activeUserList = new ArrayList<ListItem>();
        ArrayList<ListItem> pendingUserList = new ArrayList<ListItem>();
        while(cursor.moveToNext()){
            int key = StringDecoder.regionMatches();
            String sharedCardReferenceId = cursor.getString(cursor
                    .getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 10) : "", 39)));
            key = StringDecoder.regionMatches();
            String cardReferenceId = cursor
                    .getString(cursor.getColumnIndex(StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(102, "") : "", 667)));
            key = StringDecoder.regionMatches();
            String emailAddress = cursor.getString(cursor
                    .getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 25), 363)));
            key = StringDecoder.regionMatches();
            int primary = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(59, ""), 3)));
            key = StringDecoder.regionMatches();
            // The flag is stored as text and read with Boolean.parseBoolean, so only "true" in any
            // letter case gives true; null or other text gives false.
            boolean isAccountVisible = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 85), 4))));
            key = StringDecoder.regionMatches();
            int controlCapableBitmap = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(key * 3 % key != 0 ? StringDecoder.regionMatches("", 56) : "", 5)));
            key = StringDecoder.regionMatches();
            int accessLevel = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 66) : "", -20)));
            key = StringDecoder.regionMatches();
            int inviteId = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 75) : "", 1053)));
            key = StringDecoder.regionMatches();
            String ownerId = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(48, "") : "", 6)));
            key = StringDecoder.regionMatches();
            String holderFullName = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(key * 4 % key == 0 ? "" : StringSlicer.substring(113, ""), 3)));
            key = StringDecoder.regionMatches();
            String pendingRequests = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringSlicer.substring(27, ""), 4)));
            key = StringDecoder.regionMatches();
            int sharedCardUserStatus = cursor.getInt(cursor.getColumnIndex(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(74, "") : "", 124)));
            // Pending requests are JSON text turned into a map. Null text or a parse failure
            // leaves the user's map null.
            HashMap<String, Object> pendingHashmap = parseResponseMap(pendingRequests);
            // The stored email goes through OnDotCryptoUtils.decryptData before it is set on the
            // user, so rows and the edit screen get the decrypted value.
            String decodedEmail = OnDotCryptoUtils.decryptData(null, emailAddress, ShareCardUsersListActivity.this);

            OnDotSharedCardUser user = new OnDotSharedCardUser();
            user.setSharedCardReferenceId(sharedCardReferenceId);
            user.setCardReferenceId(cardReferenceId);
            user.setEmailAddress(decodedEmail);
            user.setPrimary(primary);
            user.setAccountVisible(isAccountVisible);
            user.setControlCapableBitmap(controlCapableBitmap);
            user.setOwnerId(ownerId);
            user.setHolderFullName(holderFullName);
            user.setPendingRequests(pendingHashmap);
            user.setSharedCardUserStatus(sharedCardUserStatus);
            user.setInviteId(inviteId);
            user.setAccessLevel(accessLevel);

            SharedUserItem item = new SharedUserItem(user, this);
            if(sharedCardUserStatus == 0){
                pendingUserList.add(item);
            }else{
                activeUserList.add(item);
            }
        }
        // Called after the loop, so the cursor is closed only once every row has been read.
        addUsersToList(cursor, activeUserList);

        if(!pendingUserList.isEmpty()){
            ListHeaderItem pendingUserHeader = new ListHeaderItem(getResources().getString(
                 R.string.app_cards_pendingSharedUsers_text), this);
            // Adding at size() puts the pending header after every active entry.
            userItems.add(userItems.size(), pendingUserHeader);


            for (ListItem item : pendingUserList) {
                userItems.add(item);
            }
        }
        // The empty-state text shows only when no items at all were built and the feature flag is
        // on; every other case hides it.
        if(userItems.isEmpty()){
            SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
            int key = StringDecoder.regionMatches();
            if (config.isFeatureEnable(StringDecoder.regionMatches(key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 3), 139))) {
                findViewById(R.id.text_no_shared_users).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.text_no_shared_users).setVisibility(View.GONE);
            }
        }else{
            findViewById(R.id.text_no_shared_users).setVisibility(View.GONE);
        }
        // Tells the adapter that userItems changed, so the ListView redraws from the rebuilt list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends only the card reference and the card id, unlike onUserItemClicked, which also passes
     * user fields. Request code 1010 ties the result back to onReceiveActivityResult.
     */
    public void inviteDependentUser() {
        Intent intent = new Intent(getApplicationContext(), AddSharedCardUser.class);
        int key = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(key * 4 % key != 0 ? StringDecoder.regionMatches("", 82) : "", 51), cardReferenceId);
        key = StringDecoder.regionMatches();
        intent.putExtra(StringDecoder.regionMatches(key * 2 % key != 0 ? StringSlicer.substring(38, "") : "", 205), cardId);
        getStartActivityForResultWrapper().launch(intent, 1010, ShareCardUsersListActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int key = StringSlicer.substring();
        // The card reference must be read before initLoader, because onCreateLoader builds its
        // selection from it.
        cardReferenceId = intent.getStringExtra(StringSlicer.substring(50, key * 3 % key != 0 ? StringDecoder.regionMatches("", 10) : ""));
        intent = getIntent();
        key = StringSlicer.substring();
        cardId = intent.getStringExtra(StringSlicer.substring(-106, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 71)));
        // Starts loader 1; its cursor arrives in onLoadFinished.
        initLoader(new int[]{1});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> cursorLoader = null;

        switch (id) {
            case 1:
                int key = StringDecoder.regionMatches();
                String cardSelectSQL = StringDecoder.regionMatches(key * 2 % key != 0 ? StringDecoder.regionMatches("", 62) : "", 9);
                // The selection is a run-time computed prefix with the card reference appended
                // directly, and no selection arguments. Any id other than 1 returns null.
                cursorLoader = new CursorLoader(this, CardsProvider.CONTENT_URI, projection, new StringBuilder().append(cardSelectSQL).append(cardReferenceId).toString(), null, null);
                break;
            default:
                break;
        }

        return cursorLoader;
    }

    @Override
    public void onData(Map<String, Object> response) {
        // Null responses, and responses without data, are ignored.
        if (response == null) {
            return;
        }

        Map<String, Object> responseData = getResponseData(response);

        if (responseData == null) {
            return;
        }

        String opid = getOpId(response);
        int key = StringDecoder.regionMatches();
        // This operation id triggers the base class's resume refresh and stops, so the reload and
        // result handling below are skipped.
        if (opid.equalsIgnoreCase(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(45, "") : "", 1785))) {
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        key = StringDecoder.regionMatches();
        // Either of two operation ids leads to the same reload of the shared users from the local
        // provider.
        boolean reloadUsers = opid.equalsIgnoreCase(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(25, "") : "", 62));
        if (!reloadUsers) {
            key = StringDecoder.regionMatches();
            reloadUsers = opid.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 113), 6));
        }
        if (reloadUsers) {
            loadSharedUsers(cardReferenceId);
            return;
        }

        // Every other operation id goes to handleOperationResult along with its status code and
        // message.
        int statusCode = getStatusCode(responseData);
        String message = extractMessage(responseData);

        handleOperationResult(opid, message, statusCode);
    }

    @Override
    public void onError() {
        // Clears the click guard before the base class handles the error.
        requestInProgress = false;
        super.onError();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Asks the base class to focus the title bar, passing 1000L and false.
        super.requestTitleBarFocus(1000L, false);
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1010, from either the invite or the edit path,
        // refreshes card details; any other result changes nothing here.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            updateCardDetailsFromServer();
        }
    }

    /**
     * The first operation id clears the guard, shows the message when it is not empty, and
     * refreshes card details. The second shows the partial-success toast only for status code 4.
     * They are separate if blocks, so both ids are checked on every call.
     */
    private void handleOperationResult(String opid, String message, int statusCode) {
        int key = StringDecoder.regionMatches();
        if (opid.equalsIgnoreCase(StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringSlicer.substring(49, ""), 175))) {
            requestInProgress = false;
            if (message.length() > 0) {
                showToast(message, false);
            }

            updateCardDetailsFromServer();
        }

        key = StringDecoder.regionMatches();
        if (opid.equalsIgnoreCase(StringDecoder.regionMatches(key * 4 % key != 0 ? StringSlicer.substring(25, "") : "", 126))) {
            switch (statusCode) {
                case 4:
                    showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist), true);
                    break;
                default:
                    break;
            }
        }
    }

    private String extractMessage(Map<String, Object> responseData) {
        // The message is looked up with cardId as the second argument to getMessageContent.
        return getMessageContent(responseData, cardId);
    }

    /**
     * Returns null for null input. An IOException from OndotJSONUtils.toMap is logged and also
     * returns null, so callers must accept a null map.
     */
    private HashMap<String, Object> parseResponseMap(String pendingRequest) {
        HashMap<String, Object> response = null;
        if (pendingRequest != null) {
            try {
                response = (HashMap<String, Object>) OndotJSONUtils.toMap(pendingRequest);
            } catch (IOException e) {
                int key = StringSlicer.substring();
                logger.error(StringSlicer.substring(131, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 124)), e.getMessage(), e);
            }
        }
        return response;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Adapter over the activity's userItems. Each position is drawn by that item's getView and
     * convertView is ignored, so every call builds a fresh row. getItem returns null and getItemId
     * returns 0 for every position.
     */
    public class SharedUsersAdapter extends BaseAdapter {
        Context context;
        List<ListItem> items;

        public SharedUsersAdapter(Context context, List<ListItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return items.get(position).getView();
        }
    }

    /**
     * Section header row. getView inflates a new header layout, sets the title with dim_16dp top
     * and dim_10dp bottom padding, and its delegate marks the host not clickable whenever an
     * accessibility event is populated.
     */
    public class ListHeaderItem extends AbstractListItem {

        public ListHeaderItem(String title, Context context) {
            super(title, context);
        }

        @Override
        public View getView() {
            int key = StringSlicer.substring();
            LayoutInflater inflater = (LayoutInflater) ShareCardUsersListActivity.this.getSystemService(
                    StringSlicer.substring(399, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 58)));
            View layout = inflater.inflate(R.layout.header_title_list_view, null);
            ViewCompat.setAccessibilityDelegate(layout, new AccessibilityDelegateCompat() {
                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    host.setClickable(false);
                }
            });
            TextView title = layout.findViewById(R.id.title_header_text);
            title.setText(getTitle());
            title.setPadding(0, (int) ShareCardUsersListActivity.this.resources.getDimension(R.dimen.dim_16dp), 0,
                    (int) ShareCardUsersListActivity.this.resources.getDimension(R.dimen.dim_10dp));
            return layout;
        }
    }

    /**
     * Row for one shared user: getView inflates a new row layout on every call and passes it to
     * bindView.
     */
    public class SharedUserItem extends AbstractListItem {

        OnDotSharedCardUser user;

        public SharedUserItem(OnDotSharedCardUser user, Context context) {
            super(context);
            this.user = user;
        }

        @Override
        public View getView() {
            int key = StringDecoder.regionMatches();
            String serviceName = key * 3 % key == 0 ? "" : StringSlicer.substring(102, "");
            serviceName = StringDecoder.regionMatches(serviceName, 166);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(serviceName);
            View layout = inflater.inflate(R.layout.row_card_shared_user_list, null);

            return bindView(layout);
        }

        /**
         * The name line shows the email for pending users (status 0) or users without a holder
         * name. If that email is also empty it shows the "another user" string instead and the row
         * is made non-clickable. All other users show the holder name. The primary value then
         * chooses the details text and the tap behaviour; values other than 0, 1, 4 and 5 leave
         * the details as inflated.
         */
        public View bindView(View v) {
            TextView fullName = v.findViewById(R.id.sharedUserName);
            TextView sharedUserDetails = v.findViewById(R.id.txtSharedUserDetails);
            View editPendingRequest = v.findViewById(R.id.edit_pending_request);
            ImageView rightArrow = ((ImageView) v.findViewById(R.id.right_arrow));
            ImageView image_view = ((ImageView) v.findViewById(R.id.image_view));

            if (user.getSharedCardUserStatus() == 0 || TextUtils.isEmpty(user.getHolderFullName())) {
                if (!TextUtils.isEmpty(user.getEmailAddress())) {

                    fullName.setText(user.getEmailAddress());
                } else {
                    fullName.setText(getString(R.string.another_user));
                    ViewCompat.setAccessibilityDelegate(v, new AccessibilityDelegateCompat() {
                        @Override
                        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                            host.setClickable(false);
                        }
                    });
                    v.setClickable(false);
                }
            } else {
                fullName.setText(user.getHolderFullName());
            }

            int key;
            switch (user.getPrimary()) {
                // Values 0 and 1 share this branch: primary user with full access. Clearing the
                // click and long-click listeners means these rows can never open the editor.
                case 1:
                case 0:
                    key = StringDecoder.regionMatches();
                    sharedUserDetails.setText(getResources().getString(R.string.app_cards_primaryUser_text) + StringDecoder.regionMatches(key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 38), 9));
                    sharedUserDetails.append(getResources().getString(R.string.app_cards_fullAccess_text));
                    v.setFocusable(true);
                    v.setOnClickListener(null);
                    v.setOnLongClickListener(null);
                    v.setLongClickable(false);
                    ViewCompat.setAccessibilityDelegate(v, new AccessibilityDelegateCompat() {
                        @Override
                        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                            host.setClickable(false);
                        }
                    });
                    break;

                // Case 4 is a dependent user with full access. The tag set on the row is the user
                // that onUserItemClicked reads back.
                case 4:
                    key = StringDecoder.regionMatches();
                    sharedUserDetails.setText(getResources().getString(R.string.app_cards_dependentUser_text) + StringDecoder.regionMatches(key * 5 % key != 0 ? StringSlicer.substring(36, "") : "", 39));
                    sharedUserDetails.append(getResources().getString(R.string.app_cards_fullAccess_text));
                    editPendingRequest.setVisibility(View.VISIBLE);
                    editPendingRequest.setTag(user);
                    image_view.setImageResource(R.drawable.edit);
                    image_view.setColorFilter(getColor(R.color.color_tools_image), PorterDuff.Mode.SRC_IN);
                    rightArrow.setBackground(null);
                    rightArrow.setImageResource(R.drawable.chrevon_icon);
                    rightArrow.clearFocus();
                    rightArrow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    rightArrow.setPadding(0, (int) ShareCardUsersListActivity.this.resources.getDimension(R.dimen.dim_2dp), 0, (int) ShareCardUsersListActivity.this.resources.getDimension(R.dimen.dim_2dp));
                    rightArrow.setEnabled(false);
                    v.setTag(user);
                    v.setOnClickListener(itemClickListener);
                    // Adds a click action with a custom label for accessibility services. This
                    // View delegate replaces any delegate set earlier in bindView for the same
                    // row.
                    View.AccessibilityDelegate delegate = new View.AccessibilityDelegate() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            int labelKey = StringDecoder.regionMatches();
                            String actionLabel = labelKey * 2 % labelKey == 0 ? "" : StringSlicer.substring(96, "");
                            actionLabel = StringDecoder.regionMatches(actionLabel, -1);
                            AccessibilityNodeInfo.AccessibilityAction action = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(), actionLabel);
                            info.addAction(action);
                        }
                    };
                    v.setAccessibilityDelegate(delegate);
                    break;

                // Case 5 has the same wiring as case 4 but shows restricted-access text. The arrow
                // is also made non-clickable, and its accessibility importance is left unchanged.
                case 5:
                    key = StringDecoder.regionMatches();
                    sharedUserDetails.setText(getResources().getString(R.string.app_cards_dependentUser_text) + StringDecoder.regionMatches(key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 111), 129));
                    sharedUserDetails.append(getResources().getString(R.string.app_cards_restrictedAccess_text));
                    editPendingRequest.setTag(user);
                    editPendingRequest.setVisibility(View.VISIBLE);
                    image_view.setImageResource(R.drawable.edit);
                    image_view.setColorFilter(getColor(R.color.color_tools_image), PorterDuff.Mode.SRC_IN);
                    rightArrow.setBackground(null);
                    rightArrow.clearFocus();
                    rightArrow.setClickable(false);
                    rightArrow.setImageResource(R.drawable.chrevon_icon);
                    rightArrow.setPadding(0, (int) ShareCardUsersListActivity.this.resources.getDimension(R.dimen.dim_2dp), 0, (int) ShareCardUsersListActivity.this.resources.getDimension(R.dimen.dim_2dp));
                    rightArrow.setEnabled(false);
                    v.setTag(user);
                    v.setOnClickListener(itemClickListener);

                    View.AccessibilityDelegate accessibilityDelegate1 = new View.AccessibilityDelegate() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            int labelKey = StringSlicer.substring();
                            String actionLabel = StringSlicer.substring(6, labelKey * 3 % labelKey != 0 ? StringDecoder.regionMatches("", 121) : "");
                            AccessibilityNodeInfo.AccessibilityAction accessibilityAction = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(), actionLabel);
                            info.addAction(accessibilityAction);
                        }
                    };
                    v.setAccessibilityDelegate(accessibilityDelegate1);
                    break;

                default:
                    break;
            }

            // Returns the view it was given, now filled in.
            return v;
        }
    }
}
