package com.beltera.mcs.views.activatecard;

import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.views.StatusActivity;

/**
 * The result page of the activate card workflow (started from the manage card screen): tells the
 * member the card was activated and goes back to the card when closed.
 */
public class ActivateCardStatusActivity extends StatusActivity {

    @Override
    public void requestData() {
    }

    @Override
    public void buildUserInterface() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_activate_card_status, null);
        setMainContent(view);
        setTitleBar(true, false, getString(R.string.app_activate_card_page_title), null, null);
        findViewById(R.id.ok_btn).setOnClickListener(button -> finish());
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
