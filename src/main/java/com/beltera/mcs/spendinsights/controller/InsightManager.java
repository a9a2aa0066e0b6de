/*
 * Connects the Android loader framework to MySpendTransactionOperation tasks for spend insights. A
 * caller first calls registerLoaderManager with an activity and callback, which starts a loader.
 * setSelectedTransactionIds or restartLoader then reload it with new arguments. onCreateLoader
 * builds a CursorLoader over either the transactions provider or the cards provider, depending on
 * the loader id. When a cursor arrives, onLoadFinished starts an async task only for the
 * all-transactions loader or for the loader that matches the visible pager page. Each task it
 * starts is tracked in a list so stopAllTasks can cancel it.
 */
package com.beltera.mcs.spendinsights.controller;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.TransactionsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.spendinsights.database.MySpendTransactionOperation;
import com.beltera.mcs.spendinsights.interfaces.MySpendDatabaseCallback;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.utils.MySpendConstants;
import com.beltera.mcs.spendinsights.view.MySpendActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.apache.commons.lang3.StringUtils;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public class InsightManager implements LoaderManager.LoaderCallbacks {

	/**
	 * Static, so every InsightManager instance shares one map, and it is set only through
	 * setMonthlyInsightData.
	 */
	private static Map<String, MonthlyInsight> monthlyInsightData;

	private String selectedCardId;
	private int monthNumber;

	/**
	 * onLoadFinished adds each task it starts to this list, and stopAllTasks cancels those not
	 * already cancelled. Tasks stay in the list after they are cancelled.
	 */
	private List<MySpendTransactionOperation> tasks = new ArrayList<>();

	private Activity activity;
	private MySpendDatabaseCallback callback;
	private LoaderManager loaderManager;
	private boolean loaderCreated = false;
	/**
	 * One Bundle key serves both for writing the joined ids in setSelectedTransactionIds and for
	 * reading them in onCreateLoader. Both calls go through the same instance, so they agree on
	 * the key.
	 */
	private String selectedIdsKey;

	public InsightManager() {
		int base = StringDecoder.regionMatches();
		selectedIdsKey = StringDecoder.regionMatches(base * 3 % base == 0 ? ""
				: StringSlicer.substring(46, ""), 86);
	}

	public static Map<String, MonthlyInsight> getMonthlyInsightData() {
		return monthlyInsightData;
	}

	public static void setMonthlyInsightData(Map<String, MonthlyInsight> monthlyInsightData) {
		InsightManager.monthlyInsightData = monthlyInsightData;
	}

	public int getMonthNumber() {
		return monthNumber;
	}

	public String getSelectedCardID() {
		return selectedCardId;
	}

	public boolean hasLoaderCreated() {
		return loaderCreated;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// An id outside 101 to 105 matches no case and returns null.
		CursorLoader loader = null;
		int base;
		// 101, 104, 105: transactions filtered by the selected ids; 102: all transactions; 103: cards
		switch (id) {
			case 101:
			case 104:
			case 105:
				// If no args are given or the key is absent, as with restartLoader's empty Bundle,
				// nothing is appended to the selection prefix.
				String idList = "";
				if (args != null && args.containsKey(selectedIdsKey)) {
					idList = args.getString(selectedIdsKey);
				}

				// The selection is a fixed prefix followed by the comma-joined ids, so ids 5 and 9
				// append "5,9".
				loader = new CursorLoader(activity,
						TransactionsProvider.CONTENT_URI,
						MySpendConstants.getTxnProjection(),
						StringSlicer.substring(369, (base = StringSlicer.substring()) * 5 % base == 0
								? "" : StringDecoder.regionMatches("", 90)) + idList + "", null,
						StringSlicer.substring(59, (base = StringSlicer.substring()) * 4 % base != 0
								? StringDecoder.regionMatches("", 96) : ""));
				break;
			case 102:
				loader = new CursorLoader(activity,
						TransactionsProvider.CONTENT_URI,
						MySpendConstants.getTxnProjection(), null, null,
						StringSlicer.substring(25, (base = StringSlicer.substring()) * 2 % base != 0
								? StringSlicer.substring(24, "") : ""));
				break;
			case 103:
                loader = new CursorLoader(activity,
                        Uri.parse(CardsProvider.CONTENT_URI
                                + StringSlicer.substring(111, (base = StringSlicer.substring()) * 5 % base != 0
                                        ? StringDecoder.regionMatches("", 30) : "") + 4),
                        MySpendConstants.getCardsProjection(), null,
                        null, null);
				break;
		}

		return loader;
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	/**
	 * Must run before restartLoader or setSelectedTransactionIds, because both rely on the
	 * activity and loader manager stored here.
	 */
	public void registerLoaderManager(int loaderId, FragmentActivity fragmentActivity, MySpendDatabaseCallback databaseCallback) {
		this.activity = fragmentActivity;
		this.callback = databaseCallback;
		loaderManager = LoaderManager.getInstance(fragmentActivity);

		loaderManager.initLoader(loaderId, null, this);
		loaderCreated = true;
	}

	/**
	 * If no manager is held, it is taken from the stored activity, which must be a
	 * FragmentActivity. The empty Bundle means the transaction loaders apply no id list.
	 */
	public void restartLoader(int loaderId) {
		if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance((FragmentActivity) activity);
		}
        Bundle args = new Bundle();
        loaderManager.restartLoader(loaderId, args, this);
		loaderCreated = true;
	}

	public void setSelectedTransactionIds(int loaderId, List<Long> transactionsId, int monthNumber, String selectedCardId,
			MySpendDatabaseCallback callback) {
        // A list of 5 and 9 becomes "5,9", and an empty list becomes "".
        String ids = StringUtils.join(transactionsId, ',');
		this.monthNumber = monthNumber;
		this.selectedCardId = selectedCardId;
		this.callback = callback;

		Bundle args = new Bundle();
		args.putString(selectedIdsKey, ids);

		// Without a registered manager, the month, card and callback are still stored but no load
		// starts.
		if (loaderManager != null) {
			loaderManager.restartLoader(loaderId, args, this);
		}
	}

	public void stopAllTasks() {
		for (MySpendTransactionOperation task : tasks) {
			if (!task.isCancelled()) {
				task
						.cancel(true);
			}
		}
	}

	public void unRegisterLoaderManager(int loaderId, FragmentActivity fragmentActivity) {
		if (loaderManager != null) {
			loaderManager.destroyLoader(loaderId);
		}
		// The flag is cleared even when no manager was ever obtained.
		loaderCreated = false;
	}

	@Override
	public void onLoadFinished(Loader loader, Object o) {
		// The raw callback hands off to the typed overload. A NullPointerException raised there
		// ends the delivery silently.
		try {
			onLoadFinished(loader, (Cursor) o);
		} catch (NullPointerException ignore) {

		}
	}

	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		if (cursor == null) {
            return;
        }
		// Moving to the first row and then back one leaves the cursor before the first row, so a
		// consumer that loops with moveToNext starts at row one.
		if (!cursor.isClosed()) {
			cursor.moveToFirst();
			cursor.moveToPrevious();
		}

		// This stays -1 when the activity is not a MySpendActivity, and then only loader 102
		// starts a task. For example, page 1 with loader 104 starts one, while page 0 with loader
		// 104 does not.
		int currentPage = -1;
		if (activity instanceof MySpendActivity) {
            currentPage = ((MySpendActivity) activity).getViewPager().getCurrentItem();
		}
		MySpendTransactionOperation async = null;
		// Only the loader of the visible page, or the all-transactions loader, starts a task
		if (((loader.getId() == 101
				|| loader.getId() == 104
				|| loader.getId() == 105)
				&& ((currentPage == 0 && loader.getId() == 101)
				|| (currentPage == 1 && loader.getId() == 104)
				|| (currentPage == 2 && loader.getId() == 105)))
				|| loader.getId() == 102) {
            async = new MySpendTransactionOperation(loader.getId(), callback, cursor,
					monthNumber, selectedCardId, tasks);
		}

		if (async != null) {
			// The task is added before execute so stopAllTasks can reach it. A task whose
			// execution is rejected still stays in the list.
			tasks.add(async);
			try {
				async.execute(activity);
			} catch (RejectedExecutionException e) {
				// A rejected execution is logged and not rethrown.
				MCSLogger mcsLogger = new MCSLogger();
				int base = StringDecoder.regionMatches();
                mcsLogger.error(StringDecoder.regionMatches(base * 3 % base == 0 ? "" : StringSlicer.substring(33, ""), 5), e.getMessage());
            }
		}
	}

}
