package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.database.CardsSharedUserProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.OnboardingSettingItem;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OnboardingSetupScreeen extends BaseActivity implements View.OnClickListener {
    private String cardTypeName;
    private ImageView cardImageView;
    private ViewPager viewPager;
    private SettingsPagerAdapter pagerAdapter;
    private LinearLayout buttonBar;
    private Button nextButton;
    SharedPreferences preferences;
    protected ArrayList<OnboardingSettingItem> aowSettingItem = new ArrayList<OnboardingSettingItem>();
    private ArrayList<OnboardingItem> cardGroups = new ArrayList<OnboardingItem>();
    private boolean cardListLocked = false;
    boolean gpsPromptShown = false;
    ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardListLocked = false;
        Intent intent = getIntent();
        boolean gpsRequired = intent.getBooleanExtra(LabelStringDecoder.regionMatches("", 3), false);
        if (gpsRequired) {
            gpsPromptShown = true;
        }
        initializeScreen();
    }

    @Override
    public void buildUserInterface() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(-23, ""));
        View v = inflater.inflate(R.layout.layout_onboarding_setup, null);
        setMainContent(v);
        setTitleBar(false, false, false, "");

        preferences = this.getSharedPreferences(StringSlicer.substring(4, ""), Context.MODE_PRIVATE);
        cardImageView = (ImageView) this.findViewById(R.id.image_icon);
        buttonBar = (LinearLayout) this.findViewById(R.id.button_bar);
        nextButton=(Button) this.findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);
        pagerAdapter = new SettingsPagerAdapter(this, aowSettingItem);
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setClipChildren(false);
        viewPager.addOnPageChangeListener(pageChangeListener);
        updatePages();
    }

    public void getUserInfo() {
        showLoadingDialog(this);

        if (controller == null)
            controller = new CardsViewController(this, this);
        Map<String, Object> params = new HashMap<String, Object>();

        // Fields of the user info to request, packed into one bitmap
        int[] fieldBitmaps = new int[] { 0, 1, 11 };
        int bitmapValue = OnDotApiUtils.getBitmapValue(fieldBitmaps);

        params.put(StringSlicer.substring(115, ""), bitmapValue);

        controller.requestData(StringSlicer.substring(5, ""), params);
    }

    public Integer getSharedUserData(String packageName) {
        cardGroups.clear();

        String[] projection = new String[] { StringSlicer.substring(92, ""), StringSlicer.substring(71, ""), StringSlicer.substring(4, ""), StringSlicer.substring(7, ""), StringSlicer.substring(3009, "") };

        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(CardsSharedUserProvider.CONTENT_URI);
        uriBuilder.append("");
        uriBuilder.append(packageName);
        Uri onboardingUri = Uri.parse(uriBuilder.toString());

        Cursor cursor = getContentResolver()
                .query(onboardingUri, projection, null, null, null);
        OnboardingItem onboardingItem;
        if(cursor!=null) {
            while (cursor.moveToNext()) {
                String itemName = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, "")));
                String groupId = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(6, "")));
                String groupTitle = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(5, "")));
                String groupSummary = cursor.getString(cursor.getColumnIndex(StringSlicer.substring(3, "")));
                onboardingItem = new OnboardingItem(itemName, groupId, groupTitle, Boolean.parseBoolean(groupSummary));
                cardGroups.add(onboardingItem);
            }
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return cardGroups.size();
    }

    public boolean isSubscriberLocationPageToBeShown() {
        return SystemConfig.getSharedInstance(this).isFeatureEnable(LabelStringDecoder.regionMatches("", 40));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_next)
            handleNext(false);
        else if (v.getId() == R.id.button_cancel)
            handleCancel();
    }

    @Override
    public void onBackPressed() {}

}
