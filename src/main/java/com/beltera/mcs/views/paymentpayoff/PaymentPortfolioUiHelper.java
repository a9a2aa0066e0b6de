package com.beltera.mcs.views.paymentpayoff;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltera.mcs.R;

import java.util.Map;

/**
 * Builds the static sections of the payment portfolio page (balances, payment options, payment
 * history) in their default order; the page then orders them as the server's link groups say.
 */
public class PaymentPortfolioUiHelper {

    /**
     * The static sections of the page; the key is the link group that places the section.
     */
    public enum PAYMENT_PAYOFF_STATIC_SECTIONS {
        BALANCE("balance", R.layout.payment_portfolio_section_balance),
        PAYMENT_OPTIONS("payment_options", R.layout.payment_portfolio_section_options),
        PAYMENT_HISTORY("payment_history", R.layout.payment_portfolio_section_history);

        private final String key;
        private final int layoutId;

        PAYMENT_PAYOFF_STATIC_SECTIONS(String key, int layoutId) {
            this.key = key;
            this.layoutId = layoutId;
        }

        public String getKey() {
            return key;
        }

        /**
         * @return the section of the link group, or null
         */
        public static PAYMENT_PAYOFF_STATIC_SECTIONS fromKey(String key) {
            for (PAYMENT_PAYOFF_STATIC_SECTIONS section : values()) {
                if (section.key.equalsIgnoreCase(key)) {
                    return section;
                }
            }
            return null;
        }
    }

    private static PaymentPortfolioUiHelper instance;

    private PaymentPortfolioUiHelper() {
    }

    public static synchronized PaymentPortfolioUiHelper getInstance() {
        if (instance == null) {
            instance = new PaymentPortfolioUiHelper();
        }
        return instance;
    }

    /**
     * Adds every static section to the container in the default order and keeps each under its
     * section's name.
     */
    public void buildDefaultUiWithOrder(Activity activity, ViewGroup container, Map<String, View> sectionViews) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (PAYMENT_PAYOFF_STATIC_SECTIONS section : PAYMENT_PAYOFF_STATIC_SECTIONS.values()) {
            View view = inflater.inflate(section.layoutId, container, false);
            container.addView(view);
            sectionViews.put(section.name(), view);
        }
    }
}
