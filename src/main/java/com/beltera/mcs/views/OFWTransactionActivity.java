/*
 * Shows the transactions held by OFWTransactionsProvider as a checkable list grouped under date
 * headers, and lets the user mark the checked ones through a dispute dialog. A CursorLoader with
 * id 0 reads the rows into transactions, updateList turns them into listItems, and
 * TransactionListAdapter2 draws that same list, keeping each row's checked state in its
 * TransactionItem. The fraud and valid buttons open the dialog; its result goes through
 * updateTransactionsState to the controller, and onData reads the reply, shows a message and, for
 * one error code, deletes the checked rows locally and requests data again. buildUserInterface
 * must run before the list is refreshed or the buttons are used, since it creates the list view,
 * the adapter and listItems.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.controller.OfwTransactionViewController;
import com.beltera.mcs.database.OFWTransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.OFWTransactoinsCurrentValue;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDatabaseUtils;
import com.beltera.mcs.utils.OndotDateUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the loader callbacks passed to initLoader in onCreate, and as the click listener for
 * both buttons and for the list rows.
 */
public class OFWTransactionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/**
	 * Taken from the launching intent in buildUserInterface and passed to the message lookup in
	 * onData and to the detail screen; it stays null when the intent lacks the extra.
	 */
	private String accountId;
	/**
	 * Created on the first load and then cleared and refilled on every load, so the same list
	 * object is reused rather than replaced.
	 */
	ArrayList<OndotTransaction> transactions;
	/**
	 * Rows drawn by the adapter, date headers and TransactionItems in display order.
	 * buildUserInterface hands this same instance to the adapter, so updateList clears and refills
	 * it instead of assigning a new list; a new list would leave the adapter drawing the old one.
	 */
	ArrayList<ListItem> listItems;
	
	ListAdapter listAdapter;
	ListView transactionListView;
	Button fraudButton;
	Button validButton;
	
	// Column projection for the transactions loader
	static final String[] projection;

	static {
		// Twelve column names for the loader query; onLoadFinished looks columns up by name, so
		// every column it reads has to be among these.
		String[] columns = new String[12];
		int seed = StringSlicer.seed();
		columns[0] = StringSlicer.decode(75, seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 123) : "");
		seed = StringSlicer.seed();
		columns[1] = StringSlicer.decode(13, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 23) : "");
		seed = StringSlicer.seed();
		columns[2] = StringSlicer.decode(36, seed * 2 % seed != 0 ? StringSlicer.decode(95, "") : "");
		seed = StringSlicer.seed();
		columns[3] = StringSlicer.decode(4, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 70) : "");
		seed = StringSlicer.seed();
		columns[4] = StringSlicer.decode(-40, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 98) : "");
		seed = StringSlicer.seed();
		columns[5] = StringSlicer.decode(145, seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 94) : "");
		seed = StringSlicer.seed();
		columns[6] = StringSlicer.decode(145, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 119) : "");
		seed = StringSlicer.seed();
		columns[7] = StringSlicer.decode(3, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 111) : "");
		seed = StringSlicer.seed();
		columns[8] = StringSlicer.decode(20, seed * 2 % seed != 0 ? StringSlicer.decode(45, "") : "");
		seed = StringSlicer.seed();
		columns[9] = StringSlicer.decode(3, seed * 2 % seed == 0 ? "" : StringSlicer.decode(43, ""));
		seed = StringSlicer.seed();
		columns[10] = StringSlicer.decode(297, seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 120));
		seed = StringSlicer.seed();
		columns[11] = StringSlicer.decode(137, seed * 2 % seed == 0 ? "" : StringSlicer.decode(97, ""));
		projection = columns;
	}

	/**
	 * Sent unchanged by requestData together with pageLimit, so every request asks for the same
	 * window starting at offset 0.
	 */
	private static final Integer pageOffset = 0;
	private static final Integer pageLimit = 49;
	
	/**
	 * Gives the status icon for a transaction row; the result does not depend on the row, so every
	 * row shows the same drawable.
	 */
	public Integer getAlertIcons() {
		try {
			return R.drawable.findus_overlay_close;
		} catch (OFWTransactionActivityException e) {
			return null;
		}
	}
		
	/**
	 * Starts loader 0, the only id that onCreateLoader and onLoadFinished act on, so the list
	 * fills from the local provider once the query returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoaderManager.getInstance(this).initLoader(0, null, this);
	}
	
	/**
	 * Creates the controller on first use, then sends a request carrying the fixed offset and
	 * limit under two keys. The local list is not touched here.
	 */
	@Override
	public void requestData() {
		if (super.controller == null) {			
			super.controller = new OfwTransactionViewController(this, this);
		}
				
		Map<String, Object> serviceData = new HashMap<String, Object>();
		int seed = LabelStringDecoder.seed();
		serviceData.put(
                LabelStringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(101, ""), -108), 
                pageOffset);
		seed = LabelStringDecoder.seed();
        serviceData.put(
                LabelStringDecoder.decode(seed * 2 % seed == 0 ? "" : StringSlicer.decode(90, ""), -102), 
                pageLimit);
		
		seed = LabelStringDecoder.seed();
		super.controller.requestData(LabelStringDecoder.decode(seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 34), 6), serviceData);
	}
	
	
	/**
	 * Acts only on request 1001 with RESULT_OK: it reads the chosen status, defaulting to -1 when
	 * the extra is missing, and the comment text, then sends both for every checked row. A
	 * cancelled dialog sends nothing and leaves the check marks as they were.
	 */
	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
		super.onReceiveActivityResult(requestCode, resultCode, data);
		
		// 1001 is the request code used when launching the dispute dialog
		if ((requestCode == 1001) && (resultCode == Activity.RESULT_OK)) {
			int seed = StringSlicer.seed();
			int updateDisputeStatus = data.getIntExtra(StringSlicer.decode(54, seed * 2 % seed == 0 ? "" : StringSlicer.decode(57, "")), -1);
			seed = StringSlicer.seed();
			String comments = data.getStringExtra(StringSlicer.decode(3, seed * 5 % seed != 0 ? StringSlicer.decode(66, "") : ""));
			updateTransactionsState(updateDisputeStatus, comments);
		}
	}
		
	/**
	 * Builds the query for loader 0 over the whole provider: the twelve projected columns, no
	 * selection or selection arguments, and the last argument as the sort order. Any other id
	 * yields null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle arg1) {
		CursorLoader loader = null;
		if (id == 0) {
			try {
				int seed = StringSlicer.seed();
				loader = new CursorLoader(this,
					OFWTransactionsProvider.CONTENT_URI, 
					projection, 
					null,
					null,
		            StringSlicer.decode(44, seed * 3 % seed != 0 ? StringSlicer.decode(65, "") : ""));
			} catch (OFWTransactionActivityException e) {
			}
		}
		return loader;
	}

	/**
	 * Replaces transactions with one OndotTransaction per cursor row. Only reference id, merchant,
	 * date, amount, status, currency, group id and the alert-generated flag come from the cursor;
	 * the other fields get empty strings, a fixed alert status, or Long.MIN_VALUE for the posted
	 * date. With a null cursor the list is emptied but updateList is not called, so the screen
	 * keeps its previous rows.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		super.onLoadFinished(loader, cursor);
		if (loader.getId() == 0) {
			if (transactions == null) {
				transactions = new ArrayList<OndotTransaction>();	
			}
			transactions.clear();
			if (cursor != null) {
				while(cursor.moveToNext()){
					OndotTransaction ondotTransaction = new OndotTransaction();
					int seed = StringSlicer.seed();
					ondotTransaction.setTransactionReferenceId(cursor.getString(cursor.getColumnIndex(StringSlicer.decode(118, seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 19) : ""))));
					seed = StringSlicer.seed();
					ondotTransaction.setTransMerchant(cursor.getString(cursor.getColumnIndex(StringSlicer.decode(-3, seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 43)))));
					seed = StringSlicer.seed();
					// The date column is read as text and turned into a long by parseTimestamp,
					// which also covers a null value.
					ondotTransaction.setTransDate(parseTimestamp(cursor.getString(cursor.getColumnIndex(StringSlicer.decode(1829, seed * 4 % seed == 0 ? "" : LabelStringDecoder.decode("", 112))))));
					seed = StringSlicer.seed();
					// The amount is read as a double and stored as text, so 12.5 becomes "12.5";
					// getView parses it back to a double for display.
					ondotTransaction.settransAmount("" + cursor.getDouble(cursor.getColumnIndex(StringSlicer.decode(259, seed * 2 % seed != 0 ? StringSlicer.decode(11, "") : ""))));
					seed = StringSlicer.seed();
					ondotTransaction.settransStatus(cursor.getString(cursor.getColumnIndex(StringSlicer.decode(151, seed * 5 % seed == 0 ? "" : StringSlicer.decode(79, "")))));
				
					ondotTransaction.settag("");
					seed = StringSlicer.seed();
					ondotTransaction.setalertStatus(StringSlicer.decode(46, seed * 5 % seed != 0 ? StringSlicer.decode(20, "") : ""));
					
					seed = StringSlicer.seed();
					ondotTransaction.settranCurrency(cursor.getString(cursor.getColumnIndex(StringSlicer.decode(4, seed * 5 % seed != 0 ? StringSlicer.decode(56, "") : ""))));
					
					ondotTransaction.settranType("");
					ondotTransaction.setCity("");
					ondotTransaction.settransMerchantAddress("");
					ondotTransaction.setcardUsed("");
					ondotTransaction.setactNumber("");
					ondotTransaction.setpostedDate(Long.MIN_VALUE);
					ondotTransaction.setGeneratedAlert("");
					seed = StringSlicer.seed();
					ondotTransaction.setTransactionGroupId(cursor.getString(cursor.getColumnIndex(StringSlicer.decode(305, seed * 2 % seed == 0 ? "" : LabelStringDecoder.decode("", 115)))));
					
					seed = StringSlicer.seed();
					// Besides the column value, setalertGenerated receives the localized yes and
					// no strings.
					ondotTransaction.setalertGenerated(cursor.getString(cursor.getColumnIndex(StringSlicer.decode(129, seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 24) : ""))), 
							getString(R.string.app_global_yes_text), 
							getString(R.string.app_global_no_text));
					transactions.add(ondotTransaction);
				}		
				// Runs once after all rows are read, so the list is rebuilt a single time per
				// load.
				updateList();
			}
		}
	}
	
	/**
	 * Handles a controller reply. It pulls the response map and an error code, returning early for
	 * three specific codes, the first of which also calls
	 * callRequiredApisOnAppResumeFromBackground(false). It then reads the result code and a
	 * message: result 2 shows the message with showToast(..., false), result 0 shows it with true
	 * and, for one further error code, removes the checked rows locally and requests fresh data.
	 * Any other result code shows nothing.
	 */
	@Override
    public void onData(Map<String, Object> pBundle) {
        if (pBundle == null) {
            return;
        }
        
        // Stays null unless the bundle value is a Map; the error code checks still run first, and
        // only then does a null map end the method.
        Map<String, Object> responseDictionary = null;
        int seed = StringSlicer.seed();
        Object responseObject = pBundle.get(
                StringSlicer.decode(6, seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 12)));
        if (responseObject instanceof Map<?, ?>) {
            responseDictionary = (Map<String, Object>) responseObject;
        }
        
        // Remains empty when the bundle has no error key, so none of the error code comparisons
        // below match.
        String errorCode = "";        
        seed = StringSlicer.seed();
        if (pBundle.containsKey(
                StringSlicer.decode(4, seed * 4 % seed == 0 ? "" : LabelStringDecoder.decode("", 61)))) {
            seed = StringSlicer.seed();
            errorCode = pBundle.get(
                    StringSlicer.decode(69, seed * 5 % seed != 0 ? StringSlicer.decode(116, "") : "")).
                    toString();
        }

        String screenNameToShow = "";
        // The -1 default matches neither branch at the end, so nothing is shown unless a result
        // code is parsed.
        int resultCode = -1;

        seed = StringSlicer.seed();
        if (errorCode.equalsIgnoreCase(
                StringSlicer.decode(-71, seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 79)))) {      
            callRequiredApisOnAppResumeFromBackground(false);
            return;
        }
        seed = StringSlicer.seed();
        if (errorCode.equalsIgnoreCase(
                StringSlicer.decode(725, seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 107) : ""))) { 
        	return;
        }
        seed = StringSlicer.seed();
        if (errorCode.equalsIgnoreCase(
                StringSlicer.decode(13, seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 69)))) {          
            return;
        }
    	if (responseDictionary == null) {
            return;
        }
    	
    	try {
            seed = StringSlicer.seed();
            // Read through toString, so a string or a number both work, e.g. "0" or 0 both give 0.
            resultCode = Integer.parseInt(
            		responseDictionary.get(StringSlicer.decode(561, seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 33) : "")).
                    toString());
            // Set when a screen name was taken directly from the response
            boolean hasScreenName = false;
            // The first key supplies the message as it is when present, non-null and non-empty;
            // only otherwise is the error message path below tried.
            seed = StringSlicer.seed();
            if (responseDictionary.containsKey(
            		StringSlicer.decode(459, seed * 4 % seed != 0 ? StringSlicer.decode(83, "") : ""))) {
                seed = StringSlicer.seed();
                if (responseDictionary.get(
                		StringSlicer.decode(-74, seed * 2 % seed != 0 ? StringSlicer.decode(81, "") : "")) != null) {
                    seed = StringSlicer.seed();
                    if (responseDictionary.get(
                    		StringSlicer.decode(154, seed * 4 % seed == 0 ? "" : StringSlicer.decode(71, ""))).
                    		toString().length() > 0) {
                        seed = StringSlicer.seed();
                        screenNameToShow = responseDictionary.
                                get(StringSlicer.decode(6, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 78) : "")).
                                toString();
                        hasScreenName = true;
                    }
                }
            }
            // Fallback: the error message value is turned into display text by AssetsSingleton for
            // accountId, and when another key is present and the text contains a particular
            // marker, getDynamicMessageText fills it in with that key's value.
            if (!hasScreenName) {
                seed = StringSlicer.seed();
                if (responseDictionary.containsKey(
                		StringSlicer.decode(135, seed * 4 % seed == 0 ? "" : StringSlicer.decode(73, "")))) {
                    seed = StringSlicer.seed();
                    if (responseDictionary.get(StringSlicer.decode(42, seed * 2 % seed != 0 ? LabelStringDecoder.decode("", 71) : "")) != null) {
                        seed = StringSlicer.seed();
                        Object errorMessage = responseDictionary.get(
                        		StringSlicer.decode(11, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 83) : ""));
                        screenNameToShow = AssetsSingleton.
                                getSharedInstance().
                                getDisaplaybleMessage(
                                        getApplicationContext(), 
                                        errorMessage.toString(),
                                        accountId);
                        seed = StringSlicer.seed();
                        if (responseDictionary.containsKey(
                        		StringSlicer.decode(5, seed * 2 % seed != 0 ? StringSlicer.decode(73, "") : ""))) {
                            seed = StringSlicer.seed();
                            if (screenNameToShow.contains(
                            		StringSlicer.decode(5, seed * 5 % seed == 0 ? "" : StringSlicer.decode(93, "")))) {                  
                            	seed = StringSlicer.seed();
                            	screenNameToShow =
                            			AssetsSingleton.
                            			getDynamicMessageText(
                            			screenNameToShow, 
                            			responseDictionary.get(
                                			StringSlicer.decode(5, seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 81) : "")));
                            }
                        }
                    }
                }
            }
    		
        } catch (ClassCastException exception) {
            seed = StringSlicer.seed();
            logger.error(StringSlicer.decode(27, seed * 4 % seed != 0 ? StringSlicer.decode(119, "") : ""), 
                         exception.getMessage(), 
                         exception); 
        }  
       
        if (resultCode == 2) {
			if (screenNameToShow.length() > 0) {
				showToast(screenNameToShow, false);
			}
        } else if (resultCode == 0) {
    		if (screenNameToShow.length() > 0) {
    			showToast(screenNameToShow, true);
    		}
    		
    		seed = StringSlicer.seed();
			// Only with result 0 and this error code are the checked rows deleted from the
			// provider, and the deletion happens before the new request is sent.
			if (errorCode
					.equalsIgnoreCase(StringSlicer.decode(1935, seed * 4 % seed != 0 ? StringSlicer.decode(98, "") : ""))) {
				deleteLocalData();
				requestData();
			}
        }
    }
	
	/**
	 * Deletes from the provider each row whose reference id belongs to a checked TransactionItem;
	 * remainingItems holds exactly those ids. Nothing is deleted when no row is checked, and
	 * listItems must already exist.
	 */
	public void deleteLocalData() {
		List<String> remainingItems = new ArrayList<String>();
		for (ListItem listItem : listItems) {
			if (!listItem.isHeader()) {
				TransactionItem transactionItem = (TransactionItem) listItem;
				if (transactionItem.isSelected()) {
					remainingItems.add(transactionItem.getTransaction().getTransactionReferenceId());
				}
			}
		}
		if (!remainingItems.isEmpty()) {
			final Uri itemToDelete = OFWTransactionsProvider.CONTENT_URI;
	        StringBuilder whereClause = new StringBuilder();
	        int seed = LabelStringDecoder.seed();
	        // The where clause is a fixed column test followed by one placeholder per id from
	        // makeQueryPlaceHolder, so three checked rows give three placeholders.
	        whereClause.append(LabelStringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(36, ""), 203));
	        whereClause.append(OnDotDatabaseUtils.makeQueryPlaceHolder(remainingItems.size()));
	        String whereClauseString = whereClause.append("").toString();
	        String whereTrashed = remainingItems.toString().replace("", "");
	        String[] whereClauseArgs = whereTrashed.replace("", "").split("");
	        getContentResolver().delete(itemToDelete, whereClauseString, whereClauseArgs);
		}
	}

	/**
	 * Builds one payload map per checked row with its reference id as a long, its transaction
	 * date, the comment and the new state, gathers them in a list under one key, and sends the
	 * request only when at least one row is checked. Every checked row gets the same comment and
	 * state. A reference id that is not numeric makes Long.parseLong throw NumberFormatException.
	 */
	public void updateTransactionsState(int newState, String comments) {
		if (super.controller == null) {			
			super.controller = new OfwTransactionViewController(this, this);
		}	
		
		Map<String, Object> serviceData = new HashMap<String, Object>();
		List<Map<String, Object>> providerPayload = new ArrayList<Map<String, Object>>();
		for (ListItem listItem : listItems) {
			if (!listItem.isHeader()) {
				TransactionItem transactionItem = (TransactionItem) listItem;
				if (transactionItem.isSelected()) {
					Map<String, Object> updatePayload = new HashMap<String, Object>();
					int seed = LabelStringDecoder.seed();
					updatePayload.put(LabelStringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(92, ""), 121), Long.parseLong(transactionItem.getTransaction().getTransactionReferenceId()));
					seed = LabelStringDecoder.seed();
					updatePayload.put(LabelStringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelStringDecoder.decode("", 80), 1769), transactionItem.getTransaction().getTransDate());
					seed = LabelStringDecoder.seed();
					updatePayload.put(LabelStringDecoder.decode(seed * 5 % seed == 0 ? "" : LabelStringDecoder.decode("", 74), 55), comments);
					seed = LabelStringDecoder.seed();
					updatePayload.put(LabelStringDecoder.decode(seed * 5 % seed != 0 ? StringSlicer.decode(14, "") : "", 109), newState);
					providerPayload.add(updatePayload);
				}
			}
		}
		int seed = LabelStringDecoder.seed();
		serviceData.put(LabelStringDecoder.decode(seed * 3 % seed == 0 ? "" : StringSlicer.decode(38, ""), 96), providerPayload);
        
		if (!providerPayload.isEmpty()) {
			seed = LabelStringDecoder.seed();
			super.controller.requestData(LabelStringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelStringDecoder.decode("", 62), 1219), serviceData);
		}
	}
	
	/**
	 * onLoadFinished copies every row into transactions and keeps no reference to the cursor, so a
	 * reset needs no cleanup.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
    }
	
	/**
	 * Inflates the screen, wires the list and both buttons to this activity, sets the title bar
	 * and reads accountId from the intent. The adapter gets the same listItems instance that
	 * updateList later refills. Each build also empties the shared ViewConstants temporary search
	 * list.
	 */
	@Override
	public void buildUserInterface() {
		try {
			int seed = StringSlicer.seed();
			LayoutInflater inflator = (LayoutInflater) getSystemService(StringSlicer.decode(55, seed * 3 % seed == 0 ? "" : StringSlicer.decode(23, "")));
			
			View view = inflator.inflate(R.layout.layout_ofw_transaction_list, 
					null);

			setMainContent(view);   
			
			transactionListView = (ListView) findViewById(R.id.translistview);
			transactionListView.setOnItemClickListener(this);
			listItems = new ArrayList<ListItem>();
			listAdapter = new TransactionListAdapter2(this, listItems);
			transactionListView.setAdapter(listAdapter);
			
			fraudButton = (Button) findViewById(R.id.button_fraud);
			fraudButton.setOnClickListener(this);
			validButton = (Button) findViewById(R.id.button_valid);
			validButton.setOnClickListener(this);

			boolean hasLogoutButton = true;

			boolean hasBackButton = true;
			String title = getString(R.string.ofw_txn_title);
			setTitleBar(hasLogoutButton, true, hasBackButton, title);

			ViewConstants.getTmpSearchList().clear();
			seed = StringSlicer.seed();
			// accountId is assigned only when the extra exists and is non-null; otherwise it keeps
			// its previous value.
			if (getIntent().hasExtra(StringSlicer.decode(2585, seed * 5 % seed != 0 ? LabelStringDecoder.decode("", 24) : ""))) {
				seed = StringSlicer.seed();
				if (getIntent().getStringExtra(StringSlicer.decode(17, seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 89) : "")) != null) {
					seed = StringSlicer.seed();
					accountId = getIntent().getStringExtra(StringSlicer.decode(135, seed * 4 % seed != 0 ? StringSlicer.decode(65, "") : ""));
				}
			}
		} catch (OFWTransactionActivityException e) {
		}
	}
	
	
	/**
	 * Rebuilds listItems from transactions, adding a date header the first time each formatted
	 * local date appears, using one fixed format. For dates A, A, B the list becomes header A, t1,
	 * t2, header B, t3; for A, B, A the third row lands under header B, so grouping depends on the
	 * cursor order. Each rebuild creates new TransactionItems, so all check marks are cleared. It
	 * needs the adapter set up by buildUserInterface.
	 */
	public void updateList() {
		List<String> dates = new ArrayList<String>();
		if (listItems == null) {
			listItems = new ArrayList<ListItem>();
		}
		listItems.clear();
		for (OndotTransaction transaction : transactions) {
			int seed = LabelStringDecoder.seed();
			String dateFormat = LabelStringDecoder.decode(seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 3) : "", 1591);
			String date = OndotDateUtils.getLocaleDateFromUTCValue(getApplicationContext(), transaction.getTransDate(), dateFormat, false);
		
			if (!dates.contains(date)) {
				dates.add(date);
				listItems.add(new DateHeaderItem(date, this));		
			}
			ListItem item = new TransactionItem(transaction);
			if (!listItems.contains(item)) {
				listItems.add(item);
			}
		}
		
		dates.clear();
		((BaseAdapter)transactionListView.getAdapter()).notifyDataSetChanged();
		
	}
	
	/**
	 * Converts the stored date text to a long; when the column is null a fixed fallback string is
	 * parsed instead. Non-numeric text makes Long.parseLong throw NumberFormatException, which is
	 * not caught here.
	 */
	private long parseTimestamp(String time) {
		if (time != null) {
			return Long.parseLong(time);
		}
		int seed = StringSlicer.seed();
		return Long.parseLong(StringSlicer.decode(855, seed * 4 % seed == 0 ? "" : LabelStringDecoder.decode("", 2)));
	}
	
	/**
	 * Opens the detail screen for the tapped row with the reference id that getView stored under
	 * the PARAM_2 tag, a fixed flow state value and accountId.
	 */
	@Override
	public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
		Intent intent = new Intent(OFWTransactionActivity.this, OFWTransactionDetailActivity.class);
		int seed = StringSlicer.seed();
		intent.putExtra(StringSlicer.decode(6, seed * 3 % seed != 0 ? LabelStringDecoder.decode("", 119) : ""), item.getTag(R.string.PARAM_2).toString());
		seed = StringSlicer.seed();
		String flowStateKey = StringSlicer.decode(-19, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 55) : "");
		seed = StringSlicer.seed();
		intent.putExtra(flowStateKey, StringSlicer.decode(3, seed * 2 % seed != 0 ? StringSlicer.decode(82, "") : ""));
		seed = StringSlicer.seed();
		intent.putExtra(StringSlicer.decode(22, seed * 3 % seed == 0 ? "" : LabelStringDecoder.decode("", 85)), accountId);
		startActivity(intent);
	}


	/**
	 * Adapter for listing transactions.
	 */
	public class TransactionListAdapter2 extends BaseAdapter {

		/**
		 * The context is used for the inflater, and items is the activity's listItems itself, not
		 * a copy.
		 */
		Context context;
		List<ListItem> items;
		LayoutInflater inflater;
		public TransactionListAdapter2(Context context, List<ListItem> items) {
			super();
			this.context = context;
			this.items = items;
			int seed = StringSlicer.seed();
			this.inflater = (LayoutInflater) context.getSystemService(StringSlicer.decode(1025, seed * 4 % seed != 0 ? LabelStringDecoder.decode("", 12) : ""));
		}

		/**
		 * Reports the current size of the shared list, so rows added by updateList appear once
		 * notifyDataSetChanged is called.
		 */
		@Override
		public int getCount() {
			try {			
			return this.items.size();
			} catch (OFWTransactionActivityException e) {
				return 0;
			}
		}

		/**
		 * Always null here, and getItemId always 0, so onItemClick reads the row's data from view
		 * tags instead of from the adapter.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Header rows get a new view from DateHeaderItem.getView on each call, with click and
		 * long-click handling cleared. Transaction rows are inflated fresh on every call and
		 * convertView is never reused, so no state carries over from a recycled row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItem item = this.items.get(position);
			
			if(item.isHeader()) {
				DateHeaderItem itemHeader = (DateHeaderItem) item;
				View itemContainer = itemHeader.getView();
				itemContainer.setOnClickListener(null);
				itemContainer.setOnLongClickListener(null);
				itemContainer.setLongClickable(false);
				return itemContainer;
			}
			
			TransactionItem itemAlert = (TransactionItem) item;
			
			convertView = inflater.inflate(R.layout.row_ofw_transaction_list, null);
			
			// The checkbox tag points at its TransactionItem so the shared checkedListener can
			// find the item to update; the checked state is set before the listener is attached,
			// so restoring it never writes back.
			convertView.findViewById(R.id.checkbox).setTag(itemAlert);
			((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(itemAlert.isSelected());
			((CheckBox) convertView.findViewById(R.id.checkbox)).setOnCheckedChangeListener(checkedListener);

			((ImageView) convertView.findViewById(R.id.imgTransStatus)).setImageResource(getAlertIcons());
			((TextView) convertView.findViewById(R.id.txtTitle)).setText(itemAlert.getTransaction().getTransMerchant());

				((TextView) convertView.findViewById(R.id.txtAmount)).setText(OnDotAppUtils.getAmount(getApplicationContext(), Double.valueOf(Double.parseDouble(itemAlert.getTransaction().gettransAmount().replace("", ""))),
		        		  itemAlert.getTransaction().gettranCurrency()));
			/* if more transactions are available and this is the last item then show spinner on list item
             */
             if (OFWTransactoinsCurrentValue.getSharedInstance().getHaveNext() && position == items.size() - 1) {
                 // The spinner shows only on the last row, and only while the shared current-value
                 // holder reports more transactions.
                 convertView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            } else {
                 convertView.findViewById(R.id.progress).setVisibility(View.GONE);
            }
			// PARAM_1 holds the transaction status and PARAM_2 the reference id that onItemClick
			// reads.
			convertView.setTag(R.string.PARAM_1,itemAlert.getTransaction().gettransStatus());
			convertView.setTag(R.string.PARAM_2,itemAlert.getTransaction().getTransactionReferenceId());
			return convertView;
		}
		
		/**
		 * One listener serves every row and reaches the right item through the tag set in getView.
		 */
		private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				try {
				((TransactionItem) buttonView.getTag()).setSelected(isChecked);
				
				} catch (OFWTransactionActivityException e) {
					
				}
			}
		};
	}
	
	/**
	 * The fraud button passes status 1 and the valid button status 2 to the dialog.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.button_fraud) {
			changeDisputeStatus(1);
		} else if (view.getId() == R.id.button_valid) {
			changeDisputeStatus(2);
		}
	}

	/**
	 * Opens the dispute dialog with the given status only when at least one transaction row is
	 * checked, stopping the scan at the first checked row; otherwise a toast asks the user to
	 * select one. Request code 1001 routes the result back to onReceiveActivityResult.
	 */
	public void changeDisputeStatus(int disputeStatus) {
		boolean selected = false;
		for (ListItem item : listItems) {
			if (!item.isHeader() && ((TransactionItem) item).isSelected()) {
				selected = true;
				break;
			}
		}
		if (selected) {
			Intent intent = new Intent(OFWTransactionActivity.this, OFWTransDisputeDialogActivity.class);
			int seed = LabelStringDecoder.seed();
			intent.putExtra(LabelStringDecoder.decode(seed * 2 % seed != 0 ? StringSlicer.decode(100, "") : "", 2173), disputeStatus);
			// 1001 is matched in onReceiveActivityResult
			getStartActivityForResultWrapper().launch(intent, 
			        1001, 
			        this);
		} else {
			showToast(getString(R.string.ofw_transaction_select_one), false);
		}
	}
	/**
	 * Pairs an OndotTransaction with its check mark; selected starts false and is set by the row
	 * checkbox listener.
	 */
	public class TransactionItem extends AbstractListItem {

		OndotTransaction transaction;
		private boolean selected = false;
		
		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			try {
				this.selected = selected;
			} catch (OFWTransactionActivityException e) {
			}
		}

		public TransactionItem(OndotTransaction transaction) {
			super();
			this.transaction = transaction;
		}
		
		public OndotTransaction getTransaction() {
			return transaction;
		}
	}
	
	/**
	 * Header row for one formatted date; it marks itself as a header through the inherited header
	 * field.
	 */
	public class DateHeaderItem extends AbstractListItem {

		public DateHeaderItem(String title, Context context) {
			super(title, context);
			header = true;
		}
		
		/**
		 * Inflates a new header layout on each call, fills the view with id title with the item's
		 * title, and returns that view.
		 */
		@Override
		public View getView() {
			int seed = StringSlicer.seed();
			LayoutInflater inflator = (LayoutInflater) context.getSystemService(StringSlicer.decode(2109, seed * 4 % seed == 0 ? "" : StringSlicer.decode(38, "")));
			View layout = inflator.inflate(R.layout.textview_list_header, null);
			TextView textView = (TextView) layout.findViewById(R.id.title);
			textView.setText(getTitle());
			return textView;	
		}
	}
}
