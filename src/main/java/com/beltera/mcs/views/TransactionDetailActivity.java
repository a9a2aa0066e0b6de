/*
 * Shows one transaction per page in a ViewPager2, starting at the transaction whose reference id
 * came with the launch intent. A loader over the transactions provider feeds a parse task, and its
 * callback stores the list in the shared transaction repository, builds a new pager adapter and
 * jumps to the matching page. The shared TransactionsCurrentValue holds the shown transaction's
 * reference id, id and time: the intent sets the reference id first, each page selection
 * overwrites all three, and memo and tag edits read them when building their request.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager2.widget.ViewPager2;

import com.beltera.mcs.R;
import com.beltera.mcs.controller.CardsViewController;
import com.beltera.mcs.controller.TransactionEditViewController;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.transaction.TransactionDetailDataParseTask;
import com.beltera.mcs.views.transaction.TransactionPagerAdapter;
import com.beltera.mcs.views.transaction.TransactionRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One transaction's details, opened from the transaction list, messages, fraud alerts and pushes.
 * The stored transactions are parsed into the transaction repository and shown one page each
 * (views/transaction), starting at the one that was opened.
 */
public class TransactionDetailActivity extends BaseActivity implements TransactionDetailDataParseTask.OnTransactionDetailDataParseListener {

    private ViewPager2 viewPager;
    private TransactionPagerAdapter viewPagerAdapter;
    private List<OndotTransaction> transactionList = new ArrayList<>();

    /**
     * Returns the held list itself, not a copy; each parse replaces it whole.
     */
    static List<OndotTransaction> getTransactionList(TransactionDetailActivity activity) {
        return activity.transactionList;
    }

    /**
     * Searches the list from the start for a matching reference id and skips entries whose id is
     * null. It returns 0 when nothing matches, the list is empty or referenceId is null. Example:
     * ids [A, null, B] with B gives 2.
     */
    static int findTransactionIndex(TransactionDetailActivity activity, String referenceId, List<OndotTransaction> transactions) {
        for (int i = 0; i < transactions.size(); i++) {
            if (transactions.get(i).getTransactionReferenceId() != null && transactions.get(i).getTransactionReferenceId().equals(referenceId)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void requestData() {
        if (this.controller == null) {
            this.controller = new CardsViewController(this, this);
        }
    }

    @Override
    public void buildUserInterface() {
        View content = getLayoutInflater().inflate(R.layout.layout_transaction_detail_pager, null);
        setMainContent(content);
        setTitleBar(true, true, false, getString(R.string.app_transaction_detail_title));
        // Stores the intent's reference id before the loader starts, because
        // onTransactionDataParsed reads it to choose the starting page.
        TransactionsCurrentValue.getSharedInstance().setCurrentTransactionReferenceId(getIntent().getStringExtra(StringDecoder.regionMatches("", -35)));
        viewPager = content.findViewById(R.id.transaction_pager);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Looks up the transaction by the page's position in the repository. A null result
                // leaves the current values unchanged.
                OndotTransaction transaction = TransactionRepository.get().getTransactionInfo(position);
                if (transaction != null) {
                    TransactionsCurrentValue current = TransactionsCurrentValue.getSharedInstance();
                    current.setCurrentTransactionId(transaction.getTransactionId());
                    current.setCurrentTransactionReferenceId(transaction.getTransactionReferenceId());
                    current.setCurrentTransactionTime(transaction.getTransDate());
                }
            }
        });
        // Started after the pager and its callback exist, because parsing ends with setting the
        // pager's adapter.
        initLoader(new int[]{0});
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored; the query asks the provider for every row and column.
        return new CursorLoader(this, TransactionsProvider.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        // The base class's handling runs first, then the cursor goes to a parse task whose
        // listener is this activity.
        new TransactionDetailDataParseTask(this, data, null, this, true).execute();
    }

    @Override
    public void onTransactionDataParsed(List<OndotTransaction> transactions) {
        transactionList = transactions;
        // Read before the new adapter is set, so the starting page comes from the id held now and
        // not from any page-change callback that follows.
        String currentReferenceId = TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId();
        // Filled before the adapter is built, because page selection looks up transactions here by
        // position.
        TransactionRepository.get().setTransactionData(transactions, false);
        viewPagerAdapter = new TransactionPagerAdapter(this, false);
        viewPager.setAdapter(viewPagerAdapter);
        // Jumps without animation to the matched index, or to page 0 when nothing matched.
        viewPager.setCurrentItem(findTransactionIndex(this, currentReferenceId, transactions), false);
    }

    public TransactionPagerAdapter getViewPagerAdapter() {
        return viewPagerAdapter;
    }

    public void onRightSliderButtonClicked(View rightButton, View leftButton) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public void onLeftSliderButtonClicked(View rightButton, View leftButton) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    /**
     * The page's bottom rows dispute the shown transaction on the memo screen.
     */
    public View.OnClickListener getOnBottomListClick() {
        return view -> {
            // Opens the memo screen with an int extra of 1; the transaction it concerns is the one
            // held in TransactionsCurrentValue.
            Intent intent = new Intent(this, TransactionMemoActivity.class);
            intent.putExtra(StringDecoder.regionMatches("", 20), 1);
            startActivity(intent);
        };
    }

    public void sendEditTransactionRequest(String memo) {
        Map<String, Object> userInfo = new HashMap<>();
        // Adds only the memo here; sendEditRequest adds the shared fields.
        userInfo.put(StringSlicer.substring(1239, ""), memo);
        sendEditRequest(userInfo);
    }

    /**
     * Tags the shown transaction (the tag's position in the tag list; the key "tag" is ours).
     */
    public void validateTagAndSendRequest(int tag) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("tag", tag);
        sendEditRequest(userInfo);
    }

    private void sendEditRequest(Map<String, Object> userInfo) {
        // Replaces the cards controller on the first edit and reuses the edit controller after
        // that. Because controller is then non-null, requestData will not bring the cards
        // controller back.
        if (!(this.controller instanceof TransactionEditViewController)) {
            this.controller = new TransactionEditViewController(this, this);
        }
        // The reference id and time come from TransactionsCurrentValue, so the edit applies to the
        // last selected page. The time is set only by a page selection; the reference id can also
        // come from the intent.
        userInfo.put(StringSlicer.substring(173, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
        userInfo.put(StringSlicer.substring(205, ""), TransactionsCurrentValue.getSharedInstance().getCurrentTransactionTime());
        userInfo.put(StringSlicer.substring(243, ""), 1);
        // Memo and tag edits use the same request name; only the keys they added beforehand
        // differ.
        controller.requestData(StringSlicer.substring(187, ""), userInfo);
    }
}
