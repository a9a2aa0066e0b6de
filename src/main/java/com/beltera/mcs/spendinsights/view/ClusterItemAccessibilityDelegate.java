/*
 * Supplies the spoken text for one month radio button in a trend graph. The text depends on
 * whether the button is checked and whether its tagged month is the month this delegate was built
 * for. It joins the prefix with either the insight's 1-based place in the graph data or the item
 * count, plus fixed text pieces and the position.
 */
package com.beltera.mcs.spendinsights.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RadioButton;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

class ClusterItemAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Compared with the month on the button's tag to pick between the two checked-state texts.
     */
    final int monthNumber;
    final RadioButton button;
    final String prefix;
    final int position;
    final int count;
    final MySpendLocationClusterFragment fragment;
    final MonthlyInsight insight;
    final TrendGraphData data;

    public ClusterItemAccessibilityDelegate(MySpendLocationClusterFragment fragment, RadioButton button, int monthNumber, String prefix, TrendGraphData data, MonthlyInsight insight, int position, int count) {
        super();
        this.fragment = fragment;
        this.button = button;
        this.monthNumber = monthNumber;
        this.prefix = prefix;
        this.data = data;
        this.insight = insight;
        this.position = position;
        this.count = count;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);

        String description;

        if (button.isChecked()) {
            accessibilityNodeInfo.setSelected(true);

            // The button's tag must hold a MonthlyInsight, because it is cast without a check.
            if (monthNumber == ((MonthlyInsight) button.getTag()).getMonthNumber()) {
                int key = StringSlicer.substring();
                // indexOf plus one gives a 1-based place, so the third insight in the list reads
                // as 3. An insight missing from the list reads as 0.
                description = new StringBuilder().append(prefix)
                        .append(" ")
                        .append(data.getMonthlyInsights().indexOf(insight) + 1)
                        .append(StringSlicer.substring(5, key * 4 % key != 0 ? StringSlicer.substring(83, "e0coa=o>v:h;imu \"ph\u007f#)}g)/}|+h`d5dmg") : "%ia("))
                        .append(position)
                        .toString();
            } else {
                int key = StringSlicer.substring();
                // For a checked button whose tag holds a different month, the text uses the count
                // in place of the insight's place and position.
                description = new StringBuilder().append(prefix)
                        .append(" ")
                        .append(count)
                        .append(StringSlicer.substring(123, key * 2 % key == 0 ? "{x" : StringSlicer.substring(63, "zptqr&ptjq(|rayv-h|3`01{o<hcomd8=%%r")))
                        .toString();
            }
        } else {
            int key = StringSlicer.substring();
            // The unchecked text puts the insight's place straight after the prefix, with no space
            // between them.
            description = new StringBuilder().append(prefix)
                    .append(data.getMonthlyInsights().indexOf(insight) + 1)
                    .append(StringSlicer.substring(867, key * 5 % key == 0 ? "c+#f" : StringDecoder.regionMatches("u'$%'ruz4+z,-3+53f.=d5e%<h2nn:kv$t#w", 17)))
                    .append(position)
                    .toString();
        }

        accessibilityNodeInfo.setClickable(false);
        // This replaces the checked-based selection set above with the view's own selected state,
        // so the state reported last is the one that applies.
        accessibilityNodeInfo.setSelected(view.isSelected());
        accessibilityNodeInfo.setText(description);
    }
}
