/*
 * Shows a terms screen where the user reviews a list of signature items as tappable links, agrees
 * by ticking a checkbox, and submits a captured signature. buildUserInterface inflates the layout,
 * binds the views, reads item ids from the launching Intent and asks SignatureViewController to
 * fetch data for the first id. updateSignatureUi then fills the title, description and terms text.
 * A signature returned through onReceiveActivityResult is read from the SignatureData singleton
 * and sent at once; sendSignatureSuccess then moves on through DcsJourneyFlowManager. The checkbox
 * state, hasSignature and canSubmit decide what the Next button does, and the singleton is cleared
 * in onDestroy.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.signature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.SignatureViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureData;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsDialogUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;

import java.util.ArrayList;

/**
 * One instance serves as the controller's listener, the click handler for all three bound views,
 * and the callback for journey moves.
 */
public class SignatureActivity extends DcsBaseActivity
        implements SignatureViewListener, View.OnClickListener, NextJourneyCallBack {

    private Button signatureNextButton, termsDeclineButton;
    private TextView descriptionView, termsLinksView, checkboxAgreementText;
    private View termsSeparator;
    private LinearLayout termsCheckboxLayout;
    private OndotBrandedCheckBox termsCheckbox;
    /**
     * Filled from an Intent extra in loadItemIds; it stays null when the activity has no Intent or
     * the extra is missing.
     */
    private ArrayList<Integer> itemIds;
    /**
     * Set only in updateSignatureUi and read by buildTermsText, setupClickableTerms and
     * submitSignature, so it is null until data arrives.
     */
    private ArrayList<SignatureItem> items;
    /**
     * Taken from SignatureData in onReceiveActivityResult; submitSignature needs it non-null and
     * non-empty.
     */
    private byte[] signatureBytes;
    /**
     * Changed only by syncSubmitState, and nothing in this class sets it back to false.
     */
    private boolean canSubmit = false; // Set once the terms are checked and a signature exists
    private boolean hasSignature = false; // Whether a signature has been captured
    private String signatureMethod = null; // Method of the captured signature
    private String signedName = null; // Name entered for the signature
    private SignatureViewController viewController;

    public interface ItemSelectedListener {
        void onSelected(int position, boolean isSelected);
    }

    @Override
    public void buildUserInterface() {
        // Created first because loadSignatureData, called at the end of this method, uses it.
        viewController = new SignatureViewController(this, this);

        int slicerKey = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(StringSlicer.substring(-19,
                        slicerKey * 3 % slicerKey == 0 ? "" : StringDecoder.regionMatches("", 8)));
        View view = inflater.inflate(R.layout.activity_signature, null);
        setMainContent(view);
        setTitleBar(true, false, "", null, null); // Title will be set from server data
        setEnableDcsScreenExitPopup(true);

        // Views must be bound before any data can reach updateSignatureUi, which writes into them.
        bindViews();
        loadItemIds();
        // The title and description will be empty until the data is fetched and updated
        loadSignatureData();
    }

    /**
     * Binds all XML views to their corresponding Java variables.
     */
    private void bindViews() {
        descriptionView = findViewById(R.id.text_signature_sign_description);
        termsSeparator = findViewById(R.id.terms_separator);
        signatureNextButton = findViewById(R.id.button_signature_next);
        termsDeclineButton = findViewById(R.id.button_terms_conditions_decline);
        termsLinksView = findViewById(R.id.terms_links);
        termsCheckboxLayout = findViewById(R.id.terms_checkbox_layout);
        termsCheckbox = findViewById(R.id.terms_checkbox);
        checkboxAgreementText = findViewById(R.id.checkbox_agreement_text);

        // onClick tells these three views apart by reference.
        signatureNextButton.setOnClickListener(this);
        termsDeclineButton.setOnClickListener(this);
        checkboxAgreementText.setOnClickListener(this);
    }

    private void loadItemIds() {
        if (getIntent() != null) {
            int slicerKey = StringSlicer.substring();
            // Unchecked cast. A missing extra leaves itemIds null, and loadSignatureData then
            // shows the empty-content dialog instead of fetching.
            itemIds = (ArrayList<Integer>) getIntent().getSerializableExtra(
                    StringSlicer.substring(6, slicerKey * 4 % slicerKey == 0 ? "" : StringSlicer.substring(77, "")));
        }
    }

    /**
     * Updates the Title Bar and Description based on server data.
     */
    @Override
    public void updateSignatureUi(String title, String description, ArrayList<SignatureItem> signatureItems) {
        // Catching NullPointerException keeps any steps already done, so the title can be set
        // while the description is not.
        try {
            // Set the title from server data only if it is present.
            if (title != null) {
                setTitleBarWithCloseMenu(title, DcsBaseActivity.DCS_DISCARD_POPUP.EXIT_WITH_SAVE_LATER_OPTION);
            }

            // Set the description only if it is present.
            if (description != null) {
                descriptionView.setText(description);
                termsSeparator.setVisibility(View.VISIBLE);
            }

            // If there are terms, set up the checkbox and clickable links.
            if (signatureItems != null) {
                this.items = signatureItems;
                // Holds one false per item and is only tested for emptiness. An empty list keeps
                // the checkbox layout hidden.
                ArrayList<Boolean> selectedItems = new ArrayList<>();
                for (int i = 0; i < signatureItems.size(); i++) {
                    selectedItems.add(false);
                }
                if (!selectedItems.isEmpty()) {
                    termsCheckboxLayout.setVisibility(View.VISIBLE);
                    // The accessibility text is set here and again only when the agreement text is
                    // tapped.
                    updateContentDescription();
                }
                // Runs even for an empty list, which sets the links view to empty text.
                buildTermsText();
            }
        } catch (NullPointerException e) {

        }
    }

    private void buildTermsText() {
        try {
            StringBuilder txtBuilder = new StringBuilder();

            // Null items and items with empty content are skipped, but the loop index is still
            // passed, so the separator choice follows positions in the full list.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && !TextUtils.isEmpty(items.get(i).getContent())) {
                    appendItemContent(i, txtBuilder);
                }
            }

            termsLinksView.setText(txtBuilder);
            setupClickableTerms();

        } catch (NullPointerException e) {

        }
    }

    /**
     * Index 0 gets a prefix before its content. Every item except the last is followed by a
     * separator, and the one before the last item uses a different separator. With three items:
     * item 0 gets the prefix and the general separator, item 1 (index equals size minus 2) gets
     * the closing separator, and item 2 gets nothing after it.
     */
    private void appendItemContent(int index, StringBuilder builder) {
        if (index == 0) {
            int key = StringDecoder.regionMatches();
            builder.append(StringDecoder.regionMatches(key * 2 % key != 0
                    ? StringDecoder.regionMatches("", 58) : "", 1827))
                    .append(items.get(index).getContent());
        } else {
            builder.append(items.get(index).getContent());
        }

        if (index < items.size() - 1) {
            if (index == items.size() - 2) {
                int key = StringDecoder.regionMatches();
                builder.append(StringDecoder.regionMatches(key * 4 % key != 0
                        ? StringDecoder.regionMatches("", 61) : "", -52));
            } else {
                int key = StringDecoder.regionMatches();
                builder.append(StringDecoder.regionMatches(key * 2 % key != 0
                        ? StringDecoder.regionMatches("", 107) : "", 38));
            }
        }
    }

    private void setupClickableTerms() {
        // Reads back the text just set by buildTermsText, so span offsets match what is shown.
        String fullText = termsLinksView.getText().toString();
        SpannableString termsSpannable = new SpannableString(fullText);

        // Adds one ClickableSpan for each item with non-empty content.
        for (SignatureItem item : items) {
            if (item == null || TextUtils.isEmpty(item.getContent()))
                continue;

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    try {
                        // Opens SignatureAgreementDetailsActivity with the item's terms id and
                        // content as extras; the extra keys are computed at run time.
                        Intent intent = new Intent(widget.getContext(), SignatureAgreementDetailsActivity.class);
                        int termsKey = StringDecoder.regionMatches();
                        intent.putExtra(StringDecoder.regionMatches(termsKey * 2 % termsKey == 0
                                ? "" : StringDecoder.regionMatches("", 85), -95), item.getTermsId());
                        int contentKey = StringDecoder.regionMatches();
                        intent.putExtra(StringDecoder.regionMatches(contentKey * 4 % contentKey != 0
                                ? StringDecoder.regionMatches("", 81) : "", -8), item.getContent());
                        startActivity(intent);
                    } catch (NullPointerException e) {

                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    if (Integer.parseInt("") == 0) {
                        ds.setUnderlineText(false);
                    }
                    // The link color comes from a theme attribute through resolveColor, which
                    // gives 0 if loading throws NullPointerException.
                    ds.setColor(resolveColor(SignatureActivity.this, R.attr.color_attr_app_hyperlink));
                }
            };

            // The span covers the first place where the item's content occurs in the full text.
            int startIndex = fullText.indexOf(item.getContent());
            termsSpannable.setSpan(clickableSpan, startIndex, startIndex + item.getContent().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The same SpannableString is reused in each pass, so the last setText holds every
            // span.
            termsLinksView.setText(termsSpannable);
            // LinkMovementMethod lets the spans receive taps; the transparent highlight hides the
            // press color.
            termsLinksView.setMovementMethod(LinkMovementMethod.getInstance());
            termsLinksView.setHighlightColor(Color.TRANSPARENT);
            // A no-op listener for taps that land outside the links.
            termsLinksView.setOnClickListener(SignatureActivity::onSpanClick);
        }
    }

    private static void onSpanClick(View view) {
        // Clicks outside the links do nothing.
    }

    /**
     * Static so the anonymous span can call it with the outer activity.
     */
    public static int resolveColor(SignatureActivity activity, int unsignedIntColorAttr) {
        try {
            return activity.loadColorFromAttribRes(unsignedIntColorAttr);
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Only the first id is passed to the fetch. A null or empty list shows an error dialog
     * instead.
     */
    private void loadSignatureData() {
        if (itemIds != null && !itemIds.isEmpty()) {
            Integer firstItemId = (Integer.parseInt("") != 0) ? null
                    : itemIds.get(0);
            viewController.fetchSignatureData(firstItemId);
        } else {
            String title = (Integer.parseInt("") != 0) ? null
                    : getString(R.string.dcs_error_dialog_title);
            Context ctx = (Integer.parseInt("") != 0) ? null
                    : this;
            OnDotDialogUtils.showMessageDialog(this, title, ctx.getString(R.string.dcs_content_list_is_empty));
        }
    }

    @Override
    public void onFetchTermsSuccess(String termsContent) {
        // Nothing to do here.
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);

        // Needs RESULT_OK and a non-null Intent; otherwise the earlier signature fields stay as
        // they were.
        if (resultCode == RESULT_OK && getIntent() != null) {
            // Use singleton instance to get signature data
            SignatureData signatureDataInstance = SignatureData.getInstance();
            // The signature comes from the SignatureData singleton, not from the result Intent
            // passed in as data.
            signatureBytes = signatureDataInstance.getSignatureByteArray();

            // Capture signature method
            signatureMethod = SignatureData.getInstance().getSignatureMethod();

            // Capture signed name
            signedName = SignatureData.getInstance().getSignedName();

            // Automatically submit signature right after creation
            if (signatureBytes != null) {
                hasSignature = true;
                // Updating canSubmit before the automatic submit lets later Next taps resend. The
                // automatic submit itself does not check the checkbox.
                syncSubmitState();
                // Automatically call sendSignature after signature creation
                submitSignature();
            }
        }
    }

    /**
     * canSubmit changes only if the terms are checked at the time of the call. A signature that
     * arrives while the box is unchecked leaves canSubmit as it was.
     */
    private void syncSubmitState() {
        // Submission is allowed once the terms are checked and a signature exists
        if (isTermsChecked()) {
            canSubmit = hasSignature;
        }
    }

    @Override
    public void onNextJourneySuccess() {
        // Moved to the next journey; hide the loading view.
        dismissDcsLoadingView();
    }

    /**
     * Returns false if the checkbox view was never bound.
     */
    private boolean isTermsChecked() {
        try {
            return termsCheckbox.isChecked();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Sends the id of every item, in list order. Empty or missing bytes show an error dialog
     * instead.
     */
    private void submitSignature() {
        if (signatureBytes != null && signatureBytes.length > 0) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (SignatureItem item : items) {
                ids.add(item.getId());
            }
            // Pass signature method and signed name to API
            viewController.sendSignature(ids, signatureMethod, signedName, signatureBytes);
        } else {
            String title = (Integer.parseInt("") != 0) ? null : getString(R.string.dcs_error_dialog_title);
            Context ctx = (Integer.parseInt("") != 0) ? null : this;
            OnDotDialogUtils.showMessageDialog(this, title, ctx.getString(R.string.dcs_signature_image_not_found));
        }
    }

    @Override
    public void sendSignatureSuccess() {
        try {
            // Passes this as both context and NextJourneyCallBack, so onNextJourneySuccess hides
            // the loading view afterwards.
            DcsJourneyFlowManager.get().moveToNextJourney(this, this);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // The singleton outlives the activity, so its data is cleared when this screen is
            // destroyed.
            SignatureData.getInstance().clearData();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onClick(View view) {
        // With terms unchecked Next shows a dialog. When they are checked it resends only if
        // canSubmit is true, and otherwise it does nothing.
        if (view == signatureNextButton) {
            if (!isTermsChecked()) {
                String title = (Integer.parseInt("") != 0) ? null
                        : getString(R.string.app_appName_value);
                Context ctx = (Integer.parseInt("") != 0) ? null
                        : this;
                DcsDialogUtils.showMessageDialog(this, title, ctx.getString(R.string.dcs_accept_terms_to_proceed_text));
            } else if (canSubmit) {
                submitSignature();
            }
        } else if (view == termsDeclineButton) {
            // The decline popup comes from the base activity.
            showESignatureDeclinePopup(this);
        } else if (view == checkboxAgreementText) {
            // Triggers the checkbox when the text is clicked.
            termsCheckbox.setChecked(!termsCheckbox.isChecked());
            updateContentDescription(); // Explicitly update content description
        }
    }

    /**
     * Updates content descriptions for accessibility based on checkbox state.
     */
    private void updateContentDescription() {
        // The accessibility text is a string resource, a run-time label and a status part. The
        // status chosen here applies when the checkbox is checked.
        int checkedKey = StringDecoder.regionMatches();
        String status = StringDecoder.regionMatches(checkedKey * 2 % checkedKey != 0
                ? StringDecoder.regionMatches("", 102) : "", 1855);
        // Replaced with a different status when the box is unchecked.
        if (!termsCheckbox.isChecked()) {
            int uncheckedKey = StringDecoder.regionMatches();
            status = StringDecoder.regionMatches(uncheckedKey * 4 % uncheckedKey == 0 ? ""
                    : StringDecoder.regionMatches("", 112), 1947);
        }
        String contentDesc = getString(R.string.dcs_accept_terms_esignature);
        int labelKey = StringDecoder.regionMatches();
        String label = labelKey * 4 % labelKey == 0 ? "" : StringSlicer.substring(42, "");
        // Set on the enclosing layout, so accessibility services read the whole row as one item.
        termsCheckboxLayout
                .setContentDescription(contentDesc + StringDecoder.regionMatches(label, 2475) + status);
    }
}
