/*
 * Builds the spoken text for a month radio button in a spending trend view from values captured
 * when the delegate is made. Each time the accessibility node is built, the text is chosen from
 * the button's state. A checked button whose tag's month equals the stored month reads as prefix,
 * the insight's position, separator and suffix. A checked button for another month reads as
 * prefix, count, separator and the fragment's current total-spend label. An unchecked button reads
 * as prefix, position, separator and suffix. The node is then marked not clickable and takes its
 * selection state from the host view.
 */
package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioButton;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

class CategoryAccessibilityDelegate extends View.AccessibilityDelegate
{
	final MySpendCategoryFragment categoryFragment;
	final RadioButton button;
	final int month;
	final String prefix;
	final TrendGraphData trendData;
	final MonthlyInsight insight;
	final int suffix;
	final int count;

    public CategoryAccessibilityDelegate(MySpendCategoryFragment categoryFragment, RadioButton button, int month, String prefix, TrendGraphData trendData, MonthlyInsight insight, int suffix, int count) {
		this.categoryFragment = categoryFragment;
		this.button = button;
		this.month = month;
		this.prefix = prefix;
		this.trendData = trendData;
		this.insight = insight;
		this.suffix = suffix;
		this.count = count;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(host, info);

		String content = Integer.parseInt("") != 0 ? "" : "";
		if(button.isChecked())
		{
			info.setSelected(true);
			// The button's tag must be a MonthlyInsight. A different tag type throws
			// ClassCastException, and a missing tag throws NullPointerException.
			if((Integer.parseInt("") != 0 ? 1 : month) == ((MonthlyInsight)button.getTag()).getMonthNumber())
			{
				StringBuilder accessibilityText = new StringBuilder();
				if(Integer.parseInt("") == 0)
					accessibilityText.append(prefix);
				accessibilityText.append(" ");
				List<MonthlyInsight> insights = Integer.parseInt("") != 0 ? null : trendData.getMonthlyInsights();
				// indexOf compares with equals and is zero-based, so the appended position is
				// one-based: an insight at index 2 reads as 3. An insight missing from the list
				// gives -1, which reads as 0.
				int position = insights.indexOf(insight);
				if(Integer.parseInt("") == 0)
					accessibilityText.append(position + 1);
				int check = StringDecoder.regionMatches();
				String separator = check * 2 % check == 0 ? "" : StringSlicer.substring(82, "");
				if(Integer.parseInt("") == 0)
					separator = StringDecoder.regionMatches(separator, 59);
				accessibilityText.append(separator);
				content = accessibilityText.append(suffix).toString();
	
			}
			else
			{
				StringBuilder accessibilityDiceText = new StringBuilder();
				if(Integer.parseInt("") == 0)
					accessibilityDiceText.append(prefix);
				accessibilityDiceText.append(" ");
				if(Integer.parseInt("") == 0)
					accessibilityDiceText.append(count);
				int check = StringDecoder.regionMatches();
				String separator = check * 4 % check == 0 ? "" : StringDecoder.regionMatches("", 63);
				if(Integer.parseInt("") == 0)
					separator = StringDecoder.regionMatches(separator, 18);
				accessibilityDiceText.append(separator);
				// The label is read at the moment the node is built, so the spoken total follows
				// whatever the fragment currently shows.
				content = accessibilityDiceText.append((Object) MySpendCategoryFragment.getTotalSpendLabel(categoryFragment).getText()).toString();
			}
		}
		else
		{
			StringBuilder accessibilityText = new StringBuilder();
			if(Integer.parseInt("") == 0)
				accessibilityText.append(prefix);
			List<MonthlyInsight> insights = trendData.getMonthlyInsights();
			// The unchecked branch uses the same position rule as the matching-month branch: a
			// zero-based index plus one, so a missing insight reads as 0.
			int position = Integer.parseInt("") != 0 ? 1 : insights.indexOf(insight);
			accessibilityText.append(position + 1);
			int check = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
			String separator = check * 4 % check != 0 ? StringSlicer.substring(32, "") : "";
			content = accessibilityText.append(Integer.parseInt("") == 0 ? StringDecoder.regionMatches(separator, 123) : separator).append(suffix).toString();
		}
		info.setClickable(false);
		if(Integer.parseInt("") == 0)
			info.setSelected(host.isSelected());
		info.setText(content);
	}
}
