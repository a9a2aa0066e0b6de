/*
 * Shows a terms-and-conditions HTML body in a WebView, loaded through a SignatureViewController
 * that reports back through the SignatureViewListener callbacks on this activity.
 * buildUserInterface creates the controller, inflates and binds the layout, reads the terms id and
 * title from the launching intent, and then asks for the terms. The order matters: the terms id
 * must be read before the fetch starts. The accept button closes the screen, and the back image
 * and back text go through normal back handling. The other signature callbacks do nothing here.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.signature;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.SignatureViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.AutoResizeTextView;

import java.util.ArrayList;

public class SignatureAgreementDetailsActivity extends DcsBaseActivity implements SignatureViewListener, View.OnClickListener {
    /**
     * Id of the terms to fetch, read from the launching intent in initTitleBar. A value of 0 means
     * no id was given, and loadTermsAndConditions then shows an error dialog instead of fetching.
     */
    private int termsId;

    private WebView termsWebView;
    private Button acceptButton;

    /**
     * Created in buildUserInterface with this activity as both context and listener. Any use
     * before buildUserInterface runs would find it null.
     */
    private SignatureViewController viewController;

    private void closeScreen() {
        this.finish();
    }

    private void initTitleBar() {
        // With no intent, termsId keeps its default of 0 and the title bar is not set.
        if (getIntent() != null) {
            int idSeed = StringSlicer.opaqueValue();
            // getIntExtra returns 0 when the extra is absent, which loadTermsAndConditions treats
            // as no terms to show.
            termsId = getIntent().getIntExtra(StringSlicer.decode(-79, idSeed * 3 % idSeed == 0 ? "" : StringSlicer.decode(11, "")), 0);
            int titleSeed = StringSlicer.opaqueValue();
            // The screen title is taken from a string extra of the launching intent.
            setTitleBar(true, false, getIntent().getStringExtra(StringSlicer.decode(4, titleSeed * 3 % titleSeed != 0 ? StringDecoder.decode("", 2) : "")), null, null);
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void buildUserInterface() {
        SignatureViewController presenter = new SignatureViewController(this, this);
        viewController = presenter;

        int serviceSeed = StringSlicer.opaqueValue();
        // The inflater service name is produced by StringSlicer.decode rather than written as a
        // constant.
        LayoutInflater inflater =  (LayoutInflater) getSystemService(StringSlicer.decode(-37, serviceSeed * 2 % serviceSeed == 0 ? "" : StringSlicer.decode(102, "")));
        // Create View
        View viewSignatureAgreement = inflater.inflate(R.layout.activity_signature_agreement_details, null);
        // set Main View
        setMainContent(viewSignatureAgreement);

        // bind view
        this.termsWebView = (WebView) findViewById(R.id.signature_agreement_webview);
        this.acceptButton = (Button) findViewById(R.id.button_signature_agreement_accept);

        ImageView itemBack = (ImageView) findViewById(R.id.imageBack);
        View txtBack = findViewById(R.id.txtBack);

        termsWebView.getSettings().setJavaScriptEnabled(true);
        acceptButton.setOnClickListener(this);

        itemBack.setOnClickListener(this);
        ((AutoResizeTextView) txtBack).setOnClickListener(this);

        // The back image is hidden from accessibility services, so screen readers announce only
        // the back text; both views still take clicks.
        itemBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);


        // Must run before loadTermsAndConditions, because it sets the termsId that the load
        // checks.
        initTitleBar();
        loadTermsAndConditions();
    }

    private void loadTermsAndConditions() {
        if (termsId != 0) {
            // The loading dialog is shown before the controller is asked for the terms; the body
            // comes back through onFetchTermsSuccess.
            showLoadingDialog(this);
            viewController.fetchTermsAndConditions(termsId);
        } else {
            OnDotDialogUtils.showMessageDialog(this, getString(R.string.dcs_error_dialog_title),
                    getString(R.string.dcs_content_list_is_empty));
        }
    }

    @Override
    public void onFetchTermsSuccess(String termsHtmlBody) {
        // A null body leaves the WebView unchanged. Otherwise the HTML is loaded with no base URL
        // and no history URL, using the mime type and encoding produced by StringSlicer.decode.
        if (termsHtmlBody != null) {
            int mimeSeed = StringSlicer.opaqueValue();
            String mimeType = StringSlicer.decode(67, mimeSeed * 4 % mimeSeed == 0 ? "" : StringDecoder.decode("", 17));
            int encodingSeed = StringSlicer.opaqueValue();
            termsWebView.loadDataWithBaseURL(null, termsHtmlBody, mimeType, StringSlicer.decode(122, encodingSeed * 3 % encodingSeed != 0 ? StringSlicer.decode(51, "") : ""), null);
        }
    }

    @Override
    public void updateSignatureUi(String jsonPatSignCouse, String registerId, ArrayList<SignatureItem> itemData) {
        // Nothing to update
    }

    @Override
    public void sendSignatureSuccess() {
        // Not handled on this screen
    }

    @Override
    public void onClick(View view) {
        // The accept button is matched by reference and only finishes the screen. The back image
        // and back text are matched by view id and handled by onBackPressed.
        if (view == acceptButton) {
            closeScreen();
        } else if (view.getId() == R.id.txtBack || view.getId() == R.id.imageBack) {
            onBackPressed();
        }
    }
}
