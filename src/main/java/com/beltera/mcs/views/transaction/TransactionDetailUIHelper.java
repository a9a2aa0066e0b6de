package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltera.mcs.R;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.util.List;
import java.util.Map;

/**
 * Lays out the transaction detail page's own sections around the merchant map: the sections
 * above the map go to the top section, the others below it, in their default order, until the
 * page's dynamic link groups give another order.
 */
public class TransactionDetailUIHelper {

    private static final TransactionDetailUIHelper instance = new TransactionDetailUIHelper();

    /** Where a section stands on the page, seen from the map. */
    public enum TRANSACTION_DETAILS_VIEW_SECTION {
        TOP, BOTTOM
    }

    /** The page's own sections, each with its view and default place; NONE for an unknown key. */
    public enum TRANSACTION_DETAIL_STATIC_SECTIONS {
        MERCHANT_CONTACTS(R.id.llMerchantContacts, TRANSACTION_DETAILS_VIEW_SECTION.TOP),
        MAP(R.id.mapView, null),
        MORE_DETAILS(R.id.llMoreContainer, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        OPTIONS(R.id.ll_options, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        FEEDBACK(R.id.feedback_row, TRANSACTION_DETAILS_VIEW_SECTION.BOTTOM),
        NONE(View.NO_ID, null);

        private final int viewId;
        private final TRANSACTION_DETAILS_VIEW_SECTION section;

        TRANSACTION_DETAIL_STATIC_SECTIONS(int viewId, TRANSACTION_DETAILS_VIEW_SECTION section) {
            this.viewId = viewId;
            this.section = section;
        }

        public static TRANSACTION_DETAIL_STATIC_SECTIONS fromKey(String key) {
            for (TRANSACTION_DETAIL_STATIC_SECTIONS staticSection : values()) {
                if (staticSection.name().equalsIgnoreCase(key)) {
                    return staticSection;
                }
            }
            return NONE;
        }
    }

    public static TransactionDetailUIHelper getInstance() {
        return instance;
    }

    /**
     * Moves each own section of the page into the top or bottom section in the default order,
     * and remembers its view and place by section name.
     */
    public void buildDefaultUiWithOrder(Activity activity, ViewGroup topSection, ViewGroup bottomSection,
                                        Map<String, View> viewCache, Map<String, String> labelCache) {
        // The page itself: the nearest view that holds both sections (other pages hold the same ids).
        View root = topSection;
        while (!holds(root, bottomSection) && root.getParent() instanceof View) {
            root = (View) root.getParent();
        }
        for (TRANSACTION_DETAIL_STATIC_SECTIONS staticSection : TRANSACTION_DETAIL_STATIC_SECTIONS.values()) {
            View view = staticSection.section == null ? null : root.findViewById(staticSection.viewId);
            if (view == null) {
                continue;
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            boolean top = staticSection.section == TRANSACTION_DETAILS_VIEW_SECTION.TOP;
            (top ? topSection : bottomSection).addView(view);
            viewCache.put(staticSection.name(), view);
            labelCache.put(staticSection.name(), staticSection.section.name());
        }
    }

    private static boolean holds(View ancestor, View view) {
        for (View current = view; current != null; current = current.getParent() instanceof View ? (View) current.getParent() : null) {
            if (current == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of the map among the page's groups; without a map group every group stands above
     * it.
     */
    public int getMapViewPosition(List<DynamicLinkPageGroup> groups) {
        if (groups == null) {
            return 0;
        }
        for (DynamicLinkPageGroup group : groups) {
            if (group != null && !group.isDynamic()
                    && TRANSACTION_DETAIL_STATIC_SECTIONS.fromKey(group.getGroupKey()) == TRANSACTION_DETAIL_STATIC_SECTIONS.MAP) {
                return group.getGroupOrder();
            }
        }
        return groups.size();
    }
}
