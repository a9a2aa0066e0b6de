/*
 * Shows a single fraud alert, lists its transactions and lets the user send a response for them.
 * onCreate starts loader 0, and onCreateLoader queries the fraud transactions provider at a URI
 * ending in alertReferenceId. onLoadFinished copies the returned row into ondotFraudAlertDetail
 * and calls updateList, which renders the message, rebuilds listItems for the adapter and fills up
 * to three option buttons from the alert's response options. Tapping an option opens a
 * confirmation dialog, and confirming sends the chosen status through the controller. onData then
 * either shows the result or, on success, deletes the checked rows locally and requests fresh
 * data. A broadcast receiver lives from onResume to onStop and leaves for the messages screen when
 * the activity was opened with intent code 500.
 */
package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.FraudTransactionViewController;
import com.beltera.mcs.database.FraudTransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotFraudAlert;
import com.beltera.mcs.model.OndotFraudAlertTransactions;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.OndotJSONUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that all three option buttons can share one onClick, which
 * reads the option value stored in the clicked button's tag.
 */
public class FraudListActivity extends BaseActivity implements android.view.View.OnClickListener
{
	private ListView						listView;
	/**
	 * The same ArrayList instance is handed to the adapter in buildUserInterface, so updateList
	 * must clear and refill it in place and must not replace it, or the list view stops seeing
	 * changes.
	 */
	private ArrayList<ListItem>				listItems;
	private Button							optionButton1;
	private Button							optionButton2;
	private Button							optionButton3;
	/**
	 * Starts empty and is overwritten from the launching intent only when that intent carries
	 * extras; it is used both in the loader URI and as a request parameter.
	 */
	private String							alertReferenceId					= "";
	private TextView						messageTextView;
	private LinearLayout					selectAllLayout;
	private TextView						headerView;
	private BroadcastReceiver				statusReceiver;
	/**
	 * Set to true by updateList when the boolean preference it reads is on, and nothing shown here
	 * sets it back, so row checkboxes stay visible for the rest of the activity's life.
	 */
	boolean									selectAllChecked					= false;

	/**
	 * Defaults to -1 and is read from the intent in buildUserInterface; StatusReceiver acts only
	 * when it equals 500.
	 */
	private int								intentCode							= -1;

	/**
	 * Opened in private mode in buildUserInterface. updateList and updateTransactionsState read it
	 * without a null check, so they depend on buildUserInterface having run first.
	 */
	private SharedPreferences				preferences;

	/**
	 * Forwards select-all toggles to onSelectAllChanged, which rebuilds the whole list with every
	 * row checked or unchecked.
	 */
	CompoundButton.OnCheckedChangeListener	selectAllListener					= (buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked);

	// projection used by the fraud alert loader
	private final static String[]			queryColumns;

	/**
	 * Fills the twelve-entry projection once, when the class loads. onCreateLoader passes it to
	 * the CursorLoader unchanged, and onLoadFinished looks columns up by name, so every column
	 * that method reads must appear in this array.
	 */
	static
	{
		String[] columns = new String[12];
		int key = StringSlicer.substring();
		columns[0] = StringSlicer.substring(6,
				key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 112));
		key = StringSlicer.substring();
		columns[1] = StringSlicer.substring(-24,
				key * 4 % key != 0 ? StringDecoder.regionMatches("", 95) : "");
		key = StringSlicer.substring();
		columns[2] = StringSlicer.substring(6,
				key * 3 % key != 0 ? StringDecoder.regionMatches("", 58) : "");
		key = StringSlicer.substring();
		columns[3] = StringSlicer.substring(195,
				key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 13));
		key = StringSlicer.substring();
		columns[4] = StringSlicer.substring(3,
				key * 5 % key == 0 ? "" : StringSlicer.substring(97, ""));
		key = StringSlicer.substring();
		columns[5] = StringSlicer.substring(116,
				key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 95));
		key = StringSlicer.substring();
		columns[6] = StringSlicer.substring(1029,
				key * 4 % key != 0 ? StringSlicer.substring(60, "") : "");
		key = StringSlicer.substring();
		columns[7] = StringSlicer.substring(110,
				key * 3 % key != 0 ? StringSlicer.substring(52, "") : "");
		key = StringSlicer.substring();
		columns[8] = StringSlicer.substring(58,
				key * 3 % key == 0 ? "" : StringSlicer.substring(68, ""));
		key = StringSlicer.substring();
		columns[9] = StringSlicer.substring(-72,
				key * 5 % key != 0 ? StringDecoder.regionMatches("", 89) : "");
		key = StringSlicer.substring();
		columns[10] = StringSlicer.substring(3843,
				key * 3 % key == 0 ? "" : StringSlicer.substring(100, ""));
		key = StringSlicer.substring();
		columns[11] = StringSlicer.substring(33,
				key * 5 % key != 0 ? StringSlicer.substring(24, "") : "");
		queryColumns = columns;
	}

	/**
	 * Stays null until the loader delivers a row. Every row replaces it with a fresh object, so
	 * when the cursor holds several rows only the last one is kept for updateList and
	 * setOptionButtons.
	 */
	protected OndotFraudAlert				ondotFraudAlertDetail;

	/**
	 * Handles only loader id 0. Each column is looked up by name and copied into a new alert
	 * object, and a failed read is logged but leaves the partly filled object in place. updateList
	 * runs once after the loop, with all rows unchecked, even when the cursor had no rows.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
	{
		super.onLoadFinished(loader, cursor);
		if (cursor != null && loader.getId() == 0)
		{

			while (cursor.moveToNext())
			{
				try
				{
					// A new object per row means a row that throws part way through still replaces
					// the previous row's complete data.
					ondotFraudAlertDetail = new OndotFraudAlert();
					int key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setFraudAlertReferenceId(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 5 % key == 0 ? "" : StringSlicer.substring(99, ""),
													118))));
					key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setFraudAlertMessage(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 6),
													-68))));
					key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setFraudResponseOptions(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 5 % key != 0 ? StringSlicer.substring(104, "") : "",
													50))));
					key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setFraudResponseCode(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 17),
													4))));
					key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setFraudStatusId(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 5 % key != 0 ? StringDecoder.regionMatches("", 105) : "",
													6))));

					key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setTwoWayFraud(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 4 % key == 0 ? "" : StringSlicer.substring(9, ""),
													39))));
					key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setGroupId(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 4 % key != 0 ? StringDecoder.regionMatches("", 10) : "",
													1325))));

					key = StringDecoder.regionMatches();
					ondotFraudAlertDetail
							.setAllFraudTransactions(cursor
									.getString(cursor
											.getColumnIndex(StringDecoder.regionMatches(
													key * 3 % key != 0 ? StringSlicer.substring(113, "") : "",
													529))));

				}
				catch (Exception e)
				{
					// The error is logged and the loop goes on to the next row rather than ending
					// the load.
					int key = StringDecoder.regionMatches();
					this.logger.error(StringDecoder.regionMatches(
							key * 2 % key == 0 ? "" : StringSlicer.substring(76, ""),
							4),
							e.getMessage());

				}
			}

			// Runs after every row has been read, passing false so that each rebuilt item starts
			// unchecked.
			updateList(false);
		}
	}

	/**
	 * updateList discards the current items and creates new ones with checked set to isChecked, so
	 * any checks the user made row by row are overwritten by this toggle.
	 */
	private void onSelectAllChanged(final CompoundButton buttonView, final boolean isChecked)
	{
		try
		{
			updateList(isChecked);
		}
		catch (FraudListException e)
		{
		}
	}

	/**
	 * For id 0 it returns a loader whose URI is the provider's content URI with alertReferenceId
	 * appended. Selection and selection arguments are null, so the rows are chosen by the URI
	 * alone, and the sort order is a computed string. Any other id yields null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle arg1)
	{
		CursorLoader loader = null;

		if (id == 0)
		{

			StringBuilder uriString = new StringBuilder();
			uriString.append(FraudTransactionsProvider.CONTENT_URI);
			uriString.append("");
			uriString.append(alertReferenceId);

			Uri seatMapForFlightsFilters = Uri.parse(uriString.toString());
			int key = StringDecoder.regionMatches();
			loader = new CursorLoader(this, seatMapForFlightsFilters, queryColumns, null, null,
					StringDecoder.regionMatches(
							key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 110),
							5));

		}

		return loader;
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {}

	/**
	 * Checks run in this order: null data, the session check on the op id, then null response
	 * data, with each one returning early. Status 2 shows the server's message, and status 0 on
	 * the matching operation refreshes local state. A status of 4 on a second operation shows a
	 * partial-success notice.
	 */
	@Override
	public void onData(Map<String, Object> data)
	{

		if (data == null)
		{
			return;
		}
		Map<String, Object> responseData = getResponseData(data);

		// The status code is read before the early returns, so getStatusCode has to cope with a
		// null responseData.
		int statusCode = getStatusCode(responseData);
		String opId = getOpId(data);
		if (isValidSession(opId))
		{
			return;
		}
		if (responseData == null)
		{
			return;
		}
		String result = getMessageText(responseData);
		if (statusCode == 2)
		{
			// A failure message is shown only when it is non-empty; an empty message gives no
			// feedback at all.
			if (result.length() > 0)
			{
				// show the failure message
				showToast(result, false);
			}
		}
		else if (statusCode == 0)
		{
			int key = StringDecoder.regionMatches();
			if (opId.equalsIgnoreCase(StringDecoder.regionMatches(
					key * 3 % key == 0 ? "" : StringSlicer.substring(95, ""),
					-51)))
			{
				// update local db
				headerView.setVisibility(View.GONE);
				// deleteLocalData must come before requestData and updatedMessageList, because it
				// reads the checked flags still held in listItems to decide which provider rows to
				// delete.
				deleteLocalData();
				requestData();
				updatedMessageList();
			}

		}
		// This check sits outside the if/else chain on statusCode, so it is evaluated after either
		// branch and fires only for status 4 on the op id computed here.
		int partialKey = StringDecoder.regionMatches();
		if (opId.equalsIgnoreCase(StringDecoder.regionMatches(
				partialKey * 5 % partialKey != 0 ? StringSlicer.substring(7, "") : "",
				43))
				&& statusCode == 4)
		{
			showToast(
					getApplicationContext().getString(
							R.string.app_partial_success_messages),
					true);
		}
	}

	/**
	 * Wraps getMessageContent with a null default and returns null when that method throws
	 * FraudListException.
	 */
	private String getMessageText(Map<String, Object> responseData)
	{
		try
		{
			return getMessageContent(responseData, null);
		}
		catch (FraudListException e)
		{
			return null;
		}
	}

	/**
	 * Lays out the option buttons vertically and assigns each non-null entry to the next free
	 * button. For example, the options [A, null, B, C, D] fill button 1 with A, button 2 with B
	 * and button 3 with C, and D is dropped because addOptionButton handles only indexes 0 to 2. A
	 * null or empty list returns before any button changes.
	 */
	public void setOptionButtons(ArrayList<Object> arrayList, LinearLayout layoutContainer)
	{
		if (arrayList == null || arrayList
				.isEmpty())
		{
			return;
		}
		layoutContainer
				.setOrientation(LinearLayout.VERTICAL);

		int screenWidth = LinearLayout.LayoutParams.MATCH_PARENT;
		int screenHeight = LinearLayout.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams lparam = Integer.parseInt("") != 0 ? null
				: new LinearLayout.LayoutParams(
						screenWidth, screenHeight);
		// These margin values are in pixels. One params object is shared by all three buttons, so
		// any later change to it affects all of them.
		lparam.leftMargin = 15;
		lparam.rightMargin = 15;
		lparam.topMargin = 20;

		optionButton1
				.setLayoutParams(lparam);
		optionButton2
				.setLayoutParams(lparam);
		optionButton3
				.setLayoutParams(lparam);

		// each option goes to the next button
		optionIndex = 0;
		for (int i = 0; i < arrayList
				.size(); i++)
		{
			if (arrayList
					.get(i) != null)
			{
				Object object = arrayList
						.get(i);
				String rankedString = Integer.parseInt("") != 0 ? null
						: object.toString()
								.trim();
				// The option labels are looked up per group. The alert's group id is used when it
				// is non-null and non-empty; otherwise the app's default group id resource is
				// used.
				String groupId = getApplicationContext().getString(R.string.app_default_group_id);
				if (ondotFraudAlertDetail
						.getGroupId() != null && !ondotFraudAlertDetail
								.getGroupId()
								.equals(""))
				{
					groupId = ondotFraudAlertDetail
							.getGroupId();
				}
				int key = StringDecoder.regionMatches();
				String assetSection = StringDecoder.regionMatches(
						key * 3 % key != 0 ? StringSlicer.substring(54, "") : "",
						123);
				key = StringDecoder.regionMatches();
				String assetField = StringDecoder.regionMatches(
						key * 3 % key != 0 ? StringDecoder.regionMatches("", 12) : "",
						203);
				key = StringDecoder.regionMatches();
				// The raw option text serves both as the lookup key and later as the button tag.
				// The label returned from the asset becomes the visible text.
				addOptionButton(
						rankedString,
						CardDetailsBackActivity.getDisplayLabelFromAsset(
								FraudListActivity.this,
								rankedString,
								assetSection,
								assetField,
								groupId),
						layoutContainer);
				// The index advances even when addOptionButton skips an entry because its label is
				// empty, so that button slot stays hidden and the next option takes the following
				// button.
				optionIndex++;
			}
		}
	}

	/**
	 * Shared by setOptionButtons, which resets and advances it, and addOptionButton, which maps it
	 * to a button.
	 */
	int	optionIndex	= 0;

	/**
	 * Index 0 maps to button 1, 1 to button 2 and 2 to button 3. Nothing happens for a null
	 * option, an empty label or an index of 3 or more.
	 */
	private void addOptionButton(final String rankedString, final String responseName, LinearLayout layoutContainer)
	{
		if (rankedString != null && optionIndex == 0 && responseName.length() > 0)
		{
			setupOptionButton(
					responseName,
					rankedString,
					optionButton1,
					layoutContainer);

		}
		else if (rankedString != null && optionIndex == 1 && responseName.length() > 0)
		{
			setupOptionButton(
					responseName,
					rankedString,
					optionButton2,
					layoutContainer);

		}
		else if (rankedString != null && optionIndex == 2 && responseName.length() > 0)
		{
			setupOptionButton(
					responseName,
					rankedString,
					optionButton3,
					layoutContainer);

		}

	}

	/**
	 * Makes the action-required header and the button container visible with the first button that
	 * gets filled. The tag keeps the raw option value, which onClick sends as the new status,
	 * while the text shows the display label.
	 */
	private void setupOptionButton(final String responseName, final String rankedString, Button optionButton, LinearLayout layoutContainer)
	{
		headerView.setVisibility(View.VISIBLE);
		headerView.setText(getString(R.string.title_action_required));
		layoutContainer.setVisibility(View.VISIBLE);
		optionButton.setText(responseName);
		optionButton.setTag(rankedString);
		optionButton.setVisibility(View.VISIBLE);

	}

	/**
	 * Reads rows directly from the list it was built with; getItem and getItemId are not used to
	 * find data. The constructor casts the list to ArrayList, so callers must pass one.
	 */
	public class FraudAlertListAdapter extends BaseAdapter
	{
		Context													context;
		ArrayList<ListItem>										items;

		LayoutInflater											inflater;
		CompoundButton.OnCheckedChangeListener	checkChangeListener	= (button, checked) -> FraudAlertListAdapter.onRowCheckChanged(
				button, checked);

		public FraudAlertListAdapter(Context context, List<ListItem> items)
		{
			this.context = context;
			this.items = (ArrayList<ListItem>) items;
			// The inflater is obtained from the context using a service name that is computed
			// here.
			int key = StringSlicer.substring();
			inflater = (LayoutInflater) context
					.getSystemService(StringSlicer.substring(4,
							key * 2 % key != 0 ? StringDecoder.regionMatches("", 61) : ""));
		}

		@Override
		public int getCount()
		{
			try
			{
				return items.size();
			}
			catch (FraudListException e)
			{
			}
			return 0;
		}

		@Override
		public long getItemId(int arg0)
		{
			return 0;
		}

		/**
		 * Inflates a new row on every call instead of reusing convertView. The row checkbox is
		 * shown only when the item's checkboxVisible flag is set, and the title is centred when
		 * the checkbox is hidden. The three tags set on the row carry the correlation id,
		 * reference id and group id that openTransactionDetail reads when the row is tapped.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup group)
		{
			try
			{
				ListItem item = Integer.parseInt("") != 0 ? null
						: items.get(position);
				TransactionListItem trans = Integer.parseInt("") != 0 ? null
						: (TransactionListItem) item;

				View controlView = Integer.parseInt("") != 0 ? null
						: inflater.inflate(
								R.layout.row_fraud_alert_list,
								null);

				View checkBoxView = Integer.parseInt("") != 0 ? null
						: controlView.findViewById(R.id.checkbox);
				CheckBox checkbox = Integer.parseInt("") != 0 ? null
						: (CheckBox) checkBoxView;
				TextView title = Integer.parseInt("") != 0 ? null
						: (TextView) controlView.findViewById(R.id.txtTitle);

				if (trans.isCheckboxVisible())
				{
					checkbox = Integer.parseInt("") != 0 ? null
							: (CheckBox) controlView.findViewById(R.id.checkbox);

					// The item is stored as the checkbox tag so that onRowCheckChanged can write
					// the new state back to the list item.
					checkbox.setTag(trans);

					// The checked state is set before the listener is attached, so showing the
					// saved state does not trigger a write-back.
					checkbox.setChecked(trans.isChecked());

					checkbox.setOnCheckedChangeListener(checkChangeListener);

					title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}
				else
				{
					checkbox.setVisibility(View.GONE);

					title.setGravity(Gravity.CENTER);
				}

				title.setText(trans
						.getTransaction()
						.getFraudTransactionDetails());

				// Only transactions that have a correlation id show the arrow, which matches
				// openTransactionDetail opening details only for such rows.
				if (trans.getTransaction().getFraudAlertCorelationId() != null)
				{
					ImageView rightArrowImageView = Integer.parseInt("") != 0 ? null
							: (ImageView) controlView.findViewById(R.id.arrow_right_list_row);
					rightArrowImageView
							.setVisibility(View.VISIBLE);
				}

				controlView.setTag(
						R.string.PARAM_1,
						trans
								.getTransaction()
								.getFraudAlertCorelationId());
				controlView.setTag(
						R.string.PARAM_2,
						trans.getTransaction()
								.getFraudAlertReferenceId());
				controlView.setTag(
						R.string.PARAM_3,
						trans.getTransaction().getGroupId());
				controlView.setOnClickListener(itemClickListener);

				return controlView;
			}
			catch (FraudListException e)
			{
			}
			return null;
		}

		/**
		 * Writes the box state into the item behind the row. No notify call is needed because the
		 * checkbox already shows it, and updateTransactionsState and deleteLocalData read these
		 * flags later.
		 */
		private static void onRowCheckChanged(final CompoundButton buttonView, final boolean isChecked)
		{
			try
			{
				((TransactionListItem) buttonView.getTag()).setChecked(isChecked);
			}
			catch (FraudListException e)
			{
			}
		}

		@Override
		public Object getItem(int arg0)
		{
			return null;
		}

	}

	View.OnClickListener	itemClickListener	= (view) -> openTransactionDetail(view);

	/**
	 * Starts TransactionDetailActivity only for rows tagged with a correlation id. It passes that
	 * id, a fixed computed value and the row's group id as extras, each under a computed extra
	 * name.
	 */
	private void openTransactionDetail(View view)
	{
		if (view.getTag(R.string.PARAM_1) != null)
		{
			Intent intent = new Intent(FraudListActivity.this, TransactionDetailActivity.class);
			int key = StringDecoder.regionMatches();
			intent.putExtra(StringDecoder.regionMatches(
					key * 4 % key != 0 ? StringDecoder.regionMatches("", 78) : "",
					31), view
							.getTag(R.string.PARAM_1)
							.toString());
			key = StringDecoder.regionMatches();
			String extraName = StringDecoder.regionMatches(
					key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 124),
					72);
			key = StringDecoder.regionMatches();
			intent.putExtra(extraName,
					StringDecoder.regionMatches(
							key * 2 % key == 0 ? "" : StringSlicer.substring(85, ""),
							-31));
			key = StringDecoder.regionMatches();
			intent.putExtra(StringDecoder.regionMatches(
					key * 5 % key != 0 ? StringSlicer.substring(105, "") : "",
					209),
					view.getTag(R.string.PARAM_3)
							.toString());
			startActivity(intent);
		}
	}

	/**
	 * Inflates the main layout and reads intentCode and, when extras exist, alertReferenceId from
	 * the intent. It creates the adapter over listItems and hides the option buttons and the
	 * select-all row until updateList decides to show them. The adapter has to be set here because
	 * updateList gets it back through listView.getAdapter() to refresh the list.
	 */
	@Override
	public void buildUserInterface()
	{
		int key = StringSlicer.substring();
		LayoutInflater mLayoutInflater = Integer.parseInt("") != 0 ? null
				: (LayoutInflater) this
						.getSystemService(StringSlicer.substring(189,
								key * 3 % key == 0 ? "" : StringSlicer.substring(105, "")));

		View controlView = Integer.parseInt("") != 0 ? null
				: mLayoutInflater.inflate(
						R.layout.layout_fraud_alert,
						null);
		setMainContent(controlView);

		final Intent intent = getIntent();

		key = StringSlicer.substring();
		intentCode = Integer.parseInt("") != 0 ? -1
				: intent
						.getIntExtra(
						StringSlicer.substring(6,
								key * 3 % key != 0 ? StringSlicer.substring(87, "") : ""),
						-1);

		key = StringSlicer.substring();
		preferences = Integer.parseInt("") != 0 ? null
				: getSharedPreferences(
						StringSlicer.substring(110,
								key * 4 % key != 0 ? StringSlicer.substring(41, "") : ""),
						Context.MODE_PRIVATE);
		if (getIntent()
				.getExtras() != null)
		{
			key = StringSlicer.substring();
			// If the intent has other extras but not this one, getStringExtra gives null and the
			// field becomes null. StringBuilder then appends the text "null" when onCreateLoader
			// builds the URI.
			alertReferenceId = Integer.parseInt("") != 0 ? null
					: getIntent()
							.getStringExtra(StringSlicer.substring(3,
									key * 3 % key != 0 ? StringDecoder.regionMatches("", 72) : ""));
		}
		listView = Integer.parseInt("") != 0 ? null
				: (ListView) this
						.findViewById(R.id.translistview);

		listItems = Integer.parseInt("") != 0 ? null
				: new ArrayList<FraudListActivity.ListItem>();

		FraudAlertListAdapter adapter = Integer.parseInt("") != 0 ? null
				: new FraudAlertListAdapter(
						this,
						listItems);
		listView
				.setAdapter(adapter);

		messageTextView = Integer.parseInt("") != 0 ? null
				: (TextView) this
						.findViewById(R.id.title_fraud_alert);
		optionButton1 = Integer.parseInt("") != 0 ? null
				: (Button) this
						.findViewById(R.id.button_option_1);
		optionButton1
				.setOnClickListener(this);
		optionButton1
				.setVisibility(View.GONE);
		optionButton2 = Integer.parseInt("") != 0 ? null
				: (Button) this
						.findViewById(R.id.button_option_2);
		optionButton2
				.setOnClickListener(this);
		optionButton2
				.setVisibility(View.GONE);
		optionButton3 = Integer.parseInt("") != 0 ? null
				: (Button) this
						.findViewById(R.id.button_option_3);
		optionButton3
				.setOnClickListener(this);
		optionButton3
				.setVisibility(View.GONE);

		selectAllLayout = (LinearLayout) findViewById(R.id.layout_select_all);
		CheckBox selectAllCheckBox = Integer.parseInt("") != 0 ? null
				: (CheckBox) this
						.findViewById(R.id.checkbox_select_all);
		// The select-all box uses the field listener, and the box stays inside a layout that is
		// hidden until the preference turns it on.
		selectAllCheckBox
				.setOnCheckedChangeListener(selectAllListener);
		selectAllLayout
				.setVisibility(View.GONE);

		headerView = (TextView) this
				.findViewById(R.id.header_before_message);

		mIconRight = (ImageView) this
				.findViewById(R.id.image_main_top_bar_right_button);

		setTitleBar(
				true,
				true,
				true,
				getString(R.string.app_message_fraudHeader_text));

		// The right title-bar icon is hidden and also removed from focus, clicks and
		// accessibility, so screen readers and keyboard navigation skip it.
		mIconRight
				.setVisibility(View.GONE);
		mIconRight
				.setFocusable(false);
		mIconRight
				.setClickable(false);
		mIconRight
				.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// The tag is the raw option value placed there by setupOptionButton.
			changeFraudTranctionStatus(v.getTag());
		}
		catch (FraudListException e)
		{
		}
	}

	/**
	 * Builds an asset message key from a prefix resource plus the option value; for example,
	 * option "2" becomes the prefix followed by "2", and a null value adds nothing. The message is
	 * looked up for the alert's group, and the fraud_confirmation resource is used when the lookup
	 * gives null or an empty string. Three computed markers are turned into tab, newline and
	 * carriage return, and the status update is sent only if the user presses the first dialog
	 * button.
	 */
	public void changeFraudTranctionStatus(final Object value)
	{
		String messageKey = value != null ? String.valueOf(value) : "";

		AssetsSingleton assetObj = AssetsSingleton.getSharedInstance();

		// look up the confirmation text for the selected option
		String message = getString(R.string.app_fraudalert_confirmationMessagePrefix_title)
				+ messageKey;
		String alertMessage = assetObj.getDisaplaybleMessage(
				getApplicationContext(),
				message,
				(ondotFraudAlertDetail == null) ? null
						: ondotFraudAlertDetail
								.getGroupId());
		if (alertMessage == null || alertMessage.length() <= 0)
		{
			alertMessage = getString(R.string.fraud_confirmation);
		}
		int key = StringDecoder.regionMatches();
		alertMessage = alertMessage.replace(
				StringDecoder.regionMatches(
						key * 2 % key == 0 ? "" : StringSlicer.substring(102, ""),
						-4),
				"\t");
		key = StringDecoder.regionMatches();
		alertMessage = alertMessage.replace(
				StringDecoder.regionMatches(
						key * 4 % key != 0 ? StringSlicer.substring(7, "") : "",
						4),
				"\n");
		key = StringDecoder.regionMatches();
		alertMessage = alertMessage.replace(
				StringDecoder.regionMatches(
						key * 2 % key == 0 ? "" : StringSlicer.substring(38, ""),
						5),
				"\r");

		// Only the first (continue) button is handled here, so cancelling leaves the alert
		// untouched.
		DialogClickListener clickListener = new DialogClickListener()
		{
			@Override
			public void onButton1Click()
			{
				try
				{
					updateTransactionsState(value);
				}
				catch (FraudListException e)
				{
				}
			}
		};

		showBlockingMessage(
				clickListener,
				getString(R.string.are_you_sure),
				alertMessage,
				getString(R.string.app_global_continue_text),
				getString(R.string.app_global_cancel_text),
				null);

	}

	/**
	 * Starts loader 0 right after super.onCreate. When the intent carries the code 500, it resets
	 * the push navigation state, marks navigation as coming from a push, and copies the key and
	 * then the id extras when they are present and non-empty. The id is checked only when the key
	 * is non-empty. If the passcode screen is flagged as open, PasscodeActivity is brought forward
	 * through the result wrapper with request code 1007.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		final int eventLoaderId = 0;
		super.onCreate(savedInstanceState);
		initLoader(new int[] { eventLoaderId });
		int key = StringSlicer.substring();
		if (getIntent().hasExtra(StringSlicer.substring(6,
				key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 115))))
		{
			key = StringSlicer.substring();
			if (getIntent()
					.getExtras()
					.getInt(StringSlicer.substring(4,
							key * 2 % key == 0 ? "" : StringSlicer.substring(32, ""))) == 500)
			{
				PushNavHander
						.getSharedInstance(this)
						.resetValues();
				PushNavHander
						.getSharedInstance(this)
						.setNavigatingViaPush(
								true);
				key = StringSlicer.substring();
				if (getIntent()
						.hasExtra(StringSlicer.substring(6,
								key * 4 % key != 0 ? StringDecoder.regionMatches("", 114) : "")))
				{
					key = StringSlicer.substring();
					if (getIntent()
							.getStringExtra(StringSlicer.substring(-91,
									key * 5 % key != 0 ? StringDecoder.regionMatches("", 86) : "")).length() > 0)
					{
						key = StringSlicer.substring();
						PushNavHander
								.getSharedInstance(this)
								.setKey(getIntent()
										.getStringExtra(StringSlicer.substring(162,
												key * 4 % key != 0 ? StringSlicer.substring(89, "") : "")));

						key = StringSlicer.substring();
						if (getIntent()
								.hasExtra(StringSlicer.substring(-74,
										key * 2 % key != 0 ? StringSlicer.substring(81, "") : "")))
						{
							key = StringSlicer.substring();
							if (getIntent()
									.getStringExtra(StringSlicer.substring(74,
											key * 5 % key != 0 ? StringSlicer.substring(49, "") : "")).length() > 0)
							{
								key = StringSlicer.substring();
								PushNavHander
										.getSharedInstance(this)
										.setId(getIntent()
												.getStringExtra(StringSlicer.substring(5,
														key * 5 % key != 0 ? StringSlicer.substring(113, "") : "")));
							}

						}
					}

				}
				if (PushNavHander.getSharedInstance(this)
						.isPasscodeScreenOpened())
				{
					Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					key = StringSlicer.substring();
					intent.putExtra(
							StringSlicer.substring(-67,
									key * 3 % key == 0 ? "" : StringSlicer.substring(79, "")),
							0);
					getStartActivityForResultWrapper().launch(intent, 1007, this);

				}
			}
		}
	}

	/**
	 * The notification-flow handler runs before the default back behaviour, so its navigation
	 * takes effect before this activity finishes.
	 */
	@Override
	public void onBackPressed()
	{
		try
		{
			handleBackPressForNotificationFlow();
			super.onBackPressed();
		}
		catch (FraudListException e)
		{
		}
	}

	/**
	 * Creates the controller on first use, then requests the alert's data by sending a one-element
	 * list that holds alertReferenceId under a computed parameter name.
	 */
	@Override
	public void requestData()
	{
		if (controller == null)
		{
			controller = new FraudTransactionViewController(this, this);
		}
		List<Object> listArr = Integer.parseInt("") != 0 ? null
				: new ArrayList<Object>();
		Map<String, Object> arrParamMap = new HashMap<String, Object>();

		listArr
				.add(alertReferenceId);

		int key = StringSlicer.substring();
		arrParamMap.put(
				StringSlicer.substring(-14,
						key * 2 % key != 0 ? StringDecoder.regionMatches("", 30) : ""),
				listArr);

		key = StringSlicer.substring();
		controller.requestData(
				StringSlicer.substring(1333,
						key * 2 % key != 0 ? StringDecoder.regionMatches("", 43) : ""),
				arrParamMap);
	}

	/**
	 * Sends the chosen response option for the listed transactions.
	 * 
	 * @param fraudStatusId
	 *            the selected response option
	 */
	public void updateTransactionsState(final Object fraudStatusId)
	{
		// The controller is created lazily here as in requestData, so any of these request methods
		// can be called first.
		if (controller == null)
		{
			controller = new FraudTransactionViewController(this, this);
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();

		int key = StringDecoder.regionMatches();
		paramsMap
				.put(StringDecoder.regionMatches(
						key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 60),
						17), alertReferenceId);
		key = StringDecoder.regionMatches();
		paramsMap.put(
				StringDecoder.regionMatches(
						key * 3 % key == 0 ? "" : StringSlicer.substring(112, ""),
						187),
				fraudStatusId);
		List<Object> listArr = Integer.parseInt("") != 0 ? null
				: new ArrayList<Object>();

		// When the boolean preference read below is on, only checked items are sent; otherwise
		// every non-header item is sent. For example, with items 101 and 102, the preference on
		// and only 102 checked, the list holds one map with 102 as a long and the chosen status.
		for (ListItem item : listItems)
		{
			if (!item.isListHeader())
			{
				key = StringDecoder.regionMatches();
				if (preferences
						.getBoolean(
						StringDecoder.regionMatches(
								key * 5 % key != 0 ? StringSlicer.substring(50, "") : "",
								795),
						false))
				{
					TransactionListItem transItem = (TransactionListItem) item;

					if (transItem.isChecked())
					{
						Map<String, Object> m = new HashMap<String, Object>();
						key = StringDecoder.regionMatches();
						m.put(StringDecoder.regionMatches(
								key * 2 % key == 0 ? "" : StringSlicer.substring(66, ""),
								7),
								Long.parseLong(
										transItem
												.getTransaction()
												.getFraudAlertReferenceId()));
						key = StringDecoder.regionMatches();
						m
								.put(StringDecoder.regionMatches(
										key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 57),
										101), fraudStatusId);

						listArr
								.add(m);
					}
				}
				else
				{
					Map<String, Object> m = new HashMap<String, Object>();
					key = StringDecoder.regionMatches();
					m.put(StringDecoder.regionMatches(
							key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 86),
							-66),
							Long.parseLong(
									((TransactionListItem) item)
											.getTransaction()
											.getFraudAlertReferenceId()));
					key = StringDecoder.regionMatches();
					m.put(StringDecoder.regionMatches(
							key * 3 % key == 0 ? "" : StringSlicer.substring(51, ""),
							-76),
							fraudStatusId);

					listArr
							.add(m);
				}
			}
		}

		key = StringDecoder.regionMatches();
		paramsMap
				.put(StringDecoder.regionMatches(
						key * 4 % key != 0 ? StringSlicer.substring(11, "") : "",
						47),
						listArr);

		key = StringDecoder.regionMatches();
		controller.requestData(
				StringDecoder.regionMatches(
						key * 3 % key != 0 ? StringDecoder.regionMatches("", 81) : "",
						45),
				paramsMap);
	}

	/***
	 * Requests the message list again.
	 */
	public void updatedMessageList()
	{
		// Sends a request with null parameters, relying only on the computed operation name.
		if (controller == null)
		{
			controller = new FraudTransactionViewController(this, this);
		}

		int key = StringDecoder.regionMatches();
		controller.requestData(
				StringDecoder.regionMatches(
						key * 5 % key == 0 ? "" : StringSlicer.substring(40, ""),
						150),
				null);
	}

	/**
	 * Shows the alert message with three computed markers turned into tab, newline and carriage
	 * return, after which tabs are replaced by another computed string. It hides the button
	 * container and header, then shows them again through setOptionButtons only for a two-way
	 * alert that has response options. It then rebuilds listItems from the sorted transactions,
	 * applying isChecked to every item, and refreshes the adapter.
	 */
	public void updateList(boolean isChecked)
	{
		if (ondotFraudAlertDetail != null && ondotFraudAlertDetail
				.getFraudAlertMessage() != null)
		{

			String messageToDisplay = ondotFraudAlertDetail
					.getFraudAlertMessage()
					.trim();
			int key = StringSlicer.substring();
			messageToDisplay = messageToDisplay.replace(
					StringSlicer.substring(22,
							key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 108)),
					"\t");
			key = StringSlicer.substring();
			messageToDisplay = messageToDisplay.replace(
					StringSlicer.substring(-44,
							key * 3 % key != 0 ? StringDecoder.regionMatches("", 60) : ""),
					"\n");
			key = StringSlicer.substring();
			messageToDisplay = messageToDisplay.replace(
					StringSlicer.substring(3,
							key * 4 % key == 0 ? "" : StringSlicer.substring(113, "")),
					"\r");
			key = StringSlicer.substring();
			// The tab replacement runs last, so a tab that was already in the text and one
			// produced by the first replacement both end up as the same final string.
			messageTextView.setText(messageToDisplay.replace(
					"\t",
					StringSlicer.substring(6,
							key * 4 % key == 0 ? "" : StringSlicer.substring(22, ""))));
		}

		LinearLayout	actionButtonContainer	= Integer.parseInt("") != 0 ? null
				: (LinearLayout) findViewById(R.id.button_layout);
		actionButtonContainer
				.setVisibility(View.GONE);
		headerView.setVisibility(View.GONE);

		try

		{
			if (ondotFraudAlertDetail.getFraudResponseOptions() != null && ondotFraudAlertDetail
					.isTwoWayAlert())
			{

				// The response options are parsed from JSON text into a map, and the option list
				// is read from it under a computed key. Any parsing or casting failure is logged
				// and leaves the buttons hidden.
				Map<String, Object> responseData = OndotJSONUtils
						.toMap((Integer.parseInt("") != 0 ? null : ondotFraudAlertDetail
								.getFraudResponseOptions())
										.toString());

				int key = StringSlicer.substring();
				setOptionButtons((ArrayList<Object>) responseData.get(StringSlicer.substring(6,
						key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 121))),
						actionButtonContainer);
			}
		}
		catch (Exception e)
		{
			int key = StringSlicer.substring();
			this.logger.error(StringSlicer.substring(3,
					key * 3 % key == 0 ? "" : StringSlicer.substring(53, "")),
					e.getMessage());

		}

		int selectAllKey = StringSlicer.substring();
		// When this preference is on, the select-all row and the row checkboxes become visible; a
		// list of one item or fewer hides the select-all row again below.
		boolean selectAllCheck = (preferences
				.getBoolean(
						StringSlicer.substring(3245,
								selectAllKey * 3 % selectAllKey != 0 ? StringDecoder.regionMatches("", 125) : ""),
						false));
		if (selectAllCheck)
		{
			selectAllChecked = true;
			selectAllLayout
					.setVisibility(View.VISIBLE);
		}
		List<HashMap<String, Object>> hashList = new ArrayList<HashMap<String, Object>>();
		if (listItems == null)
			listItems = new ArrayList<FraudListActivity.ListItem>();
		// The list is cleared rather than replaced because the adapter holds this exact instance.
		listItems
				.clear();

		List<OndotFraudAlertTransactions> listArr = new ArrayList<OndotFraudAlertTransactions>();
		try

		{
			listArr = getFraudTransactions(
					(Integer.parseInt("") != 0 ? null
							: ondotFraudAlertDetail
									.getAllFraudAlertTransactoinsList()),
					ondotFraudAlertDetail
							.getGroupId());
		}
		catch (Exception e)
		{
			int key = StringSlicer.substring();
			this.logger.error(StringSlicer.substring(203,
					key * 3 % key == 0 ? "" : StringSlicer.substring(23, "")),
					e.getMessage());
		}
		for (OndotFraudAlertTransactions transaction : listArr)
		{
			TransactionListItem temp = Integer.parseInt("") != 0 ? null
					: new TransactionListItem(
							transaction);
			// TransactionListItem keeps Object identity equality, so a freshly built item is never
			// found here and every transaction is added, duplicates included.
			if (!listItems
					.contains(temp))
			{
				temp.setChecked(
						isChecked);
				if (Integer.parseInt("") == 0)
				{
					temp.setCheckboxVisible(
							selectAllChecked);
				}
				listItems
						.add(temp);
			}
		}

		if (listItems
				.size() <= 1)
		{
			selectAllLayout
					.setVisibility(View.GONE);
		}
		hashList.clear();

		((BaseAdapter) listView.getAdapter())
				.notifyDataSetChanged();

	}

	/**
	 * Converts each map into a transaction, copying the reference id, the fields set in
	 * populateTransaction and the given group id. It sorts by reference id, ignoring case, and as
	 * text, so "10" comes before "9". A null entry stops the loop and returns the items collected
	 * so far, unsorted.
	 */
	public List<OndotFraudAlertTransactions> getFraudTransactions(List<Object> arrName, String groupId)
	{
		List<OndotFraudAlertTransactions> listRecent = new ArrayList<OndotFraudAlertTransactions>();
		if (arrName != null)
		{
			for (Object object : arrName)
			{
				if (object != null)
				{
					HashMap<String, Object> transactionMap = (HashMap<String, Object>) object;
					OndotFraudAlertTransactions oTransaction = new OndotFraudAlertTransactions();
					int key = StringDecoder.regionMatches();
					if (transactionMap.get(StringDecoder.regionMatches(
							key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 29),
							1159)) != null)
					{
						key = StringDecoder.regionMatches();
						oTransaction.setFraudAlertReferenceId(
								transactionMap.get(StringDecoder.regionMatches(
										key * 4 % key != 0 ? StringSlicer.substring(62, "") : "",
										3)).toString());
					}
					populateTransaction(transactionMap, oTransaction);
					if (Integer.parseInt("") == 0)
					{
						oTransaction.setGroupId(
								groupId);
					}
					listRecent.add(oTransaction);
				}
				else
				{
					return listRecent;
				}

			}
		}
		Comparator<OndotFraudAlertTransactions> comparator = (first, second) -> compareByReferenceId(first, second);

		Collections.sort(listRecent, comparator);
		return listRecent;
	}

	/**
	 * Compares reference ids case-insensitively and returns 0 only when FraudListException is
	 * caught.
	 */
	private static int compareByReferenceId(OndotFraudAlertTransactions first, OndotFraudAlertTransactions second)
	{
		try
		{
			return first
					.getFraudAlertReferenceId()
					.compareToIgnoreCase(
							second
									.getFraudAlertReferenceId());
		}
		catch (FraudListException e)
		{
		}
		return 0;
	}

	/**
	 * Collects the reference ids of checked rows and deletes the matching provider rows in a
	 * single call; when nothing is checked, nothing is deleted. The where clause is a computed
	 * prefix plus one placeholder per id. The argument array is cut from the text form of the id
	 * list (ArrayList prints "[a, b]"), so the number of pieces must match the placeholder count.
	 */
	public void deleteLocalData()
	{
		ArrayList<String> temp = new ArrayList<String>();

		for (ListItem item : listItems)
		{
			if (!item.isListHeader())
			{
				TransactionListItem transItem = (TransactionListItem) item;

				if (transItem.isChecked())
				{
					temp.add(
							transItem
									.getTransaction()
									.getFraudAlertReferenceId());
				}
			}
		}
		if (!temp.isEmpty())
		{
			Uri uri = FraudTransactionsProvider.CONTENT_URI;
			StringBuilder whereStatemrnt = Integer.parseInt("") != 0 ? null
					: new StringBuilder();

			int key = StringDecoder.regionMatches();
			whereStatemrnt
					.append(StringDecoder.regionMatches(
							key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 26),
							5));
			whereStatemrnt
					.append(OnDotDatabaseUtils
							.makeQueryPlaceHolder(
									temp.size()));

			String where = Integer.parseInt("") != 0 ? null
					: whereStatemrnt
							.append("")
							.toString();

			String delims = Integer.parseInt("") != 0 ? null
					: temp.toString();

			delims = delims.replace("", "");

			delims = delims.replace("", "");

			key = StringDecoder.regionMatches();
			String[] arrArg = (Integer.parseInt("") != 0 ? null
					: replaceAll(delims,
							StringDecoder.regionMatches(
									key * 5 % key == 0 ? "" : StringDecoder.regionMatches("", 52),
									-23),
							(""))).split("");

			ContentResolver cr = Integer.parseInt("") != 0 ? null
					: getContentResolver();
			cr.delete(uri, where, arrArg);
		}

	}

	/**
	 * The only implementation shown always returns false, so the header checks never skip an item,
	 * and the casts to TransactionListItem depend on that.
	 */
	public interface ListItem
	{
		boolean isListHeader();
	}

	/**
	 * Wraps one transaction together with the checked and checkbox-visible state the adapter
	 * shows; both flags start false. It does not override equals, so lookups in listItems compare
	 * by identity.
	 */
	public class TransactionListItem
			implements ListItem
	{
		OndotFraudAlertTransactions	transaction;
		private boolean				checked				= false;
		private boolean				checkboxVisible		= false;
		public OndotFraudAlertTransactions getTransaction()
		{
			return transaction;
		}

		public void setChecked(boolean checked)
		{
			try
			{
				this.checked = checked;
			}
			catch (FraudListException e)
			{
			}
		}

		public void setCheckboxVisible(boolean checkboxVisible)
		{
			try
			{
				this.checkboxVisible = checkboxVisible;
			}
			catch (FraudListException e)
			{
			}
		}

		public boolean isCheckboxVisible()
		{
			return checkboxVisible;
		}

		public TransactionListItem(OndotFraudAlertTransactions transaction)
		{
			this.transaction = transaction;
		}

		@Override
		public boolean isListHeader()
		{
			return false;
		}

		public boolean isChecked()
		{
			return checked;
		}

	}

	/**
	 * Creates a new receiver on each call, filtered on a computed action. It requires the sender
	 * to hold a permission made of the package name plus a computed suffix, and the null handler
	 * delivers broadcasts on the main thread. onStop unregisters it.
	 */
	private void registerStatusReceiver()
	{

		statusReceiver = new StatusReceiver();

		int key = StringSlicer.substring();
		final IntentFilter intentFilter = new IntentFilter(
				StringSlicer.substring(76,
						key * 3 % key != 0 ? StringSlicer.substring(47, "") : ""));

		// permission is the package name followed by a fixed suffix
		StringBuilder permission = new StringBuilder();
		permission.append(getPackageName());
		int permissionKey = StringSlicer.substring();
		registerReceiver(statusReceiver, intentFilter,
				permission.append(StringSlicer.substring(363,
						permissionKey * 4 % permissionKey != 0 ? StringSlicer.substring(94, "") : "")).toString(),
				null);
	}

	/**
	 * Ignores the broadcast's contents; only the activity's intentCode decides whether to act.
	 */
	class StatusReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Only screens opened with code 500 return to MessagesActivity; the flags bring an
			// existing instance forward and clear what is above it, and this activity then
			// finishes.
			if (getIntentCode(FraudListActivity.this) == 500)
			{
				Intent messagesActivityIntent = new Intent(FraudListActivity.this, MessagesActivity.class);
				messagesActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

				FraudListActivity.this.startActivity(messagesActivityIntent);
				FraudListActivity.this.finish();
			}
		}
	}

	/**
	 * Static accessor through which StatusReceiver reads the instance's intentCode.
	 */
	public static int getIntentCode(FraudListActivity context)
	{
		return context.intentCode;
	}

	@Override
	public void onResume()
	{
		try
		{
			super.onResume();
			// Registration follows super.onResume, so the receiver is active whenever the activity
			// is in the foreground.
			registerStatusReceiver();
		}
		catch (FraudListException e)
		{
		}
	}

	@Override
	public void onPostResume()
	{
		try
		{
			super.onPostResume();
			// Asks the base class to focus the title bar, passing a delay argument of 500L.
			super.requestTitleBarFocus(500L);
		}
		catch (FraudListException e)
		{
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// The field is nulled after unregistering so that a later onStop does not unregister the
		// same receiver twice, which Android rejects with an exception.
		if (statusReceiver != null)
		{

			unregisterReceiver(statusReceiver);
			statusReceiver = null;

		}
	}

	/**
	 * Copies up to four fields from the map into the given transaction, taking the text form of
	 * each value and skipping any null value. It returns the same object it received.
	 */
	private OndotFraudAlertTransactions populateTransaction(final HashMap<String, Object> hashMap, OndotFraudAlertTransactions oAlert)
	{
		int key = StringSlicer.substring();
		if (hashMap.get(StringSlicer.substring(125,
				key * 4 % key == 0 ? "" : StringSlicer.substring(113, ""))) != null)
		{
			key = StringSlicer.substring();
			oAlert.setFraudAlertCorelationId(
					hashMap
							.get(StringSlicer.substring(4,
									key * 3 % key == 0 ? "" : StringSlicer.substring(93, "")))
							.toString());
		}
		key = StringSlicer.substring();
		if (hashMap.get(StringSlicer.substring(129,
				key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 23))) != null)
		{
			key = StringSlicer.substring();
			oAlert
					.setFraudTransactionDetails(hashMap
							.get(StringSlicer.substring(7,
									key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 70)))
							.toString());
		}
		key = StringSlicer.substring();
		if (hashMap.get(StringSlicer.substring(70,
				key * 5 % key == 0 ? "" : StringSlicer.substring(106, ""))) != null)
		{
			key = StringSlicer.substring();
			oAlert.setFraudResponseCode(
					hashMap
							.get(StringSlicer.substring(3,
									key * 4 % key == 0 ? "" : StringDecoder.regionMatches("", 12)))
							.toString());
		}

		key = StringSlicer.substring();
		if (hashMap
				.get(StringSlicer.substring(1705,
						key * 5 % key == 0 ? "" : StringSlicer.substring(111, ""))) != null)
		{
			key = StringSlicer.substring();
			oAlert.setFraudAlertUpdateTime(
					hashMap
							.get(StringSlicer.substring(901,
									key * 3 % key != 0 ? StringSlicer.substring(54, "") : ""))
							.toString());
		}

		return oAlert;
	}
}
