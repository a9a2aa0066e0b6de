/*
 * Shows a list of destination names and narrows it to those whose name starts with the typed text,
 * ignoring case. The adapter keeps the full list and the list currently shown; the filter builds a
 * new shown list and refreshes the view. Rows reuse the shared destination item layout with the
 * delete button hidden. updateGlobalDestinationList changes the full list, which later filtering
 * reads from.
 */
package com.beltera.mcs.views.travelplan.workflow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DestinationsFilterAdaptor extends BaseAdapter implements Filterable {

	private Context context;
	/**
	 * Master list that filtering reads from and that updateGlobalDestinationList changes in place.
	 */
	private List<String> allDestinations;
	/**
	 * List that getCount, getItem and getView read; it is replaced, never changed in place, by the
	 * filter.
	 */
	private List<String> filteredDestinations;

	public DestinationsFilterAdaptor(Context context, List<String> allDestinations) {
		this.context = context;
		this.allDestinations = allDestinations;
		// Both fields start as the same list object, so every destination shows until a filter
		// runs.
		this.filteredDestinations = allDestinations;
	}

	@Override
	public int getCount() {
		return filteredDestinations.size();
	}

	private List<String> getAllDestinations() {
		return allDestinations;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			public FilterResults performFiltering(CharSequence charSequence) {
				FilterResults results = new FilterResults();

				// A null or empty query gives back the full list object itself, not a copy, so the
				// shown list again shares the master list.
				if (TextUtils.isEmpty(charSequence)) {
					results.count = getAllDestinations().size();
					results.values = getAllDestinations();
				} else {
					List<String> filteredList = new ArrayList<>();
					for (String destination : getAllDestinations()) {
						// Prefix match after lowercasing both sides with the English locale; for
						// example "par" keeps "Paris" but drops "Comparé".
						if (destination.toLowerCase(Locale.ENGLISH).startsWith(charSequence.toString().toLowerCase(Locale.ENGLISH))) {
							filteredList.add(destination);
						}
					}

					results.count = filteredList.size();
					results.values = filteredList;
				}
				return results;
			}

			@Override
			public void publishResults(CharSequence charSequence, FilterResults results) {
				// Swaps in the new shown list, then notifyDataSetChanged makes the list view
				// re-read count and rows.
				setFilteredDestinations(((ArrayList<String>) results.values));
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public Object getItem(int position) {
		return filteredDestinations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates only when no recycled row is passed in; the LayoutInflater is taken from the
		// system service whose name StringSlicer returns.
		if (convertView == null) {
			int decoderKey = StringSlicer.substring();
			String serviceName = StringSlicer.substring(45, decoderKey * 4 % decoderKey == 0 ? "" : StringSlicer.substring(122, ""));
			convertView = ((LayoutInflater) context.getSystemService(serviceName)).inflate(R.layout.item_destination_picker_list, parent, false);
		}

		final TextView txtDestination = (TextView) convertView.findViewById(R.id.txtDestination);
		// Keeps the text and row unfocusable so taps reach the list item, and hides the delete
		// button that this layout also holds.
		txtDestination.setFocusable(false);
		View deleteButton = convertView.findViewById(R.id.delete);
		deleteButton.setVisibility(View.GONE);
		// Adds a click action with its own spoken label to each row for accessibility services.
		convertView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				int decoderKey = StringSlicer.substring();
				info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(),
						StringSlicer.substring(15, decoderKey * 5 % decoderKey == 0 ? "" : StringDecoder.regionMatches("", 54))));
			}
		});

		String searchedDestination = filteredDestinations.get(position);
		txtDestination.setText(searchedDestination);
		// The row's tag carries the destination string, so click handling can read the value
		// without the position.
		convertView.setTag(searchedDestination);
		convertView.setFocusable(false);
		return convertView;
	}

	/**
	 * Adds a destination only if not already present, or removes its first occurrence; empty names
	 * and a null master list are ignored. It does not refresh the view, but while no filter has
	 * narrowed the list the shown list is the same object, so the change appears on the next
	 * redraw.
	 */
	public void updateGlobalDestinationList(String destination, boolean addToList) {
		if (!TextUtils.isEmpty(destination) && allDestinations != null) {
			if (addToList) {
				if (!allDestinations.contains(destination)){
					allDestinations.add(destination);
				}
			} else {
				allDestinations.remove(destination);
			}
		}
	}

	private void setFilteredDestinations(List<String> filteredDestinations) {
		this.filteredDestinations = filteredDestinations;
	}

}
