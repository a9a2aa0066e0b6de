/*
 * Shows the user's credit score, either passed in through the launch intent or fetched through
 * CreditWellnessViewController when none was passed. A status with a positive score reveals the
 * score group: the progress indicator animates the score, and each value it reports is written
 * into a label. Any other status, or none, reveals the warning group instead. Both views show the
 * refresh dates when a status exists. The controller's callback navigateToViewCreditScore stores a
 * fetched status in the shared creditScoreStatus field, which the terms link and the rating dialog
 * read later on click, and onData turns failed responses into a toast.
 */
package com.beltera.mcs.views.creditwellness.viewcreditscore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.creditwellness.CreditScoreStatus;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.TextViewUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.CreditWellnessUserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.creditwellness.viewfaq.ViewFaqActivity;
import com.beltera.mcs.views.webview.DisplayWebPageActivity;
import com.beltera.mcs.widgets.creditscoreprogressbar.CreditScoreProgressIndicator;

import java.util.Map;

/**
 *<p><b>Class Name :</b> ViewCreditScoreActivity.java</p>
 *<p><b>Purpose :</b> Display Credit Score Details.</p>
 */
public class ViewCreditScoreActivity extends BaseActivity implements
        CreditWellnessUserInterfaceDelegate, View.OnClickListener {
    /** User credit score status data. */
    private CreditScoreStatus creditScoreStatus;
    /** User credit score rate text view. */
    private TextView scoreStatusText;
    /** Last updated time text view. */
    private TextView lastUpdatedText;
    /** For next update text view. */
    private TextView nextUpdateText;
    /** Info button ui. */
    private ImageButton statusInfoButton;
    /** FAQ text view. */
    private TextView faqView;
    /** Terms and condition text view. */
    private TextView termsView;
    /** Credit score view controller. */
    private CreditWellnessViewController viewController;
    /** View credit score progress ui view. */
    private CreditScoreProgressIndicator scoreProgressIndicator;
    /** Contains view of credit score data. */
    private Group scoreGroup;
    /** Contains warning view shown when no credit score is available. */
    private Group warningGroup;
    /**
     * Set credit score.
     * 
     * @param score Credit score received as a response from API call.
     */
    private void setScoreText(TextView textViewScore, int score) {
        // Called from the progress indicator's listener, so the label tracks each score it
        // reports; the content description wraps the same number in a spoken phrase, e.g. score
        // 720 sets the text "720" and formats "720" into the accessibility template.
        try {
            textViewScore.setText(String.valueOf(score));
            textViewScore.setContentDescription(String.format(getString(R.string.app_text_credit_score_ada_text),
                    String.valueOf(score)));
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException ignore) {
        }
    }

    /**
     * Render view with credit score status data.
     * 
     * @param status Credit score status.
     */
    private void renderStatus(CreditScoreStatus status) {
        // A score of zero or below is treated like a missing status, so a status with score 0
        // shows the warning view while 650 shows the score.
        if (status != null && status.getScore() > 0) {
            showScore(status);
        } else {
            showNoScoreView();
        }
    }

    /**
     * Bind text-views .
     */
    private void bindClickListeners() {
        // All three views share this activity as listener; onClick tells them apart by view id.
        statusInfoButton.setOnClickListener(ViewCreditScoreActivity.this);
        faqView.setOnClickListener(ViewCreditScoreActivity.this);
        termsView.setOnClickListener(ViewCreditScoreActivity.this);
    }

    /**
     * Show no score ui.
     */
    private void showNoScoreView() {
        scoreGroup.setVisibility(View.GONE);
        warningGroup.setVisibility(View.VISIBLE);
        // Reads the field rather than a parameter, so the dates appear only once a status has been
        // stored; showLastUpdated skips null.
        showLastUpdated(creditScoreStatus);
    }

    /**
     * Load Credit score.
     */
    private void loadCreditScore() {
        // Rendering first puts the warning view up at once; the API is invoked only when the
        // intent carried no status, and a fetched status is stored and drawn through
        // navigateToViewCreditScore.
        renderStatus(creditScoreStatus);
        if (creditScoreStatus == null) {
            viewController.invokeCreditScoreApi();
        }
    }

    /**
     * Create controller to manage UI Logic.
     */
    private void createViewController() {
        try {

            // The activity is passed both as context and as the delegate whose callbacks (loading
            // dialog, navigateToViewCreditScore) the controller can call.
            viewController = new CreditWellnessViewController(this,
                    ViewCreditScoreActivity.this);
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException ignore) {
        }
    }

    /**
     * Bind views.
     */
    private void bindViews() {
        // Kept local because only the listener lambda below writes to it.
        TextView lblCreditScore = (TextView) findViewById(R.id.textViewCreditScore);
        lastUpdatedText = findViewById(R.id.textViewLastUpdateTime);
        scoreStatusText = findViewById(R.id.textViewScoreStatus);
        nextUpdateText = findViewById(R.id.textViewNextUpdateDate);
        statusInfoButton = findViewById(R.id.imageButtonStatusInfo);
        faqView = findViewById(R.id.viewFaq);
        termsView = findViewById(R.id.viewTerms);
        TextView textViewDisclaimer = findViewById(R.id.textViewDisclaimer);
        scoreProgressIndicator = findViewById(R.id.progressBar);
        // The lambda captures the local label, so each score the indicator reports is set as its
        // text and content description.
        scoreProgressIndicator.setCreditScoreChangeListener(score -> setScoreText(lblCreditScore, score));
        scoreGroup = findViewById(R.id.groupCreditScore);
        warningGroup = findViewById(R.id.groupCreditScoreWarning);
        // Must follow the lookups above, since it registers listeners on the views they assign.
        bindClickListeners();

        // The disclaimer template receives the app name, and the registered-mark string is passed
        // separately to setSuperScript.
        TextViewUtils.setSuperScript(textViewDisclaimer, String.format(
                getString(R.string.app_view_credit_score_disclaimer_text),
                getString(R.string.app_appName_value)),
                getString(R.string.app_credit_scrore_fico_score_registered));
    }

    /**
     * Show score Quality view.
     */
    private void showScoreQualityDialog() {
        // Without a rating there is no dialog; an unrecognised rating still opens one, with an
        // empty message, because getScoreQualityMessage returns "" then.
        if (creditScoreStatus != null
                && creditScoreStatus.getScoreRate() != null) {
            String message = getScoreQualityMessage(
                    ViewCreditScoreActivity.this,
                    creditScoreStatus.getScoreRate());
            String title = String.format(getString(R.string.app_view_credit_score_quality_prompt_title_text), creditScoreStatus.getScoreRate());
            String close = getString(R.string.app_view_credit_score_quality_prompt_close_text);
            OnDotDialogUtils.showMessageDialog(ViewCreditScoreActivity.this, title, message, close);
        }
    }

    /**
     * Open FAQ s Screen.
     */
    private void openFaq() {
        try {
            // Opens the FAQ screen with no extras.
            startActivity(new Intent(this, ViewFaqActivity.class));
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException ignore) {
        }
    }

    /**
     * Open web page activity for terms and conditions.
     */
    private void openTermsAndConditions() {
        // The terms URL is stored relative and appended to getBaseURL(); before any status or URL
        // exists the tap does nothing.
        if (creditScoreStatus != null
                && creditScoreStatus.getTermsNConditionsUrl() != null) {
            final StringBuilder builder = new StringBuilder();
            builder.append(getBaseURL());
            builder.append(creditScoreStatus.getTermsNConditionsUrl());
            startActivity(DisplayWebPageActivity.getLaunchIntent(this,
                    builder.toString(),
                    getString(R.string.app_terms_termsAndConditionTitle_text)));
        }

    }

    /**
     * Show Score on screen.
     * 
     * @param status Returned credit score.
     */
    private void showScore(CreditScoreStatus status) {
        scoreGroup.setVisibility(View.VISIBLE);
        warningGroup.setVisibility(View.GONE);
        // The indicator receives both the score and its change since the last refresh; scores
        // reach the label through the listener set in bindViews.
        scoreProgressIndicator.animateScore(status.getScore(),
                status.getStatusSinceLastRefreshed());
        scoreStatusText.setText(status.getScoreRate());
        showLastUpdated(status);
    }

    /**
     * Show Credit Score Update time details.
     *
     * @param status Credit score status data.
     */
    private void showLastUpdated(CreditScoreStatus status) {
        // With a null status both date views keep their current text; the dates are inserted into
        // the templates as returned.
        if (status != null) {
            TextViewUtils
                    .setSuperScript(
                            lastUpdatedText,
                            String.format(
                                    getString(R.string.app_view_credit_score_last_updated_time_text),
                                    status.getLastRefreshedDate()),
                            getString(R.string.app_credit_scrore_fico_score_registered));
            nextUpdateText
                    .setText(String
                            .format(getString(R.string.app_view_credit_score_next_update_time_text),
                                    status.getNextRefreshDate()));
        }
    }

    /**
     * Launch Intent.
     *
     * @param context       The context.
     * @param creditScoreData Credit score data to display.
     * @return Launch Intent
     */
    public static Intent getLaunchIntent(Context context, CreditScoreStatus creditScoreData) {
        Intent intent = new Intent(context, ViewCreditScoreActivity.class);
        // onCreate checks for this extra and, when present, reads it back as the initial status.
        intent.putExtra(StringSlicer.substring(1715, ""), creditScoreData);
        return intent;
    }

    /**
     * Get the message to display from the response data.
     *
     * @param responseData The response date received.
     * @return The message.
     */
    private String getMessageFromResponseData(Map<String, Object> responseData) {
        // A null map yields the empty string, which onData treats as nothing to show.
        String message = "";
        if (responseData == null) {
            return message;
        }

        try {
            // When both label entries are present and the label text is non-empty, that entry's
            // text is returned as is, skipping the asset lookup below.
            if (responseData.containsKey(StringSlicer.substring(-116, ""))
                    && responseData.get(StringSlicer.substring(261, "")) != null) {
                final String dataLabel = responseData.get(StringSlicer.substring(5, "")).toString();
                if (dataLabel.length() > 0) {
                    return responseData.get(StringSlicer.substring(22, "")).toString();
                }
            }
            if (responseData.containsKey(StringSlicer.substring(15, ""))
                    && responseData.get(StringSlicer.substring(305, "")) != null) {
                // Otherwise a code from the response is mapped to a displayable message through
                // AssetsSingleton, and when a further key exists and the message contains the
                // marker, getDynamicMessageText fills it from response data.
                message = AssetsSingleton.getSharedInstance()
                        .getDisaplaybleMessage(getApplicationContext(), responseData.get(StringSlicer.substring(42, ""))
                                .toString(), null);
                if (responseData.containsKey(StringSlicer.substring(119, ""))
                        && message.contains(StringSlicer.substring(6, ""))) {
                    message = AssetsSingleton.getDynamicMessageText(message,
                            responseData.get(StringSlicer.substring(5, "")));
                }
            }
        } catch (ClassCastException ce) {
        }
        // A ClassCastException from the map values is swallowed, so the message built so far,
        // possibly empty, is returned.
        return message;
    }

    /**
     * Get message based on Score.
     *
     * @param context The context.
     * @param scoreRate Received score rate.
     * @return String as a message.
     */
    public static String getScoreQualityMessage(Context context, String scoreRate) {
        // The rating is compared case-insensitively against five labels in order and the first
        // match picks its string resource; a null or unknown rating returns "".
        String scoreQualityMessage = "";
        if (StringDecoder.regionMatches("", 945).equalsIgnoreCase(scoreRate)) {
            scoreQualityMessage = context.getString(R.string.app_view_credit_score_quality_poor_text);
        } else if (StringDecoder.regionMatches("", 3).equalsIgnoreCase(scoreRate)) {
            scoreQualityMessage = context.getString(R.string.app_view_credit_score_quality_fair_text);
        } else if (StringDecoder.regionMatches("", 4).equalsIgnoreCase(scoreRate)) {
            scoreQualityMessage = context.getString(R.string.app_view_credit_score_quality_good_text);
        } else if (StringDecoder.regionMatches("", 5).equalsIgnoreCase(scoreRate)) {
            scoreQualityMessage = context.getString(R.string.app_view_credit_score_quality_very_good_text);
        } else if (StringDecoder.regionMatches("", 3969).equalsIgnoreCase(scoreRate)) {
            scoreQualityMessage = context.getString(R.string.app_view_credit_score_quality_exceptional_text);
        }
        return scoreQualityMessage;
    }

    @Override
    public void buildUserInterface() {
        // The layout is inflated without a parent and installed as main content before the title
        // bar is configured.
        final LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(StringSlicer.substring(9, ""));
        if (inflater != null) {
            View view = inflater.inflate(R.layout.activity_view_credit_score,
                    null);
            setMainContent(view);
            setTitleBar(true, true, true, "");
            TextViewUtils.setSuperScript(mTitlebarText, getString(R.string.app_credit_scrore_title_text),
                    getString(R.string.app_credit_scrore_fico_score_registered));
            // Focusing the title and sending a focus event makes screen readers start on the
            // title.
            mTitlebarText.setFocusable(true);
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Clearing the listener makes the right title-bar icon do nothing on this screen.
            mIconRight.setOnClickListener(null);
        }
    }

    @Override
    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void navigateToViewCreditScore(CreditScoreStatus status) {
        try {
            // Stored before rendering, so later taps on terms and the info button use the new
            // status.
            this.creditScoreStatus = status;
            renderStatus(status);
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException ignore) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Ids other than these three are ignored.
            if (view.getId() == R.id.viewFaq) {
                openFaq();
            } else if (view.getId() == R.id.viewTerms) {
                openTermsAndConditions();
            } else if (view.getId() == R.id.imageButtonStatusInfo) {
                showScoreQualityDialog();
            }
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException ignore) {
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller must exist and the views be bound before loadCreditScore, which renders
        // into the views and may invoke the API.
        createViewController();
        bindViews();
        Intent intent = getIntent();
        // Without the extra the status stays null, which makes loadCreditScore fetch it.
        if (intent.hasExtra(StringSlicer.substring(153, ""))) {
            creditScoreStatus = (CreditScoreStatus) getIntent()
                    .getSerializableExtra(StringSlicer.substring(42, ""));
        }

        loadCreditScore();
    }

    @Override
    public void requestData() {
        // Nothing to request.
    }

    @Override
    public void onData(final Map<String, Object> message) {
        // Defaults to -1 so a response without a status code counts as a failure.
        int status = -1;
        final Object statusObj = message
                .get(StringSlicer.substring(4, ""));
        boolean isIntentMatched = false;
        // A value that is not a map is treated as having no response data.
        Map<String, Object> responseData = statusObj instanceof Map<?, ?> ? (Map<String, Object>) statusObj
                : null;
        String replacement = "";
        if (message.containsKey(StringSlicer.substring(184, ""))
                && message.get(StringSlicer.substring(-88, "")) != null) {
            replacement = message
                    .get(StringSlicer.substring(663, "")).toString();
        }
        // The first value refreshes the resume APIs, passing false; the other two are only marked
        // handled, and any of the three suppresses the toast.
        if (replacement.equalsIgnoreCase(StringSlicer.substring(57, ""))) {
            callRequiredApisOnAppResumeFromBackground(false);
            isIntentMatched = true;
        } else if (replacement
                .equalsIgnoreCase(StringSlicer.substring(611, ""))
                || replacement
                        .equalsIgnoreCase(StringSlicer.substring(63, ""))) {
            isIntentMatched = true;
        }
        if (!isIntentMatched) {

            if (responseData != null
                    && (responseData.containsKey(StringSlicer.substring(3, "")))) {
                // The status code is parsed from its string form; a non-numeric value throws
                // NumberFormatException out of onData.
                status = Integer.parseInt(responseData
                        .get(StringSlicer.substring(3, "")).toString());
            }
            // Only a non-zero code shows a message, e.g. "0" shows nothing while "3" with a
            // non-empty message shows a toast.
            if (status != 0) {
                String msgData = getMessageFromResponseData(responseData);
                if (msgData.length() > 0) {
                    showToast(msgData, false);
                }
            }
        }
    }

    /**
     * Show blocking loading dialog.
     */
    @Override
    public void showBlockingLoadingDialog() {
        try {
            // Shows the loading dialog with this activity as its context.
            showLoadingDialog(this);
        } catch (ViewCreditScoreActivity$ArrayOutOfBoundsException ignore) {
        }
    }
}
