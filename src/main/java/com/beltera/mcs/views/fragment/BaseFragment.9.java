package com.beltera.mcs.views.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkListCompleteListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.FragmentCallbacks;

public abstract class BaseFragment extends Fragment
        implements FragmentCallbacks.FragmentCallbackListener, UserInterfaceDelegate, NavigationView.OnNavigationItemSelectedListener, DcsJourneyFlowCallBack, StartActivityForResultWrapper.ActivityResultListener {

    protected MCSLogger logger = new MCSLogger();
    protected BaseViewController controller;
    private Dialog loadingSpinnerDialog;
    private final ActivityResultLauncher<Intent> dynamicLinkWebViewResultLauncher;

    public void getClickToCallNumbers() {
        HashMap<String, Object> requestParams = new HashMap<>();
        String keySeed = "";
        BaseViewController viewController;
        int step;
        String seed;
        if (Integer.parseInt("") != 0) {
            viewController = null;
            step = 5;
            requestParams = null;
            seed = "";
        } else {
            viewController = this.controller;
            seed = "";
            step = 2;
        }
        int multiplier = 1;
        int offset;
        if (step != 0) {
            offset = 55;
        } else {
            keySeed = seed;
            offset = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(keySeed) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            multiplier = StringSlicer.substring();
            factor = 3;
            divisor = multiplier;
        }
        viewController.requestData(StringSlicer.substring(offset,
                multiplier * factor % divisor != 0 ? StringDecoder.regionMatches("", 21) : ""), requestParams);
    }

    public int getColor(int colorRes) {
        try {
            return getContext().getColor(colorRes);
        } catch (IOException e) {
            return 0;
        }
    }

    public BaseViewController getController() {
        return this.controller;
    }

    public Object getDisplayFields(String key, String groupId) {
        int parseInt = Integer.parseInt("");
        Context applicationContext = null;
        int step;
        BaseFragment baseFragment;
        AssetsSingleton assetsSingleton;
        Object defaultValue;
        if (parseInt != 0) {
            step = 10;
            baseFragment = null;
            assetsSingleton = null;
            defaultValue = null;
        } else {
            assetsSingleton = AssetsSingleton.getSharedInstance();
            defaultValue = "";
            baseFragment = this;
            step = 15;
        }
        int check;
        if (step != 0) {
            applicationContext = baseFragment.getApplicationContext();
            check = StringDecoder.regionMatches();
        } else {
            check = 1;
        }
        String category;
        if (check * 4 % check != 0) {
            category = StringSlicer.substring(88, "");
        } else {
            category = "";
        }
        Map assetsForCategoryWithGroupId = assetsSingleton.getAssetsForCategoryWithGroupId(applicationContext,
                Integer.parseInt("") == 0 ? StringDecoder.regionMatches(category, 667) : category, groupId);
        if (assetsForCategoryWithGroupId == null) {
            return "";
        }
        return assetsForCategoryWithGroupId.containsKey(key) ? assetsForCategoryWithGroupId.get(key) : defaultValue;
    }

    public ActivityResultLauncher<Intent> getDynamicLinkWebViewResultLauncher() {
        return this.dynamicLinkWebViewResultLauncher;
    }

    public void getDynamicLinks(String tag, String pageName, String sectionName, DynamicLinkListCompleteListener dynamicLinkListCompleteListener) {
        try {
            int check = StringSlicer.substring();
            if (!pageName.equalsIgnoreCase(StringSlicer.substring(4,
                    check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 10)))) {
                int check1 = StringSlicer.substring();
                if (!pageName.equalsIgnoreCase(StringSlicer.substring(5,
                        check1 * 2 % check1 != 0 ? StringSlicer.substring(6, "") : ""))) {
                    int check2 = StringSlicer.substring();
                    if (pageName.equalsIgnoreCase(StringSlicer.substring(-73,
                            check2 * 2 % check2 == 0 ? "" : StringDecoder.regionMatches("", 16)))) {
                        DynamicLinkManager.getInstance().getLinksForTransactions(pageName, sectionName, dynamicLinkListCompleteListener);
                    } else {
                        int check3 = StringSlicer.substring();
                        if (pageName.equalsIgnoreCase(StringSlicer.substring(78,
                                check3 * 4 % check3 != 0 ? StringSlicer.substring(33, "") : ""))) {
                            DynamicLinkManager.getInstance().getLinksForPayments(pageName, sectionName, dynamicLinkListCompleteListener);
                        } else {
                            int check4 = StringSlicer.substring();
                            if (!pageName.equalsIgnoreCase(StringSlicer.substring(134,
                                    check4 * 4 % check4 == 0 ? "" : StringSlicer.substring(46, "")))) {
                                int check5 = StringSlicer.substring();
                                if (!pageName.equalsIgnoreCase(StringSlicer.substring(1365,
                                        check5 * 5 % check5 == 0 ? "" : StringDecoder.regionMatches("", 97)))) {
                                    int check6 = StringSlicer.substring();
                                    if (!pageName.equalsIgnoreCase(StringSlicer.substring(121,
                                            check6 * 3 % check6 == 0 ? "" : StringDecoder.regionMatches("", 1)))) {
                                        DynamicLinkManager.getInstance().getLinksForAllCards(pageName, sectionName, dynamicLinkListCompleteListener);
                                    } else {
                                        DynamicLinkManager.getInstance().getLinksForConfirmationPage(pageName, sectionName, dynamicLinkListCompleteListener);
                                    }
                                } else {
                                    DynamicLinkManager.getInstance().getLinksForConfirmationPage(pageName, sectionName, dynamicLinkListCompleteListener);
                                }
                            } else {
                                DynamicLinkManager.getInstance().getLinksForConfirmationPage(pageName, sectionName, dynamicLinkListCompleteListener);
                            }
                        }
                    }
                } else {
                    DynamicLinkManager.getInstance().getLinksForSubscriber(pageName, sectionName, dynamicLinkListCompleteListener);
                }
            } else {
                DynamicLinkManager.getInstance().getLinksForSubscriber(pageName, sectionName, dynamicLinkListCompleteListener);
            }
            List<DynamicLinkPageGroup> dynamicLinkPageGroup = DynamicLinkManager.getInstance().getDynamicLinkPageGroup(pageName, sectionName);
            if (Integer.parseInt("") != 0) {
                dynamicLinkPageGroup = null;
            } else {
                Collections.sort(dynamicLinkPageGroup, (group, otherGroup) -> compareDynamicLinkPageGroups(group, otherGroup));
            }
            dynamicLinkListCompleteListener.onDynamicListFetchComplete(pageName, dynamicLinkPageGroup, false);
        } catch (IOException e) {
        }
    }

    public List<DynamicLinkPageGroup> getDynamicLinksFromCache(String tag, String pageName, String sectionName) {
        try {
            return DynamicLinkManager.getInstance().getDynamicLinkPageGroup(pageName, sectionName);
        } catch (IOException e) {
            return null;
        }
    }

    public int getIconIdFromAttributeRes(int attributeRes) {
        TypedValue typedValue = new TypedValue();
        Context context;
        int step;
        if (Integer.parseInt("") != 0) {
            context = null;
            step = 13;
            typedValue = null;
        } else {
            context = getActivity();
            step = 5;
        }
        if (step != 0) {
            context.getTheme().resolveAttribute(attributeRes, typedValue, true);
        }
        return typedValue.resourceId;
    }

    public Intent getIntent() {
        try {
            if (getActivity() != null) {
                return getActivity().getIntent();
            }
        } catch (IOException e) {
        }
        return null;
    }

    public String getListDisclaimerMessage() {
        AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
        int dividend;
        int divisor;
        int step;
        Context context;
        if (Integer.parseInt("") != 0) {
            dividend = 256;
            divisor = 256;
            step = 7;
            context = null;
        } else {
            context = getContext();
            divisor = 250;
            step = 2;
            dividend = 1375;
        }
        int keyIndex;
        int check;
        if (step != 0) {
            keyIndex = dividend / divisor;
            check = StringSlicer.substring();
        } else {
            keyIndex = 1;
            check = 1;
        }
        String disaplaybleMessage = sharedInstance.getDisaplaybleMessage(context,
                StringSlicer.substring(keyIndex,
                        check * 3 % check != 0 ? StringSlicer.substring(25, "") : ""), null);
        if (disaplaybleMessage != null && disaplaybleMessage.length() > 0) {
            int check1 = StringSlicer.substring();
            if (disaplaybleMessage.contains(StringSlicer.substring(2835,
                    check1 * 4 % check1 == 0 ? "" : StringDecoder.regionMatches("", 2)))) {
                disaplaybleMessage = AssetsSingleton.getDynamicMessageText(disaplaybleMessage, new HashMap<>());
            }
        }
        return disaplaybleMessage;
    }

    public Dialog getLoadingDialog() {
        return this.loadingSpinnerDialog;
    }

    public Map<String, Object> getLocationMonitoringData(Map<String, Object> map) {
        try {
            HashMap hashMap = new HashMap<>();
            HashMap<String, Object> responseData = parseResponseData(map);
            if (responseData != null) {
                int check = StringSlicer.substring();
                if (responseData.containsKey(StringSlicer.substring(6,
                        check * 5 % check != 0 ? StringSlicer.substring(35, "") : ""))) {
                    int check1 = StringSlicer.substring();
                    hashMap = (HashMap) responseData.get(StringSlicer.substring(104,
                            check1 * 5 % check1 == 0 ? "" : StringSlicer.substring(41, "")));
                }
            }
            return hashMap;
        } catch (IOException e) {
            return null;
        }
    }

    public Map<String, Object> getLocationMonitoringReasons(Map<String, Object> map) {
        HashMap hashMap = new HashMap<>();
        HashMap<String, Object> responseData = parseResponseData(map);
        if (responseData != null) {
            int check = StringSlicer.substring();
            if (responseData.containsKey(StringSlicer.substring(219,
                    check * 4 % check == 0 ? "" : StringSlicer.substring(17, "")))) {
                int check1 = StringSlicer.substring();
                hashMap = (HashMap) responseData.get(StringSlicer.substring(90,
                        check1 * 4 % check1 == 0 ? "" : StringDecoder.regionMatches("", 30)));
            }
        }
        return hashMap;
    }

    public String getMessageCode(Map<String, Object> map) {
        int check = StringSlicer.substring();
        String messageCode;
        if (isKeyValueExist(map, StringSlicer.substring(26,
                check * 3 % check == 0 ? "" : StringSlicer.substring(32, "")))) {
            int check1 = StringSlicer.substring();
            if (map.get(StringSlicer.substring(-39,
                    check1 * 5 % check1 == 0 ? "" : StringSlicer.substring(34, ""))) instanceof android.R.integer) {
                int check2 = StringSlicer.substring();
                Object value = map.get(StringSlicer.substring(5,
                        check2 * 4 % check2 == 0 ? "" : StringDecoder.regionMatches("", 62)));
                messageCode = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) value).intValue());
            } else {
                int check2 = StringSlicer.substring();
                messageCode = map.get(StringSlicer.substring(2115,
                        check2 * 4 % check2 == 0 ? "" : StringSlicer.substring(64, "")))
                        .toString().trim();
            }
        } else {
            messageCode = "";
        }
        return messageCode;
    }

    public String getMessageContent(Map<String, Object> map, String groupId) {
        String message = "";
        if (map == null) {
            return "";
        }
        int check = 1;
        lookup: {
            try {
                int check1 = StringDecoder.regionMatches();
                if (isKeyValueExist(map, StringDecoder.regionMatches(check1 * 3 % check1 == 0 ? ""
                        : StringDecoder.regionMatches("", 13), 135))) {
                    int check2 = StringDecoder.regionMatches();
                    if (map.get(StringDecoder.regionMatches(check2 * 4 % check2 == 0 ? ""
                            : StringDecoder.regionMatches("", 42), 6)).toString().length() > 0) {
                        int check3 = StringDecoder.regionMatches();
                        message = map.get(StringDecoder.regionMatches(check3 * 5 % check3 != 0
                                ? StringSlicer.substring(126, "") : "", -14)).toString();
                        break lookup;
                    }
                }
                int check2 = StringDecoder.regionMatches();
                if (isKeyValueExist(map, StringDecoder.regionMatches(check2 * 5 % check2 != 0
                        ? StringSlicer.substring(37, "") : "", 5))) {
                    int check3 = StringDecoder.regionMatches();
                    String messageCode;
                    if (map.get(StringDecoder.regionMatches(check3 * 3 % check3 != 0
                            ? StringDecoder.regionMatches("", 25) : "", 903)) instanceof android.R.integer) {
                        int check4 = StringDecoder.regionMatches();
                        Object value = map.get(StringDecoder.regionMatches(check4 * 3 % check4 != 0
                                ? StringDecoder.regionMatches("", 33) : "", 14));
                        messageCode = String.valueOf(Integer.parseInt("") != 0 ? 1 : ((Integer) value).intValue());
                    } else {
                        int check4 = StringDecoder.regionMatches();
                        messageCode = map.get(StringDecoder.regionMatches(check4 * 4 % check4 != 0
                                ? StringSlicer.substring(122, "") : "", 6)).toString().trim();
                    }
                    message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), messageCode, groupId);
                    int check4 = StringDecoder.regionMatches();
                    if (map.containsKey(StringDecoder.regionMatches(check4 * 3 % check4 == 0
                            ? "" : StringSlicer.substring(1, ""), -114))
                            && message != null) {
                        int check5 = StringDecoder.regionMatches();
                        if (message.contains(StringDecoder.regionMatches(check5 * 3 % check5 != 0
                                ? StringDecoder.regionMatches("", 126) : "", 122))) {
                            int check6 = StringDecoder.regionMatches();
                            message = AssetsSingleton.getDynamicMessageText(message,
                                    map.get(StringDecoder.regionMatches(check6 * 2 % check6 == 0 ? ""
                                            : StringDecoder.regionMatches("", 46), 1015)));
                        }
                    }
                }
            } catch (ClassCastException e) {
                MCSLogger mcsLogger;
                if (Integer.parseInt("") != 0) {
                    mcsLogger = null;
                } else {
                    mcsLogger = this.logger;
                    check = StringDecoder.regionMatches();
                }
                mcsLogger.error(StringDecoder.regionMatches(check * 3 % check != 0
                        ? StringSlicer.substring(25, "(((((") : "", 63), e.getMessage());
            }
        }
        return TextUtils.isEmpty(message) ? getString(R.string.app_global_serverUnreachable_text) : message;
    }

    public String getOpId(Map<String, Object> map) {
        int check = StringSlicer.substring();
        String opId;
        if (isKeyValueExist(map, StringSlicer.substring(6,
                check * 5 % check != 0 ? StringSlicer.substring(96, "") : ""))) {
            int check1 = StringSlicer.substring();
            opId = map.get(StringSlicer.substring(4,
                    check1 * 5 % check1 != 0 ? StringSlicer.substring(105, "") : "")).toString();
        } else {
            opId = "";
        }
        return opId;
    }
}
