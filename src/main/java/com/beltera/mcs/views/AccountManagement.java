/*
 * Shows the user's cards and accounts as a checkable list and sends the chosen managed or
 * unmanaged state back through the activity's view controller. Two cursor loaders, ids 0 and 1
 * registered in onCreate, fill the accounts and cards lists in onLoadFinished. Each load ends in
 * rebuildList, which turns both lists into header, card, add-card and account rows for
 * AccountManageAdapter. Checkbox taps go through setManagedChecked, which writes the model's
 * managed flag only while editable is true; editable starts false in buildUserInterface and turns
 * true once onUpdateComplete has seen both the card and the account update, or on onError. The
 * save button runs submitUnsubscribe, which either asks the user to confirm unsubscribing or sends
 * card and account update requests, and controller responses come back through onData into
 * appRelaunchFromBackground, which may send a follow-up request and move on to the landing page.
 */
package com.beltera.mcs.views;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.AccountManageViewController;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener so buildUserInterface can hand this activity to the save button;
 * onClick then filters by view id. The inner adapter and row classes reach this activity's fields
 * and controller through AccountManagement.this.
 */
public class AccountManagement extends BaseActivity
implements View.OnClickListener
{
    /**
     * Column lists passed to the loaders in onCreateLoader; both are filled once in the static
     * initializer below, the account list with ten names and the card list with seven.
     */
    static final String[] accountProjection;
    static final String[] cardProjection;
    private TextView subLabel;
    /**
     * Gate for checkbox changes: false from buildUserInterface until onUpdateComplete has seen
     * both cardsDone and accountsDone, or until onError; while false, setCheckedManaged undoes
     * every tap so the model flags stay as loaded.
     */
    private boolean editable;
    /**
     * Set by onUpdateComplete when the card update id arrives; together with accountsDone it
     * decides when editing opens. Nothing in this class sets it back to false.
     */
    private boolean cardsDone;
    /**
     * Set by onUpdateComplete for the account update id, or directly by requestData when the
     * account section is disabled, so that a screen with cards only can still become editable.
     */
    private boolean accountsDone;
    /**
     * Rows in display order; rebuildList clears and refills this same list instance, which
     * buildUserInterface also handed to the adapter.
     */
    private ArrayList<ListItem> listItems;
    /**
     * Holds the AccountManageAdapter created in buildUserInterface; rebuildList casts it back to
     * that type and calls it, so rebuildList needs buildUserInterface to have run first.
     */
    private ListAdapter listAdapter;
    /**
     * Account models from loader 0; their managed flags are changed by checkbox taps and later
     * read by submitUnsubscribe and unsubscribeUser. Only accounts that pass the feature checks in
     * loadAccounts are kept here.
     */
    private ArrayList<OndotAccount> accounts = new ArrayList<OndotAccount>();
    /**
     * Card models from loader 1, refilled in place by loadCards; the same objects are set as
     * checkbox tags, so a tap updates the very entry that submitUnsubscribe later reads.
     */
    private ArrayList<OndotCard> cards = new ArrayList<OndotCard>();
    /**
     * Turned on in appRelaunchFromBackground when the matching operation returns status 0; while
     * on, new card cursors are ignored in onLoadFinished and the account completion in
     * onUpdateComplete moves on to the landing page. unsubscribeUser turns it off again just
     * before it sends a card request.
     */
    private boolean awaitingUnsubscribe = false;
    /**
     * Listener for the confirm dialog built in unsubscribeUser; only the first button is handled,
     * and it sends the unsubscribe request. The second (cancel) button has no handler here.
     */
    DialogClickListener unsubscribeListener = new DialogClickListener() {

        // Sends one request through the activity's controller; the operation name is assembled at
        // run time by StringSlicer, and the parameter map receives no entries before it is passed
        // on.
        private void requestUnsubscribe() {
            HashMap<String, Object> params = new HashMap<String, Object>();
            String flag = "";
            int check = Integer.parseInt("");
            BaseViewController viewController = null;
            int state;
            String pending;
            BaseActivity activity;
            if (check != 0) {
                state = 12;
                pending = "";
                activity = null;
                params = null;
            } else {
                activity = AccountManagement.this;
                pending = "";
                state = 5;
            }
            int base;
            int offset;
            if (state != 0) {
                viewController = activity.controller;
                base = 55;
                offset = 17;
            } else {
                base = 0;
                offset = 0;
                flag = pending;
            }
            int key;
            int divisor;
            int index;
            if (Integer.parseInt(flag) != 0) {
                key = 1;
                divisor = 1;
                index = 1;
            } else {
                divisor = StringSlicer.substring();
                index = base * offset;
                key = divisor;
            }
            viewController.requestData(StringSlicer.substring(index,
                    key * 4 % divisor == 0 ? ""
                    : StringDecoder.regionMatches("", 84)), params);
        }

        @Override
        public void onButton1Click() {
            // Runs only after the user confirms the dialog shown by unsubscribeUser.
            requestUnsubscribe();
        }
    };

    // Column projections for the account and card loaders
    static {
        // loadAccounts reads these columns by name through getColumnIndex, so every column it
        // reads has to appear in this array; the order of the entries does not matter to it.
        String[] accountColumns = new String[10];
        int key = StringDecoder.regionMatches();
        accountColumns[0] = StringDecoder.regionMatches(key * 2 % key != 0
                ? StringDecoder.regionMatches("", 58) : "", 209);
        key = StringDecoder.regionMatches();
        accountColumns[1] = StringDecoder.regionMatches(key * 2 % key == 0 ? ""
                : StringDecoder.regionMatches("", 92), 152);
        key = StringDecoder.regionMatches();
        accountColumns[2] = StringDecoder.regionMatches(key * 4 % key == 0
                ? "" : StringDecoder.regionMatches("", 53), -27);
        key = StringDecoder.regionMatches();
        accountColumns[3] = StringDecoder.regionMatches(key * 4 % key != 0
                ? StringSlicer.substring(28, "") : "", 4);
        key = StringDecoder.regionMatches();
        accountColumns[4] = StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                : StringSlicer.substring(67, ""), 35);
        key = StringDecoder.regionMatches();
        accountColumns[5] = StringDecoder.regionMatches(key * 5 % key == 0
                ? ""
                : StringDecoder.regionMatches("", 61), 5);
        key = StringDecoder.regionMatches();
        accountColumns[6] = StringDecoder.regionMatches(key * 2 % key != 0
                ? StringDecoder.regionMatches("", 84) : "", 1485);
        key = StringDecoder.regionMatches();
        accountColumns[7] = StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                : StringSlicer.substring(20, ""), 132);
        key = StringDecoder.regionMatches();
        accountColumns[8] = StringDecoder.regionMatches(key * 3 % key != 0
                ? StringDecoder.regionMatches("", 62) : "", 21);
        key = StringDecoder.regionMatches();
        accountColumns[9] = StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                : StringDecoder.regionMatches("", 89), 351);
        accountProjection = accountColumns;
        // Card columns, read by name in loadCards; as with the account list, a name left out here
        // would not be found in the cursor.
        String[] cardColumns = new String[7];
        key = StringDecoder.regionMatches();
        cardColumns[0] = StringDecoder.regionMatches(key * 3 % key != 0
                ? StringSlicer.substring(10, "")
                : "", 232);
        key = StringDecoder.regionMatches();
        cardColumns[1] = StringDecoder.regionMatches(key * 5 % key == 0 ? ""
                : StringSlicer.substring(108, ""), 4);
        key = StringDecoder.regionMatches();
        cardColumns[2] = StringDecoder.regionMatches(key * 5 % key != 0
                ? StringSlicer.substring(93, "") : "",
                22);
        key = StringDecoder.regionMatches();
        cardColumns[3] = StringDecoder.regionMatches(key * 5 % key == 0
                ? "" : StringSlicer.substring(32, ""), 5);
        key = StringDecoder.regionMatches();
        cardColumns[4] = StringDecoder.regionMatches(key * 3 % key != 0
                ? StringDecoder.regionMatches("", 23)
                : "", 66);
        key = StringDecoder.regionMatches();
        cardColumns[5] = StringDecoder.regionMatches(key * 2 % key == 0 ? ""
                : StringSlicer.substring(108, ""), -83);
        key = StringDecoder.regionMatches();
        cardColumns[6] = StringDecoder.regionMatches(key * 2 % key != 0
                ? StringDecoder.regionMatches("", 5) : "", 3);
        cardProjection = cardColumns;
    }

    /**
     * Decides whether the account section is shown, requested and counted. In SDK mode the answer
     * is false without reading SystemConfig; otherwise it is the state of one feature flag. A
     * caught exception of the listed type leaves the default false.
     */
    private boolean isAccountsSectionEnabled()
    {
        boolean isEnabled = false;
        try {
            if (!(OnDotAppUtils.isSDKMode()))
            {
                SystemConfig config = SystemConfig.getSharedInstance(this);
                int seed;
                int divisor;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    seed = StringDecoder.regionMatches();
                    divisor = seed;
                    factor = 5;
                }
                if (config.isFeatureEnable(StringDecoder.regionMatches(seed * factor % divisor != 0
                        ? StringSlicer.substring(105, "")
                        : "", 5))) {
                    isEnabled = true;
                }
            }
        } catch (AccountManagement$Exception e) {
        }

        return isEnabled;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader id 0 reads the account provider and id 1 the card provider, matching the ids
        // registered in onCreate and the switch in onLoadFinished. No selection or sort order is
        // given, so every provider row comes back in provider order. Any other id yields null.
        switch (id) {
            case 0:
                try {
                    return new CursorLoader(this, AccountProvider.CONTENT_URI,
                            accountProjection, null, null, null);
                } catch (AccountManagement$Exception e) {
                    return null;
                }
            case 1:
                try {
                    return new CursorLoader(this, CardsProvider.CONTENT_URI,
                            cardProjection, null, null, null);
                } catch (AccountManagement$Exception e) {
                }
        }
        return null;
    }

    /**
     * Adds the add-card row when the feature is enabled; otherwise drops the
     * given header when there are no cards.
     */
    private void addAddCardRow(ArrayList<OndotAccount> accounts,
                               ArrayList<ListItem> cls, ListItem addCardItem) {
        // Whether the add-card row appears depends only on the feature flag checked by
        // isFeatureToBeAdded; the label passed is the same menu string that method compares
        // against, so its label test always matches here.
        boolean featureToBeAdded = isFeatureToBeAdded(getString(R.string.menu_add_card));
        int key = 1;
        if (featureToBeAdded) {
            AbstractListItem row;
            // The add-card row is marked as the last row of its section only when no account rows
            // will follow it.
            if (accounts != null && !accounts.isEmpty()) {
                row = new ManageRow(this, false, false);
            } else {
                row = new ManageRow(this, false, true);
            }
            // Marks the row so AccountManageAdapter.createRowView builds it with getView, the
            // add-card layout, instead of a card or account view.
            row.setAddCardRow(true);
            cls.add(row);
        } else {
            try {
                // Uses the cards field, not the accounts parameter: with the feature off and an
                // empty, non-null card list, the cards header that rebuildList added is taken out
                // again, leaving no cards section at all. A null card list keeps the header.
                if (cards != null && cards.isEmpty())
                    cls.remove(addCardItem);
            } catch (Exception e) {
                // A failure while removing the header is only logged with the exception message,
                // and the rebuild carries on with the header still in place.
                MCSLogger log;
                if (Integer.parseInt("") != 0) {
                    log = null;
                } else {
                    log = this.logger;
                    key = StringDecoder.regionMatches();
                }
                log.error(StringDecoder.regionMatches(key * 3 % key == 0 ? ""
                        : StringSlicer.substring(87, ""), 21), e.getMessage());
            }
        }
    }

    @Override
    public void onData(Map<String, Object> data) {
        // A response with no data, or without the header map that getResponseData extracts, is
        // dropped without any feedback to the user.
        if (data == null) {
            return;
        }
        try {
            Map<String, Object> headerMap = getResponseData(data);
            if (headerMap == null)
                return;

            // The status code, the message for the app's default group id and the operation id are
            // collected and handed to appRelaunchFromBackground, which makes all the decisions;
            // the local value first holds the message and is then reused for the op id.
            int httpStatusCode = getStatusCode(headerMap);
            int check = Integer.parseInt("");
            String messageContent = null;
            int state;
            String value;
            if (check != 0) {
                state = 14;
                httpStatusCode = 1;
                value = null;
            } else {
                value = this.getMessageContent(
                        data, this.getResources().getString(R.string.app_default_group_id));
                state = 8;
            }
            if (state != 0) {
                String opId = getOpId(data);
                messageContent = value;
                value = opId;
            }

            appRelaunchFromBackground(value, httpStatusCode, messageContent);
        } catch (AccountManagement$Exception e) {
        }
    }

    @Override
    public void onError() {
        // After the base class handles the error, editing is opened so the list does not stay
        // frozen when an update never completes; if the base call throws the caught exception
        // type, editable stays as it was.
        try {
            super.onError();
            editable = true;
        } catch (AccountManagement$Exception e) {
        }
    }

    /**
     * Adapter over the shared ListItem list. It does not recycle views: every getView call builds
     * a fresh row, and getItem and getItemId return fixed values, so rows are known by position
     * only.
     */
    public class AccountManageAdapter extends BaseAdapter {
        Context context;
        List<ListItem> items;

        /**
         * Flips the row's checkbox through setManagedChecked, so the editable gate and the model
         * update apply exactly as for a direct tap; a row in which getCheckBoxInstance finds no
         * checkbox is left alone.
         */
        private void toggleRowCheckBox(View row) {
            CompoundButton cb = AccountManagement.this.getCheckBoxInstance((ViewGroup) row, true);
            if (cb != null) {
                AccountManagement.setManagedChecked(AccountManagement.this, cb, !cb.isChecked());
            }

        }

        /**
         * Only swaps the reference; the caller has to call notifyDataSetChanged afterwards, as
         * rebuildList does.
         */
        public void setItems(List<ListItem> items) {
            try {
                this.items = items;
            } catch (AccountManagement$Exception e) {
            }
        }

        /**
         * Picks one of three row kinds: the add-card row, a card row (listItem set by setCard) or
         * an account row (listItem cleared by setAccount).
         */
        private View createRowView(ManageRow row) {
            View v;
            // The add-card row gets no row-wide click or long click; its only action is the icon
            // listener installed in ManageRow.getView.
            if (row.isAddCardRow()) {
                v = row.getView();
                int state;
                if (Integer.parseInt("") != 0) {
                    state = 10;
                    v = null;
                } else {
                    v.setOnClickListener(null);
                    state = 14;
                }
                if (state != 0) {
                    v.setOnLongClickListener(null);
                }
                v.setLongClickable(false);
            } else if (row.isListItem()) {
                v = row.createCardView();
                // A tap anywhere on a card row toggles its checkbox; the right-hand area inside
                // the row also has its own toggle listener from createCardView.
                v.setOnClickListener(view -> toggleRowCheckBoxByTag(view));
            } else {
                v = row.createAccountView();
                // Account rows get the same whole-row toggle through toggleRowCheckBox.
                v.setOnClickListener(view -> toggleRowCheckBox(view));
            }
            return v;
        }

        /**
         * Does the same as toggleRowCheckBox and is the handler used for card rows; both look the
         * checkbox up inside the tapped row view.
         */
        private void toggleRowCheckBoxByTag(View row) {
            CompoundButton cb = AccountManagement.this.getCheckBoxInstance((ViewGroup) row, true);
            if (cb != null) {
                AccountManagement.setManagedChecked(AccountManagement.this, cb, !cb.isChecked());
            }

        }

        public AccountManageAdapter(Context context, List<ListItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            try {
                // Reports the size of the list set last; a caught exception of the listed type
                // reports an empty list.
                return items.size();
            } catch (AccountManagement$Exception e) {
                return 0;
            }
        }

        @Override
        public Object getItem(int arg0) {
            // Rows are not exposed as items through the adapter; callers work with positions and
            // the list kept by the activity.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String flag = "";
            List<ListItem> list;
            if (Integer.parseInt("") != 0) {
                position = 1;
                list = null;
            } else {
                list = items;
            }
            ListItem item = list.get(position);

            if (item != null) {
                if (item.isHeader()) {
                    ListHeader header = (ListHeader) item;
                    int state;
                    String pending;
                    if (Integer.parseInt("") != 0) {
                        state = 6;
                        pending = "";
                        convertView = null;
                    } else {
                        View headerView = header.getView();
                        pending = "";
                        convertView = headerView;
                        state = 11;
                    }
                    if (state != 0) {
                        convertView.setOnClickListener(null);
                        state = 0;
                    } else {
                        state += 8;
                        convertView = null;
                        flag = pending;
                    }
                    if (Integer.parseInt(flag) != 0) {
                        state += 12;
                    } else {
                        convertView.setOnLongClickListener(null);
                        state += 11;
                    }
                    if (state != 0) {
                        convertView.setLongClickable(false);
                    }

                    // The delegate runs on every populated accessibility event, so the header is
                    // marked non-clickable again each time one is filled.
                    ViewCompat.setAccessibilityDelegate(convertView, new AccessibilityDelegateCompat() {

                        @Override
                        public void onPopulateAccessibilityEvent(View arg0, AccessibilityEvent event) {
                            try {
                                arg0.setClickable(false);
                            } catch (AccountManagement$AccountManageAdapter$NullPointerException e) {
                            }
                        }
                    });
                } else
                    convertView = this.createRowView((ManageRow) item);
            }
            return convertView;
        }
    }

    /**
     * A row backed by either a card or an account; setCard and setAccount set the inherited
     * listItem flag that decides which view createRowView builds, and the model is stored as the
     * checkbox tag so setCheckedManaged can find it.
     */
    public class ManageRow extends AbstractListItem {

        private OndotCard card;
        private OndotAccount account;

        /**
         * Private, so rows are made only inside this activity, in rebuildList and addAddCardRow;
         * isCard and isLastInSection go straight to AbstractListItem.
         */
        private ManageRow(Context context, boolean isCard,
                          boolean isLastInSection) {
            super(context, isCard, isLastInSection);
        }

        /**
         * Builds a card row from row_manage_portfolio: an animated card-holder name in the
         * vfUserNames flipper, the card icon, a label with card type, number prefix and card
         * number ending, and a checkbox bound to the card. The checkbox state is set before its
         * change listener is attached, so building the row does not trigger a model update.
         */
        public View createCardView() {
            Context rowContext = context;
            String pending = "";
            int state;
            int index;
            if (Integer.parseInt("") != 0) {
                state = 6;
                index = 1;
            } else {
                index = 145;
                state = 13;
            }
            int key;
            int divisor;
            int factor;
            if (state != 0) {
                key = StringSlicer.substring();
                divisor = key;
                factor = 3;
            } else {
                key = 1;
                divisor = 1;
                factor = 1;
            }
            String inflaterName = StringSlicer.substring(index,
                    key * factor % divisor == 0 ? ""
                    : StringDecoder.regionMatches("", 107));
            int check = Integer.parseInt("");
            String skipped = "";
            View clickTarget = null;
            LayoutInflater inflater;
            String flag;
            if (check != 0) {
                flag = "";
                state = 10;
                inflater = null;
            } else {
                inflater = (LayoutInflater) rowContext.getSystemService(inflaterName);
                state = 7;
                flag = "";
            }
            int next = 0;
            View found;
            if (state != 0) {
                // Inflated without a parent, so the layout's own root comes back and the ListView
                // places it.
                found = inflater.inflate(R.layout.row_manage_portfolio, null);
                flag = "";
                state = 0;
            } else {
                state += 6;
                found = null;
            }
            View linear_layout;
            if (Integer.parseInt(flag) != 0) {
                state += 14;
                linear_layout = null;
            } else {
                View vfUserNames = found.findViewById(R.id.vfUserNames);
                flag = "";
                linear_layout = found;
                found = vfUserNames;
                state += 14;
            }
            ViewFlipper cardFlipper;
            if (state != 0) {
                cardFlipper = (ViewFlipper) found;
                cardFlipper.setVisibility(View.VISIBLE);
                flag = "";
                state = 0;
            } else {
                state += 13;
                cardFlipper = null;
            }
            ManageRow row;
            Context animationContext;
            if (Integer.parseInt(flag) != 0) {
                state += 6;
                row = null;
                animationContext = null;
            } else {
                animationContext = context;
                state += 10;
                row = this;
                flag = "";
            }
            if (state != 0) {
                // The card-holder name of the card stored by setCard is animated into the flipper,
                // so setCard has to run before this view is built.
                OnDotAppUtils.animateCardHolderName(animationContext,
                        row.card.getcardUserName(),
                        cardFlipper, null, true);
                flag = "";
                state = 0;
            } else {
                state += 12;
            }
            View icon;
            if (Integer.parseInt(flag) != 0) {
                state += 12;
                icon = null;
            } else {
                icon = linear_layout.findViewById(R.id.card_icon);
                state += 13;
                flag = "";
            }
            if (state != 0) {
                icon.setVisibility(View.VISIBLE);
                icon = linear_layout.findViewById(R.id.imgcard);
                flag = "";
                state = 0;
            } else {
                state += 10;
            }
            if (Integer.parseInt(flag) != 0) {
                state += 14;
            } else {
                ((ImageView) icon).setVisibility(View.VISIBLE);
                state += 7;
                flag = "";
            }
            View labelView;
            if (state != 0) {
                labelView = linear_layout.findViewById(R.id.label2);
                flag = "";
            } else {
                labelView = null;
            }
            TextView valueView;
            if (Integer.parseInt(flag) != 0) {
                valueView = null;
            } else {
                valueView = (TextView) labelView;
                valueView.setVisibility(View.VISIBLE);
            }
            // Only the last four characters of a number longer than five are shown: 1234567890
            // becomes 7890, while a five-character number such as 12345 stays whole. A null number
            // leaves label2 without text from here.
            if (getCard().getCrdNo() != null) {
                String crdNo = getCard().getCrdNo();
                if (crdNo != null && crdNo.length() > 5) {
                    crdNo = crdNo.substring(crdNo.length() - 4, crdNo.length());
                }
                OndotCard mcsCard = getCard();
                String typeFlag;
                String type;
                StringBuilder sb;
                int typeState;
                if (Integer.parseInt("") != 0) {
                    typeFlag = "";
                    type = null;
                    sb = null;
                    typeState = 11;
                } else {
                    type = mcsCard.getcardType();
                    sb = new StringBuilder();
                    typeFlag = "";
                    typeState = 14;
                }
                Context applicationContext;
                if (typeState != 0) {
                    applicationContext = AccountManagement.this.getApplicationContext();
                    typeFlag = "";
                    typeState = 0;
                } else {
                    typeState += 5;
                    applicationContext = null;
                }
                String cardType;
                if (Integer.parseInt(typeFlag) != 0) {
                    typeState += 4;
                    cardType = null;
                } else {
                    // The type text is resolved from the card's raw type and its card group
                    // through AssetsSingleton, then followed by the prefix text and the number
                    // ending, giving type label, prefix and 7890 in that order.
                    cardType = AssetsSingleton.getCardType(applicationContext, type, getCard().getCardGroupId());
                    typeState += 11;
                    typeFlag = "";
                }
                Context prefixContext;
                if (typeState != 0) {
                    sb.append(cardType);
                    prefixContext = AccountManagement.this;
                    typeFlag = "";
                    typeState = 0;
                } else {
                    typeState += 15;
                    prefixContext = null;
                }
                if (Integer.parseInt(typeFlag) != 0) {
                    typeState += 7;
                } else {
                    sb.append(prefixContext.getString(R.string.app_card_number_prefix_text));
                    typeState += 6;
                }
                String text;
                if (typeState != 0) {
                    text = sb.append(crdNo).toString();
                } else {
                    text = null;
                }
                valueView.setText(text);
                // Spoken text: the last four characters are cut off the visible label to get back
                // type and prefix, which are resolved again as a card type, and the number ending
                // is appended in the form AtmCardEndingNumber produces. For a number cut to 7890,
                // the four removed characters are exactly those digits.
                valueView.setContentDescription(AssetsSingleton.getCardType(AccountManagement.this.getApplicationContext(),
                        text.substring(0, text.length() - 4), getCard().getCardGroupId())
                        + AtmCardEndingNumber.getCommaSeparatedString(crdNo));
            }
            // The checkbox carries the card as its tag; setCheckedManaged relies on that tag to
            // update the right model.
            View checkView = linear_layout.findViewById(R.id.checkbox);
            String boxFlag;
            OndotBrandedCheckBox checkBox;
            int boxState;
            if (Integer.parseInt("") != 0) {
                boxFlag = "";
                checkBox = null;
                boxState = 10;
            } else {
                checkBox = (OndotBrandedCheckBox) checkView;
                checkBox.setTag(getCard());
                boxState = 8;
                boxFlag = "";
            }
            if (boxState != 0) {
                // Starts from the card's stored managed flag, set while no change listener is
                // attached yet.
                checkBox.setChecked(getCard().getManaged());
                boxFlag = "";
            } else {
                next = boxState + 14;
            }
            int listenerState;
            if (Integer.parseInt(boxFlag) != 0) {
                listenerState = next + 14;
                skipped = boxFlag;
            } else {
                // Runs after label2 received its content description above, because
                // updateCardDescriptions copies that description into the row and checkbox texts.
                updateCardDescriptions(linear_layout);
                listenerState = next + 3;
            }
            if (listenerState != 0) {
                View rowView = linear_layout;
                // Every later change updates the card through setManagedChecked and then refreshes
                // both spoken descriptions.
                checkBox.setOnCheckedChangeListener((buttonView,
                                                     isChecked) -> updateCardDescriptionsAndToggle(rowView, buttonView,
                        isChecked));
            } else {
                pending = skipped;
            }
            View rightView = Integer.parseInt(pending) == 0 ? linear_layout.findViewById(R.id.layout_right) : clickTarget;
            OndotBrandedCheckBox box = checkBox;
            // The right-hand area toggles the same checkbox, so it goes through the same editable
            // gate.
            rightView.setOnClickListener((View view) -> {
                toggleBox(box, view);
            });
            return linear_layout;
        }

        /**
         * Applies the change through setManagedChecked, which may undo it when editing is closed,
         * and then refreshes the spoken descriptions from the resulting check state.
         */
        private void updateCardDescriptionsAndToggle(View linear_layout,
                                                     CompoundButton buttonView, boolean isChecked) {
            if (Integer.parseInt("") == 0) {
                setManagedChecked(AccountManagement.this, buttonView, isChecked);
            }
            updateCardDescriptions(linear_layout);
        }

        /**
         * Flips the checkbox through setManagedChecked; only the checkbox's own current state
         * decides the new value.
         */
        private void toggleBox(OndotBrandedCheckBox checkBox, View view) {
            setManagedChecked(AccountManagement.this, checkBox, !(checkBox
                    .isChecked()));
        }

        /**
         * Binds an account and clears listItem so createRowView builds an account view for this
         * row.
         */
        public void setAccount(OndotAccount account) {
            try {
                this.account = account;
                this.listItem = false;
            } catch (AccountManagement$Exception e) {
            }
        }

        /**
         * Builds an account row from the same row_manage_portfolio layout: the account icon, an
         * image chosen by account type, the type label, the account number and a checkbox bound to
         * the account.
         */
        public View createAccountView() {
            Context rowContext = context;
            String pending = "";
            int state;
            int index;
            if (Integer.parseInt("") != 0) {
                state = 10;
                index = 1;
            } else {
                index = -90;
                state = 9;
            }
            int key;
            int divisor;
            int factor;
            if (state != 0) {
                key = StringSlicer.substring();
                divisor = key;
                factor = 4;
            } else {
                key = 1;
                divisor = 1;
                factor = 1;
            }
            String inflaterName = StringSlicer.substring(index,
                    key * factor % divisor == 0 ? ""
                    : StringDecoder.regionMatches("", 30));
            int check = Integer.parseInt("");
            String skipped = "";
            OndotBrandedCheckBox checkBox = null;
            LayoutInflater inflater;
            String flag;
            if (check != 0) {
                flag = "";
                state = 5;
                inflater = null;
            } else {
                inflater = (LayoutInflater) rowContext.getSystemService(inflaterName);
                state = 11;
                flag = "";
            }
            int next = 0;
            View linear_layout;
            if (state != 0) {
                linear_layout = inflater.inflate(R.layout.row_manage_portfolio, null);
                flag = "";
                state = 0;
            } else {
                state += 6;
                linear_layout = null;
            }
            View found;
            if (Integer.parseInt(flag) != 0) {
                state += 8;
                found = linear_layout;
                linear_layout = null;
            } else {
                found = linear_layout.findViewById(R.id.card_icon);
                state += 9;
                flag = "";
            }
            if (state != 0) {
                found.setVisibility(View.VISIBLE);
                found = linear_layout.findViewById(R.id.imgaccount);
                flag = "";
                state = 0;
            } else {
                state += 11;
            }
            int imageCheck = Integer.parseInt(flag);
            int typeState = 7;
            ImageView imgView;
            if (imageCheck != 0) {
                state += 8;
                imgView = null;
            } else {
                imgView = (ImageView) found;
                imgView.setVisibility(View.VISIBLE);
                state += 7;
                flag = "";
            }
            String actTypeVal;
            if (state != 0) {
                actTypeVal = getAccount().getactType();
                flag = "";
                state = 0;
            } else {
                state += 7;
                actTypeVal = null;
            }
            int checkingIndex = Integer.parseInt(flag) != 0 ? 1 : 451;
            int checkingKey;
            int checkingDivisor;
            int checkingFactor;
            if (state + 11 != 0) {
                checkingKey = StringSlicer.substring();
                checkingDivisor = checkingKey;
                checkingFactor = 4;
            } else {
                checkingKey = 1;
                checkingDivisor = 1;
                checkingFactor = 1;
            }
            // actType holds the display label that loadAccounts resolved; it is compared without
            // regard to case against the name for checking accounts, and a match sets the checking
            // drawable. When no name matches, the layout's default image stays.
            if (actTypeVal.equalsIgnoreCase(StringSlicer.substring(checkingIndex,
                    checkingKey * checkingFactor % checkingDivisor == 0 ? ""
                    : StringSlicer.substring(112, "")))) {
                imgView.setImageResource(R.drawable.account_type_checking_icon);
            }

            OndotAccount acct = getAccount();
            String savingTypeVal;
            int base;
            int offset;
            if (Integer.parseInt("") != 0) {
                savingTypeVal = null;
                base = 0;
                offset = 0;
            } else {
                savingTypeVal = acct.getactType();
                base = 63;
                offset = 47;
                typeState = 8;
            }
            int savingKey;
            int savingIndex;
            int savingDivisor;
            if (typeState != 0) {
                savingKey = StringSlicer.substring();
                savingIndex = base * offset;
                savingDivisor = savingKey;
            } else {
                savingDivisor = 1;
                savingIndex = 1;
                savingKey = 1;
            }
            // The same comparison for savings accounts, setting the saving drawable on a match.
            if (savingTypeVal.equalsIgnoreCase(StringSlicer.substring(savingIndex,
                    savingDivisor * 3 % savingKey == 0 ? "" : StringSlicer.substring(16, "")))) {
                imgView.setImageResource(R.drawable.account_type_saving_icon);
            }

            View labelView = linear_layout.findViewById(R.id.label);
            String labelFlag;
            TextView name1;
            if (Integer.parseInt("") != 0) {
                labelFlag = "";
                state = 5;
                name1 = null;
            } else {
                name1 = (TextView) labelView;
                name1.setVisibility(View.VISIBLE);
                state = 4;
                labelFlag = "";
            }
            if (state != 0) {
                name1.setText(getAccount().getactType());
                labelFlag = "";
                state = 0;
            } else {
                state += 5;
            }
            View numberView;
            if (Integer.parseInt(labelFlag) != 0) {
                state += 6;
                numberView = null;
            } else {
                numberView = linear_layout.findViewById(R.id.label2);
                state += 15;
                labelFlag = "";
            }
            TextView name2;
            if (state != 0) {
                name2 = (TextView) numberView;
                name2.setVisibility(View.VISIBLE);
                labelFlag = "";
                state = 0;
            } else {
                state += 9;
                name2 = null;
            }
            if (Integer.parseInt(labelFlag) != 0) {
                state += 12;
            } else {
                // The full account number goes into label2; updateAccountDescription later reads
                // its last four characters back from this text.
                name2.setText(getAccount().getactNumber());
                state += 5;
                labelFlag = "";
            }
            View checkView;
            if (state != 0) {
                checkView = linear_layout.findViewById(R.id.checkbox);
                labelFlag = "";
            } else {
                next = state + 11;
                checkView = null;
            }
            int boxState;
            if (Integer.parseInt(labelFlag) != 0) {
                boxState = next + 8;
                skipped = labelFlag;
            } else {
                checkBox = (OndotBrandedCheckBox) checkView;
                // The tag makes this account the model that setCheckedManaged updates.
                checkBox.setTag(getAccount());
                boxState = next + 4;
            }
            if (boxState != 0) {
                // The initial state comes from the account's managed flag, set before the listener
                // is attached.
                checkBox.setChecked(getAccount().getManaged());
            } else {
                pending = skipped;
            }
            if (Integer.parseInt(pending) == 0) {
                updateAccountDescription(linear_layout);
            }
            View rowView = linear_layout;
            // Each change updates the account through setManagedChecked and then rebuilds the row
            // description.
            checkBox.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> {
                        onAccountCheckedChanged(rowView,
                                buttonView, isChecked);
                    });
            return linear_layout;
        }

        /**
         * Same pattern as the card handler: apply through the editable gate first, then describe
         * the resulting state.
         */
        private void onAccountCheckedChanged(View linear_layout,
                                             CompoundButton buttonView, boolean isChecked) {
            if (Integer.parseInt("") == 0) {
                setManagedChecked(AccountManagement.this, buttonView,
                        isChecked);
            }
            updateAccountDescription(linear_layout);
        }

        /**
         * Rebuilds the row's spoken text from what is on screen: the label (type), a masked-number
         * phrase, the last four characters of label2 in the form AtmCardEndingNumber produces, a
         * suffix and a checked or unchecked status. For an account number 000123456 the part read
         * is 3456, so label2 needs at least four characters and createAccountView must have set
         * the texts first.
         */
        public void updateAccountDescription(
                View linear_layout) {
            View found = linear_layout.findViewById(R.id.checkbox);
            CompoundButton cb;
            if (Integer.parseInt("") != 0) {
                cb = null;
            } else {
                cb = (OndotBrandedCheckBox) found;
                found = linear_layout.findViewById(R.id.label2);
            }
            TextView name2 = (TextView) found;
            TextView name1 = (TextView) linear_layout.findViewById(R.id.label);
            boolean checked = cb.isChecked();
            int key = 1;
            String checkedStatus;
            // The status wording follows the checkbox state at the moment of the call, which is
            // why callers run this after the change has been applied.
            if (checked) {
                int divisor;
                int index;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    index = 1;
                } else {
                    key = StringSlicer.substring();
                    index = 33;
                    divisor = key;
                }
                checkedStatus = StringSlicer.substring(index,
                        key * 3 % divisor == 0 ? ""
                        : StringDecoder.regionMatches("", 85));
            } else {
                int divisor;
                int index;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    index = 1;
                } else {
                    key = StringSlicer.substring();
                    index = 5;
                    divisor = key;
                }
                checkedStatus = StringSlicer.substring(index,
                        key * 4 % divisor != 0
                        ? StringSlicer.substring(60, "")
                        : "");
            }
            StringBuilder description = new StringBuilder().append(name1.getText().toString()).append(" ")
                    .append(AccountManagement.this.getString(R.string.account_number_masked_accessibility))
                    .append(" ")
                    .append(AtmCardEndingNumber.getCommaSeparatedString(name2.getText().toString()
                    .substring(name2.length() - 4, name2.length())));
            int suffixKey = StringSlicer.substring();
            linear_layout.setContentDescription(description.append(StringSlicer.substring(30,
                    suffixKey * 5 % suffixKey != 0 ? StringSlicer.substring(117, "")
                    : "")).append(checkedStatus).append("").toString());
        }

        /**
         * Builds the card row's spoken text from the card-holder name, the content description
         * that createCardView gave label2, a suffix and a checked or unchecked status, and applies
         * it to both the row and its checkbox.
         */
        public void updateCardDescriptions(
                View linear_layout) {
            View found = linear_layout.findViewById(R.id.checkbox);
            OndotBrandedCheckBox cb;
            if (Integer.parseInt("") != 0) {
                cb = null;
            } else {
                cb = (OndotBrandedCheckBox) found;
                found = linear_layout.findViewById(R.id.label2);
            }
            View contentDescription = (TextView) found;
            String checkedStatus;
            if (cb.isChecked()) {
                int key = StringDecoder.regionMatches();
                checkedStatus = StringDecoder.regionMatches(key * 3 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 114), 275);
            } else {
                int key = StringDecoder.regionMatches();
                checkedStatus = StringDecoder.regionMatches(key * 4 % key != 0
                        ? StringSlicer.substring(116, "")
                        : "", -87);
            }
            // card here is the field set by setCard, not the checkbox tag, though both point at
            // the same model.
            StringBuilder rowDescription = new StringBuilder().append(card.getcardUserName()).append(" ")
                    .append((Object) contentDescription.getContentDescription());
            int key = StringDecoder.regionMatches();
            linear_layout.setContentDescription(rowDescription.append(StringDecoder.regionMatches(key * 2
                    % key == 0 ? "" : StringSlicer.substring(8, ""), 5))
                    .append(checkedStatus).append("").toString());
            StringBuilder boxDescription = new StringBuilder().append(card.getcardUserName()).append(" ")
                    .append((Object) contentDescription.getContentDescription());
            key = StringDecoder.regionMatches();
            cb.setContentDescription(boxDescription.append(StringDecoder.regionMatches(key * 5
                    % key != 0
                    ? StringDecoder.regionMatches("", 29) : "", 5))
                    .append(checkedStatus).toString());
        }

        public OndotCard getCard() {
            return card;
        }

        public OndotAccount getAccount() {
            return account;
        }

        /**
         * Binds a card and sets listItem so createRowView builds a card view for this row.
         */
        public void setCard(OndotCard mcsCard) {
            try {
                this.card = mcsCard;
                this.listItem = true;
            } catch (AccountManagement$Exception e) {
            }
        }

        /**
         * View for the add-card row: inflates row_add_card, wires add_card_icon to onAddRowClicked
         * and gives that icon its spoken label. Only the icon is clickable, since createRowView
         * clears the row-wide listeners.
         */
        @Override
        public View getView() {
            Context rowContext = context;
            int key;
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                key = 1;
                factor = 1;
                divisor = 1;
            } else {
                key = StringDecoder.regionMatches();
                divisor = key;
                factor = 4;
            }
            String inflaterName;
            if (key * factor % divisor != 0) {
                inflaterName = StringDecoder.regionMatches("", 40);
            } else {
                inflaterName = "";
            }
            int check = Integer.parseInt("");
            String skipped = "";
            int state;
            String flag;
            if (check != 0) {
                state = 6;
                flag = "";
            } else {
                inflaterName = StringDecoder.regionMatches(inflaterName, 114);
                state = 2;
                flag = "";
            }
            int next = 0;
            View fallback = null;
            LayoutInflater inflater;
            if (state != 0) {
                inflater = (LayoutInflater) rowContext.getSystemService(inflaterName);
                flag = "";
                state = 0;
            } else {
                state += 12;
                inflater = null;
            }
            View found;
            if (Integer.parseInt(flag) != 0) {
                state += 5;
                skipped = flag;
                found = null;
            } else {
                found = inflater.inflate(R.layout.row_add_card, null);
                state += 4;
            }
            View view;
            if (state != 0) {
                View addImage = found.findViewById(R.id.add_card_icon);
                skipped = "";
                view = found;
                found = addImage;
            } else {
                next = state + 7;
                view = null;
            }
            if (Integer.parseInt(skipped) != 0) {
                next += 7;
            } else {
                found.setOnClickListener((View v) -> {
                    onAddRowClicked(v);
                });
                next += 9;
            }

            // accessibility for add button
            (next != 0 ? view.findViewById(R.id.add_card_icon) : fallback)
                    .setContentDescription(AccountManagement.this.getText(R.string.addcard_button_accessibility));
            return view;
        }

        /**
         * isDialogShowing, kept by BaseActivity, blocks a second launch while one is already under
         * way; it is set before onAddRowClick, so a fast double tap opens the registration screen
         * once.
         */
        private void onAddRowClicked(View view) {
            AccountManagement activity = AccountManagement.this;
            if (!activity.isDialogShowing) {
                activity.isDialogShowing = true;
                activity.onAddRowClick();
            }
        }
    }

    /**
     * Section title row. Setting header makes AccountManageAdapter.getView treat the item as inert
     * and cast it to this type.
     */
    public class ListHeader
            extends AbstractListItem {
        public ListHeader(String action, Context context) {
            super(action, context);
            header = true;
        }

        /**
         * Passes straight to AbstractListItem; a caught exception of the listed type is dropped.
         */
        @Override
        public void setAddCardRow(boolean bool) {
            try {
                super.setAddCardRow(bool);
            } catch (AccountManagement$Exception e) {
            }
        }

        /**
         * Inflates textview_list_header and returns its title TextView instead of the inflated
         * root, with the text from getTitle.
         */
        @Override
        public View getView() {
            Context rowContext = context;
            String flag = "";
            int check = Integer.parseInt("");
            int key = 1;
            int state;
            int index;
            if (check != 0) {
                state = 7;
                index = 1;
            } else {
                index = 104;
                state = 14;
            }
            int inflateState = 4;
            int divisor;
            int factor;
            if (state != 0) {
                key = StringSlicer.substring();
                divisor = key;
                factor = 4;
            } else {
                factor = 1;
                divisor = 1;
            }
            String inflaterName = StringSlicer.substring(index,
                    key * factor % divisor != 0 ? StringSlicer.substring(14, "")
                    : "");
            int inflaterCheck = Integer.parseInt("");
            View row_header_no_background = null;
            String pending;
            LayoutInflater inflater;
            if (inflaterCheck != 0) {
                pending = "";
                inflater = null;
            } else {
                inflater = (LayoutInflater) rowContext.getSystemService(inflaterName);
                inflateState = 2;
                pending = "";
            }
            if (inflateState != 0) {
                row_header_no_background = inflater.inflate(
                        R.layout.textview_list_header, null);
            } else {
                flag = pending;
            }
            TextView textView = (TextView) (Integer.parseInt(flag) == 0
                    ? row_header_no_background.findViewById(R.id.title)
                    : row_header_no_background);
            textView.setText(getTitle());
            return textView;
        }
    }

    /**
     * Asks LandingPageDecider, built on the shared MCSApiHandler, where to go after the update;
     * the answer arrives in navigateToLanding as the next page and a placement flag.
     */
    private void goToNextPage() {
        try {
            MCSApiHandler apiService = MCSApiHandler.getSharedInstance();
            LandingPageDecider.getInstance(apiService).decideNextPage(AccountManagement.this, false,
                    (nextPage, splPlacement) -> navigateToLanding(nextPage, splPlacement));
        } catch (AccountManagement$Exception e) {
        }
    }

    /**
     * Navigates to the page chosen by the LandingPageDecider.
     */
    private void navigateToLanding(LandingPageDecider.NextPage nextPage, boolean splPlacement) {
        // Closes the loading dialog opened by unsubscribeUser before the screen is left.
        dismissLoadingDialog();

        // The card detail screen is used only when the app lands there and CardAppSDK supports
        // navigation; otherwise a normal landing intent is started.
        boolean naviagateToPlastic = OnDotAppUtils.isCardDetailLandingScreen(this) && CardAppSDK.isNavigationSupported();

        if (naviagateToPlastic) {
            // Two parameters are passed: the first is true only when the next page is
            // UNMANAGED_INFO, the second is always true.
            CardAppScreenParams sdkParams = new CardAppScreenParams(1);
            int key = StringDecoder.regionMatches();
            sdkParams.addParams(StringDecoder.regionMatches(key * 3 % key != 0
                    ? StringDecoder.regionMatches("", 1)
                    : "", 64), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            key = StringDecoder.regionMatches();
            sdkParams.addParams(StringDecoder.regionMatches(key * 5 % key == 0
                    ? ""
                    : StringDecoder.regionMatches("", 120), 6), true);

            LandingPageDecider.handleNextFragment(sdkParams);
        } else {
            Intent in = OnDotAppUtils.getLandingPageIntent(this);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing landing
            // activity in the task.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int key = StringDecoder.regionMatches();
            // The intent carries the same two flags as the SDK route: whether the next page is
            // UNMANAGED_INFO, and a fixed true.
            in.putExtra(StringDecoder.regionMatches(key * 2 % key != 0
                    ? StringDecoder.regionMatches("", 42) : "", 513), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            key = StringDecoder.regionMatches();
            in.putExtra(StringDecoder.regionMatches(key * 4 % key == 0
                    ? "" : StringSlicer.substring(115, ""), 671), true);
            startActivity(in);
        }
        // This screen is finished on both routes, so going back does not return to it.
        finish();
    }

    /**
     * Handles every controller response in this order: a partial-success toast for one operation
     * at status 4; an early return when isValidSession accepts the op id; closing the loading
     * dialog for any nonzero status; then either clearing the stored fingerprint tokens and
     * broadcasting for one operation, or the status handling further down.
     */
    public void appRelaunchFromBackground(String opId, int statusCode,
                                          String messageContent) {
        int key = StringSlicer.substring();
        boolean isCardListOp = opId.equalsIgnoreCase(StringSlicer.substring(-24,
                key * 4 % key == 0 ? ""
                : StringDecoder.regionMatches("", 89)));
        int seed = 1;
        // Status 4 on this operation only adds a toast; processing continues below.
        if (isCardListOp && statusCode == 4) {
            showToast(
                    getApplicationContext().getString(
                            R.string.app_partial_success_cardlist), true);
        }
        // isValidSession is inherited; when it returns true the response is not processed further
        // here.
        if (isValidSession(opId)) {
            return;
        }

        // A status of 0 leaves the loading dialog up; on the success path navigateToLanding closes
        // it later.
        if (statusCode != 0) {
            dismissLoadingDialog();
        }

        key = StringSlicer.substring();
        boolean clearsFingerprint = opId.equalsIgnoreCase(StringSlicer.substring(-14,
                key * 3 % key != 0
                ? StringSlicer.substring(125, "")
                : ""));
        LocalBroadcastManager broadcaster = null;
        // For this operation both fingerprint tokens of the shared MCSUserModel are set to null
        // and a local broadcast is sent with one boolean extra set to true.
        if (clearsFingerprint) {
            Context applicationContext = getApplicationContext();
            if (Integer.parseInt("") == 0) {
                MCSUserModel.getSharedInstance(applicationContext).
                        setFingerPrintAuthToken(null);
            }
            MCSUserModel.getSharedInstance(getApplicationContext()).
                    setFingerPrintForSub(null);
            int actionKey;
            Intent in = new Intent(StringSlicer.substring(82,
                    (actionKey = StringSlicer.substring()) * 5 % actionKey == 0
                    ? ""
                    : StringSlicer.substring(40, "")));
            key = StringSlicer.substring();
            in.putExtra(StringSlicer.substring(4,
                    key * 3 % key == 0 ? ""
                    : StringSlicer.substring(38, "")), true);
            int state;
            if (Integer.parseInt("") != 0) {
                state = 11;
            } else {
                // setPackage limits the intent to this app's package, and LocalBroadcastManager
                // delivers only inside the process.
                in.setPackage(getPackageName());
                state = 6;
            }

            (state != 0 ? LocalBroadcastManager.getInstance(this) : broadcaster).sendBroadcast(in);
        } else {
            // Statuses -1 and 2 fall through to the message toast at the end; every other status
            // returns without a toast. Example: status 0 for an unrelated operation returns
            // silently, while status 2 shows messageContent if it is not empty.
            if (statusCode != -1) {
                int state = 2;
                if (statusCode != 2) {
                    int opKey;
                    int opDivisor;
                    int opIndex;
                    if (Integer.parseInt("") != 0) {
                        opKey = 1;
                        opDivisor = 1;
                        opIndex = 1;
                    } else {
                        opKey = StringSlicer.substring();
                        opIndex = 1891;
                        opDivisor = opKey;
                    }
                    int factor = 3;
                    // Only status 0 for this operation continues the unsubscribe flow:
                    // awaitingUnsubscribe is set, so later card loads are ignored and the account
                    // completion leads to the landing page, and a follow-up request with no
                    // parameters is sent.
                    if (StringSlicer.substring(opIndex,
                            opKey * 3 % opDivisor != 0 ? StringDecoder.regionMatches("", 2)
                            : "").equalsIgnoreCase(opId) && statusCode == 0) {
                        awaitingUnsubscribe = true;
                        // A response may arrive before the controller exists, so it is created on
                        // demand here, just as in requestData and submitUnsubscribe.
                        if (this.controller == null) {
                            this.controller = new AccountManageViewController(this, this);
                        }
                        BaseViewController viewController = this.controller;
                        int requestIndex;
                        if (Integer.parseInt("") != 0) {
                            state = 8;
                            requestIndex = 1;
                        } else {
                            requestIndex = 127;
                        }
                        int requestDivisor;
                        if (state != 0) {
                            seed = StringSlicer.substring();
                            requestDivisor = seed;
                        } else {
                            requestDivisor = 1;
                            factor = 1;
                        }
                        viewController.requestData(StringSlicer.substring(requestIndex,
                                seed * factor % requestDivisor == 0 ? ""
                                : StringDecoder.regionMatches("", 126)),
                                null);
                    }
                    return;
                }
            }
            // An empty message produces no toast.
            if (messageContent.length() > 0)
                showToast(messageContent, false);
        }
    }

    /**
     * Saves the selection when the action button is clicked.
     */
    @Override
    public void onClick(View v) {
        // Only the save button registered in buildUserInterface matches this id; clicks from other
        // views are ignored.
        if (v.getId() == R.id.action_button) {
            submitUnsubscribe();
        }
    }

    /**
     * Collects one status map per card (card id and managed flag) and, when accounts are allowed,
     * one per account (reference id and managed flag), counting the unmanaged ones. Every item is
     * listed, checked or not: three cards with one unchecked give three card maps and
     * unmanagedCards 1. The two empty maps are filled by unsubscribeUser.
     */
    private void submitUnsubscribe() {
        HashMap<String, Object> accountData = new HashMap<String, Object>();
        int state;
        String flag;
        ArrayList<Object> accountStatuses;
        if (Integer.parseInt("") != 0) {
            state = 9;
            flag = "";
            accountStatuses = null;
            accountData = null;
        } else {
            accountStatuses = new ArrayList<Object>();
            flag = "";
            state = 15;
        }
        int unmanagedAccounts = 0;
        HashMap<String, Object> cardData;
        if (state != 0) {
            cardData = new HashMap<String, Object>();
            flag = "";
            state = 0;
        } else {
            state += 5;
            cardData = null;
            accountStatuses = null;
        }
        ArrayList<Object> cardStatuses;
        if (Integer.parseInt(flag) != 0) {
            state += 11;
            cardStatuses = null;
            cardData = null;
        } else {
            cardStatuses = new ArrayList<Object>();
            state += 14;
        }
        int featureKey = 1;
        int unmanagedCards;
        if (state != 0) {
            unmanagedCards = 0;
        } else {
            unmanagedCards = 1;
            cardStatuses = null;
        }
        // unsubscribeUser sends its requests through controller, so it is created here if no
        // earlier request did so.
        if (controller == null) {
            controller = new AccountManageViewController(this, this);
        }
        if (cards != null && !cards.isEmpty()) {
            for (OndotCard card : cards) {
                Map<String, Object> cardstatus = new HashMap<String, Object>();
                int key = StringDecoder.regionMatches();
                cardstatus.put(StringDecoder.regionMatches(key * 5 % key == 0 ? ""
                        : StringDecoder.regionMatches("", 59), 6), card.getcardId());
                key = StringDecoder.regionMatches();
                cardstatus.put(StringDecoder.regionMatches(key * 2 % key == 0 ? ""
                        : StringSlicer.substring(32, ""), 363), card.getManaged());
                if (Integer.parseInt("") == 0) {
                    cardStatuses.add(cardstatus);
                }
                // The unmanaged counts let unsubscribeUser tell whether the user is keeping
                // nothing at all.
                if (!card.getManaged()) {
                    unmanagedCards++;
                }
            }
        }
        // Accounts count only when the global no-accounts setting is off and their feature flag is
        // on; otherwise accountStatuses stays empty and unmanagedAccounts stays 0.
        if (!OnDotAppUtils.appGlobalNoAccountsEnabled(this)) {
            SystemConfig config = SystemConfig.getSharedInstance(this);
            int factor;
            int divisor;
            if (Integer.parseInt("") != 0) {
                factor = 1;
                divisor = 1;
            } else {
                featureKey = StringDecoder.regionMatches();
                factor = 4;
                divisor = featureKey;
            }
            if (config.isFeatureEnable(StringDecoder.regionMatches(featureKey * factor % divisor != 0
                    ? StringDecoder.regionMatches("", 117) : "", 3))) {
                if (accounts != null && !accounts.isEmpty()) {
                    for (OndotAccount account : accounts) {
                        Map<String, Object> accountstatus = new HashMap<String, Object>();
                        int key = StringDecoder.regionMatches();
                        accountstatus.put(StringDecoder.regionMatches(key * 4 % key != 0
                                ? StringDecoder.regionMatches("", 58) : "", 43), account.getAccountReferenceId());
                        key = StringDecoder.regionMatches();
                        accountstatus.put(StringDecoder.regionMatches(key * 2 % key == 0
                                ? "" : StringDecoder.regionMatches("", 39), 85),
                                account.getManaged());
                        if (Integer.parseInt("") == 0) {
                            accountStatuses.add(accountstatus);
                        }
                        if (!account.getManaged()) {
                            unmanagedAccounts++;
                        }
                    }
                }
            }
        }
        // The final choice between a confirm dialog and update requests is made in
        // unsubscribeUser.
        unsubscribeUser(cardStatuses, accountStatuses, unmanagedCards, unmanagedAccounts, cardData, accountData);
    }

    /**
     * True only when the label equals the add-card menu string, ignoring case, and the matching
     * feature flag in SystemConfig is on; any other label gives false without reading the config.
     */
    public boolean isFeatureToBeAdded(String label) {
        boolean matchesAddCard = label.equalsIgnoreCase(getString(R.string.menu_add_card));
        boolean isEnabled = false;
        if (matchesAddCard) {
            Context applicationContext = getApplicationContext();
            int state;
            SystemConfig config;
            int base;
            int offset;
            if (Integer.parseInt("") != 0) {
                state = 13;
                config = null;
                base = 0;
                offset = 0;
            } else {
                config = SystemConfig.getSharedInstance(applicationContext);
                base = -59;
                state = 9;
                offset = -2;
            }
            int key;
            int index;
            int divisor;
            if (state != 0) {
                key = StringSlicer.substring();
                index = base - offset;
                divisor = key;
            } else {
                key = 1;
                divisor = 1;
                index = 1;
            }
            if (config.isFeatureEnable(StringSlicer.substring(index,
                    key * 4 % divisor == 0 ? ""
                    : StringSlicer.substring(119, "")))) {
                isEnabled = true;
            }
        }
        return isEnabled;
    }

    /**
     * Opens UserRegistrationActivity with one string extra through the activity-result wrapper,
     * passing request code 0 and this activity as the receiver of the result.
     */
    public void onAddRowClick() {
        Intent intent = new Intent(this, UserRegistrationActivity.class);
        int key = StringSlicer.substring();
        String extraName = StringSlicer.substring(134,
                key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 23));
        key = StringSlicer.substring();
        intent.putExtra(extraName,
                StringSlicer.substring(4,
                key * 4 % key != 0 ? StringSlicer.substring(53, "")
                : ""));
        (Integer.parseInt("") != 0 ? null : getStartActivityForResultWrapper()).launch(intent, 0, this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The base class sees every result first, and a null cursor is ignored. Loader 0 refills
        // accounts; loader 1 refills cards unless awaitingUnsubscribe is on, in which case the
        // card rows on screen stay as they were.
        try {
            super.onLoadFinished(loader, data);

            if (data == null)
                return;

            switch (loader.getId()) {
                case 0:
                    loadAccounts(data);
                    break;
                case 1:
                    if (!awaitingUnsubscribe) {
                        loadCards(cards, data);
                    }
                    break;
            }
        } catch (AccountManagement$Exception e) {
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The base setup runs first; then the loader ids 0 for accounts and 1 for cards, the same
        // ids onCreateLoader handles, are passed to BaseActivity.initLoader.
        super.onCreate(savedInstanceState);

        String flag = "";
        int check = Integer.parseInt("");
        int[] target = null;
        int state;
        String pending;
        BaseActivity activity;
        int[] loaderIds;
        if (check != 0) {
            state = 14;
            pending = "";
            activity = null;
            loaderIds = null;
        } else {
            loaderIds = new int[2];
            pending = "";
            activity = this;
            state = 13;
        }
        int index = 0;
        int slot;
        if (state != 0) {
            target = loaderIds;
            slot = 0;
        } else {
            flag = pending;
            slot = 1;
        }
        if (Integer.parseInt(flag) == 0) {
            target[slot] = 0;
            target = loaderIds;
            index = 1;
        }
        target[index] = 1;
        activity.initLoader(loaderIds);
    }

    /**
     * Copies every remaining cursor row into a new card model and appends it to the list given,
     * which is emptied first, so each load replaces the cards instead of adding to them. The
     * result is then turned into rows by rebuildList.
     */
    private void loadCards(ArrayList<OndotCard> cardsRef, Cursor data) {

        ArrayList<OndotCard> cards;
        if (cardsRef == null) {
            cards = new ArrayList<OndotCard>();
        } else {
            cards = cardsRef;
        }
        cards.clear();

        while (data.moveToNext()) {
            int key = StringDecoder.regionMatches();
            String cardId = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key
                    * 3 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 101), 4)));
            key = StringDecoder.regionMatches();
            String CrdNo = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key
                    * 3 % key != 0
                    ? StringDecoder.regionMatches("", 36)
                    : "", 4)));
            key = StringDecoder.regionMatches();
            String CardUserNme = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key
                    * 2 % key != 0
                    ? StringDecoder.regionMatches("", 35)
                    : "", -65)));
            String flag = "";
            int check = Integer.parseInt("");
            OndotCard item = null;
            int seed;
            int divisor;
            if (check != 0) {
                seed = 1;
                divisor = 1;
                CardUserNme = null;
            } else {
                divisor = StringDecoder.regionMatches();
                seed = divisor;
            }
            int state = 5;
            // isCardCntrlOn is not read from the cursor: it is built from StringDecoder and is the
            // same for every card.
            String isCardCntrlOn = StringDecoder.regionMatches(seed * 5 % divisor != 0
                    ? StringSlicer.substring(49, "") : "", -79);
            key = StringDecoder.regionMatches();
            String managedValue = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key
                    * 2 % key != 0
                    ? StringSlicer.substring(66, "")
                    : "", 1891)));
            int next = 0;
            // Only text equal to true, ignoring case, marks the card managed: TRUE gives true,
            // while 1 or a null value gives false.
            boolean isManaged = managedValue != null ? Boolean.parseBoolean(managedValue) : false;
            key = StringDecoder.regionMatches();
            String type = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key
                    * 5 % key == 0 ? ""
                    : StringSlicer.substring(41, ""), -53)));
            key = StringDecoder.regionMatches();
            String cardGroupId = data.getString(data.getColumnIndex(StringDecoder.regionMatches(key
                    * 5 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 118), 68)));
            int cardCheck = Integer.parseInt("");
            String skipped = "";
            String pending;
            OndotCard newCard;
            if (cardCheck != 0) {
                pending = "";
                newCard = null;
                cardGroupId = null;
            } else {
                newCard = new OndotCard();
                pending = "";
                state = 12;
            }
            // Set the values
            if (state != 0) {
                newCard.setcardId(cardId);
                pending = "";
                state = 0;
                item = newCard;
            } else {
                state += 6;
            }
            if (Integer.parseInt(pending) != 0) {
                state += 8;
            } else {
                item.init();
                item.setCardNumber(CrdNo);
                state += 8;
                pending = "";
            }
            if (state != 0) {
                item.setcardType(type);
                pending = "";
                state = 0;
            } else {
                state += 10;
            }
            if (Integer.parseInt(pending) != 0) {
                state += 10;
                skipped = pending;
            } else {
                item.setcardUserName(CardUserNme);
                state += 13;
            }
            if (state != 0) {
                item.setIsCardOn(isCardCntrlOn);
            } else {
                next = state + 4;
                flag = skipped;
            }
            if (Integer.parseInt(flag) != 0) {
                next += 10;
            } else {
                item.setManaged(isManaged);
                next += 11;
            }
            if (next != 0) {
                item.setCardGroupId(cardGroupId);
            }
            // Cards are appended in cursor order, which becomes the order of their rows.
            cards.add(item);
        }
        rebuildList();
    }

    /**
     * Refills accounts from the account cursor: type and state codes become display labels through
     * CardDetailsBackActivity.getDisplayLabelFromAsset for the row's card group, the currency name
     * becomes a symbol, and the model gets fixed values for issuer, current balance, enabled and
     * alert flags and last update time. An account is added only when the global no-accounts
     * setting is off and its feature flag is on; otherwise the rows are read and dropped.
     */
    private void loadAccounts(Cursor data) {
        if (accounts == null)
            accounts = new ArrayList<OndotAccount>();
        accounts.clear();

        while (data.moveToNext()) {
            // Capture the values needed
            int key = StringSlicer.substring();
            String accountRefId = data.getString(data.getColumnIndex(StringSlicer.substring(80,
                    key * 4 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 117))));
            key = StringSlicer.substring();
            String actNumber = data.getString(data.getColumnIndex(StringSlicer.substring(21,
                    key * 4 % key != 0
                    ? StringDecoder.regionMatches("", 102) : "")));
            key = StringSlicer.substring();
            String actTypeCode = data.getString(data.getColumnIndex(StringSlicer.substring(15,
                    key * 4 % key != 0 ? StringSlicer.substring(114, "")
                    : "")));
            key = StringSlicer.substring();
            String actStateCode = data.getString(data.getColumnIndex(StringSlicer.substring(4,
                    key * 5 % key != 0 ? StringSlicer.substring(9, "")
                    : "")));
            key = StringSlicer.substring();
            String currencyName = data.getString(data.getColumnIndex(StringSlicer.substring(725,
                    key * 5 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 41))));
            key = StringSlicer.substring();
            String actHolderName = data.getString(data.getColumnIndex(StringSlicer.substring(3,
                    key * 2 % key != 0
                    ? StringSlicer.substring(55, "")
                    : "")));
            key = StringSlicer.substring();
            String actName = data.getString(data.getColumnIndex(StringSlicer.substring(255,
                    key * 2 % key != 0 ? StringDecoder.regionMatches("", 105)
                    : "")));
            key = StringSlicer.substring();
            String cardGroupId = data.getString(data.getColumnIndex(StringSlicer.substring(3,
                    key * 4 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 5))));
            Context typeContext = getApplicationContext();
            key = StringSlicer.substring();
            String typeSection = StringSlicer.substring(731,
                    key * 5 % key != 0
                    ? StringSlicer.substring(58, "")
                    : "");
            key = StringSlicer.substring();
            // The label lookup takes the card group read from the same row as well as the type
            // code.
            String actType = CardDetailsBackActivity.getDisplayLabelFromAsset(typeContext, actTypeCode, typeSection,
                    StringSlicer.substring(-27,
                    key * 2 % key != 0 ? StringSlicer.substring(2, "")
                    : ""), cardGroupId);
            key = StringSlicer.substring();
            String isActEnable = data.getString(data.getColumnIndex(StringSlicer.substring(793,
                    key * 4 % key != 0 ? StringSlicer.substring(115, "")
                    : "")));
            // Same rule as for cards: only true text, ignoring case, marks the account managed; a
            // null value gives false.
            boolean isManaged = isActEnable != null ? Boolean.parseBoolean(isActEnable) : false;
            Context stateContext = getApplicationContext();
            key = StringSlicer.substring();
            String stateSection = StringSlicer.substring(9,
                    key * 3 % key == 0 ? ""
                    : StringDecoder.regionMatches("", 31));
            key = StringSlicer.substring();
            String actState = CardDetailsBackActivity.getDisplayLabelFromAsset(stateContext, actStateCode, stateSection,
                    StringSlicer.substring(49,
                    key * 5 % key != 0
                    ? StringSlicer.substring(95, "")
                    : ""), cardGroupId);
            int check = Integer.parseInt("");
            String flag = "";
            int state;
            String pending;
            Context currencyContext;
            if (check != 0) {
                state = 12;
                pending = "";
                actState = null;
                currencyContext = null;
            } else {
                currencyContext = getApplicationContext();
                pending = "";
                state = 10;
            }
            String curencySymbol;
            if (state != 0) {
                curencySymbol = OnDotAppUtils.getDisplayCurrencyFromAsset(currencyContext, currencyName, cardGroupId);
                pending = "";
                state = 0;
            } else {
                state += 6;
                curencySymbol = null;
            }
            int base;
            int offset;
            if (Integer.parseInt(pending) != 0) {
                state += 5;
                curencySymbol = null;
                base = 0;
                offset = 0;
            } else {
                state += 2;
                base = 72;
                offset = 45;
            }
            int featureKey = 1;
            int balanceKey;
            int balanceIndex;
            int balanceDivisor;
            if (state != 0) {
                balanceKey = StringSlicer.substring();
                balanceIndex = base + offset;
                balanceDivisor = balanceKey;
            } else {
                balanceKey = 1;
                balanceDivisor = 1;
                balanceIndex = 1;
            }
            // The balance stored on the model is not read from the cursor; it is assembled at run
            // time and is the same for every account.
            String accountBalance = StringSlicer.substring(balanceIndex,
                    balanceKey * 4 % balanceDivisor != 0
                    ? StringDecoder.regionMatches("", 4) : "");

            // Set the model
            String modelFlag;
            int modelState;
            OndotAccount acct;
            if (Integer.parseInt("") != 0) {
                modelFlag = "";
                modelState = 10;
                accountBalance = null;
                acct = null;
            } else {
                acct = new OndotAccount();
                modelFlag = "";
                modelState = 15;
            }
            if (modelState != 0) {
                acct.init();
                modelFlag = "";
                modelState = 0;
            } else {
                modelState += 4;
                acct = null;
            }
            if (Integer.parseInt(modelFlag) != 0) {
                modelState += 5;
            } else {
                acct.setAccountReferenceId(accountRefId);
                modelState += 10;
                modelFlag = "";
            }
            if (modelState != 0) {
                acct.setactName(actName);
                modelFlag = "";
                modelState = 0;
            } else {
                modelState += 5;
            }
            if (Integer.parseInt(modelFlag) != 0) {
                modelState += 10;
            } else {
                acct.setactState(actState);
                modelState += 8;
                modelFlag = "";
            }
            if (modelState != 0) {
                acct.setactNumber(actNumber);
                modelFlag = "";
                modelState = 0;
            } else {
                modelState += 9;
            }
            if (Integer.parseInt(modelFlag) != 0) {
                modelState += 7;
            } else {
                acct.setIssuerName("");
                modelState += 12;
                modelFlag = "";
            }
            if (modelState != 0) {
                acct.setactType(actType);
                modelFlag = "";
                modelState = 0;
            } else {
                modelState += 10;
            }
            if (Integer.parseInt(modelFlag) != 0) {
                modelState += 13;
            } else {
                acct.setactHolderName(actHolderName);
                modelState += 6;
                modelFlag = "";
            }
            if (modelState != 0) {
                acct.setAccountBalance(accountBalance);
                modelFlag = "";
                modelState = 0;
            } else {
                modelState += 7;
            }
            if (Integer.parseInt(modelFlag) != 0) {
                modelState += 4;
            } else {
                acct.setCurrentBalance("");
                modelState += 7;
                modelFlag = "";
            }
            if (modelState != 0) {
                acct.setCurrencySymbol(curencySymbol);
                modelFlag = "";
                modelState = 0;
            } else {
                modelState += 6;
            }
            int featureBase;
            if (Integer.parseInt(modelFlag) != 0) {
                modelState += 6;
                flag = modelFlag;
                featureBase = 0;
            } else {
                featureBase = 0;
                acct.setisActEnabled(false);
                modelState += 11;
            }
            if (modelState != 0) {
                acct.setAlertEnabled(false);
                modelState = 0;
                flag = "";
            } else {
                modelState += 15;
            }
            if (Integer.parseInt(flag) != 0) {
                modelState += 4;
            } else {
                // Long.MIN_VALUE is stored as the last update time of every loaded account.
                acct.setLastUpdateTime(Long.MIN_VALUE);
                modelState += 14;
            }
            if (modelState != 0) {
                acct.setActGroupId(cardGroupId);
            }
            // The managed flag is set before the feature check, so an account that is dropped
            // below still had a complete model built.
            acct.setManaged(isManaged);
            if (!OnDotAppUtils.appGlobalNoAccountsEnabled(this)) {
                SystemConfig config = SystemConfig.getSharedInstance(this);
                int featureOffset;
                int featureState;
                if (Integer.parseInt("") != 0) {
                    featureOffset = 0;
                    featureState = 10;
                } else {
                    featureState = 11;
                    featureOffset = 17;
                    featureBase = 117;
                }
                int featureDivisor;
                int featureIndex;
                if (featureState != 0) {
                    featureDivisor = StringSlicer.substring();
                    featureIndex = featureBase + featureOffset;
                    featureKey = featureDivisor;
                } else {
                    featureDivisor = 1;
                    featureIndex = 1;
                }
                if (config.isFeatureEnable(StringSlicer.substring(featureIndex,
                        featureKey * 4 % featureDivisor != 0
                        ? StringDecoder.regionMatches("", 87)
                        : ""))) {
                    accounts.add(acct);
                }
            }
        }
        // Both loaders end in rebuildList, so the list is redrawn after each of them, whichever
        // finishes first.
        rebuildList();
    }

    /**
     * Chooses between a confirm dialog and update requests. If every card and every account is
     * unchecked, or neither status list has entries, and the app is in neither companion nor SDK
     * mode, the unsubscribe dialog is shown. Otherwise the status lists go into the data maps and
     * are sent through the controller, cards first and then accounts, and the loading dialog is
     * shown.
     */
    public void unsubscribeUser(ArrayList<Object> cardsRemove,
                                ArrayList<Object> accountsRemove, int cardRemove, int accountRemove,
                                Map<String, Object> cardsData, Map<String, Object> accountsData) {
        int cardCount = cards.size();
        int accountState = 8;
        String pending = "";
        int firstState = 13;
        int secondState = 12;
        int step = 0;
        String flag = "";
        int cancelId = 1;
        BaseViewController accountController = null;

        // Every card and account is unmanaged: offer to unsubscribe the user
        if (cardCount <= cardRemove) {
            if (accounts != null && accounts.size() <= accountRemove && !BaseActivity.appIsCompanionAppEnabled
                    && !OnDotAppUtils.isSDKMode()) {
                String confirmText = null;
                int titleId;
                DialogClickListener listener;
                Context context;
                if (Integer.parseInt("") != 0) {
                    pending = "";
                    titleId = 1;
                    listener = null;
                    context = null;
                } else {
                    listener = unsubscribeListener;
                    titleId = R.string.app_appName_value;
                    context = this;
                    firstState = 12;
                }
                String title;
                int messageId;
                Context messageContext;
                if (firstState != 0) {
                    title = context.getString(titleId);
                    messageId = R.string.app_manageportfolio_unsubscribeUser_text;
                    messageContext = this;
                } else {
                    step = firstState + 11;
                    flag = pending;
                    messageId = 1;
                    title = null;
                    messageContext = null;
                }
                int confirmId;
                String message;
                Context confirmContext;
                if (Integer.parseInt(flag) != 0) {
                    step += 8;
                    confirmId = 1;
                    message = null;
                    confirmContext = null;
                } else {
                    message = messageContext.getString(messageId);
                    confirmId = R.string.app_manageportfolio_unsubscribe_text;
                    step += 11;
                    confirmContext = this;
                }
                Context cancelContext;
                if (step != 0) {
                    confirmText = confirmContext.getString(confirmId);
                    cancelId = R.string.app_global_cancel_text;
                    cancelContext = this;
                } else {
                    cancelContext = null;
                }
                // The unsubscribe text labels the confirm button handled by unsubscribeListener
                // and the cancel text labels the second button; no request is sent until the user
                // confirms.
                showBlockingMessage(listener, title, message, confirmText, cancelContext.getString(cancelId), null);
                return;
            }
        }

        // submitUnsubscribe lists every item, so both lists are empty only when there are no cards
        // and no counted accounts at all.
        boolean noneSelected = cardsRemove.isEmpty();
        int cardFactor = 5;
        if (noneSelected && accountsRemove.isEmpty() && !BaseActivity.appIsCompanionAppEnabled
                && !OnDotAppUtils.isSDKMode()) {
            String confirmText = null;
            int titleId;
            DialogClickListener listener;
            Context context;
            if (Integer.parseInt("") != 0) {
                pending = "";
                titleId = 1;
                listener = null;
                context = null;
            } else {
                listener = unsubscribeListener;
                titleId = R.string.app_appName_value;
                secondState = 7;
                context = this;
            }
            String title;
            int messageId;
            Context messageContext;
            if (secondState != 0) {
                title = context.getString(titleId);
                messageId = R.string.app_manageportfolio_unsubscribeUser_text;
                messageContext = this;
            } else {
                step = secondState + 5;
                flag = pending;
                messageId = 1;
                title = null;
                messageContext = null;
            }
            int confirmId;
            String message;
            Context confirmContext;
            if (Integer.parseInt(flag) != 0) {
                step += 6;
                confirmId = 1;
                message = null;
                confirmContext = null;
            } else {
                message = messageContext.getString(messageId);
                confirmId = R.string.app_manageportfolio_unsubscribe_text;
                step += 3;
                confirmContext = this;
            }
            Context cancelContext;
            if (step != 0) {
                confirmText = confirmContext.getString(confirmId);
                cancelId = R.string.app_global_cancel_text;
                cancelContext = this;
            } else {
                cancelContext = null;
            }
            showBlockingMessage(listener, title, message, confirmText, cancelContext.getString(cancelId), null);
        } else {
            // awaitingUnsubscribe is cleared before the card request, so the next card load is
            // shown again.
            if (!cards.isEmpty()) {
                awaitingUnsubscribe = false;
                int key = StringDecoder.regionMatches();
                cardsData.put(StringDecoder.regionMatches(key * 4 % key == 0 ? ""
                        : StringSlicer.substring(111, ""), 122), cardsRemove);
                BaseViewController cardController;
                if (Integer.parseInt("") != 0) {
                    firstState = 12;
                    cardController = null;
                } else {
                    cardController = this.controller;
                }
                int cardKey;
                int cardDivisor;
                if (firstState != 0) {
                    cardKey = StringDecoder.regionMatches();
                    cardDivisor = cardKey;
                } else {
                    cardKey = 1;
                    cardDivisor = 1;
                    cardFactor = 1;
                }
                // controller must already exist here; submitUnsubscribe creates it before calling
                // this method.
                cardController.requestData(StringDecoder.regionMatches(cardKey * cardFactor % cardDivisor == 0
                        ? ""
                        : StringSlicer.substring(42, ""),
                        1197), cardsData);
            }
            // The account request goes out only when accounts were loaded; with an empty list
            // nothing is sent for accounts.
            if (accounts != null && !accounts.isEmpty()) {
                int key = StringDecoder.regionMatches();
                accountsData.put(StringDecoder.regionMatches(key * 2 % key == 0 ? ""
                        : StringSlicer.substring(16, ""),
                        817), accountsRemove);
                if (Integer.parseInt("") != 0) {
                    accountState = 10;
                } else {
                    accountController = this.controller;
                }
                int accountKey = 1;
                int accountFactor;
                int accountDivisor;
                if (accountState != 0) {
                    accountKey = StringDecoder.regionMatches();
                    accountFactor = 4;
                    accountDivisor = accountKey;
                } else {
                    accountFactor = 1;
                    accountDivisor = 1;
                }
                accountController.requestData(StringDecoder.regionMatches(accountKey * accountFactor % accountDivisor == 0 ? ""
                        : StringSlicer.substring(115, ""), 61), accountsData);
            }
            // The dialog stays up until appRelaunchFromBackground sees a nonzero status or
            // navigateToLanding closes it.
            showLoadingDialog(this);
        }
    }

    /**
     * Rebuilds the card and account rows and refreshes the list.
     */
    @SuppressLint("RestrictedApi")
    private void rebuildList() {
        // Rows are rebuilt from scratch on every call: cards header, one row per card, the
        // optional add-card row, then, when the account section is on and accounts exist, an
        // accounts header and one row per account.
        if (listItems == null) {
            listItems = new ArrayList<ListItem>();
        }
        ArrayList<ListItem> items = listItems;
        int check = Integer.parseInt("");
        AccountManageAdapter adapter = null;
        int state;
        ListHeader cardsHeader;
        if (check != 0) {
            state = 14;
            cardsHeader = null;
        } else {
            items.clear();
            cardsHeader = new ListHeader(getString(R.string.app_global_cardsTitle_text), this);
            state = 15;
        }
        ArrayList<ListItem> headerTarget;
        if (state != 0) {
            headerTarget = listItems;
        } else {
            headerTarget = null;
            cardsHeader = null;
        }
        // The cards header is always added first; addAddCardRow may take it out again when there
        // are no cards and no add-card row.
        headerTarget.add(cardsHeader);

        if (cards != null && !cards.isEmpty()) {
            int cardCount = 0;
            for (Object entry : cards) {
                int rowState;
                OndotCard mcsCard;
                boolean isLast;
                if (Integer.parseInt("") != 0) {
                    rowState = 8;
                    mcsCard = null;
                    isLast = false;
                } else {
                    mcsCard = (OndotCard) entry;
                    rowState = 10;
                    isLast = true;
                }
                AccountManagement owner;
                int index;
                if (rowState != 0) {
                    owner = this;
                    index = cardCount;
                } else {
                    owner = null;
                    index = 1;
                    isLast = true;
                }
                // Every card row is marked last in section except the final card when no add-card
                // row follows. Example: three cards with the add-card feature off give true, true,
                // false; with it on, all three are true.
                boolean lastInSection = index == owner.cards.size() - 1
                        && !isFeatureToBeAdded(getString(R.string.menu_add_card)) ? false : isLast;
                ManageRow item = new ManageRow(this, true, lastInSection);
                if (Integer.parseInt("") != 0) {
                    item = null;
                } else {
                    item.setCard(mcsCard);
                }
                listItems.add(item);
                cardCount++;
            }
        }

        ArrayList<OndotAccount> accountList;
        ArrayList<ListItem> itemList;
        if (Integer.parseInt("") != 0) {
            accountList = null;
            itemList = null;
        } else {
            accountList = accounts;
            itemList = listItems;
        }
        // Add the add new card row
        addAddCardRow(accountList, itemList, cardsHeader);

        // Don't add the account portion if the flag is not set
        if (isAccountsSectionEnabled()) {
            // No header is added for an empty account list, so the whole account section is
            // absent.
            if (accounts != null && !accounts.isEmpty()) {
                ListHeader accountsHeader = new ListHeader(
                        getString(R.string.app_global_accountsTitle_text), this);
                int accountsState;
                ArrayList<ListItem> accountsTarget;
                if (Integer.parseInt("") != 0) {
                    accountsState = 12;
                    accountsHeader = null;
                    accountsTarget = null;
                } else {
                    accountsTarget = listItems;
                    accountsState = 4;
                }
                if (accountsState != 0) {
                    accountsTarget.add(accountsHeader);
                }
                for (Object entry : accounts) {
                    OndotAccount account;
                    boolean isLast;
                    if (Integer.parseInt("") != 0) {
                        account = null;
                        isLast = false;
                    } else {
                        account = (OndotAccount) entry;
                        isLast = true;
                    }
                    // Each account row is marked as last in its section.
                    ManageRow item = new ManageRow(this, false, isLast);
                    if (Integer.parseInt("") != 0) {
                        item = null;
                    } else {
                        item.setAccount(account);
                    }
                    listItems.add(item);
                }
            }
        }

        FloatingActionButton actionButton;
        TextView subLabelView;
        if (Integer.parseInt("") != 0) {
            actionButton = null;
            subLabelView = null;
        } else {
            actionButton = mActionButton;
            subLabelView = subLabel;
        }
        // Subtitle and button visibility depend on the lists just loaded, so this runs after both
        // sections are built.
        updateSubtitle(actionButton, subLabelView);

        ListAdapter currentAdapter = listAdapter;
        ArrayList<ListItem> newItems;
        if (Integer.parseInt("") != 0) {
            newItems = null;
        } else {
            adapter = (AccountManageAdapter) currentAdapter;
            newItems = listItems;
        }
        // The adapter already holds this same list instance; setItems keeps it so, and
        // notifyDataSetChanged makes the ListView redraw.
        adapter.setItems(newItems);
        ((AccountManageAdapter) listAdapter).notifyDataSetChanged();
    }

    @SuppressLint("RestrictedApi")
    private void updateSubtitle(
            FloatingActionButton actionButton, TextView subLabelView) {
        // Shows the save button and the top banner first; hideEmptyState may hide them again when
        // there is nothing to choose.
        actionButton.setVisibility(View.VISIBLE);
        // Show title bar layout
        (Integer.parseInt("") != 0 ? null : findViewById(R.id.topBannerLayout)).setVisibility(View.VISIBLE);

        // With accounts on: no cards and no accounts hides everything, cards only asks to select
        // cards, accounts only asks to select accounts, and both asks for cards and accounts. With
        // accounts off only the card list matters. Example: no cards and two accounts shows the
        // accounts subtitle.
        if (isAccountsSectionEnabled()) {

            if (cards.isEmpty() && accounts.isEmpty())

            {

                hideEmptyState(actionButton, subLabelView);
            } else if (!(cards.isEmpty()) && accounts.isEmpty()) {
                subLabelView
                        .setText(getString(R.string.app_manageportfolio_selectCardsSubTitle_text));
            } else if (cards.isEmpty()) {
                subLabelView
                        .setText(getString(R.string.app_manageportfolio_selectAccountsSubTitle_text));
            } else {
                subLabelView
                        .setText(getString(R.string.app_manageportfolio_selectCardsAccountsSubTitle_text));
            }

        } else if (!(cards.isEmpty())) {
            subLabelView
                    .setText(getString(R.string.app_manageportfolio_selectCardsSubTitle_text));
        } else {
            hideEmptyState(actionButton, subLabelView);
        }

    }

    /**
     * Undoes the first steps of updateSubtitle: hides the banner, clears the subtitle and hides
     * the save button, so an empty list offers nothing to save.
     */
    private void hideEmptyState(FloatingActionButton actionButton,
                                TextView subLabelView)

    {
        int topBannerLayout = R.id.topBannerLayout;
        int state;
        if (Integer.parseInt("") != 0) {
            state = 15;
        } else {
            findViewById(topBannerLayout).setVisibility(View.GONE);
            state = 13;
        }
        if (state != 0) {
            subLabelView.setText("");
        }
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Builds the screen: title bar, save button and the card/account list.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void buildUserInterface() {
        // The steps run in a fixed order: inflate layout_manage_portfolio and set it as main
        // content before any findViewById, set the title bar, wire the save button to onClick,
        // look up the list and subtitle, attach an adapter over an empty list, and close editing
        // until data arrives.
        BaseActivity activity = this;
        int key = StringDecoder.regionMatches();
        String inflaterName;
        if (key * 5 % key != 0) {
            inflaterName = StringSlicer.substring(115, "");
        } else {
            inflaterName = "";
        }
        String titleFlag = "";
        int check = Integer.parseInt("");
        String skipped = "";
        String status;
        int val;
        if (check != 0) {
            status = "";
            val = 14;
        } else {
            inflaterName = StringDecoder.regionMatches(inflaterName, 1);
            val = 13;
            status = "";
        }
        int intval = 0;
        View titleText = null;
        LayoutInflater inflater;
        if (val != 0) {
            inflater = (LayoutInflater) getSystemService(inflaterName);
            status = "";
            val = 0;
        } else {
            val += 12;
            inflater = null;
        }
        View view2;
        if (Integer.parseInt(status) != 0) {
            val += 8;
            view2 = null;
        } else {
            view2 = inflater.inflate(R.layout.layout_manage_portfolio,
                    null);
            val += 13;
            status = "";
        }
        if (val != 0) {
            setMainContent(view2);
            status = "";
            val = 0;
        } else {
            val += 11;
        }
        boolean first;
        BaseActivity titleOwner;
        if (Integer.parseInt(status) != 0) {
            val += 4;
            first = false;
            titleOwner = null;
        } else {
            val += 5;
            titleOwner = this;
            first = true;
            status = "";
        }
        int title_id;
        Context context;
        boolean last;
        if (val != 0) {
            title_id = R.string.menu_show_hide_cards;
            context = this;
            status = "";
            val = 0;
            last = false;
        } else {
            val += 8;
            first = true;
            last = true;
            context = null;
            title_id = 1;
        }
        if (Integer.parseInt(status) != 0) {
            val += 9;
        } else {
            // The title bar shows the show/hide cards menu string, with the first and last flags
            // passed to setTitleBar as built above.
            titleOwner.setTitleBar(true, first, last, context.getString(title_id));
            val += 2;
            titleOwner = this;
            status = "";
        }
        int step;
        if (val != 0) {
            titleOwner.mActionButton.setVisibility(View.VISIBLE);
            status = "";
            step = 0;
        } else {
            step = val + 14;
        }
        View actionButton;
        AccountManagement clickListener;
        if (Integer.parseInt(status) != 0) {
            step += 11;
            actionButton = null;
            clickListener = null;
        } else {
            actionButton = mActionButton;
            step += 10;
            clickListener = this;
            status = "";
        }
        if (step != 0) {
            // Registers this activity as the save button's listener; onClick acts on the
            // action_button id.
            actionButton.setOnClickListener(clickListener);
            actionButton = mActionButton;
            status = "";
            step = 0;
        } else {
            step += 7;
        }
        CharSequence description;
        if (Integer.parseInt(status) != 0) {
            step += 4;
            description = null;
        } else {
            description = getText(R.string.save_button_accessibility);
            step += 7;
            status = "";
        }
        int listId;
        AppCompatActivity listOwner;
        if (step != 0) {
            actionButton.setContentDescription(description);
            listId = R.id.manage_list;
            listOwner = this;
            status = "";
            step = 0;
        } else {
            step += 12;
            listId = 1;
            listOwner = null;
        }
        ListView listView;
        if (Integer.parseInt(status) != 0) {
            step += 4;
            listView = null;
        } else {
            listView = (ListView) listOwner.findViewById(listId);
            step += 8;
            status = "";
        }
        int subLabelId;
        AccountManagement labelOwner;
        AppCompatActivity labelFinder;
        if (step != 0) {
            subLabelId = R.id.sub_label;
            labelOwner = this;
            labelFinder = labelOwner;
            status = "";
            step = 0;
        } else {
            step += 8;
            subLabelId = 1;
            labelOwner = null;
            labelFinder = null;
        }
        if (Integer.parseInt(status) != 0) {
            step += 4;
        } else {
            // subLabel is kept in a field because updateSubtitle and hideEmptyState change its
            // text on every rebuild.
            labelOwner.subLabel = (TextView) labelFinder.findViewById(subLabelId);
            step += 3;
            status = "";
        }
        View banner;
        if (step != 0) {
            banner = findViewById(R.id.topBannerLayout);
            status = "";
            step = 0;
        } else {
            step += 15;
            banner = null;
        }
        View bannerLayout;
        AppCompatActivity iconOwner;
        if (Integer.parseInt(status) != 0) {
            step += 9;
            bannerLayout = null;
            iconOwner = null;
        } else {
            bannerLayout = (RelativeLayout) banner;
            step += 6;
            iconOwner = this;
            status = "";
        }
        View leftIcon;
        if (step != 0) {
            leftIcon = (ImageView) iconOwner.findViewById(R.id.titlebar_icon_left);
            status = "";
            step = 0;
        } else {
            step += 15;
            leftIcon = null;
        }
        if (Integer.parseInt(status) != 0) {
            step += 12;
            leftIcon = null;
        } else {
            // Accessibility reading order is chained: the action button, then the title text, then
            // the left icon, then the banner.
            bannerLayout.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
            step += 4;
            status = "";
        }
        if (step != 0) {
            leftIcon.setAccessibilityTraversalAfter(R.id.titlebar_text);
            status = "";
            step = 0;
        } else {
            step += 6;
        }
        ArrayList<ListItem> items;
        AccountManagement owner;
        if (Integer.parseInt(status) != 0) {
            step += 15;
            items = null;
            owner = null;
        } else {
            items = new ArrayList<ListItem>();
            step += 12;
            owner = this;
            status = "";
        }
        AccountManageAdapter adapter;
        if (step != 0) {
            // listItems and the adapter share one list; rebuildList later refills it in place.
            owner.listItems = items;
            adapter = new AccountManageAdapter(this, listItems);
            owner = this;
            status = "";
            step = 0;
        } else {
            step += 7;
            adapter = null;
        }
        if (Integer.parseInt(status) != 0) {
            step += 5;
        } else {
            owner.listAdapter = adapter;
            listView.setAdapter(listAdapter);
            step += 14;
            status = "";
        }
        int finalStep;
        if (step != 0) {
            listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            status = "";
            finalStep = 0;
        } else {
            finalStep = step + 14;
        }
        if (Integer.parseInt(status) != 0) {
            finalStep += 7;
            skipped = status;
        } else {
            // Editing stays closed until onUpdateComplete reports both updates or onError opens
            // it.
            editable = false;
            finalStep += 5;
        }
        View actionBar;
        if (finalStep != 0) {
            actionBar = findViewById(R.id.titlebar_text);
        } else {
            intval = finalStep + 13;
            titleFlag = skipped;
            actionBar = null;
        }
        if (Integer.parseInt(titleFlag) != 0) {
            intval += 14;
            activity = null;
        } else {
            titleText = (TextView) actionBar;
            intval += 9;
        }
        if (intval != 0) {
            // mIconLeft gets the same traversal rule as the left icon found by id above.
            activity.mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        }
        titleText.setAccessibilityTraversalAfter(R.id.action_button);
    }

    /**
     * Tracks the two data updates started by requestData. One id sets cardsDone; another sets
     * accountsDone and, while awaitingUnsubscribe is on, leads to the landing page. Editing opens
     * once both flags are set; other ids and null only pass through the base class.
     */
    @Override
    public void onUpdateComplete(String Id) {
        super.onUpdateComplete(Id);

        if (Id == null) {
            return;
        }
        int key = StringSlicer.substring();
        if (Id.equalsIgnoreCase(StringSlicer.substring(5,
                key * 3 % key != 0
                ? StringDecoder.regionMatches("", 80)
                : ""))) {
            cardsDone = true;
        } else {
            key = StringSlicer.substring();
            if (Id.equalsIgnoreCase(StringSlicer.substring(47,
                    key * 4 % key == 0 ? ""
                    : StringSlicer.substring(30, "")))) {
                accountsDone = true;
                if (awaitingUnsubscribe) {
                    goToNextPage();
                }
            }
        }

        if (cardsDone && accountsDone) {
            editable = true;
        }
    }

    @Override
    public void requestData() {
        // The controller is created on first use, and the same instance serves every later
        // request.
        if (this.controller == null) {
            this.controller = new AccountManageViewController(
                    this, this);
        }
        BaseViewController viewController = this.controller;
        int check = Integer.parseInt("");
        int seed = 1;
        int state;
        int index;
        if (check != 0) {
            state = 11;
            index = 1;
        } else {
            state = 12;
            index = 59;
        }
        int key;
        int factor;
        int divisor;
        if (state != 0) {
            key = StringSlicer.substring();
            factor = 5;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            factor = 1;
        }
        // The card request is always sent, with no parameters.
        viewController.requestData(StringSlicer.substring(index,
                key * factor % divisor == 0 ? ""
                : StringDecoder.regionMatches("", 59)), null);

        // The account request goes out only when the account section is on; otherwise accountsDone
        // is set at once so editing can open after the card update alone.
        if (isAccountsSectionEnabled()) {
            BaseViewController accountController = this.controller;
            int accountCheck = Integer.parseInt("");
            int accountFactor = 4;
            int accountState;
            int accountIndex;
            if (accountCheck != 0) {
                accountState = 7;
                accountIndex = 1;
            } else {
                accountIndex = 101;
                accountState = 4;
            }
            int accountDivisor;
            if (accountState != 0) {
                seed = StringSlicer.substring();
                accountDivisor = seed;
            } else {
                accountDivisor = 1;
                accountFactor = 1;
            }
            accountController.requestData(StringSlicer.substring(accountIndex,
                    seed * accountFactor % accountDivisor != 0 ? StringSlicer.substring(48, "")
                    : ""), null);
        } else {
            accountsDone = true;
        }
    }

    /**
     * Static entry used by the adapter and the rows; it forwards to setCheckedManaged on the given
     * activity and drops a caught exception of the listed type.
     */
    public static void setManagedChecked(AccountManagement myApp, CompoundButton mCb,
                                         boolean ch) {
        try {
            myApp.setCheckedManaged(mCb, ch);
        } catch (AccountManagement$Exception e) {
        }
    }

    private void setCheckedManaged(CompoundButton button, boolean checked) {
        try {
            // While editing is closed the tap is undone: a box the user just checked (checked
            // true) is set back to unchecked, and the model keeps its flag.
            if (!editable) {
                button.setChecked(!checked);
                return;
            }
            // With editing open, the box takes the new state and its tag, a card or otherwise an
            // account, gets the same managed flag, which submitUnsubscribe reads later.
            button.setChecked(checked);
            Object tag = button.getTag();
            if (tag instanceof OndotCard) {
                ((OndotCard) tag).setManaged(checked);
            } else {
                ((OndotAccount) tag).setManaged(checked);
            }
        } catch (AccountManagement$Exception e) {
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // After resuming, the base class is asked to focus the title bar, with 1000L passed to
            // requestTitleBarFocus.
            super.requestTitleBarFocus(1000L);
        } catch (AccountManagement$Exception e) {
        }
    }
}
