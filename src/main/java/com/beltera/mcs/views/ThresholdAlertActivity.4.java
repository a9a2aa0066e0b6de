package com.beltera.mcs.views;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

public class ThresholdAlertActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout firstRow;
    private TextView monthlyStatus;
    private LinearLayout lowInputLayout;
    private CustomEditText highThresholdEdit;
    private CustomEditText limitEdit;
    private ToggleButton highAlertToggle;
    private TextView firstSuffix;
    private ImageButton highIncrementButton;
    private ImageButton lowDecrementButton;
    private ToggleButton thresholdToggle;
    private TextView descriptionLabel;
    private CustomEditText thresholdAmountInput;
    private TextView firstValue;
    private TextView firstLabel;
    private TextView limitSummary;
    private ImageButton clearTextButton;

    private void updateSwitchDescriptions() {
        String switchStatus = getString(thresholdToggle.isChecked() ? R.string.switch_on : R.string.switch_off);
        (Integer.parseInt("0") != 0 ? null : thresholdToggle).setContentDescription(firstLabel.getText());
        if (thresholdToggle.isChecked()) {
            if (thresholdAmountInput != null) {
                StringBuilder builder = new StringBuilder().append(firstLabel.getText());
                int key = StringSlicer.substring();
                builder.append(StringSlicer.substring(165, key * 2 % key == 0 ? "+&" : StringDecoder.regionMatches("%r!/ #z(0(|49/7<3b*1loo!;>;v)\"p\"&\"u-", 21)))
                        .append(firstValue.getText()).append(" ").append(switchStatus);
                key = StringSlicer.substring();
                builder.append(StringSlicer.substring(-76, key * 5 % key != 0 ? StringDecoder.regionMatches("H|}\u007fc", 13) : ":5Wzwlto<tm?"))
                        .append(thresholdAmountInput.getText()).append(" ");
                firstRow.setContentDescription(builder.append(firstSuffix.getText()).toString());
            }
        } else {
            StringBuilder builder = new StringBuilder().append(firstLabel.getText());
            int key = StringSlicer.substring();
            builder.append(StringSlicer.substring(-55, key * 4 % key != 0 ? StringDecoder.regionMatches("ji7?*'w+%/&/z( #%~\u007f%$xw&~'qq*s{r-\u007ft~1g1", 44) : "gj"))
                    .append(firstValue.getText());
            firstRow.setContentDescription(builder.append(" ").append(switchStatus).toString());
        }
        String switchStatus2 = getString(highAlertToggle.isChecked() ? R.string.switch_on : R.string.switch_off);
        (Integer.parseInt("0") != 0 ? null : highAlertToggle).setContentDescription(monthlyStatus.getText());
        if (highAlertToggle.isChecked()) {
            if (limitEdit != null) {
                StringBuilder builder = new StringBuilder().append(monthlyStatus.getText());
                int key = StringSlicer.substring();
                builder.append(StringSlicer.substring(1023, key * 4 % key == 0 ? "q " : StringSlicer.substring(114, "47d7ld;j?ajno<:e27<?bai;0=<h=5qs#p.%r'z")))
                        .append(descriptionLabel.getText()).append(" ").append(switchStatus2);
                key = StringSlicer.substring();
                builder.append(StringSlicer.substring(-64, key * 3 % key == 0 ? "na\u0003.+0(3h 9k" : StringSlicer.substring(12, "@\u00ce\u00ae#0bs}g5{r8jun\u007ft{m egp$bsbz{ox,i\u00ec\u20a3\u2132Xfrx|s;")))
                        .append(limitEdit.getText()).append(" ");
                lowInputLayout.setContentDescription(builder.append(limitSummary.getText()).toString());
            }
        } else {
            StringBuilder builder = new StringBuilder().append(monthlyStatus.getText());
            int key = StringSlicer.substring();
            builder.append(StringSlicer.substring(101, key * 5 % key != 0 ? StringDecoder.regionMatches("mdlq17:-647);8", 124) : "kf"))
                    .append(descriptionLabel.getText());
            lowInputLayout.setContentDescription(builder.append(" ").append(switchStatus2).toString());
        }
    }

    public static ImageButton getSecondClearButton(ThresholdAlertActivity activity) {
        return activity.lowDecrementButton;
    }

    public static void refreshAccessibility(ThresholdAlertActivity activity) {
        activity.refreshAccessibilityDescriptions();
    }

    private void clearFirstInput(View view) {
        (Integer.parseInt("0") != 0 ? null : thresholdAmountInput).setText("");
        clearTextButton.setVisibility(8);
        thresholdAmountInput.requestFocus();
        thresholdAmountInput.setFocusable(true);
        thresholdAmountInput.setImportantForAccessibility(1);
        // Move accessibility focus to the cleared field
        OnDotAppUtils.sendAccessibilityEvent(thresholdAmountInput, 32768);
    }

    private void clearSecondInput(View view) {
        (Integer.parseInt("0") != 0 ? null : highThresholdEdit).setText("");
        lowDecrementButton.setVisibility(8);
        highThresholdEdit.requestFocus();
        highThresholdEdit.setFocusable(true);
        highThresholdEdit.setImportantForAccessibility(1);
        // Move accessibility focus to the cleared field
        OnDotAppUtils.sendAccessibilityEvent(highThresholdEdit, 32768);
    }

    private void hideKeyBoardView(EditText editText) {
        if (editText.isFocused()) {
            int key = StringSlicer.substring();
            String service = StringSlicer.substring(-29, key * 3 % key == 0 ? "**533\u0017$/?$\"*" : StringDecoder.regionMatches("z^#qEJfpb2L3", 24));
            ((InputMethodManager) getSystemService(service)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void clearThirdInput(View view) {
        (Integer.parseInt("0") != 0 ? null : limitEdit).setText("");
        highIncrementButton.setVisibility(8);
        limitEdit.requestFocus();
        limitEdit.setFocusable(true);
        limitEdit.setImportantForAccessibility(1);
        // Move accessibility focus to the cleared field
        OnDotAppUtils.sendAccessibilityEvent(limitEdit, 32768);
    }
}
