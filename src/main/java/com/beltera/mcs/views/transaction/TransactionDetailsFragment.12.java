package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkUiHandler;
import com.beltera.mcs.views.transaction.controller.FeedbackController;
import com.beltera.mcs.views.transaction.controller.MapController;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionDetailsFragment extends Fragment implements MapController.OnStreetViewAvailable,
        View.OnClickListener, FeedbackController.FeedbackCallback, MapController.OnMarkerVisibilityListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private TextView titleTextView;

    private OndotTransaction transaction;

    private FloatingActionButton fab;

    private Activity activity;

    private ViewGroup container;
    private ViewGroup bottomSection;

    private TextView subtitleTextView;
    private TextView detailTextView;

    private Map<String, View> viewCache = new HashMap<>();
    private Map<String, String> labelCache = new HashMap<>();

    private List<DynamicLinkPageGroup> dynamicLinkGroups = null;

    private int selectedPosition = -1;
    private int overrideTag = -1;


    public void setTempTagBitmap(int pos) {
        try {

            selectedPosition = pos;

        } catch (TransactionDetailsFragment$NullPointerException e){
        }
    }

    @Override
    public void shouldDisplayMoveToLocationButton(boolean show) {
        if(show){
            fab.show();
        }else {
            fab.hide();
        }
    }


    public void setDynamicLink(){
        Context context = this.activity;
        int flag = Integer.parseInt("");
        int key = 1;
        int base;
        int divisor;
        int multiplier;
        if (flag != 0) {
            base = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            base = StringDecoder.regionMatches();
            multiplier = 2;
            divisor = base;
        }
        String fileName;
        if (base * multiplier % divisor == 0) {
            fileName = "";
        } else {
            fileName = StringSlicer.substring(109, "");
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            fileName = StringDecoder.regionMatches(fileName, 99);
            step = 8;
        }
        String fallback = null;
        SharedPreferences preferences;
        if (step != 0) {
            preferences = context.getSharedPreferences(fileName, 0);
            key = StringDecoder.regionMatches();
        } else {
            preferences = null;
        }
        String preferenceKey;
        if (key * 2 % key != 0) {
            preferenceKey = StringSlicer.substring(79, "");
        } else {
            preferenceKey = "";
        }
        int nextStep;
        if (Integer.parseInt("") != 0) {
            nextStep = 14;
        } else {
            preferenceKey = StringDecoder.regionMatches(preferenceKey, 5);
            nextStep = 15;
        }

        // if dynamic link text is available in shared preference
        if(!TextUtils.isEmpty(nextStep != 0 ? preferences.getString(preferenceKey, "") : fallback)
                && this.activity instanceof BaseActivity){
            showDynamicLinkOnView();
        }
    }


    public void showDynamicLinkOnView(){
        try {
            List<DynamicLinkPageGroup> groups = this.dynamicLinkGroups;
            if(groups == null || (groups.isEmpty() && transaction != null)){
                int seed;
                int step;
                BaseActivity baseActivity;
                if (Integer.parseInt("") != 0) {
                    seed = 256;
                    step = 15;
                    baseActivity = null;
                } else {
                    baseActivity = (BaseActivity) this.activity;
                    step = 8;
                    seed = 628;
                }
                int offset;
                int modulus;
                if (step != 0) {
                    offset = seed / 96;
                    modulus = StringSlicer.substring();
                } else {
                    offset = 1;
                    modulus = 1;
                }
                String fileName = StringSlicer.substring(offset,
                        modulus * 5 % modulus == 0 ? ""
                        : StringDecoder.regionMatches("", 23));
                int nextStep;
                int keyOffset;
                if (Integer.parseInt("") != 0) {
                    nextStep = 9;
                    keyOffset = 1;
                } else {
                    keyOffset = 11;
                    nextStep = 15;
                }
                int base;
                int multiplier;
                int divisor;
                if (nextStep != 0) {
                    base = StringSlicer.substring();
                    multiplier = 3;
                    divisor = base;
                } else {
                    base = 1;
                    divisor = 1;
                    multiplier = 1;
                }
                dynamicLinkGroups = baseActivity.getDynamicLinksFromCache(fileName,
                        StringSlicer.substring(keyOffset,
                        base * multiplier % divisor != 0 ? StringSlicer.substring(40, "")
                        : ""), transaction.getTransactionReferenceId());

            }


            int mapViewPosition = TransactionDetailUIHelper.getInstance().getMapViewPosition(dynamicLinkGroups);

            List<DynamicLinkPageGroup> loadedGroups = this.dynamicLinkGroups;
            if(loadedGroups != null && !loadedGroups.isEmpty()) {
                ViewGroup section = this.container;
                if (Integer.parseInt("") == 0) {
                    section.removeAllViews();
                    section = bottomSection;
                }
                section.removeAllViews();
                for (DynamicLinkPageGroup dynamicLinkPageGroup : dynamicLinkGroups) {
                    if(dynamicLinkPageGroup != null) {
                        if (dynamicLinkPageGroup.isDynamic()) {
                            int groupOrder = dynamicLinkPageGroup.getGroupOrder();
                            int adjustment = 0;
                            if (groupOrder < mapViewPosition) {
                                DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                                int step;
                                BaseActivity baseActivity;
                                if (Integer.parseInt("") != 0) {
                                    step = 7;
                                    baseActivity = null;
                                    groupOrder = 1;
                                } else {
                                    baseActivity = (BaseActivity) this.activity;
                                    step = 6;
                                }
                                TransactionDetailsFragment fragment;
                                boolean flag;
                                if (step != 0) {
                                    fragment = this;
                                    flag = false;
                                } else {
                                    fragment = null;
                                    flag = true;
                                }
                                handler.addDynamicGroupViewToViewPosition(baseActivity,
                                        groupOrder, true, flag, (LinearLayout) fragment.container,
                                        dynamicLinkPageGroup, ((BaseActivity) activity).dynamicLinkListener);
                            } else {
                                DynamicLinkUiHandler handler = DynamicLinkUiHandler.getInstance();
                                int step;
                                BaseActivity baseActivity;
                                String number;
                                if (Integer.parseInt("") != 0) {
                                    step = 15;
                                    baseActivity = null;
                                    number = "";
                                    groupOrder = 1;
                                } else {
                                    baseActivity = (BaseActivity) this.activity;
                                    number = "";
                                    step = 2;
                                }
                                if (step != 0) {
                                    groupOrder -= mapViewPosition;
                                    number = "";
                                    adjustment = 1;
                                }
                                if (Integer.parseInt(number) == 0) {
                                    groupOrder -= adjustment;
                                }
                                handler.addDynamicGroupViewToViewPosition(baseActivity,
                                        groupOrder, true, false,
                                        (LinearLayout) bottomSection, dynamicLinkPageGroup,
                                        ((BaseActivity) activity).dynamicLinkListener);
                            }

                        } else {
                            String key = dynamicLinkPageGroup.getGroupKey();
                            String viewKey;
                            if (Integer.parseInt("") != 0) {
                                viewKey = null;
                            } else {
                                viewKey = TransactionDetailUIHelper.TRANSACTION_DETAIL_STATIC_SECTIONS.fromKey(key).name();
                            }

                            View view = viewCache.get(viewKey);
                            if(view != null && labelCache.get(viewKey) != null) {
                                if(view.getParent() != null){
                                    ((ViewGroup)view.getParent()).removeView(view);
                                }
                                Map<String, String> locations = this.labelCache;
                                if((Integer.parseInt("") != 0 ? null : locations.get(viewKey))
                                        .equalsIgnoreCase(TransactionDetailUIHelper.TRANSACTION_DETAILS_VIEW_SECTION.TOP.name())){
                                    container.addView(view);
                                }else{
                                    bottomSection.addView(view);
                                }
                            }
                        }
                    }//discard null groups
                }
            }
        } catch (TransactionDetailsFragment$NullPointerException e) {
        }
    }


    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            Context context = getActivity();
            int base;
            int divisor;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                base = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                base = StringDecoder.regionMatches();
                multiplier = 3;
                divisor = base;
            }
            String serviceName;
            if (base * multiplier % divisor == 0) {
                serviceName = "";
            } else {
                serviceName = StringSlicer.substring(41, "");
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 9;
            } else {
                serviceName = StringDecoder.regionMatches(serviceName, 2021);
                step = 15;
            }
            InputMethodManager imm = step != 0
                    ? (InputMethodManager) context.getSystemService(serviceName) : null;
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    public void transactionUpdateSuccess() {
        try {
            if (selectedPosition != -1) {
                if (Integer.parseInt("") == 0) {
                    overrideTag = selectedPosition;
                }
                selectedPosition = -1;
                updateTag();
            }
        }catch (TransactionDetailsFragment$NullPointerException e){ }
    }

    public TransactionDetailsFragment update(OndotTransaction t){
        try {
            transaction=t;
            return this;
        }catch (TransactionDetailsFragment$NullPointerException e){
        }
        return null;
    }
}
