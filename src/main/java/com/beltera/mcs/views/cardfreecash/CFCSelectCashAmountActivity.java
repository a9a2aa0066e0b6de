/*
 * Lets the user choose a card-free cash amount for one account and requests an access code for it.
 * Launch extras from getLaunchIntent are read back by restoreState in buildUserInterface, and
 * loader 0 queries CardsProvider so onLoadFinished can fill in the card number, holder name and
 * currency symbol. The preset buttons and the free-entry field share otherAmountSelected, which
 * decides how onGetCodeClicked validates the text before submitAmount sends it through a
 * CfcViewController. A successful reply in onData opens ShowAccessCodeActivity and finishes this
 * screen, while a non-zero status code opens CFCAccessCodeErrorActivity, whose RESULT_OK reply
 * retries the same request.
 */
package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.CfcViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.widgets.InfoLabelField;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CashButtonGroup;
import com.beltera.mcs.widgets.CashRadioButton;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for picking a preset or typed amount; it handles clicks for the Get Code button, the
 * amount field and both links itself.
 */
public class CFCSelectCashAmountActivity extends BaseActivity implements View.OnClickListener {
    //region members
    private static final String[] cardProjection;

    static {
        // Builds the 26 column names handed to the CursorLoader in onCreateLoader; each entry
        // comes from StringDecoder.decode and is fixed once per class load.
        String[] projection = new String[26];
        int seed;
        projection[0] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 40) : "", 5);
        projection[1] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(106, ""), 153);
        projection[2] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 124) : "", 957);
        projection[3] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 108), 189);
        projection[4] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(14, "") : "", 97);
        projection[5] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 79) : "", -63);
        projection[6] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 107), 76);
        projection[7] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(100, "") : "", 1575);
        projection[8] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 33), -25);
        projection[9] = StringDecoder.decode((4*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 75) : "", 135);
        projection[10] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 35) : "", 517);
        projection[11] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(68, ""), 5);
        projection[12] = StringDecoder.decode((4*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(122, "") : "", 345);
        projection[13] = StringDecoder.decode((5*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 85), 5);
        projection[14] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(32, "") : "", -60);
        projection[15] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 118), 3);
        projection[16] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(120, "") : "", 3);
        projection[17] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(53, ""), 225);
        projection[18] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 23) : "", 11);
        projection[19] = StringDecoder.decode((4*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(118, "") : "", -37);
        projection[20] = StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 122), 4);
        projection[21] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(76, "") : "", 126);
        projection[22] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 48), 675);
        projection[23] = StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 8) : "", 151);
        projection[24] = StringDecoder.decode((5*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 3), -20);
        projection[25] = StringDecoder.decode((4*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 9) : "", 119);
        cardProjection = projection;
    }

    private TextView cardNumberText;
    private TextView currencySymbolText;
    private ImageButton clearTextButton;
    private Button getCodeButton;
    private LinearLayout linkContainer;
    private EditText cashAmountInput;
    private TextView findAtmLink;
    private CashRadioButton cashButton20;
    private CashRadioButton cashButton40;
    private CashRadioButton cashButton60;
    private CashRadioButton cashButton80;
    private CashRadioButton cashButton100;
    private CashRadioButton cashButtonOther;
    private TextView howItWorksLink;
    private InfoLabelField cashInfoField;
    private CashButtonGroup cashButtonGroup;
    private RelativeLayout amountLayout;
    private String userName;
    /**
     * Account key taken from the launch extras; it feeds the loader selection and must be a
     * decimal integer string, because submitAmount passes it to new BigInteger.
     */
    private String accountId;
    /**
     * Currency code shown in the button labels and messages; buildUserInterface falls back to
     * R.string.default_currency when the extra is empty or missing.
     */
    private String currencyCode;
    /**
     * Status passed in at launch; it supplies the preselected amount and the maximum amount, and
     * it is forwarded to the enroll and error screens.
     */
    private CardFreeCashStatus cashStatus;
    /**
     * True while the Other button is chosen; onGetCodeClicked then demands typed text that passes
     * the maximum and multiple-of-20 checks.
     */
    boolean otherAmountSelected = false;
    //endregion

    //region static accessors

    public static EditText getCashAmountInput(CFCSelectCashAmountActivity activity) {
        // Static accessor that other code in this class uses to reach the amount field; it reads
        // the field directly, so it returns null before bindViews has run.
        return activity.cashAmountInput;
    }

    /**
     * Shows the view while the amount field has text, hides it otherwise.
     */
    public void setVisibility(boolean visible, View view) {
        // Toggles between VISIBLE and GONE, so a hidden view takes up no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static ImageButton getClearTextButton(CFCSelectCashAmountActivity activity) {
        return activity.clearTextButton;
    }

    public static void launchAtmLocator(CFCSelectCashAmountActivity activity) {
        // Static entry point that opens the ATM locator at once, without the confirmation dialog
        // that the find-ATM link shows.
        activity.openAtmLocator();
    }

    //endregion

    //region private static methods

    /**
     * No-op listener for cash button group changes.
     */
    private static void onCashGroupChanged(View radioGroup, View groupView, boolean checked ,
                                               int checkedId) {
            }

    //endregion


    //region data request overrides

    @Override
    public void requestData(){}

    //endregion

    //region OnClickListener overrides

    /**
     * Method that fires when a click event is fired on one of the views on this screen.
     * 
     * <br/>
     * 
     * @param v 
     *            The view that fired this event.
     */
    @Override
    public void onClick(View v) {
        // Sends each registered view to its action; the preset buttons are not routed here, since
        // they use cashButtonClickListener instead.
        try {
            if (v.getId() == R.id.buttonGetCode) {  //handle get code button clicked
                onGetCodeClicked();
            }
            else if (v.getId() == R.id.editTextCashOther) {
                // Tapping the amount field puts the screen into free-entry mode, although
                // otherAmountSelected is left unchanged.
                setOtherAmountVisible(true);
            }
            else if (v.getId() == R.id.find_atm_link) {
                showExternalLinkDialog();
            }
            else if (v.getId() == R.id.how_it_works_link) {
                openEnrollment();
            }
        } catch (CFCSelectCashAmountActivity$ParseException e) {
        }
    }

    //endregion

    //region BaseActivity overrides

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts loader id 0, the only id onCreateLoader answers; that loader delivers the card
        // row to onLoadFinished.
        initLoader(new int[]{0});
    }

    /**
     * Inflates the proper layout to display and sets up the UI.
     */
    @Override
    public void buildUserInterface() {
        int seed = StringSlicer.seed();
        // The inflater is fetched through getSystemService with a name returned by
        // StringSlicer.slice, then cast to LayoutInflater.
        LayoutInflater inflater =  (LayoutInflater) this.getSystemService(StringSlicer.slice(3, (4*seed) % seed != 0 ? StringDecoder.decode("", 48) : ""));
        View v = inflater.inflate(R.layout.activity_select_cash_amount, null);

        setMainContent(v);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras must be read before the currency default and the button setup, because both use
        // currencyCode, accountId and cashStatus.
        restoreState(bundle);

        if (TextUtils.isEmpty(currencyCode)) {
            currencyCode = getString(R.string.default_currency);
        }


        //Initialize UI
        bindViews();
        // setupCashButtons depends on the fields bound by bindViews, so this order must stay.
        setupCashButtons();

        setTitleBar(true, false, false, getString(R.string.cfc_select_cash_amount));

        // With no status the label shows a maximum of 0; otherwise the maximum is rounded to a
        // whole number inside updateMaxAmountLabel.
        updateMaxAmountLabel(cashStatus != null ? cashStatus.getMaxAmount() : 0);
        // Restores an earlier choice: for example an amount of 40 fills the field with "40" and
        // checks the 40 button, while 120 matches no preset and switches to the Other button and
        // free entry.
        if (cashStatus != null && cashStatus.getAmount() > 0) {
            // The cast to int drops any fraction, so 60.0 shows as "60".
            cashAmountInput.setText(String.valueOf((int)this.cashStatus.getAmount()));
            if (cashStatus.getAmount() == 20) {
                otherAmountSelected = false;
                selectCashButton(cashButton20);
            } else if (cashStatus.getAmount() == 40) {
                otherAmountSelected = false;
                selectCashButton(cashButton40);
            } else if (cashStatus.getAmount() == 60) {
                otherAmountSelected = false;
                selectCashButton(cashButton60);
            } else if (cashStatus.getAmount() == 80) {
                otherAmountSelected = false;
                selectCashButton(cashButton80);
            } else if (cashStatus.getAmount() == 100) {
                otherAmountSelected = false;
                selectCashButton(cashButton100);
            } else {
                otherAmountSelected = true;
                selectCashButton(cashButtonOther);
                setOtherAmountVisible(true);
            }
        }

        View view = findViewById(R.id.vfData);
        // Sets which view receives focus on forward navigation from the data flipper.
        view.setNextFocusForwardId(R.id.textView48);
    }

    //endregion

    //region LoaderManager overrides
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle){
        // Only id 0 is served; onCreate starts no other loader.
        if (loaderId == 0){
            int seed = StringSlicer.seed();
            // Queries CardsProvider with the static projection and a selection built by appending
            // accountId to a StringSlicer.slice result, with no selection arguments and no sort
            // order.
            return new CursorLoader(this, CardsProvider.CONTENT_URI,
                cardProjection,
                (StringSlicer.slice(-14, (5*seed) % seed != 0 ? StringSlicer.slice(62, "") : "")+accountId+""),
                null, null);
        }

        // Any other loader id gets null.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The base class handles the cursor first; this screen then reads card details from it.
        super.onLoadFinished(loader, cursor); // let base activity process the loaded data

        if (cursor != null && loader.getId() == 0) {

            // Every row returned calls showCardInfo, so with several rows the last one decides
            // what is shown.
            while (cursor.moveToNext()) {
                int seed;
                String cardNum = cursor.getString(cursor.getColumnIndex(StringDecoder.decode((5*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 9) : "", 2623)));
                String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 124) : "", 413)));
                String org = cursor.getString(cursor.getColumnIndex(StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 64) : "", 174)));
                String bankId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 11), 777)));
                Context context = getApplicationContext();
                String currency = cursor.getString(cursor.getColumnIndex(StringDecoder.decode((4*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 103) : "", -75)));
                // Turns the raw currency column into a display symbol by way of the asset helper,
                // using the row's org value.
                String currencyCode = OnDotAppUtils.getDisplayCurrencyFromAsset(context, currency, org);

                showCardInfo(cardNum, bankId, org, name, currencyCode);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {}

    //endregion
    
    private void bindViews(){
        // Looks up every view this screen uses; it must run after setMainContent has set the
        // inflated layout.
        linkContainer = (LinearLayout) findViewById(R.id.layout_link_container);
        amountLayout = (RelativeLayout) findViewById(R.id.amount_layout);
        findAtmLink = (TextView) findViewById(R.id.find_atm_link);
        howItWorksLink = (TextView) findViewById(R.id.how_it_works_link);

        cashButtonGroup = (CashButtonGroup) findViewById(R.id.layoutCashButtons);
        cashButton20 = (CashRadioButton) findViewById(R.id.buttonCash20);
        cashButton40 = (CashRadioButton) findViewById(R.id.buttonCash40);
        cashButton60 = (CashRadioButton) findViewById(R.id.buttonCash60);
        cashButton80 = (CashRadioButton) findViewById(R.id.buttonCash80);
        cashButton100 = (CashRadioButton) findViewById(R.id.buttonCash100);
        cashButtonOther = (CashRadioButton) findViewById(R.id.buttonCashOther);
        getCodeButton = (Button) findViewById(R.id.buttonGetCode);
        
        //cash input
        cashAmountInput = (EditText) findViewById(R.id.editTextCashOther);
        clearTextButton = (ImageButton) findViewById(R.id.clear_text);
        cardNumberText = (TextView)findViewById(R.id.txtCardNumber);        
        currencySymbolText = (TextView) findViewById(R.id.textCurrencySymbol);
        
        cashInfoField  = (InfoLabelField)findViewById(R.id.info_cash);

    }
    
    private void setupCashButtons(){
        // The group listener forwards to onCashGroupChanged, which does nothing; checking is
        // driven by selectCashButton instead.
        cashButtonGroup.setOnCheckedChangeListener((group, checkedButton, fromCode, checkedId) ->
                onCashGroupChanged(group, checkedButton, fromCode, checkedId));
        
        //20$ button
        
        cashButton20.setText(String.format(getString(R.string.cfc_button_20), currencyCode));
        // Every preset button shares one listener that tells them apart by view id.
        cashButton20.setOnClickListener(cashButtonClickListener);

        //40$ button
        cashButton40.setOnClickListener(cashButtonClickListener);
        cashButton40.setText(String.format(getString(R.string.cfc_button_40), currencyCode));
        
        //60$ button
        cashButton60.setOnClickListener(cashButtonClickListener);
        cashButton60.setText(String.format(getString(R.string.cfc_button_60), currencyCode));
        
        //80$ button
        cashButton80.setOnClickListener(cashButtonClickListener);
        cashButton80.setText(String.format(getString(R.string.cfc_button_80), currencyCode));
        
        //100$ button
        cashButton100.setOnClickListener(cashButtonClickListener);
        cashButton100.setText(String.format(getString(R.string.cfc_button_100), currencyCode));

        // The Other button gets the shared listener but no formatted text, so its label comes from
        // the layout.
        cashButtonOther.setOnClickListener(cashButtonClickListener);
        
        getCodeButton.setOnClickListener(this);
        // Hooks up the amount field's click, Done key, text watcher and clear button.
        setupCashInput();

        findAtmLink.setOnClickListener(this);
        howItWorksLink.setOnClickListener(this);

        // Sets the info text about multiples; buildUserInterface replaces this value soon after
        // when it calls updateMaxAmountLabel.
        cashInfoField.setValue(String.format(getString(R.string.card_free_cash_multiple), currencyCode));


    }

    /**
     * Handles taps on the six amount buttons: it checks the tapped one, updates
     * otherAmountSelected and either opens free entry or writes the preset value into the field.
     */
    View.OnClickListener cashButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int buttonId = view.getId();
            selectCashButton( ((CashRadioButton) view ));
            EditText cashInput;
            if (buttonId == R.id.buttonCashOther) {  //show cash input if other is selected
                otherAmountSelected = true;
                setOtherAmountVisible(true);
                cashInput = getCashAmountInput(CFCSelectCashAmountActivity.this);
                BaseActivity.setCursorVisibility(cashInput, true);
                // Choosing Other clears the field, so a value left from a preset cannot be
                // submitted by mistake.
                cashAmountInput.setText("");
            } else {
                otherAmountSelected = false;
                setOtherAmountVisible(false);
                cashInput = getCashAmountInput(CFCSelectCashAmountActivity.this);
                // Writes the preset amount as text, for example "80" for the 80 button;
                // onGetCodeClicked later parses this text instead of reading the button.
                cashInput.setText(getAmountForButtonId(buttonId) + "");
            }

            cashInput = getCashAmountInput(CFCSelectCashAmountActivity.this);
            // Moves the cursor to the end of whatever text the field now holds.
            cashInput.setSelection(cashInput.getText().length());
        }
    };

    /**
     * Maps a preset button id to its amount; ids that are not presets, Other among them, give 0.
     */
    private int getAmountForButtonId(int buttonId){
        if (buttonId == R.id.buttonCash20){
            return 20;
        } else if (buttonId == R.id.buttonCash40){
            return 40;
        } else if (buttonId == R.id.buttonCash60){
            return 60;
        } else if (buttonId == R.id.buttonCash80){
            return 80;
        } else if (buttonId == R.id.buttonCash100){
            return 100;
        }
        return 0;
    }

    private void updateMaxAmountLabel(double maxAmount){
        StringBuilder builder = new StringBuilder();
        // Appends a second line to the label text, for example a maximum of 299.6 becomes 300 via
        // Math.round before it is formatted with the currency code.
        builder.append(cashInfoField.getLabelText()).append("\n").append(getString(R.string.card_free_cash_max_amount, currencyCode, (int)Math.round(maxAmount)));
        cashInfoField.setValue(builder.toString());
    }

    /**
     * Clears the check and resets the text color on all six buttons, then checks and recolors only
     * the given one, so exactly one button looks selected.
     */
    private void selectCashButton(CashRadioButton button){
        cashButton20.setChecked(false);
        cashButton20.setTextColor(ContextCompat.getColor(this ,R.color.color_app_text));
        
        cashButton40.setChecked(false);
        cashButton40.setTextColor(ContextCompat.getColor(this ,R.color.color_app_text));
        
        cashButton60.setChecked(false);
        cashButton60.setTextColor(ContextCompat.getColor(this ,R.color.color_app_text));
        
        cashButton80.setChecked(false);
        cashButton80.setTextColor(ContextCompat.getColor(this ,R.color.color_app_text));

        cashButton100.setChecked(false);
        cashButton100.setTextColor(ContextCompat.getColor(this ,R.color.color_app_text));

        cashButtonOther.setChecked(false);
        cashButtonOther.setTextColor(ContextCompat.getColor(this ,R.color.color_app_text));

        
        
        button.setChecked(true);
        button.setTextColor(ContextCompat.getColor(this ,R.color.color_primary_button_text));
    }

    /**
     * Done on the soft keyboard hides it and consumes the event; other actions return false so
     * default handling goes on.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            try {
                hideKeyBoard();
                return true;
            } catch (CFCSelectCashAmountActivity$ParseException e) {
                return false;
            }
        }
        return false;
    }

    private void setupCashInput() {
        cashAmountInput.setOnClickListener(this);
        // The anonymous listener only forwards to the private onEditorAction above.
        cashAmountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                return CFCSelectCashAmountActivity.this.onEditorAction(view, actionId, keyEvent);
            }
        });
        // AmountTextWatcher is given this activity, which can reach the field and clear button
        // through the static accessors.
        cashAmountInput.addTextChangedListener(new AmountTextWatcher(this));
        clearTextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The clear button empties the field rather than leaving free-entry mode.
                clearCashAmount(view);
            }
        });
    }
    
    @SuppressWarnings("deprecation") 
    private void showCardInfo(String cardNum, String bankId, String org, String name, String currency){
        // With a null number, only the holder name and currency symbol are updated.
        if (cardNum != null) {
            // Spaces are stripped first, so "1234 5678 9012 3456" becomes 16 digits before
            // trimming.
            cardNum = cardNum.replace(" ", "");
            if (cardNum.length() > 5) {
                // Keeps the last four digits when the number is longer than five, so the example
                // above shows "3456"; a number of five or fewer characters stays whole.
                cardNum = cardNum.substring((cardNum.length()) - 4);
            }
            StringBuilder sb = new StringBuilder();
            // Visible text is the card type, the prefix string and the trimmed digits.
            cardNumberText.setText(sb.append(AssetsSingleton.getCardType(getApplicationContext(), bankId, org)).append(getString(R.string.app_card_number_prefix_text)).append(cardNum).toString());
            
            
            sb = new StringBuilder();
            // The accessibility text uses the ending-in wording and passes the digits through
            // AtmCardEndingNumber.getCommaSeparatedString.
            cardNumberText.setContentDescription(sb.append(AssetsSingleton.getCardType(getApplicationContext(), bankId, org)).append(getString(R.string.app_global_placeholderEndingIn_text)).append(AtmCardEndingNumber.getCommaSeparatedString(cardNum)).toString());
        }

        ViewFlipper vfUserNames = (ViewFlipper) findViewById(R.id.vfUserNames);

        // Hands the holder name and the name flipper to the shared animation helper.
        OnDotAppUtils.animateCardHolderName(this, name, vfUserNames, null, true);


        // The symbol view keeps its layout text unless a non-empty currency comes in.
        if (currencySymbolText != null && currency != null && currency.length() >0 ) {
            currencySymbolText.setText(currency);
        }
    }


    private void restoreState(Bundle bundle){
        // A null bundle leaves every field as it was; each value is read only when its key exists.
        if (bundle != null) {
            int seed;
            if (bundle.containsKey(StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(112, ""), 95)))
                accountId = bundle.getString(StringDecoder.decode((5*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 94) : "", 4));
            if (bundle.containsKey(StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(50, ""), 6)))
                userName = bundle.getString(StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed != 0 ? StringSlicer.slice(25, "") : "", 5));
            if (bundle.containsKey(StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 80), 4)))
                currencyCode = bundle.getString(StringDecoder.decode((5*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 52), 159));
            if (bundle.containsKey(StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed != 0 ? StringDecoder.decode("", 111) : "", 71)))
                cashStatus = (CardFreeCashStatus) bundle.getSerializable(StringDecoder.decode((5*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringDecoder.decode("", 82), 2));
        }
    }

    /**
     * Returns an Intent object that will launch this activity
     */
    public static Intent getLaunchIntent(Context context, String accountId, String userName, CardFreeCashStatus status, String currencyCode) {
        // Builds the extras restoreState reads back; each key comes from StringSlicer.slice, so
        // the two must stay matched.
        Intent intent = new Intent(context, CFCSelectCashAmountActivity.class);
        int seed;
        intent.putExtra(StringSlicer.slice(4, (3*(seed = StringSlicer.seed())) % seed != 0 ? StringDecoder.decode("", 86) : ""), accountId);
        intent.putExtra(StringSlicer.slice(5, (2*(seed = StringSlicer.seed())) % seed != 0 ? StringDecoder.decode("", 102) : ""), userName);
        intent.putExtra(StringSlicer.slice(2115, (3*(seed = StringSlicer.seed())) % seed != 0 ? StringDecoder.decode("", 64) : ""), status);
        intent.putExtra(StringSlicer.slice(3, (4*(seed = StringSlicer.seed())) % seed == 0 ? "" : StringSlicer.slice(10, "")), currencyCode);

        return intent;
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onReceiveActivityResult(requestCode, resultCode, data);
            // After the access-code error screen returns RESULT_OK, the request is sent again with
            // the amount still in the field.
            if (requestCode == REQUEST_CODE_ACCESS_CODE_ERROR && resultCode == RESULT_OK) {
                onGetCodeClicked();
            }
        } catch (CFCSelectCashAmountActivity$ParseException e) {
        }
    }

    /**
     * Checks the field text before submitting; every failed check shows a blocking message and
     * returns without a request.
     */
    private void onGetCodeClicked(){
        String input = getCashAmountInput(this).getText().toString();

        double amount;
        // Typed amounts need non-empty text, must not exceed the status maximum, and must be a
        // non-zero multiple of 20.
        if (otherAmountSelected){ //check if any amount entered
            if (TextUtils.isEmpty(input)){
                showErrorMessage(getString(R.string.cfc_validation_text_enter_cash_amount));
                return;
            }
            // parseAmount relies on Double.parseDouble, which throws NumberFormatException when
            // the text is not a number.
            amount = parseAmount(input);
            if (amount > this.cashStatus.getMaxAmount()){  //check if amount less than or equal to max amount
                showErrorMessage(String.format(getString(R.string.cfc_validation_text_above_max_amount), currencyCode, (int)Math.round(cashStatus.getMaxAmount())));
                return;
            } else if (isInvalidMultiple(amount)){  //check that the amount is a non-zero multiple of 20
                showErrorMessage(String.format(getString(R.string.cfc_validation_text_multiple), currencyCode));
                return;
            }
        } else {
            // For presets only emptiness is checked, because the field was filled by
            // cashButtonClickListener.
            if (TextUtils.isEmpty(input)){  //If no amount specified give hint to choose an amount
                showErrorMessage(getString(R.string.cfc_validation_text_select_cash_amount));
                return;
            } else {
                amount = parseAmount(input);
            }
        }
        submitAmount(amount);
    }

    private void openEnrollment(){
        // Opens the enroll screen with this screen's account, user, status and currency, passing
        // true as the last argument.
        startActivity(CFCEnrollActivity.getLaunchIntent(this, accountId, userName, cashStatus, currencyCode, true));
    }

    /**
     * Method used to submit the entered amount via a data request.
     * 
     * <br/>
     * 
     * @param amount
     *            The amount that was selected by the end-user
     */
    private void submitAmount(double amount) {
        // The controller is created on first use and resumed right away, so the request can be
        // sent at once.
        if (controller == null) {
            controller = new CfcViewController(this, this);
            controller.onResume();
        }
        Map<String, Object> data = new HashMap<String, Object>();
        int seed;
        // The account id is sent as a BigInteger; new BigInteger throws NumberFormatException for
        // non-digit text.
        data.put(StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(96, ""), 493), new BigInteger(accountId));
        data.put(StringDecoder.decode((2*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(34, ""), 127), amount);
        // The reply arrives asynchronously in onData.
        controller.requestData(StringDecoder.decode((5*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(92, ""), 69), data);
    }

    /**
     * Request code that ties the error screen's result back to onReceiveActivityResult.
     */
    private static final int REQUEST_CODE_ACCESS_CODE_ERROR = 7098;

    @Override
    public void onData(Map<String, Object> response) {
        try {
            Map<String, Object> fullResponse = getResponseData(response);
            String op = getOpId(response);
            // Stops here whenever isValidSession returns true for the operation id.
            if (isValidSession(op)) {
                return;
            }

            if (fullResponse != null) {
                // Any non-zero status code opens the error screen, whatever the operation was.
                if (getStatusCode(fullResponse) != 0) {
                    openAccessCodeError();
                } else {
                    int seed = StringDecoder.seed();
                    // A zero status only acts when the operation id matches the expected value,
                    // compared without regard to case.
                    if (op.equalsIgnoreCase(StringDecoder.decode((2*seed) % seed != 0 ? StringDecoder.decode("", 19) : "", 551))) {
                        launchShowAccessCode(fullResponse);
                    }
                }
            }
        } catch (CFCSelectCashAmountActivity$ParseException e) {}
    }

    private void openAccessCodeError(){

        // Launched for a result with REQUEST_CODE_ACCESS_CODE_ERROR so onReceiveActivityResult can
        // retry.
        getStartActivityForResultWrapper().launch(CFCAccessCodeErrorActivity.getLaunchIntent(this, accountId, userName, this.cashStatus), REQUEST_CODE_ACCESS_CODE_ERROR, this);
    }

    //region private methods
    
    private void setOtherAmountVisible(boolean show) {
        int seed;
        // Free-entry mode hides the preset buttons and links and shows the amount row and info
        // field; the preset mode reverses all four.
        if (show) {
            cashButtonGroup.setVisibility(View.GONE);
            cashInfoField.setVisibility(View.VISIBLE);
            linkContainer.setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);
            cashAmountInput.requestFocus();
            //set keyboard visible
            InputMethodManager imm = (InputMethodManager) MCSApplicationInstance.getInstance().getSystemService(StringSlicer.slice(33, (5*(seed = StringSlicer.seed())) % seed == 0 ? "" : StringDecoder.decode("", 15)));
            imm.showSoftInput(cashAmountInput, 0);
        } else {
            cashButtonGroup.setVisibility(View.VISIBLE);
            cashInfoField.setVisibility(View.GONE);
            linkContainer.setVisibility(View.VISIBLE);
            amountLayout.setVisibility(View.GONE);
            
            //hide keyboard
            InputMethodManager imm = (InputMethodManager) MCSApplicationInstance.getInstance().getSystemService(StringSlicer.slice(5, (2*(seed = StringSlicer.seed())) % seed == 0 ? "" : StringSlicer.slice(83, "")));
            // Hiding needs the field's window token, so it works only once the field is attached.
            imm.hideSoftInputFromWindow(cashAmountInput.getWindowToken(), 0);
        }
    }
    
    private void openAtmLocator(){
        int seed;
        String url = StringDecoder.decode((4*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(111, ""), 22);
        // Opens the URL through an Intent whose action string comes from StringDecoder.decode.
        Intent i = new Intent(StringDecoder.decode((3*(seed = StringDecoder.seed())) % seed == 0 ? "" : StringSlicer.slice(12, ""), 99), Uri.parse(url));
        startActivity(i);
    }
  
    private void showExternalLinkDialog(){
        DialogClickListener dialogClickListener = new DialogClickListener(){
            @Override
            public void onButton1Click(){
                try {
                    openAtmLocator();
                } catch (CFCSelectCashAmountActivity$ParseException e) {
                }
            }
        };

        // The first button of the blocking dialog opens the locator; the second closes it with no
        // action.
        showBlockingMessage(dialogClickListener, getString(R.string.app_appName_value), getString(R.string.cfc_alert_message_opening_external_website),
            getString(R.string.app_global_ok_text), getString(R.string.app_global_cancel_text), null);
    }
    
    /**
     * Empties the field, hides the clear button, keeps focus in the field and sets the forward
     * focus target.
     */
    private void clearCashAmount(View view){
        getCashAmountInput(this).setText("");
        getClearTextButton(this).setVisibility(View.GONE);
        getCashAmountInput(this).requestFocus();
        cashAmountInput.setNextFocusForwardId(R.id.layout_info);
    }
    
    private void showErrorMessage(String message){
        // One-button blocking message with no listener, so dismissing it does nothing else.
        showBlockingMessage(null, getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text), null, null);
    }
    
    private boolean isInvalidMultiple(double amount){
        // Zero fails, 60 passes since 60 % 20 is 0, and 50 fails since 50 % 20 is 10; fractions
        // such as 40.5 fail too.
        return amount == 0.0 || amount % 20.0 != 0.0;
    }

    private double parseAmount(String str){
        int seed = StringSlicer.seed();
        // The string is first passed to replaceAll with a StringSlicer.slice pattern and an empty
        // replacement, then parsed as a double.
        return Double.parseDouble(replaceAll(str, StringSlicer.slice(6, (2*seed) % seed == 0 ? "" : StringDecoder.decode("", 106)), ""));
    }
    
    private void launchShowAccessCode(Map<String, Object> response){
        Map<String, Object> accessData = null;
        int seed;
        // The nested map is used only when the key is there and its value is a Map; otherwise
        // nothing happens.
        if (response.containsKey(StringSlicer.slice(-10, (3*(seed = StringSlicer.seed())) % seed == 0 ? "" : StringDecoder.decode("", 83)))) {
            Object accessDataObj = response.get(StringSlicer.slice(-43, (5*(seed = StringSlicer.seed())) % seed != 0 ? StringDecoder.decode("", 49) : ""));
            if (accessDataObj instanceof Map) {
                accessData = (Map<String, Object>) accessDataObj;
            }
        }
        if (accessData != null) {
            CardFreeCashStatus status = CardFreeCashStatus.create(accessData);
            // A status without an access code is ignored, and the user stays on this screen.
            if (!TextUtils.isEmpty(status.getAccessCode())) {
                // The new status copies the amount from the field and the maximum from the launch
                // status, since only the reply supplies the code.
                status.setAmount(parseAmount(getCashAmountInput(this).getText().toString()));
                status.setMaxAmount(this.cashStatus.getMaxAmount());
                startActivity(ShowAccessCodeActivity.getLaunchIntent(this, this.accountId, this.userName, status, currencyCode));
                // Finishing here stops Back from returning to the amount screen after the code is
                // shown.
                finish();
            }
        }
    }
    //endregion
}
