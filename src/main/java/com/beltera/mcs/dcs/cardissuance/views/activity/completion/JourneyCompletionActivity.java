/*
 * Shows the closing screen of a card-issuance journey. buildUserInterface inflates the layout,
 * binds the views, reads content ids from the launching Intent and asks ClosingPageViewController
 * for the closing page of the first id. onClosingPageSuccess fills the title bar, header and body,
 * and falls back to local strings and an asset-based success message where the response gives no
 * text. The home button and the system back key both show the loading view and ask
 * DcsJourneyFlowManager for the next journey, and onNextJourneySuccess hides that view again.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.completion;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dcs.cardissuance.controller.ClosingPageViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ClosingPageViewListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;
import java.util.Map;

public class JourneyCompletionActivity extends DcsBaseActivity implements ClosingPageViewListener, NextJourneyCallBack {

    /**
     * Assigned in buildUserInterface before requestClosingPage reads it.
     */
    private ClosingPageViewController closingPageController;
    /**
     * Stays null when the activity has no intent; only the first element is sent to the
     * controller.
     */
    private List<Integer> contentIds;
    /**
     * Both views are bound in bindViews and written in onClosingPageSuccess, so binding must
     * happen before the request is sent.
     */
    private TextView pageTitleView;
    private TextView bodyTextView;

    /**
     * Left empty because loading starts from buildUserInterface.
     */
    @Override
    public void requestData() {
    }

    private void loadContentIds() {
        if (getIntent() != null) {
            Intent intent;
            int key;
            if (Integer.parseInt("") != 0) {
                key = 1;
                intent = null;
            } else {
                intent = getIntent();
                key = StringDecoder.regionMatches();
            }
            // The cast to a list of Integer is unchecked on the element type.
            contentIds = (List<Integer>) intent.getSerializableExtra(StringDecoder.regionMatches(key * 5 % key == 0
                    ? "" : StringDecoder.regionMatches("", 52), 40));
        }
    }

    /**
     * Looks up assets for a category and subcategory under the app default group id. If the
     * checked entry is present, the format string dcs_card_issued_success_message gets a leading
     * space plus the asset value; otherwise it gets an empty string. The string resource therefore
     * needs exactly one placeholder.
     */
    private String buildSuccessMessage() {
        Context applicationContext = getApplicationContext();
        String defaultGroupId = Integer.parseInt("") != 0 ? null
                : applicationContext.getString(R.string.app_default_group_id);
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        Context assetsContext = getApplicationContext();
        int categoryKey = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String category = categoryKey * 4 % categoryKey == 0 ? "" : StringSlicer.substring(119, "");
        if (Integer.parseInt("") == 0) {
            category = StringDecoder.regionMatches(category, -50);
        }
        int subCategoryKey = StringDecoder.regionMatches();
        String subCategory = subCategoryKey * 4 % subCategoryKey != 0 ? StringSlicer.substring(19, "") : "";
        Map<String, Object> assetsMap = assetsSingleton.getAssetsForCategory(assetsContext, category,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(subCategory, 4) : subCategory, defaultGroupId);

        int presenceKey = StringDecoder.regionMatches();
        if (assetsMap.get(StringDecoder.regionMatches(presenceKey * 3 % presenceKey == 0
                ? "" : StringSlicer.substring(82, ""), 3591)) != null) {
            int valueKey = StringDecoder.regionMatches();
            Object assetValue = assetsMap.get(StringDecoder.regionMatches(valueKey * 3 % valueKey == 0
                    ? "" : StringDecoder.regionMatches("", 76), 75));
            Context context = this;
            int messageRes;
            if (Integer.parseInt("") != 0) {
                context = null;
                assetValue = null;
                messageRes = 1;
            } else {
                messageRes = R.string.dcs_card_issued_success_message;
            }
            String cardSuccessMessage = context.getString(messageRes);
            Object[] formatArgs = new Object[1];
            StringBuilder builder = null;
            Object[] targetArgs;
            if (Integer.parseInt("") != 0) {
                targetArgs = null;
            } else {
                builder = new StringBuilder();
                targetArgs = formatArgs;
            }
            builder.append(" ");
            // For example, an asset value of 1234 becomes the argument " 1234", which keeps it
            // apart from the text before the placeholder.
            targetArgs[0] = builder.append(assetValue).toString();
            return String.format(cardSuccessMessage, formatArgs);
        }

        String cardSuccessMessage;
        Object[] formatArgs;
        if (Integer.parseInt("") != 0) {
            cardSuccessMessage = null;
            formatArgs = null;
        } else {
            cardSuccessMessage = getString(R.string.dcs_card_issued_success_message);
            formatArgs = new Object[1];
        }
        // An empty argument makes the placeholder vanish, leaving only the fixed text.
        formatArgs[0] = "";
        return String.format(cardSuccessMessage, formatArgs);
    }

    private void bindViews() {
        pageTitleView = (Integer.parseInt("") != 0 ? null
                : findViewById(R.id.completion_message_title));
        bodyTextView = (Integer.parseInt("") != 0 ? null : ((TextView) findViewById(R.id.completion_message_addl_info)));
        (Integer.parseInt("") != 0 ? null
                : ((Button) findViewById(R.id.back_to_home_btn))).setOnClickListener(view -> {
            onBackToHomeClicked(view);
        });

    }
    private void onBackToHomeClicked(View view) {
        goToNextJourney();
    }

    private void goToNextJourney() {
        try {
            // This activity is passed as the NextJourneyCallBack, so onNextJourneySuccess
            // dismisses the loading view shown here.
            showDcsLoadingView(this);
            DcsJourneyFlowManager.get().moveToNextJourney(JourneyCompletionActivity.this, this);
        } catch (JourneyCompletionActivity$Exception e) { }
    }

    private void requestClosingPage() {
        try {
            // Without ids, an error dialog is shown and nothing is requested, so the screen keeps
            // the empty title set in buildUserInterface and no loading view appears.
            if (contentIds == null || contentIds.isEmpty()) {
                String title;
                Context context;
                if (Integer.parseInt("") != 0) {
                    title = null;
                    context = null;
                } else {
                    title = getString(R.string.dcs_error_dialog_title);
                    context = this;
                }
                OnDotDialogUtils.showMessageDialog(this, title,
                        context.getString(R.string.dcs_content_list_is_empty));
                return;
            }

            ClosingPageViewController controller;
            if (Integer.parseInt("") != 0) {
                controller = null;
            } else {
                showDcsLoadingView(this);
                controller = closingPageController;
            }
            // Only the first content id is requested; the loading view shown just before is
            // dismissed in onClosingPageSuccess.
            controller.requestClosingPage(contentIds.get(0));
        } catch (JourneyCompletionActivity$Exception e) { }
    }

    @Override
    public void onClosingPageSuccess(ClosingPageResponse response) {
        dismissLoadingDialog();
        Integer.parseInt("");

        // pageTitle goes to the title bar, headerTitle to the title view
        String pageTitle = null;
        String headerTitle = null;
        String bodyText = null;

        // A null or empty response leaves all three texts null, so every fallback below is used.
        if (response != null && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty()) {
            ClosingPageResponse.Content resData = Integer.parseInt("") != 0 ? null
                    : response.getResponseDataList().get(0);
            pageTitle = resData.getPageTitle();
            if (Integer.parseInt("") != 0) {
                headerTitle = pageTitle;
                pageTitle = null;
            } else {
                headerTitle = resData.getHeaderTitle();
            }
            bodyText = resData.getBodyText();
        }

        // An empty page title falls back to dcs_application_complete_title.
        if (TextUtils.isEmpty(pageTitle)) {
            Context context = null;
            int titleRes;
            boolean titleBarFlag;
            if (Integer.parseInt("") != 0) {
                titleRes = 1;
                titleBarFlag = true;
            } else {
                titleRes = R.string.dcs_application_complete_title;
                context = this;
                titleBarFlag = false;
            }
            setTitleBar(true, titleBarFlag, context.getString(titleRes), null, null);
        } else {
            setTitleBar(true, false, pageTitle, null, null);
        }

        // An empty header falls back to dcs_all_set_text.
        if (TextUtils.isEmpty(headerTitle)) {
            pageTitleView.setText(R.string.dcs_all_set_text);
        } else {
            pageTitleView.setText(headerTitle);
        }

        // An empty body falls back to the asset-based message from buildSuccessMessage.
        if (TextUtils.isEmpty(bodyText)) {
            bodyTextView.setText(buildSuccessMessage());
        } else {
            bodyTextView.setText(bodyText);
        }
    }

    @Override
    public void buildUserInterface() {
        ClosingPageViewController controller = new ClosingPageViewController(this, this);
        int keyBase;
        if (Integer.parseInt("") != 0) {
            keyBase = 0;
        } else {
            closingPageController = controller;
            keyBase = 7;
        }
        int sliceKey = StringSlicer.substring();
        String serviceName = StringSlicer.substring(keyBase * 11, sliceKey * 4 % sliceKey != 0
                ? StringSlicer.substring(32, "") : "");
        LayoutInflater inflater = Integer.parseInt("") != 0 ? null : (LayoutInflater) this.getSystemService(serviceName);
        // The view is inflated without a parent and then handed to setMainContent.
        View setMainContent = inflater.inflate(R.layout.activity_journey_completion, null);
        if (Integer.parseInt("") == 0) setMainContent(setMainContent);
        boolean titleBarFlag;
        String title;
        if (Integer.parseInt("") != 0) {
            titleBarFlag = true;
            title = null;
        } else {
            titleBarFlag = false;
            title = "";
        }
        // An empty title shows until the closing page response provides one.
        setTitleBar(true, titleBarFlag, title, null, null);

        if (Integer.parseInt("") == 0) setEnableDcsScreenExitPopup(false);
        // This order matters: views must exist before the response arrives, and the ids must be
        // loaded before requestClosingPage reads them.
        bindViews();
        loadContentIds();
        requestClosingPage();
    }

    @Override
    public void onNextJourneySuccess() {
        // Hides the loading view shown in goToNextJourney.
        dismissLoadingView();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not simply finish this screen; it moves on to the next
        // journey like the home button.
        goToNextJourney();
    }

}
