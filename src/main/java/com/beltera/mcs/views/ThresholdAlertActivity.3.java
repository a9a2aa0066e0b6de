package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.List;
import java.util.Map;

public class ThresholdAlertActivity extends BaseActivity implements View.OnClickListener {

    private int alertType = 0;
    int maxDigits = 7;
    int decimalPlaces = 2;

    List<Object> assets;

    InputFilter numberFilter;

    // Rejects an edit when the resulting text no longer matches the amount pattern
    private CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder buffer = new StringBuilder(dest);
        buffer.replace(dstart, dend, source.subSequence(start, end).toString());

        String prospectiveAmount = buffer.toString();
        StringBuilder builder = new StringBuilder();

        builder.append(LabelStringDecoder.regionMatches("", -21));
        builder.append(maxDigits - 1);
        builder.append(LabelStringDecoder.regionMatches("", 5));
        builder.append(decimalPlaces);
        builder.append(LabelStringDecoder.regionMatches("", 43));

        boolean match = matches(prospectiveAmount, builder.toString());
        CharSequence value = null;
        if (!match)
        {
            value = source.length() == 0 ? dest.subSequence(dstart, dend) : "";
        }

        return value;
    }

    private String extractMessage(Map<String, Object> selection) {
        try {
            return getMessageContent(selection, null);
        } catch (ThresholdAlertActivity$Exception e) {
            return null;
        }
    }

    private void formatAmountField(boolean enable, EditText editText) {
        if (enable)
        {
            if (!TextUtils.isEmpty(editText.getText().toString()))
            {
                String rawValue = editText.getEditableText().toString()
                        .replaceAll("", "")
                        .replaceAll(" ", "");
                editText.setText(rawValue);
            }
            editText.setFilters(new InputFilter[]{numberFilter});
        }
        else
        {
            editText.setFilters(new InputFilter[]{});
        }

        if (!enable && !TextUtils.isEmpty(editText.getText()))
        {
            try
            {
                Editable editable = editText.getText();
                double initialAmount = Double.parseDouble(editable.toString());

                editText.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("").format(initialAmount));
                editText.setSelection(editText.getText().length());
            }
            catch (Exception e)
            {
                // leave the text unformatted when it is not a number
            }

        }
    }

    View.OnKeyListener keyListener;

    private TextView cardNumberText;
    TextView restrictedAccessIntro;
    private CustomEditText limitEdit;
    private ImageButton highIncrementButton;

    DialogClickListener dialogListener;

    private boolean handleEnterKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_ENTER)
        {
            EditText edit = (EditText) v;
            hideKeyBoardView(edit);
            formatAmountField(false, edit);
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    private void updateActionButtonState(boolean limitEditValid, boolean highIncrementValid) {
        if (limitEditValid || highIncrementValid)
        {
            mActionButton.setEnabled(true);
            mActionButton.setAlpha(1.0f);
        }
        else
        {
            if (alertType == 6)
            {
                restrictedAccessIntro.setVisibility(View.VISIBLE);
                findViewById(com.beltera.mcs.R.id.line_1).setVisibility(View.VISIBLE);
                mActionButton.setEnabled(false);
                mActionButton.setAlpha(0.6f);
                mActionButton.setVisibility(View.GONE);
            }
        }
    }

    private void updateCardNumberText(String lastFour, String cardNametype, String cardFeedcode) {
        if (lastFour != null) {
            lastFour = lastFour.replace(" ", "");
            if (lastFour.length() > 5) {
                lastFour = lastFour.substring(lastFour.length() - 4);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(AssetsSingleton.getCardType(getApplicationContext(), cardNametype, cardFeedcode)).
                    append(getString(com.beltera.mcs.R.string.app_global_placeholderEndingIn_text)).
                    append(AtmCardEndingNumber.getCommaSeparatedString(lastFour));
            cardNumberText.setContentDescription(sb.toString());

            StringBuilder builder = new StringBuilder();
            builder.append(AssetsSingleton.getCardType(getApplicationContext(), cardNametype, cardFeedcode));
            builder.append(getString(com.beltera.mcs.R.string.app_card_number_prefix_text));
            builder.append(lastFour);
            cardNumberText.setText(builder.toString());
        }
    }

    private boolean isFlagMatch(int flagOn, int flagOff, String cardval) {
        boolean output = false;
        if (assets != null && !assets.isEmpty())
        {
            int flag = -1;

            for (Object o : assets)
            {
                @SuppressWarnings("unchecked")
                Map<String, Object> asset = (Map<String, Object>) o;

                String feedCode = asset.get(StringSlicer.substring(713, "")).toString();
                if ((feedCode.equalsIgnoreCase(cardval)))
                {
                    String preFlag = asset.get(StringSlicer.substring(45, "")).toString();
                    if (preFlag.contains(""))
                    {
                        double minFlag = Double.parseDouble(asset.get(StringSlicer.substring(429, "")).toString());
                        flag = (int) minFlag;
                    }
                    else
                    {
                        flag = Integer.valueOf(asset.get(StringSlicer.substring(-47, "")).toString());
                    }
                    break;
                }
            }

            if (flag != -1)
            {
                boolean isFlagOn = OnDotApiUtils.isFlagSet(flagOn, flag);
                boolean isFlagOff = OnDotApiUtils.isFlagSet(flagOff, flag);
                if (isFlagOn && isFlagOff)
                {
                    output = true;
                }
            }
        }
        return output;
    }

    private void handleResultCode(int resultCode, String messageText) {
        if (resultCode == -1 || resultCode == 2)
        {
            try
            {
                if (messageText.length() > 0)
                {
                    showToast(messageText, false);
                }
            }
            catch (ThresholdAlertActivity$Exception e)
            {
            }
        }
        else if (resultCode == 0)
        {
            try
            {
                if(isFromHome)
                    navigateForHomeOrBack(isFromHome);
                else {
                    setResult(111);
                    finish();
                }
            }
            catch (ThresholdAlertActivity$Exception e)
            {
            }
        }

    }

    public ThresholdAlertActivity() {
        numberFilter = (source, start, end, dest, dstart, dend) -> filterAmountInput(source, start, end, dest, dstart, dend);
        keyListener = (v, keyCode, event) -> handleEnterKey(v, keyCode, event);
        dialogListener = new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try
                {
                    sendCardAmountPoliciesRequest(true);
                }
                catch (ThresholdAlertActivity$Exception e)
                {
                }
            }

            @Override
            public void onButton2Click() {
                try
                {
                    navigateForHomeOrBack(isFromHome);
                }
                catch (ThresholdAlertActivity$Exception e)
                {
                }
            }
        };
    }

    private void updateIncrementVisibility()
    {
        try
        {
            boolean visible = !limitEdit.getText().toString().isEmpty();
            setVisibility(visible,highIncrementButton);
        }
        catch (ThresholdAlertActivity$Exception e)
        {
        }
    }

    private void announceTitle() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext()))
        {
            // send accessibility event
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
