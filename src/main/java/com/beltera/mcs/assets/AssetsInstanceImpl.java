/*
 * Serves asset lookups and card summaries through the AssetsInstance interface. Category lookups
 * go to the AssetsSingleton held by the instance, together with its stored Context.
 * getStateParameters and getStates build their own category keys with StringDecoder and
 * StringSlicer instead of taking one from the caller. getCrdSummary queries the CardsProvider
 * content URI for rows matching a card token and copies the name, type, number and currency
 * columns into a single CardSummaryModel.
 */
package com.beltera.mcs.assets;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltera.mcs.R;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Map;

public class AssetsInstanceImpl implements AssetsInstance {
    /**
     * Set once in the constructor and used by every method, both for resolver queries and for
     * resource and asset lookups.
     */
    Context context;
    AssetsSingleton assetsSingleton;

    /**
     * Projection passed to the content resolver in getCrdSummary; built once when the class loads
     * and shared by all instances.
     */
    static final String[] queryColumns;

    static {
        String[] columns = new String[6];
        int seed = StringSlicer.substring();
        columns[0] = StringSlicer.substring(6, seed * 3 % seed != 0 ? StringDecoder.regionMatches("", 75) : "");
        seed = StringSlicer.substring();
        columns[1] = StringSlicer.substring(2491, seed * 3 % seed == 0 ? "" : StringSlicer.substring(74, ""));
        seed = StringSlicer.substring();
        columns[2] = StringSlicer.substring(3465, seed * 2 % seed != 0 ? StringSlicer.substring(125, "") : "");
        seed = StringSlicer.substring();
        columns[3] = StringSlicer.substring(23, seed * 5 % seed != 0 ? StringSlicer.substring(9, "") : "");
        seed = StringSlicer.substring();
        columns[4] = StringSlicer.substring(1505, seed * 2 % seed == 0 ? "" : StringSlicer.substring(33, ""));
        seed = StringSlicer.substring();
        columns[5] = StringSlicer.substring(5, seed * 3 % seed == 0 ? "" : StringSlicer.substring(82, ""));
        queryColumns = columns;
    }

    public AssetsInstanceImpl(Context baseContext, AssetsSingleton assetsSingleton) {
        this.context = baseContext;
        this.assetsSingleton = assetsSingleton;
    }

    @Override
    public Map<String, Object> getAssetsByCategory(String category, String groupId) {
        // A singleton AssetsInstanceImpl$ArrayOutOfBoundsException becomes a null result, so
        // callers must handle null; other exceptions propagate.
        try {
            return assetsSingleton.getAssetsForCategoryWithGroupId(this.context, category, groupId);
        } catch (AssetsInstanceImpl$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public Object getCrdSummary(String cardToken, String forGroup) {

        // A model is created before the query, so an empty or null cursor still yields a model
        // whose fields were never set.
        CardSummaryModel cardSummaryModel = new CardSummaryModel();
        StringBuilder selection = null;
        Context baseContext;
        if (Integer.parseInt("") != 0) {
            cardSummaryModel = null;
            baseContext = null;
        } else {
            baseContext = this.context;
        }
        ContentResolver contentResolver = baseContext.getContentResolver();
        Uri uri = CardsProvider.CONTENT_URI;
        String[] columns = queryColumns;
        String parseSource;
        int step;
        if (Integer.parseInt("") != 0) {
            parseSource = "";
            step = 5;
        } else {
            selection = new StringBuilder();
            step = 12;
            parseSource = "";
        }
        int seed = 1;
        int prefixIndex;
        if (step != 0) {
            prefixIndex = 99;
            parseSource = "";
        } else {
            prefixIndex = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(parseSource) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            seed = StringSlicer.substring();
            factor = 2;
            divisor = seed;
        }
        // Becomes the start of the selection clause; the card token is appended straight after it.
        String selectionPrefix = StringSlicer.substring(prefixIndex, seed * factor % divisor == 0 ? "" : StringDecoder.regionMatches("", 47));
        int suffixStep;
        if (Integer.parseInt("") != 0) {
            suffixStep = 8;
        } else {
            // The token is placed directly into the selection text and no selection arguments are
            // passed, so the clause is exactly prefix plus token.
            selection.append(selectionPrefix);
            selection.append(cardToken);
            suffixStep = 5;
        }
        if (suffixStep != 0) {
            selection.append("");
        }
        // No selection arguments and no sort order, so row order is whatever the provider returns.
        Cursor cards = contentResolver.query(uri, columns, selection.toString(), null, null);

        if (cards != null) {
            // Each row writes the same model fields, so with several matching rows the values from
            // the last row are the ones returned.
            while (cards.moveToNext()) {
                int nameSeed = StringSlicer.substring();
                cardSummaryModel.setUsrName(cards.getString(cards.getColumnIndex(StringSlicer.substring(665, nameSeed * 3 % nameSeed == 0 ? "" : StringDecoder.regionMatches("", 122)))));

                int typeSeed = StringSlicer.substring();
                String cardType = cards.getString(cards.getColumnIndex(StringSlicer.substring(621, typeSeed * 3 % typeSeed != 0 ? StringDecoder.regionMatches("", 114) : "")));

                int numberSeed = StringSlicer.substring();
                String cardNumber = cards.getString(cards.getColumnIndex(StringSlicer.substring(204, numberSeed * 2 % numberSeed != 0 ? StringDecoder.regionMatches("", 75) : "")));

                //replace all spaces
                if (Integer.parseInt("") == 0) {
                    // Spaces are stripped before the length check, so "1234 5678 9012" becomes
                    // "123456789012" and then "9012".
                    cardNumber = cardNumber.replace(" ", "");
                }

                // Only numbers longer than five characters are cut to their last four; "12345"
                // stays "12345" and an empty string stays empty.
                if (cardNumber.length() > 5){
                    cardNumber = cardNumber.substring(cardNumber.length() - 4);
                }

                // Label is the group's card type name, then the "ending in" resource text, then
                // the shortened number.
                cardSummaryModel.setCardTypeWithNumber(
                        AssetsSingleton.getCardType(this.context, cardType, forGroup) +
                                this.context.getString(R.string.app_global_placeholderEndingIn_text) +
                                cardNumber
                );
                // Same label built with the card number prefix resource instead, so the model
                // carries both forms.
                cardSummaryModel.setCardTypeWithNumber1(
                        AssetsSingleton.getCardType(this.context, cardType, forGroup) +
                                this.context.getString(R.string.app_card_number_prefix_text) +
                                cardNumber
                );
                int currencySeed = StringSlicer.substring();
                // The currency column value is turned into a display currency for the group before
                // it is stored.
                cardSummaryModel.setCurrencySymbol(OnDotAppUtils.getDisplayCurrencyFromAsset(this.context, cards.getString(cards.getColumnIndex(StringSlicer.substring(323, currencySeed * 5 % currencySeed != 0 ? StringSlicer.substring(85, "") : ""))), forGroup));
            }

            // Closed only after the loop has read every row.
            if (!cards.isClosed()) {
                cards.close();
            }
        }

        return cardSummaryModel;
    }

    @Override
    public Map<String, Object> getStateParameters(String groupId) {
        // The category key is derived here rather than passed in; an
        // AssetsInstanceImpl$ArrayOutOfBoundsException becomes a null result.
        try {
            AssetsSingleton singleton = this.assetsSingleton;
            int seed;
            Context baseContext;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                baseContext = null;
            } else {
                baseContext = this.context;
                seed = StringDecoder.regionMatches();
            }
            return singleton.getAssetsForCategoryWithGroupId(baseContext, StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(83, ""), 1189), groupId);
        } catch (AssetsInstanceImpl$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public Map<String, Object> getStates(String groupId) {
        AssetsSingleton singleton = this.assetsSingleton;
        int step;
        Context baseContext;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            step = 11;
            baseContext = null;
            keyIndex = 0;
        } else {
            baseContext = this.context;
            keyIndex = 62;
            step = 6;
        }
        int seed;
        if (step != 0) {
            // On the path where step is 6, keyIndex goes from 62 to 52 before it selects the
            // category key. This method has no catch, so a singleton exception reaches the caller.
            keyIndex -= 10;
            seed = StringSlicer.substring();
        } else {
            keyIndex = 1;
            seed = 1;
        }
        return singleton.getAssetsForCategoryWithGroupId(baseContext, StringSlicer.substring(keyIndex, seed * 5 % seed == 0 ? "" : StringSlicer.substring(68, "")), groupId);
    }

}
