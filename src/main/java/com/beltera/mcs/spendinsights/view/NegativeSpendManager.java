package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.view.View;

import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the note that explains a negative spend (refunds and credits above the purchases) on the
 * what, when and where views of a month. The user can close the note; it stays closed for that
 * view, card and month until the next session (init).
 */
public class NegativeSpendManager {

    public enum SpendType {
        WHAT,
        WHEN,
        WHERE
    }

    private static final Set<String> closedNotes = new HashSet<>();

    private final View infoView;
    private String shownNote;

    public NegativeSpendManager(View infoView) {
        this.infoView = infoView;
        if (infoView != null) {
            infoView.setOnClickListener(v -> closeNote());
        }
    }

    /**
     * Starts a session with every note open again.
     */
    public static void init() {
        closedNotes.clear();
    }

    private static String noteKey(SpendType type, MonthlyInsight insight, String cardId) {
        return type + ":" + cardId + ":" + insight.getYear() + ":" + insight.getMonthNumber();
    }

    /**
     * Whether the month has a negative spend for the view: a merchant type below zero for what,
     * the month's total below zero for when and where.
     */
    public static boolean hasNegativeSpend(SpendType type, MonthlyInsight insight) {
        if (insight == null) {
            return false;
        }
        if (type == SpendType.WHAT) {
            if (insight.getMerchantTypeInsights() != null) {
                for (MerchantTypeInsight merchantTypeInsight : insight.getMerchantTypeInsights()) {
                    if (merchantTypeInsight != null && merchantTypeInsight.getInsights() != null
                            && merchantTypeInsight.getInsights().getTotalSpendNoFormat() < 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return insight.getInsights() != null && insight.getInsights().getTotalSpendNoFormat() < 0;
    }

    public void updateInfo(Context context, SpendType type, MonthlyInsight insight, String cardId) {
        if (hasNegativeSpend(type, insight)) {
            showNote(noteKey(type, insight, cardId));
        } else {
            hideNote();
        }
    }

    /**
     * Shows the where note; the caller has found a city or state with a negative spend.
     */
    public void updateWhereInfo(Context context, MonthlyInsight insight, String cardId) {
        if (insight == null) {
            hideNote();
        } else {
            showNote(noteKey(SpendType.WHERE, insight, cardId));
        }
    }

    private void showNote(String key) {
        shownNote = key;
        if (infoView != null) {
            infoView.setVisibility(closedNotes.contains(key) ? View.GONE : View.VISIBLE);
        }
    }

    private void hideNote() {
        shownNote = null;
        if (infoView != null) {
            infoView.setVisibility(View.GONE);
        }
    }

    private void closeNote() {
        if (shownNote != null) {
            closedNotes.add(shownNote);
        }
        hideNote();
    }
}
