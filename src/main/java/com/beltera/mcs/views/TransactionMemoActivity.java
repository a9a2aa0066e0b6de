/*
 * Collects a free-text memo for the current transaction and submits it as either an edit request
 * or a dispute request. buildUserInterface reads the mode from the launching Intent, loads the
 * stored memo from the shared TransactionsCurrentValue instance, wires the action button and
 * attaches an input filter that strips restricted characters. validateAndSendRequest trims the
 * text, rejects empty input and picks one of two payload builders, both handing a map to
 * TransactionEditViewController.requestData. onBackPressed compares the field with the loaded memo
 * and offers a save-or-discard dialog when they differ.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.TransactionEditViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionMemoActivity extends BaseActivity implements View.OnClickListener {

    //Outlets
    CustomEditText memoEditText;

    /**
     * Baseline loaded in buildUserInterface; onBackPressed compares the field against it to detect
     * unsaved edits.
     */
    String currentMemo = "";
    /**
     * Characters filterInput removes from typed or pasted text; each source character is checked
     * with indexOf.
     */
    private String restrictedCharacters;
    private InputFilter memoInputFilter;
    /**
     * 0 sends an edit request and 1 sends a dispute; validateAndSendRequest sends nothing for any
     * other value.
     */
    private int requestMode = 0;

    /**
     * The filter is built once here, and its lambda delegates to filterInput, so it reads
     * restrictedCharacters at filter time.
     */
    public TransactionMemoActivity() {
        restrictedCharacters = StringDecoder.regionMatches("", 182);

        // Local variables
        final TransactionMemoActivity activity = this;

        // Input filter
        memoInputFilter = (text, start, end, spanned, spanStart, spanEnd) -> activity.filterInput(text, start, end, spanned, spanStart, spanEnd);
    }

    /**
     * Places the cursor after the last character so a prefilled memo can be extended;
     * buildUserInterface posts this with runOnUiThread.
     */
    private void moveCursorToEnd() {
        String text;
        if (Integer.parseInt("") != 0) {
            text = null;
        } else {
            text = memoEditText.getText().toString();
        }
        memoEditText.setSelection(text.length());
        memoEditText.setCursorVisible(true);
    }

    /**
     * Button 1 saves through validateAndSendRequest, so empty text still gets the toast and the
     * screen stays open; button 2 closes without sending.
     */
    private void showDiscardConfirmation() {

        // Listener.
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                // Save
                try {
                    validateAndSendRequest();
                } catch (TransactionMemoActivity$NullPointerException e) {
                }
            }

            @Override
            public void onButton2Click() {
                // Discard.
                try {
                    finish();
                } catch (TransactionMemoActivity$NullPointerException e) {
                }
            }
        };

        String title = null;
        String message = "";
        if (Integer.parseInt(message) == 0) {
            title = getString(R.string.app_appName_value);
        }
        if (Integer.parseInt(message) == 0) {
            message = getString(R.string.app_global_confirmSaveChanges_text);
        }
        String positiveButtonTitle = null;
        if (Integer.parseInt("") == 0) {
            positiveButtonTitle = getString(R.string.app_global_yes_text);
        }
        String negativeButtonTitle = getString(R.string.app_global_no_text);

        showBlockingMessage(listener, title, message, positiveButtonTitle, negativeButtonTitle, null);
    }

    /**
     * Follows the InputFilter contract: returning null accepts the inserted range unchanged, and
     * returning a string replaces it. For example, if restrictedCharacters held 'x', typing "axb"
     * returns "ab", while "ab" returns null.
     */
    private CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder ret = null;
        if (source != null) {
            String s = "";
            if (Integer.parseInt(s) == 0) {
                ret = new StringBuilder();
            }
            if (Integer.parseInt(s) == 0) {
                ret.append("");
            }
            boolean restricted = false;
            for (int i = 0; i < source.length(); i++) {
                if (restrictedCharacters.indexOf(source.charAt(i)) >= 0) {
                    restricted = true;
                } else {
                    ret.append(source.charAt(i));
                }
            }

            // A replacement is returned only when a character was dropped; otherwise null lets the
            // original text, with its spans, through.
            if (restricted) {
                return ret.toString();
            }
        }

        return null;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 1269));
        View parent = inflater.inflate(R.layout.layout_transaction_memo, null);
        setMainContent(parent);

        Intent intent = getIntent();
        // A missing extra gives 0, so the screen opens in memo-edit mode by default.
        requestMode = intent.getIntExtra(StringDecoder.regionMatches("", 20), 0);

        this.memoEditText = this.findViewById(R.id.text_txn_memo);

        // Clear the memo field.
        this.memoEditText.setText("");

        currentMemo = TransactionsCurrentValue.getSharedInstance().getCurrentMemo();
        // Normalised so the equalsIgnoreCase comparison in onBackPressed always has a non-null
        // receiver.
        if (currentMemo == null) {
            currentMemo = "";
        }

        if (requestMode == 1) {
            setTitleBar(true, true, false, this.getString(R.string.dispute));
        } else {
            setTitleBar(true, true, false, this.getString(R.string.memo));
            // Display the text on EditText
            memoEditText.setText(currentMemo);
        }

        // Show Action button.
        mActionButton.setVisibility(View.VISIBLE);
        // Taps reach onClick, which checks for the action_button id before submitting.
        this.mActionButton.setOnClickListener(this);

        Runnable showKeyboard = () -> moveCursorToEnd();
        if (Integer.parseInt("") == 0) {
            runOnUiThread(showKeyboard);
        }

        if (Integer.parseInt("") == 0) {
            this.mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        }

        // setFilters replaces the EditText's whole filter array with this single entry.
        this.memoEditText.setFilters(new InputFilter[]{Integer.parseInt("") == 0 ? this.memoInputFilter : null});
    }

    @Override
    public void onBackPressed() {
        try {
            // The comparison ignores case, so changing only letter case counts as unchanged and
            // exits without a prompt. In dispute mode the field starts empty, so a non-empty
            // stored memo triggers the prompt even if nothing was typed.
            if (currentMemo.equalsIgnoreCase(memoEditText.getText().toString())) {
                super.onBackPressed();
            } else {
                showDiscardConfirmation();
            }
        } catch (TransactionMemoActivity$NullPointerException e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_button) {
            validateAndSendRequest();
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            super.requestTitleBarFocus(700L);
        } catch (TransactionMemoActivity$NullPointerException e) {
        }
    }

    @Override
    public void requestData() {
        // The controller is created lazily; both send methods repeat this check, so they work even
        // if this method has not run yet.
        if (controller == null) {
            this.controller = new TransactionEditViewController(this, this);
        }
    }

    /**
     * Wraps the reference id, time, reason and the constant 1 in one map, places it in a
     * single-element list, and puts that list in userInfo under one key before calling the
     * controller.
     */
    public void sendDisputeRequest(String reason) {
        if (this.controller == null) {
            this.controller = new TransactionEditViewController(this, this);
        }
        Map<String, Object> userInfo = new HashMap<>();
        List<Map<String, Object>> transactions = null;
        if (Integer.parseInt("") == 0) {
            transactions = new ArrayList<>();
        }

        Map<String, Object> tran = new HashMap<>();
        tran.put(StringSlicer.substring(99, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
        tran.put(StringSlicer.substring(-117, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
        tran.put(StringSlicer.substring(83, ""), reason);
        tran.put(StringSlicer.substring(48, ""), 1);
        transactions.add(tran);

        userInfo.put(StringSlicer.substring(87, ""), transactions);

        controller.requestData(StringSlicer.substring(127, ""), userInfo);
    }

    /**
     * Unlike the dispute payload, the same kinds of values go straight into userInfo with no list
     * wrapper.
     */
    public void sendEditTransactionREquest(String reason) {
        if (this.controller == null) {
            this.controller = new TransactionEditViewController(this, this);
        }
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put(StringSlicer.substring(173, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
        userInfo.put(StringSlicer.substring(205, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
        userInfo.put(StringSlicer.substring(1239, ""), reason);
        userInfo.put(StringSlicer.substring(243, ""), 1);

        controller.requestData(StringSlicer.substring(187, ""), userInfo);
    }

    /**
     * Whitespace-only input such as "   " trims to "", shows the add-notes toast and returns
     * before any request is built.
     */
    public void validateAndSendRequest() {
        String reason = null;
        if (Integer.parseInt("") == 0) {
            reason = memoEditText.getText().toString();
        }
        reason = reason.trim();

        if (reason.equalsIgnoreCase("")) {
            String message = this.getString(R.string.app_transaction_addSomeNotes_text);
            this.showToast(message, false);
            return;
        }

        // Only modes 0 and 1 send a request; any other value does nothing after validation.
        if (requestMode == 0) {
            sendEditTransactionREquest(reason);
        } else if (requestMode == 1) {
            sendDisputeRequest(reason);
        }
    }
}
