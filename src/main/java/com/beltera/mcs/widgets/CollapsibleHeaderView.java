/*
 * A RelativeLayout that inflates a header row with text and an arrow, and shows or hides a
 * separately supplied view when that header is tapped. The current state is kept only in the
 * header layout's tag. collapse, expand and the click handler each write a string into that tag,
 * and the handler compares the tag against a string from StringSlicer.substring to pick which way
 * to toggle. getHeaderViewState reads the same tag. The arrow drawable and the header text's
 * content description are updated together with the visibility, and a view given to
 * addCollapsibleView starts expanded.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CollapsibleHeaderView extends RelativeLayout {
    public static final String EXPAND_STATE = "expand_view";
    public static final String COLLAPSE_STATE = "collapse_view";
    RelativeLayout headerLayout;
    TextView headerText;
    ImageView collapseArrow;
    View collapsibleView;

    public CollapsibleHeaderView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        try {
            // Because this widget is passed as the root, the layout is attached to it and this
            // widget is returned, so bindViews finds the ids among its own children.
            bindViews(View.inflate(context, R.layout.layout_collapsible_header, this));
            bindClickListener();
        } catch (NullPointerException e) {}
    }

    // Toggles the collapsible view depending on the state stored in the header's tag.
    private void onHeaderClicked(View view) {
        // With no collapsible view, a tap changes nothing; the tag is read only after this check,
        // and expand has normally set it when the view was added.
        if (collapsibleView != null) {
            String tag = headerLayout.getTag().toString();
            int key = StringSlicer.substring();
            // When the tag matches, the view is hidden; otherwise it is shown. Each branch writes
            // a new tag value, and the next tap is judged against that value.
            if (tag.equalsIgnoreCase(StringSlicer.substring(166, key * 5 % key == 0 ? "c\u007fxhdoS{gjg"
                    : StringSlicer.substring(25, "!|#+{((0,a4g6+3:ki&ni9k=uw\",  t!,-()")))) {
                // 8 is View.GONE, so the hidden view also gives up its layout space; the 0 in the
                // other branch is View.VISIBLE.
                collapsibleView.setVisibility(8);
                collapseArrow.setImageDrawable(getContext().getDrawable(R.drawable.ic_expand_more));
                View layout = headerLayout;
                int tagKey = StringSlicer.substring();
                layout.setTag(StringSlicer.substring(23, tagKey * 5 % tagKey == 0 ? "twuvzln{@vhgt"
                        : StringSlicer.substring(121, "\ud864\udf3b")));
                // false selects the expand-description string for the header's spoken label.
                setHeaderContentDesc(false);
            } else {
                collapsibleView.setVisibility(0);
                collapseArrow.setImageDrawable(getContext().getDrawable(R.drawable.ic_expand_less));
                View layout = headerLayout;
                int tagKey = StringSlicer.substring();
                layout.setTag(StringSlicer.substring(1845, tagKey * 5 % tagKey != 0
                        ? StringDecoder.regionMatches("\u001f1\"!$;'2", 111) : "pngyw~Djt{h"));
                setHeaderContentDesc(true);
            }
        }
    }

    public CollapsibleHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void bindViews(View view) {
        RelativeLayout relativeLayout = null;
        View findViewById;
        // Integer.parseInt("0") is 0, so this branch always runs and both views are looked up.
        if (!(Integer.parseInt("0") != 0)) {
            relativeLayout = (RelativeLayout) view.findViewById(R.id.header_layout);
            findViewById = view.findViewById(R.id.header_text);
        } else {
            findViewById = null;
        }
        headerLayout = relativeLayout;
        headerText = (TextView) findViewById;
        collapseArrow = (ImageView) view.findViewById(R.id.collapse_arrow);
    }

    private void bindClickListener() {
        try {
            // The listener passes headerLayout itself, but onHeaderClicked works from the fields
            // and not from its argument.
            headerLayout.setOnClickListener(view -> onHeaderClicked(view));
        } catch (NullPointerException e) {
        }
    }

    private void expandInitially() {
        expand();
    }

    /**
     * The result is the header text, a space, then a hint. For example, header "Details" with
     * expanded true gives "Details " followed by the collapse-description string.
     */
    private void setHeaderContentDesc(boolean expanded) {
        StringBuilder builder = new StringBuilder();
        builder.append((Object) headerText.getText());
        builder.append(" ");
        if (expanded) {
            headerText.setContentDescription(builder.append(headerText.getContext()
                    .getString(R.string.app_card_details_tap_collapse_description)).toString());
        } else {
            headerText.setContentDescription(builder.append(headerText.getContext()
                    .getString(R.string.app_card_details_tap_expand_description)).toString());
        }
    }

    /**
     * The view is only stored and then made visible; it is not added to this layout, so the caller
     * must place it in the hierarchy.
     */
    public void addCollapsibleView(View view) {
        try {
            collapsibleView = view;
            expandInitially();
        } catch (NullPointerException e) {
        }
    }

    /**
     * The arrow and tag are updated even without a collapsible view, so the header state can be
     * set before a view is supplied.
     */
    public void collapse() {
        if (collapsibleView != null) {
            collapsibleView.setVisibility(8);
        }
        ImageView imageView = collapseArrow;
        imageView.setImageDrawable(getContext().getDrawable(R.drawable.ic_expand_more));
        View layout = headerLayout;
        int key = StringSlicer.substring();
        layout.setTag(StringSlicer.substring(111,
                key * 4 % key != 0 ? StringSlicer.substring(93, "-?,36-1 ") : ",?=>2$&3\b.0?,"));
    }

    /**
     * As with collapse, the arrow and tag change even when no collapsible view is set.
     */
    public void expand() {
        try {
            if (collapsibleView != null) {
                collapsibleView.setVisibility(0);
            }
            ImageView imageView = collapseArrow;
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.ic_expand_less));
            View layout = headerLayout;
            int key = StringDecoder.regionMatches();
            layout.setTag(StringDecoder.regionMatches(key * 4 % key != 0
                    ? StringDecoder.regionMatches("\ud872\udf1d", 111) : "uibrzqIaq|m", 144));
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns null when the header layout is missing or no tag has been written yet.
     */
    public String getHeaderViewState() {
        try {
            return headerLayout.getTag().toString();
        } catch (NullPointerException unused) {
            return null;
        }
    }

    public void setHeaderText(String text) {
        try {
            headerText.setText(text);
            // The description always uses the expanded wording here, whatever the current state.
            setHeaderContentDesc(true);
        } catch (NullPointerException e) {
        }
    }
}
