package com.beltera.mcs.views.creditwellness.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.TextViewUtils;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.creditwellness.program.model.SlideModel;
import com.beltera.mcs.widgets.CustomPageIndicator;

import java.util.ArrayList;

public class CreditWellnessProgramsActivity extends BaseWorkFlowActivity {

    private ArrayList<SlideModel> slides;

    private ViewPager pager;
    private CustomPageIndicator pageIndicator;

    private void setupPager() {
        // add items into ArrayList
        if (Integer.parseInt("0") == 0) {
            slides.add(new SlideModel(R.drawable.ic_credit_score_programs_slider_1, getString(R.string.app_credit_scrore_programs_slider_1_text)));
        }
        if (Integer.parseInt("0") == 0) {
            slides.add(new SlideModel(R.drawable.ic_credit_score_programs_slider_2, getString(R.string.app_credit_scrore_programs_slider_2_text)));
        }
        // create an adapter object
        CreditWellnessSlideAdapter adapter = null;
        if (Integer.parseInt("0") == 0) {
            adapter = new CreditWellnessSlideAdapter(this, slides);
        }

        // set adapter to viewpager
        if (Integer.parseInt("0") == 0) {
            pager.setAdapter(adapter);
        }

        if (Integer.parseInt("0") == 0) {
            pageIndicator.setViewPager(pager);
        }

        pageIndicator.notifyDataSetChanged();
    }

    private void createController() {
        try {
            controller = new CreditWellnessViewController(this, this);
        } catch (CreditWellnessProgramsActivityNullPointerException e) {
        }
    }

    private void initialize() {
        init();
    }

    private void continueEnrollment() {
        try {
            ((CreditWellnessViewController) controller).continueWorkFlow(stateModel);
        } catch (CreditWellnessProgramsActivityNullPointerException e) {
        }
    }

    /**
     * Initializes the pager, its page indicator and the list of slides.
     */
    private void init() {
        ViewPager pager = null;
        if (Integer.parseInt("0") == 0) {
            pager = findViewById(R.id.viewPagerCenterIcon);
        }
        if (Integer.parseInt("0") == 0) {
            this.pager = pager;
            pageIndicator = findViewById(R.id.page_indicator);
            slides = new ArrayList<>();
        }
        setupPager();
    }

    @Override
    public void buildUserInterface() {
        int random = Integer.parseInt("0") != 0 ? 1 : StringSlicer.substring();
        int key = Integer.parseInt("0") != 0 ? 1 : -21;
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringSlicer.substring(key,
                random * 5 % random == 0 ? "'-4!:$\u000e;=297#=+"
                        : StringDecoder.regionMatches("210fbah8lg;=t#x%%s%}~(+/v}/)fk4g2ll3oko", 84)));
        if (inflater != null) {
            View view = inflater.inflate(R.layout.activity_credit_wellness_programs, null);
            if (Integer.parseInt("0") == 0) {
                setMainContent(view);
            }
            if (Integer.parseInt("0") == 0) {
                setTitleBar(true, true, true, "");
                TextViewUtils.setSuperScript(mTitlebarText, getString(R.string.app_credit_scrore_title_text), getString(R.string.app_credit_scrore_fico_score_registered));
                mTitlebarText.setFocusable(true);
                mTitlebarText.requestFocus();
            }
            if (Integer.parseInt("0") == 0) {
                OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                mTitlebarText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }

            if (Integer.parseInt("0") == 0) {
                mIconRight.setOnClickListener(null);
            }
            if (Integer.parseInt("0") == 0) {
                Button enrollButton = findViewById(R.id.buttonEnroll);
                enrollButton.setOnClickListener(this);
            }

        }
        if (Integer.parseInt("0") == 0) {
            initialize();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonEnroll) {
            continueEnrollment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            createController();
        } catch (CreditWellnessProgramsActivityNullPointerException e) {
        }
    }

}
