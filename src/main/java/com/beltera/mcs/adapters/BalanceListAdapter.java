/*
 * Shows a list of card attribute maps in a RecyclerView, one row per map. The constructor and
 * setCardAttributeList both store the list and then move the first entry with a matching status to
 * the front. For each row, BalanceViewHolder either shows a clickable extended-alert panel or the
 * normal attribute layout. The normal layout formats the value as raw text, a percentage, points
 * or a currency amount, and sets the header text and separators from flags in the same map. Header
 * text comes from AssetsSingleton and falls back to a string resource, and the currency symbol set
 * on the adapter is read at each bind.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;

import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.spendinsights.utils.MySpendUtility;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps the list reference it is given and reorders it in place with remove and add, so the
 * caller's list changes too and must support those operations.
 */
public class BalanceListAdapter extends RecyclerView.Adapter {

    // Attributes of each card balance row
    List<HashMap<String, Object>> cardAttributeList;

    /**
     * When this is null, alert rows are still shown but no click handler is attached to them.
     */
    ItemListener itemListener;

    /**
     * Passed to OnDotAppUtils.getAmount for currency rows, and stays null until setCurrencySymbol
     * is called.
     */
    private String currencySymbol;

    /**
     * Used to inflate rows and resolve strings, and exposed to the inner holder through the static
     * getContext.
     */
    private final Context context;

    @Override
    public int getItemCount() {
        try {
            // A null list counts as an empty adapter rather than failing.
            if (cardAttributeList == null) {
                return 0;
            } else {
                return cardAttributeList.size();
            }
        } catch (BalanceListAdapterIOException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {
            // The cast holds because onCreateViewHolder only produces BalanceViewHolder instances.
            onBindViewHolder((BalanceViewHolder) holder, position);

        } catch (BalanceListAdapterIOException ignored) {
        }
    }

    /**
     * Hands all binding to the holder, with position indexing straight into cardAttributeList.
     */
    public void onBindViewHolder(final BalanceViewHolder holder, final int position) {
        try {
            holder.bindDataToView(position);

        } catch (BalanceListAdapterIOException ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null if holder creation throws the caught exception.
        RecyclerView.ViewHolder vh = null;

        try {
            vh = createBalanceViewHolder(parent, viewType);

        } catch (BalanceListAdapterIOException ignored) {
        }

        return vh;
    }

    public BalanceViewHolder createBalanceViewHolder(final ViewGroup parent, final int viewType) {
        BalanceViewHolder balanceViewHolder = null;

        try {
            // Inflates with the adapter's context, not the parent's, and passes false for
            // attachToRoot because RecyclerView attaches the row itself.
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.row_card_balances_list, parent, false);
            balanceViewHolder = new BalanceViewHolder(view);

        } catch (BalanceListAdapterIOException ignored) {
        }

        return balanceViewHolder;
    }

    /**
     * View holder for a balance row
     */
    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout attributesLayout;

        private final TextView headerText;

        private final TextView statusTitleText;
        private final TextView statusValueText;

        private final LinearLayout extendedAlertLayout;

        private final View separator;
        private final View separatorItems;

        /**
         * Looks up the fixed child views once per holder, while the alert title and description
         * views are still found on each bind.
         */
        public BalanceViewHolder(View item) {
            super(item);

            attributesLayout = item.findViewById(R.id.layout_attributes);

            // Balance description header text
            headerText = item.findViewById(R.id.tv_header);

            // Balance being bound
            statusTitleText = item.findViewById(R.id.tv_card_status_title);
            statusValueText = item.findViewById(R.id.tv_card_status_value);

            extendedAlertLayout = item.findViewById(R.id.layout_balance_extended_alert);

            // Balance section separator
            separator = item.findViewById(R.id.separator);
            separatorItems = item.findViewById(R.id.separator_items);
        }

        public void bindDataToView(final int position) {
            // Both layouts start hidden on every bind because a recycled holder may still show the
            // state of its previous row.
            attributesLayout.setVisibility(View.GONE);
            extendedAlertLayout.setVisibility(View.GONE);

            // get balance status
            String balanceStatus = cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() != 0 ? StringSlicer.slice(53, "") : "", 1421)).toString();
            // The comparison ignores case.
            boolean isExtendedAlertStatus = balanceStatus.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() == 0 ? "" : StringSlicer.slice(124, ""), 5));
            // check if the row should be shown as an extended alert
            if (isExtendedAlertStatus) {
                String alertState = StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 79), 34);

                // The alert panel is used only when the status matches and a second attribute
                // equals alertState. If either test fails, control falls through to the normal
                // layout.
                if (alertState.equals(cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 2 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 120), 5)))) {

                    attributesLayout.setVisibility(View.GONE);
                    extendedAlertLayout.setVisibility(View.VISIBLE);
                    extendedAlertLayout.setClickable(true);
                    // The title is set only when its attribute exists, and otherwise the title
                    // view is left unchanged.
                    if (cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() == 0 ? "" : StringSlicer.slice(91, ""), -88)) != null) {
                        ((TextView) extendedAlertLayout.findViewById(R.id.balance_extended_alert_title)).setText(
                                cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 14) : "", 4)).toString());
                    }
                    ((TextView) extendedAlertLayout.findViewById(R.id.balance_extended_alert_description)).setText(
                            cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 125) : "", 104)).toString()
                    );
                    // The click handler is attached only when a listener existed at bind time.
                    if (itemListener != null) {
                        extendedAlertLayout.setOnClickListener(view -> onAlertClicked(view));
                    }
                    // Returning here skips the value formatting and the header and item separator
                    // steps below.
                    return;
                }
            }

            // handle all other balances
            attributesLayout.setVisibility(View.VISIBLE);
            extendedAlertLayout.setVisibility(View.GONE);

            // Passes a one-element array, so this asks whether the status attribute equals that
            // single value. A match shows both title and value as raw text.
            if (hasMatchingValue(cardAttributeList.get(position), new String[]{StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() != 0 ? StringSlicer.slice(126, "") : "", 38)})) {
                // StringBuilder.append turns a null attribute into the text "null" instead of
                // throwing.
                statusTitleText.setText(new StringBuilder().append(
                        cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() != 0 ? StringSlicer.slice(101, "") : "", 4))
                ).toString());

                statusValueText.setText(new StringBuilder().append(
                        cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 2 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 104) : "", 425))
                ).toString());

            } else {
                statusTitleText.setText(new StringBuilder().append(
                        cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 26) : "", 51))
                ).toString());

                // The value must parse as a double. For example, "-25.5" becomes -25.5, while
                // non-numeric text throws NumberFormatException out of the bind.
                Double balanceValue = Double.parseDouble(new StringBuilder().append(
                        cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 4 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 10) : "", -8))
                ).toString());

                // Percentage rows format the amount with an empty currency symbol and then append
                // the percentage placeholder string.
                if (hasMatchingValue(cardAttributeList.get(position), StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 31), 68))) {
                    statusValueText.setText(MySpendUtility.getFormattedSpendString(
                            new StringBuilder().append(OnDotAppUtils.getAmount(statusValueText.getContext(), balanceValue, "")).append(
                                    context.getResources().getString(R.string.app_text_percentage_placeholder)).toString()));

                } else {
                    if (hasMatchingValue(cardAttributeList.get(position), StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 82) : "", 15))) {
                        // Points rows show the raw attribute value, then a space, then the points
                        // placeholder string, without parsing the number.
                        statusValueText.setText((new StringBuilder().append(cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 59) : "", 2091)))).append(" ").append(
                                statusValueText.getContext().getString(R.string.app_text_points_placeholder)
                        ).toString());

                    } else if (balanceValue < 0) {
                        // Negative balances are shown by magnitude inside the neg_balance_amount
                        // template. For example, -25.5 becomes 25.5, which is formatted with the
                        // currency symbol and then placed into that template.
                        Double statusValue = balanceValue * -1;
                        statusValueText.setText(context.getString((R.string.neg_balance_amount), MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(statusValueText.getContext(), statusValue, BalanceListAdapter.this.getCurrencySymbol()))));

                    } else {
                        // Zero and positive balances are formatted directly with the currency
                        // symbol.
                        statusValueText.setText(MySpendUtility.getFormattedSpendString(OnDotAppUtils.getAmount(statusValueText.getContext(), balanceValue, BalanceListAdapter.this.getCurrencySymbol())));
                    }
                }
            }

            // Boolean.valueOf is true only for the text "true" in any letter case, so any other
            // value hides the header and separator.
            if (Boolean.valueOf(cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 2 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 66), 1173)).toString())) {
                headerText.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);

                // Stays empty when no title case below sets it.
                String headerMessage = "";
                String balanceRowTitle = "";
                // The title is read only when present, so a missing title does not throw.
                if (cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 2 % StringDecoder.decodeIndex() != 0 ? StringSlicer.slice(28, "") : "", 4)) != null) {
                    balanceRowTitle = cardAttributeList.get(position).get(StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 11), 6)).toString();
                }

                if (balanceRowTitle.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 103), -70))) {
                    // This case shows the header but hides the section separator.
                    separator.setVisibility(View.GONE);
                    // Looks up an asset message by id and uses the resource string when the asset
                    // lookup gives nothing usable.
                    headerMessage = getDisplayableMessage(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 16) : "", -72), context.getResources().getString(R.string.app_statement_balance_header));

                } else if (balanceRowTitle.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 4 % StringDecoder.decodeIndex() == 0 ? "" : StringSlicer.slice(21, ""), 63))) {
                    headerMessage = getDisplayableMessage(StringDecoder.decode(StringDecoder.decodeIndex() * 4 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 29), 2255), context.getResources().getString(R.string.app_statement_balance_info));

                } else if (balanceRowTitle.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 4 % StringDecoder.decodeIndex() != 0 ? StringSlicer.slice(38, "") : "", 22)) || balanceRowTitle.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 5 % StringDecoder.decodeIndex() == 0 ? "" : StringSlicer.slice(67, ""), 77)) || balanceRowTitle.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 3 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 41) : "", 1377))) {
                    headerMessage = getDisplayableMessage(StringDecoder.decode(StringDecoder.decodeIndex() * 2 % StringDecoder.decodeIndex() == 0 ? "" : StringSlicer.slice(56, ""), 6), context.getResources().getString(R.string.app_limit_rates_and_fees));

                } else if (balanceRowTitle.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 2 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 110) : "", -58)) || balanceRowTitle.equalsIgnoreCase(StringDecoder.decode(StringDecoder.decodeIndex() * 4 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 96), 18))) {
                    headerMessage = getDisplayableMessage(StringDecoder.decode(StringDecoder.decodeIndex() * 2 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 105), 3), context.getResources().getString(R.string.app_rewards));

                } else {
                    // An unrecognised title hides both the header and the separator, and
                    // headerText is still set to the empty message on the next line.
                    headerText.setVisibility(View.GONE);
                    separator.setVisibility(View.GONE);
                }
                headerText.setText(headerMessage);
            } else {
                headerText.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }

            // This runs for both the header-flag branches, and it only ever makes separatorItems
            // visible.
            showIfFlagSet(cardAttributeList, separatorItems, position);
        }

        /**
         * Show the balance item separator if specified in the cardAttributeList
         *
         * @param mapList list of card status attributes
         * @param view    separator view
         * @param index   current populated item index
         */
        private void showIfFlagSet(List<HashMap<String, Object>> mapList, View view, int index) {
            // Again uses Boolean.valueOf, so only "true" in any letter case counts as set.
            if (Boolean.valueOf(mapList.get(index).get(StringSlicer.slice(-56, StringSlicer.sliceLength() * 2 % StringSlicer.sliceLength() != 0 ? StringSlicer.slice(105, "") : "")).toString())) {
                view.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns the asset message only when it is non-empty and differs, ignoring case, from the
         * generic something-went-wrong text. For example, an empty asset result keeps
         * defaultMessage. If the caught exception is thrown, the result is null.
         */
        private String getDisplayableMessage(final String id, final String defaultMessage) {
            String displayMessage = defaultMessage;

            try {
                AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
                // Asks the asset store using the application context of the adapter's context,
                // with null as the last argument.
                String assetsMessage = assetsSingleton.getDisaplaybleMessage(BalanceListAdapter.getContext(BalanceListAdapter.this).getApplicationContext(), id, null);
                if (!(TextUtils.isEmpty(assetsMessage) || (BalanceListAdapter.getContext(BalanceListAdapter.this).getResources().getString(R.string.app_global_something_went_wrong_text).equalsIgnoreCase(assetsMessage)))) {
                    // Set message if assets is valid
                    displayMessage = assetsMessage;
                }
            } catch (BalanceListAdapterIOException ignored) {
                displayMessage = null;
            }
            return displayMessage;
        }

        /**
         * Forwards the click to the adapter's listener, and is attached only when that listener
         * was non-null at bind time.
         */
        private void onAlertClicked(View v) {
            try {
                itemListener.onAdditionalAlertItemClicked();
            } catch (BalanceListAdapterIOException ignored) {
            }
        }

        /**
         * Parse the specified key from the map and check if it has any of the value supplied
         *
         * @param map    supplied map containing the list of attributes
         * @param values the state that we want to validate from the map
         * @return true if the map's value matches one of the supplied values
         */
        private boolean hasMatchingValue(HashMap<String, Object> map, final String... values) {
            // Reads the same attribute for each candidate and returns true on the first match that
            // ignores case. For example, an attribute of "x" with values {"X"} gives true. No
            // candidates, or a missing attribute, gives false.
            for (String value : values) {
                // The null check keeps the toString on the next line from throwing when the
                // attribute is absent.
                if (map.get(StringDecoder.decode(StringDecoder.decodeIndex() * 4 % StringDecoder.decodeIndex() == 0 ? "" : StringDecoder.decode("", 94), 124)) != null) {
                    if (map.get(StringDecoder.decode(StringDecoder.decodeIndex() * 4 % StringDecoder.decodeIndex() != 0 ? StringDecoder.decode("", 64) : "", 4)).toString().equalsIgnoreCase(value)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Stores the list by reference and reorders it straight away, so the matching entry is at
     * position 0 before any row is bound.
     */
    public BalanceListAdapter(final Context context, ItemListener itemListener, List<HashMap<String, Object>> cardAttributeList) {
        this.cardAttributeList = cardAttributeList;
        this.context = context;
        this.itemListener = itemListener;
        moveMatchingToFront();
    }


    /**
     * Only replaces and reorders the list, so RecyclerView shows the new rows only after the
     * caller notifies it of the change.
     */
    public void setCardAttributeList(List<HashMap<String, Object>> cardAttributeList) {
        try {
            this.cardAttributeList = cardAttributeList;
            moveMatchingToFront();
        } catch (BalanceListAdapterIOException ignored) {
        }
    }

    /**
     * The new symbol takes effect at the next bind of each currency row.
     */
    public void setCurrencySymbol(String currencySymbol) {
        try {
            this.currencySymbol = currencySymbol;
        } catch (BalanceListAdapterIOException ignored) {
        }
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Find the first item whose status matches and move it to the top
     */
    private void moveMatchingToFront() {
        // A null or empty list is left as it is.
        if (cardAttributeList != null && !cardAttributeList.isEmpty()) {
            int indexToMove = -1;

            for (int i = 0; i < cardAttributeList.size(); i++) {
                // Null entries are skipped so the attribute lookups below cannot throw on them.
                if (cardAttributeList.get(i) == null) {
                    continue;
                }

                HashMap<String, Object> stringObjectMap = cardAttributeList.get(i);
                // Checks that the attribute exists before comparing it. The comparison calls
                // equals on the constant side, so a value that is null would simply not match.
                if (stringObjectMap.get(StringSlicer.slice(109, StringSlicer.sliceLength() * 4 % StringSlicer.sliceLength() == 0 ? "" : StringDecoder.decode("", 29))) != null) {
                    if (StringSlicer.slice(183, StringSlicer.sliceLength() * 2 % StringSlicer.sliceLength() == 0 ? "" : StringDecoder.decode("", 98)).equals(cardAttributeList.get(i).get(StringSlicer.slice(5, StringSlicer.sliceLength() * 3 % StringSlicer.sliceLength() != 0 ? StringDecoder.decode("", 73) : "")))) {
                        // Only the first matching entry is chosen, and the loop stops there.
                        indexToMove = i;
                        break;
                    }
                }
            }
            // The other entries keep their relative order. For example, with [A,B,C,D] and a match
            // at index 2, the list becomes [C,A,B,D].
            if (indexToMove != -1) {
                HashMap<String, Object> itemToMove = cardAttributeList.get(indexToMove);
                cardAttributeList.remove(indexToMove);
                cardAttributeList.add(0, itemToMove);
            }
        }
    }

    /**
     * Returns the adapter's context
     *
     * @return the adapter's context
     */
    public static Context getContext(BalanceListAdapter adapter) {
        // Static accessor that the inner holder uses to reach the adapter's context.
        return adapter.context;
    }

    /**
     * Listener interface for item clicks
     */
    public interface ItemListener {

        /**
         * Called when an extended-alert row is clicked, and takes no row position or data.
         */
        void onAdditionalAlertItemClicked();
    }

}
