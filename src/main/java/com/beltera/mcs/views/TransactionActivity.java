package com.beltera.mcs.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.model.FeesTransaction;
import com.beltera.mcs.model.OndotTransaction;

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

    /**
     * A date (or pending) header of the transaction list.
     */
    public class TransactionHeader extends AbstractListItem {

        public TransactionHeader(String title, Context context) {
            super(title, context);
            header = true;
        }

        @Override
        public View getView() {
            View layout = LayoutInflater.from(context).inflate(R.layout.textview_list_header, null);
            TextView textView = layout.findViewById(R.id.title);
            textView.setText(getTitle());
            ((ViewGroup) layout).removeView(textView);
            return textView;
        }
    }

    /**
     * One card transaction of the list.
     */
    public class TransactionItem extends AbstractListItem {
        private final OndotTransaction transaction;

        public TransactionItem(OndotTransaction transaction) {
            super();
            this.transaction = transaction;
            listItem = true;
        }

        public OndotTransaction getTransaction() {
            return transaction;
        }
    }

    /**
     * One fee of the fees tab.
     */
    public class FeesItem extends AbstractListItem {
        private final FeesTransaction feeTransaction;

        public FeesItem(FeesTransaction feeTransaction) {
            super();
            this.feeTransaction = feeTransaction;
            listItem = true;
        }

        public FeesTransaction getFeeTransaction() {
            return feeTransaction;
        }
    }

    /**
     * The divider that opens each date group.
     */
    public class SeparatorItem extends AbstractListItem {

        public SeparatorItem(Context context) {
            super(context);
            divider = true;
        }

        @Override
        public View getView() {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.separator_list_views, null);
            View separator = layout.findViewById(R.id.id_list_separator);
            layout.removeView(separator);
            return separator;
        }
    }
}
