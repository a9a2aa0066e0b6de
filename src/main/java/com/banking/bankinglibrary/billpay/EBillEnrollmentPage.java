/*
 * Shows an eBill enrollment form whose HTML arrives as "head" and "body" tokens, wrapped into one
 * page and loaded into a WebView with JavaScript enabled. createView stores the data, builds and
 * loads the page, and installs a client whose page-finished callback sets up the action button
 * from the enrollment status. Submit runs the page's handleSubmit() script, and the page answers
 * either through the JavaScriptSubmissionHandler bridge or by returning null, which becomes
 * onSubmitFailed. Done and Ok report onComplete. The listener is held weakly, so every callback is
 * skipped once it has been collected.
 */
package com.banking.bankinglibrary.billpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.components.IFSButton;
import com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentData;
import com.banking.bankinglibrary.model.datacontainer.billpay.EBillEnrollmentDataContainer;
import com.banking.bankinglibrary.utils.AppDataStore;
import com.banking.bankinglibrary.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import databinding.EBillEnrollmentBinding;
import com.google.gson.annotations.SerializedName;

/**
 * Renders an eBill enrollment form delivered as an HTML page in a WebView and
 * forwards its submission to the listener.
 */
public class EBillEnrollmentPage implements EBillEnrollmentView {

    /**
     * Assigned in createView. updateButton and onSubmitClicked read it, so neither may run before
     * createView.
     */
    public EBillEnrollmentBinding binding;
    public BillPayEBillEnrollmentData enrollmentData;
    public final WeakReference<EBillEnrollmentListener> listenerRef;

    public EBillEnrollmentPage(WeakReference<EBillEnrollmentListener> listenerRef) {
        this.listenerRef = listenerRef;
    }

    @Override
    public Bundle getSavedState() {
        return null;
    }

    @Override
    public void restoreState(Activity activity, Bundle payARBill) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View createView(Activity activity, BillPayEBillEnrollmentData container) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Stored first so that getStatus, which updateButton calls after the page loads, sees this
        // container.
        setEnrollmentData(container);
        binding = EBillEnrollmentBinding.inflate(inflater);
        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        {
            webSettings.setBuiltInZoomControls(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            // The page script reaches onSubmit and onValidationError of JsBridge under this global
            // name.
            webView.addJavascriptInterface(new JsBridge(), "JavaScriptSubmissionHandler");
        }


        String html = buildPageHtml(container.getPayeeName(), container.getEnrollmentDataContainer());

        // Base64 lets arbitrary markup pass through loadData without escaping the characters a
        // plain data URL would need escaped.
        String base64Html = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);

        webView.loadData(base64Html, "text/html", "base64");
        // The client is set after loadData is called. Its onPageFinished is where the button first
        // becomes visible.
        webView.setWebViewClient(new EnrollmentWebViewClient());

        return binding.getRoot();
    }

    /**
     * Creates a on click listener when done button has pressed.
     * <p>
     * Use for:
     * - Done Button
     * - Ok Button (indicate the error has been acknowledged)
     *
     * @return instance of click listener.
     */
    public final View.OnClickListener createDoneListener() {
        return this::onDoneClicked;
    }

    /**
     * Shared by the Done and Ok states, which both just end the flow.
     */
    private void onDoneClicked(View view) {
        EBillEnrollmentListener listener = listenerRef.get();
        if (listener != null) {
            listener.onComplete();
        }
    }

    public final BillPayEBillEnrollmentData getEnrollmentData() {
        return enrollmentData;
    }

    public final void setEnrollmentData(BillPayEBillEnrollmentData enrollmentData) {
        this.enrollmentData = enrollmentData;
    }

    /**
     * Writes the parsed tokens onto the enrollment data object held by AppDataStore and returns
     * that same object, so earlier tokens on it are replaced.
     */
    public final EBillEnrollmentData parseEnrollmentData(String json) {
        EBillEnrollmentData container = AppDataStore.getEnrollmentDataContainer().getEBillEnrollmentData();
        List<EBillEnrollmentData.Token> tokensList = toTokens(new GsonBuilder().create().fromJson(json, TokenPair[].class));
        container.setTokens(tokensList);
        return container;
    }

    public final String getStatus() {
        BillPayEBillEnrollmentData data = getEnrollmentData();
        // With no data the status is "", so updateButton falls through to the Submit state.
        return data != null ? data.getStatus() : "";
    }

    /**
     * Helps transform array of TokenPair into a EBillEnrollmentData.Token
     *
     * @param tokenPairs received from the page script.
     * @return list of EBillEnrollmentData.Token's.
     */
    public final List<EBillEnrollmentData.Token> toTokens(TokenPair[] tokenPairs) {
        List<EBillEnrollmentData.Token> tokens = new ArrayList<>();

        // A null array, from JSON "null" or an empty string, gives an empty list.
        if (tokenPairs != null) {
            for (TokenPair pair : tokenPairs) {
                // Pairs with an empty or null label or value are dropped. For
                // [{label:"acct",value:"12"},{label:"zip",value:""}] the result is one token
                // "acct" whose single response value is "12".
                if (!TextUtils.isEmpty(pair.label) && !TextUtils.isEmpty(pair.value)) {
                    EBillEnrollmentData.Value value = new EBillEnrollmentData.Value();
                    value.setValue(pair.value);
                    ArrayList<EBillEnrollmentData.Value> responses = new ArrayList<>();
                    responses.add(value);

                    EBillEnrollmentData.Token token = new EBillEnrollmentData.Token();
                    token.setTokenId(pair.label);
                    token.setResponseValue(responses);

                    tokens.add(token);
                }
            }
        }

        return tokens;
    }

    /**
     * Update button text and visibility for the different state of the operation.
     */
    public final void updateButton() {

        IFSButton button = binding.actionButton;
        button.setVisibility(View.VISIBLE);

        String status = getStatus();
        // COMPLETE and IN_PROCESS (any case) show Done, ERROR shows Ok, and every other status,
        // including "", shows Submit.
        if ("COMPLETE".equalsIgnoreCase(status) || "IN_PROCESS".equalsIgnoreCase(status)) {
            button.setText(Utils.getString(R.string.ebill_enrollment_form_done_button_label));
            button.setOnClickListener(createDoneListener());

        } else if ("ERROR".equalsIgnoreCase(status)) {
            button.setText(Utils.getString(R.string.ebill_enrollment_form_ok_button_label));
            button.setOnClickListener(createDoneListener());

        } else {
            button.setText(Utils.getString(R.string.ebill_enrollment_form_submit_button_label));
            button.setOnClickListener(createSubmitListener());
        }

    }

    /**
     * Creates a on click listener when submit button has pressed.
     *
     * @return instance of click listener.
     */
    public final View.OnClickListener createSubmitListener() {
        return this::onSubmitClicked;
    }

    /**
     * Makes a value safe to place inside a double-quoted script string that is
     * assigned to innerHTML.
     */
    private static String escapeForScript(String value) {
        if (value == null) {
            return null;
        }
        // HTML-encoding comes before the backslash and newline replacements, so the script's
        // string literal sees only the encoded text. A null name stays null, and the concatenation
        // in buildPageHtml then writes the text "null".
        return TextUtils.htmlEncode(value).replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
    }

    public final String buildPageHtml(String payeeName, EBillEnrollmentDataContainer container) {
        payeeName = escapeForScript(payeeName);
        String head = "", body = "";
        // If several tokens share the id "head" or "body", the last one wins. A missing one leaves
        // that part empty.
        for (EBillEnrollmentData.Token token : container.getEBillEnrollmentData().getTokens()) {
            if (token.getTokenId().equals("head")) {
                head = token.getDisplayLabel();
            } else if (token.getTokenId().equals("body")) {
                body = token.getDisplayLabel();
            }

        }

        // The optional external script goes into head before the body markup. The trailing inline
        // script then fills whichever of the elements payeeNameSpan1 to payeeNameSpan6 exist with
        // the escaped payee name.
        return "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html><head><base target=\"_parent\">" + head + buildScriptTag() + "</head>\n<body style=\"overflow-x:hidden;padding:10px 0px 10px 0px;\">\n" + body + "\n" + "<script type=\"text/javascript\">\n" +

                "if(document.getElementById(\"payeeNameSpan1\")!=null){" + "document.getElementById(\"payeeNameSpan1\").innerHTML=\"" + payeeName + "\";}\n" + "if(document.getElementById(\"payeeNameSpan2\")!=null){" + "document.getElementById(\"payeeNameSpan2\").innerHTML=\"" + payeeName + "\";}\n" + "if(document.getElementById(\"payeeNameSpan3\")!=null){" + "document.getElementById(\"payeeNameSpan3\").innerHTML=\"" + payeeName + "\";}\n" + "if(document.getElementById(\"payeeNameSpan4\")!=null){" + "document.getElementById(\"payeeNameSpan4\").innerHTML=\"" + payeeName + "\";}\n" + "if(document.getElementById(\"payeeNameSpan5\")!=null){" + "document.getElementById(\"payeeNameSpan5\").innerHTML=\"" + payeeName + "\";}\n" + "if(document.getElementById(\"payeeNameSpan6\")!=null){" + "document.getElementById(\"payeeNameSpan6\").innerHTML=\"" + payeeName + "\";}\n" + "</script></body></html>";
    }

    public final String buildScriptTag() {
        URL url = AppDataStore.getScriptUrl();
        // Both a null URL and one rejected by URLUtil leave the script tag out.
        if (url != null && URLUtil.isValidUrl(url.toString())) {
            return "<script type=\"text/javascript\" src=\"" + url + "\"></script>";
        }

        return "";
    }

    private void onSubmitResult(String result) {

        // evaluateJavascript delivers the script's result as JSON, so a handleSubmit that returns
        // null or undefined arrives as the text "null" and counts as a failed submit. Any other
        // result is ignored here, since success arrives through the bridge.
        if (result != null && result.equalsIgnoreCase("null")) {
            EBillEnrollmentListener listener = listenerRef.get();
            if (listener != null) {
                listener.onSubmitFailed();
            }
        }
    }

    private void onSubmitClicked(View view) {
        binding.webView.evaluateJavascript("handleSubmit()", this::onSubmitResult);

    }

    /**
     * Gson fills these fields from objects shaped like {"label": ..., "value": ...} sent by the
     * page.
     */
    public static class TokenPair {
        @SerializedName("label")
        String label;
        @SerializedName("value")
        String value;
    }

    public class JsBridge {

        /**
         * WebView runs bridge methods on its own background thread rather than the main thread, so
         * the listener is called from that thread.
         */
        @JavascriptInterface
        public void onSubmit(String data) {
            EBillEnrollmentListener listener = listenerRef.get();
            if (listener != null) {
                listener.onDataSubmitted(parseEnrollmentData(data));
            }
        }

        @JavascriptInterface
        public void onValidationError() {
            // NoOp
        }
    }

    public class EnrollmentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            updateButton();
        }

        /**
         * Every navigation the page starts is given to an external app. Returning true stops the
         * WebView from loading it itself, so the form page stays shown.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
            req.getUrl().toString();

            Context context = view.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, req.getUrl());
            // When no installed app can handle the URL, a short Snackbar is shown instead of
            // starting an activity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Snackbar.make(view, R.string.supported_applications_not_found, Snackbar.LENGTH_SHORT).show();
            }

            return true;
        }
    }

}
