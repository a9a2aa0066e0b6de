package com.beltera.mcs.views;

import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;

/**
 * The card's transaction list, opened from the drawer, push alerts and the card page. The list
 * itself (views/transaction) attaches to the content frame.
 */
public class TransactionActivity extends BaseActivity {

    @Override
    public void requestData() {
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
    }

    @Override
    public void buildUserInterface() {
        View content = getLayoutInflater().inflate(R.layout.layout_mcs_screen_frame, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_transactions_title));
    }
}
