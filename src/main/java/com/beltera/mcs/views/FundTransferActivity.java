/*
 * Runs the fund transfer screen: the user picks a source account and a destination account, enters
 * an amount, confirms in a dialog, and the activity submits the transfer and returns a text
 * summary to its caller. onCreate starts loader 0, onCreateLoader points a CursorLoader at
 * FundTransferProvider.CONTENT_URI plus the customer id, and onLoadFinished turns JSON columns of
 * each row into OndotAccount objects in loadedAccounts and copies them into fromAccounts and
 * toAccounts for the two spinners. The spinner listeners record the chosen reference id as the
 * spinner tag and rebuild the opposite list without the chosen account. onClick runs
 * validateInputs, shows the confirmation and, on Yes, submitTransfer sends the spinner tags and
 * the amount through FundTransferViewController. onData reads the response header, builds the
 * summary from statement entries and finishes with RESULT_OK, or shows an error toast. The
 * submitting flag blocks a second submit until onData or onError clears it.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.adapters.FundTransferAdapter;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.FundTransferViewController;
import com.beltera.mcs.database.FundTransferProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Activity class for Fund Transfer.
 */
public class FundTransferActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Column names for the account cursor, passed as the projection of the CursorLoader built in
	 * onCreateLoader. The array is filled once, when the class loads, and holds exactly three
	 * entries whose order is the column order of the cursor.
	 */
	static final String[] projection;

	static {
		// Each entry comes from a StringSlicer.substring call with its own index argument. The
		// second argument is picked by a product-modulo test on a key from
		// StringSlicer.substring(), so the tests must keep their current form for the names to
		// stay the same.
		String[] columns = new String[3];
		int firstKey = StringSlicer.substring();
		columns[0] = StringSlicer.substring(6,
				firstKey * 2 % firstKey == 0 ? "" : StringDecoder.regionMatches("", 9));
		int secondKey = StringSlicer.substring();
		columns[1] = StringSlicer.substring(3,
				secondKey * 3 % secondKey == 0 ? "" : StringSlicer.substring(30, ""));
		int thirdKey = StringSlicer.substring();
		columns[2] = StringSlicer.substring(159,
				thirdKey * 2 % thirdKey != 0 ? StringDecoder.regionMatches("", 25) : "");
		projection = columns;
	}

	/**
	 * Containers of the from and to spinners. validateInputs makes them focusable, moves focus to
	 * them and sends accessibility events on them when a selection is missing or when both
	 * selections are the same account.
	 */
	private LinearLayout fromAccountLayout;
	private LinearLayout toAccountLayout;
	TextView amountTitle;
	/**
	 * Labels above the two spinners. validateInputs colors them red on a selection error, and
	 * showFromLabel and showToLabel set the normal app text color again once a row is shown in the
	 * matching spinner.
	 */
	private TextView fromErrorText;
	private TextView toErrorText;
	/**
	 * Read from the launching intent in buildUserInterface. onCreateLoader appends it to the
	 * provider URI, and the default account built in addDefaultAccount and
	 * parseAccountsWithIterator uses it as reference id, so it has to be set before the loader is
	 * created.
	 */
	private String customerId;
	/**
	 * accountNumber and accountType start empty but are overwritten with getStringExtra results in
	 * buildUserInterface, which are null when an extra is missing; groupId is changed only when
	 * readIntentExtras finds its extras, otherwise it stays empty.
	 */
	private String accountNumber = "";
	private String accountType = "";
	private String groupId = "";

	/**
	 * Backing lists of the two spinner adapters. onLoadFinished fills both from loadedAccounts,
	 * and each selection listener rebuilds the other list from loadedAccounts minus the account
	 * just picked, so the account chosen on one side is not offered on the other side.
	 */
	ArrayList<OndotAccount> fromAccounts = new ArrayList<>();
	ArrayList<OndotAccount> toAccounts = new ArrayList<>();
	/**
	 * Readable labels of the current selections (type, separator, number), written by the spinner
	 * selection listeners and printed in the success summary that onData builds. They stay empty
	 * until a row has been selected.
	 */
	String fromAccountLabel = "";
	String toAccountLabel = "";

	private CustomSpinner fromSpinner;
	private CustomSpinner toSpinner;
	private CustomEditText amountField;
	private ImageButton clearButton;
	/**
	 * Limits for the integer and decimal part of the amount, 7 and 2 until buildUserInterface
	 * reads the integer resources. filterAmountInput reads these fields on each edit, so a change
	 * applies from the next keystroke on.
	 */
	private int maxAmountDigits = 7;
	private int maxAmountDecimals = 2;

	/**
	 * Set to true by submitTransfer before the request goes out and set to false by onData,
	 * onError and buildUserInterface. onClick ignores the action button while it is true, which
	 * keeps a second transfer from being sent while one is pending.
	 */
	private boolean submitting;
	/**
	 * Work list written by parseAccountsForEach and parseAccountsWithIterator. Both call clear()
	 * before adding, so it holds only what the last parse produced. The selection listeners refill
	 * the spinner lists from it, so it has to keep every account of the last load.
	 */
	ArrayList<OndotAccount> loadedAccounts = new ArrayList<OndotAccount>();
	/**
	 * Set up in the constructor and attached to the amount field in buildUserInterface, where it
	 * replaces the field's other input filters.
	 */
	InputFilter amountFilter;

    /**
     * Initializes the FundTransferActivity instance and its amount input filter.
     */
	public FundTransferActivity() {
		// The lambda only forwards to filterAmountInput, so each call reads amountField,
		// maxAmountDigits and maxAmountDecimals as they are at that moment instead of values
		// captured at construction, when the views do not yet exist.
		amountFilter = (source, start, end, dest, dstart, dend) -> filterAmountInput(source, start, end, dest, dstart, dend);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressLint("RestrictedApi")
	public void buildUserInterface() {
		// Builds the screen in a fixed order: inflate and install the layout, set the title bar,
		// look up the layouts, read the intent extras, set up the action button, find the
		// remaining views, read the amount limits, then attach the filter, text watcher, focus and
		// click listeners and the spinner prompts. A view has to be looked up before the step that
		// uses it; for example amountTitle gets its text before the content description that reads
		// that text back.
		FundTransferActivity activity = this;
		int inflaterKey = StringDecoder.regionMatches();
		String inflaterName;
		if (inflaterKey * 2 % inflaterKey == 0) {
			inflaterName = "";
		} else {
			inflaterName = StringDecoder.regionMatches("", 2);
		}
		String toPromptFlag = "";
		int guard = Integer.parseInt("");
		String promptFlag = "";
		int step;
		String flag;
		if (guard != 0) {
			flag = "";
			step = 11;
		} else {
			inflaterName = StringDecoder.regionMatches(inflaterName, 135);
			step = 14;
			flag = "";
		}
		LayoutInflater inflater;
		if (step != 0) {
			// The inflater comes from getSystemService with a service name produced by
			// StringDecoder.regionMatches; the cast to LayoutInflater fails if that name refers to
			// another system service.
			inflater = (LayoutInflater) getSystemService(inflaterName);
			flag = "";
			step = 0;
		} else {
			step += 12;
			inflater = null;
		}
		View mainContent;
		if (Integer.parseInt(flag) != 0) {
			step += 7;
			mainContent = null;
		} else {
			// The layout is inflated with a null parent, so its root layout parameters are not
			// resolved against a container; setMainContent, from the base class, then places the
			// view on screen.
			mainContent = inflater.inflate(R.layout.layout_fund_transfer, null);
			step += 12;
			flag = "";
		}
		int titleStep;
		if (step != 0) {
			setMainContent(mainContent);
			flag = "";
			titleStep = 0;
		} else {
			titleStep = step + 14;
		}
		boolean titleOption;
		FundTransferActivity titleOwner;
		if (Integer.parseInt(flag) != 0) {
			titleStep += 11;
			titleOption = false;
			titleOwner = null;
		} else {
			titleStep += 10;
			titleOwner = activity;
			flag = "";
			titleOption = true;
		}
		int titleRes;
		Context titleContext;
		int layoutStep;
		boolean titleExtra;
		if (titleStep != 0) {
			titleRes = R.string.fund_transfer;
			titleContext = activity;
			flag = "";
			layoutStep = 0;
			titleExtra = false;
		} else {
			titleContext = null;
			titleOption = true;
			titleExtra = true;
			layoutStep = titleStep + 7;
			titleRes = 1;
		}
		if (Integer.parseInt(flag) != 0) {
			layoutStep += 7;
		} else {
			// Sets the title bar to the fund_transfer string. On this path the three flags passed
			// are true, true and false, and the text is read through the activity as Context.
			titleOwner.setTitleBar(true, titleOption, titleExtra, titleContext.getString(titleRes));
			layoutStep += 13;
			titleOwner = activity;
			flag = "";
		}
		View fromView;
		if (layoutStep != 0) {
			// from_account and to_account are cast to LinearLayout, so both ids have to stay
			// LinearLayouts in layout_fund_transfer or this cast throws ClassCastException.
			fromView = findViewById(R.id.from_account);
			flag = "";
			layoutStep = 0;
		} else {
			layoutStep += 9;
			fromView = null;
		}
		if (Integer.parseInt(flag) != 0) {
			layoutStep += 8;
		} else {
			titleOwner.fromAccountLayout = (LinearLayout) fromView;
			layoutStep += 10;
			titleOwner = activity;
			flag = "";
		}
		View toView;
		if (layoutStep != 0) {
			toView = findViewById(R.id.to_account);
			flag = "";
			layoutStep = 0;
		} else {
			layoutStep += 13;
			toView = null;
		}
		int currencyStep;
		if (Integer.parseInt(flag) != 0) {
			currencyStep = layoutStep + 6;
		} else {
			titleOwner.toAccountLayout = (LinearLayout) toView;
			currencyStep = layoutStep + 2;
			titleOwner = activity;
			flag = "";
		}
		String currSign;
		if (currencyStep != 0) {
			// The currency sign starts as the default_currency string. It is replaced by an intent
			// extra only when the extras bundle contains the tested key; the tested key and the
			// read key come from separate StringDecoder calls, and the replacement is null if no
			// string extra exists under the read key.
			currSign = titleOwner.getString(R.string.default_currency);
			flag = "";
			currencyStep = 0;
		} else {
			currencyStep += 12;
			currSign = null;
		}
		int bundleStep;
		Bundle bundle;
		if (Integer.parseInt(flag) != 0) {
			bundleStep = currencyStep + 8;
			bundle = null;
		} else {
			// The extras bundle is dereferenced directly in the containsKey test below, so the
			// screen expects to be started with an intent that carries extras.
			bundle = getIntent().getExtras();
			bundleStep = currencyStep + 11;
		}
		int currencyKey;
		int currencyDivisor;
		int currencyFactor;
		if (bundleStep != 0) {
			currencyKey = StringDecoder.regionMatches();
			currencyDivisor = currencyKey;
			currencyFactor = 5;
		} else {
			currencyKey = 1;
			currencyDivisor = 1;
			currencyFactor = 1;
		}
		if (bundle.containsKey(StringDecoder.regionMatches(currencyKey * currencyFactor % currencyDivisor == 0 ? ""
				: StringSlicer.substring(123, ""), 25))) {
			Intent intent1 = getIntent();
			int signKey;
			int signDivisor;
			int signFactor;
			if (Integer.parseInt("") != 0) {
				signKey = 1;
				signDivisor = 1;
				signFactor = 1;
			} else {
				signKey = StringDecoder.regionMatches();
				signDivisor = signKey;
				signFactor = 4;
			}
			currSign = intent1.getStringExtra(StringDecoder.regionMatches(signKey * signFactor % signDivisor == 0 ? ""
					: StringSlicer.substring(121, ""), 179));
		}

		int customerKey;
		int customerDivisor;
		Intent intent;
		if (Integer.parseInt("") != 0) {
			customerKey = 1;
			customerDivisor = 1;
			intent = null;
		} else {
			intent = getIntent();
			customerKey = StringDecoder.regionMatches();
			customerDivisor = customerKey;
		}
		String customerName;
		if (customerKey * 4 % customerDivisor == 0) {
			customerName = "";
		} else {
			customerName = StringSlicer.substring(15, "");
		}
		// getStringExtra gives null for a missing extra; onCreateLoader would then append the text
		// "null" to the provider URI, because StringBuilder.append writes null as that text.
		this.customerId = intent.getStringExtra(Integer.parseInt("") == 0
				? StringDecoder.regionMatches(customerName, 627) : customerName);

		int numberStep;
		Intent numberIntent;
		FundTransferActivity extrasOwner;
		if (Integer.parseInt("") != 0) {
			numberStep = 7;
			numberIntent = null;
			extrasOwner = null;
		} else {
			numberIntent = getIntent();
			extrasOwner = activity;
			numberStep = 3;
		}
		int numberKey;
		int numberFactor;
		int numberDivisor;
		if (numberStep != 0) {
			numberKey = StringDecoder.regionMatches();
			numberFactor = 4;
			numberDivisor = numberKey;
		} else {
			numberKey = 1;
			numberDivisor = 1;
			numberFactor = 1;
		}
		String numberName;
		if (numberKey * numberFactor % numberDivisor == 0) {
			numberName = "";
		} else {
			numberName = StringDecoder.regionMatches("", 21);
		}
		String typeFlag;
		int typeStep;
		if (Integer.parseInt("") != 0) {
			typeFlag = "";
			typeStep = 4;
		} else {
			numberName = StringDecoder.regionMatches(numberName, 6);
			typeFlag = "";
			typeStep = 8;
		}
		if (typeStep != 0) {
			// accountNumber feeds the number of the default account that the parse methods add, so
			// a missing extra leaves a null number on that entry.
			extrasOwner.accountNumber = numberIntent.getStringExtra(numberName);
			extrasOwner = activity;
			typeFlag = "";
		}

		Intent typeIntent;
		int typeKey;
		if (Integer.parseInt(typeFlag) != 0) {
			typeIntent = null;
			typeKey = 1;
		} else {
			typeIntent = getIntent();
			typeKey = StringDecoder.regionMatches();
		}
		String typeName;
		if (typeKey * 5 % typeKey != 0) {
			typeName = StringSlicer.substring(3, "");
		} else {
			typeName = "";
		}
		// accountType becomes the type of the default account and is shown in its spinner label,
		// so a missing extra leaves that label with a null type.
		extrasOwner.accountType = typeIntent.getStringExtra(Integer.parseInt("") == 0
				? StringDecoder.regionMatches(typeName, 481) : typeName);

		FloatingActionButton button;
		int buttonStep;
		String uiFlag;
		if (Integer.parseInt("") != 0) {
			uiFlag = "";
			button = null;
			buttonStep = 5;
		} else {
			// readIntentExtras only sets groupId; the value is used for the default account and is
			// passed to the asset lookups in onData, which resolve statement rows and error
			// messages by group.
			readIntentExtras();
			button = this.mActionButton;
			uiFlag = "";
			buttonStep = 6;
		}
		BaseActivity buttonOwner;
		if (buttonStep != 0) {
			// The base class's floating action button is made visible and routed to this
			// activity's onClick, which acts only on R.id.action_button, so the button has to
			// carry that id for a tap to submit anything.
			button.setVisibility(View.VISIBLE);
			buttonOwner = activity;
			uiFlag = "";
			buttonStep = 0;
		} else {
			buttonStep += 13;
			buttonOwner = null;
		}
		if (Integer.parseInt(uiFlag) != 0) {
			buttonStep += 10;
		} else {
			buttonOwner.mActionButton.setOnClickListener(this);
			buttonStep += 15;
			uiFlag = "";
		}

		View actionView;
		BaseActivity resourceOwner;
		if (buttonStep != 0) {
			actionView = this.mActionButton;
			resourceOwner = activity;
			uiFlag = "";
			buttonStep = 0;
		} else {
			buttonStep += 10;
			actionView = null;
			resourceOwner = null;
		}
		String actionButtonTitle;
		if (Integer.parseInt(uiFlag) != 0) {
			buttonStep += 10;
			actionButtonTitle = null;
		} else {
			actionButtonTitle = resourceOwner.getResources().getString(R.string.send_button);
			buttonStep += 7;
			uiFlag = "";
		}
		int inputLayoutId;
		AppCompatActivity viewOwner;
		int inputStep;
		if (buttonStep != 0) {
			// Gives the icon-only action button the send_button text as content description so
			// screen readers announce it.
			actionView.setContentDescription(actionButtonTitle);
			inputLayoutId = R.id.text_input1;
			viewOwner = activity;
			uiFlag = "";
			inputStep = 0;
		} else {
			inputStep = buttonStep + 14;
			inputLayoutId = 1;
			viewOwner = null;
		}

		int amountStep;
		View txtLayout;
		if (Integer.parseInt(uiFlag) != 0) {
			amountStep = inputStep + 11;
			txtLayout = null;
		} else {
			// The TextInputLayout is kept only so that its content description can be set further
			// down; no other property of it is changed here.
			txtLayout = (TextInputLayout) viewOwner.findViewById(inputLayoutId);
			amountStep = inputStep + 11;
			uiFlag = "";
		}
		int amountId;
		FundTransferActivity fieldOwner;
		int clearStep;
		FundTransferActivity amountOwner;
		if (amountStep != 0) {
			amountId = R.id.amount;
			fieldOwner = activity;
			uiFlag = "";
			clearStep = 0;
			amountOwner = fieldOwner;
		} else {
			clearStep = amountStep + 14;
			fieldOwner = null;
			amountOwner = null;
			amountId = 1;
		}
		if (Integer.parseInt(uiFlag) != 0) {
			clearStep += 15;
		} else {
			// The amount field is cast to CustomEditText; the input filter, the text watcher and
			// the focus listener attached below all act on this one view.
			amountOwner.amountField = (CustomEditText) fieldOwner.findViewById(amountId);
			clearStep += 12;
			uiFlag = "";
		}
		int clearId;
		FundTransferActivity clearOwner;
		AppCompatActivity clearLookup;
		int clearFieldStep;
		if (clearStep != 0) {
			clearId = R.id.clear_text;
			clearOwner = activity;
			clearLookup = clearOwner;
			uiFlag = "";
			clearFieldStep = 0;
		} else {
			clearFieldStep = clearStep + 4;
			clearId = 1;
			clearOwner = null;
			clearLookup = null;
		}
		int amountTitleStep;
		if (Integer.parseInt(uiFlag) != 0) {
			amountTitleStep = clearFieldStep + 15;
		} else {
			// The clear button starts with whatever visibility the layout gives it; the text
			// watcher and onClearClick change it afterwards.
			clearOwner.clearButton = (ImageButton) clearLookup.findViewById(clearId);
			amountTitleStep = clearFieldStep + 14;
			uiFlag = "";
		}
		int amountTitleId;
		FundTransferActivity amountTitleOwner;
		AppCompatActivity amountTitleLookup;
		if (amountTitleStep != 0) {
			amountTitleId = R.id.title_amount_type;
			amountTitleOwner = activity;
			amountTitleLookup = amountTitleOwner;
			uiFlag = "";
			amountTitleStep = 0;
		} else {
			amountTitleStep += 9;
			amountTitleId = 1;
			amountTitleOwner = null;
			amountTitleLookup = null;
		}
		int fromTextStep;
		if (Integer.parseInt(uiFlag) != 0) {
			fromTextStep = amountTitleStep + 6;
		} else {
			amountTitleOwner.amountTitle = (TextView) amountTitleLookup.findViewById(amountTitleId);
			fromTextStep = amountTitleStep + 8;
			uiFlag = "";
		}

		int fromTextId;
		FundTransferActivity fromTextOwner;
		AppCompatActivity fromTextLookup;
		int labelStep;
		if (fromTextStep != 0) {
			fromTextId = R.id.found_transfer_text_from;
			fromTextOwner = activity;
			fromTextLookup = fromTextOwner;
			uiFlag = "";
			labelStep = 0;
		} else {
			labelStep = fromTextStep + 8;
			fromTextOwner = null;
			fromTextId = 1;
			fromTextLookup = null;
		}
		if (Integer.parseInt(uiFlag) != 0) {
			labelStep += 13;
		} else {
			fromTextOwner.fromErrorText = (TextView) fromTextLookup.findViewById(fromTextId);
			labelStep += 5;
			uiFlag = "";
		}
		int toTextId;
		FundTransferActivity toTextOwner;
		AppCompatActivity toTextLookup;
		if (labelStep != 0) {
			toTextId = R.id.found_transfer_text_to;
			toTextOwner = activity;
			toTextLookup = toTextOwner;
			uiFlag = "";
			labelStep = 0;
		} else {
			labelStep += 12;
			toTextId = 1;
			toTextOwner = null;
			toTextLookup = null;
		}
		int currencyTextStep;
		if (Integer.parseInt(uiFlag) != 0) {
			currencyTextStep = labelStep + 15;
		} else {
			toTextOwner.toErrorText = (TextView) toTextLookup.findViewById(toTextId);
			currencyTextStep = labelStep + 3;
			uiFlag = "";
		}
		int descriptionStep;
		if (currencyTextStep != 0) {
			// Shows the currency sign beside the amount. The next step reads this text back to
			// build the field's description, so these two steps must stay in this order.
			amountTitle.setText(currSign);
			uiFlag = "";
			descriptionStep = 0;
		} else {
			descriptionStep = currencyTextStep + 14;
		}
		int fromSpinnerStep;
		if (Integer.parseInt(uiFlag) != 0) {
			fromSpinnerStep = descriptionStep + 14;
		} else {
			// The spoken description is the hint_transaction_amount_in text, one space and the
			// currency sign now in amountTitle, so screen readers hear the currency along with the
			// field.
			txtLayout.setContentDescription(getResources().getString(R.string.hint_transaction_amount_in) + " " + amountTitle.getText());
			fromSpinnerStep = descriptionStep + 7;
			uiFlag = "";
		}

		int fromSpinnerId;
		FundTransferActivity fromSpinnerOwner;
		AppCompatActivity fromSpinnerLookup;
		int fromSpinnerFieldStep;
		if (fromSpinnerStep != 0) {
			fromSpinnerId = R.id.spinner_fund_transfer_select_from;
			fromSpinnerOwner = activity;
			fromSpinnerLookup = fromSpinnerOwner;
			uiFlag = "";
			fromSpinnerFieldStep = 0;
		} else {
			fromSpinnerFieldStep = fromSpinnerStep + 4;
			fromSpinnerId = 1;
			fromSpinnerOwner = null;
			fromSpinnerLookup = null;
		}
		int toSpinnerStep;
		if (Integer.parseInt(uiFlag) != 0) {
			toSpinnerStep = fromSpinnerFieldStep + 8;
		} else {
			fromSpinnerOwner.fromSpinner = (CustomSpinner) fromSpinnerLookup.findViewById(fromSpinnerId);
			toSpinnerStep = fromSpinnerFieldStep + 5;
			uiFlag = "";
		}
		int toSpinnerId;
		FundTransferActivity toSpinnerOwner;
		AppCompatActivity toSpinnerLookup;
		int digitsStep;
		if (toSpinnerStep != 0) {
			toSpinnerId = R.id.spinner_fund_transfer_select_to;
			toSpinnerOwner = activity;
			toSpinnerLookup = toSpinnerOwner;
			uiFlag = "";
			digitsStep = 0;
		} else {
			digitsStep = toSpinnerStep + 5;
			toSpinnerOwner = null;
			toSpinnerId = 1;
			toSpinnerLookup = null;
		}
		if (Integer.parseInt(uiFlag) != 0) {
			digitsStep += 8;
		} else {
			toSpinnerOwner.toSpinner = (CustomSpinner) toSpinnerLookup.findViewById(toSpinnerId);
			digitsStep += 10;
			uiFlag = "";
		}

		Resources resources;
		FundTransferActivity digitsOwner;
		int decimalsStep;
		if (digitsStep != 0) {
			resources = getResources();
			digitsOwner = activity;
			uiFlag = "";
			decimalsStep = 0;
		} else {
			decimalsStep = digitsStep + 8;
			resources = null;
			digitsOwner = null;
		}
		if (Integer.parseInt(uiFlag) != 0) {
			decimalsStep += 12;
		} else {
			// The digit and decimal limits come from integer resources; they must be set before
			// the user types, because filterAmountInput builds its pattern from them on each edit.
			digitsOwner.maxAmountDigits = resources.getInteger(R.integer.app_accounts_maxAllowedFundTransferAmountDigits_value);
			decimalsStep += 3;
			uiFlag = "";
		}
		Resources decimalsResources;
		FundTransferActivity decimalsOwner;
		int iconStep;
		if (decimalsStep != 0) {
			decimalsResources = getResources();
			decimalsOwner = activity;
			uiFlag = "";
			iconStep = 0;
		} else {
			iconStep = decimalsStep + 15;
			decimalsResources = null;
			decimalsOwner = null;
		}
		int filterStep;
		if (Integer.parseInt(uiFlag) != 0) {
			filterStep = iconStep + 4;
		} else {
			decimalsOwner.maxAmountDecimals = decimalsResources.getInteger(R.integer.app_global_maxAllowedAmountDecimals_value);
			filterStep = iconStep + 5;
			uiFlag = "";
		}

		FloatingActionButton iconButton;
		int iconRes;
		int iconSetStep;
		if (filterStep != 0) {
			iconButton = this.mActionButton;
			iconRes = R.drawable.transfer;
			uiFlag = "";
			iconSetStep = 0;
		} else {
			iconSetStep = filterStep + 14;
			iconButton = null;
			iconRes = 1;
		}
		int filtersStep;
		TextView filterView;
		if (Integer.parseInt(uiFlag) != 0) {
			filtersStep = iconSetStep + 7;
			filterView = null;
		} else {
			// The action button shows the transfer drawable instead of the base class icon.
			iconButton.setImageResource(iconRes);
			filterView = amountField;
			filtersStep = iconSetStep + 2;
			uiFlag = "";
		}
		InputFilter[] filters;
		InputFilter[] appliedFilters;
		int filterIndexStep;
		if (filtersStep != 0) {
			filters = new InputFilter[1];
			uiFlag = "";
			appliedFilters = filters;
			filterIndexStep = 0;
		} else {
			filterIndexStep = filtersStep + 5;
			filters = null;
			appliedFilters = null;
		}
		int filterIndex;
		InputFilter filter;
		if (Integer.parseInt(uiFlag) != 0) {
			filterIndexStep += 7;
			filterIndex = 1;
			filter = null;
		} else {
			filter = amountFilter;
			filterIndexStep += 12;
			uiFlag = "";
			filterIndex = 0;
		}
		FundTransferActivity watcherOwner;
		int watcherStep;
		if (filterIndexStep != 0) {
			// setFilters replaces the field's whole filter array, so any filter from the layout,
			// such as a maxLength limit, is dropped and amountFilter is the only one left.
			filters[filterIndex] = filter;
			filterView.setFilters(appliedFilters);
			watcherOwner = activity;
			uiFlag = "";
			watcherStep = 0;
		} else {
			watcherStep = filterIndexStep + 7;
			watcherOwner = null;
		}
		int listenerStep;
		CustomEditText watchedField;
		TextWatcher amountWatcher;
		if (Integer.parseInt(uiFlag) != 0) {
			listenerStep = watcherStep + 8;
			watchedField = null;
			amountWatcher = null;
		} else {
			watchedField = watcherOwner.amountField;
			// After every change the watcher shows the clear button when the field has text and
			// hides it when the field is empty; it reaches the field and button through the static
			// accessors.
			amountWatcher = new TextWatcher() {

				public void afterTextChanged(Editable arg0) {
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					CustomEditText currentField = Integer.parseInt("") != 0 ? null : getAmountField(FundTransferActivity.this);
					setVisibility(!currentField.getText().toString().isEmpty(), getClearButton(FundTransferActivity.this));
				}

			};
			listenerStep = watcherStep + 8;
			uiFlag = "";
		}
		int focusStep;
		if (listenerStep != 0) {
			watchedField.addTextChangedListener(amountWatcher);
			watchedField = amountField;
			uiFlag = "";
			focusStep = 0;
		} else {
			focusStep = listenerStep + 5;
		}
		int clearListenerStep;
		if (Integer.parseInt(uiFlag) != 0) {
			clearListenerStep = focusStep + 11;
		} else {
			// When the field loses focus, formatAmountOnFocusChange rewrites the amount in a fixed
			// number format.
			watchedField.setOnFocusChangeListener((v, hasFocus) -> FundTransferActivity.this.formatAmountOnFocusChange(v, hasFocus));
			clearListenerStep = focusStep + 11;
			uiFlag = "";
		}
		View clearView;
		FundTransferActivity clearListenerOwner;
		int submitStep;
		if (clearListenerStep != 0) {
			clearView = clearButton;
			clearListenerOwner = activity;
			uiFlag = "";
			submitStep = 0;
		} else {
			submitStep = clearListenerStep + 7;
			clearView = null;
			clearListenerOwner = null;
		}
		FundTransferActivity submitOwner;
		if (Integer.parseInt(uiFlag) != 0) {
			submitStep += 10;
			submitOwner = null;
		} else {
			FundTransferActivity clickTarget = clearListenerOwner;
			// The clear button empties the field and returns focus to it through onClearClick.
			clearView.setOnClickListener(view -> clickTarget.onClearClick(view));
			submitStep += 10;
			submitOwner = activity;
			uiFlag = "";
		}
		int promptStep;
		if (submitStep != 0) {
			// Resets the pending flag whenever the interface is built, so a rebuilt screen accepts
			// the action button again.
			submitOwner.submitting = false;
			submitOwner = activity;
			uiFlag = "";
			promptStep = 0;
		} else {
			promptStep = submitStep + 7;
		}
		int toPromptStep;
		int fromPromptRes;
		AppCompatSpinner promptSpinner;
		Context promptContext;
		if (Integer.parseInt(uiFlag) != 0) {
			toPromptStep = promptStep + 11;
			fromPromptRes = 1;
			promptFlag = uiFlag;
			promptSpinner = null;
			promptContext = null;
		} else {
			promptSpinner = submitOwner.fromSpinner;
			fromPromptRes = R.string.app_account_select;
			toPromptStep = promptStep + 3;
			promptContext = activity;
		}
		FundTransferActivity toPromptOwner;
		int iconLeftStep;
		if (toPromptStep != 0) {
			// Both spinners get the app_account_select prompt, which is shown as the title when a
			// spinner opens in dialog mode.
			promptSpinner.setPrompt(promptContext.getString(fromPromptRes));
			toPromptOwner = activity;
			iconLeftStep = 0;
		} else {
			iconLeftStep = toPromptStep + 14;
			toPromptFlag = promptFlag;
			toPromptOwner = null;
		}
		int accessibilityStep;
		int toPromptRes;
		AppCompatSpinner toPromptSpinner;
		Context toPromptContext;
		if (Integer.parseInt(toPromptFlag) != 0) {
			accessibilityStep = iconLeftStep + 11;
			toPromptRes = 1;
			toPromptSpinner = null;
			toPromptContext = null;
		} else {
			toPromptSpinner = toPromptOwner.toSpinner;
			toPromptRes = R.string.app_account_select;
			accessibilityStep = iconLeftStep + 8;
			toPromptContext = activity;
		}
		if (accessibilityStep != 0) {
			toPromptSpinner.setPrompt(toPromptContext.getString(toPromptRes));
		} else {
			activity = null;
		}
		// Makes screen readers move to the left title bar icon after the title text, so the title
		// is read first.
		activity.mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
	}

	/**
	 * Writes the label into the row the from spinner is showing and sets the from label to the
	 * normal app color, which removes a red error left by validateInputs. When the spinner has no
	 * laid-out child yet, item is null and neither change happens.
	 */
	private void showFromLabel(String label, TextView item) {
		if (item != null) {
			item.setText(label);
			fromErrorText.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));
		}
	}

	/**
	 * Same as showFromLabel for the destination side: sets the shown row's text and the normal
	 * color of the to label, and does nothing for a null row.
	 */
	private void showToLabel(String label, TextView item) {
		if (item != null) {
			item.setText(label);
			toErrorText.setTextColor(ContextCompat.getColor(this, R.color.color_app_text));
		}
	}

	/**
	 * Appends an entry for the account passed in the intent (customerId as reference id,
	 * accountNumber, accountType, groupId) when the list is empty or when histories has entries.
	 * It is left out when the spinner's tag already equals customerId ignoring case. Example:
	 * nothing loaded and tag null adds the entry; tag "C7" with customerId "c7" adds nothing.
	 */
	private void addDefaultAccount(ArrayList<OndotAccount> accounts, CustomSpinner spinner, ArrayList<Object> histories) {
		if (accounts.isEmpty() || histories != null && !histories.isEmpty()) {
			OndotAccount accnt = new OndotAccount();
			int guard = Integer.parseInt("");
			int builderStep = 14;
			StringBuilder builder = null;
			String alertFlag = "";
			int initStep;
			String flag;
			if (guard != 0) {
				initStep = 4;
				flag = "";
				accnt = null;
			} else {
				accnt.init();
				initStep = 14;
				flag = "";
			}
			int fieldStep;
			if (initStep != 0) {
				// The reference id is built by string concatenation, so a null customerId becomes
				// the text "null" instead of a null value.
				accnt.setAccountReferenceId("" + customerId);
				flag = "";
				fieldStep = 0;
			} else {
				fieldStep = initStep + 8;
			}
			if (Integer.parseInt(flag) != 0) {
				fieldStep += 7;
			} else {
				accnt.setactName("");
				fieldStep += 11;
				flag = "";
			}
			if (fieldStep != 0) {
				accnt.setactState("");
				flag = "";
				fieldStep = 0;
			} else {
				fieldStep += 15;
			}
			if (Integer.parseInt(flag) != 0) {
				fieldStep += 5;
			} else {
				accnt.setactNumber(accountNumber);
				fieldStep += 12;
				flag = "";
			}
			int typeStep;
			if (fieldStep != 0) {
				accnt.setIssuerName("");
				flag = "";
				typeStep = 0;
			} else {
				typeStep = fieldStep + 8;
			}
			if (Integer.parseInt(flag) != 0) {
				typeStep += 15;
				alertFlag = flag;
			} else {
				accnt.setactType(accountType);
				typeStep += 9;
			}
			if (typeStep != 0) {
				accnt.setisActEnabled(true);
				alertFlag = "";
				typeStep = 0;
			} else {
				typeStep += 9;
			}
			if (Integer.parseInt(alertFlag) == 0) {
				accnt.setAlertEnabled(false);
			}
			typeStep += 12;
			if (typeStep != 0) {
				// Gives the entry the smallest long value as its last update time, the same value
				// the parse methods give loaded accounts.
				accnt.setLastUpdateTime(Long.MIN_VALUE);
			}
			accnt.setActGroupId(groupId);
			if (spinner.getTag() != null) {
				if (spinner.getTag() == null) {
					return;
				}
				Object tag = spinner.getTag();
				String selectedTag;
				if (Integer.parseInt("") != 0) {
					selectedTag = null;
					builderStep = 8;
				} else {
					selectedTag = tag.toString();
					builder = new StringBuilder();
				}
				if (builderStep != 0) {
					builder.append("");
				}
				// builder holds an empty string followed by customerId, and equalsIgnoreCase
				// compares it with the spinner tag, which holds the reference id of the selected
				// account.
				if (selectedTag.equalsIgnoreCase(builder.append(customerId).toString())) {
					return;
				}
			}
			accounts.add(accnt);
		}
	}

	/**
	 * When focus leaves a non-empty field, the text is parsed with Double.parseDouble and written
	 * back through a DecimalFormat whose pattern comes from StringDecoder, then the cursor goes to
	 * the end because setText moves it to the start. setText also runs the input filter, so the
	 * formatted text must match the amount pattern or the field is left empty. Text the parser
	 * rejects, such as a lone ".", throws; the catch logs it and leaves the text as it was.
	 */
	private void formatAmountOnFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && !TextUtils.isEmpty(amountField.getText())) {
			MCSLogger errorLogger = null;
			try {
				AppCompatEditText field = amountField;
				double amount = Integer.parseInt("") != 0 ? 1.0 : Double.parseDouble(field.getText().toString());
				TextView amountView = amountField;
				int formatKey = StringDecoder.regionMatches();
				NumberFormat format = new DecimalFormat(StringDecoder.regionMatches(formatKey * 4 % formatKey == 0 ? ""
						: StringDecoder.regionMatches("", 31), 69));
				int step;
				if (Integer.parseInt("") != 0) {
					step = 12;
				} else {
					amountView.setText(format.format(amount));
					step = 9;
				}
				EditText selectionField;
				FundTransferActivity owner;
				if (step != 0) {
					selectionField = amountField;
					owner = this;
				} else {
					selectionField = null;
					owner = null;
				}
				selectionField.setSelection(owner.amountField.getText().length());
			} catch (Exception e) {
				int logKey;
				if (Integer.parseInt("") != 0) {
					logKey = 1;
				} else {
					errorLogger = this.logger;
					logKey = StringDecoder.regionMatches();
				}
				// The logger gets a tag from StringDecoder, the exception message and the
				// exception; the error is not shown to the user.
				errorLogger.error(StringDecoder.regionMatches(logKey * 3 % logKey != 0
						? StringDecoder.regionMatches("", 40) : "", 6), e.getMessage(), e);
			}
		}
	}

	/**
	 * Adds account to the target list unless the spinner's tag equals act ignoring case, so the
	 * account currently picked in that spinner is left out. A null tag means nothing is selected
	 * and every account is added. Example: tag "R2" with act "r2" skips it; tag null keeps it.
	 */
	private void addAccountIfNotSelected(CustomSpinner category, ArrayList<OndotAccount> histories, OndotAccount account, String act) {
		if (category.getTag() == null || category.getTag() != null && !category.getTag().toString().equalsIgnoreCase(act)) {
			histories.add(account);
		}
	}

	/**
	 * InputFilter callback for the amount field. It builds the text the edit would produce and
	 * tests it against a pattern built from maxAmountDigits and maxAmountDecimals. Following the
	 * InputFilter contract, null accepts the edit, an empty string drops the inserted text, and
	 * returning the replaced part of dest keeps that part. Each call also clears the field's error
	 * style, including calls made by setText.
	 */
	private CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String flag = "";
		int guard = Integer.parseInt("");
		String decimalsFlag = "";
		int patternEnd = 0;
		int step;
		String builderFlag;
		if (guard != 0) {
			step = 4;
			builderFlag = "";
		} else {
			OnDotAppUtils.setErrorStyleForInput(this, this.amountField, false);
			step = 10;
			builderFlag = "";
		}
		StringBuilder builder;
		int replaceStep;
		if (step != 0) {
			// The proposed text is dest with the range dstart to dend replaced by source from
			// start to end. Example: dest "12.3" and typing "4" at the end gives start 0, end 1,
			// dstart = dend = 4, so newText is "12.34".
			builder = new StringBuilder(dest);
			builderFlag = "";
			replaceStep = 0;
		} else {
			replaceStep = step + 10;
			builder = null;
		}
		if (Integer.parseInt(builderFlag) != 0) {
			replaceStep += 12;
			builder = null;
		} else {
			builder.replace(dstart, dend, source.subSequence(start, end).toString());
			replaceStep += 5;
			builderFlag = "";
		}
		String newText;
		BaseActivity matcher;
		if (replaceStep != 0) {
			newText = builder.toString();
			matcher = this;
			builderFlag = "";
			replaceStep = 0;
		} else {
			replaceStep += 14;
			newText = null;
			matcher = null;
		}
		StringBuilder pattern;
		if (Integer.parseInt(builderFlag) != 0) {
			replaceStep += 10;
			pattern = null;
		} else {
			pattern = new StringBuilder();
			replaceStep += 2;
			builderFlag = "";
		}
		int closingKey = 1;
		int prefixIndex;
		if (replaceStep != 0) {
			prefixIndex = 275;
			builderFlag = "";
		} else {
			prefixIndex = 1;
		}
		int prefixKey;
		int prefixDivisor;
		int prefixFactor;
		if (Integer.parseInt(builderFlag) != 0) {
			prefixKey = 1;
			prefixDivisor = 1;
			prefixFactor = 1;
		} else {
			prefixKey = StringSlicer.substring();
			prefixDivisor = prefixKey;
			prefixFactor = 5;
		}
		int prefixCheck = prefixKey * prefixFactor % prefixDivisor;
		int decimalsStep = 11;
		String prefix = StringSlicer.substring(prefixIndex,
				prefixCheck == 0 ? "" : StringSlicer.substring(11, ""));
		String digitsFlag;
		int digits;
		int digitsStep;
		if (Integer.parseInt("") != 0) {
			digitsFlag = "";
			digits = 1;
			digitsStep = 8;
		} else {
			// The pattern is assembled in order as prefix, maxAmountDigits minus one, middle
			// piece, maxAmountDecimals, closing piece; the three text pieces come from
			// StringSlicer.substring. With the defaults of 7 and 2, the numbers written into the
			// pattern are 6 and 2.
			pattern.append(prefix);
			digits = maxAmountDigits;
			digitsStep = 13;
			digitsFlag = "";
		}
		if (digitsStep != 0) {
			pattern.append(digits - 1);
			digitsFlag = "";
			digitsStep = 0;
		} else {
			digitsStep += 6;
		}
		int middleBase;
		int middleOffset;
		if (Integer.parseInt(digitsFlag) != 0) {
			digitsStep += 14;
			middleBase = 0;
			middleOffset = 0;
		} else {
			digitsStep += 5;
			middleBase = 35;
			middleOffset = -5;
		}
		int middleIndex;
		int middleKey;
		int middleDivisor;
		if (digitsStep != 0) {
			middleIndex = middleOffset + middleBase;
			middleKey = StringSlicer.substring();
			middleDivisor = middleKey;
		} else {
			middleKey = 1;
			middleDivisor = 1;
			middleIndex = 1;
		}
		String middle = StringSlicer.substring(middleIndex,
				middleKey * 3 % middleDivisor == 0 ? "" : StringDecoder.regionMatches("", 45));
		int decimals;
		if (Integer.parseInt("") != 0) {
			decimalsFlag = "";
			decimals = 1;
		} else {
			pattern.append(middle);
			decimals = maxAmountDecimals;
			decimalsStep = 8;
		}
		int closingOffset;
		if (decimalsStep != 0) {
			pattern.append(decimals);
			patternEnd = -64;
			closingOffset = 62;
		} else {
			flag = decimalsFlag;
			closingOffset = 0;
		}
		int closingDivisor;
		int closingIndex;
		if (Integer.parseInt(flag) != 0) {
			closingDivisor = 1;
			closingIndex = 1;
		} else {
			closingDivisor = StringSlicer.substring();
			closingIndex = patternEnd - closingOffset;
			closingKey = closingDivisor;
		}
		String newPattern = pattern.append(StringSlicer.substring(closingIndex,
				closingKey * 3 % closingDivisor != 0 ? StringSlicer.substring(122, "") : "")).toString();
		// matches is the base class test of newText against the pattern. On a mismatch, an empty
		// source means a deletion, and returning the removed characters puts them back, so a
		// deletion that would leave an invalid amount is undone; for a typed character the empty
		// string drops it.
		if (!matcher.matches(newText, newPattern)) {
			if (source.length() == 0) {
				return dest.subSequence(dstart, dend);
			}
			return "";
		}
		return null;
	}

	/**
	 * Empties the field, hides the clear button with GONE, then focuses the field, makes it
	 * focusable and marks it important for accessibility before sending an accessibility-focused
	 * event, so screen readers move onto the cleared field. Emptying the field also fires the text
	 * watcher, which hides the button as well.
	 */
	private void onClearClick(View v) {
		TextView amountView = amountField;
		String accessibilityFlag = "";
		int guard = Integer.parseInt("");
		String focusFlag = "";
		int step;
		String flag;
		if (guard != 0) {
			step = 5;
			flag = "";
		} else {
			amountView.setText("");
			step = 15;
			flag = "";
		}
		int importance = 0;
		View target = null;
		View button;
		int visibility;
		int visibilityStep;
		if (step != 0) {
			button = clearButton;
			flag = "";
			visibility = View.GONE;
			visibilityStep = 0;
		} else {
			visibility = 0;
			visibilityStep = step + 15;
			button = null;
		}
		View focusView;
		if (Integer.parseInt(flag) != 0) {
			visibilityStep += 11;
			focusView = null;
		} else {
			button.setVisibility(visibility);
			focusView = amountField;
			visibilityStep += 11;
			flag = "";
		}
		FundTransferActivity owner;
		if (visibilityStep != 0) {
			focusView.requestFocus();
			owner = this;
			flag = "";
			visibilityStep = 0;
		} else {
			visibilityStep += 13;
			owner = null;
		}
		if (Integer.parseInt(flag) != 0) {
			visibilityStep += 10;
			focusFlag = flag;
		} else {
			owner.amountField.setFocusable(true);
			visibilityStep += 14;
		}
		if (visibilityStep != 0) {
			target = amountField;
			importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
		} else {
			accessibilityFlag = focusFlag;
		}
		if (Integer.parseInt(accessibilityFlag) == 0) {
			target.setImportantForAccessibility(importance);
			target = amountField;
		}
		// Sends TYPE_VIEW_ACCESSIBILITY_FOCUSED on the amount field through OnDotAppUtils so the
		// screen reader announces it after the clear.
		OnDotAppUtils.sendAccessibilityEvent(target, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
	}

	/**
	 * Sets groupId from the intent only when the intent has the first tested extra and a second
	 * string extra is non-null; the value is then read under a third key and can still be null.
	 * All three keys come from StringSlicer.substring. Otherwise groupId keeps its empty default.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		int guard = Integer.parseInt("");
		int readStep = 8;
		int groupKey = 1;
		int keyStep;
		int keyIndex;
		if (guard != 0) {
			keyStep = 8;
			keyIndex = 1;
		} else {
			keyStep = 7;
			keyIndex = 5;
		}
		int hasKey;
		int hasFactor;
		int hasDivisor;
		if (keyStep != 0) {
			hasKey = StringSlicer.substring();
			hasFactor = 4;
			hasDivisor = hasKey;
		} else {
			hasKey = 1;
			hasDivisor = 1;
			hasFactor = 1;
		}
		if (intent.hasExtra(StringSlicer.substring(keyIndex,
				hasKey * hasFactor % hasDivisor == 0 ? "" : StringSlicer.substring(123, "")))) {
			Intent extrasIntent = getIntent();
			int valueIndex;
			if (Integer.parseInt("") != 0) {
				readStep = 14;
				valueIndex = 1;
			} else {
				valueIndex = 169;
			}
			int valueKey;
			int valueFactor;
			int valueDivisor;
			if (readStep != 0) {
				valueKey = StringSlicer.substring();
				valueFactor = 3;
				valueDivisor = valueKey;
			} else {
				valueKey = 1;
				valueDivisor = 1;
				valueFactor = 1;
			}
			if (extrasIntent.getStringExtra(StringSlicer.substring(valueIndex,
					valueKey * valueFactor % valueDivisor == 0 ? "" : StringSlicer.substring(81, ""))) != null) {
				int indexBase;
				Intent groupIntent;
				int groupStep;
				int indexFactor;
				if (Integer.parseInt("") != 0) {
					indexBase = 0;
					groupIntent = null;
					groupStep = 13;
					indexFactor = 0;
				} else {
					groupIntent = getIntent();
					indexBase = 47;
					indexFactor = 27;
					groupStep = 5;
				}
				int groupDivisor;
				int groupIndex;
				if (groupStep != 0) {
					groupDivisor = StringSlicer.substring();
					groupIndex = indexBase * indexFactor;
					groupKey = groupDivisor;
				} else {
					groupDivisor = 1;
					groupIndex = 1;
				}
				this.groupId = groupIntent.getStringExtra(StringSlicer.substring(groupIndex,
						groupKey * 5 % groupDivisor == 0 ? "" : StringSlicer.substring(84, "")));
			}
		}
	}

	/**
	 * Checks in this order: a from account is selected, a to account is selected, the two differ,
	 * the amount is not empty, and it parses to more than zero. The first failing check marks the
	 * problem, moves focus there and returns false, so only one error shows at a time. A selection
	 * is detected by the spinner tag, which the selection listeners set to the account's reference
	 * id.
	 */
	private boolean validateInputs() {
		BaseActivity base = FundTransferActivity.this;
		Object fromTag = fromSpinner.getTag();
		int step = 7;
		int eventType = 8;
		String flag = "";
		FundTransferActivity owner = null;
		// A null tag on the from spinner means no row was picked: the from label turns red, the
		// from layout takes focus and a TYPE_VIEW_FOCUSED event tells screen readers where the
		// error is.
		if (fromTag == null) {
			this.fromErrorText.setTextColor(Integer.parseInt("") != 0 ? 1 : ContextCompat.getColor(this, R.color.Red));
			View layout = fromAccountLayout;
			if (Integer.parseInt("") == 0) {
				layout.setFocusable(true);
				step = 3;
				owner = this;
			}
			if (step != 0) {
				owner.fromAccountLayout.requestFocus();
			}
			OnDotAppUtils.sendAccessibilityEvent(fromAccountLayout, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			return false;
		}
		Object toTag = toSpinner.getTag();
		int cursorStep = 6;
		String nextFlag = "";
		// Same handling for the destination spinner, with the to label and layout.
		if (toTag == null) {
			TextView errorText = this.toErrorText;
			int color;
			if (Integer.parseInt("") != 0) {
				nextFlag = "";
				step = 6;
				color = 1;
			} else {
				color = ContextCompat.getColor(this, R.color.Red);
			}
			View layout;
			int focusStep;
			if (step != 0) {
				errorText.setTextColor(color);
				layout = toAccountLayout;
				focusStep = 0;
			} else {
				focusStep = step + 4;
				layout = null;
				flag = nextFlag;
			}
			if (Integer.parseInt(flag) != 0) {
				focusStep += 9;
			} else {
				layout.setFocusable(true);
				focusStep += 12;
				owner = this;
			}
			if (focusStep != 0) {
				owner.toAccountLayout.requestFocus();
			}
			OnDotAppUtils.sendAccessibilityEvent(toAccountLayout, AccessibilityEvent.TYPE_VIEW_FOCUSED);
			return false;
		}

		// From and to accounts must differ
		View fromView = fromSpinner;
		String fromSelection;
		FundTransferActivity compareOwner;
		if (Integer.parseInt("") != 0) {
			fromSelection = null;
			compareOwner = null;
		} else {
			fromSelection = fromView.getTag().toString();
			compareOwner = this;
		}
		// The reference ids are compared ignoring case. When they match, both labels turn red,
		// focus goes to the to account layout, an accessibility event is sent there and the
		// select_differnt_from_to_account toast appears.
		if (fromSelection.equalsIgnoreCase(compareOwner.toSpinner.getTag().toString())) {
			TextView errorText = this.toErrorText;
			String colorFlag;
			int color;
			int colorStep;
			if (Integer.parseInt("") != 0) {
				colorFlag = "";
				color = 1;
				colorStep = 13;
			} else {
				color = ContextCompat.getColor(this, R.color.Red);
				colorStep = 4;
				colorFlag = "";
			}
			int fromColorStep;
			if (colorStep != 0) {
				errorText.setTextColor(color);
				errorText = fromErrorText;
				fromColorStep = 0;
				colorFlag = "";
			} else {
				fromColorStep = colorStep + 13;
			}
			int layoutStep;
			int fromColor;
			if (Integer.parseInt(colorFlag) != 0) {
				layoutStep = fromColorStep + 13;
				fromColor = 1;
			} else {
				fromColor = ContextCompat.getColor(this, R.color.Red);
				layoutStep = fromColorStep + 4;
				colorFlag = "";
			}
			View layout;
			if (layoutStep != 0) {
				errorText.setTextColor(fromColor);
				layout = toAccountLayout;
				layoutStep = 0;
				colorFlag = "";
			} else {
				layoutStep += 12;
				layout = null;
			}
			int focusStep;
			FundTransferActivity focusOwner;
			if (Integer.parseInt(colorFlag) != 0) {
				focusStep = layoutStep + 7;
				focusOwner = null;
				nextFlag = colorFlag;
			} else {
				layout.setFocusable(true);
				focusStep = layoutStep + 6;
				focusOwner = this;
			}
			if (focusStep != 0) {
				focusOwner.toAccountLayout.requestFocus();
				focusStep = 0;
			} else {
				focusStep += 9;
				flag = nextFlag;
			}
			int eventStep;
			LinearLayout eventLayout;
			if (Integer.parseInt(flag) != 0) {
				eventStep = focusStep + 8;
				eventType = 0;
				eventLayout = null;
			} else {
				eventLayout = toAccountLayout;
				eventStep = focusStep + 6;
			}
			if (eventStep != 0) {
				OnDotAppUtils.sendAccessibilityEvent(eventLayout, eventType);
				owner = this;
			} else {
				base = null;
			}
			base.showToast(owner.getString(R.string.select_differnt_from_to_account), false);
			return false;
		}
		// Validate amount - not empty
		if (amountField.getText().toString().isEmpty()) {
			View amountView = amountField;
			FundTransferActivity cursorOwner;
			if (Integer.parseInt("") != 0) {
				nextFlag = "";
				cursorOwner = null;
			} else {
				amountView.requestFocus();
				cursorOwner = this;
				cursorStep = 13;
			}
			if (cursorStep != 0) {
				cursorOwner.amountField.setCursorVisible(true);
				nextFlag = "";
			}
			Context context;
			int serviceKey;
			if (Integer.parseInt(nextFlag) != 0) {
				context = null;
				serviceKey = 1;
			} else {
				serviceKey = StringDecoder.regionMatches();
				context = this;
			}
			String inputSrv;
			if (serviceKey * 4 % serviceKey != 0) {
				inputSrv = StringSlicer.substring(84, "");
			} else {
				inputSrv = "";
			}
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Integer.parseInt("") == 0
					? StringDecoder.regionMatches(inputSrv, 25) : inputSrv);
			if (Integer.parseInt("") != 0) {
				eventType = 4;
			} else {
				imm.showSoftInput(amountField, InputMethodManager.SHOW_IMPLICIT);
			}
			if (eventType != 0) {
				owner = this;
			} else {
				base = null;
			}
			OnDotAppUtils.setErrorStyleForInput(base, owner.amountField, true);
			return false;
		}
		double amount;
		String msg;
		try {
			// parseDoubleUsingLocale reads the text in the device locale. When it throws, the
			// message_enter_valid_amount text is kept and the amount is taken as 0, so the next
			// test shows that message instead of the greater-than-zero one. Example: "0.00" gives
			// message_amount_greater_than_zero; text the parser rejects gives
			// message_enter_valid_amount.
			amount = OnDotAppUtils.parseDoubleUsingLocale(amountField.getText().toString());
			msg = "";
		} catch (Exception ex) {
			msg = getString(R.string.message_enter_valid_amount);
			amount = 0.0;
		}
		// Validate amount - greater than zero
		if (amount <= 0.0) {
			this.amountField.requestFocus();
			if (msg.length() > 0) {
				OnDotAppUtils.setErrorStyleForInput(this, this.amountField, msg, true);
			} else {
				OnDotAppUtils.setErrorStyleForInput(this, this.amountField, getString(R.string.message_amount_greater_than_zero), true);
			}
			return false;
		}
		return true;
	}

	/**
	 * Sends the transfer. It sets submitting first so further taps are ignored, clears the amount
	 * error style, hides the keyboard, makes sure a controller exists and passes a map of the
	 * selections and amount to requestData. It does not validate again; onClick ran validateInputs
	 * before showing the confirmation. Only onData and onError clear submitting, so if neither
	 * runs the button stays blocked.
	 */
	private void submitTransfer() {
		int guard = Integer.parseInt("");
		BaseViewController requestController = null;
		int requestKey = 1;
		int step;
		String flag;
		FundTransferActivity owner;
		if (guard != 0) {
			step = 8;
			flag = "";
			owner = null;
		} else {
			this.submitting = true;
			step = 7;
			owner = this;
			flag = "";
		}
		if (step != 0) {
			OnDotAppUtils.setErrorStyleForInput(this, owner.amountField, false);
			flag = "";
		}
		Context context;
		int serviceKey;
		if (Integer.parseInt(flag) != 0) {
			context = null;
			serviceKey = 1;
		} else {
			serviceKey = StringDecoder.regionMatches();
			context = this;
		}
		String serviceName;
		if (serviceKey * 2 % serviceKey != 0) {
			serviceName = StringDecoder.regionMatches("", 53);
		} else {
			serviceName = "";
		}
		int serviceStep;
		String serviceFlag;
		if (Integer.parseInt("") != 0) {
			serviceStep = 10;
			serviceFlag = "";
		} else {
			serviceName = StringDecoder.regionMatches(serviceName, 111);
			serviceFlag = "";
			serviceStep = 6;
		}
		InputMethodManager inputManager;
		if (serviceStep != 0) {
			inputManager = (InputMethodManager) context.getSystemService(serviceName);
			serviceFlag = "";
		} else {
			inputManager = null;
		}
		if (Integer.parseInt(serviceFlag) == 0) {
			// The keyboard is hidden with the action button's window token, which belongs to the
			// same window as the amount field.
			inputManager.hideSoftInputFromWindow(this.mActionButton.getWindowToken(), 0);
		}
		// The controller is created on first use and then reused; requestData creates it the same
		// way, so either method can run first.
		if (this.controller == null) {
			this.controller = new FundTransferViewController(this, this);
		}
		// The map holds three entries under keys from StringDecoder: the to spinner tag, the from
		// spinner tag and the amount. The tags are reference ids set by the selection listeners,
		// and the amount is the field's Editable rather than a String.
		HashMap<String, Object> fields = new HashMap<String, Object>();
		int toKey = StringDecoder.regionMatches();
		fields.put(StringDecoder.regionMatches(toKey * 3 % toKey == 0 ? ""
				: StringDecoder.regionMatches("", 94), 13), this.toSpinner.getTag());
		int fromKey = StringDecoder.regionMatches();
		fields.put(StringDecoder.regionMatches(fromKey * 3 % fromKey != 0
				? StringDecoder.regionMatches("", 115) : "", 38), this.fromSpinner.getTag());
		int amountKey = StringDecoder.regionMatches();
		fields.put(StringDecoder.regionMatches(amountKey * 5 % amountKey == 0 ? ""
				: StringDecoder.regionMatches("", 24), 187), amountField.getText());
		int controllerStep;
		if (Integer.parseInt("") != 0) {
			controllerStep = 14;
		} else {
			requestController = this.controller;
			controllerStep = 5;
		}
		int requestFactor;
		int requestDivisor;
		if (controllerStep != 0) {
			requestKey = StringDecoder.regionMatches();
			requestFactor = 3;
			requestDivisor = requestKey;
		} else {
			requestFactor = 1;
			requestDivisor = 1;
		}
		// The request name passed to requestData also comes from StringDecoder; the response
		// handling is in onData.
		requestController.requestData(StringDecoder.regionMatches(requestKey * requestFactor % requestDivisor != 0
				? StringSlicer.substring(38, "") : "", 51), fields);
	}

	/**
	 * Click Listener function for click actions.
	 * @param v view
	 */
	@Override
	public void onClick(View v) {

		// Only the action button is handled. While a transfer is pending, or when validation
		// fails, nothing else happens; otherwise a blocking dialog asks for confirmation.
		if (v.getId() == R.id.action_button) {
			if (!this.submitting && validateInputs()) {
				// Yes calls confirmTransfer, which runs submitTransfer; the catch around it
				// discards that exception type without any message.
				DialogClickListener dialogListener = new DialogClickListener() {

					@Override
					public void onButton1Click() {
						try {
							FundTransferActivity.confirmTransfer(FundTransferActivity.this);
						} catch (FundTransferActivity$ParseException e) {
						}
					}

				};
				String yesFlag = "";
				int step;
				String flag;
				String title;
				if (Integer.parseInt("") != 0) {
					step = 4;
					flag = "";
					title = null;
				} else {
					title = getString(R.string.app_appName_value);
					flag = "";
					step = 6;
				}
				String message;
				if (step != 0) {
					message = getString(R.string.fund_transfer_confirmation);
				} else {
					yesFlag = flag;
					message = null;
				}
				// Title is the app name and message the fund_transfer_confirmation text; Yes and
				// No use the global texts, and no action is given for No, so declining sends
				// nothing.
				this.showBlockingMessage(dialogListener, title, message,
						Integer.parseInt(yesFlag) != 0 ? null : getString(R.string.app_global_yes_text),
						getString(R.string.app_global_no_text), null);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// After the base class setup, starts the loader with the id array {0}; onCreateLoader
		// handles id 0 only.
		BaseActivity loaderOwner = this;
		try {
			super.onCreate(savedInstanceState);
			int[] loaderIds;
			if (Integer.parseInt("") != 0) {
				loaderOwner = null;
				loaderIds = null;
			} else {
				loaderIds = new int[1];
			}
			loaderIds[0] = 0;
			loaderOwner.initLoader(loaderIds);
		} catch (FundTransferActivity$ParseException e) {
		}
	}

	/**
	 * Creates the loader that reads the customer's accounts from the fund transfer provider.
	 * {@inheritDoc}
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// For id 0 the URI is FundTransferProvider.CONTENT_URI as text, an empty suffix, then
		// customerId; example: a customerId of "42" gives the content URI text followed by "42".
		// The CursorLoader uses projection with no selection, selection arguments or sort order.
		// Any other id returns null.
		String fallback = null;
		if (id == 0) {
			StringBuilder noteUriBuilder = new StringBuilder();
			String uriFlag = "";
			int step;
			String suffix;
			String flag;
			if (Integer.parseInt("") != 0) {
				step = 8;
				suffix = null;
				flag = "";
			} else {
				noteUriBuilder.append(FundTransferProvider.CONTENT_URI);
				flag = "";
				suffix = "";
				step = 3;
			}
			FundTransferActivity owner;
			if (step != 0) {
				noteUriBuilder.append(suffix);
				owner = this;
			} else {
				owner = null;
				uriFlag = flag;
			}
			Uri noteUri = Uri.parse(Integer.parseInt(uriFlag) == 0
					? noteUriBuilder.append(owner.customerId).toString() : fallback);
			return new CursorLoader(this, noteUri, projection, null, null, null);
		}
		return null;
	}

	/**
	 * onLoadFinished is a callback for Loaders. It runs through the results of a Cursor and fills the
	 * from and to account spinners.
	 * {@inheritDoc}
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// For each row the method rebuilds both account lists, creates both adapters and attaches
		// the two selection listeners. Each row starts by clearing both lists, so with several
		// rows only the last one that completes fills the spinners. Any exception in a row goes to
		// the catch at the end and the loop continues with the next row.
		super.onLoadFinished(loader, data);
		if (data != null && loader.getId() == 0) {
			while (data.moveToNext()) {
				MCSLogger errorLogger = null;
				try {
					toAccounts.clear();
					fromAccounts.clear();
					int accountsKey = StringDecoder.regionMatches();
					// Four JSON columns are read by names from StringDecoder; getColumnIndex
					// returns -1 for a name not in the cursor, and getString then throws, which
					// ends this row in the catch.
					String fromAccountsJson = data.getString(data.getColumnIndex(StringDecoder.regionMatches(accountsKey
							* 4 % accountsKey != 0 ? StringSlicer.substring(30, "") : "", 85)));
					int historyKey = StringDecoder.regionMatches();
					// parseAccountsForEach runs first, then parseAccountsWithIterator, which
					// clears loadedAccounts before filling it, so what the spinner lists get is
					// the result of the second parse.
					parseAccountsForEach(fromAccountsJson,
							data.getString(data.getColumnIndex(StringDecoder.regionMatches(historyKey
							* 5 % historyKey != 0 ? StringSlicer.substring(19, "") : "", 153))));
					int fromAssetsKey = StringDecoder.regionMatches();
					String fromAssetsJSON = data.getString(data.getColumnIndex(StringDecoder.regionMatches(fromAssetsKey
							* 5 % fromAssetsKey == 0 ? "" : StringSlicer.substring(90, ""), 163)));
					int toAssetsKey = StringDecoder.regionMatches();
					String toAssetsJSON = data.getString(data.getColumnIndex(StringDecoder.regionMatches(toAssetsKey
							* 5 % toAssetsKey == 0 ? "" : StringSlicer.substring(92, ""), 57)));
					int guard = Integer.parseInt("");
					String flag = "";
					int step;
					String nextFlag;
					ArrayList<OndotAccount> targetList;
					if (guard != 0) {
						step = 13;
						nextFlag = "";
						targetList = null;
					} else {
						parseAccountsWithIterator(fromAssetsJSON, toAssetsJSON);
						targetList = toAccounts;
						nextFlag = "";
						step = 6;
					}
					if (step != 0) {
						// Both lists receive the same OndotAccount objects held in loadedAccounts;
						// the remove calls in the listeners find the selected account among those
						// same objects.
						targetList.addAll(loadedAccounts);
						nextFlag = "";
					}
					(Integer.parseInt(nextFlag) != 0 ? null : fromAccounts).addAll(loadedAccounts);
					int fromInflaterKey = StringDecoder.regionMatches();
					// Each adapter gets a LayoutInflater from getSystemService, the
					// app_dropdown_text row layout and the live list, so later changes to
					// fromAccounts or toAccounts act on the data the adapter holds.
					FundTransferAdapter fromAdapter = new FundTransferAdapter(this,
							(LayoutInflater) getSystemService(StringDecoder.regionMatches(fromInflaterKey
							* 3 % fromInflaterKey != 0 ? StringDecoder.regionMatches("", 121) : "", -53)),
							R.layout.app_dropdown_text, fromAccounts);
					fromSpinner.setAdapter(fromAdapter);
					int toInflaterKey = StringDecoder.regionMatches();
					FundTransferAdapter toAdapter = new FundTransferAdapter(this,
							(LayoutInflater) getSystemService(StringDecoder.regionMatches(toInflaterKey
							* 5 % toInflaterKey == 0 ? "" : StringDecoder.regionMatches("", 8), 3)),
							R.layout.app_dropdown_text, toAccounts);
					int adapterStep;
					CustomSpinner spinner;
					if (Integer.parseInt("") != 0) {
						adapterStep = 15;
						flag = "";
						toAdapter = null;
						spinner = null;
					} else {
						spinner = this.toSpinner;
						adapterStep = 3;
					}
					FundTransferActivity owner;
					if (adapterStep != 0) {
						spinner.setAdapter(toAdapter);
						adapterStep = 0;
						owner = this;
						flag = "";
					} else {
						adapterStep += 13;
						owner = null;
					}
					AdapterView<?> spinnerView;
					AdapterView.OnItemSelectedListener fromListener;
					if (Integer.parseInt(flag) != 0) {
						adapterStep += 10;
						spinnerView = null;
						fromListener = null;
					} else {
						spinnerView = owner.fromSpinner;
						fromListener = new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
								int numberStart = 0;
								// The shown row is taken as child 0 of the spinner and cast to
								// TextView, so the row layout's root has to be a TextView.
								View child = parent.getChildAt(0);
								int guard = Integer.parseInt("");
								String refillFlag = "";
								ArrayList fallback = null;
								int itemStep;
								TextView fromItem;
								StringBuilder builder;
								String itemFlag;
								if (guard != 0) {
									itemFlag = "";
									itemStep = 9;
									fromItem = null;
									builder = null;
								} else {
									fromItem = (TextView) child;
									builder = new StringBuilder();
									itemStep = 13;
									itemFlag = "";
								}
								ArrayList<OndotAccount> accounts;
								int accountStep;
								if (itemStep != 0) {
									accounts = FundTransferActivity.this.fromAccounts;
									accountStep = 0;
									itemFlag = "";
								} else {
									accountStep = itemStep + 13;
									accounts = null;
								}
								int typeStep;
								OndotAccount typeAccount;
								if (Integer.parseInt(itemFlag) != 0) {
									typeStep = accountStep + 13;
									typeAccount = null;
								} else {
									typeAccount = accounts.get(position);
									typeStep = accountStep + 9;
								}
								int labelKey = 1;
								int separatorKey;
								if (typeStep != 0) {
									builder.append(typeAccount.getactType());
									separatorKey = StringDecoder.regionMatches();
								} else {
									separatorKey = 1;
								}
								String separator;
								if (separatorKey * 4 % separatorKey == 0) {
									separator = "";
								} else {
									separator = StringSlicer.substring(83, "");
								}
								int separatorStep;
								String numberFlag;
								if (Integer.parseInt("") != 0) {
									numberFlag = "";
									separatorStep = 4;
								} else {
									separator = StringDecoder.regionMatches(separator, 108);
									numberFlag = "";
									separatorStep = 7;
								}
								FundTransferActivity numberOwner;
								int numberStep;
								if (separatorStep != 0) {
									builder.append(separator);
									numberOwner = FundTransferActivity.this;
									numberStep = 0;
									numberFlag = "";
								} else {
									numberStep = separatorStep + 4;
									numberOwner = null;
								}
								Object numberAccount;
								if (Integer.parseInt(numberFlag) != 0) {
									numberStep += 11;
									numberAccount = null;
								} else {
									numberAccount = numberOwner.fromAccounts.get(position);
									numberStep += 9;
									numberFlag = "";
								}
								if (numberStep != 0) {
									builder.append(((OndotAccount) numberAccount).getactNumber());
									numberStep = 0;
									numberFlag = "";
								} else {
									numberStep += 8;
								}
								String fromLabel;
								if (Integer.parseInt(numberFlag) != 0) {
									numberStep += 10;
									fromLabel = null;
								} else {
									fromLabel = builder.toString();
									builder = new StringBuilder();
									numberStep += 9;
									numberFlag = "";
								}
								ArrayList<OndotAccount> descriptionAccounts;
								int descriptionStep;
								if (numberStep != 0) {
									descriptionAccounts = FundTransferActivity.this.fromAccounts;
									descriptionStep = 0;
									numberFlag = "";
								} else {
									descriptionStep = numberStep + 9;
									descriptionAccounts = null;
								}
								OndotAccount descriptionAccount;
								if (Integer.parseInt(numberFlag) != 0) {
									descriptionStep += 11;
									descriptionAccount = null;
								} else {
									descriptionAccount = descriptionAccounts.get(position);
									descriptionStep += 8;
								}
								int descriptionKey;
								if (descriptionStep != 0) {
									builder.append(descriptionAccount.getactType());
									descriptionKey = StringDecoder.regionMatches();
								} else {
									descriptionKey = 1;
								}
								String descriptionSeparator;
								if (descriptionKey * 2 % descriptionKey != 0) {
									descriptionSeparator = StringDecoder.regionMatches("", 35);
								} else {
									descriptionSeparator = "";
								}
								String descriptionFlag;
								int descriptionTextStep;
								if (Integer.parseInt("") != 0) {
									descriptionFlag = "";
									descriptionTextStep = 9;
								} else {
									descriptionSeparator = StringDecoder.regionMatches(descriptionSeparator, 3025);
									descriptionFlag = "";
									descriptionTextStep = 15;
								}
								FundTransferActivity descriptionOwner;
								if (descriptionTextStep != 0) {
									builder.append(descriptionSeparator);
									descriptionOwner = FundTransferActivity.this;
									descriptionTextStep = 0;
									descriptionFlag = "";
								} else {
									descriptionTextStep += 15;
									descriptionOwner = null;
								}
								Object descriptionSource;
								if (Integer.parseInt(descriptionFlag) != 0) {
									descriptionTextStep += 5;
									descriptionSource = null;
								} else {
									descriptionSource = descriptionOwner.fromAccounts.get(position);
									descriptionTextStep += 12;
									descriptionFlag = "";
								}
								String actNumber;
								if (descriptionTextStep != 0) {
									actNumber = ((OndotAccount) descriptionSource).getactNumber();
									descriptionTextStep = 0;
									descriptionFlag = "";
									numberStart = 1;
								} else {
									descriptionTextStep += 11;
									actNumber = null;
								}
								String description;
								if (Integer.parseInt(descriptionFlag) != 0) {
									descriptionTextStep += 6;
									description = null;
								} else {
									// substring(1) drops the first character of the number for the
									// spoken description while the shown label keeps the full
									// number. Example: "98765" is spoken as "8765". An empty
									// number makes substring throw here.
									description = builder.append(actNumber.substring(numberStart)).toString();
									descriptionTextStep += 6;
									descriptionFlag = "";
								}
								int labelStep;
								if (descriptionTextStep != 0) {
									fromItem.setContentDescription(description);
									descriptionFlag = "";
									labelStep = 0;
								} else {
									labelStep = descriptionTextStep + 4;
								}
								if (Integer.parseInt(descriptionFlag) != 0) {
									labelStep += 14;
								} else {
									FundTransferActivity.showFromLabelSafely(FundTransferActivity.this, fromLabel, fromItem);
									labelStep += 2;
									descriptionFlag = "";
								}
								ArrayList<OndotAccount> selectedAccounts;
								int selectionStep;
								if (labelStep != 0) {
									selectedAccounts = FundTransferActivity.this.fromAccounts;
									descriptionFlag = "";
									selectionStep = 0;
								} else {
									selectionStep = labelStep + 4;
									selectedAccounts = null;
								}
								int selectionGuard = Integer.parseInt(descriptionFlag);
								int labelFactor = 3;
								OndotAccount selectedAccount;
								if (selectionGuard != 0) {
									selectionStep += 11;
									selectedAccount = null;
								} else {
									selectedAccount = selectedAccounts.get(position);
									selectionStep += 3;
									descriptionFlag = "";
								}
								FundTransferActivity spinnerOwner;
								if (selectionStep != 0) {
									spinnerOwner = FundTransferActivity.this;
									descriptionFlag = "";
									selectionStep = 0;
								} else {
									selectionStep += 10;
									selectedAccount = null;
									spinnerOwner = null;
								}
								View selectedSpinner;
								String referenceId;
								if (Integer.parseInt(descriptionFlag) != 0) {
									selectionStep += 12;
									selectedSpinner = null;
									referenceId = null;
								} else {
									selectedSpinner = FundTransferActivity.getFromSpinner(spinnerOwner);
									referenceId = selectedAccount.getAccountReferenceId();
									selectionStep += 3;
									descriptionFlag = "";
								}
								FundTransferActivity labelOwner;
								int tagStep;
								if (selectionStep != 0) {
									// The tag set here is what validateInputs and submitTransfer
									// read as the from selection.
									selectedSpinner.setTag(referenceId);
									labelOwner = FundTransferActivity.this;
									descriptionFlag = "";
									tagStep = 0;
								} else {
									tagStep = selectionStep + 9;
									labelOwner = null;
								}
								int labelBuilderStep;
								StringBuilder labelBuilder;
								if (Integer.parseInt(descriptionFlag) != 0) {
									labelBuilderStep = tagStep + 13;
									labelBuilder = null;
								} else {
									labelBuilder = new StringBuilder();
									labelBuilderStep = tagStep + 7;
									descriptionFlag = "";
								}
								if (labelBuilderStep != 0) {
									labelBuilder.append(selectedAccount.getactType());
									descriptionFlag = "";
								}
								int labelDivisor;
								if (Integer.parseInt(descriptionFlag) != 0) {
									labelFactor = 1;
									labelDivisor = 1;
								} else {
									labelKey = StringDecoder.regionMatches();
									labelDivisor = labelKey;
								}
								String labelPart;
								if (labelKey * labelFactor % labelDivisor == 0) {
									labelPart = "";
								} else {
									labelPart = StringDecoder.regionMatches("", 69);
								}
								String labelFlag;
								int labelTextStep;
								if (Integer.parseInt("") != 0) {
									labelFlag = "";
									labelTextStep = 9;
								} else {
									labelPart = StringDecoder.regionMatches(labelPart, 207);
									labelFlag = "";
									labelTextStep = 15;
								}
								if (labelTextStep != 0) {
									labelBuilder.append(labelPart);
									labelPart = selectedAccount.getactNumber();
									labelFlag = "";
									labelTextStep = 0;
								} else {
									labelTextStep += 8;
								}
								if (Integer.parseInt(labelFlag) != 0) {
									labelTextStep += 8;
								} else {
									// fromAccountLabel is built like the shown label but with a
									// separator from a different StringDecoder call; onData prints
									// it after title_from_account.
									labelOwner.fromAccountLabel = labelBuilder.append(labelPart).toString();
									labelTextStep += 7;
									labelFlag = "";
								}
								ArrayList<OndotAccount> targets;
								int clearStep;
								if (labelTextStep != 0) {
									targets = FundTransferActivity.this.toAccounts;
									labelFlag = "";
									clearStep = 0;
								} else {
									clearStep = labelTextStep + 13;
									targets = null;
								}
								FundTransferActivity clearOwner;
								if (Integer.parseInt(labelFlag) != 0) {
									clearStep += 11;
									clearOwner = null;
									refillFlag = labelFlag;
								} else {
									// toAccounts is cleared, refilled from loadedAccounts and the
									// from selection removed, so the to list offers every loaded
									// account except the one chosen as source.
									targets.clear();
									clearOwner = FundTransferActivity.this;
									clearStep += 15;
								}
								FundTransferActivity refillOwner;
								ArrayList<OndotAccount> refilled;
								int refillStep;
								if (clearStep != 0) {
									refilled = clearOwner.toAccounts;
									refillOwner = FundTransferActivity.this;
									refillFlag = "";
									refillStep = 0;
								} else {
									refillStep = clearStep + 9;
									refilled = null;
									refillOwner = null;
								}
								if (Integer.parseInt(refillFlag) != 0) {
									refillStep += 8;
								} else {
									refilled.addAll(refillOwner.loadedAccounts);
									refillStep += 15;
								}
								(refillStep != 0 ? FundTransferActivity.this.toAccounts : fallback).remove(selectedAccount);
							}

							@Override
							public void onNothingSelected(AdapterView<?> paramAdapterView) {
							}

						};
						adapterStep += 12;
					}
					if (adapterStep != 0) {
						spinnerView.setOnItemSelectedListener(fromListener);
						spinnerView = this.toSpinner;
					}
					spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							View child = parent.getChildAt(0);
							String removeFlag = "";
							int guard = Integer.parseInt("");
							String refillFlag = "";
							ArrayList fallback = null;
							TextView toItem;
							StringBuilder builder;
							int itemStep;
							String itemFlag;
							if (guard != 0) {
								itemFlag = "";
								itemStep = 11;
								toItem = null;
								builder = null;
							} else {
								toItem = (TextView) child;
								builder = new StringBuilder();
								itemStep = 5;
								itemFlag = "";
							}
							ArrayList<OndotAccount> accounts;
							if (itemStep != 0) {
								accounts = FundTransferActivity.this.toAccounts;
								itemStep = 0;
								itemFlag = "";
							} else {
								itemStep += 9;
								accounts = null;
							}
							int accountStep;
							OndotAccount typeAccount;
							if (Integer.parseInt(itemFlag) != 0) {
								accountStep = itemStep + 11;
								typeAccount = null;
							} else {
								typeAccount = accounts.get(position);
								accountStep = itemStep + 8;
								itemFlag = "";
							}
							int separatorIndex;
							if (accountStep != 0) {
								builder.append(typeAccount.getactType());
								separatorIndex = 25;
								itemFlag = "";
							} else {
								separatorIndex = 0;
							}
							int separatorGuard = Integer.parseInt(itemFlag);
							int labelKey = 1;
							int separatorKey;
							if (separatorGuard != 0) {
								separatorIndex = 1;
								separatorKey = 1;
							} else {
								separatorIndex -= 21;
								separatorKey = StringSlicer.substring();
							}
							String separator = StringSlicer.substring(separatorIndex,
									separatorKey * 5 % separatorKey == 0 ? "" : StringDecoder.regionMatches("", 118));
							FundTransferActivity numberOwner;
							int numberStep;
							String numberFlag;
							if (Integer.parseInt("") != 0) {
								numberFlag = "";
								numberOwner = null;
								numberStep = 8;
							} else {
								builder.append(separator);
								numberOwner = FundTransferActivity.this;
								numberFlag = "";
								numberStep = 14;
							}
							Object numberAccount;
							if (numberStep != 0) {
								numberAccount = numberOwner.toAccounts.get(position);
								numberStep = 0;
								numberFlag = "";
							} else {
								numberStep += 13;
								numberAccount = null;
							}
							if (Integer.parseInt(numberFlag) != 0) {
								numberStep += 10;
							} else {
								builder.append(((OndotAccount) numberAccount).getactNumber());
								numberStep += 14;
								numberFlag = "";
							}
							String toLabel;
							if (numberStep != 0) {
								toLabel = builder.toString();
								builder = new StringBuilder();
								numberStep = 0;
								numberFlag = "";
							} else {
								numberStep += 12;
								toLabel = null;
							}
							int descriptionListStep;
							ArrayList<OndotAccount> descriptionAccounts;
							if (Integer.parseInt(numberFlag) != 0) {
								descriptionListStep = numberStep + 5;
								descriptionAccounts = null;
							} else {
								descriptionAccounts = FundTransferActivity.this.toAccounts;
								descriptionListStep = numberStep + 8;
								numberFlag = "";
							}
							OndotAccount descriptionAccount;
							int descriptionStep;
							if (descriptionListStep != 0) {
								descriptionAccount = descriptionAccounts.get(position);
								descriptionStep = 0;
								numberFlag = "";
							} else {
								descriptionStep = descriptionListStep + 5;
								descriptionAccount = null;
							}
							int descriptionGuard = Integer.parseInt(numberFlag);
							int labelTextStep = 7;
							int descriptionIndex;
							if (descriptionGuard != 0) {
								descriptionStep += 7;
								descriptionIndex = 0;
							} else {
								builder.append(descriptionAccount.getactType());
								descriptionStep += 5;
								descriptionIndex = -12;
							}
							int descriptionKey;
							if (descriptionStep != 0) {
								descriptionIndex -= 57;
								descriptionKey = StringSlicer.substring();
							} else {
								descriptionIndex = 1;
								descriptionKey = 1;
							}
							String descriptionSeparator = StringSlicer.substring(descriptionIndex,
									descriptionKey * 2 % descriptionKey == 0 ? "" : StringSlicer.substring(62, ""));
							String descriptionFlag;
							FundTransferActivity descriptionOwner;
							int descriptionSourceStep;
							if (Integer.parseInt("") != 0) {
								descriptionFlag = "";
								descriptionOwner = null;
								descriptionSourceStep = 7;
							} else {
								builder.append(descriptionSeparator);
								descriptionOwner = FundTransferActivity.this;
								descriptionSourceStep = 5;
								descriptionFlag = "";
							}
							Object descriptionSource;
							if (descriptionSourceStep != 0) {
								descriptionSource = descriptionOwner.toAccounts.get(position);
								descriptionFlag = "";
								descriptionSourceStep = 0;
							} else {
								descriptionSourceStep += 6;
								descriptionSource = null;
							}
							int numberTextStep;
							String actNumber;
							int numberStart;
							if (Integer.parseInt(descriptionFlag) != 0) {
								numberTextStep = descriptionSourceStep + 11;
								actNumber = null;
								numberStart = 0;
							} else {
								actNumber = ((OndotAccount) descriptionSource).getactNumber();
								numberTextStep = descriptionSourceStep + 11;
								descriptionFlag = "";
								numberStart = 1;
							}
							String description;
							int contentStep;
							if (numberTextStep != 0) {
								// As on the from side, the description drops the first character
								// of the account number; an empty number throws here.
								description = builder.append(actNumber.substring(numberStart)).toString();
								descriptionFlag = "";
								contentStep = 0;
							} else {
								contentStep = numberTextStep + 5;
								description = null;
							}
							if (Integer.parseInt(descriptionFlag) != 0) {
								contentStep += 6;
							} else {
								toItem.setContentDescription(description);
								contentStep += 10;
								descriptionFlag = "";
							}
							int selectionStep;
							if (contentStep != 0) {
								FundTransferActivity.showToLabelSafely(FundTransferActivity.this, toLabel, toItem);
								descriptionFlag = "";
								selectionStep = 0;
							} else {
								selectionStep = contentStep + 14;
							}
							ArrayList<OndotAccount> selectedAccounts;
							if (Integer.parseInt(descriptionFlag) != 0) {
								selectionStep += 9;
								selectedAccounts = null;
							} else {
								selectedAccounts = FundTransferActivity.this.toAccounts;
								selectionStep += 9;
								descriptionFlag = "";
							}
							OndotAccount selectedAccount;
							if (selectionStep != 0) {
								selectedAccount = selectedAccounts.get(position);
								descriptionFlag = "";
								selectionStep = 0;
							} else {
								selectionStep += 13;
								selectedAccount = null;
							}
							FundTransferActivity spinnerOwner;
							if (Integer.parseInt(descriptionFlag) != 0) {
								selectionStep += 9;
								selectedAccount = null;
								spinnerOwner = null;
							} else {
								spinnerOwner = FundTransferActivity.this;
								selectionStep += 9;
								descriptionFlag = "";
							}
							View selectedSpinner;
							String accountReferenceId;
							int tagStep;
							if (selectionStep != 0) {
								selectedSpinner = FundTransferActivity.getToSpinner(spinnerOwner);
								accountReferenceId = selectedAccount.getAccountReferenceId();
								descriptionFlag = "";
								tagStep = 0;
							} else {
								tagStep = selectionStep + 8;
								selectedSpinner = null;
								accountReferenceId = null;
							}
							FundTransferActivity labelOwner;
							if (Integer.parseInt(descriptionFlag) != 0) {
								tagStep += 12;
								labelOwner = null;
							} else {
								selectedSpinner.setTag(accountReferenceId);
								labelOwner = FundTransferActivity.this;
								tagStep += 10;
								descriptionFlag = "";
							}
							StringBuilder labelBuilder;
							int labelBuilderStep;
							if (tagStep != 0) {
								labelBuilder = new StringBuilder();
								descriptionFlag = "";
								labelBuilderStep = 0;
							} else {
								labelBuilderStep = tagStep + 8;
								labelBuilder = null;
							}
							if (Integer.parseInt(descriptionFlag) != 0) {
								labelBuilderStep += 13;
							} else {
								labelBuilder.append(selectedAccount.getactType());
								labelBuilderStep += 5;
								descriptionFlag = "";
							}
							int labelIndex;
							if (labelBuilderStep != 0) {
								labelIndex = -39;
								descriptionFlag = "";
							} else {
								labelIndex = 1;
							}
							int labelFactor;
							int labelDivisor;
							if (Integer.parseInt(descriptionFlag) != 0) {
								labelFactor = 1;
								labelDivisor = 1;
							} else {
								labelKey = StringSlicer.substring();
								labelFactor = 5;
								labelDivisor = labelKey;
							}
							String labelPart = StringSlicer.substring(labelIndex,
									labelKey * labelFactor % labelDivisor == 0 ? "" : StringSlicer.substring(84, ""));
							String labelFlag;
							if (Integer.parseInt("") != 0) {
								labelTextStep = 15;
								labelFlag = "";
							} else {
								labelBuilder.append(labelPart);
								labelPart = selectedAccount.getactNumber();
								labelFlag = "";
							}
							if (labelTextStep != 0) {
								// toAccountLabel is printed by onData after the title_to_account
								// text in the success summary.
								labelOwner.toAccountLabel = labelBuilder.append(labelPart).toString();
								labelFlag = "";
								labelTextStep = 0;
							} else {
								labelTextStep += 14;
							}
							ArrayList<OndotAccount> targets;
							if (Integer.parseInt(labelFlag) != 0) {
								labelTextStep += 9;
								targets = null;
							} else {
								targets = FundTransferActivity.this.fromAccounts;
								labelTextStep += 6;
								labelFlag = "";
							}
							FundTransferActivity clearOwner;
							int clearStep;
							if (labelTextStep != 0) {
								targets.clear();
								clearOwner = FundTransferActivity.this;
								labelFlag = "";
								clearStep = 0;
							} else {
								clearStep = labelTextStep + 6;
								clearOwner = null;
							}
							int refillStep;
							ArrayList<OndotAccount> refilled;
							FundTransferActivity refillOwner;
							if (Integer.parseInt(labelFlag) != 0) {
								refillStep = clearStep + 14;
								refillFlag = labelFlag;
								refilled = null;
								refillOwner = null;
							} else {
								refilled = clearOwner.fromAccounts;
								refillOwner = FundTransferActivity.this;
								refillStep = clearStep + 5;
							}
							if (refillStep != 0) {
								// fromAccounts is refilled from loadedAccounts and the destination
								// removed, so the account picked as destination is not offered as
								// source.
								refilled.addAll(refillOwner.loadedAccounts);
							} else {
								removeFlag = refillFlag;
							}
							(Integer.parseInt(removeFlag) == 0 ? FundTransferActivity.this.fromAccounts : fallback).remove(selectedAccount);
						}

						@Override
						public void onNothingSelected(AdapterView<?> paramAdapterView) {
						}

					});
				} catch (Exception e) {
					// A failure in a row, such as a missing column, bad JSON or a missing account
					// field, is logged at debug level with a tag from StringDecoder; both lists
					// may then stay empty for that row.
					int logKey;
					if (Integer.parseInt("") != 0) {
						logKey = 1;
					} else {
						errorLogger = this.logger;
						logKey = StringDecoder.regionMatches();
					}
					String logTag;
					if (logKey * 3 % logKey != 0) {
						logTag = StringDecoder.regionMatches("", 112);
					} else {
						logTag = "";
					}
					if (Integer.parseInt("") == 0) {
						logTag = StringDecoder.regionMatches(logTag, 122);
					}
					errorLogger.debug(logTag, e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Reads the account list from the first JSON text and an optional history list from the
	 * second, then rebuilds loadedAccounts with one OndotAccount per account map, skipping the
	 * account selected in the to spinner, and finally adds the default account through
	 * addDefaultAccount. A null first text leaves loadedAccounts unchanged. A missing field makes
	 * toString throw, which ends the whole row in onLoadFinished's catch.
	 */
	private void parseAccountsForEach(String fromAccountsJson, String toAccountsJson) throws IOException {
		if (fromAccountsJson != null) {
			ArrayList histories = new ArrayList<>();
			Map<String, Object> fromMap = OndotJSONUtils.toMap(fromAccountsJson);
			int listKey = StringDecoder.regionMatches();
			ArrayList fromAccountsList = (ArrayList) fromMap.get(StringDecoder.regionMatches(listKey * 3 % listKey == 0
					? "" : StringSlicer.substring(93, ""), 385));
			if (toAccountsJson != null) {
				Map<String, Object> toMap = OndotJSONUtils.toMap(toAccountsJson);
				int historyKey = StringDecoder.regionMatches();
				histories = (ArrayList) toMap.get(StringDecoder.regionMatches(historyKey * 4 % historyKey != 0
						? StringDecoder.regionMatches("", 100) : "", 67));
			}
			// The list is cleared only after both JSON texts have been parsed, so a parse error
			// keeps the previous accounts.
			loadedAccounts.clear();
			// Get each account from the associative arrays and add them to accounts
			for (HashMap account : (ArrayList<HashMap>) fromAccountsList) {
				// Populate each field we care about in the account record
				int typeKey = StringDecoder.regionMatches();
				String actNo = account.get(StringDecoder.regionMatches(typeKey * 4 % typeKey == 0 ? ""
						: StringSlicer.substring(43, ""), -15)).toString();
				int numberKey = StringDecoder.regionMatches();
				int numberCheck = numberKey * 2 % numberKey;
				int step = 7;
				String actNum = account.get(StringDecoder.regionMatches(numberCheck != 0
						? StringDecoder.regionMatches("", 7) : "", 5)).toString();
				int refKey = StringDecoder.regionMatches();
				Object refValue = account.get(StringDecoder.regionMatches(refKey * 5 % refKey != 0
						? StringDecoder.regionMatches("", 4) : "", 233));
				String listFlag = "";
				int guard = Integer.parseInt("");
				FundTransferActivity owner = null;
				String actRefId;
				Context context;
				if (guard != 0) {
					actRefId = null;
					context = null;
				} else {
					actRefId = refValue.toString();
					context = this;
				}
				// The group id starts as the app_default_group_id string and is replaced by the
				// account's own value when the group key is present and its value is non-null.
				String assetsGroupId = context.getApplicationContext().getString(R.string.app_default_group_id);
				int groupKey = StringDecoder.regionMatches();
				if (account.containsKey(StringDecoder.regionMatches(groupKey * 3 % groupKey != 0
						? StringSlicer.substring(10, "") : "", 435))) {
					int groupCheckKey = StringDecoder.regionMatches();
					if (account.get(StringDecoder.regionMatches(groupCheckKey * 3 % groupCheckKey != 0
							? StringDecoder.regionMatches("", 121) : "", 13)) != null) {
						int groupReadKey = StringDecoder.regionMatches();
						assetsGroupId = account.get(StringDecoder.regionMatches(groupReadKey * 2 % groupReadKey != 0
								? StringSlicer.substring(48, "") : "", 126)).toString();
					}
				}
				Context applicationContext = getApplicationContext();
				int typeCategoryKey = StringDecoder.regionMatches();
				String typeCategory = StringDecoder.regionMatches(typeCategoryKey * 4 % typeCategoryKey != 0
						? StringDecoder.regionMatches("", 63) : "", 3);
				int typeResultKey = StringDecoder.regionMatches();
				// The type label and the state label are both looked up from the same first field
				// value, with different category and result-key strings; getDisplayLabelFromAsset
				// gives null when the lookup throws, and that null is stored on the account.
				String actTypeModified = getDisplayLabelFromAsset(applicationContext, actNo, typeCategory,
						StringDecoder.regionMatches(typeResultKey * 3 % typeResultKey == 0
						? "" : StringDecoder.regionMatches("", 32), 202), assetsGroupId);
				Context stateContext = getApplicationContext();
				int stateCategoryKey = StringDecoder.regionMatches();
				String stateCategory = StringDecoder.regionMatches(stateCategoryKey * 4 % stateCategoryKey != 0
						? StringDecoder.regionMatches("", 70) : "", 196);
				int stateResultKey = StringDecoder.regionMatches();
				String actStModified = getDisplayLabelFromAsset(stateContext, actNo, stateCategory,
						StringDecoder.regionMatches(stateResultKey * 3 % stateResultKey == 0
						? "" : StringDecoder.regionMatches("", 126), 27), assetsGroupId);
				int accountGuard = Integer.parseInt("");
				String groupFlag = "";
				String flag;
				OndotAccount accnt;
				if (accountGuard != 0) {
					step = 12;
					flag = "";
					actStModified = null;
					accnt = null;
				} else {
					accnt = new OndotAccount();
					flag = "";
				}
				int groupStep = 0;
				if (step != 0) {
					accnt.init();
					flag = "";
					step = 0;
				} else {
					step += 6;
					accnt = null;
				}
				if (Integer.parseInt(flag) != 0) {
					step += 10;
				} else {
					accnt.setAccountReferenceId(actRefId);
					step += 13;
					flag = "";
				}
				if (step != 0) {
					accnt.setactState(actStModified);
					flag = "";
					step = 0;
				} else {
					step += 4;
				}
				if (Integer.parseInt(flag) != 0) {
					step += 8;
				} else {
					accnt.setactNumber(actNum);
					step += 13;
					flag = "";
				}
				if (step != 0) {
					accnt.setactType(actTypeModified);
					flag = "";
					step = 0;
				} else {
					step += 13;
				}
				if (Integer.parseInt(flag) != 0) {
					step += 5;
				} else {
					accnt.setisActEnabled(true);
					step += 9;
					flag = "";
				}
				if (step != 0) {
					accnt.setAlertEnabled(false);
					flag = "";
				} else {
					groupStep = step + 7;
				}
				if (Integer.parseInt(flag) != 0) {
					groupStep += 4;
					groupFlag = flag;
				} else {
					accnt.setLastUpdateTime(Long.MIN_VALUE);
					groupStep += 5;
				}
				if (groupStep != 0) {
					accnt.setActGroupId(assetsGroupId);
				} else {
					listFlag = groupFlag;
				}
				CustomSpinner spinner;
				if (Integer.parseInt(listFlag) != 0) {
					spinner = null;
				} else {
					spinner = this.toSpinner;
					owner = this;
				}
				// Accounts whose reference id equals the to spinner's tag, ignoring case, are left
				// out.
				owner.addAccountIfNotSelected(spinner, this.loadedAccounts, accnt, actRefId);
			}
			// The default account is checked against the to spinner's tag and added when no
			// account was loaded or the history list has entries.
			this.addDefaultAccount(this.loadedAccounts, this.toSpinner, histories);
		}
	}

	/**
	 * Second parse of the account JSON, reading the list and fields under keys from StringSlicer.
	 * Unlike parseAccountsForEach, it uses an empty group id when the account has none, sets empty
	 * name and issuer, skips the account selected in the from spinner, and adds the default
	 * account inline rather than through addDefaultAccount. A null first text leaves
	 * loadedAccounts unchanged.
	 */
	private void parseAccountsWithIterator(String fromAssetsJSON, String toAssetsJSON) throws IOException {
		if (fromAssetsJSON != null) {
			ArrayList histories = new ArrayList<>();
			Map<String, Object> fromMap = OndotJSONUtils.toMap(fromAssetsJSON);
			int listKey = StringSlicer.substring();
			ArrayList accountsList = (ArrayList) fromMap.get(StringSlicer.substring(1215,
					listKey * 2 % listKey == 0 ? "" : StringDecoder.regionMatches("", 34)));
			if (toAssetsJSON != null) {
				Map<String, Object> toMap = OndotJSONUtils.toMap(toAssetsJSON);
				int historyKey = StringSlicer.substring();
				histories = (ArrayList) toMap.get(StringSlicer.substring(3,
						historyKey * 2 % historyKey == 0 ? "" : StringSlicer.substring(44, "")));
			}
			// Cleared after both texts are parsed; this clear also removes what
			// parseAccountsForEach put in the list.
			loadedAccounts.clear();
			Iterator iterator = accountsList.iterator();
			String setFlag;
			while (true) {
				boolean hasNext = iterator.hasNext();
				setFlag = "";
				String updateFlag = "";
				if (!hasNext) {
					break;
				}
				HashMap accountMap = (HashMap) iterator.next();
				int typeKey = StringSlicer.substring();
				String rawActType = accountMap.get(StringSlicer.substring(20,
						typeKey * 5 % typeKey != 0 ? StringSlicer.substring(57, "") : "")).toString();
				int numberKey = StringSlicer.substring();
				String actNum = accountMap.get(StringSlicer.substring(2009,
						numberKey * 3 % numberKey != 0 ? StringDecoder.regionMatches("", 96) : "")).toString();
				int refKey = StringSlicer.substring();
				String actRefId = accountMap.get(StringSlicer.substring(-47,
						refKey * 3 % refKey == 0 ? "" : StringSlicer.substring(83, ""))).toString();
				int groupKey = StringSlicer.substring();
				String assetsGroupId;
				if (accountMap.containsKey(StringSlicer.substring(126,
						groupKey * 3 % groupKey == 0 ? "" : StringDecoder.regionMatches("", 39)))) {
					int groupCheckKey = StringSlicer.substring();
					if (accountMap.get(StringSlicer.substring(33,
							groupCheckKey * 5 % groupCheckKey != 0 ? StringDecoder.regionMatches("", 115) : "")) != null) {
						int groupReadKey = StringSlicer.substring();
						assetsGroupId = accountMap.get(StringSlicer.substring(5,
								groupReadKey * 5 % groupReadKey == 0 ? "" : StringSlicer.substring(3, ""))).toString();
					} else {
						assetsGroupId = "";
					}
				} else {
					// Without a non-null group value the group id is empty here, not the resource
					// default used by parseAccountsForEach.
					assetsGroupId = "";
				}
				Context applicationContext = getApplicationContext();
				int typeCategoryKey = StringSlicer.substring();
				String typeCategory = StringSlicer.substring(4,
						typeCategoryKey * 5 % typeCategoryKey == 0 ? "" : StringDecoder.regionMatches("", 99));
				int typeResultKey = StringSlicer.substring();
				String actTypeModified = getDisplayLabelFromAsset(applicationContext, rawActType, typeCategory,
						StringSlicer.substring(2989,
						typeResultKey * 5 % typeResultKey == 0 ? "" : StringSlicer.substring(103, "")), assetsGroupId);
				Context stateContext = getApplicationContext();
				int stateCategoryKey = StringSlicer.substring();
				String stateCategory = StringSlicer.substring(3,
						stateCategoryKey * 3 % stateCategoryKey == 0 ? "" : StringDecoder.regionMatches("", 56));
				int stateResultKey = StringSlicer.substring();
				String actStModified = getDisplayLabelFromAsset(stateContext, rawActType, stateCategory,
						StringSlicer.substring(18,
						stateResultKey * 4 % stateResultKey == 0 ? "" : StringDecoder.regionMatches("", 110)), assetsGroupId);
				int step;
				OndotAccount accnt;
				String flag;
				if (Integer.parseInt("") != 0) {
					flag = "";
					actStModified = null;
					accnt = null;
					step = 4;
				} else {
					accnt = new OndotAccount();
					step = 10;
					flag = "";
				}
				int initStep;
				if (step != 0) {
					accnt.init();
					flag = "";
					initStep = 0;
				} else {
					initStep = step + 13;
					accnt = null;
				}
				if (Integer.parseInt(flag) != 0) {
					initStep += 12;
				} else {
					accnt.setAccountReferenceId(actRefId);
					initStep += 11;
					flag = "";
				}
				if (initStep != 0) {
					accnt.setactName("");
					flag = "";
					initStep = 0;
				} else {
					initStep += 9;
				}
				if (Integer.parseInt(flag) != 0) {
					initStep += 6;
				} else {
					accnt.setactState(actStModified);
					initStep += 9;
					flag = "";
				}
				int numberStep;
				if (initStep != 0) {
					accnt.setactNumber(actNum);
					flag = "";
					numberStep = 0;
				} else {
					numberStep = initStep + 10;
				}
				if (Integer.parseInt(flag) != 0) {
					numberStep += 10;
				} else {
					accnt.setIssuerName("");
					numberStep += 12;
					flag = "";
				}
				if (numberStep != 0) {
					accnt.setactType(actTypeModified);
					flag = "";
					numberStep = 0;
				} else {
					numberStep += 7;
				}
				if (Integer.parseInt(flag) != 0) {
					numberStep += 13;
					setFlag = flag;
				} else {
					accnt.setisActEnabled(true);
					numberStep += 6;
				}
				int updateStep;
				if (numberStep != 0) {
					accnt.setAlertEnabled(false);
					updateStep = 0;
				} else {
					updateStep = numberStep + 8;
					updateFlag = setFlag;
				}
				if (Integer.parseInt(updateFlag) != 0) {
					updateStep += 5;
				} else {
					accnt.setLastUpdateTime(Long.MIN_VALUE);
					updateStep += 9;
				}
				if (updateStep != 0) {
					accnt.setActGroupId(assetsGroupId);
				}
				// An account whose reference id matches the from spinner's tag, ignoring case, is
				// skipped, so the current source is not listed again.
				if (fromSpinner.getTag() != null && (fromSpinner.getTag() == null
						|| fromSpinner.getTag().toString().equalsIgnoreCase(actRefId))) {
					continue;
				}
				loadedAccounts.add(accnt);
			}
			// The default account is added only when no account was loaded or the history list has
			// entries; otherwise the method returns here. Example: three loaded accounts and no
			// histories means no default entry.
			if (!loadedAccounts.isEmpty() && (histories == null || histories.isEmpty())) {
				return;
			}
			OndotAccount accnt = new OndotAccount();
			int step;
			String flag;
			if (Integer.parseInt("") != 0) {
				step = 8;
				flag = "";
				accnt = null;
			} else {
				accnt.init();
				flag = "";
				step = 9;
			}
			int fieldStep;
			if (step != 0) {
				accnt.setAccountReferenceId("" + customerId);
				flag = "";
				fieldStep = 0;
			} else {
				fieldStep = step + 14;
			}
			if (Integer.parseInt(flag) != 0) {
				fieldStep += 11;
			} else {
				accnt.setactName("");
				fieldStep += 2;
				flag = "";
			}
			if (fieldStep != 0) {
				accnt.setactState("");
				flag = "";
				fieldStep = 0;
			} else {
				fieldStep += 13;
			}
			if (Integer.parseInt(flag) != 0) {
				fieldStep += 14;
			} else {
				accnt.setactNumber(accountNumber);
				fieldStep += 7;
				flag = "";
			}
			int issuerStep;
			if (fieldStep != 0) {
				accnt.setIssuerName("");
				flag = "";
				issuerStep = 0;
			} else {
				issuerStep = fieldStep + 4;
			}
			int typeStep;
			if (Integer.parseInt(flag) != 0) {
				typeStep = issuerStep + 5;
			} else {
				accnt.setactType(accountType);
				typeStep = issuerStep + 5;
				flag = "";
			}
			if (typeStep != 0) {
				accnt.setisActEnabled(true);
				flag = "";
				typeStep = 0;
			} else {
				typeStep += 12;
			}
			if (Integer.parseInt(flag) != 0) {
				typeStep += 6;
				setFlag = flag;
			} else {
				accnt.setAlertEnabled(false);
				typeStep += 6;
			}
			if (typeStep != 0) {
				accnt.setLastUpdateTime(Long.MIN_VALUE);
				setFlag = "";
			}
			if (Integer.parseInt(setFlag) == 0) {
				accnt.setActGroupId(groupId);
			}
			// The default account is not added when the from spinner's tag already equals
			// customerId ignoring case.
			if (fromSpinner.getTag() != null) {
				if (fromSpinner.getTag() == null) {
					return;
				}
				View spinnerView = fromSpinner;
				StringBuilder builder;
				String selectedTag;
				if (Integer.parseInt("") != 0) {
					builder = null;
					selectedTag = null;
				} else {
					selectedTag = spinnerView.getTag().toString();
					builder = new StringBuilder();
				}
				if (selectedTag.equalsIgnoreCase(builder.append("").append(customerId).toString())) {
					return;
				}
			}
			loadedAccounts.add(accnt);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onData(Map<String, Object> data) {
		// Handles the transfer response. Status 0 builds a summary from the statement entries and
		// finishes with it; status -1 or 2 shows a toast from the error code or the description;
		// any other status does nothing and the screen stays open.
		FundTransferActivity activity = this;
		// submitting is cleared before any early return, so the action button works again whatever
		// the response holds.
		this.submitting = false;
		if (data == null) {
			return;
		}

		// The method stops here when isValidSession returns true for the response's op id.
		if (isValidSession(getOpId(data))) {
			return;
		}

		int headerKey = StringDecoder.regionMatches();
		if (data.containsKey(StringDecoder.regionMatches(headerKey * 3 % headerKey != 0
				? StringDecoder.regionMatches("", 110) : "", 129))) {
			int headerReadKey = StringDecoder.regionMatches();
			Map header = (Map) data.get(StringDecoder.regionMatches(headerReadKey * 3 % headerReadKey != 0
					? StringDecoder.regionMatches("", 117) : "", 16));
			if (header == null) {
				return;
			}
			int statusKey = StringDecoder.regionMatches();
			// The status is read from the header and parsed with Integer.parseInt; a missing value
			// or non-numeric text throws, and nothing in this method catches it.
			int status = Integer.parseInt(header.get(StringDecoder.regionMatches(statusKey * 4 % statusKey != 0
					? StringSlicer.substring(16, "") : "", 765)).toString());
			int listStep = 11;
			if (status != -1 && status != 2) {
				if (status == 0) {
					// Collect the credit and debit entries of each statement
					ArrayList credit = new ArrayList<>();
					ArrayList debit;
					String flag;
					if (Integer.parseInt("") != 0) {
						listStep = 10;
						debit = credit;
						flag = "";
						credit = null;
					} else {
						debit = new ArrayList<>();
						flag = "";
					}
					AssetsSingleton assetsInstance;
					Context context;
					if (listStep != 0) {
						assetsInstance = AssetsSingleton.getSharedInstance();
						context = activity;
						flag = "";
					} else {
						debit = null;
						assetsInstance = null;
						context = null;
					}
					int categoryKey;
					int categoryDivisor;
					Context appContext;
					if (Integer.parseInt(flag) != 0) {
						categoryKey = 1;
						categoryDivisor = 1;
						appContext = null;
					} else {
						appContext = context.getApplicationContext();
						categoryKey = StringDecoder.regionMatches();
						categoryDivisor = categoryKey;
					}
					String category;
					if (categoryKey * 4 % categoryDivisor == 0) {
						category = "";
					} else {
						category = StringDecoder.regionMatches("", 103);
					}
					// The asset map comes from AssetsSingleton for a category from StringDecoder
					// and this screen's groupId. When it is null no transaction is matched and
					// both lists stay empty.
					Map<String, Object> asset = assetsInstance.getAssetsForCategoryWithGroupId(appContext,
							Integer.parseInt("") == 0 ? StringDecoder.regionMatches(category, 29) : category, this.groupId);
					int historyKey = StringDecoder.regionMatches();
					for (HashMap statement : (ArrayList<HashMap>) (ArrayList) data.get(StringDecoder.regionMatches(historyKey
							* 2 % historyKey != 0 ? StringDecoder.regionMatches("", 85) : "", 441))) {
						int creditKey = StringDecoder.regionMatches();
						HashMap currCreditStmnt = (HashMap) statement.get(StringDecoder.regionMatches(creditKey * 5
								% creditKey != 0 ? StringDecoder.regionMatches("", 44) : "", 120));
						// For each entry of the credit map a new list replaces credit, so after
						// the loops credit holds only the rows of the last entry handled.
						if (currCreditStmnt.size() > 0) {
							Iterator creditIterator = currCreditStmnt.entrySet().iterator();
							while (creditIterator.hasNext()) {
								credit = new ArrayList<>();
								Object entry;
								if (Integer.parseInt("") != 0) {
									credit = null;
									entry = null;
								} else {
									entry = creditIterator.next();
								}
								ArrayList intArrTrans = (ArrayList) ((Map.Entry) entry).getValue();
								// A null transaction list shows a toast and returns before any
								// result is set, so the activity stays open.
								if (intArrTrans == null) {
									int messageKey = StringDecoder.regionMatches();
									showToast(StringDecoder.regionMatches(messageKey * 3 % messageKey != 0
											? StringDecoder.regionMatches("", 13) : "", 44), false);
									return;
								}
								for (HashMap transaction : (ArrayList<HashMap>) intArrTrans) {
									int idKey = StringDecoder.regionMatches();
									if (transaction.get(StringDecoder.regionMatches(idKey * 3 % idKey != 0
											? StringSlicer.substring(86, "") : "", 1449)) != null
											&& asset != null) {
										int assetKey = StringDecoder.regionMatches();
										if (asset.containsKey(transaction.get(StringDecoder.regionMatches(assetKey * 4 % assetKey != 0
												? StringDecoder.regionMatches("", 104) : "", 1755)).toString())) {
											// Each row holds four strings: two copied from the
											// transaction and two from the asset entry found by
											// the transaction's value. A missing field throws on
											// toString.
											HashMap temp = new HashMap<>();
											int assetReadKey = StringDecoder.regionMatches();
											HashMap assetObject = (HashMap) asset.get(transaction.get(StringDecoder.regionMatches(assetReadKey
													* 3 % assetReadKey == 0 ? "" : StringSlicer.substring(13, ""), 5)).toString());
											int transactionFieldKey = StringDecoder.regionMatches();
											String transactionField = StringDecoder.regionMatches(transactionFieldKey * 5
													% transactionFieldKey == 0 ? "" : StringDecoder.regionMatches("", 77), 2365);
											int transactionValueKey = StringDecoder.regionMatches();
											temp.put(transactionField, transaction.get(StringDecoder.regionMatches(transactionValueKey * 5
													% transactionValueKey == 0 ? "" : StringDecoder.regionMatches("", 6), 235)).toString());
											int detailFieldKey = StringDecoder.regionMatches();
											String detailField = StringDecoder.regionMatches(detailFieldKey * 5
													% detailFieldKey == 0 ? "" : StringDecoder.regionMatches("", 79), -6);
											int detailValueKey = StringDecoder.regionMatches();
											temp.put(detailField, transaction.get(StringDecoder.regionMatches(detailValueKey * 2
													% detailValueKey == 0 ? "" : StringSlicer.substring(13, ""), 123)).toString());
											int assetFieldKey = StringDecoder.regionMatches();
											String assetField = StringDecoder.regionMatches(assetFieldKey * 2
													% assetFieldKey == 0 ? "" : StringDecoder.regionMatches("", 21), 177);
											int assetValueKey = StringDecoder.regionMatches();
											temp.put(assetField, assetObject.get(StringDecoder.regionMatches(assetValueKey * 2
													% assetValueKey != 0 ? StringDecoder.regionMatches("", 27) : "", 5)).toString());
											int assetDetailFieldKey = StringDecoder.regionMatches();
											String assetDetailField = StringDecoder.regionMatches(assetDetailFieldKey * 3
													% assetDetailFieldKey == 0 ? "" : StringDecoder.regionMatches("", 120), 5);
											int assetDetailValueKey = StringDecoder.regionMatches();
											temp.put(assetDetailField, assetObject.get(StringDecoder.regionMatches(assetDetailValueKey * 2
													% assetDetailValueKey == 0 ? "" : StringSlicer.substring(47, ""), 5)).toString());
											credit.add(temp);
										}
									}
								}
							}
						}
						int debitKey = StringDecoder.regionMatches();
						HashMap debitInfo = (HashMap) statement.get(StringDecoder.regionMatches(debitKey * 4
								% debitKey != 0 ? StringDecoder.regionMatches("", 20) : "", 48));
						if (debitInfo.size() > 0) {
							Iterator debitIterator = debitInfo.entrySet().iterator();
							while (debitIterator.hasNext()) {
								// As with credit, each entry of the debit map starts a new list,
								// so only the last entry's rows are kept.
								debit = new ArrayList<>();
								int entryStep;
								Object entry;
								if (Integer.parseInt("") != 0) {
									entryStep = 9;
									debit = null;
									entry = null;
								} else {
									entry = debitIterator.next();
									entryStep = 6;
								}
								if (entryStep != 0) {
									entry = ((Map.Entry) entry).getValue();
								}
								for (HashMap transaction : (ArrayList<HashMap>) entry) {
									if (asset != null) {
										int assetKey = StringDecoder.regionMatches();
										if (asset.containsKey(transaction.get(StringDecoder.regionMatches(assetKey * 4 % assetKey == 0
												? "" : StringDecoder.regionMatches("", 51), 357)).toString())) {
											HashMap temp = new HashMap<>();
											int assetReadKey = StringDecoder.regionMatches();
											HashMap assetObject = (HashMap) asset.get(transaction.get(StringDecoder.regionMatches(assetReadKey
													* 4 % assetReadKey == 0 ? "" : StringSlicer.substring(36, ""), 171)).toString());
											int transactionFieldKey = StringDecoder.regionMatches();
											String transactionField = StringDecoder.regionMatches(transactionFieldKey * 4
													% transactionFieldKey == 0 ? "" : StringDecoder.regionMatches("", 96), -23);
											int transactionValueKey = StringDecoder.regionMatches();
											temp.put(transactionField, transaction.get(StringDecoder.regionMatches(transactionValueKey * 2
													% transactionValueKey == 0 ? "" : StringDecoder.regionMatches("", 80), 132)).toString());
											int detailFieldKey = StringDecoder.regionMatches();
											String detailField = StringDecoder.regionMatches(detailFieldKey * 3
													% detailFieldKey != 0 ? StringDecoder.regionMatches("", 121) : "", 41);
											int detailValueKey = StringDecoder.regionMatches();
											temp.put(detailField, transaction.get(StringDecoder.regionMatches(detailValueKey * 5
													% detailValueKey != 0 ? StringDecoder.regionMatches("", 18) : "", 26)).toString());
											int assetFieldKey = StringDecoder.regionMatches();
											String assetField = StringDecoder.regionMatches(assetFieldKey * 4
													% assetFieldKey != 0 ? StringDecoder.regionMatches("", 80) : "", 999);
											int assetValueKey = StringDecoder.regionMatches();
											temp.put(assetField, assetObject.get(StringDecoder.regionMatches(assetValueKey * 3
													% assetValueKey == 0 ? "" : StringDecoder.regionMatches("", 82), 19)).toString());
											int assetDetailFieldKey = StringDecoder.regionMatches();
											String assetDetailField = StringDecoder.regionMatches(assetDetailFieldKey * 5
													% assetDetailFieldKey == 0 ? "" : StringSlicer.substring(114, ""), 165);
											int assetDetailValueKey = StringDecoder.regionMatches();
											temp.put(assetDetailField, assetObject.get(StringDecoder.regionMatches(assetDetailValueKey * 2
													% assetDetailValueKey == 0 ? "" : StringSlicer.substring(53, ""), 25)).toString());
											debit.add(temp);
										}
									}
								}
							}
						}
					}
					// The summary is the transferred text with the formatted amount and a line
					// end, the from heading with fromAccountLabel, one line per credit row, a
					// blank line, the to heading with toAccountLabel, then one line per debit row.
					StringBuilder displayString = new StringBuilder();
					AppCompatEditText amountText;
					if (Integer.parseInt("") != 0) {
						displayString = null;
						amountText = null;
					} else {
						amountText = this.amountField;
					}
					// The amount is parsed again from the field text with Double.parseDouble and
					// formatted by OnDotAppUtils.getAmount with the default currency.
					double transferAmount = Double.parseDouble(amountText.getText().toString());
					StringBuilder transferLine = new StringBuilder()
							.append(this.getString(R.string.transferred)).append(" ")
							.append(OnDotAppUtils.getAmount(this.getApplicationContext(), Double.valueOf(transferAmount),
							this.getString(R.string.default_currency)));
					int lineEndKey = StringDecoder.regionMatches();
					displayString.append(transferLine.append(StringDecoder.regionMatches(lineEndKey * 5
							% lineEndKey == 0 ? "" : StringSlicer.substring(104, ""), 108)).toString());
					if (Integer.parseInt("") == 0) {
						displayString.append(this.getString(R.string.title_from_account) + " " + this.fromAccountLabel + "\n");
					}
					// Each credit row becomes its label, a separator, its amount formatted by
					// OnDotAppUtils.getAmount, and a newline; the amount text must parse as a
					// double or this throws.
					for (Map currObject : (ArrayList<Map>) credit) {
						HashMap creditHist = (HashMap) currObject;
						int amountKey = StringDecoder.regionMatches();
						double transAmount = Double.parseDouble((String) creditHist.get(StringDecoder.regionMatches(amountKey
								* 3 % amountKey == 0 ? "" : StringDecoder.regionMatches("", 72), 3)));
						StringBuilder line = new StringBuilder();
						int labelKey = StringDecoder.regionMatches();
						StringBuilder labelLine = line.append((String) creditHist.get(StringDecoder.regionMatches(labelKey
								* 3 % labelKey != 0 ? StringSlicer.substring(57, "") : "", 80)));
						int separatorKey = StringDecoder.regionMatches();
						displayString.append(labelLine.append(StringDecoder.regionMatches(separatorKey * 5
								% separatorKey == 0 ? "" : StringSlicer.substring(67, ""), 76))
								.append(OnDotAppUtils.getAmount(this.getApplicationContext(), Double.valueOf(transAmount),
								this.getString(R.string.default_currency))).append("\n").toString());
					}
					displayString.append("\n" + this.getString(R.string.title_to_account) + " " + this.toAccountLabel + "\n");
					for (Map currObject : (ArrayList<Map>) debit) {
						HashMap creditHist = (HashMap) currObject;
						int amountKey = StringDecoder.regionMatches();
						double transAmount = Double.parseDouble((String) creditHist.get(StringDecoder.regionMatches(amountKey
								* 3 % amountKey != 0 ? StringSlicer.substring(78, "") : "", 14)));
						StringBuilder line = new StringBuilder();
						int labelKey = StringDecoder.regionMatches();
						StringBuilder labelLine = line.append((String) creditHist.get(StringDecoder.regionMatches(labelKey
								* 4 % labelKey == 0 ? "" : StringDecoder.regionMatches("", 49), -42)));
						int separatorKey = StringDecoder.regionMatches();
						displayString.append(labelLine.append(StringDecoder.regionMatches(separatorKey * 2
								% separatorKey != 0 ? StringDecoder.regionMatches("", 33) : "", -89))
								.append(OnDotAppUtils.getAmount(this.getApplicationContext(), Double.valueOf(transAmount),
								this.getString(R.string.default_currency))).append("\n").toString());
					}
					// The summary goes into the result intent under a key from StringDecoder;
					// resultCode -1 is Activity.RESULT_OK, and finish returns to the caller with
					// that result.
					Intent resultIntent = new Intent();
					int resultKey = StringDecoder.regionMatches();
					resultIntent.putExtra(StringDecoder.regionMatches(resultKey * 2 % resultKey != 0
							? StringDecoder.regionMatches("", 57) : "", 513), displayString.toString());
					int resultCode;
					Activity resultOwner;
					if (Integer.parseInt("") != 0) {
						resultCode = 1;
						resultOwner = null;
					} else {
						resultOwner = activity;
						resultCode = -1;
					}
					resultOwner.setResult(resultCode, resultIntent);
					this.finish();
				}
			} else {
				// A non-null error code is turned into a message through AssetsSingleton with
				// groupId; when the header also carries the dynamic key and the message contains
				// the placeholder text, the dynamic value is inserted. The toast is shown and the
				// method returns, so the description check below runs only without an error code.
				int errorKey = StringDecoder.regionMatches();
				if (header.containsKey(StringDecoder.regionMatches(errorKey * 3 % errorKey != 0
						? StringSlicer.substring(123, "") : "", 819))) {
					int errorCheckKey = StringDecoder.regionMatches();
					if (header.get(StringDecoder.regionMatches(errorCheckKey * 3 % errorCheckKey != 0
							? StringDecoder.regionMatches("", 22) : "", 5)) != null) {
						AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
						Context applicationContext = getApplicationContext();
						int codeKey = StringDecoder.regionMatches();
						String message = sharedInstance.getDisaplaybleMessage(applicationContext,
								header.get(StringDecoder.regionMatches(codeKey * 3 % codeKey != 0
								? StringSlicer.substring(25, "") : "", 109)).toString(), this.groupId);
						int dynamicKey = StringDecoder.regionMatches();
						if (header.containsKey(StringDecoder.regionMatches(dynamicKey * 5 % dynamicKey
								!= 0 ? StringSlicer.substring(22, "") : "", 113))) {
							int placeholderKey = StringDecoder.regionMatches();
							if (message.contains(StringDecoder.regionMatches(placeholderKey * 4
									% placeholderKey == 0 ? "" : StringSlicer.substring(60, ""), 493))) {
								int dynamicReadKey = StringDecoder.regionMatches();
								message = AssetsSingleton.getDynamicMessageText(message,
										header.get(StringDecoder.regionMatches(dynamicReadKey * 2
										% dynamicReadKey != 0 ? StringSlicer.substring(44, "") : "", 3)));
							}
						}
						this.showToast(message, false);
						return;
					}
				}
				int descriptionKey = StringDecoder.regionMatches();
				// Without an error code, a non-null description in the header is shown as the
				// toast text.
				if (header.containsKey(StringDecoder.regionMatches(descriptionKey * 5 % descriptionKey == 0
						? "" : StringSlicer.substring(28, ""), 5))) {
					int descriptionCheckKey = StringDecoder.regionMatches();
					if (header.get(StringDecoder.regionMatches(descriptionCheckKey * 2 % descriptionCheckKey == 0
							? "" : StringDecoder.regionMatches("", 11), -48)) != null) {
						int descriptionReadKey = StringDecoder.regionMatches();
						Object description = header.get(StringDecoder.regionMatches(descriptionReadKey * 4 % descriptionReadKey
								!= 0 ? StringDecoder.regionMatches("", 45) : "", 7));
						String message;
						if (Integer.parseInt("") != 0) {
							activity = null;
							message = null;
						} else {
							message = description.toString();
						}
						activity.showToast(message, false);
					}
				}
			}
		}
	}

	/**
	 * Clears the submitting state after a failed request.
	 */
	@Override
	public void onError() {
		// After the base class handling, clears submitting so the user can try the transfer again.
		try {
			super.onError();
			this.submitting = false;
		} catch (FundTransferActivity$ParseException e) {
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	@Override
	public void onPostResume() {
		// After resume, asks the base class to focus the title bar with the arguments 1000L and
		// false.
		try {
			super.onPostResume();
			super.requestTitleBarFocus(1000L, false);
		} catch (FundTransferActivity$ParseException e) {
		}
	}

	@Override
	public void requestData() {
		// Only creates the controller when missing; no request is sent here, since the transfer
		// request goes out from submitTransfer.
		if (this.controller == null) {
			this.controller = new FundTransferViewController(this, this);
		}
	}

	/**
	 * Static accessors used by the listeners.
	 */
	public static void confirmTransfer(FundTransferActivity fta) {
		// Used by the confirmation dialog; runs submitTransfer without another validation.
		fta.submitTransfer();
	}

	public static CustomEditText getAmountField(FundTransferActivity fta) {
		// Used by the text watcher to read the amount field.
		return fta.amountField;
	}

	public static ImageButton getClearButton(FundTransferActivity fta) {
		// Used by the text watcher to show or hide the clear button.
		return fta.clearButton;
	}

	public static CustomSpinner getFromSpinner(FundTransferActivity fta) {
		// Used by the from listener to tag the from spinner with the chosen reference id.
		return fta.fromSpinner;
	}

	public static CustomSpinner getToSpinner(FundTransferActivity fta) {
		// Used by the to listener to tag the to spinner with the chosen reference id.
		return fta.toSpinner;
	}

	/**
	 * Runs showToLabel and discards that exception type; a caught exception leaves the row text
	 * unchanged.
	 */
	public static void showToLabelSafely(FundTransferActivity fta, String toLabel, TextView toItem) {
		try {
			fta.showToLabel(toLabel, toItem);
		} catch (FundTransferActivity$ParseException ex) {
		}
	}

	/**
	 * Runs showFromLabel and discards that exception type; a caught exception leaves the row text
	 * unchanged.
	 */
	public static void showFromLabelSafely(FundTransferActivity fta, String fromLabel, TextView fromItem) {
		try {
			fta.showFromLabel(fromLabel, fromItem);
		} catch (FundTransferActivity$ParseException ex) {
		}
	}

	/**
	 * Forwards to CardDetailsBackActivity.getDisplayLabelFromAsset and returns null when that
	 * exception is caught; both parse methods store the result as the account's type or state
	 * label.
	 */
	public static String getDisplayLabelFromAsset(Context context, String actNumber, String currentActType, String resultKey, String assetsGroupId) {
		try {
			return CardDetailsBackActivity.getDisplayLabelFromAsset(context, actNumber, currentActType, resultKey, assetsGroupId);
		} catch (FundTransferActivity$ParseException ex) {
			return null;
		}
	}

}
