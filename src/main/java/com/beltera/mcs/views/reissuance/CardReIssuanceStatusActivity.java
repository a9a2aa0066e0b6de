package com.beltera.mcs.views.reissuance;

import android.view.LayoutInflater;
import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.views.StatusActivity;

/**
 * The result page of the card reissuance workflow (started from the manage card screen when a
 * card is reported lost or stolen or replaced): tells the member a new card is on its way and goes
 * back to the card when closed.
 */
public class CardReIssuanceStatusActivity extends StatusActivity {

    @Override
    public void requestData() {
    }

    @Override
    public void buildUserInterface() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_card_reissuance_status, null);
        setMainContent(view);
        setTitleBar(true, false, getString(R.string.app_card_reissuance_title), null, null);
        findViewById(R.id.ok_btn).setOnClickListener(button -> finish());
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
