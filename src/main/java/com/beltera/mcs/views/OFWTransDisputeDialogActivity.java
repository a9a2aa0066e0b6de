/*
 * Shows a form where the user writes a memo for a transaction, then cancels or submits it.
 * buildUserInterface inflates the dispute layout, copies a position, an index and a timestamp from
 * the launching Intent into fields, and routes both buttons to onClick. On submit, onClick puts
 * the trimmed memo together with those three values into a result Intent and finishes, so the
 * caller gets back the identifiers it sent along with the text. Cancel finishes without setting a
 * result in this class.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class OFWTransDisputeDialogActivity extends BaseActivity implements View.OnClickListener {
    Button cancelButton;

    Button submitButton;

    EditText memoEditText;

    /**
     * -1 here and Long.MIN_VALUE below mean "not supplied"; the same values are passed as defaults
     * when the extras are read, so a missing extra leaves the field unchanged.
     */
    int positionExtra = -1;

    int indexExtra = -1;

    private long timestampExtra = Long.MIN_VALUE;

    public static final int DISPUTE_REQUEST = 1001;

    @Override
    public void buildUserInterface() {
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
        } else {
            setLayoutBackground(0);
            key = StringDecoder.regionMatches();
        }
        // service name and extra keys are decoded at runtime
        String serviceName = StringDecoder.regionMatches(
                key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 47), 6);
        // The layout is inflated with no parent; setMainContent then places it in the screen.
        View inflate = ((LayoutInflater) getSystemService(serviceName))
                .inflate(R.layout.layout_transaction_dispute, null);
        setMainContent(inflate);
        Intent intent = getIntent();
        // A fresh key is fetched before each extra is read, and each result feeds the ternary that
        // picks the lookup's first argument.
        key = StringDecoder.regionMatches();
        this.positionExtra = intent.getIntExtra(StringDecoder.regionMatches(
                key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 70), 93), -1);
        intent = getIntent();
        key = StringDecoder.regionMatches();
        this.indexExtra = intent.getIntExtra(StringDecoder.regionMatches(
                key * 3 % key != 0 ? StringDecoder.regionMatches("", 116) : "", 5), -1);
        intent = getIntent();
        key = StringDecoder.regionMatches();
        this.timestampExtra = intent.getLongExtra(StringDecoder.regionMatches(
                key * 5 % key == 0 ? "" : StringSlicer.substring(106, ""), 93),
                Long.MIN_VALUE);
        // These lookups come after setMainContent, so the inflated dispute layout is already in
        // place when findViewById searches for its views.
        this.memoEditText = (EditText) findViewById(R.id.text_txn_memo);
        this.cancelButton = (Button) findViewById(R.id.button_cancel);
        this.cancelButton.setOnClickListener(this);
        this.submitButton = (Button) findViewById(R.id.button_submit);
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the dialog without putting the memo or the carried values into any result.
        if (view.getId() == R.id.button_cancel) {
            finish();
        } else if (view.getId() == R.id.button_submit) {
            String trim = this.memoEditText.getText().toString();
            // Trimming drops leading and trailing whitespace, so a memo of only spaces comes back
            // as an empty string.
            if (trim != null) {
                trim = trim.trim();
            }
            // The result carries four extras: the position, the memo, the index and the timestamp,
            // each under its own key built just before it is written.
            Intent intent = new Intent();
            int key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(3,
                    key * 4 % key != 0 ? StringSlicer.substring(8, "") : ""),
                    this.positionExtra);
            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(4,
                    key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 24)), trim);
            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(5,
                    key * 5 % key != 0 ? StringSlicer.substring(28, "") : ""), this.indexExtra);
            key = StringSlicer.substring();
            intent.putExtra(StringSlicer.substring(1045,
                    key * 5 % key != 0 ? StringSlicer.substring(121, "") : ""), this.timestampExtra);
            setResult(Integer.parseInt("") != 0 ? 1 : -1, intent);
            finish();
        }
    }
}
