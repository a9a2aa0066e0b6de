/*
 * Builds a clickable banner view for one DynamicLink and lets callers change its texts later.
 * getView inflates one of two layouts, using the detailed one when isSpecialLinkType matches the
 * link's type. It then fills the label and the optional icon, and in the detailed layout also the
 * primary and secondary texts, from the link's labels. The TextViews it finds are kept in fields
 * so update can change them, which means getView has to run before update. Clicks on the banner go
 * to the listener together with the link and this component.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

public class DynamicLinkBannerPanelComponent {
    Context context;
    DynamicLink link;
    DynamicLinkListener listener;
    /**
     * Root of the inflated banner; getView replaces it on every call, and update hides it when all
     * texts are empty.
     */
    RelativeLayout bannerView;
    TextView labelView;

    /**
     * Set only when the detailed layout is used and null otherwise; update skips a null view.
     */
    TextView primaryTextView;

    TextView secondaryTextView;

    // Whether the link type selects the detailed banner layout.
    private boolean isSpecialLinkType() {
        DynamicLink dynamicLink = this.link;
        boolean matches = false;
        // With no link the result stays false, so the simpler layout is used.
        if (dynamicLink != null) {
            int step;
            int subtrahend;
            String linkType;
            int minuend;
            // Integer.parseInt("0") is 0, so the else branch runs: the link type is read and step
            // becomes 4, which then selects the first branch below.
            if (Integer.parseInt("0") != 0) {
                step = 11;
                subtrahend = 0;
                linkType = null;
                minuend = 0;
            } else {
                linkType = dynamicLink.getLinkType();
                subtrahend = 15;
                minuend = 34;
                step = 4;
            }
            int key;
            int offset;
            int divisor;
            if (step != 0) {
                key = StringSlicer.substring();
                offset = minuend - subtrahend;
                divisor = key;
            } else {
                key = 1;
                divisor = 1;
                offset = 1;
            }
            // Compares the type case-insensitively with a string that StringSlicer builds starting
            // at offset 34 - 15 = 19, so getLinkType must return a non-null value here.
            if (linkType.equalsIgnoreCase(StringSlicer.substring(offset,
                    key * 4 % divisor == 0 ? "Qu{xrjFjzrxr@1"
                    : StringSlicer.substring(28, "\ud821\ude1b")))) {
                matches = true;
            }
        }
        return matches;
    }

    private void handleClick(View view) {
        // A ParseException from the listener is ignored.
        try {
            this.listener.onDynamicLinkViewClick(this.link, this);
        } catch (ParseException unused) {
        }
    }

    private void loadIcon(String iconUrl, boolean iconBrandable, final ImageView imageView) {
        try {
            int key = StringSlicer.substring();
            // When the icon URL does not start with the expected prefix, the app base URL from
            // OnDotAppUtils is put in front of it; otherwise the URL is used as given.
            String fullUrl = !iconUrl.startsWith(StringSlicer.substring(287,
                    key * 3 % key == 0 ? "wtur" : StringSlicer.substring(43, "YbGxjG)/")))
                    ? new StringBuilder().append(Integer.parseInt("0") != 0 ? null : OnDotAppUtils.getBaseUrl(this.context))
                    .append(iconUrl).toString() : iconUrl;
            // Picasso loads the image asynchronously, so the image view stays hidden until one of
            // these callbacks runs.
            Picasso.get().load(fullUrl).into(imageView, new Callback() {
                @Override
                public void onError(Exception exc) {
                    try {
                        // On failure the view stays gone (8 is View.GONE).
                        imageView.setVisibility(8);
                    } catch (ParseException unused) {
                    }
                }

                @Override
                public void onSuccess() {
                    // 0 is View.VISIBLE.
                    imageView.setVisibility(0);
                    // A brandable icon is tinted with the app icon colour using SRC_IN, which
                    // keeps the image's alpha but replaces its colours.
                    if (iconBrandable) {
                        imageView.setColorFilter(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null
                                : DynamicLinkBannerPanelComponent.this.context, R.color.color_app_icon_image),
                                PorterDuff.Mode.SRC_IN);
                    }
                }
            });
        } catch (ParseException unused) {
        }
    }

    public DynamicLinkBannerPanelComponent(Context context, DynamicLink dynamicLink, DynamicLinkListener dynamicLinkListener) {
        this.context = context;
        this.link = dynamicLink;
        this.listener = dynamicLinkListener;
    }

    public View getView() {
        String secondaryFlag = "0";
        int parseInt = Integer.parseInt("0");
        View secondaryRoot = null;
        int inflateStep;
        LayoutInflater layoutInflater;
        if (parseInt != 0) {
            inflateStep = 12;
            layoutInflater = null;
        } else {
            layoutInflater = ((Activity) this.context).getLayoutInflater();
            inflateStep = 10;
        }
        // The standard layout is always inflated first; for special link types it is replaced by
        // the detailed layout, so bannerView holds whichever was inflated last.
        this.bannerView = (RelativeLayout) (inflateStep != 0 ? layoutInflater.inflate(R.layout.dynamic_link_banner_2_view, null) : null);
        if (isSpecialLinkType()) {
            this.bannerView = (RelativeLayout) (Integer.parseInt("0") != 0 ? null : ((Activity) this.context).getLayoutInflater())
                    .inflate(R.layout.dynamic_link_banner_view, null);
        }
        Integer.parseInt("0");
        DynamicLink dynamicLink = this.link;
        String primaryFlag = "24";
        int primaryStep = 11;
        String linkIcon;
        String linkLabel1;
        String linkLabel3;
        String linkLabel4;
        boolean isIconBrandable;
        // Without a link every label stays null, no icon is loaded and the icon is not tinted.
        if (dynamicLink != null) {
            int iconStep;
            String labelFlag;
            DynamicLinkBannerPanelComponent component;
            // Trace: parseInt("0") is 0, so the icon is read and iconStep is 11. Because iconStep
            // is non-zero, label 1 is read and labelFlag becomes "0". That makes label 3 read with
            // labelStep 11, and the non-zero labelStep then makes label 4 read from the link.
            if (Integer.parseInt("0") != 0) {
                iconStep = 7;
                labelFlag = "0";
                linkIcon = null;
                component = null;
            } else {
                linkIcon = dynamicLink.getLinkIcon();
                component = this;
                labelFlag = "24";
                iconStep = 11;
            }
            int labelStep;
            if (iconStep != 0) {
                linkLabel1 = component.link.getLinkLabel1();
                labelFlag = "0";
                labelStep = 0;
            } else {
                labelStep = iconStep + 11;
                linkLabel1 = null;
            }
            if (Integer.parseInt(labelFlag) != 0) {
                labelStep += 4;
                linkLabel3 = null;
            } else {
                linkLabel3 = this.link.getLinkLabel3();
                labelStep += 11;
            }
            DynamicLink labelSource;
            if (labelStep != 0) {
                labelSource = this.link;
            } else {
                labelSource = null;
                linkLabel3 = null;
            }
            linkLabel4 = labelSource.getLinkLabel4();
            isIconBrandable = this.link.isIconBrandable();
        } else {
            linkLabel4 = null;
            linkIcon = null;
            linkLabel1 = null;
            linkLabel3 = null;
            isIconBrandable = false;
        }
        View iconRoot = this.bannerView;
        ImageView imageView;
        if (Integer.parseInt("0") != 0) {
            imageView = null;
        } else {
            imageView = (ImageView) iconRoot.findViewById(R.id.icon_link);
        }
        // The icon starts hidden and becomes visible only when loadIcon's success callback runs;
        // with an empty icon URL it stays hidden.
        imageView.setVisibility(8);
        if (!TextUtils.isEmpty(linkIcon)) {
            loadIcon(linkIcon, isIconBrandable, imageView);
        }
        int labelViewStep;
        View labelCandidate;
        if (Integer.parseInt("0") != 0) {
            labelViewStep = 13;
            labelCandidate = null;
        } else {
            labelCandidate = this.bannerView.findViewById(R.id.tv_label);
            labelViewStep = 15;
        }
        if (labelViewStep != 0) {
            this.labelView = (TextView) labelCandidate;
        }
        // Label 1 is set even when it is null or empty, which replaces any text from the layout.
        this.labelView.setText(linkLabel1);
        // The primary and secondary views exist only in the detailed layout, so they are looked up
        // only here; this check reads the link type again.
        if (isSpecialLinkType()) {
            View primaryCandidate;
            if (Integer.parseInt("0") != 0) {
                primaryFlag = "0";
                primaryCandidate = null;
            } else {
                primaryCandidate = this.bannerView.findViewById(R.id.tv_primary_text);
                primaryStep = 9;
            }
            // primaryStep is 9 at this point, so primaryTextView is assigned and secondaryFlag
            // stays "0", which makes the secondary view be looked up in bannerView.
            if (primaryStep != 0) {
                this.primaryTextView = (TextView) primaryCandidate;
            } else {
                secondaryFlag = primaryFlag;
            }
            int secondaryId;
            if (Integer.parseInt(secondaryFlag) != 0) {
                secondaryId = 1;
            } else {
                secondaryRoot = this.bannerView;
                secondaryId = R.id.tv_secondary_text;
            }
            this.secondaryTextView = (TextView) secondaryRoot.findViewById(secondaryId);
            // An empty label keeps the layout's own text; the secondary view is made visible only
            // when label 4 has text.
            if (!TextUtils.isEmpty(linkLabel3)) {
                this.primaryTextView.setText(linkLabel3);
            }
            if (!TextUtils.isEmpty(linkLabel4)) {
                this.secondaryTextView.setText(linkLabel4);
                this.secondaryTextView.setVisibility(0);
            }
        }
        // The whole banner is the click target.
        this.bannerView.setOnClickListener(clicked -> handleClick(clicked));
        return this.bannerView;
    }

    /**
     * Each text is applied only when it is non-null and its view was found. The banner is hidden
     * when all three are null or empty, even if some views are missing. An empty string is still
     * set as text and also counts toward hiding. The hide step reads bannerView, so getView must
     * have run.
     */
    public void update(String str, String str2, String str3) {
        TextView textView = this.labelView;
        if (textView != null && str != null) {
            textView.setText(str);
        }
        TextView textView2 = this.primaryTextView;
        if (textView2 != null && str2 != null) {
            textView2.setText(str2);
        }
        TextView textView3 = this.secondaryTextView;
        if (textView3 != null && str3 != null) {
            textView3.setText(str3);
        }
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2) && TextUtils.isEmpty(str3)) {
            this.bannerView.setVisibility(8);
        }
    }
}
