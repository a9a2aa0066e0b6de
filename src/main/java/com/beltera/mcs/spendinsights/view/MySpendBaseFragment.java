/*
 * Abstract base for spend fragments that show transactions grouped in an expandable list.
 * Subclasses must assign expandableListView, emptyView and adaptor before the listeners or height
 * update run. Only one group stays open: expanding a group collapses the previous one. Each expand
 * or collapse resizes the list to the summed height of its visible rows and switches between the
 * list and the empty view. Clicking a child row that carries a transaction opens
 * TransactionDetailActivity with the group's transaction ids and the clicked transaction's id and
 * date.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.adapter.MySpendTransactionListAdaptor;
import com.beltera.mcs.spendinsights.interfaces.TransactionDetailLoaderCallback;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

public abstract class MySpendBaseFragment extends Fragment implements MySpendActivity.CardSelectionCallBack, TransactionDetailLoaderCallback,ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener ,ExpandableListView.OnGroupCollapseListener {
	
	MySpendTransactionListAdaptor adaptor;
	ExpandableListView expandableListView;
	TextView emptyView;
	TextView noLatestTransactionLabel;
	List<String> transactionIds ;
	
	/**
	 * Holds the position of the last expanded group, or -1 before any group has been expanded. It
	 * is not reset on collapse.
	 */
	private int expandedGroup = -1;

    protected MCSLogger logger = new MCSLogger();
	
	/**
	 * Registers only the expand and collapse listeners. Child and group click handling must be
	 * attached elsewhere.
	 */
	void setGroupListeners() {
		Integer.parseInt("");
		expandableListView.setOnGroupExpandListener(this);
		expandableListView.setOnGroupCollapseListener(this);
	}
	
	/**
	 * The list's adapter is the flattened view of visible rows, so its count covers headers plus
	 * the children of the expanded group. Height is the sum of row heights plus the dividers
	 * between rows. For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
	 */
	void updateListHeight() {
		Adapter listAdapter = expandableListView.getAdapter();
	    if (listAdapter == null) {
	        return;
	    }

        int widthMeasureSpec = Integer.parseInt("") != 0 ? 1 : View.MeasureSpec.makeMeasureSpec(expandableListView.getWidth(), View.MeasureSpec.UNSPECIFIED);
	    int totalHeight = 0;
	    View listItem = null;
	    for (int i = 0; i < expandableListView.getAdapter().getCount(); i++) {
	        // Passing the previous row back in as convertView lets the adapter reuse one view for
	        // measuring every row.
	        listItem = listAdapter.getView(i, listItem, expandableListView);
	        if(i == 0)
			{
				listItem.setLayoutParams(new ViewGroup.LayoutParams(widthMeasureSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
	        // A height spec of 0 is UNSPECIFIED, which lets each row report its full natural
	        // height.
	        listItem.measure(widthMeasureSpec, 0);
	        totalHeight += Integer.parseInt("") != 0 ? 1 : listItem.getMeasuredHeight();
	    }
	    if(Integer.parseInt("") == 0){
	    	expandableListView.getLayoutParams().height = totalHeight	+ (expandableListView.getDividerHeight() * (listAdapter.getCount() - 1));
	    }
	    if(expandableListView.getAdapter().getCount() > 0)
		{
            if(Integer.parseInt("") == 0){
            	expandableListView.setVisibility(View.VISIBLE);
            }
			emptyView.setVisibility(View.GONE);
		}
		else
		{
			expandableListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Tries the attached activity first, then the application's current activity, then the
	 * application instance. It logs an error and returns null if none is available.
	 */
	public Context getApplicationContext() {
		Context context = null;
		if(getActivity() != null)
		{
			context = getActivity().getApplicationContext();
		}
		else if(MCSApplicationInstance.getCurrentActivity() != null)
		{
			context = MCSApplicationInstance.getCurrentActivity().getApplicationContext();
		}
		else if(MCSApplicationInstance.getInstance() != null)
		{
			context = MCSApplicationInstance.getInstance();
		}
		else
		{
			int key = Integer.parseInt("") != 0 ? 1 : 199;
			int check = StringSlicer.substring();
			String tag = StringSlicer.substring(key, check * 3 % check != 0 ? StringDecoder.regionMatches("", 124) : "");
			int key1 = Integer.parseInt("") != 0 ? 1 : -30;
			int check1 = StringSlicer.substring();
			logger.error(tag, StringSlicer.substring(key1, check1 * 3 % check1 != 0 ? StringDecoder.regionMatches("", 75) : ""));
		}
		return context;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Only rows tagged with a transaction under R.string.PARAM_2 open details, so clicks on
		// rows without that tag do nothing.
		if(v != null && v.getTag(R.string.PARAM_2) != null)
		{
			Intent intent = new Intent(getActivity(),TransactionDetailActivity.class);
			MySpendTransactionHeader header = Integer.parseInt("") != 0 ? null : adaptor.getGroup(groupPosition);
			// If the group header is null, transactionIds keeps the value from an earlier click.
			if(header !=null)
				transactionIds =  header.getTransactionIds();
			OndotTransaction transaction = (OndotTransaction) v.getTag(R.string.PARAM_2);
			int check = StringDecoder.regionMatches();
			// The cast requires that the header's id list is an ArrayList; any other list type
			// throws ClassCastException.
			intent.putExtra(StringDecoder.regionMatches(check * 3 % check == 0 ? "" : StringSlicer.substring(21, ""), 186), (ArrayList<String>) transactionIds);
			int check1 = StringDecoder.regionMatches();
			intent.putExtra(StringDecoder.regionMatches(check1 * 3 % check1 != 0 ? StringSlicer.substring(104, "") : "", 329), true);
			int check2 = StringDecoder.regionMatches();
			intent.putExtra(StringDecoder.regionMatches(check2 * 5 % check2 != 0 ? StringDecoder.regionMatches("", 74) : "", 12), transaction.getTransactionId());
			int check3 = StringDecoder.regionMatches();
			intent.putExtra(StringDecoder.regionMatches(check3 * 4 % check3 != 0 ? StringSlicer.substring(121, "") : "", 1947), transaction.getTransDate());
			int check4 = StringDecoder.regionMatches();
			String key = StringDecoder.regionMatches(check4 * 3 % check4 != 0 ? StringSlicer.substring(89, "") : "", 40);
			int check5 = StringDecoder.regionMatches();
			intent.putExtra(key, StringDecoder.regionMatches(check5 * 2 % check5 != 0 ? StringSlicer.substring(40, "") : "", 6));
			int check6 = StringDecoder.regionMatches();
			intent.putExtra(StringDecoder.regionMatches(check6 * 3 % check6 == 0 ? "" : StringDecoder.regionMatches("", 10), 2), true);
			startActivity(intent);
		}
		// Returning false reports the click as not handled, even after the detail screen has been
		// started.
		return false;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning false leaves the default expand and collapse behaviour in place.
		return false;
	}
	@Override
	public void onGroupCollapse(int groupPosition) {
		updateListHeight();
	}
	@Override
	public void onGroupExpand(int groupPosition) {
		// For example, with group 1 open, expanding group 3 first collapses group 1, which calls
		// onGroupCollapse and its height update. The field then moves to 3 and the height is
		// updated again.
		if (expandedGroup != -1 && groupPosition != expandedGroup) {
			expandableListView.collapseGroup(expandedGroup);
		}

		expandedGroup = groupPosition;
		updateListHeight();
	}
}
