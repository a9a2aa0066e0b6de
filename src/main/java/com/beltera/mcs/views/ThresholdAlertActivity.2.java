package com.beltera.mcs.views;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.widgets.CustomEditText;

public class ThresholdAlertActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout alertAmountLayout;
    private RelativeLayout highRowLayout;
    private CustomEditText thresholdAmountInput;
    private CustomEditText limitEdit;
    private String assetCategory;
    boolean firstSectionEnabled = false;
    boolean highEnabled = false;
    private int alertType = 0;

    @Override
    public void onLoadFinished(z1.c_2<Cursor> loader, Cursor cursor) {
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
                    target.firstSectionEnabled = caller.isCapabilityEnabled(alertDisplayFlags, bitmap, StringSlicer.substring(index, fallback));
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
                    target.firstSectionEnabled = caller.isCapabilityEnabled(flags, bitmap,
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
                    target.highEnabled = caller.isCapabilityEnabled(alertFlags, bitmap,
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
                    target.highEnabled = caller.isCapabilityEnabled(authDisplayFlags, bitmap,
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
                    setCardDetails(firstDetail, secondDetail, thirdDetail);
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
}
