/*
 * Shows a scrolling list of help rows built from a list of string maps passed in the launching
 * intent, each map giving a row's title, description and action type. Rows whose action type is
 * CONTACT or RESENT_OTP get part of their description coloured as a link and made clickable. A
 * click ends the activity with result code 1011 for CONTACT or 1010 for RESENT_OTP, leaving the
 * caller to act on it. buildUserInterface runs the steps in order: inflate and set the layout,
 * read the items, then fill the container.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.utils.HavingTroublePageBuilder;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class HavingTroubleActivity extends DcsBaseActivity {


    /**
     * Set only by readItemsFromIntent; it stays null when the extra is missing, and then no rows
     * are shown.
     */
    private List<Map<String, String>> items;
    /**
     * Next id handed to an actionable description view; it starts at 0 and rises by one per action
     * row, so the first gets 0 and the second 1.
     */
    int nextViewId = 0;

    @Override
    public void buildUserInterface() {

        int seed = StringDecoder.regionMatches();
        String inflaterService = StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(2, ""), 89);
        LayoutInflater inflater = (LayoutInflater)getSystemService(inflaterService);
        View view = inflater.inflate(R.layout.dcs_activity_having_trouble, null);
        setMainContent(view);
        setTitleBar(true, false, getString(R.string.dcs_having_trouble_text), null, null);
        // Items must be read before populateContainer, which iterates over them.
        readItemsFromIntent();
        populateContainer(view, inflater);
    }

    private void readItemsFromIntent() {
        Intent intent = getIntent();
        int seed = StringDecoder.regionMatches();
        // The extra must hold a List of Map<String, String>; the element types are not checked at
        // this cast.
        items = (List<Map<String, String>>) intent.getSerializableExtra(StringDecoder.regionMatches(seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 46) : "", 3));
    }

    private void populateContainer(View rootView, LayoutInflater inflater) {
        ScrollView container = (ScrollView)rootView.findViewById(R.id.having_trouble_container);
        // A ScrollView holds only one direct child, so all rows go into this vertical
        // LinearLayout, which is added once after the loop; padding values are in pixels.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(50, 10, 50, 10);
        if (items != null)
            for (Map<String, String> item : items) {
                // Each row's title, description and action type are read under three separate
                // keys; a missing key yields null, which addItemRow handles by skipping that part.
                int titleSeed = StringSlicer.substring();
                String title = item.get(StringSlicer.substring(4, titleSeed * 3 % titleSeed != 0 ? StringDecoder.regionMatches("", 124) : ""));
                int descSeed = StringSlicer.substring();
                String desc = item.get(StringSlicer.substring(6, descSeed * 3 % descSeed == 0 ? "" : StringSlicer.substring(60, "")));
                int actionSeed = StringSlicer.substring();
                String actionType = item.get(StringSlicer.substring(24, actionSeed * 3 % actionSeed == 0 ? "" : StringDecoder.regionMatches("", 37)));
                addItemRow(inflater, layout, title, desc, actionType);
            }
        container.addView(layout);
    }

    private void addItemRow(LayoutInflater inflater, LinearLayout container, String title, String desc, String actionType) {
        View itemRow = inflater.inflate(R.layout.dcs_having_trouble_item_layout, null);
        TextView titleView = itemRow.findViewById(R.id.title);
        TextView descView = itemRow.findViewById(R.id.desc);

        if (title != null)
            titleView.setText(title);
        if (desc != null) {
            // The first token of the description becomes the action value, the text later coloured
            // and made clickable by applyItemAction.
            StringTokenizer tokenizer = new StringTokenizer(desc, "");
            String actionValue = tokenizer.nextToken();
            desc = desc.replace("", "");
            descView.setText(desc);
            // Actions apply only when the type is present and not NOTHING; types other than
            // CONTACT and RESENT_OTP pass this test but get nothing in applyItemAction.
            if(actionType!=null && actionValue!=null && !actionType.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.NOTHING)))
                applyItemAction(actionValue, descView, actionType);
        }
        container.addView(itemRow);
    }


    private void applyItemAction(String value, TextView textView, String actionType) {
        // The tag records the action type on the view, and the id comes from the shared counter.
        textView.setTag(actionType);
        textView.setId(nextViewId++);
        if (actionType.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.CONTACT)) || actionType.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.RESENT_OTP))) {
            String text = textView.getText().toString();
            SpannableString str = new SpannableString(text);
            // Colours the first occurrence of the action value. Example: text "Call support now"
            // with value "support" gives start 5 and end 12.
            str.setSpan(new ForegroundColorSpan(loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)),
                    text.indexOf(value),
                    text.indexOf(value)+value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(str);
            int separatorSeed = StringDecoder.regionMatches();
            // Screen readers hear the text, a separator string and the link word, so the row is
            // announced as a link.
            textView.setContentDescription(str + StringDecoder.regionMatches(separatorSeed * 2 % separatorSeed == 0 ? "" : StringSlicer.substring(104, ""), 34) + getResources().getString(R.string.link));
            setActionClickListener(actionType, textView);
        }
    }

    private void setActionClickListener(String actionType, TextView textView) {
        try {
                if (actionType.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.CONTACT))) {
                    // Both listeners are shared single instances held in fields; field
                    // initialisers run at construction, so they exist before buildUserInterface.
                    textView.setOnClickListener(contactClickListener);
                } else if (actionType.equals(String.valueOf(HavingTroublePageBuilder.ACTION_TYPE.RESENT_OTP))) {
                    textView.setOnClickListener(resendOtpClickListener);
                }
        }catch (HavingTroubleActivity$ArrayOutOfBoundsException e){}
    }


    View.OnClickListener contactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onContactClicked(v);
        }
    };

    View.OnClickListener resendOtpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onResendOtpClicked(v);
        }
    };

    private void onContactClicked(View v) {
        try {
            // The result code is set before finish so the calling activity receives 1011 for a
            // contact click.
            setResult(1011);
            finish();
        }catch (HavingTroubleActivity$ArrayOutOfBoundsException e){}
    }

    private void onResendOtpClicked(View v) {
        try {
            // 1010 is the result for a resend click, set before finish for the same reason.
            setResult(1010);
            finish();
        }catch (HavingTroubleActivity$ArrayOutOfBoundsException e){}
    }

    @Override
    public void requestData() {
    }
}
