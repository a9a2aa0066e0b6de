/*
 * Drives a migration screen in four steps: it first asks the controller for user info, and the
 * reply decides whether the activity moves straight on or reveals the migration page. From that
 * page the user can skip, or open a login popup whose credentials go out as a second request, and
 * that reply is shown as a toast or as a result popup. Replies arrive through onData, which hands
 * them to handleMigrationCheck and handleOperationResult, each acting only on its own operation
 * id. The popupState field is shared by the click handler and the popup methods and decides which
 * buttons respond, and every exit goes through navigateToNext, which finishes this activity.
 */
package com.beltera.mcs.views.usermigration;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.LocationOnBoardingFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Back presses are swallowed, so the user can leave only through the skip or continue actions, all
 * of which end in navigateToNext.
 */
public class UserMigrationSetup extends BaseActivity implements View.OnClickListener {

    /**
     * Views of the main migration page, looked up in bindViews after the layout is set as content.
     */
    RelativeLayout migrationLayout;
    TextView pageInfo;
    TextView processorNameText;
    TextView pageDescription;
    TextView fiNameText;
    TextView skipButton;
    Button nextButton;

    /**
     * Views of the login popup, looked up again each time showLoginPopup inflates a fresh copy, so
     * submitLogin always reads the fields currently on screen.
     */
    RelativeLayout popupLayout;
    RelativeLayout popupContainer;
    View loginCloseView;
    TextView loginProcessorText;
    TextView loginPopupInfo;
    EditText usernameField;
    EditText passwordField;
    TextInputLayout usernameLayout;
    TextInputLayout passwordLayout;
    TextView forgotPassword;
    TextView forgotPasswordSubtext;
    TextView skipLoginText;
    Button loginContinueButton;

    /**
     * Views of the result popup, rebound on each call to showResultPopup.
     */
    View resultStatusView;
    ImageView arrowIcon;
    TextView resultProcessorName;
    TextView resultFiName;
    TextView resultDesc;
    TextView resultBottomDesc;
    Button resultContinueButton;

    /**
     * Assigned only in saveMigrationFlag; nothing else reads it here.
     */
    SharedPreferences sharedPreferences;

    private String defaultGroupId;
    /**
     * Stays -1 only until onCreate sets it to 0, and while it is -1 none of the state-guarded
     * buttons respond.
     */
    private int popupState = -1; //0 = No popup showing, 1 = login popup showing, 2 = result popup showing

    /**
     * When true, navigateToNext always goes to the landing page and never to location onboarding.
     */
    boolean fromOnboarding = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra leaves the flag false.
        fromOnboarding = intent.getBooleanExtra(StringSlicer.substring(385, ""), false);
        // Group id handed to AssetsSingleton when a server message is turned into display text.
        this.defaultGroupId = this.getString(R.string.app_default_group_id);
        popupState = 0;
    }


    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 54));
        final View view = inflater.inflate(R.layout.layout_user_migration, null);
        setMainContent(view);
        setTitleBar(false, false, false, "");
        migrationLayout = (RelativeLayout) findViewById(R.id.user_migration_layout);
        // Kept hidden until the migration check reply decides whether the page is needed at all;
        // if the user is forwarded, it is never shown.
        migrationLayout.setVisibility(View.INVISIBLE);

        // Must follow setMainContent, because bindViews finds its views in the content set there.
        bindViews();
    }


    @Override
    public void requestData() {
        // The controller is created lazily here, in getUserInfo and in submitLogin, so whichever
        // runs first builds it and the rest reuse it.
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }

        showLoadingDialog(this);
        getUserInfo();
    }

    /**
     * Get the user info
     */
    public void getUserInfo() {
        showLoadingDialog(UserMigrationSetup.this);
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        Map<String, Object> requestParam = new HashMap<String, Object>();
        // The three field indices 0, 1 and 11 are given to OnDotApiUtils.getBitmapValue, and its
        // single int result is sent as one request parameter.
        int[] selectiveFields = new int[3];
        selectiveFields[0] = 0;
        selectiveFields[1] = 1;
        selectiveFields[2] = 11;
        int platformControlMask = OnDotApiUtils.getBitmapValue(selectiveFields);

        requestParam.put(StringSlicer.substring(60, ""),
                platformControlMask);
        // The reply comes back through onData, where handleMigrationCheck picks it up by its
        // operation id.
        controller.requestData(StringSlicer.substring(111, ""),
                requestParam);
    }

    @Override
    public void onData(Map<String, Object> responseMap) {
        // A null map, missing data or an exception while reading the data all end handling here
        // without touching the UI.
        if (!hasResponseData(responseMap)) {
            return;
        }
        Object responseObject = getResponseData(responseMap);
        if (responseObject == null) {
            return;
        }
        String opId = getOpId(responseMap);
        // When isValidSession returns true for this op id, neither handler below runs.
        if (isValidSession(opId)) {
            return;
        }

        // Both handlers get every reply; each compares the op id with its own operation and
        // ignores the rest.
        handleMigrationCheck(opId, responseMap);
        handleOperationResult(opId, responseMap);

    }

    @Override
    public void onError() {
        // Only the loading dialog is closed; the views are left as they are, so a failed first
        // request leaves the migration page hidden.
        dismissLoadingDialog();
    }


    /**
     * Set the views
     */
    private void bindViews() {
        pageInfo = ((TextView) findViewById(R.id.page_info));
        pageDescription = ((TextView) findViewById(R.id.text_user_migration_page_description));
        processorNameText = ((TextView) findViewById(R.id.txt_processor_name));
        fiNameText = ((TextView) findViewById(R.id.txt_fi_name));

        fiNameText.setText(getString(R.string.app_appName_value));
        nextButton = (Button) findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);

        skipButton = (TextView) findViewById(R.id.skip_user_migration);
        skipButton.setOnClickListener(this);

        popupLayout = (RelativeLayout) findViewById(R.id.layout_usermigration_popup);
        popupContainer = (RelativeLayout) findViewById(R.id.user_migration_popup_container);

        // With an empty processor name the texts keep the values from the layout and no format
        // strings are filled.
        if (!StringUtils.isEmpty(getProcessorName())) {
            pageInfo.setText(String.format(getString(R.string.usermigration_wizard_title_text), getProcessorName()));
            processorNameText.setText(getProcessorName());
            pageDescription.setText(String.format(getString(R.string.usermigration_page_info_text), getProcessorName()));
            nextButton.setText(String.format(getString(R.string.usermigration_proceed_button), getProcessorName()));
        }
    }


    @Override
    public void onBackPressed() {
        //Do not allow back button
    }

    @Override
    public void onClick(View view) {
        // Skip and Next act only while no popup is open, so taps that reach the page behind a
        // popup are ignored.
        if (view.getId() == R.id.skip_user_migration) {
            if (popupState == 0) {
                navigateToNext();
            }
        } else if (view.getId() == R.id.button_next) {
            if (popupState == 0) {
                showLoginPopup();
            }
        } else if (view.getId() == R.id.layout_login_close) {
            hidePopup();
        } else if (view.getId() == R.id.skip_usermigration_login) {
            navigateToNext();
        } else if (view.getId() == R.id.button_continue_usermigration_login) {
            submitLogin();
        } else if (view.getId() == R.id.button_continue_usermigration_result) {
            if (popupState == 2) {
                navigateToNext();
            }
        }
    }


    /**
     * Null checks let this run even if the popup views were never bound.
     */
    private void hidePopup() {
        popupState = 0;
        if (popupLayout != null) {
            popupLayout.setVisibility(View.GONE);
        }
        if (popupContainer != null) {
            popupContainer.removeAllViews();
        }
    }


    private void showLoginPopup() {
        // The state is set before the views change, and the container is emptied so a previous
        // login or result popup never stays under the new one.
        popupState = 1;
        popupLayout.setVisibility(View.VISIBLE);
        popupContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", -61));
        View view = inflater.inflate(R.layout.layout_user_migration_login, null);

        loginCloseView = view.findViewById(R.id.layout_login_close);
        loginCloseView.setOnClickListener(this);

        loginProcessorText = (TextView) view.findViewById(R.id.text_processor_login);
        loginPopupInfo = (TextView) view.findViewById(R.id.text_user_migration_login_popup_info);
        usernameField = (EditText) view.findViewById(R.id.text_login_username);
        passwordField = (EditText) view.findViewById(R.id.text_login_password);
        usernameLayout = (TextInputLayout) view.findViewById(R.id.text_input_username);
        passwordLayout = (TextInputLayout) view.findViewById(R.id.text_input_password);
        forgotPassword = (TextView) view.findViewById(R.id.forgot_password);
        forgotPasswordSubtext = (TextView) view.findViewById(R.id.forgot_password_subtext);

        // The processor-specific hints and texts are filled only when a processor name is present;
        // otherwise the layout defaults remain.
        if (!StringUtils.isEmpty(getProcessorName())) {
            loginProcessorText.setText(getProcessorName());
            loginPopupInfo.setText(String.format(getString(R.string.usermigration_login_popup_pageinfo_text), getProcessorName()));
            usernameLayout.setHint(String.format(getString(R.string.text_usermigration_login_hint), getProcessorName()));
            passwordLayout.setHint(String.format(getString(R.string.text_usermigration_password_hint), getProcessorName()));
            forgotPasswordSubtext.setText(String.format(getString(R.string.usermigration_forgot_password_help_text), getProcessorName()));
        }

        skipLoginText = (TextView) view.findViewById(R.id.skip_usermigration_login);
        skipLoginText.setOnClickListener(this);

        loginContinueButton = (Button) view.findViewById(R.id.button_continue_usermigration_login);
        // The login and result popups set the same continue label on their buttons.
        loginContinueButton.setText(this.getString(R.string.usermigration_popup_contineu_button_text));
        loginContinueButton.setOnClickListener(this);

        popupContainer.addView(view);
    }

    /**
     * Validates the entered credentials and submits them
     */

    private void submitLogin() {
        // Username is checked before password, so with both empty only the username shows an
        // error; the error text is the field's own hint.
        if (StringUtils.isEmpty(usernameField.getText())) {
            usernameField.requestFocus();
            usernameField.setError(usernameField.getHint());
            return;
        } else if (StringUtils.isEmpty(passwordField.getText())) {
            passwordField.requestFocus();
            passwordField.setError(passwordField.getHint());
            return;
        }
        if (controller == null) {
            controller = new CardsViewController(this, this);
        }
        Map<String, Object> requestParams = new HashMap<String, Object>();
        // The entered text is sent as typed, without trimming.
        requestParams.put(StringDecoder.regionMatches("", 71), usernameField.getText().toString());
        requestParams.put(StringDecoder.regionMatches("", 6), passwordField.getText().toString());

        // No loading dialog is shown for this request; its reply reaches onData and is handled by
        // handleOperationResult.
        controller.requestData(StringDecoder.regionMatches("", 56), requestParams);
    }

    /**
     * getResponseData is called inside a try block so that any exception it throws counts as no
     * data instead of crashing onData.
     */
    private boolean hasResponseData(Map<String, Object> responseMap) {
        if (responseMap == null) {
            return false;
        }

        try {
            Object data = getResponseData(responseMap);
            return data != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void handleMigrationCheck(String opId, Map<String, Object> responseMap) {
        // Handles only the reply to the user info request; the loading dialog is closed first on
        // both branches below.
        if (opId.equalsIgnoreCase(StringSlicer.substring(8, ""))) {
            dismissLoadingDialog();
            List<Object> statusData = (List<Object>) responseMap.get(StringSlicer.substring(45, ""));
            // Only a count of exactly 1 forwards the user; any other value, including 0 from a
            // missing or empty list, saves the flag and reveals the migration page.
            boolean canMigrate = sumCardCounts(statusData) == 1;
            if (canMigrate) {
                navigateToNext();
            } else {
                // The flag is stored before the page becomes visible, so it is recorded even if
                // the user then skips.
                saveMigrationFlag();
                migrationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns 0 for a null or empty list; entries without the inner map or count key, or with null
     * values there, are passed over.
     */
    private int sumCardCounts(List<Object> statusData) {
        int totalSum = 0;

        if (statusData != null && !statusData.isEmpty()) {
            for (Object obj : statusData) {
                Map entry = (Map) obj;

                String key = StringSlicer.substring(8, "");
                if (entry.containsKey(key)) {
                    if (entry.get(key) != null) {
                        Map cardsData = (Map) entry.get(key);

                        String sumKey = StringSlicer.substring(5, "");
                        if (cardsData.containsKey(sumKey)) {
                            if (cardsData.get(sumKey) != null) {
                                totalSum = Integer.valueOf(cardsData.get(sumKey).toString());
                            }
                        }
                    }
                }
            }
        }

        return totalSum;
    }

    /**
     * Handles only the reply to the login request and turns it into an error code, a message and a
     * card count for showResult.
     */
    private void handleOperationResult(String opId, Map<String, Object> responseMap) {
        if (opId.equalsIgnoreCase(StringSlicer.substring(1891, ""))) {

            String resultMessage = "";
            int totalCards = 0;
            Map responseData = (Map) responseMap.get(StringSlicer.substring(1131, ""));
            // The error code must be present and numeric in the response data; otherwise parsing
            // throws and no result is shown.
            int errorCode = Integer.parseInt(responseData.get(StringSlicer.substring(23, "")).toString());
            if (responseData.containsKey(StringSlicer.substring(3, "")) && responseData.get(StringSlicer.substring(137, "")) != null) {
                // The server value is turned into display text through AssetsSingleton, using the
                // default group id read in onCreate.
                resultMessage = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), responseData.get(StringSlicer.substring(31, "")).toString(), defaultGroupId);
                if (responseData.containsKey(StringSlicer.substring(6, ""))) {
                    // Dynamic values from the response are substituted only when the message
                    // contains the placeholder marker; a message without one is kept unchanged.
                    boolean containsPlaceHolder = resultMessage.contains(StringSlicer.substring(1, ""));
                    if (containsPlaceHolder) {
                        resultMessage = AssetsSingleton.getDynamicMessageText(resultMessage, responseData.get(StringSlicer.substring(3717, "")));
                    }
                    totalCards = getCardCount(responseData);
                }
            } else if (responseData.containsKey(StringSlicer.substring(150, ""))) {
                // A message already present in the response is shown as it is, without going
                // through AssetsSingleton.
                if (responseData.get(StringSlicer.substring(3, "")) != null) {
                    resultMessage = responseData.get(StringSlicer.substring(66, "")).toString();
                }
            }

            // Called with an empty message and a count of 0 when none of the keys matched.
            showResult(errorCode, resultMessage, totalCards);
        }
    }

    /**
     * An error code of 2 shows only a toast and leaves the login popup open for another try; 0
     * gives the success popup and any other code the failure popup.
     */
    private void showResult(int errorCode, String resultMessage, int totalCards) {
        try {
            if (errorCode == 2) {
                showToast(resultMessage, false);
            } else {
                showResultPopup(errorCode == 0, totalCards);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only a value that is an Integer is counted; a string or other number type leaves the count
     * at 0.
     */
    private int getCardCount(Map<String, Object> dataMap) {
        int cardCountSum = 0;

        String key = StringSlicer.substring(-92, "");
        if (dataMap.get(key) instanceof Map) {
            Map entry = (Map) dataMap.get(StringSlicer.substring(1, ""));

            String sumKey = StringSlicer.substring(-112, "");
            if (entry != null && entry.containsKey(sumKey)) {
                if (entry.get(sumKey) != null) {
                    if (entry.get(sumKey) instanceof Integer) {
                        cardCountSum = Integer.valueOf(entry.get(sumKey).toString());
                    }
                }
            }

        }

        return cardCountSum;
    }

    /**
     * Replaces the login popup in the same container; popupState 2 stops Skip and Next on the page
     * behind it and enables the continue button.
     */
    private void showResultPopup(boolean isSuccessful, int totalCards) {
        popupState = 2;
        popupLayout.setVisibility(View.VISIBLE);
        popupContainer.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(97, ""));
        View view = inflater.inflate(R.layout.layout_user_migration_result_popup, null);

        resultStatusView = view.findViewById(R.id.layout_user_migration_result_status);
        arrowIcon = (ImageView) view.findViewById(R.id.icon_arrow);
        resultProcessorName = (TextView) view.findViewById(R.id.txt_resultpage_processor_name);
        resultProcessorName.setText(getProcessorName());

        resultFiName = (TextView) view.findViewById(R.id.txt_resultpage_fi_name);
        resultFiName.setText(getString(R.string.app_appName_value));

        resultDesc = (TextView) view.findViewById(R.id.user_migration_result_page_desc);
        resultBottomDesc = (TextView) view.findViewById(R.id.user_migration_result_bottom_desc);

        resultBottomDesc.setText(String.format(getString(R.string.usermigration_result_page_uninstall_processor_app_text), getProcessorName()));

        // On success the status view is visible with the whole arrow; on failure it becomes
        // invisible and the broken arrow is shown.
        if (isSuccessful) {
            resultStatusView.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.ic_user_migration_arrow);

            String successDesc = getString(R.string.usermigration_result_page_description_success_nocard);
            // The description is chosen by count: 0 gives the no-card text, 3 gives the with-cards
            // text, and either is then formatted with that count.
            if (totalCards > 0) {
                successDesc = getString(R.string.usermigration_result_page_description_success_withcards);
            }

            successDesc = String.format(successDesc, totalCards);

            resultDesc.setText(successDesc);
        } else {
            resultStatusView.setVisibility(View.INVISIBLE);
            arrowIcon.setImageResource(R.drawable.ic_user_migration_arrow_broken);
            String desc = getString(R.string.usermigration_result_page_description_failure);
            // The failure text is formatted with the processor name rather than a card count.
            desc = String.format(desc, getProcessorName());

            resultDesc.setText(desc);
        }

        resultContinueButton = (Button) view.findViewById(R.id.button_continue_usermigration_result);
        resultContinueButton.setText(getString(R.string.usermigration_popup_contineu_button_text));
        resultContinueButton.setOnClickListener(this);

        popupContainer.addView(view);
    }

    private void navigateToNext() {
        // The landing page is used when the user came from onboarding or location onboarding
        // cannot be shown; otherwise location onboarding comes next.
        if (this.fromOnboarding || !this.canShowLocationOnBoarding()) {
            Intent intent = OnDotAppUtils.getLandingPageIntent(this);
            intent.putExtra(StringSlicer.substring(943, ""), true);
            intent.putExtra(StringSlicer.substring(287, ""), true);
            // Two boolean extras mark the landing page launch, and CLEAR_TOP drops activities
            // above an existing landing page so it is not stacked twice.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Both branches finish this activity, so pressing back on the next screen never
            // returns here.
            finish();
        } else {
            Intent locationIntent = new Intent(this, LocationOnBoardingFragmentActivity.class);
            startActivity(locationIntent);
            finish();
        }

    }

    /**
     * Records in private preferences that this subscriber reached the migration page.
     */
    private void saveMigrationFlag() {
        String key = StringDecoder.regionMatches("", 142);
        sharedPreferences = getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        StringBuilder flagKey = new StringBuilder(StringDecoder.regionMatches("", 6));
        MCSUserModel mcsUserModel = MCSUserModel.getSharedInstance(this);

        // The key is a fixed prefix followed by the subscriber's unique credentials, so each
        // subscriber has a separate flag on the same device.
        String flagKeyValue = flagKey.append(mcsUserModel.getUniqueSubscriberCredentials()).toString();
        // apply() writes in the background, so the call does not block the UI thread.
        prefEditor.putBoolean(flagKeyValue, true).apply();
    }

}
