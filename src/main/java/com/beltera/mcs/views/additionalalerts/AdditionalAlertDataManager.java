package com.beltera.mcs.views.additionalalerts;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public class AdditionalAlertDataManager implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String[] projection =
            {
                StringDecoder.decode(98, ""),
                StringDecoder.decode(21, ""),
                StringDecoder.decode(1845, ""),
                StringDecoder.decode(91, ""),
                StringDecoder.decode(-28, ""),
                StringDecoder.decode(27, ""),
                StringDecoder.decode(969, ""),
                StringDecoder.decode(184, "")
            };

    private FragmentActivity activity;

    private DataCallback callback;

    private ResultReceiver resultReceiver;

    private String cardId;

    /**
     * Interface to handle card data callbacks.
     */
    public interface DataCallback {
        void onCardSummaryUpdated(CardSummary cardSummary);
    }

    /**
     * Creates the data manager to fetch card details
     *
     * @param activity The activity that acts as client and host for this datamanager
     * @param cardId The card for which to fetch details.
     * @param callback The callback to inform of retrieved details.
     */
    public void registerLoaderManager(FragmentActivity activity, String cardId, ResultReceiver resultReceiver, DataCallback callback) {
        this.activity = activity;
        this.cardId = cardId;
        this.resultReceiver = resultReceiver;
        this.callback = callback;

        LoaderManager fragmentCallbacks = LoaderManager.getInstance(activity);

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(-17, ""), cardId);

        fragmentCallbacks.initLoader(1, bundle, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset(Loader loader) {}

    /**
     * {@inheritDoc}
     */
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        try {
            // Check if the cards loader and a valid cardId are provided
            if (loaderId == 1 && args != null && args.getString(LabelStringDecoder.decode("", 207)) != null) {
                String cardId = args.getString(LabelStringDecoder.decode("", 20));
                return new CursorLoader(
                        activity,
                        CardsProvider.CONTENT_URI,
                        projection,
                        LabelStringDecoder.decode("", 1449) + cardId + "",
                        null,
                        null);
            }

            throw new IllegalArgumentException(LabelStringDecoder.decode("", -66));
        }
        catch (AdditionalAlertDataManager$NullPointerException ignore){}

        return null;
    }

    /**
     * Reports the card summary read from the finished cards query and hands
     * the card to {@link AdditionalAlertIntentService}.
     */
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {

        if (cursorLoader.getId() == 1
                && cursor != null && cursor.moveToFirst()) {

            CardSummary cardSummary = AdditionalAlertIntentService.getCardDetailsFromCursor(cursor, cardId);

            // Update and notify card summary
            callback.onCardSummaryUpdated(cardSummary);

            Bundle args = new Bundle();
            args.putParcelable(LabelStringDecoder.decode("", 4), resultReceiver);
            args.putString(LabelStringDecoder.decode("", 52), cardId);

            Intent intent = new Intent();
            intent.putExtras(args);
            AdditionalAlertIntentService.enqueueWork(activity, intent);
        }
    }
}
