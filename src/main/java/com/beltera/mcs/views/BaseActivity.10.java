package com.beltera.mcs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements y1.a_2.a_3,
        UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack,
        StartActivityForResultWrapper.ActivityResultListener {
    private Dialog dialog;
    protected MCSLogger logger = new MCSLogger();

    public String getListDisclaimerMessage() {
        AssetsSingleton instance = AssetsSingleton.getSharedInstance();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = StringDecoder.regionMatches();
            factor = 5;
            divisor = seed;
        }
        String str;
        if (seed * factor % divisor == 0) {
            str = "";
        } else {
            str = StringSlicer.substring(111, "");
        }
        String disaplaybleMessage = instance.getDisaplaybleMessage(this,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(str, -81) : str, null);
        if (disaplaybleMessage != null) {
            if (disaplaybleMessage.length() > 0) {
                int guard = StringDecoder.regionMatches();
                if (disaplaybleMessage.contains(StringDecoder.regionMatches(guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 35), -4))) {
                    disaplaybleMessage = AssetsSingleton.getDynamicMessageText(disaplaybleMessage, new HashMap<>());
                }
            }
        }
        return disaplaybleMessage;
    }

    public Dialog getLoadingDialog() {
        return this.dialog;
    }

    public Map<String, Object> getLocationMonitoringData(Map<String, Object> map) {
        HashMap hashMap = new HashMap();
        HashMap<String, Object> lastEntry = getLastEntry(map);
        if (lastEntry != null) {
            int guard = StringSlicer.substring();
            if (lastEntry.containsKey(StringSlicer.substring(42,
                    guard * 3 % guard == 0 ? "" : StringDecoder.regionMatches("", 26)))) {
                int guard2 = StringSlicer.substring();
                hashMap = (HashMap) lastEntry.get(StringSlicer.substring(957,
                        guard2 * 5 % guard2 != 0 ? StringSlicer.substring(108, "") : ""));
            }
        }
        return hashMap;
    }

    public Map<String, Object> getLocationMonitoringReasons(Map<String, Object> map) {
        HashMap hashMap = new HashMap();
        HashMap<String, Object> lastEntry = getLastEntry(map);
        if (lastEntry != null) {
            int guard = StringDecoder.regionMatches();
            if (lastEntry.containsKey(StringDecoder.regionMatches(guard * 4 % guard != 0
                    ? StringDecoder.regionMatches("", 65) : "", 146))) {
                int guard2 = StringDecoder.regionMatches();
                hashMap = (HashMap) lastEntry.get(StringDecoder.regionMatches(guard2 * 2 % guard2 != 0
                        ? StringSlicer.substring(82, "") : "", -9));
            }
        }
        return hashMap;
    }

    public String getMessageCode(Map<String, Object> map) {
        String str;
        int guard = StringSlicer.substring();
        if (isKeyValueExist(map, StringSlicer.substring(52,
                guard * 4 % guard == 0 ? "" : StringSlicer.substring(99, "")))) {
            int guard2 = StringSlicer.substring();
            if (map.get(StringSlicer.substring(74,
                    guard2 * 2 % guard2 == 0 ? "" : StringSlicer.substring(70, ""))) instanceof android.R.integer) {
                int guard3 = StringSlicer.substring();
                Object obj = map.get(StringSlicer.substring(5,
                        guard3 * 2 % guard3 == 0 ? "" : StringDecoder.regionMatches("", 28)));
                str = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) obj).intValue());
            } else {
                int guard3 = StringSlicer.substring();
                str = map.get(StringSlicer.substring(1323,
                        guard3 * 5 % guard3 == 0 ? "" : StringDecoder.regionMatches("", 32))).toString().trim();
            }
        } else {
            str = "";
        }
        return str;
    }

    public String getMessageContent(Map<String, Object> map, String messageArgument) {
        String str = "";
        if (map == null) {
            return "";
        }
        int i = 1;
        try {
            int guard = StringDecoder.regionMatches();
            int guard2 = StringDecoder.regionMatches();
            if (isKeyValueExist(map, StringDecoder.regionMatches(guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 6) : "", 675))
                    && map.get(StringDecoder.regionMatches(guard2 * 2 % guard2 == 0 ? "" : StringSlicer.substring(60, ""), 1081)).toString().length() > 0) {
                int guard3 = StringDecoder.regionMatches();
                str = map.get(StringDecoder.regionMatches(guard3 * 2 % guard3 != 0 ? StringSlicer.substring(11, "") : "", 465)).toString();
            } else {
                int guard3 = StringDecoder.regionMatches();
                if (isKeyValueExist(map, StringDecoder.regionMatches(guard3 * 3 % guard3 == 0 ? "" : StringSlicer.substring(61, ""), 50))) {
                    int guard4 = StringDecoder.regionMatches();
                    String code;
                    if (map.get(StringDecoder.regionMatches(guard4 * 5 % guard4 != 0 ? StringSlicer.substring(61, "") : "", 93)) instanceof android.R.integer) {
                        int guard5 = StringDecoder.regionMatches();
                        Object obj = map.get(StringDecoder.regionMatches(guard5 * 4 % guard5 != 0 ? StringDecoder.regionMatches("", 108) : "", 81));
                        code = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) obj).intValue());
                    } else {
                        int guard5 = StringDecoder.regionMatches();
                        code = map.get(StringDecoder.regionMatches(guard5 * 2 % guard5 != 0 ? StringSlicer.substring(11, "") : "", 29)).toString().trim();
                    }
                    str = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), code, messageArgument);
                    int guard6 = StringDecoder.regionMatches();
                    if (map.containsKey(StringDecoder.regionMatches(guard6 * 5 % guard6 == 0 ? "" : StringDecoder.regionMatches("", 68), 48)) && str != null) {
                        int guard7 = StringDecoder.regionMatches();
                        if (str.contains(StringDecoder.regionMatches(guard7 * 2 % guard7 != 0 ? StringSlicer.substring(125, "") : "", 45))) {
                            int guard8 = StringDecoder.regionMatches();
                            str = AssetsSingleton.getDynamicMessageText(str, map.get(StringDecoder.regionMatches(guard8 * 3 % guard8 == 0 ? "" : StringSlicer.substring(20, ""), 2709)));
                        }
                    }
                }
            }
        } catch (ClassCastException e) {
            MCSLogger mCSLogger;
            if (Integer.parseInt("") != 0) {
                mCSLogger = null;
            } else {
                mCSLogger = this.logger;
                i = StringDecoder.regionMatches();
            }
            mCSLogger.error(StringDecoder.regionMatches(i * 2 % i != 0 ? StringDecoder.regionMatches("", 30) : "", 117), e.getMessage());
        }
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return getString(R.string.app_global_serverUnreachable_text);
    }

    public String getOpId(Map<String, Object> map) {
        String str;
        int guard = StringDecoder.regionMatches();
        if (isKeyValueExist(map, StringDecoder.regionMatches(guard * 3 % guard == 0 ? "" : StringSlicer.substring(4, ""), 64))) {
            int guard2 = StringDecoder.regionMatches();
            str = map.get(StringDecoder.regionMatches(guard2 * 4 % guard2 != 0 ? StringSlicer.substring(123, "") : "", 885)).toString();
        } else {
            str = "";
        }
        return str;
    }

    public Cursor getPasscodeQueryCursor() {
        String[] strArr = new String[4];

        int guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        String column = guard * 2 % guard == 0 ? "" : StringSlicer.substring(8, "");
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 36);
        }
        strArr[0] = column;

        guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        column = guard * 3 % guard != 0 ? StringSlicer.substring(101, "") : "";
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 3);
        }
        strArr[1] = column;

        guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        column = guard * 5 % guard == 0 ? "" : StringDecoder.regionMatches("", 20);
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 109);
        }
        strArr[2] = column;

        guard = Integer.parseInt("") != 0 ? 1 : StringDecoder.regionMatches();
        column = guard * 5 % guard != 0 ? StringDecoder.regionMatches("", 16) : "";
        if (Integer.parseInt("") == 0) {
            column = StringDecoder.regionMatches(column, 35);
        }
        strArr[3] = column;

        ContentResolver contentResolver = Integer.parseInt("") != 0 ? null : getContentResolver();
        StringBuilder stringBuilder = contentResolver == null ? null : new StringBuilder();
        stringBuilder.append(PasscodeProvider.CONTENT_URI);
        if (Integer.parseInt("") == 0) {
            stringBuilder.append("");
        }
        stringBuilder.append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
        return contentResolver.query(Uri.parse(stringBuilder.toString()), strArr, null, null, null);
    }

    public void getPendingDcsApplications(Activity activity, DcsServicesCallBack dcsServicesCallBack) {
        try {
            DcsManager.getInstance().getDcsPendingApplications(activity, dcsServicesCallBack);
        } catch (BaseActivity$Exception e) {
        }
    }

    public DialogClickListener getPlayStoreAlert(Context context) {
        try {
            return new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    String packageName = context.getApplicationContext().getPackageName();
                    int regionMatches = StringDecoder.regionMatches();
                    Intent intent = new Intent(StringDecoder.regionMatches(regionMatches * 5 % regionMatches != 0
                            ? StringSlicer.substring(87, "") : "", 130));
                    StringBuilder stringBuilder = new StringBuilder();
                    int regionMatches2 = StringDecoder.regionMatches();
                    stringBuilder.append(StringDecoder.regionMatches(regionMatches2 * 5 % regionMatches2 == 0
                            ? "" : StringDecoder.regionMatches("", 29), 37));
                    stringBuilder.append(packageName);
                    intent.setData(Uri.parse(stringBuilder.toString()));
                    try {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Retry with the alternate URI when no activity handles the first one
                            StringBuilder stringBuilder3 = new StringBuilder();
                            int regionMatches3 = StringDecoder.regionMatches();
                            stringBuilder3.append(StringDecoder.regionMatches(regionMatches3 * 4 % regionMatches3 == 0
                                    ? "" : StringSlicer.substring(52, ""), 43));
                            stringBuilder3.append(packageName);
                            intent.setData(Uri.parse(stringBuilder3.toString()));
                            context.startActivity(intent);
                        }
                    } catch (Exception e2) {
                    }
                    if (context.getClass().equals(LandingPageActivity.class)) {
                        ((LandingPageActivity) context).finish();
                    }
                }
            };
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }
}
