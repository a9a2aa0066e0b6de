package com.beltera.mcs.views;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.List;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ViewFlipper;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.AtmCardEndingNumber;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.google.android.material.textfield.TextInputLayout;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ThresholdAlertActivity 
    extends BaseActivity 
    implements android.view.View.OnClickListener {

    private String assetId;
    private String assetCategory;
    TextView restrictedAccessIntro;
    
    boolean firstSectionEnabled = false;
    boolean highEnabled = false;
    private int alertType = 0;
    
    boolean lowChanged = false;
    boolean highChanged = false;
    boolean limitChanged = false;
    
    boolean firstSectionSavedToggle = false;
    String firstSectionSavedValue = "";
    boolean loaded = false;
    
    String highText = "";
    
    List<Object> assets;
    
    static final String[] cardColumns;
    int maxDigits = 7;
    int decimalPlaces = 2;
   
    private ToggleButton thresholdToggle;
    private LinearLayout firstRow;
    private TextView firstValue;
    private TextView firstSuffix;
    private TextView firstLabel;
    private LinearLayout lowInputLayout;
    private  RelativeLayout alertAmountLayout;
    private ImageButton lowDecrementButton;
    private ImageButton clearTextButton;
    private ImageButton highIncrementButton;
    private CustomEditText thresholdAmountInput;
    private CustomEditText highThresholdEdit;

    private RelativeLayout highRowLayout;
    private TextView descriptionLabel;
    private TextView cardNumberText;
    private TextView monthlyStatus;
    
    private ToggleButton highAlertToggle;
    private CustomEditText limitEdit;
    private TextView highSummary;
    private TextView limitSummary;
    private TextView helpLabel;
    InputFilter numberFilter;
    View.OnKeyListener keyListener;
    
    DialogClickListener dialogListener;

    // Column names, decoded when the class loads.
    static {
        String[] columns = new String[20];
        int seed = StringDecoder.seed();
        columns[0] = StringDecoder.decode(seed * 4 % seed == 0 ? ""
                : StringSlicer.decode(90, ""), 27);
        seed = StringDecoder.seed();
        columns[1] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringDecoder.decode("", 55) : "", 3);
        seed = StringDecoder.seed();
        columns[2] = StringDecoder.decode(seed * 5 % seed == 0
                ? ""
                : StringSlicer.decode(104, ""), 343);
        seed = StringDecoder.seed();
        columns[3] = StringDecoder.decode(seed * 5 % seed == 0
                ? "" : StringDecoder.decode("", 53), 595);
        seed = StringDecoder.seed();
        columns[4] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringSlicer.decode(83, "")
                : "", 1911);
        seed = StringDecoder.seed();
        columns[5] = StringDecoder.decode(seed * 2 % seed == 0
                ? "" : StringSlicer.decode(86, ""), 1015);
        seed = StringDecoder.seed();
        columns[6] = StringDecoder.decode(seed * 3 % seed == 0
                ? "" : StringDecoder.decode("", 104),
                185);
        seed = StringDecoder.seed();
        columns[7] = StringDecoder.decode(seed * 2 % seed != 0
                ? StringDecoder.decode("", 77) : "",
                69);
        seed = StringDecoder.seed();
        columns[8] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringSlicer.decode(74,
                "")
                : "", 230);
        seed = StringDecoder.seed();
        columns[9] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringSlicer.decode(19, "") : "", 2107);
        seed = StringDecoder.seed();
        columns[10] = StringDecoder.decode(seed * 3 % seed == 0
                ? ""
                : StringDecoder.decode("", 105), 86);
        seed = StringDecoder.seed();
        columns[11] = StringDecoder.decode(seed * 3 % seed == 0
                ? ""
                : StringDecoder.decode("", 109), 101);
        seed = StringDecoder.seed();
        columns[12] = StringDecoder.decode(seed * 2 % seed == 0
                ? ""
                : StringSlicer.decode(64, ""), 91);
        seed = StringDecoder.seed();
        columns[13] = StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("", 72), 7);
        seed = StringDecoder.seed();
        columns[14] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringSlicer.decode(55, "")
                : "", 5);
        seed = StringDecoder.seed();
        columns[15] = StringDecoder.decode(seed * 4 % seed != 0
                ? StringDecoder.decode("", 58) : "", 126);
        seed = StringDecoder.seed();
        columns[16] = StringDecoder.decode(seed * 5 % seed == 0
                ? ""
                : StringSlicer.decode(34, ""), 5);
        seed = StringDecoder.seed();
        columns[17] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringDecoder.decode("", 115)
                : "", 157);
        seed = StringDecoder.seed();
        columns[18] = StringDecoder.decode(seed * 3 % seed != 0
                ? StringSlicer.decode(8, "")
                : "", 7);
        seed = StringDecoder.seed();
        columns[19] = StringDecoder.decode(seed * 5 % seed == 0
                ? "" : StringDecoder.decode("", 25), 201);
        cardColumns = columns;
    }
   
   private void setLowThresholdEnabled(View v, boolean enabled) {
       try {
           this.formatAmountField(enabled, this.thresholdAmountInput);
       
       }
       catch(ThresholdAlertActivity$Exception e) {
           
       }
   }
   private void setHighThresholdEnabled(View v, boolean enabled) {
       try {
           this.formatAmountField(enabled, this.highThresholdEdit);
           
       }
       catch(ThresholdAlertActivity$Exception e) {
           
       }
       
   }
   private void setLimitEnabled(View v, boolean enabled) {
       try {
     
            this.formatAmountField(enabled, this.limitEdit);
           
       }
       catch(ThresholdAlertActivity$Exception e) {
           
       }
       
  
   }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        if (cursor != null && loader.getId() == 0) {
            while (cursor.moveToNext()) {
                int seedFirstDetail = StringSlicer.substring();
                String firstDetail = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(2021,
                        seedFirstDetail * 4 % seedFirstDetail == 0 ? ""
                        : StringDecoder.regionMatches("", 43))));
                int seedHolderName = StringSlicer.substring();
                String cardHolderName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(495,
                        seedHolderName * 4 % seedHolderName != 0
                        ? StringSlicer.substring(38, "")
                        : "")));
                int seedAsset = StringSlicer.substring();
                assetCategory = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6,
                        seedAsset * 4 % seedAsset != 0 ? StringSlicer.substring(74, "")
                        : "")));
                Context applicationContext = getApplicationContext();
                int seedCurrency = StringSlicer.substring();
                String displayCurrency = OnDotAppUtils.getDisplayCurrencyFromAsset(applicationContext,
                        cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3,
                        seedCurrency * 4 % seedCurrency != 0
                        ? StringSlicer.substring(63, "")
                        : ""))), assetCategory);
                int seedInt0 = StringSlicer.substring();
                int intValue0 = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(4,
                        seedInt0 * 2 % seedInt0 == 0 ? ""
                        : StringSlicer.substring(126, ""))));
                int seedDouble0 = StringSlicer.substring();
                double doubleValue0 = cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(-4,
                        seedDouble0 * 4 % seedDouble0 == 0 ? ""
                        : StringSlicer.substring(26, ""))));
                int seedDouble1 = StringSlicer.substring();
                double doubleValue1 = cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(165,
                        seedDouble1 * 5 % seedDouble1 != 0
                        ? StringDecoder.regionMatches("", 49)
                        : "")));
                int seedInt1 = StringSlicer.substring();
                int intValue1 = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(247,
                        seedInt1 * 4 % seedInt1 != 0 ? StringDecoder.regionMatches("", 34)
                        : "")));
                int seedDouble2 = StringSlicer.substring();
                double doubleValue2 = cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(3,
                        seedDouble2 * 4 % seedDouble2 != 0
                        ? StringSlicer.substring(43, "")
                        : "")));
                int seedDouble3 = StringSlicer.substring();
                double doubleValue3 = cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(2565,
                        seedDouble3 * 4 % seedDouble3 == 0 ? ""
                        : StringDecoder.regionMatches("", 109))));
                int seedInt2 = StringSlicer.substring();
                int intValue2 = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(3,
                        seedInt2 * 3 % seedInt2 != 0
                        ? StringSlicer.substring(46, "")
                        : "")));
                int seedInt3 = StringSlicer.substring();
                int intValue3 = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(305,
                        seedInt3 * 5 % seedInt3 != 0
                        ? StringDecoder.regionMatches("", 59)
                        : "")));
                int seedAuthFlags = StringSlicer.substring();
                int authDisplayFlags = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(5,
                        seedAuthFlags * 5 % seedAuthFlags == 0 ? ""
                        : StringDecoder.regionMatches("", 88))));
                int seedAlertFlags = StringSlicer.substring();
                int alertDisplayFlags = cursor.getInt(cursor.getColumnIndex(StringSlicer.substring(197,
                        seedAlertFlags * 4 % seedAlertFlags == 0 ? ""
                        : StringDecoder.regionMatches("", 29))));
                int seedScalar = StringSlicer.substring();
                String scalarColumnKey;
                if (seedScalar * 5 % seedScalar == 0) {
                    scalarColumnKey = "";
                } else {
                    scalarColumnKey = StringDecoder.regionMatches("", 65);
                }
                double scalarValue = cursor.getDouble(cursor.getColumnIndex(StringSlicer.substring(142, scalarColumnKey)));
                int type = alertType;
                int stepB = 13;
                String markerA = "";
                String markerB = "";
                int stepD = 0;
                int alertFlags;
                // First section: alert type 5 reads the alert capability bitmap, others the auth one
                if (type == 5) {
                    Resources resources = getResources();
                    int phase;
                    String marker;
                    int bitmap;
                    if (Integer.parseInt("") != 0) {
                        phase = 13;
                        marker = "";
                        bitmap = 1;
                    } else {
                        bitmap = resources.getInteger(com.beltera.mcs.R.integer.app_supportedfeature_AlertReadCapabilityBitmap_value);
                        marker = "";
                        phase = 6;
                    }
                    ThresholdAlertActivity target;
                    ThresholdAlertActivity caller;
                    if (phase != 0) {
                        alertFlags = alertDisplayFlags;
                        marker = "";
                        phase = 0;
                        target = this;
                        caller = target;
                    } else {
                        phase += 8;
                        alertFlags = alertDisplayFlags;
                        alertDisplayFlags = 1;
                        target = null;
                        caller = null;
                    }
                    int partA;
                    int partB;
                    if (Integer.parseInt(marker) != 0) {
                        phase += 14;
                        partA = 0;
                        partB = 0;
                        bitmap = 1;
                    } else {
                        phase += 12;
                        partA = 52;
                        partB = 100;
                    }
                    int seed;
                    int index;
                    int divisor;
                    if (phase != 0) {
                        seed = StringSlicer.substring();
                        index = partA + partB;
                        divisor = seed;
                    } else {
                        divisor = 1;
                        index = 1;
                        seed = 1;
                    }
                    String fallback;
                    if (seed * 2 % divisor == 0) {
                        fallback = "";
                    } else {
                        fallback = StringDecoder.regionMatches("", 60);
                    }
                    target.firstSectionEnabled = caller.isFlagMatch(alertDisplayFlags, bitmap, StringSlicer.substring(index, fallback));
                } else {
                    alertFlags = alertDisplayFlags;
                    Resources resources = getResources();
                    String marker;
                    int phase;
                    int bitmap;
                    if (Integer.parseInt("") != 0) {
                        marker = "";
                        phase = 6;
                        bitmap = 1;
                    } else {
                        bitmap = resources.getInteger(com.beltera.mcs.R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);
                        marker = "";
                        phase = 9;
                    }
                    ThresholdAlertActivity target;
                    ThresholdAlertActivity caller;
                    int flags;
                    if (phase != 0) {
                        target = this;
                        caller = target;
                        marker = "";
                        phase = 0;
                        flags = authDisplayFlags;
                    } else {
                        phase += 8;
                        flags = 1;
                        target = null;
                        caller = null;
                    }
                    int partA;
                    int partB;
                    if (Integer.parseInt(marker) != 0) {
                        phase += 10;
                        partA = 0;
                        partB = 0;
                        bitmap = 1;
                    } else {
                        phase += 4;
                        partA = 23;
                        partB = 49;
                    }
                    int seed;
                    int product;
                    int divisor;
                    if (phase != 0) {
                        seed = StringSlicer.substring();
                        product = partB * partA;
                        divisor = seed;
                    } else {
                        divisor = 1;
                        seed = 1;
                        product = 1;
                    }
                    target.firstSectionEnabled = caller.isFlagMatch(flags, bitmap,
                            StringSlicer.substring(product,
                            seed * 5 % divisor == 0 ? ""
                            : StringSlicer.substring(53, "")));
                }
                int sectionType = alertType;
                int stepC = 15;
                // Second section, same capability choice as the first
                if (sectionType == 5) {
                    Resources resources = getResources();
                    String marker;
                    int bitmap;
                    if (Integer.parseInt("") != 0) {
                        marker = "";
                        bitmap = 1;
                    } else {
                        bitmap = resources.getInteger(com.beltera.mcs.R.integer.app_supportedfeature_AlertReadCapabilityBitmap_value);
                        stepB = 15;
                        marker = "";
                    }
                    ThresholdAlertActivity target;
                    ThresholdAlertActivity caller;
                    if (stepB != 0) {
                        target = this;
                        caller = target;
                        marker = "";
                        stepB = 0;
                    } else {
                        stepB += 10;
                        alertFlags = 1;
                        target = null;
                        caller = null;
                    }
                    int partA;
                    int partB;
                    if (Integer.parseInt(marker) != 0) {
                        stepB += 5;
                        partA = 0;
                        partB = 0;
                        bitmap = 1;
                    } else {
                        stepB += 2;
                        partA = 31;
                        partB = 9;
                    }
                    int seed;
                    int product;
                    int divisor;
                    if (stepB != 0) {
                        seed = StringSlicer.substring();
                        product = partA * partB;
                        divisor = seed;
                    } else {
                        divisor = 1;
                        seed = 1;
                        product = 1;
                    }
                    target.highEnabled = caller.isFlagMatch(alertFlags, bitmap,
                            StringSlicer.substring(product,
                            seed * 2 % divisor != 0 ? StringDecoder.regionMatches("", 59)
                            : ""));
                } else {
                    Resources resources = getResources();
                    String marker;
                    int bitmap;
                    if (Integer.parseInt("") != 0) {
                        marker = "";
                        bitmap = 1;
                    } else {
                        bitmap = resources.getInteger(com.beltera.mcs.R.integer.app_supportedfeature_AuthReadCapabilityBitmap_value);
                        stepC = 14;
                        marker = "";
                    }
                    ThresholdAlertActivity target;
                    ThresholdAlertActivity caller;
                    if (stepC != 0) {
                        target = this;
                        caller = target;
                        marker = "";
                        stepC = 0;
                    } else {
                        stepC += 15;
                        target = null;
                        authDisplayFlags = 1;
                        caller = null;
                    }
                    int parsed = Integer.parseInt(marker);
                    stepC += 8;
                    int partA;
                    int partB;
                    if (parsed != 0) {
                        partA = 0;
                        partB = 1;
                        bitmap = 1;
                    } else {
                        partA = 50;
                        partB = 2;
                    }
                    int seed;
                    int divisor;
                    if (stepC != 0) {
                        partB -= partA;
                        seed = StringSlicer.substring();
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                    }
                    target.highEnabled = caller.isFlagMatch(authDisplayFlags, bitmap,
                            StringSlicer.substring(partB,
                            seed * 3 % divisor != 0 ? StringDecoder.regionMatches("", 50)
                            : ""));
                }
                int seedSecondDetail = StringSlicer.substring();
                String secondDetail = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(315,
                        seedSecondDetail * 5 % seedSecondDetail != 0
                        ? StringSlicer.substring(35, "") : "")));
                int seedThirdDetail = StringSlicer.substring();
                String thirdDetail = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(567,
                        seedThirdDetail * 5 % seedThirdDetail != 0
                        ? StringDecoder.regionMatches("", 27)
                        : "")));
                if (Integer.parseInt("") == 0) {
                    updateCardNumberText(firstDetail, secondDetail, thirdDetail);
                }
                OnDotAppUtils.animateCardHolderName(this, cardHolderName,
                        (ViewFlipper) findViewById(com.beltera.mcs.R.id.vfUserNames), null, true);
                // Collect the values shown in the preferences UI
                int step;
                int[] ints;
                int[] intsRef;
                String marker;
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    intsRef = null;
                    ints = null;
                    marker = "";
                } else {
                    ints = new int[4];
                    intsRef = ints;
                    marker = "";
                    step = 9;
                }
                if (step != 0) {
                    ints[0] = intValue0;
                    marker = "";
                    step = 0;
                } else {
                    step += 8;
                }
                int[] intsTarget;
                if (Integer.parseInt(marker) != 0) {
                    step += 13;
                    intsTarget = null;
                    intValue1 = 1;
                } else {
                    step += 11;
                    intsTarget = intsRef;
                    marker = "";
                }
                int slot;
                if (step != 0) {
                    intsTarget[1] = intValue1;
                    intsTarget = intsRef;
                    slot = 2;
                    marker = "";
                    step = 0;
                } else {
                    step += 13;
                    slot = 1;
                }
                if (Integer.parseInt(marker) != 0) {
                    step += 6;
                } else {
                    intsTarget[slot] = intValue2;
                    step += 2;
                    intsTarget = intsRef;
                    marker = "";
                }
                if (step != 0) {
                    intsTarget[3] = intValue3;
                    marker = "";
                    step = 0;
                } else {
                    step += 8;
                }
                double[] doubles;
                if (Integer.parseInt(marker) != 0) {
                    step += 10;
                    doubles = null;
                    intsRef = null;
                } else {
                    doubles = new double[4];
                    step += 5;
                    marker = "";
                }
                double[] doublesTarget;
                int doubleSlot;
                if (step != 0) {
                    doublesTarget = doubles;
                    marker = "";
                    doubleSlot = 0;
                    step = 0;
                } else {
                    step += 15;
                    doubleSlot = 1;
                    doublesTarget = null;
                    doubleValue0 = 1.0;
                }
                int nextSlot;
                if (Integer.parseInt(marker) != 0) {
                    step += 15;
                    nextSlot = 0;
                } else {
                    doublesTarget[doubleSlot] = doubleValue0;
                    step += 10;
                    doublesTarget = doubles;
                    nextSlot = 1;
                    marker = "";
                }
                if (step != 0) {
                    doublesTarget[nextSlot] = doubleValue1;
                    doublesTarget = doubles;
                    marker = "";
                } else {
                    stepD = step + 7;
                }
                if (Integer.parseInt(marker) != 0) {
                    stepD += 10;
                    markerA = marker;
                } else {
                    doublesTarget[2] = doubleValue2;
                    stepD += 11;
                }
                int lastSlot;
                double[] doublesLast;
                if (stepD != 0) {
                    lastSlot = 3;
                    doublesLast = doubles;
                } else {
                    lastSlot = 1;
                    doublesLast = null;
                    doubleValue3 = 1.0;
                    markerB = markerA;
                }
                ThresholdAlertActivity target;
                if (Integer.parseInt(markerB) != 0) {
                    target = null;
                    doubles = null;
                } else {
                    doublesLast[lastSlot] = doubleValue3;
                    target = this;
                }
                target.updatePreferencesUI(intsRef, doubles, displayCurrency, scalarValue);
            }
        }
    }

    private void togglePrimaryAlert(CompoundButton compoundButton, boolean isChecked) {
        try {
            if (isChecked) {
                updateSwitchDescriptions();
                alertAmountLayout.setVisibility(View.VISIBLE);
            } else {
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 5;
                } else {
                    hideKeyBoardView(this.thresholdAmountInput);
                    step = 15;
                }
                TextView amountInput;
                if (step != 0) {
                    updateSwitchDescriptions();
                    amountInput = this.thresholdAmountInput;
                } else {
                    amountInput = null;
                }
                amountInput.setError(null);
                alertAmountLayout.setVisibility(View.GONE);
            }
        } catch (ThresholdAlertActivity$Exception e) {}
    }

    private void toggleSecondaryAlert(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            updateSwitchDescriptions();
            highRowLayout.setVisibility(View.VISIBLE);
        } else {
            int step;
            if (Integer.parseInt("") != 0) {
                step = 7;
            } else {
                hideKeyBoardView(limitEdit);
                step = 8;
            }
            if (step != 0) {
                limitEdit.setError(null);
            }
            updateSwitchDescriptions();
            highRowLayout.setVisibility(View.GONE);
        }
    }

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

    public static CustomEditText getLowThresholdEdit(ThresholdAlertActivity activity) {
        return activity.thresholdAmountInput;
    }

    public static ImageButton getLowIncrementButton(ThresholdAlertActivity activity) {
        return activity.clearTextButton;
    }

    public static CustomEditText getHighThresholdEdit(ThresholdAlertActivity activity) {
        return activity.highThresholdEdit;
    }

    public static void refreshAccessibility(ThresholdAlertActivity activity) {
        activity.updateIncrementVisibility();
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

    @Override
    @SuppressLint("RestrictedApi")
    public void buildUserInterface() {
        // each key is decoded at run time from a seed and an encoded fallback
        int seed = StringSlicer.substring();
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(138,
                seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 46)));

        setMainContent(inflater.inflate(R.layout.layout_threshold_preference, null));

        maxDigits = getResources().getInteger(R.integer.app_cards_maxAllowedSpendLimitAmountDigits_value);
        decimalPlaces = getResources().getInteger(R.integer.app_global_maxAllowedAmountDecimals_value);

        Intent intent = getIntent();
        seed = StringSlicer.substring();
        alertType = intent.getIntExtra(StringSlicer.substring(5,
                seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 38) : ""), 5);

        seed = StringSlicer.substring();
        assetId = intent.getStringExtra(StringSlicer.substring(50,
                seed * 3 % seed != 0 ? StringSlicer.substring(5, "") : ""));

        seed = StringSlicer.substring();
        if (intent.hasExtra(StringSlicer.substring(-24,
                seed * 2 % seed == 0 ? "" : StringSlicer.substring(62, "")))) {
            seed = StringSlicer.substring();
            if (intent.getStringExtra(StringSlicer.substring(87,
                    seed * 3 % seed != 0 ? StringSlicer.substring(1, "") : "")) != null) {
                seed = StringSlicer.substring();
                assetCategory = intent.getStringExtra(StringSlicer.substring(165,
                        seed * 4 % seed == 0 ? "" : StringSlicer.substring(61, "")));
            }
        }

        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        seed = StringSlicer.substring();
        String assetsCode = StringSlicer.substring(1449,
                seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 36));
        seed = StringSlicer.substring();
        String assetsSubCode = StringSlicer.substring(86,
                seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 75) : "");
        assets = assetsSingleton.getAssetsListForCategory(getApplicationContext(), assetsCode, assetsSubCode, assetCategory);

        seed = StringSlicer.substring();
        String account_id_str = intent.getStringExtra(StringSlicer.substring(4,
                seed * 2 % seed != 0 ? StringSlicer.substring(15, "") : ""));
        seed = StringSlicer.substring();
        String holder_name_str = intent.getStringExtra(StringSlicer.substring(-85,
                seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 62)));
        seed = StringSlicer.substring();
        String holder_id_str = intent.getStringExtra(StringSlicer.substring(15,
                seed * 5 % seed != 0 ? StringSlicer.substring(65, "") : ""));

        alertAmountLayout = findViewById(R.id.alert_amount_layout);
        highRowLayout = findViewById(R.id.monthly_amount_layout);
        lowInputLayout = findViewById(R.id.monthly_spend_layout);
        firstRow = findViewById(R.id.threshold_layout);
        LinearLayout vfDataLayout = findViewById(R.id.vfData);
        cardNumberText = findViewById(R.id.txtCardNumber);

        TextInputLayout monthlySpendTextLayout = findViewById(R.id.text_input1);
        TextInputLayout limitAmountTextLayout =  findViewById(R.id.text_input3);

        thresholdToggle = findViewById(R.id.toggleThresholdStatus);
        highAlertToggle = findViewById(R.id.toggleMonthlyStatus);

        thresholdAmountInput = findViewById(R.id.thresholdAmount);
        clearTextButton = findViewById(R.id.clear_text);
        lowDecrementButton = findViewById(R.id.weekly_clear_text);
        highIncrementButton = findViewById(R.id.monthly_clear_text);

        thresholdAmountInput.setOnKeyListener(keyListener);
        thresholdAmountInput.setHint(getString(R.string.app_hint_default_amount));
        thresholdAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    ThresholdAlertActivity.this.setVisibility(!getLowThresholdEdit(ThresholdAlertActivity.this).getText().toString().isEmpty(),
                            getLowIncrementButton(ThresholdAlertActivity.this));
                } catch (ThresholdAlertActivityException ex) {}
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        thresholdAmountInput.setOnFocusChangeListener((view, b) -> setLowThresholdEnabled(view, b));

        // weekly amount
        highThresholdEdit = findViewById(R.id.weeklyAmount);
        highThresholdEdit.setOnKeyListener(keyListener);
        highThresholdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ThresholdAlertActivity.this.setVisibility(!getHighThresholdEdit(ThresholdAlertActivity.this).getText().toString().isEmpty(),
                        getSecondClearButton(ThresholdAlertActivity.this));
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        highThresholdEdit.setOnFocusChangeListener((view, b) -> setHighThresholdEnabled(view, b));

        limitEdit = findViewById(R.id.monthlyAmount);
        limitEdit.setOnKeyListener(keyListener);

        limitEdit.setHint(getString(R.string.app_hint_default_amount));

        limitEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    refreshAccessibility(ThresholdAlertActivity.this);
                } catch (ThresholdAlertActivityException ex) {}
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        limitEdit.setOnFocusChangeListener((view, b) -> setLimitEnabled(view, b));

        firstSuffix = findViewById(R.id.txtThresholdCurrency);
        highSummary = findViewById(R.id.txtWeeklyAmountCurrency);
        limitSummary = findViewById(R.id.txtMonthlyAmountCurrency);

        helpLabel = findViewById(R.id.tvPerMonthExclude);

        firstLabel = findViewById(R.id.threshold_status);
        firstValue = findViewById(R.id.thresholdAmountTitle);

        monthlyStatus = findViewById(R.id.monthly_status);
        descriptionLabel = findViewById(R.id.monthlyAmountTitle);

        clearTextButton.setOnClickListener((View v) -> {
                clearFirstInput(v);
        });
        lowDecrementButton.setOnClickListener(((View v) -> {
                clearSecondInput(v);
        }));
        highIncrementButton.setOnClickListener((v) -> {
                clearThirdInput(v);
        });

        restrictedAccessIntro = findViewById(R.id.restricted_access_intro);

        if (alertType == 6) {
            setTitleBar(true, true, false, getString(R.string.app_cards_spendControls_text));

            Help.getSharedInstance().setOpId(getString(R.string.helpid_control_card_threshold));
            ((TextView) findViewById(R.id.threshold_header_desc)).setText(getString(R.string.app_cards_spendControlsDesc_text));

            ((TextView) findViewById(R.id.thresholdAmountTitle)).setText(getString(R.string.control_threshold_amount_title));
            ((TextView) findViewById(R.id.monthlyAmountTitle)).setText(getString(R.string.control_threshold_monthly_amount_title));
        } else {
            setTitleBar(true, true, false, getString(R.string.app_cards_spendAlerts_text_title));
            Help.getSharedInstance().setOpId(getString(R.string.helpid_alert_card_threshold));
        }

        (thresholdToggle).setOnCheckedChangeListener((((buttonView, b) -> togglePrimaryAlert(buttonView, b))));
        (highAlertToggle).setOnCheckedChangeListener((((buttonView, b) -> toggleSecondaryAlert(buttonView, b))));

        (mActionButton).setVisibility(View.VISIBLE);
        (mActionButton).setOnClickListener(this);

        if (!thresholdToggle.isChecked())
            (alertAmountLayout).setVisibility(View.GONE);
        if (!highAlertToggle.isChecked())
            (highRowLayout).setVisibility(View.GONE);

        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
        vfDataLayout.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
        (mActionButton).setAccessibilityTraversalAfter(R.id.monthly_clear_text);

        (monthlySpendTextLayout).setContentDescription((monthlySpendTextLayout).getHint() + " " + getString(R.string.in) + " " +
            firstSuffix.getText());

        (limitAmountTextLayout).setContentDescription((limitAmountTextLayout).getHint() + " " + getString(R.string.in) + " " +
            limitSummary.getText());

        updateCardNumberText(account_id_str, holder_id_str, assetCategory);

        OnDotAppUtils.animateCardHolderName(this, holder_name_str,
                (ViewFlipper) findViewById(R.id.vfUserNames), null, true);
    }

    @Override
    public void onBackPressed() {
        try {
            if (drawer.isDrawerOpen(8388611)) {
                closeDrawer();
            } else {
                validateControlsChanged(false);
            }
        } catch (ThresholdAlertException e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_button) {
            sendCardAmountPoliciesRequest(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseActivity target = this;
        super.onCreate(savedInstanceState);
        int flag = Integer.parseInt("");
        int loaderState = 10;
        int state;
        String flagText;
        if (flag != 0) {
            flagText = "";
            state = 10;
        } else {
            isHomeButtonValidationNeeded = true;
            state = 9;
            flagText = "";
        }
        int[] loaderIds = null;
        ThresholdAlertActivity self;
        Intent intent;
        if (state != 0) {
            intent = getIntent();
            self = this;
            flagText = "";
            state = 0;
        } else {
            state += 14;
            intent = null;
            self = null;
        }
        int offset;
        if (Integer.parseInt(flagText) != 0) {
            state += 13;
            offset = 1;
        } else {
            state += 4;
            offset = 144;
        }
        int seed;
        int factor;
        int modulus;
        if (state != 0) {
            seed = StringSlicer.substring();
            factor = 2;
            modulus = seed;
        } else {
            seed = 1;
            modulus = 1;
            factor = 1;
        }
        String extraKey = StringSlicer.substring(offset,
                seed * factor % modulus == 0 ? ""
                : StringSlicer.substring(26, ""));
        // Get the card's asset id, used to load the cursor with the data related to the selected card.
        if (Integer.parseInt("") != 0) {
            loaderState = 11;
            target = self;
        } else {
            self.assetId = intent.getStringExtra(extraKey);
        }
        if (loaderState != 0) {
            loaderIds = new int[1];
        }
        loaderIds[0] = 0;
        // Start the loader that reads the card's data asynchronously.
        target.initLoader(loaderIds);
    }

    // pragma mark - Loader Manager
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            try {
                int seed;
                CursorLoader loader;
                loader = new CursorLoader(this, CardsProvider.CONTENT_URI, cardColumns,
                        new StringBuilder()
                        .append(StringSlicer.substring(83,
                        (seed = StringSlicer.substring()) * 4 % seed != 0
                        ? StringSlicer.substring(107, "") : ""))
                        .append(assetId).append("").toString(), null, null);
                return loader;
            } catch (ThresholdAlertException e) {
                return null;
            }
        }
        return null;
    }

    /*
     * Called as soon as the response of a request is retrieved.
     */
    @Override
    public void onData(Map<String, Object> result) {
        if (result == null) {
            return;
        }
        // Obtain identifier of the operation, this will be used
        // to know which operation was completed.
        String opId = getOpId(result);
        if (isValidSession(opId)) {
            return;
        }
        // Obtain the response data from the result
        Map<String, Object> response = getResponseData(result);
        if (response == null) {
            return;
        }
        // Get the status code from the server's response.
        int statusCode = getStatusCode(response);
        String message;
        if (Integer.parseInt("") != 0) {
            message = null;
            statusCode = 1;
        } else {
            message = extractMessage(response);
        }
        handleResultCode(statusCode, message);
        int seed = LabelStringDecoder.regionMatches();
        if (opId.equalsIgnoreCase(LabelStringDecoder.regionMatches(seed * 4 % seed == 0
                ? ""
                : LabelStringDecoder.regionMatches("", 2), -56)) && statusCode == 4) {
            showToast(getApplicationContext().getString(R.string.app_partial_success_cardlist),
                    true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            Runnable refreshTask;
            if (Integer.parseInt("") != 0) {
                refreshTask = null;
            } else {
                ThresholdAlertActivity activity = this;
                refreshTask = () -> activity.announceTitle();
            }
            // Schedule a task for announceTitle
            Executors.newSingleThreadScheduledExecutor().schedule(refreshTask, 500L, TimeUnit.MILLISECONDS);
        } catch (ThresholdAlertException e) {
        }
    }

    @Override
    public void requestData() {
        /*
         * Check if we really need to allocate a new controller or not.
         */
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
        BaseViewController currentController = this.controller;
        int base;
        int state;
        int addend;
        if (Integer.parseInt("") != 0) {
            base = 0;
            state = 8;
            addend = 0;
        } else {
            state = 12;
            addend = 72;
            base = 93;
        }
        int offset;
        int seed;
        if (state != 0) {
            offset = base + addend;
            seed = StringSlicer.substring();
        } else {
            offset = 1;
            seed = 1;
        }
        String serviceMethod = StringSlicer.substring(offset,
                seed * 5 % seed == 0 ? ""
                : LabelStringDecoder.regionMatches("", 84));
        BaseViewController fieldController;
        ThresholdAlertActivity activity;
        if (Integer.parseInt("") != 0) {
            fieldController = null;
            activity = null;
        } else {
            fieldController = this.controller;
            activity = this;
        }
        // Retrieve data from the controller.
        currentController.requestData(serviceMethod, fieldController.getCardFieldData(activity.assetId));
    }

    /*
     *  Build message for set amount policies request based the desired status.
     */
    public void sendCardAmountPoliciesRequest(boolean remoteInvocation) {
        // The controller is where data is retrieved and where the model is
        // updated.
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
        int flag = Integer.parseInt("");
        double value = 1.0;
        int temp = 1;
        double initialValue;
        int enabledPolicies;
        int state;
        if (flag != 0) {
            initialValue = 1.0;
            enabledPolicies = 1;
            state = 11;
        } else {
            enabledPolicies = 0;
            state = 4;
            initialValue = 0.0;
        }
        double limit;
        if (state != 0) {
            value = initialValue;
            limit = 0.0;
        } else {
            limit = 1.0;
        }
        String flagText = "";
        InputMethodManager imm = null;
        String appName = null;
        int assetError;
        if (firstSectionEnabled) {
            if (thresholdToggle.isChecked() && thresholdAmountInput.getEditableText().toString() != null
                    && thresholdAmountInput.getEditableText().toString().length() <= 0) {
                // First field is empty
                String stepText;
                int step;
                if (Integer.parseInt("") != 0) {
                    stepText = "";
                    step = 10;
                } else {
                    thresholdAmountInput.requestFocus();
                    step = 6;
                    stepText = "";
                }
                ThresholdAlertActivity owner;
                ThresholdAlertActivity errorTarget;
                if (step != 0) {
                    owner = this;
                    errorTarget = owner;
                    stepText = "";
                } else {
                    owner = null;
                    errorTarget = null;
                }
                int messageRes;
                CustomEditText input;
                Context context;
                if (Integer.parseInt(stepText) != 0) {
                    messageRes = 1;
                    input = null;
                    context = null;
                } else {
                    input = owner.thresholdAmountInput;
                    messageRes = R.string.message_threshold_amount_empty;
                    context = this;
                }
                OnDotAppUtils.setErrorStyleForInput(errorTarget, input, context.getString(messageRes), true);
                assetError = 1;
            } else {
                String thresholdAmount = thresholdAmountInput.getEditableText().toString();
                if (thresholdAmount == null || thresholdAmount.equalsIgnoreCase("")) {
                    assetError = 0;
                } else {
                    // Avoid using default locale
                    try {
                        value = OnDotAppUtils.parseDoubleUsingLocale(thresholdAmount);
                        assetError = 0;
                    } catch (Exception e) {
                        CustomEditText input;
                        Context context;
                        if (Integer.parseInt("") != 0) {
                            input = null;
                            context = null;
                        } else {
                            input = thresholdAmountInput;
                            context = this;
                        }
                        OnDotAppUtils.setErrorStyleForInput(this, input,
                                context.getString(R.string.message_enter_valid_amount), true);
                        assetError = 1;
                    }
                }
            }
        } else {
            assetError = 0;
        }
        if (highEnabled) {
            if (highAlertToggle.isChecked() && this.limitEdit.getEditableText().toString() != null
                    && this.limitEdit.getEditableText().toString().length() <= 0) {
                if (assetError == 0) {
                    this.limitEdit.requestFocus();
                }
                int messageRes;
                CustomEditText input;
                Context context;
                if (Integer.parseInt("") != 0) {
                    messageRes = 1;
                    input = null;
                    context = null;
                } else {
                    input = this.limitEdit;
                    messageRes = R.string.message_monthly_limit_amount_empty;
                    context = this;
                }
                OnDotAppUtils.setErrorStyleForInput(this, input, context.getString(messageRes), true);
                assetError = 1;
            } else {
                TextView limitView = this.limitEdit;
                String secondLimit;
                if (Integer.parseInt("") != 0) {
                    secondLimit = null;
                } else {
                    secondLimit = limitView.getEditableText().toString();
                }
                if (!secondLimit.equalsIgnoreCase("")) {
                    try {
                        limit = OnDotAppUtils.parseDoubleUsingLocale(secondLimit);
                    } catch (Exception e) {
                        CustomEditText input;
                        Context context;
                        if (Integer.parseInt("") != 0) {
                            input = null;
                            context = null;
                        } else {
                            input = this.limitEdit;
                            context = this;
                        }
                        OnDotAppUtils.setErrorStyleForInput(this, input,
                                context.getString(R.string.message_enter_valid_amount), true);
                        assetError = 1;
                    }
                }
            }
        }
        if (assetError != 0) {
            return;
        }
        String defaultTitle = getString(R.string.app_alertpreferene_enterThresholdAmountGreaterThanZero_text);
        String title = alertType == 6
                ? getString(R.string.app_controlpreferene_enterThresholdAmountGreaterThanZero_text)
                : defaultTitle;
        if (firstSectionEnabled && thresholdToggle.isChecked()) {
            int step;
            int[] fields;
            int[] fieldsRef;
            if (Integer.parseInt("") != 0) {
                step = 12;
                fields = null;
                fieldsRef = null;
            } else {
                fields = new int[1];
                fieldsRef = fields;
                step = 5;
            }
            int bitmapValue;
            if (step != 0) {
                fieldsRef[0] = 6;
                bitmapValue = OnDotApiUtils.getBitmapValue(fields);
            } else {
                bitmapValue = 1;
            }
            enabledPolicies += bitmapValue;
            if (value == 0.0 && !remoteInvocation) {
                showBlockingMessage(null,
                        Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : appName,
                        title, getString(R.string.app_global_ok_text), null, null);
                return;
            }
        }
        // Check if limit is filled.
        double limitValue;
        if (highEnabled && highAlertToggle.isChecked()) {
            int[] fields;
            int[] fieldsRef;
            int step;
            if (Integer.parseInt("") != 0) {
                fields = null;
                fieldsRef = null;
                step = 10;
            } else {
                fields = new int[1];
                fieldsRef = fields;
                step = 11;
            }
            int bitmapValue;
            if (step != 0) {
                fieldsRef[0] = 9;
                bitmapValue = OnDotApiUtils.getBitmapValue(fields);
            } else {
                bitmapValue = 1;
            }
            enabledPolicies += bitmapValue;
            limitValue = 0.0;
            if (limit == 0.0 && !remoteInvocation) {
                showBlockingMessage(null,
                        Integer.parseInt("") == 0 ? getString(R.string.app_appName_value) : appName,
                        title, getString(R.string.app_global_ok_text), null, null);
                return;
            }
        } else {
            limitValue = 0.0;
        }
        if (firstSectionEnabled && thresholdToggle.isChecked() && highEnabled && highAlertToggle.isChecked() && limit < value) {
            int monthlyMessageRes = R.string.app_preference_monthlyShouldBeGreaterThanThreshold_text;
            int step;
            String message;
            if (Integer.parseInt("") != 0) {
                step = 15;
                message = null;
            } else {
                message = getString(monthlyMessageRes);
                step = 13;
            }
            Context context;
            if (step != 0) {
                temp = R.string.app_appName_value;
                context = this;
            } else {
                context = null;
            }
            showBlockingMessage(null, context.getString(temp), message,
                    getString(R.string.app_global_ok_text), null, null);
            return;
        }
        double savedValue = 0.0;
        try {
            savedValue = Double.parseDouble(firstSectionSavedValue);
        } catch (Exception e) {
        }
        try {
            limitValue = Double.parseDouble(highText);
        } catch (Exception e) {
        }
        int changedPolicies;
        if (firstSectionEnabled && firstSectionSavedToggle != thresholdToggle.isChecked() || savedValue != value) {
            int[] fields;
            if (Integer.parseInt("") != 0) {
                fields = null;
            } else {
                fields = new int[1];
            }
            fields[0] = 6;
            changedPolicies = OnDotApiUtils.getBitmapValue(fields) + 0;
        } else {
            changedPolicies = 0;
        }
        if (highEnabled && loaded != highAlertToggle.isChecked() || limitValue != limit) {
            int[] fields;
            if (Integer.parseInt("") != 0) {
                fields = null;
            } else {
                fields = new int[1];
            }
            fields[0] = 9;
            changedPolicies += OnDotApiUtils.getBitmapValue(fields);
        }

        // Manage the on screen keyboard.
        int serviceSeed = LabelStringDecoder.regionMatches();
        String serviceName;
        if (serviceSeed * 2 % serviceSeed != 0) {
            serviceName = StringSlicer.substring(83, "");
        } else {
            serviceName = "";
        }
        int keyboardStep;
        if (Integer.parseInt("") != 0) {
            flagText = "";
            keyboardStep = 11;
        } else {
            serviceName = LabelStringDecoder.regionMatches(serviceName, 3);
            keyboardStep = 7;
        }
        if (keyboardStep != 0) {
            imm = (InputMethodManager) getSystemService(serviceName);
            flagText = "";
        }
        if (Integer.parseInt(flagText) == 0) {
            imm.hideSoftInputFromWindow(thresholdAmountInput.getWindowToken(), 0);
        }

        Map<String, Object> dictinary = new HashMap<String, Object>();
        int assetKeySeed = LabelStringDecoder.regionMatches();
        dictinary.put(LabelStringDecoder.regionMatches(assetKeySeed * 3 % assetKeySeed != 0
                ? StringSlicer.substring(22, "") : "", 3),
                new BigInteger(assetId));
        if (alertType == 6) {
            int typeSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(typeSeed * 2 % typeSeed != 0
                    ? StringSlicer.substring(103,
                    "") : "", 5),
                    OnDotApiUtils.getBitmapValue(6));
            Map<String, Object> alertDetail = new HashMap<String, Object>();
            int alertTypeSeed = LabelStringDecoder.regionMatches();
            alertDetail.put(LabelStringDecoder.regionMatches(alertTypeSeed * 2 % alertTypeSeed == 0
                    ? ""
                    : LabelStringDecoder.regionMatches("", 100), 8), changedPolicies);
            int policyValuesSeed = LabelStringDecoder.regionMatches();
            alertDetail.put(LabelStringDecoder.regionMatches(policyValuesSeed * 4 % policyValuesSeed == 0 ? ""
                    : LabelStringDecoder.regionMatches("", 83), 136), enabledPolicies);
            if (firstSectionEnabled && thresholdToggle.isChecked()) {
                int thresholdSeed = LabelStringDecoder.regionMatches();
                alertDetail.put(LabelStringDecoder.regionMatches(thresholdSeed * 3 % thresholdSeed == 0
                        ? "" : LabelStringDecoder.regionMatches("", 84), -1), value);
            }
            if (highEnabled && highAlertToggle.isChecked()) {
                int monthlySeed = LabelStringDecoder.regionMatches();
                alertDetail.put(LabelStringDecoder.regionMatches(monthlySeed * 3 % monthlySeed == 0
                        ? ""
                        : StringSlicer.substring(47, ""),
                        231), limit);
            }
            int detailsSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(detailsSeed * 4 % detailsSeed != 0
                    ? StringSlicer.substring(47,
                    "") : "", -7), alertDetail);
        } else {
            int typeSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(typeSeed * 5 % typeSeed == 0
                    ? "" : LabelStringDecoder.regionMatches("", 106), 73),
                    OnDotApiUtils.getBitmapValue(5));
            Map<String, Object> cardControlPolicies = new HashMap<String, Object>();
            int alertTypeSeed = LabelStringDecoder.regionMatches();
            cardControlPolicies.put(LabelStringDecoder.regionMatches(alertTypeSeed * 2 % alertTypeSeed != 0
                    ? LabelStringDecoder.regionMatches("", 80)
                    : "", 1075), changedPolicies);
            int policyValuesSeed = LabelStringDecoder.regionMatches();
            cardControlPolicies.put(LabelStringDecoder.regionMatches(policyValuesSeed * 4 % policyValuesSeed != 0
                    ? LabelStringDecoder.regionMatches("", 109) : "", 24), enabledPolicies);
            if (firstSectionEnabled && thresholdToggle.isChecked()) {
                int thresholdSeed = LabelStringDecoder.regionMatches();
                cardControlPolicies.put(LabelStringDecoder.regionMatches(thresholdSeed * 3 % thresholdSeed == 0
                        ? ""
                        : StringSlicer.substring(44,
                        ""), 141), value);
            }
            if (highEnabled && highAlertToggle.isChecked()) {
                int monthlySeed = LabelStringDecoder.regionMatches();
                cardControlPolicies.put(LabelStringDecoder.regionMatches(monthlySeed * 3 % monthlySeed != 0
                        ? StringSlicer.substring(111, "")
                        : "", 58), limit);
            }
            int detailsSeed = LabelStringDecoder.regionMatches();
            dictinary.put(LabelStringDecoder.regionMatches(detailsSeed * 4 % detailsSeed == 0 ? ""
                    : StringSlicer.substring(68, ""), 24),
                    cardControlPolicies);
        }
        BaseViewController currentController = this.controller;
        int modulus;
        int factor;
        if (Integer.parseInt("") != 0) {
            modulus = 1;
            factor = 1;
        } else {
            temp = LabelStringDecoder.regionMatches();
            modulus = temp;
            factor = 4;
        }
        currentController.requestData(LabelStringDecoder.regionMatches(temp * factor % modulus != 0
                ? StringSlicer.substring(126, "") : "", 3), dictinary);
    }
    @SuppressLint("RestrictedApi")
    public void updatePreferencesUI(int[] toggles, double[] amounts, String currencyCode,
                                    double growAmt) {
        firstSectionSavedToggle = false;
        firstSectionSavedValue = "";
        loaded = false;
        highText = "";

        firstSuffix.setText(currencyCode);
        highSummary.setText(currencyCode);
        limitSummary.setText(currencyCode);

        // By default the auth-write bitmap, toggles[3], toggles[1], amounts[2] and amounts[3] are
        // read.
        int capabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AuthWriteCapabilityBitmap_value);
        int capabilityFlags = toggles[3];
        int alertFlags = toggles[1];
        double thresholdAmount = amounts[2];
        double limitAmount = amounts[3];
        // Alert type 5 takes its capability and amounts from the other slots
        if (alertType == 5) {
            capabilityBitmap = getResources().getInteger(R.integer.app_supportedfeature_AlertWriteCapabilityBitmap_value);
            capabilityFlags = toggles[2];
            alertFlags = toggles[0];
            thresholdAmount = amounts[0];
            limitAmount = amounts[1];
        }

        int seed = StringDecoder.seed();
        if (isFlagMatch(capabilityFlags, capabilityBitmap,
                StringDecoder.decode(seed * 5 % seed != 0
                        ? StringDecoder.decode("#${}wvvqds)y.c{c`e~m3a5uj;lo8g<q%sr'", 65) : "wlw", 3))) {
            // lowChanged and limitChanged record whether the alert is supported, not whether the
            // user edited anything.
            lowChanged = true;
            thresholdToggle.setEnabled(true);
            thresholdAmountInput.setEnabled(true);
            // Alpha and enabled state are set on both branches, so a repeat call after a disabled
            // load restores the controls.
            thresholdAmountInput.setAlpha(1.0F);
            thresholdToggle.setAlpha(1.0F);
            restrictedAccessIntro.setVisibility(View.GONE);
            findViewById(R.id.line_1).setVisibility(View.GONE);
        } else {
            lowChanged = false;
            thresholdToggle.setEnabled(false);
            thresholdAmountInput.setEnabled(false);
            thresholdAmountInput.setAlpha(0.6F);
            thresholdToggle.setAlpha(0.6F);
            findViewById(R.id.threshold_status).setAlpha(0.6F);
        }

        seed = StringDecoder.seed();
        if (isFlagMatch(capabilityFlags, capabilityBitmap,
                StringDecoder.decode(seed * 3 % seed != 0
                        ? StringSlicer.decode(21, "$/%6(,#2$/1201") : "nkkrodp~c~", 3))) {
            limitChanged = true;
            highAlertToggle.setEnabled(true);
            limitEdit.setEnabled(true);
            limitEdit.setAlpha(1.0F);
            highAlertToggle.setAlpha(1.0F);
        } else {
            limitChanged = false;
            highAlertToggle.setEnabled(false);
            limitEdit.setEnabled(false);
            limitEdit.setAlpha(0.6F);
            highAlertToggle.setAlpha(0.6F);
            findViewById(R.id.monthly_status).setAlpha(0.6F);
        }

        updateActionButtonState(lowChanged, limitChanged);

        // A zero amount leaves the field's current text in place, so a first load shows an empty
        // input.
        if (thresholdAmount != 0.0) {
            thresholdAmountInput.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("").format(thresholdAmount));
        }
        thresholdAmountInput.setSelection(thresholdAmountInput.getText().length());
        // Bit 6 of alertFlags drives the threshold toggle, and bit 9 drives the limit toggle.
        boolean toggleState = OnDotApiUtils.isFlagSet(alertFlags, 6);
        if (!toggleState) {
            thresholdToggle.setChecked(false);
            alertAmountLayout.setVisibility(View.GONE);
        } else {
            thresholdToggle.setChecked(true);
            alertAmountLayout.setVisibility(View.VISIBLE);
        }
        // The snapshot is taken from the formatted field text rather than the raw double, so a
        // later comparison against user input matches character for character.
        firstSectionSavedToggle = toggleState;
        firstSectionSavedValue = thresholdAmountInput.getEditableText().toString();

        if (limitAmount != 0.0) {
            limitEdit.setText(OnDotAppUtils.getLocaleBasedDecimalFormat("").format(limitAmount));
        }

        // growAmt is formatted with the currency code, while the input fields use an empty format
        // argument.
        helpLabel.setText(String.format(getString(R.string.threshold_alert_excl_recur_trans), "",
                OnDotAppUtils.getLocaleBasedDecimalFormat(currencyCode).format(growAmt)));
        limitEdit.setSelection(limitEdit.getText().length());
        boolean limitToggle = OnDotApiUtils.isFlagSet(alertFlags, 9);
        if (!limitToggle) {
            highAlertToggle.setChecked(false);
            highRowLayout.setVisibility(View.GONE);
        } else {
            highAlertToggle.setChecked(true);
            highRowLayout.setVisibility(View.VISIBLE);
        }
        loaded = limitToggle;
        highText = limitEdit.getEditableText().toString();

        // Rows are hidden by these flags whatever the capability result was.
        if (!firstSectionEnabled) {
            firstRow.setVisibility(View.GONE);
        }
        if (!highEnabled) {
            lowInputLayout.setVisibility(View.GONE);
        }
        mIconRight.setVisibility(View.GONE);
        // Runs last, after both saved snapshots are set.
        updateSwitchDescriptions();
    }
    
    @Override
    public void validateControlsChanged(boolean isFromHome) 
    {
        this.isFromHome = isFromHome;
        
        String thresholdAmountGreaterThanZeroMsg = getString(R.string.app_alertpreferene_enterThresholdAmountGreaterThanZero_text) ;
        
        // With alertType 6, the control-preference wording is used instead.
        if(alertType == 6)
        {
            thresholdAmountGreaterThanZeroMsg = getString(R.string.app_controlpreferene_enterThresholdAmountGreaterThanZero_text);
        }
        
        String amountStr = this.thresholdAmountInput.getEditableText().toString();
        // Commas are stripped before parsing and comparing, so "1,250.50" parses as 1250.5, and a
        // saved value kept with commas never equals the edited text.
        amountStr = amountStr.replace(",", "");
        
        double amountVal = 0.0;
        try
        {
            amountVal = Double.parseDouble(amountStr);
        }
        catch(Exception e2)
        {
            // Empty or unparseable input counts as 0, so an enabled alert then gets the
            // greater-than-zero message.
            amountVal = 0.0;
        }
        
        if ((firstSectionEnabled) && (firstRow.getVisibility() == View.VISIBLE))
        {
            if (thresholdToggle.isChecked())
            {
                // The toggle was just switched on, so a positive amount is required before
                // offering to save.
                if (this.firstSectionSavedToggle != thresholdToggle.isChecked())
                {
                    
                    if (amountVal <= 0)
                    {
                        showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, this.getString(R.string.app_global_ok_text), null, null);
                        return;
                    }
                    else
                    {
                        showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
                        return; 
                    }
                }
                else	//else switch has same value as before, it's not toggled, see if amount is still the same, if not prompt to save
                {
                    String savedValue = this.firstSectionSavedValue;
                    
                    // The toggle is unchanged, so only an edited amount counts as a change.
                    if (!savedValue.equalsIgnoreCase(amountStr))
                    {
                        if (amountVal <= 0)
                        {
                            showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, getString(R.string.app_global_ok_text), null, null);
                            return;
                        }
                        else
                        {
                            showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
                            return; 
                        }
                    }
                }
            }
            else if (this.firstSectionSavedToggle != thresholdToggle.isChecked())
            {
                // Switching the alert off needs no amount check, only a save prompt.
                showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
                return; 
            }
        }
        
        // The amount variables are reused for the second section, so both are reset before
        // parsing.
        amountStr = this.limitEdit.getEditableText().toString();
        amountStr = amountStr.replace(",", "");
        
        amountVal = 0.0;
        try
        {
            amountVal = Double.parseDouble(amountStr);
        }
        catch(Exception e2)
        {
            amountVal = 0.0;
        }
        
        if ((highEnabled) && (lowInputLayout.getVisibility() == View.VISIBLE))
        {
            if (highAlertToggle.isChecked())
            {
                // The loaded flag is compared as the saved state of the second toggle, as
                // firstSectionSavedToggle is for the first.
                if (this.loaded != highAlertToggle.isChecked())
                {
                    
                    if (amountVal <= 0)
                    {
                        showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, this.getString(R.string.app_global_ok_text), null, null);
                        return;
                    }
                    else
                    {
                        showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
                        return; 
                    }
                }
                else
                {
                    String savedValue = this.highText;
                    
                    if (!savedValue.equalsIgnoreCase(amountStr))
                    {
                        if (amountVal <= 0)
                        {
                            showBlockingMessage(null, this.getString(R.string.app_appName_value), thresholdAmountGreaterThanZeroMsg, getString(R.string.app_global_ok_text), null, null);
                            return;
                        }
                        else
                        {
                            showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
                            return; 
                        }
                    }
                }
            }
            else if (this.loaded != highAlertToggle.isChecked())
            {
                showBlockingMessage(dialogListener, this.getString(R.string.app_appName_value),this.getString(R.string.confirm_changes_save),this.getString(R.string.app_global_yes_text), this.getString(R.string.app_global_no_text), null);
                return; 
            }
        }
        
        navigateForHomeOrBack(isFromHome);
        
    }
}
