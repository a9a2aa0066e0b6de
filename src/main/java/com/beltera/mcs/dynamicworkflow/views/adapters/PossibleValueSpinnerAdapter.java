/*
 * Shows a list of ValueItem objects in a spinner, rendering each item's display label together
 * with its subtitle as spannable text. The list is kept in this class's own field instead of being
 * handed to the ArrayAdapter superclass, so the row count and both view methods read from that
 * field. The closed spinner and the dropdown rows inflate the same layout but style their text
 * with different ViewUtils formatter types.
 */
package com.beltera.mcs.dynamicworkflow.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;

import java.util.List;

public class PossibleValueSpinnerAdapter extends ArrayAdapter<ValueItem> {
	private List<ValueItem> items = null;

	public PossibleValueSpinnerAdapter(Context context,
			List<ValueItem> possibleValueList) {
		// The superclass receives only the layout and no items, so its own storage stays empty and
		// every row comes from the items field.
		super(context, R.layout.app_dropdown_text);
		items = possibleValueList;
	}

	@Override
	public int getCount() {
		// A null list makes size() throw; the exception is swallowed and the spinner reports zero
		// rows.
		try {
			return items.size();
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		Context mContext = parent.getContext();

		LayoutInflater inflater = LayoutInflater.from(mContext);

		/* A new row is inflated on every call; convertView is not reused */
		View view = inflater.inflate(R.layout.app_dropdown_text, parent, false);

		TextView txtView = (TextView) view
				.findViewById(R.id.text1);
		String displayName = items.get(position).getDisplayLabel();
		// An empty or null label leaves the row's text as the layout supplies it, so the subtitle
		// is shown only next to a non-empty label.
		if (!TextUtils.isEmpty(displayName)) {
			txtView.setText(ViewUtils.getInstance().getSpannableString(parent.getContext(), ViewUtils.formatterType.TYPE_2, displayName, items.get(position).getSubTitle()), TextView.BufferType.SPANNABLE);
		}

		return view;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context mContext = parent.getContext();

		LayoutInflater inflater = LayoutInflater.from(mContext);

		/* A new layout is inflated on every call; convertView is not reused */
		View view = inflater.inflate(R.layout.app_dropdown_text, parent, false);

		TextView txtView = (TextView) view
				.findViewById(R.id.text1);
		String displayName = items.get(position).getDisplayLabel();
		if (!TextUtils.isEmpty(displayName)) {
			// The closed spinner uses TYPE_1 where the dropdown rows use TYPE_2.
			txtView.setText(ViewUtils.getInstance().getSpannableString(parent.getContext(), ViewUtils.formatterType.TYPE_1, displayName, items.get(position).getSubTitle()), TextView.BufferType.SPANNABLE);
		}

		return txtView;
	}
}
