/*
 * Builds Android views for dynamic links and link groups, inserts them into host containers, and
 * answers lookups over lists of link groups. Each link's type string picks its component: a banner
 * panel for three types, a bold action row for one type, and a plain action row otherwise;
 * overlays are built only through the RelativeLayout insert path. A group's link views are stacked
 * in a vertical LinearLayout with section margins, optionally preceded by a header and followed by
 * a separator, and the result is wrapped again. The wrapper is tagged with the group key and added
 * to the container. Those non-null tags are what removeAllDynamicViewFromContainerLayout relies on
 * to strip dynamic views later. Helpers reach each other through the lazily created shared
 * instance from getInstance.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkManager;
import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;
import com.beltera.mcs.views.primespot.PrimeSpotManager;
import com.beltera.mcs.widgets.CollapsibleHeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class DynamicLinkUiHandler {

    private String linkKey = StringSlicer.substring(27, "");

    /**
     * Public and non-final, so callers can read or replace it; getInstance only creates a handler
     * while this is still null.
     */
    public static DynamicLinkUiHandler instance;

    /**
     * Lazily creates the shared handler on first call and returns the same object afterwards; the
     * internal builders call back through this rather than through this.
     */
    public static DynamicLinkUiHandler getInstance() {
        if (instance == null) {
            instance = new DynamicLinkUiHandler();
        }
        return instance;
    }
    DynamicLinkManager linkManager;
    /**
     * Captures the manager reference once at construction, so a handler keeps whatever
     * DynamicLinkManager.getInstance() returned at that moment.
     */
    public DynamicLinkUiHandler() {
        linkManager = DynamicLinkManager.getInstance();
    }

    /**
     * Stacks the given views top to bottom in list order inside a new vertical LinearLayout.
     * Layout params are set only when both left and right padding are positive. For example, (16,
     * 8, 16, 0) gets MATCH_PARENT width with those margins, while (0, 0, 0, 0) leaves the parent
     * to choose params. A view that already has a parent makes addView throw; the catch then
     * returns the layout holding only the views added before it.
     */
    public View getDynamicLinksLayout(Context context, List<View> views, int padL, int padT, int padR, int padB) {
        LinearLayout linearLayout = new LinearLayout(context);
        try {
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            for(View linkView : views) {
                linearLayout.addView(linkView);
            }
            // Top and bottom values are ignored unless both horizontal margins are positive.
            if (padL > 0 && padR > 0) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(padL,padT,padR,padB);
                param.gravity = Gravity.CENTER_VERTICAL;
                linearLayout.setLayoutParams(param);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return linearLayout;
    }

    /**
     * Removes every child that carries a non-null tag, which covers the group wrappers and single
     * link views this class tags; untagged children stay.
     */
    public void removeAllDynamicViewFromContainerLayout(LinearLayout container) {
        if(container != null && container.getChildCount() > 0) {
            for(int i=0;i<container.getChildCount();i++) {
                View child = container.getChildAt(i);
                if(child.getTag() != null) {
                    container.removeView(child);
                    // removeView shifts later children down by one, so the index is stepped back
                    // to recheck the same slot. With tagged children at 0 and 1, removing 0 moves
                    // the old child 1 to index 0, and i returns to 0 to catch it.
                    --i;
                }
            }
        }
    }

    /**
     * Hides or restores a static view by storing its index in the view's own tag. Hiding records
     * the current index as an Integer and removes the view. Showing reads the index back, clears
     * the tag, and re-inserts at that index. Null containers, an index past the current child
     * count, or a non-Integer tag end in a swallowed exception.
     */
    public void addRemoveStaticElement(boolean shouldDisplay, ViewGroup container, View staticView) {
        try {
            if (!shouldDisplay) {
                if (container.indexOfChild(staticView) >= 0) {
                    // Remember the position so the view can be restored there later
                    staticView.setTag(container.indexOfChild(staticView));
                    removeViewSafely(container, staticView);
                }
            } else {
                if (container.indexOfChild(container) < 0 && staticView.getTag() != null) {
                    int position = (int) staticView.getTag();
                    // Cleared before re-adding so that, once back in the container, the view is
                    // not taken for a tagged dynamic view and removed by
                    // removeAllDynamicViewFromContainerLayout. If the following addView throws,
                    // the recorded position is gone as well.
                    staticView.setTag(null);
                    if (position >= 0) {
                        container.addView(staticView, position);
                    }
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException | ClassCastException exp) {}
    }

    /**
     * Removal helper that ignores NullPointerException and IndexOutOfBoundsException, so a null
     * container is silently skipped.
     */
    private void removeViewSafely(ViewGroup container, View v) {
        try {
            container.removeView(v);
        } catch (NullPointerException | IndexOutOfBoundsException exp) {}
    }

    /**
     * Renders a whole group into the container. Nothing is added for a null group, a non-dynamic
     * group, or a group whose links all fail to render. Any exception in the body, such as a null
     * link type or an out-of-range position, is swallowed by the outer catch and may leave the
     * group unadded.
     */
    public void addDynamicGroupViewToViewPosition(Context context, int position, boolean isCollapsible,
                                                  boolean showDivider, LinearLayout container,
                                                  DynamicLinkPageGroup linkPageGroup, DynamicLinkListener listener) {

        try {
            if (linkPageGroup == null || !linkPageGroup.isDynamic()) {
                return;
            }
            View groupHeader = null;
            // A header is built only when the group type is present and differs from one specific
            // type. Its collapsibility depends on whether the context is a
            // CardDetailFragmentActivity.
            if (linkPageGroup.getGroupType() != null &&
                    !linkPageGroup.getGroupType().equalsIgnoreCase(StringSlicer.substring(91, ""))) {
                groupHeader = getInstance().getDynamicLinkGroupComponent(context, (context instanceof CardDetailFragmentActivity), linkPageGroup);
            }

            if (linkPageGroup.getDynamicLinks() != null && linkPageGroup.getDynamicLinks().size() > 0) {
                // Set when any link's type contains either of two markers; it is read only by the
                // headerless branch, to decide whether a top margin is applied.
                boolean hasOverlayType = false;
                for(DynamicLink dynamicLink : linkPageGroup.getDynamicLinks()) {
                    if (dynamicLink.getLinkType().contains(StringSlicer.substring(4, ""))
                            || dynamicLink.getLinkType().contains(StringSlicer.substring(3, ""))) {
                        hasOverlayType = true;
                    }
                }
                List<View> viewList = new ArrayList<>();
                for(DynamicLink dynamicLink : linkPageGroup.getDynamicLinks()) {
                    View dynamicLinkComponent = getInstance().getDynamicUiComponent(context, dynamicLink, listener);
                    // Components that come back null are skipped, so the stack holds only links
                    // that rendered successfully. Each one gets an accessibility description of
                    // its first label, a separator string, and the localized word for link.
                    if(dynamicLinkComponent != null) {
                        dynamicLinkComponent.setContentDescription(dynamicLink.getLinkLabel1() +
                                StringSlicer.substring(10, "") +
                                context.getString(R.string.link));

                        viewList.add(dynamicLinkComponent);
                    }
                }
                // Headerless branch: links get left and right section margins, a top margin only
                // when hasOverlayType is set, and no bottom margin. The optional separator then
                // sits beside them in an outer wrapper that has zero margins and therefore no
                // params.
                if (viewList.size() > 0 && groupHeader == null) {
                int padLeft = (int) context.getResources().getDimension(R.dimen.section_margin_left);
                int padTop = 0;
                int padRight = (int) context.getResources().getDimension(R.dimen.section_margin_right);
                // Only add a top margin when one of the links is of the matched types
                if (hasOverlayType) {
                    padTop = (int) context.getResources().getDimension(R.dimen.section_margin_top);
                }

                List<View> linksListWithSeparatorView = new ArrayList<>();
                View linksSuperView = DynamicLinkUiHandler.getInstance()
                        .getDynamicLinksLayout(context, viewList, padLeft, padTop, padRight, 0);
                linksListWithSeparatorView.add(linksSuperView);
                if(showDivider) {
                    linksListWithSeparatorView.add(getSeparatorView(context));
                }
                View linksOverallSuperView = DynamicLinkUiHandler.getInstance()
                        .getDynamicLinksLayout(context, linksListWithSeparatorView, 0, 0, 0, 0);
                // The group key tag lets removeAllDynamicViewFromContainerLayout find and remove
                // this wrapper later.
                linksOverallSuperView.setTag(linkPageGroup.getGroupKey());
                    // The wrapper is hidden, not skipped, when the group key matches one specific
                    // key and PrimeSpotManager lists the group's reference id among cards not
                    // added to the wallet.
                    if (linkPageGroup.getGroupKey().equalsIgnoreCase(StringSlicer.substring(2365, "")) &&
                            PrimeSpotManager.getInstance().getCardsNotAddedToWalletList().containsKey(
                                    linkPageGroup.getReferenceId())) {
                    linksOverallSuperView.setVisibility(View.GONE);
                }
                    // The position is honoured only for collapsible placement; otherwise the group
                    // is appended. A position outside 0..childCount throws, and the outer catch
                    // swallows it.
                    if (isCollapsible) {
                    container.addView(linksOverallSuperView ,position);
                } else {
                    container.addView(linksOverallSuperView);
                }
                } else if (viewList.size() > 0 && groupHeader != null){
                    List<View> linksListWithSeparatorView = new ArrayList<>();
                    linksListWithSeparatorView.add(groupHeader);
                    View linksSuperView = DynamicLinkUiHandler.getInstance().getDynamicLinksLayout(context, viewList,
                            (int) context.getResources().getDimension(R.dimen.section_margin_left),
                            (int) context.getResources().getDimension(R.dimen.section_margin_top),
                            (int) context.getResources().getDimension(R.dimen.section_margin_right),
                            (int) context.getResources().getDimension(R.dimen.dim_12dp));
                    // A collapsible header is given the links layout so that expanding or
                    // collapsing it can act on those views; a plain text header gets nothing.
                    if(groupHeader instanceof CollapsibleHeaderView) {
                        ((CollapsibleHeaderView) groupHeader).addCollapsibleView(linksSuperView);
                    }
                    linksListWithSeparatorView.add(linksSuperView);
                    if(showDivider) {
                        linksListWithSeparatorView.add(getSeparatorView(context));
                    }
                    View linksOverallSuperView = DynamicLinkUiHandler.getInstance()
                            .getDynamicLinksLayout(context, linksListWithSeparatorView, 0, 0, 0, 0);
                    linksOverallSuperView.setTag(linkPageGroup.getGroupKey());
                    if(isCollapsible) {
                        container.addView(linksOverallSuperView ,position, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        container.addView(linksOverallSuperView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // Same hide rule as the headerless branch, applied after the wrapper is
                    // already in the container, and checked against the key from a different
                    // lookup index.
                    if (linkPageGroup.getGroupKey().equalsIgnoreCase(StringSlicer.substring(6, "")) &&
                            PrimeSpotManager.getInstance().getCardsNotAddedToWalletList().containsKey(
                                    linkPageGroup.getReferenceId())) {
                        linksOverallSuperView.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception exp) {
            exp.getMessage();
        }
    }

    /**
     * Inserts one link at the given position, tagged with its display key, and returns the view.
     * Null is returned for a null link or when the component could not be built, since the
     * resulting NullPointerException on setTag is caught. When only the insertion fails, the view
     * is still returned even though it is not attached.
     */
    public View addDynamicLinkViewToViewPosition(Context context, int position, LinearLayout container,
                                                 DynamicLink dynamicLink, DynamicLinkListener listener) {
        View view = null;
        if (dynamicLink != null) {
            try {
                view = getInstance().getDynamicUiComponent(context, dynamicLink, listener);
                view.setTag(dynamicLink.getLinkDisplayKey());
                container.addView(view ,position, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return view;
    }

    /**
     * Puts an overlay component into a RelativeLayout at the given index. It fills the parent
     * except for 4dp horizontal margins and is tagged with the display key; failures are swallowed
     * and nothing is returned.
     */
    public void insertOverlayDynamicLinkView(Context context, int position, RelativeLayout container,
                                               DynamicLink dynamicLink, DynamicLinkListener listener) {

        if (dynamicLink != null) {
            try {
                View view = getInstance().createOverlayView(context, listener, dynamicLink);
                view.setTag(dynamicLink.getLinkDisplayKey());
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                        );

                int margin = (int) context.getResources().getDimension(R.dimen.dim_4dp);
                layoutParams.setMargins(margin,0,margin,0);
                container.addView(view, position, layoutParams);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Chooses the bold row when the link type equals one specific value (case-insensitive) and the
     * plain row for every other type.
     */
    private View createActionRowView(Context context,
                                     DynamicLinkListener listener,
                                     DynamicLink dynamicLink) {
        View view;
        if(dynamicLink.getLinkType().equalsIgnoreCase(StringSlicer.substring(473, ""))){
            view = new DynamicLinkActionRowBoldComponent(context, dynamicLink, listener).getView();
        } else {
            view = new DynamicLinkActionRowComponent(context, dynamicLink, listener).getView();
        }
        return view;
    }

    /**
     * Maps a link to its component: three link-type values give a banner panel, and every other
     * type falls through to an action row. A null link yields null. A null link type throws a
     * NullPointerException to the caller, because nothing here catches it.
     */
    public View getDynamicUiComponent(Context context,
                                             DynamicLink dynamicLink,
                                             DynamicLinkListener listener) {
        View view = null;
        if(dynamicLink != null) {
            if(dynamicLink.getLinkType().equalsIgnoreCase(StringSlicer.substring(20, ""))) {
                view = createBannerPanelView(context, listener, dynamicLink);
            } else if(dynamicLink.getLinkType().equalsIgnoreCase(StringSlicer.substring(127, ""))) {
                view = createBannerPanelView(context, listener, dynamicLink);
            } else if(dynamicLink.getLinkType().equalsIgnoreCase(StringSlicer.substring(3717, ""))) {
                view = createBannerPanelView(context, listener, dynamicLink);
            } else {
                view = createActionRowView(context, listener, dynamicLink);
            }
        }
        return view;
    }

    /**
     * Returns a collapsible header when the group type is non-empty and the caller asks for
     * collapsibility, otherwise a text header when the label is non-empty, otherwise null. A
     * non-empty type with an empty label, asked to be collapsible, yields null rather than falling
     * back to a text header. Only ArrayIndexOutOfBoundsException is caught, so a null group
     * propagates.
     */
    public View getDynamicLinkGroupComponent(Context context, boolean isCollapsible,
                                             DynamicLinkPageGroup dynamicLinkGroup) {
        View view = null;
        try{
            String groupType = dynamicLinkGroup.getGroupType();
            String groupLabel = dynamicLinkGroup.getGroupLabel();
            if(!TextUtils.isEmpty(groupType) && isCollapsible) {
                view = createCollapsibleGroupHeader(context, dynamicLinkGroup, groupLabel);
            } else if(groupLabel != null && !groupLabel.isEmpty()) {
                view = createHeaderTextView(context, groupLabel);
            }
        } catch (ArrayIndexOutOfBoundsException exp) {

        }
        return view;
    }

        /**
         * Returns null when building the banner panel throws ArrayIndexOutOfBoundsException; other
         * exceptions reach the caller.
         */
        private View createBannerPanelView(Context context, DynamicLinkListener listener, DynamicLink link) {
        View bannerPanelView = null;
        try {
            bannerPanelView = new DynamicLinkBannerPanelComponent(context, link, listener).getView();
        }catch (ArrayIndexOutOfBoundsException exp){}
        return bannerPanelView;
    }


    /**
     * Same null-on-ArrayIndexOutOfBoundsException rule as the banner builder, for the overlay
     * component.
     */
    private View createOverlayView(Context context, DynamicLinkListener listener, DynamicLink link) {
        View panelView = null;
        try {
            panelView = new DynamicLinkOverlayComponent(context, link, listener).getView();
        }catch (ArrayIndexOutOfBoundsException exp){}
        return panelView;
    }


    /**
     * Inflated without a parent, so the root's layout attributes are not applied until it is added
     * somewhere. The whole row is returned while only the inner line is recoloured.
     */
    public View getSeparatorView(Context mContext) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View separatorViewRow = layoutInflater.inflate(R.layout.dynamic_link_list_separator_view, null, false);
        View separatorView = separatorViewRow.findViewById(R.id.dynamic_list_separator);
        separatorView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_separator_line_background));
        return separatorViewRow;
    }


    /**
     * The cast requires the header layout's root element to be a TextView; any other root throws
     * ClassCastException.
     */
    private View createHeaderTextView(Context mContext, String headerText){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View headerTextView = layoutInflater.inflate(R.layout.dynamic_link_layout_header, null, false);
        TextView headerTextViewChild = (TextView) headerTextView;
        headerTextViewChild.setText(headerText);
        return headerTextView;
    }

    /**
     * Returns null for an empty label. Otherwise the header is tagged with the group key and given
     * a top section margin, and its label becomes its content description even though it is marked
     * not important for accessibility.
     */
    private View createCollapsibleGroupHeader(Context context,
                                              DynamicLinkPageGroup linkGroup,
                                              String groupLabel){
        CollapsibleHeaderView collapsibleHeaderView = null;
        if (!TextUtils.isEmpty(groupLabel)) {
            collapsibleHeaderView = new CollapsibleHeaderView(context);
            collapsibleHeaderView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            collapsibleHeaderView.setTag(linkGroup.getGroupKey());
            collapsibleHeaderView.setHeaderText(groupLabel);
            collapsibleHeaderView.setContentDescription(groupLabel);
            int margin = (int) context.getResources().getDimension(R.dimen.section_margin_top);
            LinearLayout.LayoutParams headerParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            headerParam.setMargins(0, margin, 0, 0);
            collapsibleHeaderView.setLayoutParams(headerParam);
        }
        return collapsibleHeaderView;
    }

    /**
     * A null or empty group list puts no restriction on links, so it returns true. Otherwise the
     * result is true when some group's key equals the display key or some link inside a group has
     * that display key. The group-key comparison calls equals on the group key, so a null group
     * key throws.
     */
    public boolean isLinkAvailableInDynamicPage(String linkDisplayKey,
                                                List<DynamicLinkPageGroup> dynamicPageLinkKeyList) {
        boolean linkAvailable = false;
        if (dynamicPageLinkKeyList != null && !dynamicPageLinkKeyList.isEmpty()) {
            for (DynamicLinkPageGroup pageGroup : dynamicPageLinkKeyList) {
                if (pageGroup.getGroupKey().equals(linkDisplayKey)) {
                    linkAvailable = true;
                    break;
                }
                if (pageGroup.getDynamicLinks() != null && !pageGroup.getDynamicLinks().isEmpty()) {
                    for (DynamicLink link : pageGroup.getDynamicLinks()) {
                        if (link.getLinkDisplayKey().equals(linkDisplayKey)) {
                            linkAvailable = true;
                            // This break leaves only the inner loop; the outer scan continues, but
                            // the flag, once true, is never reset.
                            break;
                        }
                    }
                }
            }
        } else {
            linkAvailable = true;
        }
        return linkAvailable;
    }

    /**
     * Only key presence is checked and the Boolean value is ignored, so a map of {"a": false}
     * still reports "a" as available. A null or empty map allows every key.
     */
    public static boolean isLinkAvailableInDynamicPage(String linkDisplayKey,
                                                Map<String, Boolean> dynamicPageLinkKeyMap) {
        boolean linkAvailable = false;
        if(dynamicPageLinkKeyMap == null || dynamicPageLinkKeyMap.isEmpty() ||
                dynamicPageLinkKeyMap.containsKey(linkDisplayKey)) {
            linkAvailable = true;
        }
        return linkAvailable;
    }

    /**
     * Finds the group whose key equals groupKey and returns a link from it, or null if none
     * matches. For one specific group key, the group's first link is returned whatever
     * linkDisplayKey is. Otherwise the first link with an equal display key is returned.
     */
    public DynamicLink getDynamicLink(String groupKey,
                                      String linkDisplayKey,
                                      List<DynamicLinkPageGroup> dynamicPageLinkKeyList) {
        DynamicLink dynamicLink = null;
        if (dynamicPageLinkKeyList != null && !dynamicPageLinkKeyList.isEmpty()) {
            for (DynamicLinkPageGroup pageGroup : dynamicPageLinkKeyList) {
                if (pageGroup.getGroupKey().equals(groupKey)) {
                    if(pageGroup.getDynamicLinks() != null && !pageGroup.getDynamicLinks().isEmpty()) {
                        if (!TextUtils.isEmpty(groupKey) && groupKey.equalsIgnoreCase(
                                StringDecoder.regionMatches("", 41)))  {
                            dynamicLink = pageGroup.getDynamicLinks().get(0);
                            // This break ends the outer group loop, so the first matching group's
                            // first link is final.
                            break;
                        } else {
                            for (DynamicLink link : pageGroup.getDynamicLinks()) {
                                if (link.getLinkDisplayKey().equals(linkDisplayKey)) {
                                    dynamicLink = link;
                                    // Leaves only the inner link loop, so later groups with the
                                    // same key are still scanned and a match there replaces this
                                    // one.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return dynamicLink;
    }


}
