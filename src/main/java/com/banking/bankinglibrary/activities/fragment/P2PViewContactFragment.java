/*
 * Shows one peer-to-peer payment contact and lets the user switch it between a read-only token
 * picker and an editable form, then submit a new or edited contact to a service. onActivityCreated
 * restores state from the fragment arguments Bundle (mode flags, contact id, selected token,
 * pending conflict, edited token list). populateView then rebuilds the name fields and the token
 * table from editableTokens and selectedTokenId. saveArgumentsState writes the same keys back on
 * pause and on instance save, so a recreated screen resumes where it was. Submitting validates the
 * form into a request Bundle; the reply arrives in onPostNotification or onErrorNotification, and
 * a successful save, or tapping a token in read-only mode, leads to proceedToPay.
 */
package com.banking.bankinglibrary.activities.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import fonts.FontLoader;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.activities.P2PActivity;
import com.banking.bankinglibrary.analytics.IfsAppState;
import com.banking.bankinglibrary.branding.BrandingColors;
import com.banking.bankinglibrary.controller.P2PContactFragmentController;
import com.banking.bankinglibrary.model.datacontainer.ErrorDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PCommonObj;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactCategoryEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactEntry;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactTokenTypeEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PToken;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PTokenStatusEnum;
import com.banking.bankinglibrary.p2p.P2PEditableToken;
import com.banking.bankinglibrary.p2p.P2PInvalidContactErrorEnum;
import com.banking.bankinglibrary.p2p.P2PServiceErrorCodeEnum;
import com.banking.bankinglibrary.utils.ThemeColors;
import com.banking.bankinglibrary.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contacts.ContactUtils;
import contacts.PhoneNumberInputFilter;
import session.SessionManager;
import tracking.AnalyticsTracker;

/**
 * View a P2P Contact
 */
public class P2PViewContactFragment extends P2PContactFragmentController {
	/**
	 * Popup for choosing a phone or email token. It is held so onPause can dismiss it, and it is
	 * set back to null once a type is picked.
	 */
	public Dialog addTokenDialog;

	/**
	 * Stored contact being shown. Null means a new contact not yet saved, which makes
	 * submitContact use validateNewContact and request code 1039 instead of 1040.
	 */
	public P2PContactDataContainer contactData;
	/**
	 * Entry supplying the names, image and local lookup shown on screen; proceedToPay copies the
	 * chosen token into it before handing it to the pay screen.
	 */
	public P2PContactEntry contactEntry;

	/**
	 * Holds one TableRow per element of editableTokens, in the same order. The validate methods
	 * read row i for token i, so the list and the table must stay in step.
	 */
	public TableLayout tokenTable;
	/**
	 * Working copy of the tokens on screen, including unsaved new rows; rebuilt by
	 * loadEditableTokens or restored from the arguments.
	 */
	public List<P2PEditableToken> editableTokens;
	/**
	 * Radio buttons keyed by contact token id, filled by createTokenRow; populateView and
	 * onPostNotification replace it with a fresh map before each full rebuild.
	 */
	public Map<String,RadioButton> defaultRadioButtons;
	/**
	 * Id of the token whose radio is checked; it becomes the default token on submit and the
	 * payment token in proceedToPay.
	 */
	public String selectedTokenId;
	/**
	 * Unsaved text of the selected token's field, kept across recreation so createTokenRow can put
	 * it back into that row in editable mode.
	 */
	public String selectedTokenText;

	/**
	 * Mode flags, all saved in the arguments: editableMode shows the form, cancelOutMode makes
	 * cancel leave the screen instead of reverting, and addTokenMode reopens the add-token popup
	 * after recreation.
	 */
	public boolean editableMode;
	public boolean cancelOutMode;
	public boolean addTokenMode;

	/**
	 * Per-type row limits; their sum caps the total number of token rows that the add-token link
	 * allows.
	 */
	public int maxPhoneTokens;
	public int maxEmailTokens;

	/**
	 * The inflater passed to onCreateView, used for each token row.
	 */
	public LayoutInflater layoutInflater;
	/**
	 * When true, saveArgumentsState clears the arguments instead of saving; cancelEdit sets it
	 * before navigating back.
	 */
	public boolean discardState; // don't maintain state

	// first/last name field change listeners
	public ClearIconTextWatcher firstNameWatcher;
	/**
	 * Each watcher is created once per view in showEditableFields and detached in onPause; a
	 * non-null value means the listener is attached, so showEditableFields does not add a second
	 * one.
	 */
	public ClearIconTextWatcher lastNameWatcher;

	// keep track of first name/last name form error icon state
	public P2PInvalidContactErrorEnum validationError;

	/**
	 * Rebuilds the screen from the arguments Bundle. onCreateView has already reset the mode flags
	 * to false, so the values here come from the saved keys (a missing boolean reads as false). It
	 * then picks the contact, restores or reloads the tokens, and calls populateView last because
	 * drawing needs every field set.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = (P2PActivity) getActivity();

		// load contact tokens into list
		editableTokens = new ArrayList<P2PEditableToken>();

		// A count of 0 from ContactUtils falls back to 3 per type, so with both defaults the
		// add-token link allows 3 + 3 = 6 rows in total.
		maxPhoneTokens = ContactUtils.getMaxTokenCount(P2PContactTokenTypeEnum.PHONE_TOKEN);
		if (maxPhoneTokens == 0)
			maxPhoneTokens = 3;
		maxEmailTokens = ContactUtils.getMaxTokenCount(P2PContactTokenTypeEnum.EMAIL_TOKEN);
		if (maxEmailTokens == 0)
			maxEmailTokens = 3;

		// retrieve contact from session data store
		final Bundle args = getArguments();
		editableMode = args.getBoolean("p2p_key_editable_mode");
		cancelOutMode = args.getBoolean("p2p_key_cancel_out_mode");
		addTokenMode = args.getBoolean("p2p_key_add_token_mode");

		// A conflict saved with the state; populateView shows its dialog again when the screen is
		// in editable mode.
		conflictError = (ConflictError) args.getParcelable("p2p_key_merge_error_data");
		selectedTokenId = args.getString("p2p_key_selected_token_id");
		// The saved text belongs to the row of the saved selected id, so it is only read when such
		// an id exists.
		if (selectedTokenId != null) {
			selectedTokenText = args.getString("p2p_key_selected_token_text");
		}

		contactEntry = (P2PContactEntry) args.getParcelable("p2p_key_contact_entry");

		// A missing or empty value means VALID; otherwise valueOf parses the enum name that
		// saveArgumentsState writes with name().
		String validation = args.getString("p2p_key_contact_validation");
		if (validation == null || validation.isEmpty())
			validationError = P2PInvalidContactErrorEnum.VALID;
		else
			validationError = P2PInvalidContactErrorEnum.valueOf(validation);

		String contactId = args.getString("p2p_key_contact_id");
		// "-1" is what saveArgumentsState stores when contactData is null, so it and a missing id
		// both mean a new contact. A new contact is forced into editable, cancel-out mode, so
		// Cancel leaves the screen.
		if (contactId == null || "-1".equals(contactId)) {
			// new contact
			contactData = null;
			cancelOutMode = true;
			editableMode = true;
		}
		else {
			contactData = getContactsDataContainer().getContact(contactId);
		}

		Parcelable[] editableParcels = args.getParcelableArray("p2p_key_editable_entries");
		// Saved tokens win over a reload from contactData, so unsaved edits survive recreation. An
		// empty array counts as none and reloads from the contact.
		if (editableParcels != null && editableParcels.length > 0) {
			for (Parcelable parcel : editableParcels) {
				P2PEditableToken editableEntry = (P2PEditableToken) parcel;
				editableTokens.add(editableEntry);

				// we may not know a default selected token, so pick any default token on the FIRST pass
				if (selectedTokenId == null) {
					if (editableEntry.isDefault()) {
						selectedTokenId = editableEntry.getContactTokenId();
					}
				}
			}
		}
		else {
			loadEditableTokens();

		}

		// initialize UI display
		populateView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// A fresh view starts read-only with no popup pending; onActivityCreated then overwrites
		// these flags from the saved arguments.
		discardState = false;
		editableMode = false;
		cancelOutMode = false;
		addTokenMode = false;

		rootView = getThemedInflater(inflater).inflate(R.layout.p2p_view_contact_layout, null);
		layoutInflater = inflater;
		getWindow().setSoftInputMode(241);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Drops view references and empties the token collections and radio map. The limits are
		// recomputed in onActivityCreated, and validationError returns to VALID so a new view
		// shows no error icons unless the arguments restore one.
		super.onDestroyView();

		contactEntry = null;
		contactData = null;
		if (tokenTable != null) {
			tokenTable.removeAllViews();
		}
		tokenTable = null;
		if (editableTokens != null) {
			editableTokens.clear();
		}
		editableTokens = null;
		if (defaultRadioButtons != null) {
			defaultRadioButtons.clear();
		}
		defaultRadioButtons = null;
		selectedTokenId = null;

		addTokenDialog = null;
		maxPhoneTokens = 0;
		maxEmailTokens = 0;

		validationError = P2PInvalidContactErrorEnum.VALID;
	}

	@Override
	public void onResume() {
		super.onResume();
		// force view redraw
		if (tokenTable != null) {
			tokenTable.invalidate();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// A showing popup is dismissed but addTokenMode stays true, so saveArgumentsState records
		// it and populateView reopens the popup later; with no popup showing, the flag is cleared
		// first.
		if (addTokenDialog != null && addTokenDialog.isShowing()) {
			addTokenDialog.dismiss();
		}
		else {
			addTokenMode = false;
		}
		saveArgumentsState();

		// Watchers are removed from the fields and nulled, so showEditableFields attaches new ones
		// to whatever view comes next.
		if (firstNameWatcher != null) {
			EditText firstName = (EditText) findViewById(R.id.edit_firstname);
			firstName.removeTextChangedListener(firstNameWatcher);
			firstNameWatcher = null;
		}
		if (lastNameWatcher != null) {
			EditText lastName = (EditText) findViewById(R.id.edit_lastname);
			lastName.removeTextChangedListener(lastNameWatcher);
			lastNameWatcher = null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onDestroyView nulls contactEntry and editableTokens, so this check keeps a save made
		// after the view is gone from overwriting the arguments with emptied state.
		if (contactEntry != null) {
			saveArgumentsState();
		}
	}

	@Override
	public void setDiscardState(boolean discard) {
		// Lets the caller make the next saveArgumentsState wipe the arguments instead of saving
		// them.
		discardState = discard;
	}

	@Override
	public void onCancelConflict(ConflictError error) {
		super.onCancelConflict(error);

	}

	@Override
	public void onRenameConflict(ConflictError error) {
		super.onCancelConflict(error);

		// For DUPLICATE_NAME, the rejected entry becomes a new local contact (id "-1", contactData
		// null) in editable, cancel-out mode with a FIRST_NAME error, so the first name is
		// highlighted for renaming; loadEditableTokens then takes its no-contact branch and adds
		// the entry as the only default token if it has token info.
		if (P2PInvalidContactErrorEnum.DUPLICATE_NAME == error.conflictType) {
			if (error.contactEntry != null) {
				P2PContactEntry renameEntry = error.contactEntry;
				renameEntry.setId("-1");
				contactEntry = renameEntry;
				contactEntry.setCategory(P2PContactCategoryEnum.LOCAL_CONTACT);
				contactData = null;
				editableMode = true;
				cancelOutMode = true;
				validationError = P2PInvalidContactErrorEnum.FIRST_NAME;
				loadEditableTokens();
				populateView();
			}
		}
		else {
			// For other conflicts, the screen switches to the stored contact that conflicted and
			// builds an entry for the token reference. With cancelOutMode false, cancelEdit
			// reverts to a read-only view of it while in edit mode, and navigates back otherwise.
			String conflictContactId = error.conflictingContactId;
			if (conflictContactId != null) {
				P2PContactDataContainer targetContact = ContactUtils.findContact(conflictContactId);
				if (targetContact != null) {
					contactData = targetContact;
					contactEntry = ContactUtils.createEntryForToken(contactData, error.contactEntry.getTokenReference());
					contactEntry = ContactUtils.resolveContactEntry(contactEntry, activity.getSessionContext());
					cancelOutMode = false;
					cancelEdit();
				}
			}
		}
	}

	@Override
	public void onMergeConflict(ConflictError error) {
		super.onMergeConflict(error);

		// Adopts the conflicting contact: the entry takes its id and the POPMONEY_CONTACT
		// category, its local lookup and image are dropped, and the form stays editable. The
		// stored tokens are reloaded, then the tokens from the failed submit that had no conflict
		// are appended as edited rows.
		if (error.contactEntry != null) {
			P2PContactDataContainer targetContact = ContactUtils.findContact(error.conflictingContactId);
			if (targetContact != null) {
				contactData = targetContact;
				contactEntry = error.contactEntry;
				contactEntry.setCategory(P2PContactCategoryEnum.POPMONEY_CONTACT);
				contactEntry.setId(contactData.getId());
				contactEntry.setLocalLookup(null);
				contactEntry.setImageUri(null);
				contactEntry = ContactUtils.resolveContactEntry(contactEntry, activity.getSessionContext());
				editableMode = true;
				cancelOutMode = false;

				List<P2PContactEntry> nonconflictingContacts = error.nonconflictingTokens;

				// update editable token list to reflect existing and new non-conflicting tokens
				loadEditableTokens();
				for (P2PContactEntry newContact : nonconflictingContacts) {
					if (P2PContactTokenTypeEnum.PHONE_TOKEN == newContact.getType()) {
						// The count is taken again on each pass, so the limit counts tokens added
						// earlier in this loop; e.g. with a limit of 3 and 2 stored phone tokens,
						// the first new phone token is added (3 - 2 = 1) and the second is skipped
						// (3 - 3 = 0).
						int allowedSlots = maxPhoneTokens - countTokensOfType(P2PContactTokenTypeEnum.PHONE_TOKEN);
						if (allowedSlots > 0) {
							P2PEditableToken newToken = new P2PEditableToken(newContact);
							newToken.setEdited(true);
							editableTokens.add(newToken);
						}
					}
					else if (P2PContactTokenTypeEnum.EMAIL_TOKEN == newContact.getType()) {
						int allowedSlots = maxEmailTokens - countTokensOfType(P2PContactTokenTypeEnum.EMAIL_TOKEN);
						if (allowedSlots > 0) {
							P2PEditableToken newToken = new P2PEditableToken(newContact);
							newToken.setEdited(true);
							editableTokens.add(newToken);
						}
					}
				}

				populateView();
				// Runs after populateView because the radio buttons only exist once the rows are
				// built.
				selectTokenRadio(contactEntry.getContactTokenId());
			}
		}
	}

	/**
	 * Writes all screen state under the same keys onActivityCreated reads. A null contactData is
	 * stored as "-1" and a null validationError as VALID.
	 */
	public final void saveArgumentsState() {
		final Bundle args = getArguments();
		if (args != null) {
			if (discardState) {
				args.clear();
			}
			else {
				// save screen state for when rotation occurs
				args.putBoolean("p2p_key_editable_mode", editableMode);
				args.putBoolean("p2p_key_cancel_out_mode", cancelOutMode);
				args.putBoolean("p2p_key_add_token_mode", addTokenMode);

				args.putParcelable("p2p_key_merge_error_data", conflictError);
				args.putString("p2p_key_selected_token_id", selectedTokenId);
				args.putParcelable("p2p_key_contact_entry", contactEntry);
				String contactId = contactData != null ? contactData.getId() : "-1";
				args.putString("p2p_key_contact_id", contactId);
				args.putString("p2p_key_contact_validation",
						(validationError == null ? P2PInvalidContactErrorEnum.VALID : validationError).name());

				// The array has exactly as many slots as there are tokens. A null list, as after
				// onDestroyView, stores an empty array, which onActivityCreated treats as none and
				// reloads from the contact.
				int count = editableTokens != null ? editableTokens.size() : 0;
				P2PEditableToken[] editableEntries = new P2PEditableToken[count];
				if (editableTokens != null) {
					editableTokens.toArray(editableEntries);
				}
				args.putParcelableArray("p2p_key_editable_entries", editableEntries);

				// save currently selected text field if it is being edited
				if (tokenTable != null) {
					// The focused field's text is saved only when that field belongs to the
					// selected token, matched through the token-id tag set by createTokenRow;
					// createTokenRow restores it for the same id.
					View tableView = tokenTable.getFocusedChild();
					if (tableView != null && (tableView instanceof  TableRow)) {
						View childView = ((TableRow) tableView).getFocusedChild();
						if (childView != null && (childView instanceof EditText)) {
							String inputText = ((EditText)childView).getText().toString();
							if (TextUtils.equals((String)childView.getTag(), selectedTokenId)) {
								args.putString("p2p_key_selected_token_text", inputText);
							}
						}
					}
				}
			}
		}
	}

	/* *****************************************
	 * Read-only contact display
	 * ***************************************** */
	public final void showReadOnlyTokens() {
		// Read-only mode hides the add-token link and the required-field note and rebuilds every
		// row. With editableMode false, createTokenRow makes each field non-focusable and routes
		// its taps to onClick. defaultRadioButtons must already be a map because createTokenRow
		// adds to it.
		hideAddToken();
		findViewById(R.id.p2p_token_required_text).setVisibility(View.GONE);
		final Button cancelButton = (Button)findViewById(R.id.p2p_cancel_button);

		// create/update rows for all editable tokens
		tokenTable.removeAllViews();
		for (P2PEditableToken editRow : editableTokens) {
			TableRow tableRow = createTokenRow(editRow);
			EditText editText = (EditText) tableRow.findViewById(R.id.p2p_contact_info);
			String debugMsg = "row: " + editableTokens.indexOf(editRow) + " info= " + editText.getText();
			Utils.log("setup table", debugMsg);
			tokenTable.addView(tableRow);
		}

		if (cancelButton != null) {
			cancelButton.setEnabled(false);
			cancelButton.setVisibility(View.GONE);
		}
	}

	/* *****************************************
	 * Editable contact display
	 * ***************************************** */
	public final void showEditableFields() {
		// make form editable, and highlight 1st erroneous field
		final EditText firstNameEdit = (EditText) findViewById(R.id.edit_firstname);
		// The name fields are re-enabled here because populateView disables them. The text watcher
		// and Next handler are attached only once per view.
		firstNameEdit.setEnabled(true);
		if (firstNameWatcher == null) {
			firstNameWatcher = new ClearIconTextWatcher(firstNameEdit);
			firstNameEdit.addTextChangedListener(firstNameWatcher);
			firstNameEdit.setOnEditorActionListener(new NameEditorActionListener());
		}
		// The field named by validationError is selected, marked with the attention icon and
		// focused; any other value clears the icon. With FIRST_NAME only the first name is marked,
		// with LAST_NAME only the last name.
		if (P2PInvalidContactErrorEnum.FIRST_NAME == validationError) {
			firstNameEdit.selectAll();
			firstNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.attention_icon_small, 0);
			firstNameEdit.requestFocus();
		}
		else {
			firstNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		final EditText lastNameEdit = (EditText) findViewById(R.id.edit_lastname);
		lastNameEdit.setEnabled(true);
		if (lastNameWatcher == null) {
			lastNameWatcher = new ClearIconTextWatcher(lastNameEdit);
			lastNameEdit.addTextChangedListener(lastNameWatcher);
			lastNameEdit.setOnEditorActionListener(new NameEditorActionListener());
		}
		if (P2PInvalidContactErrorEnum.LAST_NAME == validationError) {
			lastNameEdit.selectAll();
			lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.attention_icon_small, 0);
			lastNameEdit.requestFocus();
		}
		else {
			lastNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// create/update rows for all editable tokens
		tokenTable.removeAllViews();
		for (int i = 0; i < editableTokens.size(); ++i) {
			P2PEditableToken editRow = editableTokens.get(i);
			TableRow tableRow = createTokenRow(editRow);
			EditText editText = (EditText) tableRow.findViewById(R.id.p2p_contact_info);
			// Rows flagged invalid by the validate methods get the attention icon and select their
			// text on focus; valid rows have the icon cleared because the row is newly built each
			// time.
			if (editRow.isInvalid()) {
				// highlight erroneous row contents
				editText.setSelectAllOnFocus(true);
				editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.attention_icon_small, 0);
				editText.requestFocus();
			}
			else {
				editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			tokenTable.addView(tableRow);
		}
		findViewById(R.id.p2p_token_required_text).setVisibility(View.VISIBLE);

		// Shows the add link only while the row count is below maxPhoneTokens + maxEmailTokens.
		updateAddButton();

		// populateView labels this button as edit; in editable mode it is relabeled as submit.
		// onClick decides by editableMode, not by the label.
		final Button editButton = (Button)findViewById(R.id.p2p_edit_contact_button);
		if (editButton != null) {
			editButton.setText(Utils.getString(R.string.p2p_submit));
		}
		final Button cancelButton = (Button)findViewById(R.id.p2p_cancel_button);
		if (cancelButton != null) {
			cancelButton.setEnabled(true);
			cancelButton.setVisibility(View.VISIBLE);
		}
	}

	public final void hideAddToken() {
		View addTokenView = findViewById(R.id.p2p_add_token);
		// The click listener is removed as well as the view hidden, and the spacer takes the
		// link's place.
		addTokenView.setOnClickListener(null);
		addTokenView.setVisibility(View.GONE);
		findViewById(R.id.p2p_table_space).setVisibility(View.VISIBLE);
	}

	public final void showAddTokenButton() {
		// The link uses the theme accent colour and a FontLoader typeface; the fragment itself is
		// the click listener, and onClick recognises the link by its id.
		Typeface typeface = FontLoader.getTypeface(appContext, 13);

		TextView addTokenView = (TextView) findViewById(R.id.p2p_add_token);
		addTokenView.setTextColor(ThemeColors.INSTANCE.getAccentColor());
		addTokenView.setOnClickListener(this);
		addTokenView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
		addTokenView.setTypeface(typeface);
		addTokenView.setEnabled(true);
		addTokenView.setVisibility(View.VISIBLE);
		findViewById(R.id.p2p_table_space).setVisibility(View.GONE);
	}

	/**
	 * Returns a localised label for phone, email or account tokens, and null for any other type.
	 */
	public final String getTokenTypeLabel(P2PEditableToken editRow) {
		String tokenLabel = null;

		switch (editRow.getType()) {
			case PHONE_TOKEN:
				tokenLabel = Utils.getString(R.string.p2p_token_name_mobile);
				break;
			case EMAIL_TOKEN:
				tokenLabel = Utils.getString(R.string.p2p_token_name_email);
				break;
			case ACCOUNT_TOKEN:
				tokenLabel = Utils.getString(R.string.p2p_token_name_account);
				break;
			default:
				break;
		}

		return tokenLabel;
	}

	/**
	 * Inflates one row and tags the row, label, field and radio with the token id, so onClick and
	 * the listeners can map any of these views back to its token. In read-only mode the field is
	 * not focusable and its taps go to onClick; in editable mode a touch selects the row's radio
	 * and Next on the selected row submits.
	 */
	public final TableRow createTokenRow(P2PEditableToken tokenEntry) {
		TableRow tableRow = ((TableRow) layoutInflater.inflate(R.layout.p2ptoken_edit_cell, null));
		tableRow.setTag(tokenEntry.getContactTokenId());
		tableRow.setOnClickListener(this);

		Typeface typeface = FontLoader.getTypeface(appContext, 13);

		TextView textView = (TextView)tableRow.findViewById(R.id.p2p_token_type);
		EditText editText = (EditText)tableRow.findViewById(R.id.p2p_contact_info);
		RadioButton defaultRadio = (RadioButton) tableRow.findViewById(R.id.p2p_default_radio);

		textView.setText(getTokenTypeLabel(tokenEntry));
		textView.setTypeface(typeface);
		textView.setOnClickListener(this);
		textView.setTag(tokenEntry.getContactTokenId());

		// Shows the formatted stored info; in editable mode the selected row instead gets any
		// unsaved text restored from selectedTokenText.
		editText.setText(ContactUtils.formatContactInfo(tokenEntry.getContactTokenInfo(), tokenEntry.getType()));
		editText.setTypeface(typeface);
		if (editableMode == false) {
			editText.setOnClickListener(this);
			editText.setFocusable(false);
		}
		else {
			if (selectedTokenText != null &&
				TextUtils.equals(selectedTokenId, tokenEntry.getContactTokenId())) {
				editText.setText(selectedTokenText);
			}
			editText.setOnTouchListener(new TokenTouchListener(tokenEntry.getContactTokenId()));
			editText.setOnEditorActionListener(new TokenEditorActionListener());
			editText.setFocusable(true);
		}
		editText.setTag(tokenEntry.getContactTokenId());

		// Phone rows get a phone keyboard, a formatting watcher and PhoneNumberInputFilter; every
		// other type is entered with an email-address keyboard.
		if (P2PContactTokenTypeEnum.PHONE_TOKEN == tokenEntry.getType()) {
			editText.setInputType(InputType.TYPE_CLASS_PHONE);
			editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
			editText.setFilters(new InputFilter[]{new PhoneNumberInputFilter(true)});
		}
		else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		}

		defaultRadio.setChecked(TextUtils.equals(selectedTokenId, tokenEntry.getContactTokenId()));
		defaultRadio.setOnClickListener(this);
		defaultRadio.setTag(tokenEntry.getContactTokenId());
		// put replaces any earlier button under the same id, so the map always points at the radio
		// of the most recently built row.
		defaultRadioButtons.put(tokenEntry.getContactTokenId(), defaultRadio);

		return tableRow;
	}

	/**
	 * The dialog is dismissed before the token is added. Any view other than popup_phone adds an
	 * email token, so this listener is only set on the two popup entries.
	 */
	public final View.OnClickListener createTypeChooserListener(final Dialog dialog) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int viewId = v.getId();
				dialog.dismiss();
				if (R.id.popup_phone == viewId) {
					addToken(P2PContactTokenTypeEnum.PHONE_TOKEN);
				}
				else {
					addToken(P2PContactTokenTypeEnum.EMAIL_TOKEN);
				}
			}
		};
	}

	/**
	 * On touch-down in editable mode, selects this row's radio; returning false leaves the touch
	 * to the EditText so it still gains focus and places the cursor.
	 */
	public class TokenTouchListener implements View.OnTouchListener {
		public final String tokenId;

		public TokenTouchListener(String id) {
			tokenId = id;
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (editableMode) {
					selectTokenRadio(tokenId);
				}
			}
			return false;
		}
	}

	/**
	 * On Next, hides the keyboard and moves focus from first to last name, or from last name back
	 * to first; returning true consumes the action so the keyboard's own focus move does not also
	 * run.
	 */
	public class NameEditorActionListener implements TextView.OnEditorActionListener {
		// listen for 'Next' action on soft keyboard when done editing contact name
		@Override
		public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
			boolean handled = false;

			if (EditorInfo.IME_ACTION_NEXT == actionId) {
				hideKeyboard();
				v.clearFocus();
				if (v.getId() == R.id.edit_firstname) {
					// move to last name text field
					View lastView = findViewById(R.id.edit_lastname);
					if (lastView != null)
						lastView.requestFocus();
				}
				else if (v.getId() == R.id.edit_lastname) {
					// move to first name text field
					View firstView = findViewById(R.id.edit_firstname);
					if (firstView != null)
						firstView.requestFocus();
				}
				handled = true;
			}

			return handled;
		}
	}

	/**
	 * Next on the selected token's field submits the whole form; on any other token field it
	 * returns false, leaving the default action in place.
	 */
	public class TokenEditorActionListener implements TextView.OnEditorActionListener {
		// listen for 'Next' action on soft keyboard when done editing the selected token
		@Override
		public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
			boolean handled = false;

			if (TextUtils.equals(selectedTokenId, (String) v.getTag()) &&
				EditorInfo.IME_ACTION_NEXT == actionId) {
				hideKeyboard();
				v.clearFocus();
				submitContact();
				handled = true;
			}

			return handled;
		}
	}

	/* *****************************************
	 * Edit contact action handling
	 * ***************************************** */
	public final int countTokensOfType(P2PContactTokenTypeEnum tokenType) {
		// Counts rows in editableTokens, unsaved ones included. Any type other than PHONE_TOKEN
		// returns the email count, and account tokens count toward neither; e.g. 2 phone, 1 email
		// and 1 account row give 2 for PHONE_TOKEN and 1 for EMAIL_TOKEN.
		int phoneTokens = 0;
		int emailTokens = 0;

		for (P2PEditableToken tokenEntry : editableTokens) {
			if (P2PContactTokenTypeEnum.PHONE_TOKEN == tokenEntry.getType()) {
				phoneTokens++;
			}
			else if (P2PContactTokenTypeEnum.EMAIL_TOKEN == tokenEntry.getType()) {
				emailTokens++;
			}
		}

		return (P2PContactTokenTypeEnum.PHONE_TOKEN == tokenType ? phoneTokens : emailTokens);
	}

	/**
	 * When the total is already reached, only the link is hidden. Otherwise each type keeps its
	 * popup entry only while it has room; e.g. limits 3/3 with 3 phone and 1 email rows give 4 <
	 * 6, so the phone entry is hidden (3 - 3 = 0) and email stays (3 - 1 = 2).
	 */
	public final void showAddTokenDialog() {
		// valid phone and email token entries are limited
		int tokenCount = (maxPhoneTokens + maxEmailTokens);
		if (tokenCount <= editableTokens.size()) {
			// no more available entries in the list of contact tokens
			hideAddToken();
		}
		else {
			final Typeface typeface = FontLoader.getTypeface(appContext, 13);

			final Dialog popupDialog = new Dialog(getActivity(), R.style.p2p_edit_contact_popup);
			popupDialog.setContentView(R.layout.p2p_edit_contact_popup_layout);

			TextView phoneText = (TextView) popupDialog.findViewById(R.id.popup_phone);
			int availableEntries = maxPhoneTokens - countTokensOfType(P2PContactTokenTypeEnum.PHONE_TOKEN);
			if (availableEntries > 0) {
				phoneText.setTypeface(typeface);
				phoneText.setOnClickListener(createTypeChooserListener(popupDialog));
			}
			else {
				phoneText.setVisibility(View.GONE);
			}

			TextView emailText = (TextView) popupDialog.findViewById(R.id.popup_email);
			availableEntries = maxEmailTokens - countTokensOfType(P2PContactTokenTypeEnum.EMAIL_TOKEN);
			if (availableEntries > 0) {
				emailText.setTypeface(typeface);
				emailText.setOnClickListener(createTypeChooserListener(popupDialog));
			}
			else {
				emailText.setVisibility(View.GONE);
			}

			// force dialog to appropriate size
			WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
			// Existing window attributes are copied first, so only the width and height change to
			// wrap the content.
			dialogParams.copyFrom(popupDialog.getWindow().getAttributes());
			dialogParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			popupDialog.getWindow().setAttributes(dialogParams);
			popupDialog.show();
			// The flag and the dialog reference let onPause dismiss the popup and let a recreated
			// screen reopen it.
			addTokenMode = true;

			addTokenDialog = popupDialog;
		}
	}

	public final void addToken(P2PContactTokenTypeEnum tokenType) {
		addTokenMode = false;
		addTokenDialog = null;

		// prepare and add a new token entry
		P2PEditableToken newToken = new P2PEditableToken(Integer.toString((tokenTable.getChildCount() + 1) * -1), tokenType);
		newToken.setEdited(true);
		editableTokens.add(newToken);

		// The link is hidden, the row appended, and updateAddButton shows the link again only if
		// room remains. Selecting the new radio makes the new token the default.
		hideAddToken();
		TableRow tableRow = createTokenRow(newToken);
		tokenTable.addView(tableRow);
		updateAddButton();
		selectTokenRadio(newToken.getContactTokenId());

		// prime initial input state for new token
		EditText editText = (EditText) tableRow.findViewById(R.id.p2p_contact_info);
		// The new field is selected and focused for typing right away.
		editText.selectAll();
		editText.requestFocus();
		editText.setOnEditorActionListener(new TokenEditorActionListener());
		editText.setOnTouchListener(new TokenTouchListener(newToken.getContactTokenId()));
	}

	public final void updateAddButton() {
		// check if we can still add more tokens
		int tokenCount = (maxPhoneTokens + maxEmailTokens);
		// E.g. with limits 3 + 3 = 6, five rows show the link and six leave it as it is.
		if (tokenCount > editableTokens.size()) {
			// add entries to the list of contact tokens
			showAddTokenButton();
		}
	}



	public final void cancelEdit() {
		// While editing a contact that is already saved, Cancel reloads its stored tokens and
		// redraws it read-only. In every other case discardState is set, so the next
		// saveArgumentsState clears the arguments, and the activity navigates back.
		if (editableMode && cancelOutMode == false) {
			editableMode = false;

			// revert to last known saved state
			loadEditableTokens();
			tokenTable = (TableLayout) findViewById(R.id.p2p_token_selector);
			tokenTable.removeAllViews();
			populateView();
		}
		else {
			// clear any saved view state and return to previous screen
			discardState = true;
			activity.navigateBack();
		}
	}

	public final void selectTokenByInfo(String contactInfo, P2PContactTokenTypeEnum type) {
		if (contactData != null) {

			// Phone info is normalised before the lookup. If no stored token matches, the
			// contact's best token is selected instead; nothing happens when contactData is null.
			if (P2PContactTokenTypeEnum.PHONE_TOKEN == type)
				contactInfo = ContactUtils.normalizePhoneNumber(contactInfo);
			P2PCommonObj tokenObject = contactData.getContactTokenFromContactInfo(contactInfo);
			if (tokenObject != null)
				selectTokenRadio(tokenObject.getId());
			else
				selectTokenRadio(contactData.getBestToken().getId());
		}
	}

	public final void selectTokenRadio(String contactTokenId) {
		// An id with no radio is ignored, leaving the selection unchanged. The previous radio is
		// unchecked by hand because the single selection is tracked through selectedTokenId.
		RadioButton selectedButton = defaultRadioButtons.get(contactTokenId);
		if (selectedButton != null) {
			if (selectedTokenId != null) {
				RadioButton currentButton = defaultRadioButtons.get(selectedTokenId);
				if (currentButton != null) {
					currentButton.setChecked(false);
				}
			}
			selectedButton.setChecked(true);
			selectedTokenId = contactTokenId;
		}
	}

	public final void loadEditableTokens() {
		// With a stored contact, its best token becomes the selection and default, and only ACTIVE
		// tokens are listed, phones first and then emails. With no contact, a local entry in
		// progress that has token info becomes the single default token. Call this before
		// populateView, since the rows are built from this list.
		editableTokens.clear();

		if (contactData != null) {
			P2PCommonObj bestToken = contactData.getBestToken();
			if (bestToken != null) {
				selectedTokenId = bestToken.getId();
				selectedTokenText = null;
			}

			// valid phone and email entries contact tokens
			List<P2PToken> validTokens = new ArrayList<P2PToken>();
			validTokens.addAll(contactData.getPhoneTokens());
			validTokens.addAll(contactData.getEmailTokens());
			for (P2PToken tokenEntry : validTokens) {
				if (P2PTokenStatusEnum.ACTIVE == tokenEntry.getStatus()) {
					P2PEditableToken editableEntry = new P2PEditableToken(tokenEntry);
					editableTokens.add(editableEntry);
					// Only the token whose id matches the best token is marked default.
					if (editableEntry.getContactTokenId().equals(selectedTokenId) == true) {
						editableEntry.setDefault(true);
					}
				}
			}

			if (editableMode == true && P2PInvalidContactErrorEnum.DUPLICATE_NAME == validationError) {
				// retain the invalid updated token info appended to the list of contact tokens

				// check duplicate contact data case
				if (contactData != null && contactEntry != null) {
					// The limit is checked against the stored token count of the contact, not
					// against editableTokens; e.g. with a limit of 3, a contact with 2 stored
					// phone tokens gets the rejected phone entry appended, and one with 3 does
					// not.
					int currentTokenCount = contactData.getP2PTokenCount(contactEntry.getType());
					if (P2PContactTokenTypeEnum.PHONE_TOKEN == contactEntry.getType()) {
						if (currentTokenCount < maxPhoneTokens) {
							P2PEditableToken newToken = new P2PEditableToken(contactEntry);
							if (newToken.getContactTokenId() == null) {
								// An entry without an id gets a negative one from the list size;
								// e.g. with 4 tokens loaded it becomes "-5".
								newToken.setContactTokenId(Integer.toString((editableTokens.size() + 1) * -1));
							}
							newToken.setEdited(true);
							editableTokens.add(newToken);
						}
					}
					else if (P2PContactTokenTypeEnum.EMAIL_TOKEN == contactEntry.getType()) {
						if (currentTokenCount < maxEmailTokens) {
							P2PEditableToken newToken = new P2PEditableToken(contactEntry);
							if (newToken.getContactTokenId() == null) {
								newToken.setContactTokenId(Integer.toString((editableTokens.size() + 1) * -1));
							}
							newToken.setEdited(true);
							editableTokens.add(newToken);
						}
					}
				}
			}
		}
		else {
			// add local contact entry in progress
			if (contactEntry != null && contactEntry.getContactTokenInfo() != null &&
					P2PContactCategoryEnum.LOCAL_CONTACT == contactEntry.getCategory()) {
				P2PEditableToken newToken = new P2PEditableToken(contactEntry);
				if (newToken.getContactTokenId() == null) {
					newToken.setContactTokenId(Integer.toString((editableTokens.size() + 1) * -1));
				}
				newToken.setDefault(true);
				newToken.setEdited(true);
				// The row is flagged invalid only when the saved validation error is
				// INVALID_TOKEN, which makes showEditableFields mark it with the attention icon.
				newToken.setInvalid(P2PInvalidContactErrorEnum.INVALID_TOKEN == validationError);
				selectedTokenId = newToken.getContactTokenId();
				selectedTokenText = null;
				editableTokens.add(newToken);
			}
		}
	}

	public final void populateView() {
		// Full redraw in a fixed order: wire the buttons, colour the divider, fill the disabled
		// name fields and image, reset the edit label, start a fresh radio map, rebuild the rows
		// for the current mode, and finally reopen any pending popup or conflict dialog.
		tokenTable = (TableLayout) findViewById(R.id.p2p_token_selector);

		Button editButton = (Button)findViewById(R.id.p2p_edit_contact_button);
		if (editButton != null) {
			editButton.setOnClickListener(this);
		}
		final Button cancelButton = (Button)findViewById(R.id.p2p_cancel_button);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(this);
		}

		final TextView tv = (TextView)findViewById(R.id.contact_divider);
		tv.setBackgroundColor(BrandingColors.INSTANCE.getBorderColor());

		if (editableMode == false) {
			activity.enterViewMode();
		}

		if (contactEntry != null) {
			// show contact name in either edit state or read-only state
			final Typeface typeface = FontLoader.getTypeface(appContext, 13);

			EditText editText = (EditText)findViewById(R.id.edit_firstname);
			editText.setText(contactEntry.getFirstName());
			editText.setTypeface(typeface);
			editText.setEnabled(false);

			editText = (EditText)findViewById(R.id.edit_lastname);
			editText.setText(contactEntry.getLastName());
			editText.setTypeface(typeface);
			editText.setEnabled(false);

			Drawable defaultImage = getActivity().getResources().getDrawable(R.drawable.p2p_profile_icon_big);
			ImageView imageView = (ImageView)findViewById(R.id.contact_contactimage);
			final Bitmap contactImage;
			// The image is only loaded when a URI exists, scaled to a size taken from the default
			// icon; if the scaled result is null, the default drawable is shown.
			if (contactEntry.getImageUri() != null) {
				float imageSize = ContactUtils.getImageSize(defaultImage);
				contactImage = ContactUtils.scaleBitmap(
						ContactUtils.loadBitmap(getActivity(), contactEntry.getImageUri()), imageSize, true);
			} else {
				contactImage = null;
			}
			if (contactImage != null) {
				imageView.setImageBitmap(contactImage);
			}
			else {
				imageView.setImageDrawable(defaultImage);
			}
		}

		TextView editText = (Button) findViewById(R.id.p2p_edit_contact_button);
		if (editText != null) {
			editText.setText(Utils.getString(R.string.p2p_edit));
		}

		// create/update rows for all editable tokens
		defaultRadioButtons = new HashMap<String,RadioButton>();
		if (editableMode == true) {
			showEditableFields();
		}
		else {
			showReadOnlyTokens();
		}

		tokenTable.requestFocus();
		tokenTable.setVisibility(View.VISIBLE);

		// A pending add-token popup takes precedence over a pending conflict, so at most one of
		// them is shown.
		if (editableMode == true) {
			// must run these dialogs AFTER data is set up (including default token data set)
			if (addTokenMode == true) {
				showAddTokenDialog();
			}
			else if (conflictError != null) {
				showConflictDialog(conflictError);
			}
		}
	}

	/**
	 * Looks up the selected id among the stored tokens and does nothing if it matches none.
	 * Otherwise it makes that token the contact's default, leaves edit mode, copies the token's
	 * id, formatted info, type and reference into contactEntry, and opens the send-money fragment
	 * with it. contactData must be non-null: onClick checks it, and onPostNotification sets it
	 * first.
	 */
	public final void proceedToPay() {
		// launch P2P pay screen
		P2PToken validToken = contactData.getContactToken(selectedTokenId);
		if (validToken != null) {
			contactData.setDefaultToken(validToken.getId());
			editableMode = false;
			contactEntry.setContactTokenId(selectedTokenId);
			contactEntry.setContactTokenInfo(ContactUtils.formatContactInfo(validToken.getContactInfo(), validToken.getTokenType()));
			contactEntry.setType(validToken.getTokenType());
			contactEntry.setTokenReference(validToken);

			// pass contact entry on to Pay screen fragment
			Bundle params = new Bundle();
			params.putParcelable("p2p_key_send_contact_entry", contactEntry);

			activity.cancelRequest(null);
			activity.showFragment(Utils.getString(R.string.p2p_pay_tab_tag),
					P2PSendMoneyFragment.class, params);
		}
	}

	/**
	 * Chooses the validator and request code by whether the contact is stored (1040) or new
	 * (1039). Missing names redraw the form with the error icon; any other failure opens the
	 * conflict dialog with the collected error.
	 */
	public final void submitContact() {
		if (contactData != null) {
			// editing existing contact data
			Bundle data = new Bundle();
			ConflictError error = new ConflictError();
			validationError = validateEditedContact(data, error);
			if (P2PInvalidContactErrorEnum.VALID == validationError) {
				// invoke service to submit edited contact + token data
				activity.requestService(1040, data, true);
			}
			else if (P2PInvalidContactErrorEnum.isRequiredFieldError(validationError)) {
				// highlight first erroneous field (assuming at least one field is empty)
				showEditableFields();
			}
			else {
				// handle token conflict cases
				showConflictDialog(error);
			}
		}
		else {
			// editing new contact data
			Bundle data = new Bundle();
			ConflictError error = new ConflictError();
			validationError = validateNewContact(data, error);
			if (P2PInvalidContactErrorEnum.VALID == validationError) {
				// invoke service to submit new edited contact + token data
				activity.requestService(1039, data, true);
			}
			else if (P2PInvalidContactErrorEnum.isRequiredFieldError(validationError)) {
				// highlight first erroneous field (assuming at least one field is empty)
				showEditableFields();
			}
			else {
				// handle token conflict cases
				showConflictDialog(error);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The first tap on the edit button switches to editable mode; the next tap submits.
		if (R.id.p2p_edit_contact_button == view.getId()) {
			if (editableMode == false) {
				editableMode = true;
				showEditableFields();
			}
			else {
				submitContact();
			}
		}
		else if (R.id.p2p_cancel_button == view.getId()) {
			cancelEdit();
		}
		else if (R.id.p2p_add_token == view.getId()) {
			showAddTokenDialog();
		}
		else {
			// selecting a payment method
			selectTokenRadio(view.getTag().toString());
			if (editableMode == false && contactData != null) {
				proceedToPay();
			}
		}
	}

	@Override
	public void onPostNotification(int whatMessage, Bundle data, boolean linkedAction) {
		super.onPostNotification(whatMessage, data, linkedAction);
		Utils.log("onPostNotification", Integer.toString(whatMessage));


		// On a successful save, the saved contact from SessionManager replaces contactData and is
		// added to the shared contacts list, then the entry and rows are rebuilt. Missing or
		// invalid data shows a generic system error instead.
		if (1039 == whatMessage ||
			1040 == whatMessage) {
			// contact was successfully edited
			activity.finishRequest(whatMessage);
			SessionManager ds = SessionManager.getInstance();
			P2PContactDataContainer serviceData = (P2PContactDataContainer) ds.getDataContainer(P2PContactDataContainer.class.getName());
			if (serviceData != null && serviceData.hasValidData()) {
				AnalyticsTracker.trackState(IfsAppState.TRACK_POPMONEY_PAY_TO_WHO_EDIT_CONTACT_CONTACT_UPDATED);
				contactData = serviceData;

				// update shared UI cache of contact data
				P2PContactsDataContainer contactsData = getContactsDataContainer();
				if (contactsData != null) {
					contactsData.addContact(contactData);
				}

				// update selected contact entry
				contactEntry = ContactUtils.createEntryFromContact(contactData);
				// loadEditableTokens resets the selection to the best token; the rows are built
				// next so that selectTokenByInfo below can check the radio of the default chosen
				// in the form.
				loadEditableTokens();

				// display updated state
				defaultRadioButtons = new HashMap<String,RadioButton>();
				if (editableMode == true) {
					showEditableFields();
				}
				else {
					showReadOnlyTokens();
				}

				// Reads back the keys the validate methods wrote into the request data, restoring
				// the local lookup and image that the rebuilt entry lacks.
				Bundle params = data.getBundle("p2p_key_request_bundle");
				if (params != null) {
					// maintain local lookup data, if any
					P2PContactEntry lookupEntry = (P2PContactEntry) params.getParcelable("p2p_key_contact_entry");
					if (lookupEntry != null) {
						contactEntry.setLocalLookup(lookupEntry.getLocalLookup());
						contactEntry.setImageUri(lookupEntry.getImageUri());
					}

					String contactInfo = params.getString("p2p_key_contact_default_token");
					// The validate methods start the default info as "", so an empty value means
					// no submitted token was marked default, and the best token stays selected.
					if (!"".equals(contactInfo)) {
						P2PContactTokenTypeEnum type = P2PContactTokenTypeEnum.fromValue(params.getString("p2p_key_contact_default_token_type"));
						selectTokenByInfo(contactInfo, type);
					}
				}

				cancelOutMode = false;
				// cancelOutMode is cleared before paying, so a later Cancel on this screen reverts
				// instead of leaving.
				proceedToPay();
			}
			else {
				ErrorDataContainer error = new ErrorDataContainer();
				error.setErrorType("SYSTEM_ERROR");
				error.setErrorMessage(Utils.getString(R.string.p2p_error_no_response));
				activity.showError(error);
			}
		}
	}

	@Override
	public void onErrorNotification(int whatMessage, Bundle data, int status) {
		super.onErrorNotification(whatMessage, data, status);
		Utils.log("onErrorNotification", Integer.toString(whatMessage));

		if (1039 == whatMessage ||
			1040 == whatMessage) {
			// contact edit error
			AnalyticsTracker.trackState(IfsAppState.TRACK_POPMONEY_PAY_TO_WHO_CONTACT_ADDED_ERROR);
			activity.finishRequest(whatMessage);
			SessionManager ds = SessionManager.getInstance();
			ErrorDataContainer error = ds.getErrorData(whatMessage);
			// Without stored error data, a generic error with UNHANDLED_ERROR is built, which
			// falls to the default branch below and is shown to the user.
			if (error == null) {
				// supply generic error fields
				error = new ErrorDataContainer();
				error.setErrorType("SYSTEM_ERROR");
				error.setErrorCode(P2PServiceErrorCodeEnum.UNHANDLED_ERROR.getString());
				error.setErrorMessage(Utils.getString(R.string.p2p_error_no_response));
			}

			P2PServiceErrorCodeEnum errorCode = P2PServiceErrorCodeEnum.fromErrorCode(error.getErrorCode());
			// Name errors set validationError and redraw, so the named field gets the attention
			// icon; every other code is shown as an error.
			switch (errorCode) {
				case INVALID_FIRSTNAME:
					validationError = P2PInvalidContactErrorEnum.FIRST_NAME;
					populateView();
					break;
				case INVALID_LASTNAME:
					validationError = P2PInvalidContactErrorEnum.LAST_NAME;
					populateView();
					break;
				default: {
					activity.showError(error);
				}
			}
		}

		// For an edited stored contact (1040), cancelEdit runs after the branch above; in edit
		// mode with cancelOutMode false it reverts to the stored tokens in read-only mode.
		if (1040 == whatMessage) {
			cancelEdit();
		}
	}

	/* *****************************************
	 * Contact validation action handling
	 * ***************************************** */
	public final P2PInvalidContactErrorEnum validateNewContact(Bundle requestData, ConflictError error) {
		// validate local contact
		final String contactId = "-1";
		// Names are trimmed and checked first, returning FIRST_NAME or LAST_NAME before any token
		// is read. Each token then takes its row's text and radio state and is built into a
		// LOCAL_CONTACT entry with id "-1", which must pass validateContactEntry and then
		// findConflict. Passing tokens are collected, the highest-priority failure is kept in
		// error, and the result is either a request Bundle or the non-conflicting list for a
		// merge.
		error.conflictingContactId = contactId;
		error.conflictType = P2PInvalidContactErrorEnum.VALID;

		EditText editText = (EditText)findViewById(R.id.edit_firstname);
		String contactFirstName = editText.getText().toString().trim();
		if (contactFirstName == null || contactFirstName.isEmpty())
			return error.conflictType = P2PInvalidContactErrorEnum.FIRST_NAME;
		editText = (EditText)findViewById(R.id.edit_lastname);
		String contactLastName = editText.getText().toString().trim();
		if (contactLastName == null || contactLastName.isEmpty())
			return error.conflictType = P2PInvalidContactErrorEnum.LAST_NAME;

		// validate editable tokens and collect the highest priority conflict
		List<P2PContactEntry> contactTokens = new ArrayList<P2PContactEntry>(editableTokens.size());
		P2PContactTokenTypeEnum defaultTokenType = null;
		String defaultTokenInfo = "";

		P2PContactsDataContainer contactsData = getContactsDataContainer();
		for (int child = 0; child < editableTokens.size(); ++child) {
			final P2PEditableToken editableToken = editableTokens.get(child);

			// Row index equals list index, which holds because every rebuild and addToken create
			// the rows in list order.
			TableRow tableRow = (TableRow)tokenTable.getChildAt(child);
			EditText contactInfoView = (EditText) tableRow.findViewById(R.id.p2p_contact_info);
			String contactTokenInfo = contactInfoView.getText().toString().trim();
			editableToken.setContactTokenInfo(contactTokenInfo);

			// is this selected as the default contact token?
			RadioButton defaultButton = defaultRadioButtons.get(editableToken.getContactTokenId());
			editableToken.setDefault(defaultButton.isChecked());

			// build contact entry from the token, token info may be invalid
			P2PContactEntry newContact = P2PContactFragmentController.createContactEntry(editableToken,
					contactId, contactFirstName, contactLastName, P2PContactCategoryEnum.LOCAL_CONTACT,
					contactEntry.getLocalLookup(), contactEntry.getImageUri());

			// check for invalid entry data
			ConflictError tokenError = validateContactEntry(newContact);
			// Only a failed validateContactEntry check sets the invalid flag; a conflict found by
			// findConflict leaves the row unmarked.
			editableToken.setInvalid(!tokenError.isValid());
			if (tokenError.isValid()) {
				tokenError = findConflict(newContact, contactsData);
				if (tokenError.isValid()) {
					contactTokens.add(newContact);
					if (editableToken.isDefault()) {
						// If more than one token were marked default, the last one in the list
						// would win.
						defaultTokenInfo = editableToken.getContactTokenInfo();
						defaultTokenType = editableToken.getType();
					}
				}
			}

			// keep the higher priority error
			if (tokenError.isGreaterThan(error)) {
				error.conflictingContactId = tokenError.conflictingContactId;
				error.contactEntry = newContact;
				error.conflictType = tokenError.conflictType;
			}
		}

		if (error.isValid() == true) {
			// request data for the contact service
			requestData.putString("p2p_key_contact_id", contactId);
			requestData.putString("p2p_key_contact_firstname", contactFirstName);
			requestData.putString("p2p_key_contact_lastname", contactLastName);

			P2PContactEntry[] tokenEntries = new P2PContactEntry[contactTokens.size()];
			contactTokens.toArray(tokenEntries);
			requestData.putParcelableArray("p2p_key_contact_tokens", tokenEntries);
			requestData.putParcelable("p2p_key_contact_entry", contactEntry);
			requestData.putString("p2p_key_contact_default_token", defaultTokenInfo);
			if (defaultTokenType != null) {
				requestData.putString("p2p_key_contact_default_token_type", defaultTokenType.name());
			}
		}
		else {
			error.nonconflictingTokens = contactTokens;
		}

		return error.conflictType;
	}

	public final P2PInvalidContactErrorEnum validateEditedContact(Bundle requestData, ConflictError error) {
		// validate edited contact
		error.conflictingContactId = contactData.getId();
		error.conflictType = P2PInvalidContactErrorEnum.VALID;

		EditText editText = (EditText)findViewById(R.id.edit_firstname);
		String contactFirstName = editText.getText().toString().trim();
		if (contactFirstName == null || contactFirstName.isEmpty())
			return error.conflictType = P2PInvalidContactErrorEnum.FIRST_NAME;
		editText = (EditText)findViewById(R.id.edit_lastname);
		String contactLastName = editText.getText().toString().trim();
		if (contactLastName == null || contactLastName.isEmpty())
			return error.conflictType = P2PInvalidContactErrorEnum.LAST_NAME;

		// validate editable tokens and collect the highest priority conflict
		List<P2PContactEntry> contactTokens = new ArrayList<P2PContactEntry>(editableTokens.size());
		P2PContactTokenTypeEnum defaultTokenType = null;
		String defaultTokenInfo = "";

		P2PContactsDataContainer contactsData = getContactsDataContainer();
		for (int i = 0; i < editableTokens.size(); ++i) {
			P2PEditableToken editableToken = editableTokens.get(i);

			TableRow tableRow = (TableRow)tokenTable.getChildAt(i);
			EditText tokenText = (EditText) tableRow.findViewById(R.id.p2p_contact_info);
			String contactInfo = tokenText.getText().toString().trim();
			if (contactInfo.equals(editableToken.getContactTokenInfo()) == false) {
				// edited token info, flag as an edited token entry
				editableToken.setContactTokenInfo(contactInfo);
				editableToken.setEdited(true);
			}

			// is this selected as the default contact token?
			RadioButton defaultButton = defaultRadioButtons.get(editableToken.getContactTokenId());
			editableToken.setDefault(defaultButton.isChecked());

			// build contact entry from the token, token info may be invalid
			P2PContactEntry newContact = P2PContactFragmentController
					.createContactEntry(editableToken, contactData.getId(), contactFirstName, contactLastName,
										P2PContactCategoryEnum.POPMONEY_CONTACT,
										contactEntry.getLocalLookup(), contactEntry.getImageUri());
			ConflictError tokenError = validateContactEntry(newContact);
			editableToken.setInvalid(!tokenError.isValid());
			if (tokenError.isValid()) {
				tokenError = findConflict(newContact, contactsData);
				// Unchanged tokens are still checked for validity and conflicts but are left out
				// of the request; e.g. a field still holding the stored text is not resent.
				if (tokenError.isValid() && editableToken.isEdited()) {
					contactTokens.add(newContact);
					if (editableToken.isDefault()) {
						defaultTokenInfo = editableToken.getContactTokenInfo();
						defaultTokenType = editableToken.getType();
					}
				}
			}

			// keep the higher priority error
			if (tokenError.isGreaterThan(error)) {
				error.contactEntry = newContact;
				error.conflictingContactId = tokenError.conflictingContactId;
				error.conflictType = tokenError.conflictType;
			}
		}

		if (error.isValid() == true) {
			// request data for the contact service
			requestData.putString("p2p_key_contact_id", contactData.getId());
			requestData.putString("p2p_key_contact_firstname", contactFirstName);
			requestData.putString("p2p_key_contact_lastname", contactLastName);

			P2PContactEntry[] tokenEntries = new P2PContactEntry[contactTokens.size()];
			contactTokens.toArray(tokenEntries);
			requestData.putParcelableArray("p2p_key_contact_tokens", tokenEntries);
			requestData.putParcelable("p2p_key_contact_entry", contactEntry);
			requestData.putString("p2p_key_contact_default_token", defaultTokenInfo);
			if (defaultTokenType != null) {
				requestData.putString("p2p_key_contact_default_token_type", defaultTokenType.name());
			}
		}
		else {
			error.nonconflictingTokens = contactTokens;
		}

		if (error.conflictType != P2PInvalidContactErrorEnum.VALID) {
			AnalyticsTracker.trackState(IfsAppState.TRACK_POPMONEY_PAY_TO_WHO_EDIT_CONTACT_ERROR);
		}

		return error.conflictType;
	}

	/* *****************************************
	 * Text field first/last name form icon cleanup
	 * ***************************************** */
	public class ClearIconTextWatcher implements TextWatcher {
		public final EditText editText;

		public ClearIconTextWatcher(EditText editText) {
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Any edit removes the attention icon from the field. validationError itself is
			// unchanged, so a later showEditableFields redraw would show the icon again until
			// validation passes.
			editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}
}
