/*
 * Lets the user pick a display name, email address and phone number and switch email and SMS
 * alerts on or off, then sends the changes through ContactInfoViewController. Three cursor loaders
 * (ids 0, 1 and 2) read subscriber, user-channel and customer-info rows into the field lists and
 * flags, and each finished load refreshes the name section or the channel sections. The action
 * button compares the toggles and spinner selections with the stored primaries and opt-in states,
 * asks for confirmation when a channel is switched off, and then submits name and destination
 * requests. A new SMS number that is not yet a set destination first goes through a dynamic
 * workflow; when that workflow completes, onResume sends the subscriber update. Controller
 * responses arrive in onData, which chains follow-up requests and opens PersonalInfoStatusScreen.
 */
package com.beltera.mcs.views.multichannel;

import androidx.loader.app.LoaderManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.ContactInfoViewController;
import com.beltera.mcs.database.CustomerInfoChannelProvider;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.database.UserChannelsProvider;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.multichannel.DestinationAddress;
import com.beltera.mcs.model.multichannel.PhoneData;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.TextViewUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.ContactUs;
import com.beltera.mcs.views.CustomSpinner;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedNormalImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The activity is the click listener for the base class's action button and also the listener
 * passed to WorkFlowInteractor.init, so progress, responses and errors from startWorkflowUpdate
 * come back through the override methods below.
 */
public class PersonalInfoScreen extends BaseActivity implements WorkFlowUpdateListener, View.OnClickListener {
        /**
         * Footer, alert description and top separator are shown together by showFooterAndAlert and
         * hidden together whenever refreshChannelSections cannot show the channel sections.
         */
        InfoLabelField footerField;
        TextView alertDescText;
        View separatorTop;

        /**
         * Destination entries collected by saveEmailChanges through addEmailRequest and
         * addSmsRequest. requestSubscriberUpdate(false) sends this list, so it is null until the
         * first submit, and each submit builds a fresh one.
         */
        ArrayList<Map<String, Object>> requestItems;
        private StateModel stateModel;
        /**
         * Set by refreshNameSection when exactly one name exists and no primary name is stored.
         * That makes isNameChanged report a change even though the user picked nothing.
         */
        boolean nameDirty;

        //region Fields
        private LinearLayout emailLayout;
        private LinearLayout emailSpinnerLayout;
        private ToggleButton emailToggle;
        private OndotBrandedNormalImageView emailErrorImage;
        TextView emailSingleView;
        private TextView noEmailWarning;
        TextView emailErrorText;
        private LinearLayout noEmailWarningLayout;

        private LinearLayout smsLayout;
        private LinearLayout smsSpinnerLayout;
        private ToggleButton smsToggle;
        private OndotBrandedNormalImageView smsErrorImage;
        TextView smsSingleView;
        private TextView noSmsWarning;
        TextView smsErrorText;
        private LinearLayout noSmsWarningLayout;

        TextView nameSingleView;
        FrameLayout nameSpinnerFrame;
        FrameLayout emailSpinnerFrame;
        FrameLayout smsSpinnerFrame;
        TextView nameErrorText;
        CustomSpinner nameSpinner;
        CustomSpinner emailSpinner;
        CustomSpinner smsSpinner;
        ArrayAdapter<String> nameAdapter;
        ArrayAdapter<String> emailAdapter;
        ArrayAdapter<PhoneData> smsAdapter;
        /**
         * Same idea as nameDirty, but for the single-address layouts: each is true when the lone
         * email or phone differs from the stored primary, or when no primary is stored.
         * emailChanged and smsChanged then count it as a change while the toggle is on.
         */
        boolean emailDirty;
        boolean smsDirty;

        /**
         * Backing lists for the spinners. The refresh methods replace them with deduplicated
         * copies and bind new adapters, so the adapters created in buildUserInterface stop seeing
         * the current lists after the first refresh.
         */
        List<String> names = new ArrayList<>();
        List<String> emails = new ArrayList<>();
        /**
         * Toggle states applied from the loaded opt-in flags. Comparing them with the live toggles
         * is how emailChanged, smsChanged and the toggled-off checks detect edits.
         */
        boolean emailInitiallyChecked;
        boolean smsInitiallyChecked;

        /**
         * Channel availability comes from the account bitmap and opt-in state from the channel
         * bitmap, both set for each row in loadContactRows. pushEnabled is passed on unchanged
         * into computeSelectedBitmask so that a submit keeps push.
         */
        boolean hasEmailChannel;
        boolean hasSmsChannel;
        boolean pushEnabled;
        List<PhoneData> phoneList = new ArrayList<>();
        boolean emailOptedIn;
        boolean smsOptedIn;

        /**
         * Set when requestSubscriberUpdate(true) is sent. On success, onData stores a preference
         * flag instead of opening the status screen and clears this field; a failed response for
         * the same operation also clears it.
         */
        private boolean pendingDisable;
        /**
         * Read from the launch intent in buildUserInterface. It makes requestData send the
         * alerts-disabled update, is forwarded to the status screen, and selects the landing-page
         * route in goToLandingOrHome.
         */
        boolean openedFromHome;
        /**
         * Stored primaries that the spinner selections are compared against. primaryName comes
         * from the subscriber loader; the other two come from destinationAddresses in
         * loadPrimaryAddresses.
         */
        String primaryName;
        String primaryEmail;
        String primaryPhone;
        /**
         * When emailDestinationSet is false, loadContactRows uses the fallback channel bitmap and
         * hasUnsavedChanges treats any available address as unsaved. smsDestinationSet decides
         * whether a new SMS number has to go through the workflow.
         */
        boolean emailDestinationSet;
        boolean smsDestinationSet;
        /**
         * Number of destination updates still awaited before the loading dialog shown in
         * requestData is dismissed. onUpdateComplete counts it down and onError resets it to zero.
         */
        int pendingUpdateCount = 0;
        /**
         * When true, refreshChannelSections hides the email and SMS sections and shows only the
         * name.
         */
        boolean hasDestinationUpdate;
        List<DestinationAddress> destinationAddresses = new ArrayList<>();
        /**
         * Set after saveEmailChanges starts the workflow, so the next onResume does not restart
         * the loaders it just destroyed. onResume clears it again.
         */
        boolean workflowStarted = false;

        static final String[] subscriberProjection;

        static final String[] userChannelsProjection;

        static final String[] customerInfoProjection;

        static {
                // The three loader projections are built once, when the class loads. The load
                // methods find columns by name with getColumnIndex, so order within an array does
                // not matter, but each column a load method reads has to be in the projection of
                // the matching loader to be found.
                String[] subscriberColumns = new String[3];
                int key = StringSlicer.substring();
                subscriberColumns[0] = StringSlicer.substring(-5, key * 4 % key != 0 ? StringDecoder.regionMatches("", 94) : "");
                key = StringSlicer.substring();
                subscriberColumns[1] = StringSlicer.substring(-31, key * 4 % key == 0 ? "" : StringSlicer.substring(2, ""));
                key = StringSlicer.substring();
                subscriberColumns[2] = StringSlicer.substring(6, key * 3 % key != 0 ? StringSlicer.substring(27, "") : "");
                subscriberProjection = subscriberColumns;

                String[] userChannelsColumns = new String[7];
                key = StringSlicer.substring();
                userChannelsColumns[0] = StringSlicer.substring(-51, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 36));
                key = StringSlicer.substring();
                userChannelsColumns[1] = StringSlicer.substring(4, key * 5 % key != 0 ? StringSlicer.substring(81, "") : "");
                key = StringSlicer.substring();
                userChannelsColumns[2] = StringSlicer.substring(35, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 31));
                key = StringSlicer.substring();
                userChannelsColumns[3] = StringSlicer.substring(455, key * 2 % key != 0 ? StringSlicer.substring(13, "") : "");
                key = StringSlicer.substring();
                userChannelsColumns[4] = StringSlicer.substring(551, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 104));
                key = StringSlicer.substring();
                userChannelsColumns[5] = StringSlicer.substring(351, key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 3));
                key = StringSlicer.substring();
                userChannelsColumns[6] = StringSlicer.substring(126, key * 5 % key != 0 ? StringSlicer.substring(87, "") : "");
                userChannelsProjection = userChannelsColumns;

                String[] customerInfoColumns = new String[4];
                key = StringSlicer.substring();
                customerInfoColumns[0] = StringSlicer.substring(6, key * 2 % key != 0 ? StringSlicer.substring(99, "") : "");
                key = StringSlicer.substring();
                customerInfoColumns[1] = StringSlicer.substring(58, key * 4 % key != 0 ? StringDecoder.regionMatches("", 48) : "");
                key = StringSlicer.substring();
                customerInfoColumns[2] = StringSlicer.substring(75, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 118));
                key = StringSlicer.substring();
                customerInfoColumns[3] = StringSlicer.substring(2303, key * 2 % key != 0 ? StringSlicer.substring(83, "") : "");
                customerInfoProjection = customerInfoColumns;
        }
        //endregion

        //region UI Initialization
        @SuppressLint("RestrictedApi")
        @Override
        public void buildUserInterface() {
                // Created first because requestData and the submit paths call it; those paths also
                // recreate it if it is null.
                controller = new ContactInfoViewController(this, this);
                int serviceKey = StringDecoder.regionMatches();
                LayoutInflater mInflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches(serviceKey * 3 % serviceKey != 0 ? StringSlicer.substring(99, "") : "", 82));
                View v = mInflater.inflate(R.layout.personal_info_screen, null);
                setMainContent(v);
                setTitleBar(true, true, false, getString(com.beltera.mcs.R.string.menu_personal_info));

                // The flag extra is read only when its key is present, so a launch without it
                // leaves openedFromHome false.
                if (getIntent() != null && getIntent().getExtras() != null) {
                        int containsKey = StringDecoder.regionMatches();
                        if (getIntent().getExtras().containsKey(StringDecoder.regionMatches(containsKey * 3 % containsKey != 0 ? StringDecoder.regionMatches("", 91) : "", 90))) {
                                int extraKey = StringDecoder.regionMatches();
                                openedFromHome = getIntent().getBooleanExtra(StringDecoder.regionMatches(extraKey * 5 % extraKey == 0 ? "" : StringSlicer.substring(20, ""), 93), false);
                        }
                }

                // The action button belongs to the base activity. It is made visible, routed to
                // onClick here, and reset to fully opaque and enabled.
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setOnClickListener(this);
                resetActionButton();

                footerField = findViewById(R.id.footer_text);
                alertDescText = findViewById(R.id.alert_pref_desc);
                separatorTop = findViewById(R.id.saperator_name_top);

                emailErrorText = findViewById(R.id.tv_select_email_error);
                // Each error text's content description is prefixed with the global error title so
                // screen readers announce it as an error. It uses the text the layout holds at
                // this point.
                emailErrorText.setContentDescription(new StringBuilder().append(getString(R.string.app_global_errorTitle_text)).append(" ").append(emailErrorText.getText()).toString());
                smsErrorText = findViewById(R.id.tv_select_sms_error);
                smsErrorText.setContentDescription(new StringBuilder().append(getString(R.string.app_global_errorTitle_text)).append(" ").append(smsErrorText.getText()).toString());
                nameErrorText = findViewById(R.id.tv_select_name_error);
                nameErrorText.setContentDescription(new StringBuilder().append(getString(R.string.app_global_errorTitle_text)).append(" ").append(nameErrorText.getText()).toString());

                emailLayout = findViewById(R.id.email_layout);
                emailSpinnerLayout = findViewById(R.id.email_spinner_layout);
                emailToggle = findViewById(R.id.email_status);
                emailErrorImage = findViewById(R.id.email_img_error);
                emailSingleView = findViewById(R.id.email_single_view);
                noEmailWarning = findViewById(R.id.no_email_warning);
                noEmailWarningLayout = findViewById(R.id.no_email_warning_layout);

                smsLayout = findViewById(R.id.sms_layout);
                smsSpinnerLayout = findViewById(R.id.sms_spinner_layout);
                smsToggle = findViewById(R.id.sms_status);
                smsErrorImage = findViewById(R.id.sms_img_error);
                smsSingleView = findViewById(R.id.sms_single_view);
                noSmsWarning = findViewById(R.id.no_sms_warning);
                noSmsWarningLayout = findViewById(R.id.no_sms_warning_layout);

                nameSingleView = findViewById(R.id.name_single_view);
                nameSpinner = findViewById(R.id.name_spinner);
                // The adapters start out bound to the still-empty field lists. The refresh methods
                // bind fresh adapters later whenever more than one entry is loaded.
                nameAdapter = new ArrayAdapter<>(this, R.layout.app_dropdown_text, names);
                nameSpinner.setAdapter(nameAdapter);
                nameSpinner.setPrompt(getString(com.beltera.mcs.R.string.app_global_select_text));
                nameSpinner.setOnItemSelectedListener(nameSpinnerListener);
                nameSpinnerFrame = findViewById(R.id.fl_name_spinner);

                emailSpinner = findViewById(R.id.email_spinner);
                emailAdapter = new ArrayAdapter<>(this, R.layout.app_dropdown_text_personal_info, emails);
                emailSpinner.setAdapter(emailAdapter);
                emailSpinner.setPrompt(getString(com.beltera.mcs.R.string.app_global_select_text));
                emailSpinner.setOnItemSelectedListener(emailSpinnerListener);
                emailSpinnerFrame = findViewById(R.id.fl_email_spinner);
                smsSpinner = findViewById(R.id.sms_spinner);
                smsAdapter = new ArrayAdapter<>(this, R.layout.app_dropdown_text, phoneList);
                smsSpinner.setAdapter(smsAdapter);
                smsSpinner.setPrompt(getString(com.beltera.mcs.R.string.app_global_select_text));
                smsSpinner.setOnItemSelectedListener(smsSpinnerListener);
                smsSpinnerFrame = findViewById(R.id.fl_sms_spinner);

                // Sets the warning texts before any data arrives. refreshEmailSection and
                // refreshSmsSection set them again through setAlertText when a list turns out
                // empty.
                updateAlertTexts();

                // These listeners also run when the refresh methods change the state with
                // setChecked. Loading data therefore shows or hides the spinner rows and
                // recomputes the footer just as a user toggle would.
                emailToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                        onEmailToggled(buttonView, isChecked));
                smsToggle.setOnCheckedChangeListener((buttonView, isChecked) ->
                        onSmsToggled(buttonView, isChecked));
        }
        //endregion

        //region Overrides
        @Override
        public void onData(Map<String, Object> data) {
                // Handles controller responses. Nothing happens for a null map, when
                // isValidSession returns true for the operation id, or when the map has no
                // response body.
                if (data == null) {
                        return;
                }
                String opId = getOpId(data);

                if (isValidSession(opId)) {
                        return;
                }

                Map<String, Object> responseData = getResponseData(data);
                if (responseData == null) return;

                int statusCode = getStatusCode(responseData);
                String responseMessage = getMessageContent(responseData, null);

                // On a zero status, three operation ids are handled separately. The first sends a
                // follow-up and opens the status screen unless a channel change is still pending.
                // The second sends a follow-up and then either records the disable flag or opens
                // the status screen. The third saves the user-channels response to preferences.
                if (statusCode == 0) {
                        int subscriberKey = StringDecoder.regionMatches();
                        if (opId.equalsIgnoreCase(StringDecoder.regionMatches(subscriberKey * 2 % subscriberKey != 0 ? StringSlicer.substring(49, "") : "", 425))) {
                                int requestKey = StringDecoder.regionMatches();
                                controller.requestData(StringDecoder.regionMatches(requestKey * 5 % requestKey == 0 ? "" : StringDecoder.regionMatches("", 71), 193), null);
                                // Because && binds tighter than ||, this reads as (no email and no
                                // SMS channel) or (neither changed). Example: an email toggle
                                // switched from on to off makes emailChanged true, so the screen
                                // stays open for the channel update.
                                if (!hasEmailChannel && !hasSmsChannel || !emailChanged() && !smsChanged()) {
                                        openStatusScreen();
                                }
                        } else {
                                int updateKey = StringDecoder.regionMatches();
                                if (opId.equalsIgnoreCase(StringDecoder.regionMatches(updateKey * 4 % updateKey != 0 ? StringSlicer.substring(52, "") : "", 525))) {
                                        int requestKey = StringDecoder.regionMatches();
                                        controller.requestData(StringDecoder.regionMatches(requestKey * 5 % requestKey == 0 ? "" : StringSlicer.substring(42, ""), 4), null);
                                        if (pendingDisable) {
                                                pendingDisable = false;
                                                int prefsKey = StringDecoder.regionMatches();
                                                // This branch consumes pendingDisable and does not
                                                // navigate. commit writes synchronously, so the flag
                                                // is stored before control returns.
                                                SharedPreferences.Editor editor = getSharedPreferences(StringDecoder.regionMatches(prefsKey * 5 % prefsKey != 0 ? StringSlicer.substring(54, "") : "", 150), Context.MODE_PRIVATE).edit();
                                                int flagKey = StringDecoder.regionMatches();
                                                editor.putBoolean(StringDecoder.regionMatches(flagKey * 4 % flagKey == 0 ? "" : StringSlicer.substring(28, ""), -18), true).commit();
                                        } else {
                                                openStatusScreen();
                                        }
                                } else {
                                        int channelsKey = StringDecoder.regionMatches();
                                        if (opId.equalsIgnoreCase(StringDecoder.regionMatches(channelsKey * 3 % channelsKey != 0 ? StringSlicer.substring(24, "") : "", 65))) {
                                                Context context = MCSApplicationInstance.getInstance();
                                                int prefsKey = StringDecoder.regionMatches();
                                                // Uses the application instance's preferences, so
                                                // the channels response is saved independently of
                                                // this activity.
                                                OnDotAppUtils.parseAndSaveGetUserChannelsResponse(data, context.getSharedPreferences(StringDecoder.regionMatches(prefsKey * 4 % prefsKey == 0 ? "" : StringSlicer.substring(100, ""), 62), Context.MODE_PRIVATE));
                                        }
                                }
                        }
                } else {
                        // On a non-zero status, a non-empty message is shown as a toast. A failure
                        // of the update operation also drops pendingDisable, so a later success
                        // opens the status screen.
                        if (responseMessage.length() > 0) {
                                showToast(responseMessage, false);
                        }
                        int updateKey = StringDecoder.regionMatches();
                        if (opId.equalsIgnoreCase(StringDecoder.regionMatches(updateKey * 3 % updateKey == 0 ? "" : StringSlicer.substring(92, ""), 31)) && pendingDisable) {
                                pendingDisable = false;
                        }
                }

        }

        @Override
        public void onResume() {
                super.onResume();
                // A completed workflow state means the user came back from the workflow started in
                // startWorkflowUpdate. In that case the collected requestItems are sent instead of
                // reloading. Otherwise the loaders run in the order 0, 2, 1, unless
                // saveEmailChanges has just started a workflow and destroyed them.
                boolean hasPendingUpdate = false;
                if (stateModel != null && stateModel.isOperationCompleted()) {
                        requestSubscriberUpdate(false);
                        hasPendingUpdate = true;
                }

                if (!hasPendingUpdate && !workflowStarted) {
                        initLoader(new int[]{0, 2, 1});
                }
                // Cleared here so that only the one resume right after the workflow starts skips
                // loading.
                workflowStarted = false;
        }

        @Override
        public void onNewIntent(Intent intent) {
                try {
                        super.onNewIntent(intent);
                        // The workflow state travels in the new intent; onResume checks whether
                        // its operation has completed.
                        stateModel = WorkFlowIntent.getStateFromIntent(intent);
                } catch (PersonalInfoScreenException exception) {
                }
        }

        @Override
        public void onPostResume() {
                try {
                        super.onPostResume();
                        // Asks the base class to move focus to the title bar after resuming,
                        // passing a delay value of 1500.
                        super.requestTitleBarFocus(1500L);
                } catch (PersonalInfoScreenException exception) {
                }
        }

        @Override
        public void onBackPressed() {
                try {
                        // Back goes through the same unsaved-change check, with isFromHome false.
                        // The base back handling is not called, so leaving happens only through
                        // goToLandingOrHome.
                        validateControlsChanged(false);
                } catch (PersonalInfoScreenException exception) {
                }
        }

        @Override
        public void requestData() {
                if (controller == null) {
                        controller = new ContactInfoViewController(this, this);
                }
                // Sends up to three controller requests in order: a request with a bitmap built
                // from position 0, the user-channels request when the feature flag is on, and a
                // subscriber request with the parameter 15.
                Map<String, Object> channelParams = new HashMap<>();
                int bitmapValue = OnDotApiUtils.getBitmapValue(new int[]{0});
                int bitmapKey = StringSlicer.substring();
                channelParams.put(StringSlicer.substring(1705, bitmapKey * 2 % bitmapKey == 0 ? "" : StringSlicer.substring(5, "")), bitmapValue);
                int requestKey = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(627, requestKey * 4 % requestKey != 0 ? StringDecoder.regionMatches("", 8) : ""), channelParams);

                SystemConfig config = SystemConfig.getSharedInstance(getApplicationContext());
                int featureKey = StringSlicer.substring();
                if (config.isFeatureEnable(StringSlicer.substring(45 * 15, featureKey * 5 % featureKey == 0 ? "" : StringDecoder.regionMatches("", 3)))) {
                        // An exception from the query is swallowed. That only skips the loading
                        // dialog; the user-channels request below is still sent.
                        try (Cursor cursor = getContentResolver().query(Uri.withAppendedPath(UserChannelsProvider.CONTENT_URI,
                                MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()), userChannelsProjection, null, null, null)) {
                                // With no stored channels yet, wait for both destination updates before hiding the dialog
                                if (cursor != null && cursor.getCount() <= 0) {
                                        pendingUpdateCount = 2;
                                        showLoadingDialog(this);
                                }
                        } catch (Exception exception) {
                        }
                        int channelsKey = StringSlicer.substring();
                        controller.requestData(StringSlicer.substring(-82, channelsKey * 2 % channelsKey == 0 ? "" : StringSlicer.substring(96, "")), null);
                }

                Map<String, Object> subscriberParams = new HashMap<>();
                int subscriberKey = StringSlicer.substring();
                subscriberParams.put(StringSlicer.substring(-34, subscriberKey * 5 % subscriberKey == 0 ? "" : StringDecoder.regionMatches("", 103)), 15);
                int subscriberRequestKey = StringSlicer.substring();
                controller.requestData(StringSlicer.substring(2009, subscriberRequestKey * 2 % subscriberRequestKey != 0 ? StringSlicer.substring(17, "") : ""), subscriberParams);
                // When opened from home, the screen also sends the alerts-disabled update right
                // away. The pendingDisable branch of onData handles its success.
                if (openedFromHome) {
                        requestSubscriberUpdate(true);
                }
        }
        //endregion

        //region Click Handling
        @Override
        public void onClick(View view) {
                // Only the action button is handled. Switching a previously enabled channel off
                // needs confirmation. Example: email started checked and is now unchecked, so
                // emailOff is true and the dialog is shown; its Yes button runs submitChanges.
                if (view.getId() == R.id.action_button) {
                        boolean smsOff = smsToggledOff();
                        boolean emailOff = emailToggledOff();
                        if (!smsOff && !emailOff) {
                                submitChanges();
                        } else {
                                showDisableConfirmation(emailOff, smsOff);
                        }

                }
        }
        //endregion

        //region UI State Management
        private void updateFooter() {
                try {

                        // The footer follows which channels are active. It is hidden when none
                        // are. When SMS is active it shows buildFooterText; when only email is
                        // active it shows the generic text filled with OnDotAppUtils.getFiName.
                        if (!isSmsActive() && !isEmailActive()) {
                                footerField.setVisibility(View.GONE);
                        } else {
                                footerField.setVisibility(View.VISIBLE);
                                if (isSmsActive()) {
                                        footerField.setValue(buildFooterText());
                                } else {
                                        footerField.setValue(((Integer.parseInt("") != 0) ? null : getResources()).getString(com.beltera.mcs.R.string.personal_info_footer_text, OnDotAppUtils.getFiName(this)));
                                }
                        }
                } catch (PersonalInfoScreenException exception) {
                }
        }

        private void showFooterAndAlert() {
                footerField.setVisibility(View.VISIBLE);
                alertDescText.setVisibility(View.VISIBLE);
                separatorTop.setVisibility(View.VISIBLE);
        }

        private void refreshChannelSections() {
                // Channel sections appear only when no destination update is pending, the feature
                // flag is on and at least one channel exists. Otherwise every channel-related view
                // is hidden and only the name section is refreshed.
                if (!hasDestinationUpdate) {
                        int featureKey = StringDecoder.regionMatches();
                        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.regionMatches(featureKey * 2 % featureKey == 0 ? "" : StringSlicer.substring(46, ""), 24))
                                && (hasSmsChannel || hasEmailChannel)) {
                                showFooterAndAlert();
                                updateFooter();
                                // loadPrimaryAddresses must run before the email and SMS
                                // refreshes, because both compare their lists with primaryEmail
                                // and primaryPhone to set the dirty flags and the initial
                                // selection.
                                loadPrimaryAddresses();
                                refreshNameSection();
                                refreshEmailSection();
                                refreshSmsSection();
                                return;
                        }
                }
                alertDescText.setVisibility(View.GONE);
                separatorTop.setVisibility(View.GONE);
                emailLayout.setVisibility(View.GONE);
                smsLayout.setVisibility(View.GONE);
                footerField.setVisibility(View.GONE);
                refreshNameSection();
        }

        private void refreshEmailSection() {
                // Copying through a LinkedHashSet drops exact duplicates and keeps first-seen
                // order; addresses that differ only in case both remain. The copy is a new list,
                // which is why the multi-address branch binds a new adapter.
                emails = new ArrayList<>(new LinkedHashSet<>(emails));

                if (!hasEmailChannel) {
                        emailLayout.setVisibility(View.GONE);
                } else {
                        emailLayout.setVisibility(View.VISIBLE);

                        // With no addresses, the warning replaces the toggle and spinner row.
                        // emailChanged, emailToggledOff and isEmailActive all return false for an
                        // empty list.
                        if (emails.isEmpty()) {
                                setAlertText(noEmailWarning, (getString(com.beltera.mcs.R.string.personal_info_email_alert_text)));
                                showEmailWarning();
                        } else {
                                hideEmailWarning();

                                // The loaded opt-in state sets both the toggle and
                                // emailInitiallyChecked, so a reload discards any unsaved toggle
                                // change.
                                if (!emailOptedIn) {
                                        emailSpinnerLayout.setVisibility(View.GONE);
                                        emailToggle.setChecked(false);
                                        emailInitiallyChecked = false;
                                } else {
                                        emailSpinnerLayout.setVisibility(View.VISIBLE);
                                        emailToggle.setChecked(true);
                                        emailInitiallyChecked = true;
                                }

                                if (emails.size() == 1) {
                                        hideEmailWarning();
                                        emailSpinnerFrame.setVisibility(View.GONE);
                                        emailSingleView.setText((getSpinnerString(getString(com.beltera.mcs.R.string.personal_info_email_text), emails.get(0))));
                                        emailSingleView.setVisibility(View.VISIBLE);

                                        emailDirty = TextUtils.isEmpty(primaryEmail) || !primaryEmail.equalsIgnoreCase(emails.get(0));
                                } else {
                                        // With several addresses nothing is dirty until the
                                        // selection differs. The list is sorted ignoring case, and
                                        // the primary is preselected only when indexOfPrimaryEmail
                                        // finds it.
                                        emailDirty = false;
                                        Collections.sort(emails, String.CASE_INSENSITIVE_ORDER);
                                        hideEmailWarning();
                                        emailSingleView.setVisibility(View.GONE);
                                        emailSpinnerFrame.setVisibility(View.VISIBLE);
                                        emailAdapter = new ArrayAdapter<>(this, R.layout.app_dropdown_text_personal_info, emails);
                                        emailSpinner.setAdapter(emailAdapter);
                                        emailSpinner.setPrompt(getString(com.beltera.mcs.R.string.app_global_select_text));
                                        emailSpinner.setOnItemSelectedListener(emailSpinnerListener);

                                        int index = indexOfPrimaryEmail();
                                        if (!TextUtils.isEmpty(primaryEmail) && index != -1) {
                                                emailSpinner.setSelection(index);
                                        }
                                }
                        }
                }
        }

        private void refreshSmsSection() {
                // Deduplication here depends on how PhoneData implements equals and hashCode.
                // Otherwise the flow matches refreshEmailSection.
                phoneList = new ArrayList<>(new LinkedHashSet<>(phoneList));

                if (!hasSmsChannel) {
                        smsLayout.setVisibility(View.GONE);
                } else {
                        smsLayout.setVisibility(View.VISIBLE);

                        if (phoneList.isEmpty()) {
                                setAlertText(noSmsWarning, (getString(com.beltera.mcs.R.string.personal_info_sms_alert_text)));
                                showSmsWarning();
                        } else {
                                hideSmsWarning();

                                if (!smsOptedIn) {
                                        smsSpinnerLayout.setVisibility(View.GONE);
                                        smsToggle.setChecked(false);
                                        smsInitiallyChecked = false;
                                } else {
                                        smsSpinnerLayout.setVisibility(View.VISIBLE);
                                        smsToggle.setChecked(true);
                                        smsInitiallyChecked = true;
                                }

                                if (phoneList.size() == 1) {
                                        hideSmsWarning();
                                        smsSpinnerFrame.setVisibility(View.GONE);
                                        smsSingleView.setText((getSpinnerString(getString(com.beltera.mcs.R.string.personal_info_sms_text), phoneList.get(0).getPhoneNumberFormatted())));
                                        smsSingleView.setVisibility(View.VISIBLE);

                                        // Unlike email, the single phone is compared
                                        // case-sensitively, and against the raw number rather than
                                        // the formatted text shown.
                                        smsDirty = TextUtils.isEmpty(primaryPhone) || !primaryPhone.equals(phoneList.get(0).getPhoneNumber());
                                } else {
                                        smsDirty = false;
                                        // Sorted by raw number string through comparePhoneNumbers,
                                        // so the order is lexicographic, not numeric.
                                        Collections.sort(phoneList, (p1, p2) -> comparePhoneNumbers(p1, p2));

                                        hideSmsWarning();
                                        smsSingleView.setVisibility(View.GONE);
                                        smsSpinnerFrame.setVisibility(View.VISIBLE);
                                        smsAdapter = new ArrayAdapter<>(this, R.layout.app_dropdown_text_personal_info, phoneList);

                                        smsSpinner.setAdapter(smsAdapter);
                                        smsSpinner.setPrompt(getString(com.beltera.mcs.R.string.app_global_select_text));
                                        smsSpinner.setOnItemSelectedListener(smsSpinnerListener);

                                        // The primary is looked up with a PhoneData that carries
                                        // only the number. Preselection therefore works only if
                                        // PhoneData equality matches on the number alone.
                                        PhoneData brandNewSelectionData = new PhoneData();
                                        brandNewSelectionData.setPhoneNumber(primaryPhone);
                                        if (!TextUtils.isEmpty(primaryPhone) && phoneList.contains(brandNewSelectionData)) {
                                                int index = smsAdapter.getPosition(brandNewSelectionData);
                                                smsSpinner.setSelection(index);
                                        }
                                }
                        }
                }
        }

        private void refreshNameSection() {
                // An empty list leaves the name views untouched. A single name is shown as text
                // and is dirty only when no primary name is stored. Several names are sorted
                // ignoring case, and the primary is preselected only on an exact match.
                names = new ArrayList<>(new LinkedHashSet<>(names));

                if (!names.isEmpty()) {
                        if (names.size() == 1) {
                                nameSpinnerFrame.setVisibility(View.GONE);
                                nameSingleView.setText((getSpinnerString(getString(com.beltera.mcs.R.string.personal_info_name_text), names.get(0))));
                                nameSingleView.setVisibility(View.VISIBLE);

                                nameDirty = TextUtils.isEmpty(primaryName);
                        } else {
                                nameDirty = false;
                                Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
                                nameSingleView.setVisibility(View.GONE);
                                nameSpinnerFrame.setVisibility(View.VISIBLE);
                                nameAdapter = new ArrayAdapter<>(this, R.layout.app_dropdown_text_personal_info, names);
                                nameSpinner.setAdapter(nameAdapter);
                                nameSpinner.setPrompt(getString(com.beltera.mcs.R.string.app_global_select_text));
                                nameSpinner.setOnItemSelectedListener(nameSpinnerListener);

                                if (!TextUtils.isEmpty(primaryName) && names.contains(primaryName)) {
                                        int index = nameAdapter.getPosition(primaryName);
                                        nameSpinner.setSelection(index);
                                }
                        }
                }
        }

        /**
         * Returns the action button to fully opaque, enabled and clickable.
         */
        private void resetActionButton() {
                mActionButton.setAlpha(1.0f);
                mActionButton.setEnabled(true);
                mActionButton.setClickable(true);
        }
        //endregion

        //region Content Loading
        private boolean isNameChanged() {
                // True in three cases: a primary exists and the selection differs ignoring case;
                // there is no primary but something is selected; or nameDirty is set. Example:
                // primary "Ann" with "ann" selected gives false; no primary with one loaded name
                // gives true through nameDirty.
                return (!TextUtils.isEmpty(primaryName) && nameSpinner.getSelectedItem() != null && !primaryName.equalsIgnoreCase((nameSpinner.getSelectedItem().toString()))) ||
                        (TextUtils.isEmpty(primaryName) && nameSpinner.getSelectedItem() != null) ||
                        nameDirty;
        }

        private boolean emailChanged() {
                // Requires the channel and at least one address. A toggle that differs from its
                // loaded state counts on its own. With the toggle on, a selection that differs
                // from primaryEmail, any selection without a primary, or emailDirty also counts.
                // Example: loaded off, still off, different selection gives false.
                return hasEmailChannel && !emails.isEmpty() && ((emailInitiallyChecked != emailToggle.isChecked()) ||
                        (emailToggle.isChecked() && ((!TextUtils.isEmpty(primaryEmail) && emailSpinner.getSelectedItem() != null && !primaryEmail.equalsIgnoreCase(emailSpinner.getSelectedItem().toString())) ||
                                (TextUtils.isEmpty(primaryEmail) && emailSpinner.getSelectedItem() != null) ||
                                emailDirty)));
        }

        private boolean isEmailActive() {
                try {
                        // Used by updateFooter. A checked toggle alone is not enough; the channel
                        // and at least one address are also required.
                        return hasEmailChannel && emailToggle.isChecked() && !emails.isEmpty();
                } catch (PersonalInfoScreenException exception) {
                        return false;
                }
        }

        private boolean emailToggledOff() {
                // Only an on-to-off change counts. A channel that started off and is still off
                // gives false, so no disable confirmation is asked for it.
                return hasEmailChannel && !emails.isEmpty() && (emailInitiallyChecked && !emailToggle.isChecked());
        }

        private boolean hasUnsavedChanges() {
                // Starts dirty whenever the email destination is not yet set and either channel
                // has addresses, so such a visit always prompts on leaving. A name, email or SMS
                // change then also marks it. The early return on an SMS change gives the same
                // result as setting the flag.
                boolean isDirty = (!emailDestinationSet && ((hasEmailChannel && !emails.isEmpty()) || (hasSmsChannel && !phoneList.isEmpty())));
                if (isNameChanged()) {
                        isDirty = true;
                }
                if (hasEmailChannel || hasSmsChannel) {
                        if (emailChanged()) {
                                isDirty = true;
                        }
                        if (smsChanged()) {
                                return true;
                        }
                }
                return isDirty;
        }

        private boolean isSmsActive() {
                return hasSmsChannel && smsToggle.isChecked() && !phoneList.isEmpty();
        }

        private boolean smsToggledOff() {
                try {
                        // Same on-to-off rule as emailToggledOff, applied to SMS.
                        return hasSmsChannel && !phoneList.isEmpty() && (smsInitiallyChecked && !smsToggle.isChecked());
                } catch (PersonalInfoScreenException exception) {
                        return false;
                }

        }

        private boolean smsChanged() {
                // Same structure as emailChanged, except that the raw number of the selected
                // PhoneData is compared with primaryPhone, ignoring case.
                return hasSmsChannel && !phoneList.isEmpty() && (smsInitiallyChecked != smsToggle.isChecked() ||
                        (smsToggle.isChecked() && ((!TextUtils.isEmpty(primaryPhone) && smsSpinner.getSelectedItem() != null && !primaryPhone.equalsIgnoreCase(((PhoneData) ((Integer.parseInt("") != 0) ? null : smsSpinner.getSelectedItem())).getPhoneNumber()))
                                || (TextUtils.isEmpty(primaryPhone) && smsSpinner.getSelectedItem() != null)
                                || smsDirty)));
        }

        private boolean isNameSelected() {
                try {
                        if (names.size() == 1) {
                                // With one name the spinner frame is normally hidden, so the check
                                // passes; a selection is needed only if that frame is visible.
                                // With several names a selection is required, and submitChanges
                                // shows the name error otherwise.
                                return (nameSpinnerFrame.getVisibility() != View.VISIBLE || nameSpinner.getSelectedItem() != null);
                        } else {
                                return nameSpinner.getSelectedItem() != null;
                        }
                } catch (PersonalInfoScreenException exception) {
                        return false;
                }

        }

        private void loadPrimaryAddresses() {
                // Each destination's bit position string is parsed as an int and matched against
                // the email and SMS bit positions. Only entries with the primary flag count, and a
                // later match overwrites an earlier one. With no match, the previous primaries are
                // kept.
                for (DestinationAddress destination : destinationAddresses) {
                        if (Integer.parseInt((Integer.parseInt("") != 0) ? null : destination.getBitPosition()) == MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getEmailBitPosition() && destination.isPrimaryFlag()) {
                                primaryEmail = destination.getAddress();
                        }
                        if (Integer.parseInt(destination.getBitPosition()) == MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getSmsBitPosition() && destination.isPrimaryFlag()) {
                                primaryPhone = destination.getAddress();
                        }
                }
        }

        private void loadPrimaryName(Cursor cursor) {
                try {
                        // The last row's value wins. A non-empty name is added to names, and
                        // refreshNameSection removes duplicates later. An empty one falls back to
                        // a name kept in preferences, which becomes primaryName without being
                        // added to the list.
                        while (cursor.moveToNext()) {
                                int columnKey = StringSlicer.substring();
                                primaryName = (cursor.getString(cursor.getColumnIndex(StringSlicer.substring(4, columnKey * 5 % columnKey != 0 ? StringDecoder.regionMatches("", 101) : ""))));
                        }
                        if (!TextUtils.isEmpty(primaryName)) {
                                names.add(primaryName);
                        } else {
                                int prefsKey = (Integer.parseInt("") != 0) ? 1 : StringSlicer.substring();
                                SharedPreferences preferences = getSharedPreferences(StringSlicer.substring(3, prefsKey * 4 % prefsKey != 0 ? StringDecoder.regionMatches("", 54) : ""), Context.MODE_PRIVATE);
                                int nameKey = StringSlicer.substring();
                                primaryName = preferences.getString(StringSlicer.substring(3, nameKey * 3 % nameKey != 0 ? StringSlicer.substring(35, "") : ""), null);
                        }
                } catch (PersonalInfoScreenException exception) {
                }
        }

        private void loadEmailRows(Cursor cursor) {
                // Names from every row are appended, so they build up across rows and across
                // reloads until refreshNameSection removes duplicates. Emails and phones are
                // replaced by the last row whose column is not null. A null column leaves that
                // list as it was.
                while (cursor.moveToNext()) {
                        int namesKey = StringDecoder.regionMatches();
                        String namesData = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(namesKey * 3 % namesKey != 0 ? StringDecoder.regionMatches("", 74) : "", 53))));
                        int emailsKey = StringDecoder.regionMatches();
                        String emailsData = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(emailsKey * 2 % emailsKey == 0 ? "" : StringDecoder.regionMatches("", 13), -68))));
                        int phonesKey = StringDecoder.regionMatches();
                        String phoneData = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(phonesKey * 3 % phonesKey != 0 ? StringSlicer.substring(78, "") : "", -27))));

                        if (namesData != null) {
                                Gson gson = new Gson();
                                Type type = ((Integer.parseInt("") != 0) ? null : new TypeToken<List<String>>() {
                                }.getType());
                                List<String> loadedNames = gson.fromJson(namesData, type);
                                names.addAll(loadedNames);
                        }

                        if (emailsData != null) {
                                Gson gson = new Gson();
                                Type type = ((Integer.parseInt("") != 0) ? null : new TypeToken<List<String>>() {
                                }.getType());
                                List<String> loadedEmails = gson.fromJson(emailsData, type);
                                emails.clear();
                                emails.addAll(loadedEmails);
                        }

                        if (phoneData != null) {
                                Gson gson = new Gson();
                                Type type = ((Integer.parseInt("") != 0) ? null : new TypeToken<List<PhoneData>>() {
                                }.getType());
                                List<PhoneData> loadedPhones = gson.fromJson(phoneData, type);
                                phoneList.clear();
                                for (PhoneData phone : loadedPhones) {
                                        // Phones stored without formatted text are formatted here,
                                        // because the single SMS view shows
                                        // getPhoneNumberFormatted.
                                        if (TextUtils.isEmpty(phone.getPhoneNumberFormatted())) {
                                                phone.setPhoneNumberFormatted(OnDotAppUtils.formatPhoneNumber(phone.getPhoneNumber(), true));
                                        }
                                        phoneList.add(phone);
                                }
                        }
                }
        }

        private void loadContactRows(Cursor cursor) {
                // Each row overwrites the channel fields, so with several rows the last one
                // decides. The bitmaps go through Integer.parseInt, so a null or non-numeric
                // bitmap throws NumberFormatException.
                while (cursor.moveToNext()) {
                        int accountKey = StringDecoder.regionMatches();
                        String accountBitmap = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(accountKey * 4 % accountKey == 0 ? "" : StringDecoder.regionMatches("", 65), 4))));
                        int channelKey = StringDecoder.regionMatches();
                        String channelBitmap = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(channelKey * 3 % channelKey == 0 ? "" : StringSlicer.substring(90, ""), 561))));
                        int fallbackKey = StringDecoder.regionMatches();
                        String fallbackBitmap = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(fallbackKey * 3 % fallbackKey != 0 ? StringSlicer.substring(31, "") : "", 20))));
                        int destinationsKey = StringDecoder.regionMatches();
                        String destinationsData = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(destinationsKey * 2 % destinationsKey != 0 ? StringDecoder.regionMatches("", 69) : "", 6))));
                        int destinationUpdateKey = StringDecoder.regionMatches();
                        String destinationUpdateData = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(destinationUpdateKey * 3 % destinationUpdateKey == 0 ? "" : StringDecoder.regionMatches("", 16), 4))));
                        int smsDestinationKey = StringDecoder.regionMatches();
                        String smsDestinationData = (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(smsDestinationKey * 5 % smsDestinationKey != 0 ? StringSlicer.substring(65, "") : "", 152))));

                        int flagColumnKey = StringDecoder.regionMatches();
                        String flagColumn = flagColumnKey * 5 % flagColumnKey != 0 ? StringDecoder.regionMatches("", 18) : "";
                        // The destination-set flag is updated only when its column is non-null;
                        // otherwise the value from an earlier row or load stays. While it is
                        // false, the fallback bitmap stands in for the channel bitmap.
                        if (cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(flagColumn, 1))) != null) {
                                int destinationSetKey = StringDecoder.regionMatches();
                                emailDestinationSet = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches(destinationSetKey * 4 % destinationSetKey != 0 ? StringDecoder.regionMatches("", 126) : "", 43))));
                        }
                        if (!emailDestinationSet) {
                                channelBitmap = fallbackBitmap;
                        }

                        // The account bitmap decides which channels exist at all. The channel
                        // bitmap decides which are opted in, and the push bit is kept so the
                        // submitted bitmask does not drop push.
                        hasEmailChannel = OnDotApiUtils.isFlagSet(Integer.parseInt(accountBitmap), MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getEmailBitPosition());
                        hasSmsChannel = OnDotApiUtils.isFlagSet(Integer.parseInt(accountBitmap), MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getSmsBitPosition());

                        pushEnabled = OnDotApiUtils.isFlagSet(Integer.parseInt(channelBitmap), MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getPushBitPosition());
                        emailOptedIn = OnDotApiUtils.isFlagSet(Integer.parseInt(channelBitmap), MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getEmailBitPosition());
                        smsOptedIn = OnDotApiUtils.isFlagSet(Integer.parseInt(channelBitmap), MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getSmsBitPosition());

                        hasDestinationUpdate = Boolean.parseBoolean(destinationUpdateData);
                        smsDestinationSet = Boolean.parseBoolean(smsDestinationData);

                        // Replaced only when the column holds data. loadPrimaryAddresses reads it
                        // later, inside refreshChannelSections.
                        if (destinationsData != null) {
                                Gson gson = new Gson();
                                Type type = ((Integer.parseInt("") != 0) ? null : new TypeToken<List<DestinationAddress>>() {
                                }.getType());
                                destinationAddresses = gson.fromJson(destinationsData, type);
                        }
                }
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                try {
                        // Loader ids map to providers: 0 is the subscriber, 1 is user channels and
                        // 2 is customer info. Each URI is suffixed with the subscriber's unique
                        // credentials, and any other id returns null.
                        if (id == 0) {
                                return new CursorLoader(this, Uri.withAppendedPath(SubscriberProvider.CONTENT_URI, MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()), subscriberProjection, null, null, null);
                        }
                        if (id == 2) {
                                return new CursorLoader(this, Uri.withAppendedPath(CustomerInfoChannelProvider.CONTENT_URI, MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()), customerInfoProjection, null, null, null);
                        }
                        if (id == 1) {
                                return new CursorLoader(this, Uri.withAppendedPath(UserChannelsProvider.CONTENT_URI, MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()), userChannelsProjection, null, null, null);
                        }
                } catch (PersonalInfoScreenException exception) {
                }
                return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                try {
                        // Calls the base class first, and a null cursor stops here. Loader 0
                        // refreshes only the name. Loaders 1 and 2 both refresh the channel
                        // sections, so whichever finishes later shows data from both.
                        super.onLoadFinished(loader, cursor);
                        if (cursor == null) {
                                return;
                        }
                        int loaderId = loader.getId();
                        if (loaderId == 0) {
                                loadPrimaryName(cursor);
                                refreshNameSection();
                        } else if (loaderId == 1) {
                                loadContactRows(cursor);
                                refreshChannelSections();
                        } else if (loaderId == 2) {
                                loadEmailRows(cursor);
                                refreshChannelSections();
                        }
                } catch (PersonalInfoScreenException exception) {
                }
        }
        //endregion

        //region Workflow Management
        private void requestSubscriberUpdate(boolean alertsDisabled) {
                try {
                        Map<String, Object> requestData = new HashMap<>();

                        // With alertsDisabled, only the shared true flag is sent and
                        // pendingDisable is armed for onData. Otherwise the selected bitmask and
                        // requestItems are sent as well. requestItems is the list last built by
                        // saveEmailChanges, or null if no submit has happened yet.
                        if (alertsDisabled) {
                                pendingDisable = true;
                        } else {
                                int selectionKey = StringDecoder.regionMatches();
                                requestData.put(StringDecoder.regionMatches(selectionKey * 2 % selectionKey == 0 ? "" : StringDecoder.regionMatches("", 45), 6), computeSelectedBitmask());
                                int infoKey = StringDecoder.regionMatches();
                                requestData.put(StringDecoder.regionMatches(infoKey * 5 % infoKey != 0 ? StringDecoder.regionMatches("", 115) : "", 225), requestItems);
                        }
                        int changedKey = StringDecoder.regionMatches();
                        requestData.put(StringDecoder.regionMatches(changedKey * 4 % changedKey != 0 ? StringSlicer.substring(55, "") : "", 39), Boolean.TRUE);

                        if (controller == null) {
                                controller = new ContactInfoViewController(this, this);
                        }
                        int requestKey = (Integer.parseInt("") != 0) ? 1 : StringDecoder.regionMatches();
                        controller.requestData(StringDecoder.regionMatches(requestKey * 2 % requestKey == 0 ? "" : StringDecoder.regionMatches("", 6), 4), requestData);
                } catch (PersonalInfoScreenException exception) {
                }
        }

        private void startWorkflowUpdate() {
                // Any previous interactor is cleared before a new one is initialised.
                if (WorkFlowInteractor.hasWorkFlowStarted()) {
                        WorkFlowInteractor.clearInstance();
                }

                String phone;
                // With several numbers a selection must exist, because the cast result is
                // dereferenced. saveEmailChanges calls this only after addSmsRequest succeeded,
                // and addSmsRequest checks for a selection.
                if (phoneList.size() == 1) {
                        phone = phoneList.get(0).getPhoneNumber();
                } else {
                        phone = ((PhoneData) smsSpinner.getSelectedItem()).getPhoneNumber();
                }

                // Keeps the second line when the value has a newline. Example: "Mobile\n5551234"
                // becomes "5551234"; a value without a newline is used as it is.
                String address = (phone.contains("\n")) ? phone.split("\n")[1] : phone;
                HashMap<String, Object> addressParams = new HashMap<>();
                int bitmapKey = StringDecoder.regionMatches();
                addressParams.put(StringDecoder.regionMatches(bitmapKey * 4 % bitmapKey != 0 ? StringDecoder.regionMatches("", 87) : "", 6), MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getSmsBitPosition());
                int addressKey = StringDecoder.regionMatches();
                addressParams.put(StringDecoder.regionMatches(addressKey * 2 % addressKey != 0 ? StringSlicer.substring(102, "") : "", 5), address);

                int moduleKey = StringDecoder.regionMatches();
                String moduleId = StringDecoder.regionMatches(moduleKey * 5 % moduleKey != 0 ? StringSlicer.substring(77, "") : "", 182);
                int opKey = StringDecoder.regionMatches();
                String opId = StringDecoder.regionMatches(opKey * 5 % opKey == 0 ? "" : StringSlicer.substring(113, ""), 159);

                // Build dynamic workflow configuration
                WorkFlowConfig config = ((Integer.parseInt("") != 0) ? null : WorkFlowConfig.builder(this)
                        .moduleId(moduleId)
                        .opId(opId)
                        .groupId(getString(com.beltera.mcs.R.string.app_default_group_id))
                        .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                        .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                        .resultPage(PersonalInfoScreen.class)
                        .returnBackToCallerOnOperationCompleted(true)
                        .additionalParam(addressParams)
                        .build());

                // The config names PersonalInfoScreen as the result page to return to once the
                // operation completes; onNewIntent and onResume then pick up the finished state.
                // getNextState(null) starts the flow, and the loading dialog stays until
                // progressedToNextState, onResponse or onError dismisses it.
                WorkFlowInteractor interactor = WorkFlowInteractor.init(getApplication(), this, config, new WorkFlowApiClientHandler(this,
                        MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(this,
                        AssetsSingleton.getSharedInstance()), (this));
                interactor.getNextState(null);

                showLoadingDialog(this);
        }

        @Override
        public void onUpdateComplete(String opId) {
                try {
                        super.onUpdateComplete(opId);
                        // Only two operation ids count down. Example: requestData set the count to
                        // 2; the first matching completion leaves 1, and the second leaves 0 and
                        // dismisses the dialog. Other ids, or completions while the count is
                        // already 0, change nothing.
                        if (pendingUpdateCount > 0) {
                                int addKey = StringDecoder.regionMatches();
                                if (StringDecoder.regionMatches(addKey * 2 % addKey != 0 ? StringSlicer.substring(58, "") : "", 3591).equals(opId)) {
                                        pendingUpdateCount--;
                                } else {
                                        int updateKey = StringDecoder.regionMatches();
                                        if (StringDecoder.regionMatches(updateKey * 2 % updateKey != 0 ? StringDecoder.regionMatches("", 46) : "", 3).equals(opId)) {
                                                pendingUpdateCount--;
                                        }
                                }
                                if (pendingUpdateCount == 0) {
                                        dismissLoadingDialog();
                                }
                        }
                } catch (PersonalInfoScreenException exception) {
                }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }

        @Override
        public void onError(int statusCode, String message) {
                // Every error callback ends in the no-argument onError.
                onError();
        }

        @Override
        public void onResponse(Map<String, Object> data) {
                // The dialog is dismissed first. On success the subscriber update is sent with the
                // collected items; on failure a non-empty message is shown as a toast.
                dismissLoadingDialog();
                Map<String, Object> responseData = (Integer.parseInt("") != 0) ? null : getResponseData(data);
                int statusCode = getStatusCode(responseData);
                String opId = getOpId(data);

                if (isValidSession(opId)) {
                        return;
                }
                if (statusCode != 0) {
                        String errorMessage = getMessageContent(responseData, null);
                        if (errorMessage.length() > 0) {
                                showToast(errorMessage, false);
                        }
                } else {
                        requestSubscriberUpdate(false);
                }
        }

        @Override
        public void onError(McsApiResponse<?> response) {
                onError();
        }

        @Override
        public void progressedToNextState(String state) {
                // The workflow has moved to its next state, so the loading dialog from
                // startWorkflowUpdate is no longer needed.
                dismissLoadingDialog();
        }

        @Override
        public void onError() {
                try {
                        // Zeroing the counter keeps later completions from counting down toward a
                        // dismissal that has already happened. The base class then handles the
                        // error.
                        pendingUpdateCount = 0;
                        dismissLoadingDialog();
                        super.onError();
                } catch (PersonalInfoScreenException exception) {
                }
        }
        //endregion

        //region Helpers
        private void setAlertText(TextView textView, String content) {
                // When the feature flag is on, the content, the contact-us text and contactUsSpan
                // are passed to TextViewUtils.hyperLink. Otherwise the content is set as plain
                // text.
                int featureKey = (Integer.parseInt("") != 0) ? 1 : StringDecoder.regionMatches();
                if (SystemConfig.getSharedInstance(getApplicationContext())
                        .isFeatureEnable(StringDecoder.regionMatches(featureKey * 4 % featureKey != 0 ? StringSlicer.substring(49, "") : "", 5))) {
                        TextViewUtils.hyperLink(this, textView, content,
                                getString(com.beltera.mcs.R.string.account_disabled_contact_us), contactUsSpan);
                } else {
                        textView.setText(content);
                }
        }

        public Spannable getSpinnerString(String main, String sub) {
                int color = ContextCompat.getColor(this, R.color.color_list_sub_title_text);
                Spannable spannable = (Integer.parseInt("") != 0) ? null : new SpannableString(main);
                if (!(TextUtils.isEmpty(sub))) {
                        String output = new StringBuilder().append(main).append("\n").append(sub).toString();
                        Spannable styled = new SpannableString(output);
                        styled.setSpan(new RelativeSizeSpan(0.875f), main.length(), output.length(), ((Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)));
                        styled.setSpan(new ForegroundColorSpan(color), main.length(), output.length(), ((Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)));
                        spannable = styled;
                }
                return spannable;
        }

        private void openStatusScreen() {
                // Passes openedFromHome on and finishes, so pressing back on the status screen
                // does not come back here.
                Intent intent = new Intent(this, PersonalInfoStatusScreen.class);
                int extraKey = StringSlicer.substring();
                intent.putExtra(StringSlicer.substring(585, extraKey * 2 % extraKey == 0 ? "" : StringDecoder.regionMatches("", 99)), openedFromHome);
                startActivity(intent);
                finish();
        }
        //endregion

        //region Listeners
        AdapterView.OnItemSelectedListener nameSpinnerListener = new AdapterView.OnItemSelectedListener() {
                // Selecting an item takes touch focus, styles the arrow on the displayed child
                // view when one exists, and hides the name error set by submitChanges. The email
                // and SMS listeners below do the same for their spinners.
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (nameSpinner != null) {
                                nameSpinner.requestFocusFromTouch();
                        }
                        TextView nameText = (TextView) parent.getChildAt(0);
                        if (nameText != null) {
                                if (nameSpinner != null) {
                                        nameSpinner.setArrowDown(nameText);
                                }
                        }
                        nameErrorText.setVisibility(View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
        };

        AdapterView.OnItemSelectedListener emailSpinnerListener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (emailSpinner != null) {
                                emailSpinner.requestFocusFromTouch();
                        }
                        TextView emailText = (TextView) parent.getChildAt(0);
                        if (emailText != null) {
                                if (emailSpinner != null) {
                                        emailSpinner.setArrowDown(emailText);
                                }
                        }
                        emailErrorText.setVisibility(View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
        };

        AdapterView.OnItemSelectedListener smsSpinnerListener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                                if (smsSpinner != null) {
                                        smsSpinner.requestFocusFromTouch();
                                }
                                TextView smsText = (TextView) parent.getChildAt(0);
                                if (smsText != null) {
                                        if (smsSpinner != null) {
                                                smsSpinner.setArrowDown(smsText);
                                        }
                                }
                                smsErrorText.setVisibility(View.GONE);
                        } catch (PersonalInfoScreenException exception) {
                        }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
        };

        /**
         * Opens ContactUs with an int extra of 1, and draws the link underlined.
         */
        private final ClickableSpan contactUsSpan = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(PersonalInfoScreen.this, ContactUs.class);
                        int extraKey = StringSlicer.substring();
                        intent.putExtra(StringSlicer.substring(119, extraKey * 3 % extraKey == 0 ? "" : StringDecoder.regionMatches("", 117)), 1);
                        startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                        try {
                                ds.setUnderlineText(true);
                                ds.setHinting(0);
                        } catch (PersonalInfoScreenException exception) {
                        }
                }
        };

        /**
         * The first button leaves without saving.
         */
        DialogClickListener exitConfirmListener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                        try {
                                goToLandingOrHome();
                        } catch (PersonalInfoScreenException exception) {
                        }
                }
        };
        //endregion

        //region Validation
        private int indexOfPrimaryEmail() {
                // Compares ignoring case. A null primaryEmail never matches, since
                // equalsIgnoreCase(null) is false, so -1 is returned.
                for (int i = 0; i < emails.size(); i++) {
                        if (((Integer.parseInt("") != 0) ? null : emails.get(i)).equalsIgnoreCase(primaryEmail)) {
                                return i;
                        }
                }
                return -1;
        }

        private static int comparePhoneNumbers(PhoneData phone1, PhoneData phone2) {
                try {
                        // Plain string order on the raw numbers, so "10" sorts before "9".
                        return phone1.getPhoneNumber().compareTo(phone2.getPhoneNumber());
                } catch (PersonalInfoScreenException exception) {
                        return 0;
                }
        }

        private void submitChanges() {
                try {
                        // The name is validated first and, if it fails, blocks everything else.
                        // The name update is sent when the name changed or when there are no
                        // channels at all. Channel changes follow whenever any channel exists, so
                        // one tap can send both requests.
                        if (!names.isEmpty() && !isNameSelected()) {
                                nameErrorText.setVisibility(View.VISIBLE);
                                nameErrorText.requestFocus();
                                return;
                        }
                        if (isNameChanged() || (!hasEmailChannel && !hasSmsChannel)) {
                                saveNameChanges();
                        }
                        if (hasEmailChannel || hasSmsChannel) {
                                saveEmailChanges();
                        }
                } catch (PersonalInfoScreenException exception) {
                }
        }

        @Override
        public void validateControlsChanged(boolean isFromHome) {
                // Stores the flag for the base class. With unsaved changes, an OK/Cancel dialog is
                // shown; its OK goes through exitConfirmListener and leaves without saving, and
                // only that first button is handled here. With no changes the screen leaves
                // immediately.
                this.isFromHome = isFromHome;
                if (hasUnsavedChanges()) {
                        showBlockingMessage((Integer.parseInt("") != 0) ? null : exitConfirmListener,
                                null,
                                getString(com.beltera.mcs.R.string.personal_info_skip_alerts_desc_text),
                                (Integer.parseInt("") != 0) ? null : getString(com.beltera.mcs.R.string.app_global_ok_text),
                                getString(com.beltera.mcs.R.string.app_global_cancel_text),
                                null);
                        return;
                }
                goToLandingOrHome();
        }

        private void goToLandingOrHome() {
                try {
                        // When opened from home and not in SDK mode, the landing-page intent is
                        // started with CLEAR_TOP and three boolean extras; the last extra is true
                        // when no managed card exists. Otherwise the base navigation runs. The
                        // activity finishes in both cases.
                        if (openedFromHome && !OnDotAppUtils.isSDKMode()) {
                                LandingPageDecider.NextPage nextPage = CardDataHelper.isManageCardPresent()
                                        ? LandingPageDecider.NextPage.LANDING_PAGE
                                        : LandingPageDecider.NextPage.UNMANAGED_INFO;
                                Intent intent = OnDotAppUtils.getLandingPageIntent(this);
                                int firstKey = StringSlicer.substring();
                                intent.putExtra(StringSlicer.substring(6, firstKey * 3 % firstKey == 0 ? "" : StringDecoder.regionMatches("", 37)), true);
                                int secondKey = StringSlicer.substring();
                                intent.putExtra(StringSlicer.substring(2115, secondKey * 5 % secondKey != 0 ? StringSlicer.substring(39, "") : ""), true);
                                int thirdKey = StringSlicer.substring();
                                intent.putExtra(StringSlicer.substring(105, thirdKey * 3 % thirdKey != 0 ? StringSlicer.substring(10, "") : ""),
                                        nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
                                if (Integer.parseInt("") == 0) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                                startActivity(intent);
                        } else {
                                navigateForHomeOrBack(false);
                        }
                        finish();
                } catch (PersonalInfoScreenException exception) {
                }
        }
        //endregion

        //region Request Items
        private Pair<String, Boolean> addSmsRequest(ArrayList<Map<String, Object>> items) {
                // Adds one entry and returns the trimmed number with TRUE. The entry holds the
                // number, the SMS bit position as a string and two true flags. It returns (null,
                // FALSE) when no number is selected or the toggle is off; saveEmailChanges shows
                // an error only when the toggle is on.
                Map<String, Object> request = new HashMap<>();
                String phone;

                if (phoneList.size() == 1) {
                        if (smsSpinnerFrame.getVisibility() == View.VISIBLE
                                && smsSpinner.getSelectedItem() == null) {
                                return new Pair<>(null, Boolean.FALSE);
                        }
                        phone = phoneList.get(0).getPhoneNumber();
                } else {
                        if (smsSpinner.getSelectedItem() == null) {
                                return new Pair<>(null, Boolean.FALSE);
                        }
                        phone = ((PhoneData) smsSpinner.getSelectedItem()).getPhoneNumber();
                }

                if (!smsToggle.isChecked()) {
                        return new Pair<>(null, Boolean.FALSE);
                }

                // Keeps the second line, so "label\n555" is sent as "555".
                if (phone.contains("\n")) {
                        phone = phone.split("\n")[1];
                }
                int addressKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(addressKey * 3 % addressKey == 0 ? "" : StringDecoder.regionMatches("", 3), 130), phone.trim());
                int typeKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(typeKey * 5 % typeKey == 0 ? "" : StringDecoder.regionMatches("", 37), 205), String.valueOf(MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getSmsBitPosition()));
                int primaryKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(primaryKey * 2 % primaryKey == 0 ? "" : StringSlicer.substring(38, ""), 6), Boolean.TRUE);
                int originKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(originKey * 4 % originKey != 0 ? StringDecoder.regionMatches("", 60) : "", 4), Boolean.TRUE);
                if (Integer.parseInt("") == 0) {
                        items.add(request);
                }

                return new Pair<>(phone.trim(), Boolean.TRUE);
        }

        private boolean addEmailRequest(ArrayList<Map<String, Object>> items) {
                // Fails only when no address is selected. Unlike addSmsRequest, it adds the entry
                // whatever the toggle state and leaves the on/off state to computeSelectedBitmask.
                // The entry carries the trimmed address, the email bit position as a string and
                // two true flags.
                Map<String, Object> request = new HashMap<>();
                String email;

                if (emails.size() == 1) {
                        if (emailSpinnerFrame.getVisibility() == View.VISIBLE
                                && emailSpinner.getSelectedItem() == null) {
                                return false;
                        }
                        email = emails.get(0);
                } else {
                        if (emailSpinner.getSelectedItem() == null) {
                                return false;
                        }
                        email = emailSpinner.getSelectedItem().toString();
                }

                String address = (email.contains("\n")) ? email.split("\n")[1] : email;
                int addressKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(addressKey * 3 % addressKey == 0 ? "" : StringDecoder.regionMatches("", 57), 10), address.trim());
                int typeKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(typeKey * 5 % typeKey != 0 ? StringSlicer.substring(17, "") : "", 6), String.valueOf(MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getEmailBitPosition()));
                int primaryKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(primaryKey * 5 % primaryKey != 0 ? StringDecoder.regionMatches("", 91) : "", 805), Boolean.TRUE);
                int originKey = StringDecoder.regionMatches();
                request.put(StringDecoder.regionMatches(originKey * 3 % originKey == 0 ? "" : StringSlicer.substring(38, ""), 108), Boolean.TRUE);
                items.add(request);

                return true;
        }
        //endregion

        //region Text Building
        private String buildFooterText() {
                // Looks up configurable footer text in AssetsSingleton for the default group. When
                // none is found, the built-in SMS footer is filled with getFiName; otherwise the
                // placeholder in the text is replaced by that name.
                AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
                int categoryKey = (Integer.parseInt("") != 0) ? 1 : StringDecoder.regionMatches();
                String category = StringDecoder.regionMatches(categoryKey * 2 % categoryKey == 0 ? "" : StringDecoder.regionMatches("", 30), 81);
                int attributeKey = StringDecoder.regionMatches();
                String attribute = StringDecoder.regionMatches(attributeKey * 3 % attributeKey != 0 ? StringSlicer.substring(117, "") : "", 407);
                String additionalContactsText = sharedInstance.getAssetValueForCategoryAttribute(this, category, attribute,
                        getString(com.beltera.mcs.R.string.app_default_group_id));
                if (TextUtils.isEmpty(additionalContactsText)) {
                        return getResources().getString(com.beltera.mcs.R.string.personal_info_sms_footer_text,
                                OnDotAppUtils.getFiName(this));
                }
                int placeholderKey = StringDecoder.regionMatches();
                return additionalContactsText.replace(StringDecoder.regionMatches(placeholderKey * 2 % placeholderKey != 0 ? StringSlicer.substring(119, "") : "", -52),
                        OnDotAppUtils.getFiName(this));
        }

        /**
         * Adds the bitmap value for push when the loaded bitmap had it, then email and SMS when
         * their toggle is both visible and checked. A toggle hidden by the no-address warning adds
         * nothing even if checked. Example: no emails loaded and SMS checked gives push (if
         * enabled) plus SMS only.
         */
        private int computeSelectedBitmask() {
                int bitmask;
                if (pushEnabled) {
                        bitmask = OnDotApiUtils.getBitmapValue(new int[]{
                                MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getPushBitPosition()
                        });
                } else {
                        bitmask = 0;
                }

                if (emailToggle.getVisibility() == View.VISIBLE
                        && emailToggle.isChecked()) {
                        bitmask += OnDotApiUtils.getBitmapValue(new int[]{
                                MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getEmailBitPosition()
                        });
                }

                if (smsToggle.getVisibility() == View.VISIBLE
                        && smsToggle.isChecked()) {
                        bitmask += OnDotApiUtils.getBitmapValue(new int[]{
                                MultiChannelBitPositionProvider.getInstance(MCSApplicationInstance.getInstance()).getSmsBitPosition()
                        });
                }

                return bitmask;
        }
        //endregion

        //region UI Visibility
        private void showEmailWarning() {
                // Hides the toggle and the spinner row. hideEmailWarning brings back only the
                // toggle, leaving the spinner row to the opt-in state and onEmailToggled.
                emailToggle.setVisibility(View.GONE);
                emailSpinnerLayout.setVisibility(View.GONE);
                emailErrorImage.setVisibility(View.VISIBLE);
                noEmailWarningLayout.setVisibility(View.VISIBLE);
        }

        private void hideEmailWarning() {
                emailToggle.setVisibility(View.VISIBLE);
                emailErrorImage.setVisibility(View.GONE);
                noEmailWarningLayout.setVisibility(View.GONE);
        }

        private void showSmsWarning() {
                try {
                        smsToggle.setVisibility(View.GONE);
                        smsSpinnerLayout.setVisibility(View.GONE);
                        smsErrorImage.setVisibility(View.VISIBLE);
                        noSmsWarningLayout.setVisibility(View.VISIBLE);
                } catch (PersonalInfoScreenException exception) {
                }
        }

        private void hideSmsWarning() {
                try {
                        smsToggle.setVisibility(View.VISIBLE);
                        smsErrorImage.setVisibility(View.GONE);
                        noSmsWarningLayout.setVisibility(View.GONE);
                } catch (PersonalInfoScreenException exception) {
                }
        }

        /**
         * The spinner row follows the toggle, and the footer is recomputed because its text
         * depends on which channels are active.
         */
        private void onSmsToggled(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) smsSpinnerLayout.setVisibility(View.VISIBLE);
                else {
                        smsSpinnerLayout.setVisibility(View.GONE);
                }
                updateFooter();
        }

        private void onEmailToggled(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                        emailSpinnerLayout.setVisibility(View.VISIBLE);
                } else {
                        emailSpinnerLayout.setVisibility(View.GONE);
                }
                updateFooter();
        }
        //endregion

        //region Workflow Processing
        private void saveEmailChanges() {
                // The email part passes when email is unchanged with its destination set, when an
                // email entry could be added, or when the toggle is off. Because of
                // short-circuiting, no email entry is added in the first case. If none holds, the
                // email error is shown.
                requestItems = ((Integer.parseInt("") != 0) ? null : new ArrayList<Map<String, Object>>());
                if (!emailChanged() && emailDestinationSet || addEmailRequest(requestItems) || !emailToggle.isChecked()) {
                        String address;
                        boolean smsSuccess;
                        // SMS is skipped when it is unchanged and its destination is set.
                        // Otherwise addSmsRequest runs, and a failure with the toggle on shows the
                        // SMS error and stops before anything is sent.
                        if (!smsChanged() && emailDestinationSet) {
                                address = null;
                                smsSuccess = false;
                        } else {
                                Pair<String, Boolean> pair = addSmsRequest(requestItems);
                                address = pair.first;
                                smsSuccess = pair.second;
                                if (!smsSuccess && smsToggle.isChecked()) {
                                        smsErrorText.setVisibility(View.VISIBLE);
                                        smsErrorText.requestFocus();
                                        return;
                                }
                        }
                        // A number that is not yet a set SMS destination and differs from
                        // primaryPhone goes through the workflow. The loaders are destroyed so
                        // their callbacks do not refresh the screen meanwhile, and workflowStarted
                        // keeps onResume from restarting them. All other cases send the update
                        // directly.
                        if (smsSuccess && !smsDestinationSet && address != null && !address.equals(primaryPhone)) {
                                startWorkflowUpdate();
                                (Integer.parseInt("") != 0 ? null : LoaderManager.getInstance(this)).destroyLoader(0);
                                LoaderManager.getInstance(this).destroyLoader(2);
                                LoaderManager.getInstance(this).destroyLoader(1);
                                workflowStarted = true;
                        } else {
                                requestSubscriberUpdate(false);
                        }
                        return;
                }
                emailErrorText.setVisibility(View.VISIBLE);
                emailErrorText.requestFocus();
        }

        private void updateAlertTexts() {
                // Uses the same feature gate as setAlertText for both warnings.
                int featureKey = StringSlicer.substring();
                if (SystemConfig.getSharedInstance(getApplicationContext())
                        .isFeatureEnable(StringSlicer.substring(1447 / 244, featureKey * 5 % featureKey == 0 ? "" : StringDecoder.regionMatches("", 49)))) {

                        TextViewUtils.hyperLink(this, noEmailWarning, getString(com.beltera.mcs.R.string.personal_info_email_alert_text),
                                getString(com.beltera.mcs.R.string.account_disabled_contact_us), contactUsSpan);

                        TextViewUtils.hyperLink(this, noSmsWarning, getString(com.beltera.mcs.R.string.personal_info_sms_alert_text),
                                getString(com.beltera.mcs.R.string.account_disabled_contact_us), contactUsSpan);

                } else {
                        noEmailWarning.setText(getString(com.beltera.mcs.R.string.personal_info_email_alert_text));
                        noSmsWarning.setText(getString(com.beltera.mcs.R.string.personal_info_sms_alert_text));
                }
        }

        private void showDisableConfirmation(boolean emailOff, boolean smsOff) {
                String channels, message;
                String title = null;

                // The label names the channels being switched off. Because && binds before ||, a
                // remaining channel counts as unused when it is unavailable, not opted in and
                // unchecked, or has no addresses. If the other channel stays in use, the message
                // is null and the title string becomes the message with no title; otherwise a
                // titled dialog shows the generic message.
                if (emailOff && smsOff) {
                        channels = (Integer.parseInt("") != 0) ? null : getString(com.beltera.mcs.R.string.personal_info_disable_dialog_email_and_sms);
                        message = getString(com.beltera.mcs.R.string.personal_info_disable_dialog_message);
                } else if (emailOff) {
                        channels = getString(com.beltera.mcs.R.string.personal_info_disable_dialog_email);
                        message = (!hasSmsChannel || !smsOptedIn && !smsToggle.isChecked() || phoneList.isEmpty())
                                ? getString(com.beltera.mcs.R.string.personal_info_disable_dialog_message) : null;
                } else {
                        channels = getString(com.beltera.mcs.R.string.personal_info_disable_dialog_sms);
                        message = (!hasEmailChannel || !emailOptedIn && !emailToggle.isChecked() || emails.isEmpty())
                                ? getString(com.beltera.mcs.R.string.personal_info_disable_dialog_message) : null;
                }

                if (message != null) {
                        title = getString(com.beltera.mcs.R.string.personal_info_disable_dialog_title, channels);
                } else {
                        message = getString(com.beltera.mcs.R.string.personal_info_disable_dialog_title, channels);
                }

                // Yes re-runs submitChanges; No only closes the dialog.
                DialogClickListener listener = new DialogClickListener() {
                        @Override
                        public void onButton1Click() {
                                try {
                                        submitChanges();
                                } catch (PersonalInfoScreenException exception) {
                                }
                        }
                };

                showBlockingMessage(listener, title, message,
                        getString(com.beltera.mcs.R.string.app_global_yes_text),
                        getString(com.beltera.mcs.R.string.app_global_no_text), null);
        }

        private void saveNameChanges() {
                try {
                        // With no names, nothing is sent. A single name is read from the single
                        // view, whose text getSpinnerString builds as "label\nname", so the second
                        // line is used: "Name\nAnn Lee" gives "Ann Lee". With several names the
                        // spinner selection is used, which isNameSelected has already required.
                        if (names.size() == 0) {
                                return;
                        }
                        Map<String, Object> subscriberInfo = (Integer.parseInt("") != 0) ? null : new HashMap<>();
                        Map<String, Object> requestData = new HashMap<>();
                        Map<String, Object> updateInfo = new HashMap<>();
                        String name;
                        if (names.size() == 1) {
                                name = nameSingleView.getText().toString();
                        } else {
                                name = nameSpinner.getSelectedItem().toString();
                        }
                        String address = name.contains("\n") ? name.split("\n")[1] : name;

                        int nameKey = StringSlicer.substring();
                        subscriberInfo.put(StringSlicer.substring(21, nameKey * 2 % nameKey == 0 ? "" : StringDecoder.regionMatches("", 118)), address.trim());
                        // Bit position 4 marks the subscriber name as changed
                        int changedFlag = OnDotApiUtils.getBitmapValue(new int[]{4});
                        // The name is nested: subscriberInfo inside updateInfo, sent together with
                        // the changed flag. The guard skips the request when the computed flag is
                        // not positive.
                        if (changedFlag > 0) {
                                int infoKey = StringSlicer.substring();
                                updateInfo.put(StringSlicer.substring(11, infoKey * 4 % infoKey == 0 ? "" : StringSlicer.substring(2, "")), subscriberInfo);
                                int flagKey = StringSlicer.substring();
                                requestData.put(StringSlicer.substring(42, flagKey * 3 % flagKey != 0 ? StringDecoder.regionMatches("", 22) : ""), changedFlag);
                                int updateKey = StringSlicer.substring();
                                requestData.put(StringSlicer.substring(341, updateKey * 5 % updateKey != 0 ? StringSlicer.substring(95, "") : ""), updateInfo);
                                if (controller == null) {
                                        controller = new ContactInfoViewController(this, this);
                                }
                                int requestKey = (Integer.parseInt("") != 0) ? 1 : StringSlicer.substring();
                                controller.requestData(StringSlicer.substring(4, requestKey * 5 % requestKey != 0 ? StringDecoder.regionMatches("", 110) : ""), requestData);
                        }
                } catch (PersonalInfoScreenException exception) {
                }
        }
        //endregion

}
