/*
 * Shows a personal-info status screen with an OK button. Pressing OK and pressing back both go
 * through navigateNext. navigateNext either returns to the landing page or simply closes,
 * depending on a boolean intent extra read while the UI is built.
 */
package com.beltera.mcs.views.multichannel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.StatusActivity;
import com.beltera.mcs.views.cards.CardDataHelper;

public class PersonalInfoStatusScreen extends StatusActivity {
    /**
     * Defaults to false and is set only in buildUserInterface.
     */
    boolean landingPageRequested;

    @Override
    public void requestData() {}

    @Override
    public void buildUserInterface() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", -23));
        View view = layoutInflater.inflate(R.layout.personal_info_status_screen, null);
        setMainContent(view);
        setTitleBar(true, false, getString(R.string.menu_personal_info), null, null);

        // The flag is read only when an intent with extras exists. Without one it stays false and
        // the screen just closes.
        if (this.getIntent() != null && this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey(StringDecoder.regionMatches("", 25)))
            this.landingPageRequested = this.getIntent().getBooleanExtra(StringDecoder.regionMatches("", 175), false);

        findViewById(R.id.ok_btn).setOnClickListener((triggerView) -> {
            this.onOkClicked(triggerView);
        });
    }

    private void onOkClicked(View triggerView) {
        navigateNext();
    }

    @Override
    public void onBackPressed() {
        // Back is routed like OK, so the landing-page request is honoured either way.
        navigateNext();
    }

    // Returns to the landing page when requested by the caller, otherwise just closes this screen
    private void navigateNext() {
        if(this.landingPageRequested) {
            // With a managed card present the target is LANDING_PAGE, otherwise UNMANAGED_INFO.
            LandingPageDecider.NextPage nextPage = CardDataHelper.isManageCardPresent() ? LandingPageDecider.NextPage.LANDING_PAGE : LandingPageDecider.NextPage.UNMANAGED_INFO;
            Intent navIntent = OnDotAppUtils.getLandingPageIntent(this);
            navIntent.putExtra(StringDecoder.regionMatches("", 44), true);
            navIntent.putExtra(StringDecoder.regionMatches("", 111), true);
            // True only in the UNMANAGED_INFO case, that is when no managed card is present.
            navIntent.putExtra(StringDecoder.regionMatches("", 16), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
            // If the landing activity is already in the task, the activities above it, including
            // this one, are removed.
            navIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(navIntent);
        } else {
            // Without a landing-page request, finishing returns to whichever screen opened this
            // one.
            this.finish();
        }
    }
}
