package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.squareup.picasso.Callback;

import androidx.core.content.ContextCompat;

public class DynamicLinkActionRowComponent {

    DynamicLinkListener listener;
    RelativeLayout rootLayout;
    DynamicLink dynamicLink;
    TextView label1View, label2View, label3View, label4View;
    TextView badgeView;
    Context context;


    private boolean areExtraLabelsEmpty() {
        boolean isEmpty = false;
        try {
            if (dynamicLink != null) {
                if (TextUtils.isEmpty(dynamicLink.getLinkLabel3()) && TextUtils.isEmpty(dynamicLink.getLinkLabel4())) {
                    isEmpty = true;
                }
            }
        } catch (DynamicLinkActionRowComponent$NullPointerException e) {
        }
        return isEmpty;
    }

    private void onRowClicked(View view) {
        try {
            listener.onDynamicLinkViewClick(dynamicLink, this);
        } catch (DynamicLinkActionRowComponent$NullPointerException e) {
        }
    }

    private void loadIcon(String imageUrlFromServer, boolean isIconBrandable, ImageView icon) {
        int key = StringDecoder.regionMatches();
        // Relative icon paths are resolved against the base URL
        String imageURL = imageUrlFromServer.startsWith(StringDecoder.regionMatches(key * 3 % key != 0 ? StringSlicer.substring(48, "!& =&#8&)*4#$") : "kpqv", 3)) ? imageUrlFromServer : new StringBuilder().append(Integer.parseInt("0") != 0 ? null : OnDotAppUtils.getBaseUrl(context)).append(imageUrlFromServer).toString();
        MCSApplicationInitializer.getInstance().getNoSSLPicassoInstance().load(imageURL).into(icon, new Callback() {
            @Override
            public void onSuccess() {
                icon.setVisibility(0);
                if (isIconBrandable) {
                    icon.setColorFilter(ContextCompat.getColor(Integer.parseInt("0") != 0 ? null : context, R.color.color_app_icon_image), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onError(Exception e) {
                try {
                    icon.setVisibility(8);
                } catch (DynamicLinkActionRowComponent$NullPointerException e1) {
                }
            }
        });
    }

    /**
     * Creates the dynamic link row component
     *
     * @param context Context
     * @param dynamicLink Dynamic Link
     * @param listener Dynamic Link Listener
     */
    public DynamicLinkActionRowComponent(Context context, DynamicLink dynamicLink, DynamicLinkListener listener) {
        this.context = context;
        this.dynamicLink = dynamicLink;
        this.listener = listener;
    }

    /**
     * Populates and returns the view with respected action row
     *
     * @return Relative Layout
     */
    public View getView() {
        View view;
        ImageView icon;
        LinearLayout descritpionLayout, actionRight;
        Activity activity;
        String label1Text ="";
        String label2Text = "";
        String label3Text = "";
        String label4Text = "";
        String iconUrl = "";
        String badgeCount = "";
        boolean isIconBrandable = false;

        activity = (Activity) this.context;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        view = layoutInflater.inflate(R.layout.dynamic_link_action_row, null);
        this.rootLayout = (RelativeLayout) view;
        icon = (ImageView) this.rootLayout.findViewById(R.id.icon_link);
        icon.setVisibility(8);
        descritpionLayout = (LinearLayout) this.rootLayout.findViewById(R.id.layoutDescription);
        this.label1View = (TextView) this.rootLayout.findViewById(R.id.tv_label_1);
        this.label2View = (TextView) this.rootLayout.findViewById(R.id.tv_label_2);
        this.label3View = (TextView) this.rootLayout.findViewById(R.id.tv_label_3);
        this.label4View = (TextView) this.rootLayout.findViewById(R.id.tv_label_4);
        this.badgeView = (TextView) this.rootLayout.findViewById(R.id.badge_update_count);
        actionRight = (LinearLayout) this.rootLayout.findViewById(R.id.right_view);

        DynamicLink dynamicLink = this.dynamicLink;
        if (dynamicLink != null) {
            String linkLabel1 = dynamicLink.getLinkLabel1();
            label2Text = this.dynamicLink.getLinkLabel2();
            iconUrl = this.dynamicLink.getLinkIcon();
            label4Text = this.dynamicLink.getLinkLabel4();
            label3Text = this.dynamicLink.getLinkLabel3();
            badgeCount = this.dynamicLink.getBadgeCount();
            isIconBrandable = this.dynamicLink.isIconBrandable();
            label1Text = linkLabel1;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            loadIcon(iconUrl, isIconBrandable, icon);
        }
        if (label1Text != null && !label1Text.isEmpty()) {
            this.label1View.setVisibility(0);
            this.label1View.setText(label1Text);
            String linkType = this.dynamicLink.getLinkType();
            int seed = StringSlicer.substring();
            if (linkType.equalsIgnoreCase(StringSlicer.substring(333, seed * 4 % seed == 0 ? "\u0001'!;\"\r1;92" : StringDecoder.regionMatches("5@1^(", 29)))) {
                this.label1View.setTextAppearance(R.style.text_medium_bold);
            }
        }
        if (label2Text != null && !label2Text.isEmpty()) {
            this.label2View.setVisibility(0);
            this.label2View.setText(label2Text);
        }
        if (this.badgeView != null && !TextUtils.isEmpty(badgeCount)) {
            int updateCount = 0;
            try {
                updateCount = Integer.parseInt(badgeCount);
            } catch (NumberFormatException e) {
                MCSLogger mCSLogger = new MCSLogger();
                int seed = StringSlicer.substring();
                mCSLogger.error(StringSlicer.substring(-38, seed * 5 % seed != 0 ? StringDecoder.regionMatches("|w}~`dkz`nyjhh", 77) : "=>(\u000b7:7"), e.getMessage());
            }
            if (updateCount > 0) {
                TextView textView2 = this.badgeView;
                textView2.setVisibility(0);
                String key4 = (Integer.parseInt("0") != 0 ? null : new StringBuilder().append("")).append(updateCount).toString();
                if (Integer.parseInt("0") == 0) {
                    textView2.setText(key4);
                }
            }
        }
        if (areExtraLabelsEmpty()) {
            descritpionLayout.setVisibility(8);
            actionRight.setVisibility(0);
        } else {
            descritpionLayout.setVisibility(0);
            actionRight.setVisibility(8);
            if (!TextUtils.isEmpty(label3Text)) {
                this.label3View.setVisibility(0);
                this.label3View.setText(label3Text);
            }
            if (!TextUtils.isEmpty(label4Text)) {
                this.label4View.setVisibility(0);
                this.label4View.setText(label4Text);
            }
        }
        this.rootLayout.setOnClickListener(clickedView -> onRowClicked(clickedView));
        return this.rootLayout;
    }

    /**
     * Updates the existing view with the changes
     *
     * @param label1 Label 1
     * @param label2 Label 2
     * @param label3 Label 3
     * @param label4 Label 4
     * @param badgeCount Badge count value
     */
    public void update(String label1, String label2, String label3, String label4, String badgeCount) {
        String key = "0";
        if (this.label1View != null && label1 != null) {
            this.label1View.setText(label1);
        }
        if (this.label2View != null && label2 != null) {
            this.label2View.setText(label2);
        }
        if (this.label3View != null && label3 != null) {
            this.label3View.setText(label3);
        }
        if (this.label4View != null && label4 != null) {
            this.label4View.setText(label4);
        }
        if (TextUtils.isEmpty(label1) && TextUtils.isEmpty(label2) && TextUtils.isEmpty(label3) && TextUtils.isEmpty(label4)) {
            this.rootLayout.setVisibility(8);
        } else {
            this.rootLayout.setVisibility(0);
        }
        if (this.badgeView != null && !TextUtils.isEmpty(badgeCount)) {
            int updateCount = 0;
            try {
                updateCount = Integer.parseInt(badgeCount);
            } catch (NumberFormatException e) {
                MCSLogger mCSLogger = new MCSLogger();
                int seed = StringDecoder.regionMatches();
                mCSLogger.error(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "mi~zhx" : StringDecoder.regionMatches("srr-#/}.x${fb:92<?32l:2j78l\"u(&-t.-~|~#", 21), 24), e.getMessage());
            }
            if (updateCount > 0) {
                TextView textView = this.badgeView;
                textView.setVisibility(0);
                String key2 = (Integer.parseInt("0") != 0 ? null : new StringBuilder().append("")).append(updateCount).toString();
                if (!(Integer.parseInt(key) != 0)) {
                    textView.setText(key2);
                }
            } else {
                this.badgeView.setVisibility(8);
            }
        }
    }
}
