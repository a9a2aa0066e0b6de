/*
 * Shows a notification center whose list joins an optional message of the day, "new feature"
 * entries driven by static flags, and notifications loaded through MessagesViewModel, drawn in a
 * RecyclerView or a ListView chosen in onCreateView. On resume it registers on the event bus,
 * resets and reapplies the flags, builds the list, creates the static MessageHandler and asks the
 * view model to load notifications. The view model's callbacks store results in
 * notificationMessages and call requestRefresh, which posts codes 102 and 101 so the handler
 * rebuilds the list. Taps from either view reach dispatchMessage, which branches on message type
 * to open an activity, navigate, show a dialog or mark an entry read. The new-feature entries are
 * cached in newFeatureMessages and kept across saved instance state until a feature is opened;
 * onPause unregisters and drops the handler and view model.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eventbus.EventSubscriber;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.BillPayActivity;
import com.banking.bankinglibrary.activities.FingerPrintSettingsActivity;
import com.banking.bankinglibrary.activities.MCWActivity;
import com.banking.bankinglibrary.activities.PushNotificationActivity;
import com.banking.bankinglibrary.activities.QuickAccessActivity;
import com.banking.bankinglibrary.activities.QuickBalanceSettingsActivity;
import com.banking.bankinglibrary.activities.TransferActivity;
import com.banking.bankinglibrary.activities.fragment.dialogFragments.AlertDialogFragment;
import com.banking.bankinglibrary.adapters.MessageArrayAdapter;
import com.banking.bankinglibrary.adapters.MessageRecyclerAdapter;
import com.banking.bankinglibrary.components.ThemedBottomSheetDialog;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.controller.BaseScreenFragment;
import com.banking.bankinglibrary.events.DialogConfirmationEvent;
import com.banking.bankinglibrary.events.DialogRejectionEvent;
import com.banking.bankinglibrary.model.JSON.navigation.item.Item;
import com.banking.bankinglibrary.model.JSON.navigation.item.SSOItem;
import com.banking.bankinglibrary.model.datacontainer.common.BaseMessage;
import com.banking.bankinglibrary.model.datacontainer.common.LinkedActivityNotification;
import com.banking.bankinglibrary.model.datacontainer.common.MessageOfTheDayMessage;
import com.banking.bankinglibrary.model.datacontainer.common.NewFeatureMessage;
import com.banking.bankinglibrary.model.datacontainer.common.NotificationMessage;
import com.banking.bankinglibrary.navigation.NavigationManager;
import com.banking.bankinglibrary.navigation.NavigationRequest;
import com.banking.bankinglibrary.navigation.StaticNavigationItem;
import com.banking.bankinglibrary.utils.AppConstants;
import com.banking.bankinglibrary.utils.AppDataStore;
import com.banking.bankinglibrary.utils.DensityUtils;
import com.banking.bankinglibrary.utils.JsonReader2;
import com.banking.bankinglibrary.utils.McwStatus;
import com.banking.bankinglibrary.utils.MessageOfTheDayHelper;
import com.banking.bankinglibrary.utils.TransferUtils;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.bankinglibrary.viewmodel.MessagesViewModel;
import com.banking.bankinglibrary.wearplugin.activities.AndroidWearSettingsActivity;

import util.HashUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import databinding.ListLayoutBinding;
import databinding.RecyclerLayoutBinding;

import listeners.MessagesCallback;
import listeners.NotificationListener;

public class MessagesFragment extends BaseScreenFragment
        implements MessagesCallback,
        AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

    /**
     * Set from Utils.isRedesignEnabled in onCreateView; populateList and handleMessageOfTheDay
     * branch on it, so only the binding and adapter matching this flag are used for a given view.
     */
    public boolean useRecyclerView;

    /**
     * Only one of these two bindings is inflated per view, the one matching useRecyclerView; the
     * other stays unset, so code touching a binding must follow the same flag.
     */
    public ListLayoutBinding listBinding;
    public RecyclerLayoutBinding recyclerBinding;

    /**
     * Rebuilt by buildMessageList on each populateList; onItemClick indexes into it, which stays
     * correct because the ListView adapter is created from this same list right after it is
     * assigned.
     */
    public List<BaseMessage> messages;
    /**
     * Assigned only in the ListView branch of populateList, which is why the click handlers
     * null-check it before notifying.
     */
    public ArrayAdapter<BaseMessage> messageAdapter;
    public ListView listView;
    /**
     * These flags are static, so every instance shares them; resetFeatureFlags clears them,
     * applyFeatureFlags sets them, and addNewFeatureMessages turns each true flag into a list
     * entry.
     */
    public static boolean pushNotificationFeature = false; // Push Notification Feature Can Be Seen
    public static boolean wearFeature = false; // Wear Feature Can Be Seen
    public static boolean fingerprintFeature = false; // Fingerprint Feature Can Be Seen
    public static boolean quickBalanceFeature = false; // Quick Balance Feature Can Be Seen
    public static boolean quickBalanceWidgetFeature = false; // Quick Balance Widget Feature Can Be Seen
    public static boolean mcwFeature = false; // MCW Feature Can Be Seen
    public static boolean quickBalanceSortFeature = false; // Quick Balance Sort Feature Can Be Seen
    public static boolean mySettingsFeature = false; // My Settings Feature Can Be Seen
    public static boolean transactionsSearchFeature = false; // Transaction Search Feature Can Be Seen
    public static boolean billPayFeature = false; // BillPay Feature Can Be Seen
    public static boolean billPayEditPaymentFeature = false; // BillPay Edit Payment Feature Can Be Seen
    public static boolean editRecurringTransferFeature = false; // Edit Recurring Transfer Feature Can Be Seen
    public static boolean editPayeeFeature = false; // Edit Payee Feature Can Be Seen
    public static boolean externalBrokerFeature = false; // External Broker Feature Can Be Seen
    public static boolean accountDetailFeature = false; // Account Detail Feature Can Be Seen
    public static boolean receiptsFeature = false; // Receipts Feature Can Be Seen
    public static boolean wave2LocationsFeature = false; // Locations Feature Can Be Seen
    public static boolean jackHenryZelleFeature = false; // Jack Henry Zelle Feature Can Be Seen
    public static boolean ciphertextFeature = false; // Ciphertext Can Be Seen

    /**
     * Cache of new-feature entries, filled once by addNewFeatureMessages while null, saved as
     * "NEW_FEATURE_NOTIFICATIONS", and set back to null when a feature is opened so the next build
     * reads the current flags.
     */
    public ArrayList<BaseMessage> newFeatureMessages;

    /**
     * True until the first loadNotifications call in onResume, then false; it is saved and
     * restored as "LOAD_DATA", so a recreated fragment passes on the value it had.
     */
    public boolean loadData = true;
    /**
     * Static, so it outlives any one instance; onResume creates it when null and onPause sets it
     * to null, and while it is null requestRefresh posts nothing.
     */
    public static MessageHandler messageHandler;
    /**
     * Stored in onAttach and used by populateList for the adapters, the layout manager and the
     * notification manager, so it must be set before any list build.
     */
    public Context context;

    /**
     * Made anew in each onResume and cleared and dropped in onPause; event and tap handlers
     * null-check it because they can run while it is unset.
     */
    public MessagesViewModel viewModel;

    /**
     * Set by requestRefresh and cleared only in onResume; MessageHandler reads it on code 102 to
     * choose between onHandlerTimeout and onBackNavigate(true).
     */
    public boolean refreshPending = false;
    /**
     * Queried by addNewFeatureMessages to decide whether to add an entry for a pending
     * application.
     */
    public final McwStatus mcwStatus = new McwStatus();

    /**
     * RecyclerView click path: it reads the items from the adapter itself rather than the messages
     * field, then goes through the same dispatchMessage used by ListView clicks.
     */
    public final MessageRecyclerAdapter.OnMessageClickListener messageClickListener = new MessageRecyclerAdapter.OnMessageClickListener() {
        @Override
        public void onMessageClick(View view, int position) {
            final List<BaseMessage> data = recyclerAdapter.getItems();
            data.size();
            // The adapter position is passed on so the handlers can refresh just that row with
            // notifyItemChanged.
            dispatchMessage(data, position);

        }
    };

    /**
     * Replaced by a new adapter on every populateList in recycler mode; handlers use it to redraw
     * one row by position.
     */
    public MessageRecyclerAdapter recyclerAdapter;

    /**
     * Stays null until setListener is called; the callbacks check both the reference and its
     * target before forwarding.
     */
    public WeakReference<NotificationListener> listenerRef;
    /**
     * Final list replaced in place by onNotificationsLoaded; buildMessageList appends its contents
     * or, when it is empty, a single "no messages" entry.
     */
    public final ArrayList<NotificationMessage> notificationMessages = new ArrayList<>();

    /**
     * Created in onResume with the no-argument Handler constructor, so its messages run on the
     * looper of the thread that created it; the fragment is held only weakly, so a queued message
     * does not keep it reachable.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<MessagesFragment> fragmentRef;

        public MessageHandler(MessagesFragment instance) {
            this.fragmentRef = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment has been collected, any remaining message is ignored.
            MessagesFragment instance = fragmentRef.get();
            if (instance != null) {
                // 101 rebuilds the list, 102 hands over to the base screen unless a refresh is pending
                if (101 == msg.what) {
                    instance.populateList();
                } else if (102 == msg.what) {
                    if (!instance.refreshPending) {
                        instance.onHandlerTimeout();
                    } else {
                        instance.onBackNavigate(true);
                    }
                }
            }
        }
    }

    /**
     * Resets the feature flags to false to avoid showing something that
     * isn't there.
     */
    public static void resetFeatureFlags() {
        // Every flag is cleared first, so a feature missing from the current user list is not left
        // true from an earlier run.
        pushNotificationFeature = false;
        quickBalanceFeature = false;
        wearFeature = false;
        fingerprintFeature = false;
        quickBalanceWidgetFeature = false;
        mcwFeature = false;
        quickBalanceSortFeature = false;
        mySettingsFeature = false;
        transactionsSearchFeature = false;
        billPayFeature = false;
        billPayEditPaymentFeature = false;
        editRecurringTransferFeature = false;
        editPayeeFeature = false;
        externalBrokerFeature = false;
        accountDetailFeature = false;
        receiptsFeature = false;
        wave2LocationsFeature = false;
        jackHenryZelleFeature = false;
        ciphertextFeature = false;

        Utils.refreshUserFeatures();

        // A null or empty feature string leaves every flag false, so no new-feature entries
        // appear.
        final String userFeatures = HashUtils.getUserFeatures();
        if (!TextUtils.isEmpty(userFeatures)) {
            // See if there is a new notification
            final JsonReader2 jsonReader2 = new JsonReader2(userFeatures);


            final List<String> features;
            // The value is a comma-separated list: "wear_feature,bill_pay_feature" splits into two
            // names, each applied below; entries are not trimmed, so " wear_feature" matches no
            // case, and a null value gives a null list, which applyFeatureFlags ignores.
            String feature = jsonReader2.getString("user_new_feature");
            features = feature != null ? Arrays.asList(feature.split(",")) : null;
            applyFeatureFlags(features);
        }
    }

    /**
     * Only ever sets flags to true and never clears them, so callers reset first as
     * resetFeatureFlags does; a null or empty list changes nothing, blank entries are skipped,
     * repeated names just set the same flag again, and unknown names fall to the default branch.
     */
    public static void applyFeatureFlags(List<String> features) {
        if (features != null && !features.isEmpty()) {
            for (String feature : features) {
                if (Utils.isNullOrEmpty(feature)) {
                    continue;
                }
                switch (feature) {
                    case "push_notification_feature":
                        pushNotificationFeature = true;
                        break;
                    case "wear_feature":
                        wearFeature = true;
                        break;
                    case "fingerprint_feature":
                        fingerprintFeature = true;
                        break;
                    case "quick_balance_feature":
                        quickBalanceFeature = true;
                        break;
                    case "quick_balance_widget_feature":
                        quickBalanceWidgetFeature = true;
                        break;
                    case "mcw_feature":
                        // The name alone is not enough here: the flag turns on only if the
                        // capability check also passes, otherwise the listed name is ignored; the
                        // same pattern applies to the other guarded cases below.
                        if (Utils.isMcwEnabled()) {
                            mcwFeature = true;
                        }
                        break;
                    case "quick_balance_sort_feature":
                        quickBalanceSortFeature = true;
                        break;
                    case "my_settings_feature":
                        mySettingsFeature = true;
                        break;
                    case "transactions_search_feature":
                        transactionsSearchFeature = true;
                        break;
                    case "bill_pay_feature":
                        if (AppDataStore.isBillPayEnabled()) {
                            billPayFeature = true;
                        }
                        break;
                    case "bill_pay_edit_payment_feature":
                        if (AppDataStore.isBillPayEnabled()) {
                            billPayEditPaymentFeature = true;
                        }
                        break;
                    case "edit_recurring_transfer_feature":
                        // Both recurring transfers and transfer editing must be enabled for this
                        // flag to turn on.
                        if (TransferUtils.isRecurringTransferEnabled() && Utils.isTransferEditEnabled()) {
                            editRecurringTransferFeature = true;
                        }
                        break;
                    case "edit_payee_feature":
                        editPayeeFeature = true;
                        break;
                    case "external_broker_feature":
                        externalBrokerFeature = true;
                        break;
                    case "account_detail_feature":
                        accountDetailFeature = true;
                        break;
                    case "receipts_feature":
                        receiptsFeature = true;
                        break;
                    case "wave2_locations_feature":
                        if (Utils.isWave2LocationsEnabled()) {
                            wave2LocationsFeature = true;
                        }
                        break;
                    case "jack_henry_zelle_feature":
                        if (Utils.isZelleEnabled()) {
                            jackHenryZelleFeature = true;
                        }
                        break;
                    case "ciphertext_feature":
                        if (Utils.isCiphertextEnabled()) {
                            ciphertextFeature = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens the selected feature's screen and clears cached feature messages.
     */
    public final void openFeatureActivity(final String featureName, final Intent activity) {
        // Nulling the cache makes the next addNewFeatureMessages call rebuild the entries from the
        // current flags instead of reusing the old list.
        this.newFeatureMessages = null;
        Utils.markFeatureSeen(featureName);
        startActivity(activity);
    }

    /**
     * With a handler present, 102 is handled first while refreshPending is true, so it calls
     * onBackNavigate(true) rather than onHandlerTimeout, and then 101 rebuilds the list; while
     * paused the handler is null, nothing is posted, and refreshPending simply stays true until
     * onResume clears it.
     */
    public final void requestRefresh() {
        refreshPending = true;
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(102);
            messageHandler.sendEmptyMessage(101);
        }
    }

    /**
     * Get the adapter for a {@link ListView}.
     *
     * @return A {@link ArrayAdapter} typed {@link BaseMessage}.
     */
    public ArrayAdapter<BaseMessage> createListAdapter() {
        // The click listener is attached each time the adapter is made, routing ListView taps to
        // onItemClick; the adapter is built on this.messages, so populateList assigns messages
        // before calling this.
        listView.setOnItemClickListener(this);
        return new MessageArrayAdapter(context, 0, this.messages);
    }

    /**
     * Set the listener.
     *
     * @param listener the listener to set
     */
    public void setListener(NotificationListener listener) {
        // Held weakly, so this fragment does not keep the listener reachable; a collected listener
        // is skipped by the callbacks.
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Adds margins to the card view when displaying on a tablet in landscape.
     */
    public final void applyTabletMargins() {
        // Only a tablet in landscape gets margins; in every other case the card's layout params
        // are left as they are.
        if (!(DensityUtils.isTablet() && Utils.isLandscape())) {
            return;
        }
        final View cardView = recyclerBinding.cardView;
        // The cast requires the card view's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        final int margin = getResources().getDimensionPixelSize(R.dimen.tablet_landscape_card_view_margin);
        // Sets left and right to the dimension resource and top and bottom to zero, replacing
        // whatever margins were there.
        mp.setMargins(margin, 0, margin, 0);
        cardView.setLayoutParams(mp);
    }

    /**
     * Populate the {@link #messageAdapter} with any new messages.
     */
    public void populateList() {
        // Each call builds a fresh message list and a fresh adapter instead of updating the
        // previous ones.
        if (useRecyclerView) {
            messages = buildMessageList();
            applyTabletMargins();
            RecyclerView recyclerView = recyclerBinding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerAdapter = new MessageRecyclerAdapter(messages, messageClickListener);
            recyclerView.setAdapter(recyclerAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            listView = listBinding.listView;
            messages = buildMessageList();
            listView.setVisibility(View.VISIBLE);

            messageAdapter = createListAdapter();
            listView.setAdapter(messageAdapter);

            listView.setContentDescription("\u00A0");
        }
        // reset notification count to 0
        IFSActivityController.setNotificationCount(0);
        NotificationManagerCompat.from(context).cancel(9999);
    }

    /**
     * Returns at once while the cache is non-null, so flag changes show up only after something
     * nulls newFeatureMessages; otherwise it adds one entry per true flag. With only wearFeature
     * and billPayFeature true, the cache becomes [wear entry, bill pay entry].
     */
    public final void addNewFeatureMessages() {
        if (newFeatureMessages == null) {
            newFeatureMessages = new ArrayList<>();
            String pushNotificationTitle = getString(R.string.notification_center_pn_title);
            String pushNotificationText = getString(R.string.notification_center_pn_text);
            String fingerprintTitle = getString(R.string.finger_print_text);
            String fingerprintText = getString(R.string.notification_center_fingerprint_text);
            String quickBalanceTitle = getString(R.string.qb_text);
            String quickBalanceText = getString(R.string.notification_center_quickbalance_text);
            String qbWidgetTitle = getString(R.string.qb_widget_title);
            String qbWidgetText = getString(R.string.notification_center_widget_text);
            String qbSortTitle = getString(R.string.notification_center_quickbalance_sort_title);
            String qbSortText = getString(R.string.notification_center_quickbalance_sort_text);
            String wearTitle = getString(R.string.android_wear_text);
            String wearText = getString(R.string.notification_center_wear_text);
            String mySettingsText = getString(R.string.my_settings_text);
            String transactionsSearchTitle = getString(R.string.transactions_search_feature_title);
            String transactionsSearchText = getString(R.string.transactions_search_feature_text);
            String billPayFeatureTitle = getString(R.string.bill_pay_feature_title);
            String billPayFeatureText = getString(R.string.bill_pay_feature_text);
            String billPayEditPayTitle = getString(R.string.bill_pay_edit_pay_feature_title);
            String billPayEditPayText = getString(R.string.bill_pay_edit_pay_feature_text);
            String editRecurringTitle = getString(R.string.edit_recurring_transfer_feature_title);
            String editRecurringText = getString(R.string.edit_recurring_transfer_feature_text);
            String editPayeeTitle = getString(R.string.edit_payee_feature_title);
            String editPayeeText = getString(R.string.edit_payee_feature_text);
            String externalBrokerTitle = getString(R.string.external_account_feature_title);
            String externalBrokerText = getString(R.string.external_account_feature_text);
            String accountDetailTitle = getString(R.string.account_detail_feature_title);
            String accountDetailText = getString(R.string.account_detail_feature_text);
            String wave2LocationsFeatureTitle = getString(R.string.wave2_locations_feature_title);
            String wave2LocationsFeatureText = getString(R.string.wave2_locations_feature_text);
            String zelleFeatureTitle = getString(R.string.zelle_feature_title);
            String zelleFeatureText = getString(R.string.zelle_feature_text);
            String ciphertextFeatureTitle = getString(R.string.ciphertext_feature_title);
            String ciphertextFeatureText = getString(R.string.ciphertext_feature_text);
            String mcwTitle = getString(R.string.notification_center_mcw_title);
            String mcwText = getString(R.string.notification_center_mcw_text);

            // The order of these calls is the order in which feature entries appear in the list.
            addNewFeature(pushNotificationFeature, "push_notification_feature", pushNotificationTitle, pushNotificationText);
            addNewFeature(fingerprintFeature, "fingerprint_feature", fingerprintTitle, fingerprintText);
            addNewFeature(quickBalanceFeature, "quick_balance_feature", quickBalanceTitle, quickBalanceText);
            addNewFeature(quickBalanceWidgetFeature, "quick_balance_widget_feature", qbWidgetTitle, qbWidgetText);
            addNewFeature(quickBalanceSortFeature, "quick_balance_sort_feature", qbSortTitle, qbSortText);
            addNewFeature(wearFeature, "wear_feature", wearTitle, wearText);
            addNewFeature(mySettingsFeature, "my_settings_feature", Utils.getMySettingsTitle(), mySettingsText);
            addNewFeature(transactionsSearchFeature, "transactions_search_feature", transactionsSearchTitle, transactionsSearchText);
            addNewFeature(billPayFeature, "bill_pay_feature", billPayFeatureTitle, billPayFeatureText);
            addNewFeature(billPayEditPaymentFeature, "bill_pay_edit_payment_feature", billPayEditPayTitle, billPayEditPayText);
            addNewFeature(editRecurringTransferFeature, "edit_recurring_transfer_feature", editRecurringTitle, editRecurringText);
            addNewFeature(editPayeeFeature, "edit_payee_feature", editPayeeTitle, editPayeeText);
            addNewFeature(externalBrokerFeature, "external_broker_feature", externalBrokerTitle, externalBrokerText);
            addNewFeature(accountDetailFeature, "account_detail_feature", accountDetailTitle, accountDetailText);
            addNewFeature(wave2LocationsFeature, "wave2_locations_feature", wave2LocationsFeatureTitle, wave2LocationsFeatureText);
            addNewFeature(jackHenryZelleFeature, "jack_henry_zelle_feature", zelleFeatureTitle, zelleFeatureText);
            addNewFeature(ciphertextFeature, "ciphertext_feature", ciphertextFeatureTitle, ciphertextFeatureText);
            // The mcw entry needs isMcwEnabled at build time as well as the flag that
            // applyFeatureFlags set.
            addNewFeature(Utils.isMcwEnabled() && mcwFeature, "mcw_feature", mcwTitle, mcwText);

            // This entry depends on a pending application rather than on the mcw flag; it is a
            // LinkedActivityNotification tied to MCWActivity and created with the current time as
            // a string.
            if (Utils.isMcwEnabled() && mcwStatus.hasPendingApplication()) {
                final LinkedActivityNotification notification = new LinkedActivityNotification(MCWActivity.class, new Date().toString());
                notification.setNotificationCategory(getString(R.string.notification_center_mcw_pending_title));
                notification.setNotificationText(getString(R.string.notification_center_mcw_pending_text));
                newFeatureMessages.add(notification);
            }

            // receipts_feature gets no entry in this method; instead it is marked seen on every
            // build of the cache.
            Utils.markFeatureSeen("receipts_feature");

        }
    }

    /**
     * Called when the view is created.
     *
     * @param view  View
     * @param state Bundle
     */
    @Override
    public void onViewCreated(final View view, final Bundle state) {
        super.onViewCreated(view, state);

        // Values come back only on recreation; with no saved state, loadData stays true and the
        // cache stays null, so the first build computes the feature entries. A cache saved as null
        // is restored as null.
        if (state != null) {
            this.loadData = state.getBoolean("LOAD_DATA");
            this.newFeatureMessages = state.getParcelableArrayList("NEW_FEATURE_NOTIFICATIONS");
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Kept for populateList, which needs a context for its adapters and layout manager.
        this.context = context;
    }

    /**
     * Called to ask the fragment to save its current dynamic state, so it can later be reconstructed in a new instance of its process is restarted.
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // These keys must match the ones read back in onViewCreated.
        outState.putBoolean("LOAD_DATA", this.loadData);
        outState.putParcelableArrayList("NEW_FEATURE_NOTIFICATIONS", this.newFeatureMessages);
        super.onSaveInstanceState(outState);
    }

    /**
     * Flags are reset and reapplied before the list is built because addNewFeatureMessages reads
     * them, though they take effect only when the cache is null.
     */
    public void init() {
        resetFeatureFlags();
        populateList();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Decided once per view creation; the chosen layout then fixes which branch populateList
        // and handleMessageOfTheDay take.
        useRecyclerView = Utils.isRedesignEnabled();
        if (useRecyclerView) {
            // The root is inflated without attaching, since the fragment framework adds the
            // returned view to the container.
            recyclerBinding = RecyclerLayoutBinding.inflate(inflater, container, false);
            return recyclerBinding.getRoot();
        } else {
            listBinding = ListLayoutBinding.inflate(inflater, container, false);
            return listBinding.getRoot();
        }
    }

    /**
     * Called when a message is clicked.
     * Note: position is index within the message list.
     */
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The ListView position indexes the messages field, which matches the adapter's list
        // because populateList sets both together.
        dispatchMessage(messages, position);
    }

    @Override
    public void onPause() {
        // Unregistering first stops dialog confirmation events from reaching this fragment while
        // it is paused.
        Utils.getEventBus().unregister(this);
        super.onPause();
        // With the static handler gone, requestRefresh calls made after this point post nothing
        // until onResume makes a new handler.
        messageHandler = null;
        if (viewModel != null) {
            // The view model is detached from this fragment, cleared and dropped; onResume builds
            // a new one.
            viewModel.removeCallback();
            viewModel.clear();
            viewModel = null;
        }

        this.onBackNavigate(true);
    }

    @Override
    public void onResume() {
        // Pairs with the unregister in onPause, so onConfirmationEvent only receives events while
        // the fragment is resumed.
        Utils.getEventBus().register(this);
        super.onResume();
        // The list is built right away from the notifications already held, before any new load
        // finishes.
        this.init();

        if (messageHandler == null) {
            messageHandler = new MessageHandler(this);
        }
        // Clearing the pending flag before posting 102 lets that message call onHandlerTimeout
        // unless a refresh is requested before it runs. With an expired session, requestRefresh
        // runs first, so all three posted messages see refreshPending true: 102 and 102 call
        // onBackNavigate(true), then 101 rebuilds the list.
        refreshPending = false;
        viewModel = new MessagesViewModel(getActivity());
        messageHandler.sendEmptyMessage(102);

        // An expired session or demo mode skips loading altogether; the list is simply refreshed
        // with whatever notifications are held.
        if (viewModel == null || Utils.isSessionExpired() || Utils.isDemoMode()) {
            requestRefresh();
            return;
        }
        viewModel.setCallback(this);
        // loadData is true only for the first load of this instance, or the restored value, and
        // false on every later resume.
        viewModel.loadNotifications(loadData);
        loadData = false;
    }

    /**
     * Show the confirmation dialog for the appropriate notification.
     *
     * @param notification Notification which the dialog is being shown for.
     */
    public final void showConfirmationDialog(final int itemId, final NotificationMessage notification) {
        // The confirmation event carries itemId, which onConfirmationEvent turns back into a
        // navigation item through the view model; the rejection event carries no data and the
        // close label comes from resources.
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(notification.getNotificationDialogTitle(), notification.getNotificationDialogText(),
                notification.getNotificationDialogActionButtonText(), new DialogConfirmationEvent(itemId),
                Utils.getResourceString(R.string.close), new DialogRejectionEvent());
        fragment.setCancelable(true);
        // Shown only while the fragment is added, because it needs the parent fragment manager.
        if (isAdded()) {
            fragment.showDialog(getParentFragmentManager(), MessagesFragment.class.getSimpleName());
        }
    }

    @Override
    public void onNotificationsUnavailable() {
        // The listener is told only if one was set and is still reachable; the refresh follows
        // either way, so the list still rebuilds and shows a "no messages" entry when nothing is
        // held.
        if (listenerRef != null) {
            final NotificationListener listener = listenerRef.get();
            if (listener != null) {
                listener.onNotificationsUnavailable();
            }
        }
        requestRefresh();
    }

    @Override
    public void onNotificationsFailed(final String first, final String second) {
        // Same as onNotificationsUnavailable: forward the two strings to a live listener, then
        // refresh regardless.
        if (listenerRef != null) {
            final NotificationListener listener = listenerRef.get();
            if (listener != null) {
                listener.onNotificationsFailed(first, second);
            }
        }
        requestRefresh();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Any button on a dialog using this listener just cancels it.
        dialog.cancel();
    }

    @EventSubscriber
    public void onConfirmationEvent(DialogConfirmationEvent event) {
        // The dialog is dismissed before navigating; nothing else happens when the view model is
        // gone or the id maps to no item. The cast requires the host activity to be an
        // IFSActivityController.
        dismissDialog();
        if (viewModel != null) {
            final MessagesViewModel model = viewModel;
            final Item item = model.getNavigationItem(event.what);
            if (item != null) {
                NavigationManager.INSTANCE.navigate(new NavigationRequest.NavigationRequestBuilder((IFSActivityController) requireActivity())
                        .setItem(item).setAddToBackStack(true)
                        .setTransition(NavigationManager.INSTANCE.getTransition(item))
                        .setSource(Utils.getCurrentScreen())
                        .build());
            }
        }
    }

    /**
     * Called when new notifications have loaded.
     *
     * @param notifications List of notifications
     */
    @Override
    public void onNotificationsLoaded(final List<NotificationMessage> notifications) {
        final int count = notifications.size();
        // Contents are replaced rather than appended, so a load that returns an empty list removes
        // earlier notifications and the next build shows the "no messages" entry.
        this.notificationMessages.clear();
        this.notificationMessages.addAll(notifications);
        requestRefresh();
    }

    /**
     * Appends to newFeatureMessages, so the cache must already exist, as addNewFeatureMessages
     * makes sure; a false flag adds nothing.
     */
    public final void addNewFeature(boolean showNewFeature, String newFeature, String featureTitle, String featureText) {
        if (showNewFeature) {
            BaseMessage message = new NewFeatureMessage();
            ((NewFeatureMessage) message).setNotificationFeature(newFeature);
            message.setNotificationCategory(featureTitle);
            message.setNotificationText(featureText);
            newFeatureMessages.add(message);
            final int count = newFeatureMessages.size();
        }
    }

    /**
     * Create message of the day.
     *
     * @return {@link MessageOfTheDayMessage}.
     */
    public final MessageOfTheDayMessage createMessageOfTheDay() {
        MessageOfTheDayMessage messageOfTheDay = new MessageOfTheDayMessage();
        messageOfTheDay.setNotificationCategory(MessageOfTheDayHelper.getTitle());
        // The text is the token index rendered as a string, computed from the helper's message id
        // passed through Utils.toMessageKey; an index of 3 becomes "3". It is built on every call,
        // and buildMessageList decides whether it is shown.
        messageOfTheDay.setNotificationText(String.valueOf(MessageOfTheDayHelper.getTokenIndex(Utils.toMessageKey(MessageOfTheDayHelper.getMessageId()))));
        return messageOfTheDay;
    }

    /**
     * Create special notification type for 'no messages' if there are no notifications.
     *
     * @return {@link BaseMessage}.
     */
    public final BaseMessage createNoMessagesMessage() {
        // Its type has no case in dispatchMessage's switch, so tapping this entry falls to the
        // default branch and does nothing.
        BaseMessage noMessages = new BaseMessage(AppConstants.MessageTypeEnum.NO_MESSAGES_NOTIFICATION);
        noMessages.setNotificationText(Utils.getResourceString(R.string.no_notification));
        return noMessages;
    }

    /**
     * Build the notification list that is displayed in {@link #messageAdapter}.
     *
     * @return List of {@link BaseMessage} and children.
     */
    public final ArrayList<BaseMessage> buildMessageList() {
        // Create a list to store the parsed notifications
        ArrayList<BaseMessage> messagesList = new ArrayList<>();
        // The "Message of the Day" comes first when it is available
        MessageOfTheDayMessage messageOfTheDayMessage = createMessageOfTheDay();
        // Order is message of the day, then feature entries, then notifications. With the message
        // of the day available, two feature entries and no notifications, the list is [message of
        // the day, feature, feature, no messages], four items.
        if (MessageOfTheDayHelper.isAvailable()) {
            messagesList.add(messageOfTheDayMessage);
        }
        // Check if we have any new-feature type notifications.
        addNewFeatureMessages();
        // Relies on addNewFeatureMessages having just created the cache if it was null, so it is
        // non-null here.
        messagesList.addAll(newFeatureMessages);
        // Add any received notifications
        if (!notificationMessages.isEmpty()) {
            messagesList.addAll(notificationMessages);
        } else {
            messagesList.add(createNoMessagesMessage());
        }

        return messagesList;
    }

    /**
     * A null list or a position at or past the end is ignored. Each case casts to the class for
     * that message type, so every message's type must match its class.
     */
    public final void dispatchMessage(final List<BaseMessage> messages, final int position) {
        if (messages != null && position < messages.size()) {
            final BaseMessage message = messages.get(position);

            final AppConstants.MessageTypeEnum type = message.getMessageType();
            switch (type) {
                case MESSAGE_OF_THE_DAY:
                    handleMessageOfTheDay(message, position);
                    break;
                case NEW_FEATURE:
                    handleNewFeature((NewFeatureMessage) message, position);
                    break;
                case ALERT:
                    handleAlert((NotificationMessage) message, position);
                    break;
                case LINKED_ACTIVITY_NOTIFICATION:
                    final LinkedActivityNotification activityNotification = (LinkedActivityNotification) message;
                    // A null intent means nothing is started.
                    final Intent intent = activityNotification.getIntent(appContext);
                    if (intent != null) {
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Marks the alert read and redraws whichever adapter exists, then shows the confirmation
     * dialog only when a view model is present and returns a non-zero id; zero means no navigation
     * target, so no dialog.
     */
    public final void handleAlert(NotificationMessage item, int position) {
        item.setUnreadState(false);
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        if (recyclerAdapter != null) {
            // The position is the index from the recycler click, so only that row is redrawn; the
            // ListView adapter above is refreshed as a whole.
            recyclerAdapter.notifyItemChanged(position);
        }

        if (viewModel != null) {
            final int id = viewModel.getNavigationItemId(item);
            if (id != 0) {
                showConfirmationDialog(id, item);
            }
        }
    }

    /**
     * Read state and last-shown time are recorded before showing, so they are saved even if the
     * dialog is dismissed at once. Recycler mode shows a themed bottom sheet and redraws one row;
     * ListView mode shows a dialog sized by screen density and redraws the whole list.
     */
    public final void handleMessageOfTheDay(BaseMessage item, int position) {
        item.setUnreadState(false);
        MessageOfTheDayHelper.markAsRead();
        MessageOfTheDayHelper.saveLastShown();
        if (useRecyclerView) {
            final ThemedBottomSheetDialog dialog = new ThemedBottomSheetDialog(requireContext(), R.style.BottomSheetDialogModelTheme);
            MessageOfTheDayHelper.showBottomSheet(dialog, getLayoutInflater());

            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemChanged(position);
            }
        } else {
            MessageOfTheDayHelper.showDialog(DensityUtils.getDensity(getActivity()), this);
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each feature name leads to one of three outcomes: open an activity and clear the cache, mark
     * the entry read in place, or navigate inside the app. Names without a case, such as
     * jack_henry_zelle_feature, do nothing. Both bill pay names open BillPayActivity but are
     * marked seen under their own names.
     */
    public final void handleNewFeature(NewFeatureMessage message, int position) {
        final String newFeature = message.getNotificationFeature();
        switch (newFeature) {
            case "push_notification_feature":
                openFeatureActivity("push_notification_feature", new Intent(appContext, PushNotificationActivity.class));
                break;
            case "fingerprint_feature":
                openFeatureActivity("fingerprint_feature", new Intent(appContext, FingerPrintSettingsActivity.class));
                break;
            case "quick_balance_feature":
                openFeatureActivity("quick_balance_feature", new Intent(appContext, QuickBalanceSettingsActivity.class));
                break;
            case "quick_balance_widget_feature":
                markFeatureRead("quick_balance_widget_feature", message, position);
                break;
            case "quick_balance_sort_feature":
                openFeatureActivity("quick_balance_sort_feature", new Intent(appContext, QuickAccessActivity.class));
                break;
            case "mcw_feature":
                openFeatureActivity("mcw_feature", new Intent(appContext, MCWActivity.class));
                break;
            case "wear_feature":
                openFeatureActivity("wear_feature", new Intent(appContext, AndroidWearSettingsActivity.class));
                break;
            case "my_settings_feature":
                markFeatureRead("my_settings_feature", message, position);
                break;
            case "transactions_search_feature":
                markFeatureRead("transactions_search_feature", message, position);
                break;
            case "bill_pay_feature":
                openFeatureActivity("bill_pay_feature", new Intent(appContext, BillPayActivity.class));
                break;
            case "bill_pay_edit_payment_feature":
                openFeatureActivity("bill_pay_edit_payment_feature", new Intent(appContext, BillPayActivity.class));
                break;
            case "edit_payee_feature":
                markFeatureRead("edit_payee_feature", message, position);
                break;
            case "edit_recurring_transfer_feature":
                openFeatureActivity("edit_recurring_transfer_feature", new Intent(appContext, TransferActivity.class));
                break;
            case "external_broker_feature":
                markFeatureRead("external_broker_feature", message, position);
                break;
            case "account_detail_feature":
                markFeatureRead("account_detail_feature", message, position);
                break;
            case "receipts_feature":
                markFeatureRead("receipts_feature", message, position);
                break;
            case "wave2_locations_feature":
                openLocationsFeature(message, position);
                break;
            case "ciphertext_feature":
                openCiphertextFeature(message, position);
                break;
        }
    }

    /**
     * The entry stays in the cached list with its unread state cleared and the cache is kept, so
     * it remains listed until something rebuilds the cache; only the row or list is redrawn.
     */
    public final void markFeatureRead(String featureName, BaseMessage baseMessage, int position) {
        baseMessage.setUnreadState(false);
        Utils.markFeatureSeen(featureName);
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemChanged(position);
        }
    }

    /**
     * The cache is nulled and the feature marked seen before the lookup, so both happen whether or
     * not navigation succeeds; when no locations item is found, the entry is just marked read in
     * place.
     */
    public final void openLocationsFeature(BaseMessage item, int position) {
        this.newFeatureMessages = null;
        Utils.markFeatureSeen("wave2_locations_feature");

        final Item locationsItem = NavigationManager.INSTANCE.findItem(StaticNavigationItem.LOCATIONS.getId());
        if (locationsItem != null) {
            NavigationManager.INSTANCE.navigate(new NavigationRequest.NavigationRequestBuilder((IFSActivityController) requireActivity())
                    .setItem(locationsItem).setAddToBackStack(true).setTransition(NavigationManager.INSTANCE.getTransition(locationsItem))
                    .setSource(Utils.getCurrentScreen())
                    .build());
        } else {
            markFeatureRead("wave2_locations_feature", item, position);
        }
    }

    /**
     * Same flow as openLocationsFeature, but the target is the SSO item looked up by the name
     * "Ciphertext"; without it, the entry is marked read in place.
     */
    public final void openCiphertextFeature(BaseMessage item, int position) {
        this.newFeatureMessages = null;
        Utils.markFeatureSeen("ciphertext_feature");

        final SSOItem ciphertextItem = NavigationManager.INSTANCE.findSsoItem("Ciphertext");
        if (ciphertextItem != null) {
            NavigationManager.INSTANCE.navigate(new NavigationRequest.NavigationRequestBuilder((IFSActivityController) requireActivity())
                    .setItem(ciphertextItem).setAddToBackStack(true).setTransition(NavigationManager.INSTANCE.getTransition(ciphertextItem))
                    .setSource(Utils.getCurrentScreen())
                    .build());
        } else {
            markFeatureRead("ciphertext_feature", item, position);
        }
    }
}
