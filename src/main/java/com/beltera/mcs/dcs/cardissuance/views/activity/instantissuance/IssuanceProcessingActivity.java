/*
 * Shows a loading screen that animates sixteen dot views while an InstantIssuanceViewController
 * fetches instant issuance details. buildUserInterface inflates the layout, starts the request and
 * then begins the dot animation. When onIssuanceDetailsApiCompleted runs, it marks the details as
 * loaded, stops the animation, and shows or hides the dots depending on success. Until that
 * callback arrives, a back press opens an exit popup instead of leaving the screen.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.InstantIssuanceViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantIssuanceViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.DcsCardDotAnimationUtils;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

public class IssuanceProcessingActivity extends DcsBaseActivity implements InstantIssuanceViewListener {

    /**
     * Set in initAnimation. It stays null if construction throws or if the details callback runs
     * before the dots are collected.
     */
    private DcsCardDotAnimationUtils cardDotAnimation;
    /**
     * Set to true once the details call reports completion, whether or not it succeeded.
     * onBackPressed reads it.
     */
    private boolean detailsLoaded = false;

    /**
     * Any NullPointerException from creating or starting the animation is swallowed, so the screen
     * still shows without it.
     */
    public void initAnimation(List<View> views) {
        try {
            cardDotAnimation = new DcsCardDotAnimationUtils(views, this);
            cardDotAnimation.startAnimation();
        } catch (NullPointerException n) {

        }
    }

    @Override
    public void onInstantIssuanceSuccess(InstantCardInfoResponse.ResponseDataList issuanceDetails) {

    }

    @Override
    public void onInstantIssuanceFailed(ErrorType errorType, String errorMessage) {

    }

    @Override
    public void buildUserInterface() {

        InstantIssuanceViewController controller = new InstantIssuanceViewController(this, this);
        int slicerSeed = StringSlicer.substring();
        // The service name passed here is built at runtime by StringSlicer from slicerSeed. The
        // returned object is cast to LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringSlicer.substring(39 * 53, slicerSeed * 5 % slicerSeed != 0 ? StringDecoder.regionMatches("", 7) : ""));
        // The layout is inflated with no parent, and setMainContent then attaches it to the
        // screen.
        View view = inflater.inflate(R.layout.activity_issuance_processing, null);

        setMainContent(view);
        setTitleBar(true, false, getString(R.string.dcs_loading_title_text), null, null);

        // The request starts before the dots are collected. If completion arrives first, the
        // callback finds a null animation and its exception is caught.
        controller.getInstantIssuanceDetails(this);

        // Runs after setMainContent so that findViewById can find the dot views in the attached
        // layout.
        collectDotViews();
    }

    private void collectDotViews() {
        View dot1 = findViewById(R.id.dot_1);
        View dot2 = findViewById(R.id.dot_2);
        View dot3 = findViewById(R.id.dot_3);
        View dot4 = findViewById(R.id.dot_4);
        View dot5 = findViewById(R.id.dot_5);
        View dot6 = findViewById(R.id.dot_6);
        View dot7 = findViewById(R.id.dot_7);
        View dot8 = findViewById(R.id.dot_8);
        View dot9 = findViewById(R.id.dot_9);
        View dot10 = findViewById(R.id.dot_10);
        View dot11 = findViewById(R.id.dot_11);
        View dot12 = findViewById(R.id.dot_12);
        View dot13 = findViewById(R.id.dot_13);
        View dot14 = findViewById(R.id.dot_14);
        View dot15 = findViewById(R.id.dot_15);
        View dot16 = findViewById(R.id.dot_16);

        // The list order, dot_1 to dot_16, is the order handed to the animation.
        List<View> dotViews = new ArrayList<View>();
        dotViews.add(dot1);
        dotViews.add(dot2);
        dotViews.add(dot3);
        dotViews.add(dot4);
        dotViews.add(dot5);
        dotViews.add(dot6);
        dotViews.add(dot7);
        dotViews.add(dot8);
        dotViews.add(dot9);
        dotViews.add(dot10);
        dotViews.add(dot11);
        dotViews.add(dot12);
        dotViews.add(dot13);
        dotViews.add(dot14);
        dotViews.add(dot15);
        dotViews.add(dot16);

        initAnimation(dotViews);
    }

    @Override
    public void onIssuanceDetailsApiCompleted(boolean success) {
        try {
            // This is set before the animation is used, so back navigation is unblocked even if
            // the animation is null.
            detailsLoaded = true;

            cardDotAnimation.stopAnimation();
            if(success) {
                // On success all dots are made visible; on failure they are hidden.
                cardDotAnimation.resetVisibility(View.VISIBLE);
            } else {
                cardDotAnimation.resetVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException n) {

        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onInstantIssuanceComplete() {

    }

    @Override
    public void onBackPressed() {
        try {
            // While the details are still loading, a back press opens the exit popup instead of
            // closing the activity.
            if(!detailsLoaded) {
                showIssuanceProcessingExitPopup(this);
            } else {
                super.onBackPressed();
            }
        } catch (NullPointerException n) {

        }
    }
}
