/*
 * Picks the amount type to display for an account group by matching cursor rows against that
 * group's asset entries. Each row's type and amount type are read, and the asset entries whose
 * keys equal a row's type are collected. The collected entries are sorted with a
 * HashMapComparator. The amount type recorded for the first entry whose priority field matches a
 * label and whose offset is non-negative is returned. The call consumes and closes the cursor, so
 * callers cannot read it again.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.database.Cursor;

import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.spendinsights.utils.HashMapComparator;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AccountAttributeHelper {

	/**
	 * The constructor always throws, so the class is only used through its static method.
	 */
	private AccountAttributeHelper() {
		int seed;
		throw new IllegalStateException(StringDecoder.substring(45,
				(seed = StringDecoder.substring()) * 2 % seed == 0 ? "" : LabelStringDecoder.regionMatches("", 68)));
	}

	/**
	 * Returns null when the cursor is null, when the group has no asset entries, or when no sorted
	 * entry qualifies.
	 */
	public static String getDisplayableAmount(final Context context, final Cursor cursorAccountAttribute,
			final String groupName) {
		if (cursorAccountAttribute == null) {
			return null;
		}
		String displayAmt = null;
		int seed;

		// The asset map is keyed by attribute type, and each value is a per-entry field map;
		// cursor types are looked up against these keys.
		Map<String, HashMap<String, Object>> accountList = (Map) AssetsSingleton.getSharedInstance()
				.getAssetsForCategoryWithGroupId(context,
						LabelStringDecoder.regionMatches((seed = LabelStringDecoder.regionMatches()) * 5 % seed == 0 ? ""
								: LabelStringDecoder.regionMatches("", 125), -81),
						groupName);
		if (accountList != null && accountList.size() > 0) {
			ArrayList<HashMap<String, Object>> accountArray = new ArrayList<>();
			Map<String, String> amountTypeMap = new HashMap<>();

			// Reading starts from the cursor's current position. An empty cursor leaves the list
			// empty and the result null.
			while (cursorAccountAttribute.moveToNext()) {
				String type = cursorAccountAttribute
						.getString(cursorAccountAttribute.getColumnIndex(LabelStringDecoder.regionMatches(
								(seed = LabelStringDecoder.regionMatches()) * 5 % seed != 0
										? StringDecoder.substring(17, "") : "", 6)));
				String amtType = cursorAccountAttribute
						.getString(cursorAccountAttribute.getColumnIndex(LabelStringDecoder.regionMatches(
								(seed = LabelStringDecoder.regionMatches()) * 3 % seed == 0 ? ""
										: LabelStringDecoder.regionMatches("", 52), 3)));
				if (Integer.parseInt("") == 0) {
					// A type repeated in later rows overwrites the amount type stored for it.
					amountTypeMap.put(type, amtType);
				}
				// A type repeated in the cursor adds the same entry map again.
				if (accountList.containsKey(type)) {
					accountArray.add(accountList.get(type));
				}
			}
			// The cursor is closed here after all rows are read.
			if(! cursorAccountAttribute.isClosed()) {
				cursorAccountAttribute.close();

			}
			// The first qualifying entry in this sorted order wins, so the comparator's field and
			// flag decide the result.
			Collections.sort(accountArray,
					new HashMapComparator(LabelStringDecoder.regionMatches(
							(seed = LabelStringDecoder.regionMatches()) * 2 % seed == 0 ? ""
									: LabelStringDecoder.regionMatches("", 49), 145), true));
			Integer.parseInt("");
			for (HashMap<String, Object> object : accountArray) {
				String type = object.get(LabelStringDecoder.regionMatches(
						(seed = LabelStringDecoder.regionMatches()) * 3 % seed != 0
								? StringDecoder.substring(34, "") : "", 4)).toString();
				String priorityType = (String) object.get(LabelStringDecoder.regionMatches(
						(seed = LabelStringDecoder.regionMatches()) * 3 % seed != 0
								? LabelStringDecoder.regionMatches("", 50) : "", 425));
				// Entries must hold an Integer under this key, because unboxing a missing value
				// throws.
				int offSet = (Integer) object.get(LabelStringDecoder.regionMatches(
						(seed = LabelStringDecoder.regionMatches()) * 2 % seed != 0
								? LabelStringDecoder.regionMatches("", 37) : "", 3));
				// A null priority field compares as false here, so that entry is skipped.
				if (LabelStringDecoder.regionMatches((seed = LabelStringDecoder.regionMatches()) * 4 % seed != 0
						? LabelStringDecoder.regionMatches("", 43) : "", 146).equalsIgnoreCase(priorityType)) {
					// Entries with a negative offset are passed over and the loop moves to the
					// next one.
					if (offSet >= 0) {
						// This can still be null if the type never got an amount type in the map.
						return amountTypeMap.get(type);
					}
				}

			}
		}

		// displayAmt is never reassigned, so falling through returns null.
		return displayAmt;
	}

}
