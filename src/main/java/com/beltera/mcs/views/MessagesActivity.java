/*
 * Shows the messages stored in the message content provider as one list with section headers, and
 * sends taps to detail screens, a server request or the fraud-alert workflow. onCreate reads an
 * optional message-group filter and starts loader 0. onCreateLoader queries the provider,
 * onLoadFinished turns each cursor row into an OndotMessage, and buildMessageList flattens them
 * into separator, header and message items in listItems, the same list MessageListAdapter draws.
 * onItemClick reads the MessageItem stored as the row tag and picks what to open. Server replies
 * arrive through onData, onResponse and the onError overloads, which show toasts, delete stored
 * messages or dismiss the loading dialog.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.MessageViewController;
import com.beltera.mcs.database.MessageProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotMessage;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Activity that lists the stored messages, grouped under section headers
 */

public class MessagesActivity extends BaseActivity implements AdapterView.OnItemClickListener, WorkFlowUpdateListener {

    /**
     * Interface for the types of item
     */
    public interface ListItem {
        /**
         * Lets MessageListAdapter.getView pick how to draw a row; only SeparatorItem returns true
         * here.
         */
        boolean isSeparator();

        /**
         * getView checks this before isSeparator; only HeaderItem returns true, so a row that is
         * neither a header nor a separator is drawn as a MessageItem.
         */
        boolean isListHeader();
    }


    /**
     * Constants
     */
    //columns queried from the message provider
    static final String[] projection = {StringDecoder.decryptStringSOS("", -63), StringDecoder.decryptStringSOS("", 145), StringDecoder.decryptStringSOS("", 765), StringDecoder.decryptStringSOS("", 1), StringDecoder.decryptStringSOS("", 5), StringDecoder.decryptStringSOS("", 147),
            StringDecoder.decryptStringSOS("", -104), StringDecoder.decryptStringSOS("", 6), StringDecoder.decryptStringSOS("", 1161), StringDecoder.decryptStringSOS("", 3245), StringDecoder.decryptStringSOS("", 6), StringDecoder.decryptStringSOS("", -11), StringDecoder.decryptStringSOS("", 22),
            StringDecoder.decryptStringSOS("", 775), StringDecoder.decryptStringSOS("", 3), StringDecoder.decryptStringSOS("", 50), StringDecoder.decryptStringSOS("", 22), StringDecoder.decryptStringSOS("", 5)};
    /**
     * Alert type code that skips the assets check: a message with this code always passes the gate
     * in onItemClick and is never counted as unimplemented in getView.
     */
    private static String noAssetAlertType = StringDecoder.decryptStringSOS("", 26);


    /**
     * Private Members
     */
    private ArrayList<OndotMessage> messages;
    /**
     * Flat list of separator, header and message items; the adapter keeps this same reference, so
     * buildMessageList clears and refills it in place instead of replacing it.
     */
    private ArrayList<ListItem> listItems;
    private ListAdapter adapter;
    private TextView noMessagesText;
    /**
     * Message group id from the launching intent; when non-empty, onCreateLoader limits the query
     * to that group.
     */
    private String filterMsgGroupId;
    /**
     * Message of the row tapped last, set in onItemClick.
     */
    private OndotMessage selectedMessage;

    /**
     * Static entry point the adapter uses to run containsAlertType from an inner class; the caught
     * exception turns into false, so a failed lookup counts as not in assets and does not hide the
     * row arrow.
     */
    public static boolean isAlertTypeInAssets(MessagesActivity obj, List feed1, String AlertType) {
        try {
            return obj.containsAlertType(feed1, AlertType);
        } catch (MessagesActivityIOException ignored) {
            return false;
        }
    }

    /**
     * Every failure callback funnels into the no-argument onError, which dismisses the loading
     * dialog.
     */
    @Override
    public void onError(McsApiResponse<?> err) {
        onError();
    }

    /**
     * Scans asset entries, each treated as a map, for the first one whose matching field equals
     * AlertType exactly (toString().equals, so case counts). That first match alone decides: the
     * result is true only when its boolean field is present, non-null and true, and later matches
     * are never examined. A null or empty list, null entries, or no match all give false. Example:
     * two matching entries, the first with false and the second with true, return false.
     */
    private boolean containsAlertType(List<Object> feedList1, String AlertType) {
        if (feedList1 != null && !feedList1.isEmpty()) {

            for (Object feeds : feedList1) {
                if (feeds != null) {
                    if (((Map) feeds).containsKey(StringDecoder.decryptStringSOS("", 3)) && ((Map) feeds).get(StringDecoder.decryptStringSOS("", 615)) != null && ((Map) feeds).get(StringDecoder.decryptStringSOS("", 6)).toString().equals(AlertType)) {
                        StringBuilder feedMessageId = new StringBuilder();
                        feedMessageId.append(StringDecoder.decryptStringSOS("", -11));
                        feedMessageId.append(AlertType);
                        feedMessageId.append(StringDecoder.decryptStringSOS("", 59));
                        feedMessageId.append(feeds.toString());
                        // The field value is unboxed straight to boolean, so when present it must
                        // hold a Boolean.
                        if (((Map) feeds).containsKey(StringDecoder.decryptStringSOS("", 3)) && ((Map) feeds).get(StringDecoder.decryptStringSOS("", 3)) != null && (boolean) ((Map) feeds).get(StringDecoder.decryptStringSOS("", 12)))
                            return true;
                        // the first entry matching the alert type decides
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onError(int responseStatus, String responseObj) {
        onError();
    }

    @SuppressLint("Range")
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        super.onLoadFinished(loader, data);
        // Only loader 0 is created in this activity, so other ids are ignored; a null cursor
        // leaves the previous list and screen untouched.
        if (loader.getId() == 0) {
            if (data != null) {
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                // The list is reused and cleared, so each load replaces the earlier messages
                // rather than appending to them.
                messages.clear();

                // A CursorLoader hands over a cursor positioned before its first row, so
                // moveToNext visits every row in the provider's sort order, which also becomes the
                // order of the headers.
                while (data.moveToNext()) {
                    //Form the message object
                    OndotMessage msg = new OndotMessage();
                    // Each column read here must be one of those in projection, because
                    // getColumnIndex returns -1 for a column the cursor lacks.
                    msg.setMsgId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 5))));
                    msg.setActId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 6))));
                    msg.setcardId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 175))));
                    msg.setTxnId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 91))));
                    msg.setFraudId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", -15))));
                    msg.setAlertTypeCode(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", -86))));
                    msg.setAlertType(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 175))));
                    msg.setDesc(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 78))));
                    msg.setRefrenceId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 29))));
                    msg.setStatusId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", -60))));
                    msg.setResponseCode(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 185))));
                    msg.setRead(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 4))));
                    msg.setMsgTime(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 5))));
                    msg.setMerchantCode(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 4))));
                    msg.setMsgGroupId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 4))));
                    msg.setMerchantClass(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", 1479))));
                    msg.setMerchantClassId(data.getString(data.getColumnIndex(StringDecoder.decryptStringSOS("", -7))));
                    messages.add(msg);

                }
                //retrieved all messages, populate list view
                buildMessageList();
            }
        }
    }

    @Override
    public void onError() {
        // The loading dialog is dismissed before delegating, so a failure during
        // requestCofMerchant or the fraud workflow does not leave it on screen.
        try {
            dismissLoadingDialog();
            super.onError();
        } catch (MessagesActivityIOException ignored) {

        }
    }


    /**
     * Accessor
     */
    public static String getNoAssetAlertType() {
        // Exposed for the adapter, which compares each message's alert type code against it.
        return noAssetAlertType;
    }


    /**
     * Helper Methods
     */
    private void sendTitleAccessibilityEvent() {

        // Sends the focus event only when accessibility is on; onPostResume runs this after a
        // delay so the title bar text takes focus once the screen is shown.
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Flattens messages into listItems in one pass. The first message of each category adds a
     * SeparatorItem and a HeaderItem, and every message with a non-null alert type then adds a
     * MessageItem; messages with a null alert type are dropped. headers records the categories
     * already introduced. Example: types T, T, C in cursor order give separator, header T, msg,
     * msg, separator, header C, msg. Grouping follows cursor order, so with T, C, T the last T
     * message sits under header C.
     */
    private void buildMessageList() {
        if (listItems == null) {
            listItems = new ArrayList<>();
        }
        listItems.clear();

        // The card header switches to the card-only wording when the no-accounts mode is enabled
        // globally.
        String headerCardStr = getString(R.string.app_message_cardAndAccountHeader_text);
        if (OnDotAppUtils.appGlobalNoAccountsEnabled(this)) {
            headerCardStr = getString(R.string.app_message_cardHeader_text);
        }
        String headerCofStr = getString(R.string.app_message_cofHeader_text);
        String headerTransactionStr = getString(R.string.app_message_transactionHeader_text);
        String headerFraudAlertStr = getString(R.string.app_message_othersHeader_text);
        String headerOtherStr = getString(R.string.app_message_fraudHeader_text);
        String headerRegulatoryStr = getString(R.string.app_message_fraudHeader_text);
        List<String> headers = new ArrayList<>();

        // Expects messages to be non-null, as it is when called from onLoadFinished after filling
        // it.
        for (OndotMessage msg : messages) {
            String msgType = msg.getAlertType();
            if (msgType != null) {
                if (msgType.equalsIgnoreCase(StringSlicer.decode(129, "")) && !headers.contains(headerTransactionStr)) {
                    headers.add(headerTransactionStr);
                    listItems.add(new SeparatorItem(this));
                    listItems.add(new HeaderItem(headerTransactionStr, this));
                } else if (msgType.equalsIgnoreCase(StringSlicer.decode(-10, "")) && !headers.contains(headerFraudAlertStr)) {
                    headers.add(headerFraudAlertStr);
                    listItems.add(new SeparatorItem(this));
                    listItems.add(new HeaderItem(headerFraudAlertStr, this));
                } else if (msgType.equalsIgnoreCase(StringSlicer.decode(105, "")) ||
                        msgType.equalsIgnoreCase(StringSlicer.decode(-53, ""))) {
                    // Either of two alert types maps to the card header; this inner check adds
                    // that header only once.
                    if (!headers.contains(headerCardStr)) {
                        headers.add(headerCardStr);
                        listItems.add(new SeparatorItem(this));
                        listItems.add(new HeaderItem(headerCardStr, this));
                    }
                } else if (msgType.equalsIgnoreCase(StringSlicer.decode(6, "")) && !headers.contains(headerCofStr)) {
                    if (!headers.contains(headerCofStr)) {
                        headers.add(headerCofStr);
                        listItems.add(new SeparatorItem(this));
                        listItems.add(new HeaderItem(headerCofStr, this));
                    }
                } else if (msgType.equalsIgnoreCase(StringSlicer.decode(-10, "")) && !headers.contains(headerOtherStr)) {

                    headers.add(headerOtherStr);
                    listItems.add(new SeparatorItem(this));
                    listItems.add(new HeaderItem(headerOtherStr, this));
                } else if (msgType.equalsIgnoreCase(StringSlicer.decode(161, "")) && !headers.contains(headerRegulatoryStr)) {
                    headers.add(headerRegulatoryStr);
                    listItems.add(new SeparatorItem(this));
                    listItems.add(new HeaderItem(headerRegulatoryStr, this));
                }
                // Added after any new header, so the message sits under the latest header; a type
                // that matches no branch is still listed, under whichever header came before it.
                listItems.add(new MessageItem(msg));

            }
        }

        //indicate data set has changed
        ((BaseAdapter) adapter).notifyDataSetChanged();
        // The empty-state text is hidden, then shown again only when nothing was produced, for
        // example an empty cursor or only null alert types.
        noMessagesText.setVisibility(View.GONE);
        if (listItems.isEmpty()) {
            noMessagesText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls getMessageContent with null as the second argument and returns null when the caught
     * exception is raised.
     */
    private String getMessageFromResponseData(Map<String, Object> responseData) {
        try {
            return getMessageContent(responseData, null);
        } catch (MessagesActivityIOException ignored) {

        }
        return null;
    }


    /**
     * Lifecycle Methods - Override
     */
    @Override
    public void buildUserInterface() {


        //inflate the layout and add it on the place holder provided
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.decode(122, ""));
        // Inflated without a parent and handed to setMainContent, which places it in the base
        // activity's content holder.
        View messageView = inflater.inflate(R.layout.layout_message_list, null);
        setMainContent(messageView);
        noMessagesText = findViewById(R.id.txtNoMessages);
        // Stays visible until a load produces at least one item.
        noMessagesText.setVisibility(View.VISIBLE);
        ListView msgListView = findViewById(R.id.msglistview);
        // List taps go to onItemClick on this activity.
        msgListView.setOnItemClickListener(this);

        // listItems is created here and handed to the adapter, so both share one list; this must
        // run before the first load finishes, since buildMessageList uses the adapter and the
        // empty-state text.
        listItems = new ArrayList<>();
        adapter = new MessageListAdapter(this, listItems);
        msgListView.setAdapter(adapter);

        setTitleBar(true, true, false, getString(R.string.app_message_titleMessage_text));
        // Accessibility traversal order is the title text, then the left icon, then the message
        // list.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);

        msgListView.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);

    }


    /**
     * Uses loader id 0, the only id that onCreateLoader and onLoadFinished handle; initLoader
     * reuses an existing loader with that id instead of creating a new one.
     */
    public void initLoader() {
        try {
            LoaderManager.getInstance(this).initLoader(0, null, this);
        } catch (MessagesActivityIOException ignored) {

        }
    }


    @Override
    public void onBackPressed() {
        try {
            // Runs the notification-flow back handling before the normal back navigation.
            handleBackPressForNotificationFlow();
            super.onBackPressed();
        } catch (MessagesActivityIOException ignored) {

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read before initLoader because onCreateLoader builds its selection from this field.
        filterMsgGroupId = intent.getStringExtra(StringSlicer.decode(135, ""));
        initLoader();
        // Handles any push payload in the launch intent after the loader has been started.
        routeToPushLandingPage(getIntent());

    }

    @Override
    public Loader<Cursor> onCreateLoader(int args, Bundle bundle) {

        try {
            // Builds a query only for id 0; any other id returns null.
            if (args == 0) {
                String selection = null;
                String[] selectionArgs = null;
                // Without a group filter, selection and args stay null and every stored message is
                // returned; with one, the clause ends in a ? placeholder and the group id is bound
                // as an argument instead of being joined into the clause text.
                if (!TextUtils.isEmpty(filterMsgGroupId)) {
                    StringBuilder newSelection = new StringBuilder();
                    newSelection.append(StringSlicer.decode(693, ""));
                    newSelection.append("?");
                    selection = newSelection.toString();
                    selectionArgs = new String[]{filterMsgGroupId};
                }
                // Loads the projection columns from MessageProvider with a fixed sort order, which
                // decides how buildMessageList groups the rows.
                return new CursorLoader(this, MessageProvider.CONTENT_URI, projection, selection, selectionArgs, StringSlicer.decode(-20, ""));
            }

        } catch (MessagesActivityIOException ignored) {

        }
        return null;
    }

    @Override
    public void onData(Map<String, Object> data) {

        // Null payloads are ignored. One op id triggers the resume-from-background API refresh,
        // three others go on to the status handling below, and any other op id is ignored.
        if (null == data) {
            return;
        }
        Map<String, Object> responseData = getResponseData(data);
        String opid = getOpId(data);
        if (opid.equalsIgnoreCase(StringSlicer.decode(1275, ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
        } else if (opid.equals(StringSlicer.decode(42, "")) || opid.equalsIgnoreCase(StringSlicer.decode(5, "")) || (opid.equalsIgnoreCase(StringSlicer.decode(775, "")))) {
            int status = getStatusCode(responseData);
            if (null == responseData) {
                return;
            }
            // msg starts empty so the status checks below can test its length even when neither
            // key is present.
            String msg = "";
            try {
                // The first choice is a plain message value when present and non-empty. Otherwise
                // a second value goes through AssetsSingleton to display text, and if a
                // substitution key is present and the text contains a marker,
                // getDynamicMessageText fills it in.
                if (isKeyValueExist(responseData, StringSlicer.decode(13, "")) && responseData.get(StringSlicer.decode(113, "")).toString().length() > 0) {
                    msg = responseData.get(StringSlicer.decode(1665, "")).toString();
                } else if (isKeyValueExist(responseData, StringSlicer.decode(6, ""))) {
                    msg = responseData.get(StringSlicer.decode(1045, "")).toString();
                    msg = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), msg, null);
                    if (responseData.containsKey(StringSlicer.decode(279, ""))) {
                        if (msg.contains(StringSlicer.decode(40, ""))) {
                            msg = AssetsSingleton.getDynamicMessageText(msg, responseData.get(StringSlicer.decode(132, "")));
                        }
                    }
                }
            } catch (ClassCastException e) {
                // A value of an unexpected type is only logged, and msg keeps whatever it held
                // when the cast failed.
                logger.debug(StringSlicer.decode(295, ""), StringSlicer.decode(689, "") + e.toString());
            }
            // Status 2 shows the message as a toast when one was found; status 0 deletes stored
            // messages when a field in data matches a fixed value.
            if (status == 2) {

                if (msg.length() > 0) {
                    showToast(msg, false);
                }

            } else if (status == 0) {


                if (StringSlicer.decode(1085, "").equalsIgnoreCase((String) data.get(StringSlicer.decode(149, "")))) {
                    // Passes -1 as the id, so the delete clause built in removeMessageFromDataBase
                    // ends in -1.
                    removeMessageFromDataBase(-1);
                }

            }
            // For one op id, status 4 also shows the partial-success toast.
            if (opid.equalsIgnoreCase(StringSlicer.decode(7, ""))) {
                if (status == 4) {
                    showToast(getApplicationContext().getString(R.string.app_partial_success_messages), true);
                }
            }


        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Only message rows carry a MessageItem tag, set in getView; headers and separators have
        // none, so taps on them do nothing. The adapter's getItem returns null, which is why the
        // tag is used instead of the position.
        Object viewObj = view.getTag();
        if (viewObj instanceof MessageItem) {
            MessageItem messageItem = (MessageItem) viewObj;
            if (messageItem != null) {
                // Always true for a MessageItem.
                if (!messageItem.isListHeader()) {


                    selectedMessage = messageItem.getMessage();
                    if (selectedMessage != null) {

                        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
                        String category = StringSlicer.decode(16, "");
                        String action = StringSlicer.decode(98, "");
                        String label = messageItem.getMessage().getMsgGroupId();
                        // Fetches the asset list for this message's group id, used as the label.
                        List<Object> alerttype = assetsSingleton.getAssetsListForCategory(this, category, action, label);
                        // Navigation happens only when the alert type code is the no-asset code or
                        // has no enabled asset entry; otherwise the tap does nothing. getView
                        // applies the inverse test to hide the row arrow.
                        if (selectedMessage.getAlertTypeCode().equalsIgnoreCase(noAssetAlertType) || !containsAlertType(alerttype, selectedMessage.getAlertTypeCode())) {
                            // intent stays null in branches that act directly or return early;
                            // extraId is attached only on the plain startActivity path below.
                            Intent intent = null;
                            String extraId = "";
                            if ((messageItem.getMessage().getAlertType().equalsIgnoreCase(StringSlicer.decode(5, ""))) && (messageItem.getMessage().getCardId() != null)) {
                                // Sends a request through the controller; intent stays null, so no
                                // screen is started here.
                                requestCofMerchant(messageItem.getMessage().getCardId());
                            } else if (messageItem.getMessage().getAlertType().equalsIgnoreCase(StringSlicer.decode(3599, "")) && messageItem.getMessage().getTransId() != null) {
                                // The transaction screen gets the group id now and the transaction
                                // id later as extraId.
                                intent = new Intent(this, TransactionDetailActivity.class);
                                intent.putExtra(StringSlicer.decode(5, ""), messageItem.getMessage().getMsgGroupId());
                                extraId = messageItem.getMessage().getTransId();

                            } else if (messageItem.getMessage().getAlertType().equalsIgnoreCase(StringSlicer.decode(6, "")) && messageItem.getMessage().getCardId() != null) {


                                // Defaults to the card detail screen; for one alert type code it
                                // is replaced by SharedUserAction, which also receives the message
                                // id, detail and group id.
                                intent = new Intent(this, CardDetailFragmentActivity.class);
                                if (StringSlicer.decode(-5, "").equalsIgnoreCase(messageItem.getMessage().getAlertTypeCode())) {
                                    intent = new Intent(this, SharedUserAction.class);
                                    intent.putExtra(StringSlicer.decode(180, ""), messageItem.getMessage().getMsgId());

                                    intent.putExtra(StringSlicer.decode(4, ""), messageItem.getMessage().getMsgDetail());
                                    intent.putExtra(StringSlicer.decode(1353, ""), messageItem.getMessage().getMsgGroupId());


                                }

                                String cardID = messageItem.getMessage().getCardId();
                                extraId = cardID;
                                // An empty list is passed as the cards-needing-setup extra.
                                ArrayList<String> cardNeedingSetup = new ArrayList<>();
                                intent.putExtra(StringSlicer.decode(167, ""), cardID);
                                intent.putExtra(StringSlicer.decode(168, ""), cardNeedingSetup);

                            } else if (messageItem.getMessage().getAlertType().equalsIgnoreCase(StringSlicer.decode(73, "")) && messageItem.getMessage().getActId() != null) {
                                // Started directly, and the method then returns, so the shared
                                // intent handling below is skipped; nothing opens when actID is
                                // empty or the no-accounts mode is on.
                                Intent intent1 = new Intent(this, AccountDetailActivity.class);
                                String actID = messageItem.getMessage().getActId();
                                if (actID != null && actID.length() > 0 && !OnDotAppUtils.appGlobalNoAccountsEnabled(this)) {
                                    intent1.putExtra(StringSlicer.decode(1617, ""), actID);
                                    intent1.putExtra(StringSlicer.decode(7, ""), messageItem.getMessage().getMsgGroupId());
                                    startActivity(intent1);
                                }
                                return;
                            } else if (messageItem.getMessage().getAlertType().equalsIgnoreCase(StringSlicer.decode(100, ""))) {
                                intent = new Intent(this, OFWTransactionActivity.class);
                                intent.putExtra(StringSlicer.decode(-33, ""), messageItem.getMessage().getMsgGroupId());
                            } else if (messageItem.getMessage().getAlertType().equalsIgnoreCase(StringSlicer.decode(-63, ""))) {

                                // Returns after starting the workflow; progress and failures come
                                // back through progressedToNextState and onError.
                                startFraudAlertWorkFLow(messageItem.getMessage().getFraudId(), messageItem.getMessage().getCardId());
                                return;

                            }
                            if (intent != null) {

                                // For one alert type code the screen is launched for a result with
                                // request code 1008, handled in onReceiveActivityResult, and
                                // extraId is not attached; every other case gets extraId and a
                                // plain start.
                                if (StringSlicer.decode(30, "").equalsIgnoreCase(messageItem.getMessage().getAlertTypeCode())) {

                                    getStartActivityForResultWrapper().launch(intent, 1008, this);

                                } else {
                                    intent.putExtra(StringSlicer.decode(2013, ""), extraId);
                                    startActivity(intent);

                                }


                            }
                        }
                    }

                }

            }

        }
    }

    /**
     * Nothing to release, because the messages were copied out of the cursor in onLoadFinished.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // A new single-thread scheduler is created on every resume; it runs the task once, 1000 ms
        // later, on its own thread.
        ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
        Runnable task2 = () -> sendTitleAccessibilityEvent();
        // start after one second delay, not a periodic task
        worker.schedule(task2, 1000, TimeUnit.MILLISECONDS);

    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        // 1008 comes from the launch in onItemClick; on RESULT_OK the returned message id (-1 when
        // absent) is deleted from the provider.
        if (requestCode == 1008) {
            if (resultCode == RESULT_OK) {
                int msgId = data.getIntExtra(StringSlicer.decode(2009, ""), -1);
                removeMessageFromDataBase(msgId);
            }
        } else if ((requestCode == 1009)) {
            try {
                // Restarting loader 0 drops the old loader and runs onCreateLoader again, so the
                // list is rebuilt from the provider.
                LoaderManager.getInstance(this).restartLoader(0, new Bundle(), this);
            } catch (NullPointerException npe) {
                logger.debug(StringSlicer.decode(6, ""), StringSlicer.decode(4, "") + npe.toString());
            }
        }
    }

    @Override
    public void onResponse(Map<String, Object> data) {
        try {
            // Dismissed first so the dialog closes whatever the response holds.
            dismissLoadingDialog();
            Map<String, Object> responseData = getResponseData(data);
            String opid = null;
            int status = getStatusCode(responseData);
            opid = getOpId(data);
            // Processing stops here when isValidSession returns true for this op id.
            if (isValidSession(opid)) {
                return;
            }
            // Status 0 shows nothing; any other status shows the response message as a toast when
            // it is non-empty.
            if (status != 0) {

                String msg = "";
                msg = getMessageFromResponseData(responseData);
                if (msg.length() > 0) {
                    showToast(msg, false);
                }
            }
        } catch (MessagesActivityIOException ignored) {

        }
    }

    @Override
    public void progressedToNextState(String screenName) {
        // Closes the dialog shown by startFraudAlertWorkFLow once the workflow reaches its next
        // state.
        dismissLoadingDialog();
    }

    public void removeMessageFromDataBase(int messsageId) {

        // The id is appended to a fixed clause and no selection args are used; onData passes -1
        // and onReceiveActivityResult passes the id returned by the launched screen.
        String Selection = StringDecoder.decryptStringSOS("", -34) + messsageId;

        getContentResolver().delete(MessageProvider.CONTENT_URI, Selection, null);

    }

    public void requestCofMerchant(String cardId) {
        // The controller is created on first use and shared with requestData.
        if (controller == null) {
            controller = new MessageViewController(this, this);
        }
        Map<String, Object> inputParams = new HashMap<>();
        List<Integer> cardIdList = new ArrayList<>();
        // cardId must be a decimal integer in int range, or Integer.parseInt throws
        // NumberFormatException; for example "1234" gives the one-element list [1234].
        cardIdList.add(Integer.parseInt(cardId));
        String ID = StringSlicer.decode(191, "");
        inputParams.put(ID, cardIdList);
        inputParams.put(StringSlicer.decode(55, ""), StringSlicer.decode(49, ""));
        controller.requestData(StringSlicer.decode(-4, ""), inputParams);

    }

    @Override
    public void requestData() {

        try {
            if (controller == null) {
                controller = new MessageViewController(this, this);
            }

            // Sends the request with no input parameters.
            controller.requestData(StringSlicer.decode(-19, ""), null);
        } catch (MessagesActivityIOException ignored) {

        }

    }

    public void startFraudAlertWorkFLow(String fraudId, String cardId) {
        // Any workflow already started is cleared first, so init below starts from this
        // configuration.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        HashMap<String, Object> additionalParam = new HashMap<>();
        // The fraud id travels in the additional parameters, and the card id goes in as the card
        // reference.
        additionalParam.put(StringDecoder.decryptStringSOS("", 2961), fraudId);
        WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(this)
                .moduleId(StringDecoder.decryptStringSOS("", 3))
                .opId(StringDecoder.decryptStringSOS("", 11))
                .groupId(getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(FraudAlertStatusActivity.class)
                .cardReferenceId(cardId)
                .additionalParam(additionalParam)
                .build();

        // This activity is passed as the update listener, which receives progressedToNextState and
        // the onError overloads.
        WorkFlowInteractor interactor = WorkFlowInteractor.init(getApplication(),
                this,
                workFlowConfig,
                new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                this);
        // Asks for the first state, then shows the loading dialog, which progressedToNextState or
        // onError dismisses.
        interactor.getNextState(null);
        showLoadingDialog(this);
    }

    /**
     * Global Inner classes
     */
    public class MessageItem implements ListItem {
        /**
         * Set once in the constructor; getView and onItemClick read it.
         */
        OndotMessage message;

        public MessageItem(OndotMessage message) {
            this.message = message;
        }

        @Override
        public boolean isSeparator() {
            return false;
        }

        public OndotMessage getMessage() {
            return this.message;
        }

        @Override
        public boolean isListHeader() {
            return false;
        }

    }

    /**
     * The thin divider placed before each header; getView draws it and keeps it out of focus and
     * accessibility.
     */
    public class SeparatorItem implements ListItem {
        Context context;

        public SeparatorItem(Context context) {
            this.context = context;
        }

        @Override
        public boolean isSeparator() {
            return true;
        }

        public View createView() {

            LinearLayout.LayoutParams param = null;
            if (Integer.parseInt("") != 0) {
                param = null;
            } else {
                // Full width and as high as the dim_1dp resource.
                param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dim_1dp));
            }
            if (Integer.parseInt("") != 0) {

            } else {
                // No margins around the divider.
                param.setMargins(0, 0, 0, 0);
            }

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringSlicer.decode(6, ""));
            View sepreatorView = null;
            if (Integer.parseInt("") != 0) {
                sepreatorView = null;
            } else {
                // Inflated without a parent; only the inner separator view is returned, carrying
                // the params above.
                sepreatorView = inflater.inflate(R.layout.separator_list_views, null);
            }
            View separator = null;
            if (Integer.parseInt("") != 0) {
                separator = null;
            } else {
                separator = sepreatorView.findViewById(R.id.id_list_separator);
            }
            separator.setLayoutParams(param);
            return separator;
        }

        @Override
        public boolean isListHeader() {
            return false;
        }

    }

    /**
     * A section title row; createView returns the title TextView itself, not its inflated parent.
     */
    public class HeaderItem implements ListItem {
        String title;
        Context context;

        public HeaderItem(String title, Context context) {
            this.title = title;
            this.context = context;
        }

        @Override
        public boolean isSeparator() {
            return false;
        }

        public View createView() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringSlicer.decode(98, ""));
            View headerView = null;
            if (Integer.parseInt("") != 0) {
                headerView = null;
            } else {
                headerView = inflater.inflate(R.layout.header_title_list_view, null);
            }
            TextView textView = null;
            if (Integer.parseInt("") != 0) {
                textView = null;
            } else {
                textView = (TextView) headerView.findViewById(R.id.title_header_text);
            }
            textView.setText(title);
            // The content description repeats the visible title so screen readers announce it.
            textView.setContentDescription(textView.getText().toString());

            return textView;
        }

        @Override
        public boolean isListHeader() {
            return true;
        }
    }

    /**
     * Draws listItems by kind; getView inflates a fresh row on each call instead of reusing the
     * view passed in.
     */
    public class MessageListAdapter extends BaseAdapter {
        List<ListItem> items;
        Context context;
        LayoutInflater inflater;

        public MessageListAdapter(Context context, List<ListItem> items) {
            this.context = context;
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(StringDecoder.decryptStringSOS("", 56));
        }

        @Override
        public int getCount() {
            try {
                // Reads the list shared with the activity, so notifyDataSetChanged after
                // buildMessageList is enough to refresh the rows.
                return items.size();
            } catch (MessagesActivityIOException ignored) {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            // No item object or id is exposed; onItemClick reads the row tag instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ListItem listItem = null;
            if (Integer.parseInt("") != 0) {
                listItem = null;
            } else {
                listItem = items.get(i);
            }

            View row = view;
            if (listItem != null) {
                if (listItem.isListHeader()) {
                    // A header gets a 48dp minimum height and 16dp padding on every side but the
                    // bottom; its click and long-click handling is removed so it does not act like
                    // a message row.
                    HeaderItem headerItem = (HeaderItem) listItem;
                    View headerView = null;
                    if (Integer.parseInt("") != 0) {
                        headerView = null;
                    } else {
                        headerView = headerItem.createView();
                    }
                    if (Integer.parseInt("") != 0) {

                    } else {
                        headerView.setMinimumHeight((int) getResources().getDimension(R.dimen.dim_48dp));
                    }
                    if (Integer.parseInt("") != 0) {

                    } else {
                        headerView.setPadding((int) resources.getDimension(R.dimen.dim_16dp), (int) resources.getDimension(R.dimen.dim_16dp), (int) resources.getDimension(R.dimen.dim_16dp), 0);
                    }
                    if (Integer.parseInt("") != 0) {

                    } else {
                        headerView.setOnClickListener(null);
                    }
                    if (Integer.parseInt("") != 0) {

                    } else {
                        headerView.setOnLongClickListener(null);
                    }
                    if (Integer.parseInt("") != 0) {

                    } else {
                        headerView.setLongClickable(false);
                    }
                    // While accessibility events are populated, the header is marked not
                    // clickable, so assistive tools do not present it as an action.
                    ViewCompat.setAccessibilityDelegate(headerView, new AccessibilityDelegateCompat() {
                        @Override
                        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                            try {
                                host.setClickable(false);
                            } catch (MessageListAdaptorParseException e) {

                            }
                        }
                    });

                    row = headerView;

                } else if (!listItem.isSeparator()) {
                    // Message row: text, optional icon, optional time, arrow and accessibility
                    // text are filled in below.
                    MessageItem messageItem = (MessageItem) listItem;
                    row = null;
                    if (Integer.parseInt("") != 0) {
                        row = null;
                    } else {
                        row = inflater.inflate(R.layout.row_message_list, null);
                    }
                    TextView txtMsgTime = null;
                    if (Integer.parseInt("") != 0) {
                        row = null;
                    } else {
                        txtMsgTime = row.findViewById(R.id.txtMsgTime);
                        // The time stays hidden unless the alert type is in the timed set below
                        // and a time is stored.
                        txtMsgTime.setVisibility(View.GONE);
                    }
                    TextView txtMsgContent = null;
                    if (Integer.parseInt("") != 0) {
                        txtMsgContent = null;
                    } else {
                        txtMsgContent = (TextView) row.findViewById(R.id.txtMsgContent);
                    }
                    if (Integer.parseInt("") != 0) {
                        row = null;
                    } else {
                        txtMsgContent.setTextColor(context.getColor(R.color.color_app_text));
                    }

                    String msgType = "";
                    if (Integer.parseInt("") != 0) {
                        msgType = null;
                    } else {
                        msgType = messageItem.getMessage().getAlertType();
                    }

                    OndotMessage msg = null;
                    if (Integer.parseInt("") != 0) {
                        msg = null;
                    } else {
                        msg = messageItem.getMessage();
                    }
                    String msgDetail = null;
                    if (Integer.parseInt("") != 0) {
                        msgDetail = null;
                    } else {
                        msgDetail = msg.getMsgDetail();
                        // HTML entities in the stored detail are unescaped before display.
                        msgDetail = org.apache.commons.text.StringEscapeUtils.unescapeHtml4(msgDetail);
                    }
                    String merchantCode = "";
                    if (Integer.parseInt("") != 0) {

                    } else {
                        // Fallback merchant code, used for the bundled logo when the message has
                        // none.
                        merchantCode = StringDecoder.decryptStringSOS("", 199);
                    }

                    if (messageItem.getMessage().getMerchantCode() != null) {
                        // Trimmed so surrounding spaces do not affect the logo lookup.
                        merchantCode = messageItem.getMessage().getMerchantCode().trim();
                    }

                    // Text and icon are set only for a non-empty detail; otherwise the row keeps
                    // its inflated content.
                    if (msgDetail != null && !msgDetail.isEmpty()) {

                        String transParseMessage = msgDetail.trim();
                        // Two alert types are shown as HTML after removeExpectedString strips a
                        // known fragment, cut to 4 lines with a trailing ellipsis; every other
                        // type shows the trimmed text as is.
                        if (msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 4)) || msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 6))) {

                            String cleanedMessage = OnDotApiUtils.removeExpectedString(MessagesActivity.this, transParseMessage);
                            Spanned htmlText = OnDotApiUtils.getHtmlText(cleanedMessage);

                            if (Integer.parseInt("") != 0) {

                            } else {
                                txtMsgContent.setText(htmlText);
                            }
                            if (Integer.parseInt("") != 0) {

                            } else {
                                txtMsgContent.setMaxLines(4);
                            }
                            txtMsgContent.setEllipsize(TextUtils.TruncateAt.END);
                        } else {

                            if (Integer.parseInt("") != 0) {

                            } else {
                                txtMsgContent.setText(transParseMessage);
                            }
                        }

                        // Three alert types show an icon in the shimmer container; the shimmer is
                        // cleared and stopped here and restarted only by loadMerchantImage.
                        if (msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 3)) || msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 867))
                                || msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", -3))) {

                            ImageView imageMerchantLogo = null;
                            if (Integer.parseInt("") != 0) {
                                imageMerchantLogo = null;
                            } else {
                                imageMerchantLogo = (ImageView) row.findViewById(R.id.image_merchant_logo);
                            }
                            ShimmerFrameLayout shimmerFrameLayout = null;
                            if (Integer.parseInt("") != 0) {
                                shimmerFrameLayout = null;
                            } else {
                                shimmerFrameLayout = row.findViewById(R.id.shimmer_icon_container);
                            }
                            if (Integer.parseInt("") != 0) {

                            } else {
                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                            }
                            if (Integer.parseInt("") != 0) {

                            } else {
                                shimmerFrameLayout.setShimmer(null);
                            }

                            shimmerFrameLayout.stopShimmer();
                            if (msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 3))) {
                                // For one type the logo URL comes from the image tag in the
                                // message HTML; without one, a bundled logo is chosen by merchant
                                // code.
                                String merchLogoUrl = OnDotApiUtils.getHtmlImgSrc(transParseMessage);
                                if (merchLogoUrl == null || merchLogoUrl.isEmpty()) {
                                    imageMerchantLogo.setImageDrawable(MySpendUtility.getMerchantLogo(context, merchantCode));
                                } else {
                                    loadMerchantImage(imageMerchantLogo, merchLogoUrl, shimmerFrameLayout);
                                }
                            } else {
                                // The other two types get the fraud alert icon, tinted with the
                                // app icon color through SRC_IN.
                                imageMerchantLogo.setImageDrawable(getDrawable(R.drawable.ic_fraud_alert_icon));
                                imageMerchantLogo.setColorFilter(ContextCompat.getColor(MessagesActivity.this, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                            }
                        }
                    }

                    // Five alert types show a timestamp when one is stored.
                    if (msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 7)) || msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 39)) || msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 1269)) || msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 98)) || msgType.equalsIgnoreCase(StringDecoder.decryptStringSOS("", 4))) {
                        String msgTimeString = messageItem.getMessage().getMsgTime();
                        if (msgTimeString != null && msgTimeString.length() > 0) {
                            txtMsgTime.setVisibility(View.VISIBLE);
                            // msgTimeString must be numeric; it is read as a UTC value and
                            // formatted for the device locale with a fixed pattern.
                            long timeStamp = Long.parseLong(msgTimeString);
                            Context appContext = MessagesActivity.this.getApplicationContext();
                            String dateFormat = "";
                            if (Integer.parseInt("") != 0) {

                            } else {
                                dateFormat = StringDecoder.decryptStringSOS("", 15);
                            }
                            String localDate = OndotDateUtils.getLocaleDateFromUTCValue(appContext, timeStamp, dateFormat, true);
                            txtMsgTime.setText(localDate);
                        }
                    }

                    View imageViewArrow = null;
                    if (Integer.parseInt("") != 0) {
                        imageViewArrow = null;
                    } else {
                        imageViewArrow = row.findViewById(R.id.right_arrow);
                    }
                    if (Integer.parseInt("") != 0) {

                    } else {
                        // The arrow starts hidden, is shown for every alert type but one, then may
                        // be hidden again by the checks below.
                        imageViewArrow.setVisibility(View.GONE);
                    }
                    AssetsSingleton assetsSingleton = null;
                    if (Integer.parseInt("") != 0) {
                        assetsSingleton = null;
                    } else {
                        assetsSingleton = AssetsSingleton.getSharedInstance();
                    }
                    Context appContext = null;
                    if (Integer.parseInt("") != 0) {
                        appContext = null;
                    } else {
                        appContext = MessagesActivity.this;
                    }
                    String category = "";
                    if (Integer.parseInt("") != 0) {
                        category = null;
                    } else {
                        category = StringDecoder.decryptStringSOS("", 6);
                    }
                    String action = "";
                    if (Integer.parseInt("") != 0) {
                        action = null;
                    } else {
                        action = StringDecoder.decryptStringSOS("", 1075);
                    }
                    String label = "";
                    if (Integer.parseInt("") != 0) {
                        label = null;
                    } else {
                        label = messageItem.getMessage().getMsgGroupId();
                    }
                    List<Object> allowedFeatureslist = null;
                    if (Integer.parseInt("") != 0) {
                        allowedFeatureslist = null;
                    } else {
                        allowedFeatureslist = assetsSingleton.getAssetsListForCategory(appContext, category, action, label);
                    }
                    boolean isFeatureNotImplemented = false;
                    if (Integer.parseInt("") != 0) {

                    } else {
                        // True when the code is not the no-asset code and the asset list holds an
                        // enabled entry for it, the inverse of the test onItemClick applies before
                        // navigating.
                        isFeatureNotImplemented = !messageItem.getMessage().getAlertTypeCode().equalsIgnoreCase(MessagesActivity.getNoAssetAlertType()) && isAlertTypeInAssets(MessagesActivity.this, allowedFeatureslist, messageItem.getMessage().getAlertTypeCode());
                    }

                    if (!(messageItem.getMessage().getAlertType().equalsIgnoreCase(StringDecoder.decryptStringSOS("", -101)))) {
                        row.findViewById(R.id.right_arrow).setVisibility(View.VISIBLE);
                    }

                    // The arrow is also hidden for one alert type while the no-accounts mode is
                    // on.
                    if ((messageItem.getMessage().getAlertType().equalsIgnoreCase(StringDecoder.decryptStringSOS("", 5)) && OnDotAppUtils.appGlobalNoAccountsEnabled(context)) || isFeatureNotImplemented) {
                        row.findViewById(R.id.right_arrow).setVisibility(View.GONE);
                    }
                    // The content description joins message text, time text and the action hint so
                    // the row is read as one unit.
                    String rowNotificationContent = txtMsgContent.getText()
                            .toString().replace("", getString(R.string.card_number_masked_accessibility)) + " " + txtMsgTime.getText() + " " + getString(R.string.transaction_list_item_action);
                    row.setContentDescription(rowNotificationContent);
                    // This tag is what onItemClick reads to find the tapped message.
                    row.setTag(messageItem);
                } else {
                    SeparatorItem separatorItem = (SeparatorItem) listItem;
                    if (Integer.parseInt("") != 0) {
                        row = null;
                    } else {
                        row = separatorItem.createView();
                    }
                    // Separators are skipped by focus and accessibility navigation.
                    row.setFocusable(false);
                    row.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }

            }
            return row;
        }

        /**
         * Starts the shimmer, then loads the URL with Picasso into the image view, showing the
         * generic category icon until the image arrives; the callback gets the shimmer layout
         * together with the image view.
         */
        private void loadMerchantImage(ImageView imageMerchantLogo, String merchLogoUrl, ShimmerFrameLayout shimmerFrameLayout) {


            shimmerFrameLayout.startShimmer();
            RequestCreator requestCreator = null;
            if (Integer.parseInt("") != 0) {

            } else {
                requestCreator = Picasso.get().load(merchLogoUrl);
            }
            requestCreator.placeholder(R.drawable.ic_category_others).into(imageMerchantLogo, new ShimmerImageLoadCallback(this, imageMerchantLogo, shimmerFrameLayout));

        }
    }

}
