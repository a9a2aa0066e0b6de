package com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.ResumeMenuViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.NextJourneyCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ResumeMenuViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;

public class ResumeMenuActivity extends DcsBaseActivity implements ResumeMenuViewListener,
        View.OnClickListener, DcsServicesCallBack, NextJourneyCallBack {

    //region Private Variable
    private LinearLayout startNewButton;
    private LinearLayout resumeButton;
    private LinearLayout deleteButton;
    private ResumeMenuViewController viewController;
    //endregion

    //region Init
    @Override
    public void buildUserInterface() {
        viewController = new ResumeMenuViewController(this, this);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringSlicer.decode(2397, "1?&/46\u001c-+ +)=/9"));
        View activityLayout = layoutInflater.inflate(R.layout.activity_resume_menu, null);
        setMainContent(activityLayout);

        setTitleBar(true, false, getString(R.string.get_new_card_title), null, null);
        findViewById(R.id.titlebar).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo = DcsManager.getInstance().getPendingApplicationInfo();
        if (pendingApplicationInfo != null && pendingApplicationInfo.getJourneyStartMenuOptionList() != null) {
            updateMenuOptions();
        } else {
            requestData();
        }
    }

    private void updateMenuOptions() {
        try {
            CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo = DcsManager.getInstance().getPendingApplicationInfo();
            if (pendingApplicationInfo != null && pendingApplicationInfo.getJourneyStartMenuOptionList() != null) {
                List<String> menuOptions = pendingApplicationInfo.getJourneyStartMenuOptionList();
                // menu option codes are kept encoded and decoded before comparison
                startNewButton = findViewById(R.id.startNewButton);
                startNewButton.setOnClickListener(this);
                startNewButton.setVisibility(menuOptions.contains(StringDecoder.decode("\\RDCWA", 159)) ? View.VISIBLE : View.GONE);
                resumeButton = findViewById(R.id.resumeButton);
                resumeButton.setOnClickListener(this);
                resumeButton.setVisibility(menuOptions.contains(StringDecoder.decode("\u0012\u0004\u0011\u0016\t\u0000", -32)) ? View.VISIBLE : View.GONE);
                deleteButton = findViewById(R.id.delete_application);
                deleteButton.setOnClickListener(this);
                deleteButton.setVisibility(menuOptions.contains(StringDecoder.decode("GEIGNDB", 6)) ? View.VISIBLE : View.GONE);
                if (menuOptions.size() == 1 && menuOptions.contains(StringDecoder.decode("V@UREL", 4))) {
                    ((TextView) findViewById(R.id.resumeButtonText)).setText(R.string.complete_set_up);
                    findViewById(R.id.resumeButtonText).setContentDescription(getString(R.string.complete_set_up));
                    ((TextView) findViewById(R.id.resumeHeadingText)).setText(R.string.finish_today_heading);
                    findViewById(R.id.resumeHeadingText).setContentDescription(getString(R.string.finish_today_heading));
                    ((TextView) findViewById(R.id.resumeDescText)).setText(R.string.finish_today_description);
                    findViewById(R.id.resumeDescText).setContentDescription(getString(R.string.finish_today_description));
                }
            }
        } catch (ParseException e) {

        }
    }

    public static ResumeMenuViewController getViewController(ResumeMenuActivity resumeMenuActivity) {
        return resumeMenuActivity.viewController;
    }
    //endregion

    //region Action
    @Override
    public void onClick(View v) {
        if (v == startNewButton) {
            showStartNewConfirmation();
        } else if (v == resumeButton) {
            showDcsLoadingView(this);
            DcsJourneyFlowManager.get().startJourney(this, this);
        } else if (v == deleteButton) {
            showDeleteApplicationPopup(this);
        }
    }

    private void showStartNewConfirmation() {
        OnDotDialogUtils.showBlockingMessage(this, new DialogClickListener() {
            @Override
            public void onButton1Click() {
                try {
                    getViewController(ResumeMenuActivity.this).getApplicationReferenceId();
                } catch (ParseException e) {

                }
            }

            @Override
            public void onButton2Click() {

            }

            @Override
            public void onButton3Click() {

            }
        }, getString(R.string.dcs_start_new_application_question), getString(R.string.dcs_start_new_application_info), getString(R.string.app_global_continue_text), getString(R.string.app_global_cancel_text), null);
    }
    //endregion

    //region Response
    @Override
    public void onNextJourneySuccess() {
        dismissDcsLoadingView();
    }

    @Override
    public void onCheckPendingApplicationFailed() {
        dismissLoadingDialog();
    }

    @Override
    public void onCheckPendingApplicationStatus(CheckPendingApplicationsResponse.PendingApplicationInfo pendingApplicationInfo) {
        try {
            dismissLoadingDialog();
            updateMenuOptions();
        } catch (ParseException e) {

        }
    }

    @Override
    public void onAppReferenceSuccess(AppReferenceIdResponse appReferenceIdResponse) {
        try {
            DcsJourneyFlowManager.get().startJourney(this, this);
        } catch (ParseException e) {

        }
    }
    //endregion

    //region Data
    @Override
    public void requestData() {
        try {
            showLoadingDialog(this);
            getPendingDcsApplications(this, this);
        } catch (ParseException e) {

        }
    }
    //endregion
}
