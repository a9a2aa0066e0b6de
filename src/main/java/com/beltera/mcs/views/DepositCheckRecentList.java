/*
 * Shows a list of recent check deposits and lets the user start a new one. buildUserInterface must
 * run first: it creates the list view, the shared rows list, the adapter and the status assets,
 * which later steps read. requestData calls loadDeposits, which sends a paged, filtered request
 * through DepositCheckController. The reply comes back to onData, which turns each record into a
 * DepositItem, and refreshList then rebuilds the adapter's rows in place. Tapping the add button
 * opens the capture screen for a result, and a successful result shows a dialog whose button
 * reloads the list.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.DepositCheckController;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements View.OnClickListener so that clicks on the add-deposit button are handled by onClick
 * below.
 */
public class DepositCheckRecentList extends BaseActivity implements View.OnClickListener
{
	public static final String MRDC_CURRANCY_SYM = "";

	/**
	 * Holds one parsed deposit record; onData builds each one in a single chained expression
	 * through the with* methods.
	 */
	public class DepositItem
	{
		String groupId;
		int id;
		int typeCode;
		String typeLabel;
		String payeeName;
		/**
		 * Stays 0 when the record has no amount key or the amount text fails to parse.
		 */
		double amount;
		/**
		 * Passed to OndotDateUtils.getDateString for display.
		 */
		long date;
		/**
		 * Matched against asset ids in getRemoteDepositStatusDisplayLabel to get the status text.
		 */
		int statusCode;
		String depositMethod;
		/**
		 * Either taken from one of two record keys or left at a default from StringDecoder.
		 */
		String confirmation;

		public void setGroupId(String aGroupId)
		{
			groupId = aGroupId;
		}

		public void setId(int aId)
		{
			id = aId;
		}

		public void setTypeCode(int aTypeCode)
		{
			typeCode = aTypeCode;
		}

		public String getTypeLabel()
		{
			return typeLabel;
		}

		public void setTypeLabel(String aTypeLabel)
		{
			typeLabel = aTypeLabel;
		}

		public void setPayeeName(String aPayeeName)
		{
			payeeName = aPayeeName;
		}

		public double getAmount()
		{
			return amount;
		}

		public void setAmount(double aAmount)
		{
			amount = aAmount;
		}

		public long getDate()
		{
			return date;
		}

		public void setDate(long aDate)
		{
			date = aDate;
		}

		public int getStatusCode()
		{
			return statusCode;
		}

		public void setStatusCode(int aStatusCode)
		{
			statusCode = aStatusCode;
		}

		public String getDepositMethod()
		{
			return depositMethod;
		}

		public void setDepositMethod(String aDepositMethod)
		{
			depositMethod = aDepositMethod;
		}

		public String getConfirmation()
		{
			return confirmation;
		}

		public void setConfirmation(String aConfirmation)
		{
			confirmation = aConfirmation;
		}
		
		//BUILDER PATTERN
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withGroupId(String aGroupId)
		{
			// Each with* method calls its matching setter and returns the same instance, so calls
			// can be chained.
			setGroupId(aGroupId);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withId(int aId)
		{
			setId(aId);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withTypeCode(int aTypeCode)
		{
			setTypeCode(aTypeCode);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withTypeLabel(String aTypeLabel)
		{
			setTypeLabel(aTypeLabel);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withPayeeName(String aPayeeName)
		{
			setPayeeName(aPayeeName);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withAmount(double aAmount)
		{
			setAmount(aAmount);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withDate(long aDate)
		{
			setDate(aDate);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withStatusCode(int aStatusCode)
		{
			setStatusCode(aStatusCode);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withDepositMethod(String aDepositMethod)
		{
			setDepositMethod(aDepositMethod);
			return this;
		}
		
		public com.beltera.mcs.views.DepositCheckRecentList.DepositItem withConfirmation(String aConfirmation)
		{
			setConfirmation(aConfirmation);
			return this;
		}
	}

	/**
	 * Lets one list hold both kinds of row; getView casts on this flag, so true must mean a
	 * HeaderRow and false a DepositRow.
	 */
	public interface ListRow
	{
		boolean isListHeader();
	}

	public class HeaderRow implements ListRow
	{
		Context context;
		String title;

		public HeaderRow()
		{
		}

		@Override
		public boolean isListHeader()
		{
			return true;
		}

		/**
		 * Uses the context and title fields, which the caller must assign because the constructor
		 * sets neither, to inflate the header layout.
		 */
		public View buildView()
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
			StringDecoder.regionMatches("", 4));
			View view = inflater.inflate(R.layout.textview_list_header, null);
			TextView titleView = (TextView) view.findViewById(R.id.title);
			titleView.setText(title);
			// Returns the title TextView found inside the inflated layout, not the layout root, so
			// the adapter uses that TextView as the row view.
			return titleView;
		}
	}

	/**
	 * Wraps one DepositItem for the adapter; refreshList creates one per deposit.
	 */
	public class DepositRow implements ListRow
	{
		DepositItem deposit;

		public DepositRow(DepositItem deposit)
		{
			super();
			this.deposit = deposit;
		}

		@Override
		public boolean isListHeader()
		{
			return false;
		}

		public DepositItem getDeposit()
		{
			return deposit;
		}
	}

	/**
	 * Turns the mixed ListRow list into views, inflating a new view on every getView call.
	 */
	public class RecentListAdapter extends BaseAdapter
	{
		Context context;
		ArrayList<ListRow> rows;
		LayoutInflater inflater;

		public RecentListAdapter(Context context, List<ListRow> rows)
		{
			super();
			this.context = context;
			// The cast means callers must pass an ArrayList, and the adapter keeps that same
			// instance, so in-place changes appear after notifyDataSetChanged.
			this.rows = (ArrayList<ListRow>) rows;
			inflater = (LayoutInflater) context.getSystemService(
			StringSlicer.substring(74, ""));
		}

		@Override
		public int getCount()
		{
			try
			{
				return rows.size();
			}
			catch (DepositCheckRecentList$Exception e)
			{

			}
			return 0;
		}

		/**
		 * Row data is not served through getItem or getItemId; getView stores each DepositItem as
		 * the row view's tag instead.
		 */
		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ListRow row = rows.get(position);
			View view = null;

			if (row.isListHeader())
			{
				HeaderRow headerRow = (HeaderRow) row;
				view = headerRow.buildView();
				// Clears click handlers so header rows do not react to taps or long presses.
				view.setOnClickListener(null);
				view.setOnLongClickListener(null);
				view.setLongClickable(false);
			}
			else
			{
				DepositRow depositRow = (DepositRow) row;
				view = inflater.inflate(R.layout.row_deposit_check_recent_list, null);
				view.setTag(depositRow.getDeposit());
				TextView description = (TextView) view.findViewById(R.id.description);
				TextView status = (TextView) view.findViewById(R.id.status);
				TextView amount = (TextView) view.findViewById(R.id.amount);
				TextView date = (TextView) view.findViewById(R.id.date);
				TextView confirmation = (TextView) view.findViewById(R.id.confirmation);

				// Example: with type label "Savings" and method "Mobile", this shows the label_to
				// string, then " savings Mobile".
				description.setText(getString(R.string.label_to) + " " + depositRow.getDeposit().getTypeLabel().toLowerCase(Locale.getDefault()) + " "
						+ depositRow.getDeposit().getDepositMethod());
				// Gives an empty string when no status asset matches the code.
				String statusLabel = DepositCheckRecentList.this.getRemoteDepositStatusDisplayLabel(depositRow.getDeposit().getStatusCode());
				status.setText(statusLabel);

				String groupId = getApplicationContext().getString(R.string.app_default_group_id);
				// Formats the amount with the display currency for currencyCode, the value last
				// set by onData.
				amount.setText(OnDotAppUtils.getAmount(context, Double.valueOf(depositRow.getDeposit().getAmount()),
						OnDotAppUtils.getDisplayCurrencyFromAsset(getApplicationContext(), currencyCode, groupId)));
				date.setText(OndotDateUtils.getDateString(depositRow.getDeposit().getDate(),
						StringSlicer.substring(50, "")));
				confirmation.setText(depositRow.getDeposit().getConfirmation());
			}

			return view;
		}
	}

	/**
	 * Creates the controller on first use, passing this activity for both arguments, then builds
	 * the request map and sends it. The reply arrives in onData.
	 */
	private void loadDeposits()
	{
		if (controller == null)
		{
			controller = new DepositCheckController(this, this);
		}

		Map<String, Object> requestData = new HashMap<String, Object>();
		requestData.put(StringSlicer.substring(275, ""), pageNumber);
		requestData.put(StringSlicer.substring(187, ""), pageSize);
		requestData.put(StringSlicer.substring(-90, ""), accountId);
		// The deposit id is sent only when accountId equals this StringSlicer value.
		if (accountId.equals(StringSlicer.substring(5, "")))
		{
			requestData.put(StringSlicer.substring(105, ""), depositId);
		}
		// A start or end date of 0 or less is left out of the request, so 0 means there is no
		// bound.
		if (startDate > 0)
		{
			requestData.put(StringSlicer.substring(1029, ""), startDate);
		}
		if (endDate > 0)
		{
			requestData.put(StringSlicer.substring(32, ""), endDate);
		}
		controller.requestData(StringSlicer.substring(164, ""), requestData);
	}

	/**
	 * Rebuilds the rows from deposits, one DepositRow per deposit in the same order, then shows
	 * either the list or the empty-state text.
	 */
	private void refreshList()
	{
		if (rows == null)
		{
			rows = new ArrayList<ListRow>();
		}
		// Clears in place rather than replacing the list, because the adapter holds this same
		// instance.
		rows.clear();

		if (deposits != null && !deposits.isEmpty())
		{
			for (DepositItem deposit : deposits)
			{
				DepositRow row = new DepositRow(deposit);
				rows.add(row);
			}
		}

		// Needs the adapter created in buildUserInterface; calling this before that point would
		// fail.
		adapter.notifyDataSetChanged();

		if (!rows.isEmpty())
		{
			listView.setVisibility(View.VISIBLE);
			noDepositsText.setVisibility(View.GONE);
		}
		else
		{
			listView.setVisibility(View.GONE);
			noDepositsText.setVisibility(View.VISIBLE);
		}
	}

	private ListView listView;
	private TextView noDepositsText;
	private RecentListAdapter adapter;
	/**
	 * Created on the first onData call, then cleared and refilled on each successful response.
	 */
	private ArrayList<DepositItem> deposits;
	/**
	 * The same list instance the adapter reads from.
	 */
	private ArrayList<ListRow> rows;

	private DepositCheckController controller;
	private int pageNumber = 0;
	/**
	 * Sent unchanged as the page size; buildUserInterface resets it along with the other request
	 * fields.
	 */
	private int pageSize = 49;
	
	/**
	 * Maps loaded from AssetsSingleton for one category; they supply the status labels.
	 */
	private List<Object> assets;

	private String accountId = StringDecoder.regionMatches("", 153);
	private int depositId = -1;
	/**
	 * A start or end date of 0 leaves that date out of the request.
	 */
	private long startDate = 0;
	private long endDate = 0;
	/**
	 * Overwritten by every record that carries a currency key, so the last such record wins, and
	 * it is read when formatting amounts and launching the capture screen.
	 */
	private String currencyCode = "";

	/**
	 * Inflates the main layout, wires the add button and list, creates rows and the adapter, and
	 * sets up title-bar focus. It then resets the request fields and loads the status assets.
	 */
	@Override
	public void buildUserInterface()
	{
		// Create View
		String contextService = StringDecoder.regionMatches("", 1);
		LayoutInflater inflater = (LayoutInflater) getSystemService(contextService);
		View view = inflater.inflate(R.layout.layout_deposit_check_recent_list, null);
		setMainContent(view);

		LinearLayout addDepositCheckBtn = (LinearLayout) findViewById(R.id.linear_layout_add_deposit_check);
		TextView newCheck = (TextView) findViewById(R.id.txtnewCheck);
		// Content description for accessibility: the button's label text, a space, then the "link"
		// string.
		addDepositCheckBtn.setContentDescription(newCheck.getText().toString() + " " + getResources().getString(R.string.link));
		addDepositCheckBtn.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.mRDCRecentList);
		noDepositsText = (TextView) findViewById(R.id.txtNoRecentDeposit);

		// Created here and handed to the adapter, so refreshList and the adapter share one list.
		rows = new ArrayList<DepositCheckRecentList.ListRow>();
		adapter = new RecentListAdapter(this, rows);
		listView.setAdapter(adapter);

		// Setup Titlebar
		setTitleBar(true, true, false, getResources().getString(R.string.deposit_check));
		// Moves focus and an accessibility-focus event to the title so screen readers start there.
		mTitlebarText.setFocusable(true);
		mTitlebarText.requestFocus();

		OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
		mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

		// Reset request parameters
		pageNumber = 0;
		pageSize = 49;
		accountId = StringDecoder.regionMatches("", 481);
		depositId = -1;
		startDate = 0;
		endDate = 0;
		
		String groupId = getApplicationContext().getString(R.string.app_default_group_id);
		AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
		// Loaded once per interface build; getRemoteDepositStatusDisplayLabel scans this list.
		assets = assetsSingleton.getAssetsListForCategory(getApplicationContext(), StringDecoder.regionMatches("", 5), StringDecoder.regionMatches("", 28), groupId);

		mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
	}

	@Override
	public void requestData()
	{
		loadDeposits();
	}

	/**
	 * Scans the assets in order, reads each one's id field as an int and returns the label of the
	 * first match. For example, status 2 against ids "1" and "2" returns the second asset's label.
	 * It returns "" when there are no assets or no match, or when any cast, missing field or parse
	 * error throws; such errors are logged.
	 */
	public String getRemoteDepositStatusDisplayLabel(int statusCode)
	{
		try
		{
			if (assets != null && !assets.isEmpty())
			{
				String labelId;
				int labelIdInt;
				for (Object obj : assets)
				{
					if(obj != null)
					{
						HashMap<String, Object> asset = (HashMap<String, Object>) obj;

						labelId = asset.get(StringSlicer.substring(14, "")).toString();
						labelIdInt = Integer.valueOf(labelId);

						if (statusCode == labelIdInt)
						{
							return asset.get(StringSlicer.substring(255, "")).toString();
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			logger.error(StringSlicer.substring(66, ""), e.getMessage());
		}

		return "";
	}

	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.linear_layout_add_deposit_check)
		{
			final Context context = getApplicationContext();
			final String groupId = context.getString(R.string.app_default_group_id);
			
			Intent intent = new Intent(this, DepositCheckCaptureHome.class);
			intent.putExtra(StringSlicer.substring(4, ""), 
					OnDotAppUtils.getDisplayCurrencyFromAsset(getApplicationContext(), currencyCode, groupId));
			getStartActivityForResultWrapper().launch(intent, 1111, this);
		}
	}

	@Override
	public void onData(Map<String, Object> aMsgObj)
	{
		if(aMsgObj == null)
		{
			return;
		}
		
		int status;
		if (deposits == null)
		{
			deposits = new ArrayList<DepositCheckRecentList.DepositItem>();
		}

		Map<String, Object> responseData = getResponseData(aMsgObj);
		String opID = getOpId(aMsgObj);
		
		if (opID.equalsIgnoreCase(StringDecoder.regionMatches("", 4)))
		{
			callRequiredApisOnAppResumeFromBackground(false);
		}
		else if (!opID.equals(StringDecoder.regionMatches("", 122)) && !opID.equalsIgnoreCase(StringDecoder.regionMatches("", 30))
				&& !opID.equalsIgnoreCase(StringDecoder.regionMatches("", 4)))
		{
			
			if(responseData == null)
			{
				return;
			}
			
			// Reads the status as text and parses it; if a ClassCastException is thrown, it falls
			// back to reading an Integer under another key.
			try
			{
				String statusStr = responseData.get(StringDecoder.regionMatches("", 189)).toString();
				status = Integer.parseInt(statusStr);
			}
			catch (java.lang.ClassCastException e)
			{
				status = (Integer) responseData.get(StringDecoder.regionMatches("", 4));
			}
			// A nonzero status leaves the previous deposits and rows untouched.
			if (status == 0)
			{
				// Replaces the list rather than appending, so results from earlier responses do
				// not build up.
				deposits.clear();
				// Records are read from the whole message, not from responseData.
				List<Object> depositRecords = (List<Object>) aMsgObj.get(StringDecoder.regionMatches("", 3));
				if (depositRecords != null)
				{
					for (Object depositRecord : depositRecords)
					{
						if(depositRecord != null)
						{
							Map<String, Object> record = (Map<String, Object>) depositRecord;
							// These casts need Integer or Long values; a missing or differently
							// typed field throws out of onData.
							int id = (Integer) record.get(StringDecoder.regionMatches("", -3));
							String payeeName = record.get(StringDecoder.regionMatches("", 108)).toString();
							int typeCode = (Integer) record.get(StringDecoder.regionMatches("", 209));
							// Runs one content-provider query per record to find the type label.
							String typeLabel = lookupDisplayLabel(typeCode);
							String depositMethod = record.get(StringDecoder.regionMatches("", 627)).toString();

							double amount = 0;
							
							if (record.containsKey(StringDecoder.regionMatches("", 22)))
							{
								try
								{
									amount = Double.parseDouble(record.get(StringDecoder.regionMatches("", 5)).toString());								
								}
								catch (java.lang.Exception e)
								{
									logger.error(StringDecoder.regionMatches("", 51), e.getMessage());
								}
							}

							if (record.containsKey(StringDecoder.regionMatches("", 3)))
							{
								currencyCode = record.get(StringDecoder.regionMatches("", 17)).toString();
							}

							long date = (Long) record.get(StringDecoder.regionMatches("", -36));
							int statusCode = (Integer) record.get(StringDecoder.regionMatches("", 27));
							// Default confirmation; the first of the two keys present in the
							// record replaces it.
							String confirmation = StringDecoder.regionMatches("", 2183);

							if (record.containsKey(StringDecoder.regionMatches("", 4)))
							{
								confirmation = record.get(StringDecoder.regionMatches("", 5)).toString();
							}
							else if (record.containsKey(StringDecoder.regionMatches("", -33)))
							{
								confirmation = record.get(StringDecoder.regionMatches("", 1995)).toString();
							}

							String groupId = getResources().getString(R.string.mobile_remote_deposit);

							DepositItem deposit = new DepositItem().
									withId(id).
									withGroupId(groupId).
									withTypeCode(typeCode).
									withPayeeName(payeeName).
									withAmount(amount).
									withDate(date).
									withStatusCode(statusCode).
									withDepositMethod(depositMethod).
									withConfirmation(confirmation).
									withTypeLabel(typeLabel);

							deposits.add(deposit);
						}
					}
				}
				
				// Runs once after all records are parsed.
				refreshList();
			}
		}
	}
	
	// Looks up the display label for the given type code from the account provider
	private String lookupDisplayLabel(int typeCode)
	{
		String result = "";
        Uri uri;
        String[] projection;

        projection = new String[]
            { 
        	StringDecoder.regionMatches("", 5),
        	StringDecoder.regionMatches("", 123),
        	StringDecoder.regionMatches("", 168),
        	StringDecoder.regionMatches("", 23),
        	StringDecoder.regionMatches("", 72)
            };
        
        uri = Uri.parse(AccountProvider.CONTENT_URI + "" + typeCode);
        Cursor cursor = null;
        cursor = getContentResolver().query(uri, projection, null, null, null);
        
        if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				String value = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 2989)));
				String currencyCode = cursor.getString(cursor.getColumnIndex(StringDecoder.regionMatches("", 693)));
				result = getDisplayLabelFromAsset(
						getApplicationContext(),
						value,
						StringDecoder.regionMatches("", 81),
						StringDecoder.regionMatches("", 35),
						currencyCode);
			}

			// Closes the cursor once all rows have been read.
			if (!cursor.isClosed())
			{
				cursor.close();
			}
		}
		
		return result;
	}
	
	/**
	 * Delegates to CardDetailsBackActivity's method of the same name and returns null if the
	 * caught exception is thrown.
	 */
	public static String getDisplayLabelFromAsset(Context context, String value, String categoryCode, String groupId, String currency)
	{
		try
		{
			return CardDetailsBackActivity.getDisplayLabelFromAsset(context, value, categoryCode, groupId, currency);
		}
		catch (DepositCheckRecentList$Exception e)
		{
			
			return null;
		}
	}
	
	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode == 1111 && resultCode == RESULT_OK)
		{
			DialogClickListener callback = new DialogClickListener()
			{
				@Override
				public void onButton1Click()
				{
					try
					{
						loadDeposits();
					}
					catch (DepositCheckRecentList$Exception e)
					{

					}
				}
			};
			String message = getString(R.string.check_processing);
			OnDotDialogUtils.showBlockingMessage(DepositCheckRecentList.this, callback, message, getString(R.string.depositPosted),
					getString(R.string.app_global_ok_text), null, null);
		}

		super.onReceiveActivityResult(requestCode, resultCode, intent);
	} 
	
	@Override
	public void onPostResume()
	{
		try
		{
			super.onPostResume();
			super.requestTitleBarFocus(500L);
		}
		catch (DepositCheckRecentList$Exception e)
		{
		}
	
	}
}
