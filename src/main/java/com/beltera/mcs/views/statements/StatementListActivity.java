/*
 * Shows a card's statements grouped by year and opens a chosen statement as a file. A cursor
 * loader reads card details for the card header. buildUserInterface either handles a statement
 * response passed in the launching intent or asks StatementViewController for one, and replies
 * come back through onData, which routes them by operation id. A statement response fills the
 * shared statements list, which populateYears and selectYear use to fill the year strip and the
 * statement list. Tapping a statement sends a second request whose reply carries Base64 content;
 * that content is written to the cache directory and opened in ViewStatementActivity.
 */
package com.beltera.mcs.views.statements;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.adapters.StatementListAdapter;
import com.beltera.mcs.adapters.YearListAdapter;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.StatementViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.data.model.Statement;
import com.beltera.mcs.dynamicworkflow.data.model.StatementList;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.CardSupportedConfig;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StatementListActivity extends BaseActivity {
    /**
     * Starts empty and is replaced in buildUserInterface by the launching intent's extra, which
     * can be null if the extra is absent. The card query, the statement request, the document
     * request and the workflow continuation all send this value.
     */
    private String cardId = "";

    private RecyclerView yearRecyclerView;
    private StatementListAdapter statementListAdapter;
    private YearListAdapter yearListAdapter;
    /**
     * Typed statements from the latest statement response, one entry per year group. populateYears
     * reads it, and selectYear reads it again on every year tap, so it must be set before either
     * runs.
     */
    private List<Statement> statements;
    /**
     * Created lazily by getViewController so that every request from this screen goes through one
     * controller instance.
     */
    private StatementViewController statementViewController;
    private InfoLabelField statementInfoField;
    private TextView cardNumberView;
    private TextView paperlessStatusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Loader id 0 is the only id onCreateLoader handles itself, and it produces the card
        // query.
        initLoader(new int[]{0});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderID, Bundle bundle) {
        if (loaderID == 0) {

            // Queries CardsProvider with CARD_PROJECTION and a selection built from a fixed
            // fragment followed by cardId, so the result depends on cardId already being read from
            // the intent.
            CursorLoader cursorLoader = new CursorLoader(this, CardsProvider.CONTENT_URI, CARD_PROJECTION,
                    StringSlicer.substring(-7, "") + cardId + "", null, null);

            return (cursorLoader);
        }
        // Any other loader id is left to BaseActivity.
        return super.onCreateLoader(loaderID, bundle);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        super.onLoadFinished(loader, cursor);

        // A null cursor, or a loader other than id 0, leaves the card header untouched.
        if (cursor != null) {
            if (loader.getId() == 0) {

                // Each row rebinds the header, so if the query returns several rows, the last row
                // decides what is shown.
                while (cursor.moveToNext()) {

                    String cardNumber = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(103, "")));
                    String cardHolderName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(42, "")));
                    String bankCode = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(73, "")));
                    String cardTypeId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(8, "")));

                    //  Bind card information to the information bar.
                    bindCardInfo(cardNumber, cardHolderName, bankCode, cardTypeId);
                }
            }
        }


    }

    /**
     * Builds the visible card label from the card type, a prefix string and the trailing digits,
     * plus a separate spoken description. It then hands the holder name to the ViewFlipper
     * animation even when cardNumber is null.
     */
    private void bindCardInfo(String cardNumber, String cardHolderName, String bankCode, String cardTypeId) {

        if (cardNumber != null) {
            // Spaces are removed before counting, so formatted numbers are measured by their
            // digits only.
            String displayedCardNumber = cardNumber.replace(" ", "");
            // Only numbers longer than five characters are cut down to their last four. For
            // example, "4111 1111 1111 1234" becomes the 16 characters "4111111111111234" and then
            // "1234", while a 5-character value is shown whole.
            if (displayedCardNumber.length() > 5) {
                displayedCardNumber = displayedCardNumber.substring(displayedCardNumber.length() - 4);
            }

            cardNumberView.setText(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), bankCode, cardTypeId))
                    .append(getString(R.string.app_card_number_prefix_text))
                    .append(displayedCardNumber)
                    .toString());
            // The accessibility text uses the "ending in" placeholder and passes the digits
            // through AtmCardEndingNumber.getCommaSeparatedString, instead of the visual prefix.
            cardNumberView.setContentDescription(new StringBuilder()
                    .append(AssetsSingleton.getCardType(getApplicationContext(), bankCode, cardTypeId))
                    .append(getString(R.string.app_global_placeholderEndingIn_text))
                    .append(AtmCardEndingNumber.getCommaSeparatedString(displayedCardNumber))
                    .toString());

            // Moves focus to the title bar after the header text changes.
            mTitlebarText.requestFocus();
        }

        OnDotAppUtils.animateCardHolderName(
                this,
                cardHolderName,
                (ViewFlipper) findViewById(R.id.vfUserNames),
                null,
                true);
    }

    /**
     * Twenty-six column expressions are requested from CardsProvider. onLoadFinished reads four of
     * them by name, and getColumnIndex returns -1 for any name not in this projection.
     */
    private final static String[] CARD_PROJECTION = {
            StringSlicer.substring(4, ""),
            StringSlicer.substring(-12, ""),
            StringSlicer.substring(1127, ""),
            StringSlicer.substring(-20, ""),
            StringSlicer.substring(1, ""),
            StringSlicer.substring(-8, ""),
            StringSlicer.substring(-20, ""),
            StringSlicer.substring(6, ""),
            StringSlicer.substring(162, ""),
            StringSlicer.substring(6, ""),
            StringSlicer.substring(84, ""),
            StringSlicer.substring(-20, ""),
            StringSlicer.substring(4, ""),
            StringSlicer.substring(130, ""),
            StringSlicer.substring(671, ""),
            StringSlicer.substring(39, ""),
            StringSlicer.substring(4, ""),
            StringSlicer.substring(-46, ""),
            StringSlicer.substring(-3, ""),
            StringSlicer.substring(-53, ""),
            StringSlicer.substring(196, ""),
            StringSlicer.substring(5, ""),
            StringSlicer.substring(405, ""),
            StringSlicer.substring(77, ""),
            StringSlicer.substring(44, ""),
            StringSlicer.substring(108, "")
    };

    @Override
    public void buildUserInterface() {

        // Looks up the inflater through a system service key and inflates without a parent,
        // because setMainContent attaches the view itself.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(119, ""));
        View inflatedView = inflater.inflate(R.layout.activity_statement_list, null);
        setMainContent(inflatedView);
        statementInfoField = findViewById(R.id.statement_info_layout);

        RecyclerView statementRecyclerView = inflatedView.findViewById(R.id.statement_recyclerView);
        yearRecyclerView = inflatedView.findViewById(R.id.year_recyclerView);
        cardNumberView = inflatedView.findViewById(R.id.txtCardNumber);
        paperlessStatusView = inflatedView.findViewById(R.id.paperless_status);

        statementRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        statementRecyclerView.setHasFixedSize(true);
        yearRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        yearRecyclerView.setHasFixedSize(true);

        // Both adapters start empty; they are filled only after a statement response reaches
        // populateYears and selectYear.
        statementListAdapter = new StatementListAdapter(this, new ArrayList<>());
        statementRecyclerView.setAdapter(statementListAdapter);

        yearListAdapter = new YearListAdapter(getApplicationContext(), new ArrayList<>());
        yearRecyclerView.setAdapter(yearListAdapter);

        // A statement tap starts a document request, while a year tap only switches the list shown
        // from data already held in statements.
        statementListAdapter.setOnItemClick(statementList -> requestStatementList(statementList));
        yearListAdapter.setOnItemClick(year -> selectYear(year));

        setTitleBar(true, true, true, getString(R.string.view_statement_title));

        Intent intent = getIntent();
        // cardId must be read here, before either the intent-supplied response or loadStatements
        // uses it.
        cardId = intent.getStringExtra(StringSlicer.substring(195, ""));


        if (getIntent() != null && getIntent().getExtras() != null) {

            // When the launcher already carries a statement response and its details, they are
            // handled directly and the early return skips the network request. Both extras are
            // cast to HashMap, so any other Serializable type would fail with a
            // ClassCastException.
            if (getIntent().getExtras().containsKey(StringSlicer.substring(4, ""))) {
                HashMap<String, Object> statementDetails = (HashMap<String, Object>) getIntent().getSerializableExtra(StringSlicer.substring(40, ""));
                HashMap<String, Object> response = (HashMap<String, Object>) getIntent().getSerializableExtra(StringSlicer.substring(-42, ""));

                handleStatementsResponse(response, statementDetails);
                return;

            }

        }

        loadStatements();
    }

    /**
     * Shows the loading dialog and asks the controller for the statement list for cardId. onData
     * dismisses the dialog when the reply arrives, or onError does if the request fails.
     */
    private void loadStatements() {
        showLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put(LabelStringDecoder.regionMatches("", 975), cardId);
        StatementViewController controller = getViewController();
        controller.requestData(LabelStringDecoder.regionMatches("", 1287), params);
    }

    /**
     * The response holds a list of entries. Each entry is handled separately, so the last entry
     * that carries a year list decides the final statements and year strip. statementDetails is
     * the status map from onData or from the intent. If its checked value is missing, null or
     * different from the expected constant, the year list is shown; otherwise its message is shown
     * in a blocking dialog.
     */
    private void handleStatementsResponse(Map<String, Object> response, Map<String, Object> statementDetails) {

        List<HashMap<String, Object>> responseData = (ArrayList<HashMap<String, Object>>) response.get(LabelStringDecoder.regionMatches("", 182));

        for (HashMap<String, Object> data : responseData) {
            if (!statementDetails.containsKey(LabelStringDecoder.regionMatches("", 6)) || statementDetails.get(LabelStringDecoder.regionMatches("", 77)) == null ||
                    !statementDetails.get(LabelStringDecoder.regionMatches("", -59)).equals(LabelStringDecoder.regionMatches("", -40))) {
                List<Map<String, String>> years;
                // An entry without the year-list key is skipped entirely on this branch, leaving
                // the screen as it was.
                if (data.containsKey(LabelStringDecoder.regionMatches("", 833))) {
                    years = (List<Map<String, String>>) data.get(LabelStringDecoder.regionMatches("", 3));

                    if (data.containsKey(LabelStringDecoder.regionMatches("", 5))) {
                        setupEnrollStatus((String) data.get(LabelStringDecoder.regionMatches("", 54)));
                    }

                    Gson parser = new Gson();
                    // Round-trips the generic maps through JSON so Gson can turn them into typed
                    // Statement objects; a null years value yields null statements.
                    statements = parser.fromJson(parser.toJson(years), new TypeToken<List<Statement>>() {
                    }.getType());

                    String title = getString(R.string.statement_info);
                    String appName = getString(R.string.app_appName_value);
                    String disclaimer = getListDisclaimerMessage();

                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = appName;
                    formatArgs[1] = disclaimer;

                    // The statement_info string is used as a format pattern with two arguments:
                    // the app name first and the disclaimer second.
                    String formattedText = String.format(title, formatArgs);

                    StateParameterModel model = new StateParameterModel();
                    model.setDisplayLabel(formattedText);
                    statementInfoField.setValue(model);

                    statementInfoField.setVisibility(View.VISIBLE);

                    Calendar calendar = Calendar.getInstance();
                    // The current calendar year, as text, is the preferred selection;
                    // populateYears falls back to the first year when it is not present.
                    populateYears(statements, ""+calendar.get(Calendar.YEAR) + "");
                }

            } else {
                // The dialog text comes from the message table, keyed by the value held in
                // statementDetails.
                String message = AssetsSingleton.getSharedInstance()
                        .getDisaplaybleMessage(getApplicationContext(), statementDetails.get(LabelStringDecoder.regionMatches("", 6)).toString(), null);

                OnDotDialogUtils.showBlockingMessage(
                        this,
                        null,
                        getString(R.string.app_appName_value),
                        message,
                        getString(R.string.app_global_ok_text),
                        null,
                        null
                );

                // The enrollment status is still refreshed on this branch, so the paperless line
                // can appear next to the blocking message.
                if (data.containsKey(LabelStringDecoder.regionMatches("", 84))) {
                    setupEnrollStatus((String) data.get(LabelStringDecoder.regionMatches("", -27)));
                }
            }

        }

    }

    @Override
    public void onData(Map<String, Object> data) {
        // The progress bar is hidden before the session check, so it goes away even on an early
        // return.
        setProgressBarVisibility(View.GONE, 8, 0, null);
        String ORT = getOpId(data);

        // When isValidSession reports true for this operation id, nothing else runs and the
        // loading dialog stays up.
        if (isValidSession(ORT)) {
            return;
        }

        dismissLoadingDialog();

        if (data != null && data.containsKey(LabelStringDecoder.regionMatches("", 15))) {
            Map<String, Object> status = (Map<String, Object>) data.get(LabelStringDecoder.regionMatches("", -30));
            // Integer.parseInt throws NumberFormatException on a non-numeric code, which aborts
            // the rest of this method.
            int ErrorCode = Integer.parseInt(status.get(LabelStringDecoder.regionMatches("", 243)).toString());

            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
            // The display message is looked up before the error code is tested, so it is computed
            // even for successful replies.
            String errorMessage = assetsSingleton.getDisaplaybleMessage(getApplicationContext(), status.get(LabelStringDecoder.regionMatches("", 1539)).toString(), null);

            if (ErrorCode != 0) {

                // Dynamic text is substituted only when the status carries the extra field and the
                // message contains the marker text.
                if (status.containsKey(LabelStringDecoder.regionMatches("", 1159)) && errorMessage.contains(LabelStringDecoder.regionMatches("", 70))) {

                    errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage, status.get(LabelStringDecoder.regionMatches("", 159)));

                }

                // OnDotAppUtils.isAlertShow decides between a blocking dialog and a toast for the
                // same message.
                if (OnDotAppUtils.isAlertShow(status.get(LabelStringDecoder.regionMatches("", 5)).toString())) {
                    showBlockingMessage(
                            null,
                            getString(R.string.app_appName_value),
                            errorMessage,
                            getString(R.string.app_global_ok_text),
                            null,
                            null
                    );
                } else {
                    showToast(errorMessage, false);
                }

            } else if (ORT.equals(LabelStringDecoder.regionMatches("", 91))) {

                handleDocumentList(data);

            } else if (ORT.equals(LabelStringDecoder.regionMatches("", 139))) {

                // The status map is passed as statementDetails, so its fields decide whether the
                // year list or a message is shown.
                handleStatementsResponse(data, status);

            }
        }

    }

    @Override
    public void onError() {

        // Dismisses the loading dialog on failure, because onData, which normally dismisses it, is
        // not reached.
        super.onError();
        dismissLoadingDialog();

    }

    /**
     * Acts only when the feature is enabled both system-wide and for this card type and the text
     * is non-null. The text is split into a leading status part, a middle part parsed as a JSON
     * object that supplies the link text (empty when the field is absent), and an optional
     * remainder. The three parts are joined into paperlessStatusView.
     */
    public void setupEnrollStatus(String jsonStr) {

        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(5, "")) &&
                CardSupportedConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringSlicer.substring(-33, "")) &&
                jsonStr != null &&
                jsonStr.contains("") &&
                jsonStr.contains("")) {
            // Any exception, such as a JSON parse failure, is swallowed, leaving
            // paperlessStatusView hidden or showing its earlier text.
            try {
                String eng_status = jsonStr.substring(jsonStr.indexOf(""), jsonStr.indexOf("") + 1);
                String status = jsonStr.substring(0, jsonStr.indexOf(""));
                String remainder = "";
                // The remainder stays empty when the middle part reaches the end of the string.
                if (jsonStr.indexOf("") + 1 < jsonStr.length()) {
                    remainder = jsonStr.substring(jsonStr.indexOf("") + 1);
                }

                JSONObject jsonObject = new JSONObject(eng_status);
                String text_link = jsonObject.optString(StringSlicer.substring(1947, ""), "");
                SpannableString linkSpannableString = new SpannableString(text_link);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Tapping the link hands control to the controller's workflow for cardId.
                        continueWorkflow();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The link colour comes from the app's hyperlink colour instead of the
                        // theme's default link colour.
                        ds.setColor(ContextCompat.getColor(paperlessStatusView.getContext(), R.color.color_hyperlinks_text));
                    }
                };
                linkSpannableString.setSpan(clickableSpan, 0, text_link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                CharSequence[] charSequences = new CharSequence[3];
                charSequences[0] = status;
                charSequences[1] = linkSpannableString;
                charSequences[2] = remainder;

                paperlessStatusView.setText(TextUtils.concat(charSequences));
                // LinkMovementMethod is required for the ClickableSpan to receive taps.
                paperlessStatusView.setMovementMethod(LinkMovementMethod.getInstance());
                paperlessStatusView.setVisibility(View.VISIBLE);
            } catch (Exception ex) {

            }
        }
    }

    private void continueWorkflow() {
        setProgressBarVisibility(View.GONE, 0, 0, null);
        StatementViewController statementViewController = getViewController();
        statementViewController.continueWorkFlow(this, cardId);
    }

    /**
     * Only the first call creates the controller, so later calls reuse it and its state.
     */
    private StatementViewController getViewController() {
        if (statementViewController == null) {
            statementViewController = new StatementViewController(this, this, "");
        }

        return statementViewController;
    }

    /**
     * Sends the tapped item's identifier, title and type together with cardId. The reply is later
     * routed by onData to handleDocumentList.
     */
    private void requestStatementList(StatementList statementList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringSlicer.substring(475, ""), cardId);
        params.put(StringSlicer.substring(3, ""), statementList.getStatementIdentifier());
        params.put(StringSlicer.substring(-31, ""), statementList.getStatementTitle());
        params.put(StringSlicer.substring(41, ""), statementList.getStatementType());
        StatementViewController controller = getViewController();
        controller.requestData(StringSlicer.substring(112, ""), params);
        setProgressBarVisibility(View.GONE, 0, 0, null);
    }

    /**
     * Handles each document in the list only when the operation id matches a fixed value, ignoring
     * case. Every decodable document opens its own viewer, so a list of two valid documents starts
     * ViewStatementActivity twice.
     */
    private void handleDocumentList(Map<String, Object> data) {
        String ORT = getOpId(data);
        List<HashMap<String, Object>> x = (ArrayList<HashMap<String, Object>>) data.get(StringSlicer.substring(3135, ""));

        for (HashMap<String, Object> docListValue : x) {

            if (ORT.equalsIgnoreCase(StringSlicer.substring(82, ""))) {
                String fileContent = "";
                String extension = "";
                // When the content key is absent, both strings stay empty, and decodeStatementFile
                // then shows the error toast and returns null.
                if (docListValue.containsKey(StringSlicer.substring(341, ""))) {
                    fileContent = (String) docListValue.get(StringSlicer.substring(6, ""));
                    extension = (String) docListValue.get(StringSlicer.substring(1457, ""));
                }
                File statementPdf = decodeStatementFile(extension, fileContent);
                // No file is written when the content is missing or not valid Base64
                if (statementPdf != null) {
                    openStatementViewer(statementPdf, extension);
                }
            }
        }
    }

    /**
     * The second extra receives whatever the caller passes as fileName; handleDocumentList passes
     * the document's extension value.
     */
    private void openStatementViewer(File file, String fileName) {
        Intent intent = new Intent(getApplicationContext(), ViewStatementActivity.class);
        intent.putExtra(LabelStringDecoder.regionMatches("", 697), Uri.fromFile(file));
        intent.putExtra(LabelStringDecoder.regionMatches("", 5), fileName);
        startActivity(intent);
    }

    /**
     * Both empty content and content that android.util.Base64 rejects end in
     * IllegalArgumentException, which is logged and shown as a toast, and null is returned.
     */
    private File decodeStatementFile(String type, String content) {
        File file = null;
        try {
            if (TextUtils.isEmpty(content)) {
                throw new IllegalArgumentException();
            }

            byte[] encodedBytes = Base64.decode(content, Base64.DEFAULT);

            file = saveStatementFile(encodedBytes, type);
        } catch (IllegalArgumentException e) {
            logger.error(StringSlicer.substring(63, ""), e.getMessage(), e);
            showToast(getString(R.string.error_in_opening_statement), false);
        }

        return file;
    }

    private File saveStatementFile(byte[] encodedBytes, String type) {

        // The name is the type followed by a fixed suffix inside the app cache directory, and
        // append is false. A second document of the same type therefore overwrites the previous
        // file.
        File tempFile = new File(getCacheDir(), type + StringSlicer.substring(-75, ""));
        try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile, false)) {
            fileOutputStream.write(encodedBytes);
        } catch (IOException e) {
            logger.error(StringSlicer.substring(885, ""), e.getMessage(), e);
        }

        return tempFile;
    }

    /**
     * Collects one year string per statement group, in list order, without removing duplicates. It
     * selects the matching year or else the first one, then hands the list to the year adapter.
     */
    private void populateYears(List<Statement> statements, String year_selected) {
        try {
            List<String> years = new ArrayList<>();
            for (Statement statement : statements) {
                years.add(statement.getYear());
            }

            // For example, with years ["A","B"] and a selection of "B", "B" is selected. With a
            // selection of "C", "A" is selected, and with an empty list nothing is selected.
            if (years.contains(year_selected)) {
                selectYear(years.get(years.indexOf(year_selected)));
            } else if (!years.isEmpty()) {
                selectYear(years.get(0));
            }

            yearListAdapter.setYearList(years);
            // The year strip is shown only for more than one entry. Two groups with the same year
            // still count as two and show it.
            if (years.size() > 1) {
                yearRecyclerView.setVisibility(View.VISIBLE);
            } else {
                yearRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            logger.error(StringSlicer.substring(156, ""), ""+StringSlicer.substring(1147, "")+ex.getMessage());
        }
    }

    /**
     * Every group with a matching year replaces the adapter's statements, so the last match wins.
     * The year adapter is always marked and refreshed, even when statements is null.
     */
    private void selectYear(String year) {
        if (statements != null) {
            for (Statement statement : statements) {
                if (statement.getYear().equals(year)) {
                    statementListAdapter.setStatements(statement.getStatementList());
                }
            }
        }

        yearListAdapter.setSelectedYear(year);
        yearListAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestData() {
    }

    /**
     * Click callback for a single statement row, carrying the tapped StatementList.
     */
    public interface OnItemClickListener {
        public void onItemClick(StatementList item);
    }

    /**
     * Click callback for the year strip, carrying the tapped year text.
     */
    public interface OnYearClickListener {
        public void onYearClicked(String item);
    }
}
