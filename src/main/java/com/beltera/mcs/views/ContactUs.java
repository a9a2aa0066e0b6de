/*
 * Builds a single contact page from string resources first and then from branded asset data, and
 * routes taps on its rows to calls, email or an in-app web page. buildUserInterface inflates the
 * layout, sets the title bar from the launch extra and calls bindViews. bindViews wires the
 * contact, email and social rows, fills them from resources and finally calls loadContactDetails,
 * which overrides them from assetsMap. onClick reads the tag each row was given in those two steps
 * and also reads assetsMap, so it depends on the page having been built. onPostResume moves
 * accessibility focus to the title after a delay.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * This class provides Contact Us one page UI.
 */
public class ContactUs extends BaseActivity implements View.OnClickListener {

    /**
     * View references found in bindViews; they stay null until buildUserInterface has run, and
     * both loadContactDetails and onClick depend on them being set.
     */
    private LinearLayout layoutContactPage, layoutContact1, layoutContact2, layoutContact3;
    private LinearLayout layoutEmail, layoutFacebook, layoutTwitter, layoutContactAddress;
    private ImageView contactIconImage1, emailIconImage1;
    private ImageView facebookIconImage2, twitterIconImage3;
    private TextView textContact1, textContact2, textContact3;
    private TextView textAddress, textName;
    private TextView textTiming1, textTiming2, textTiming3;
    /**
     * Asset values for the contact category stored by loadContactDetails. They are null when the
     * asset lookup returned nothing, and in that case onClick falls back to string resources.
     */
    private Map<String, Object> assetsMap;
    /**
     * Stays -1 unless the launching intent carried 1 under the source extra; it is forwarded
     * unchanged with each WebViewActivity launch from onClick.
     */
    private int launchSource = -1;

    @Override
    public void buildUserInterface() {
        try {

            // The inflated view is created without a parent; setMainContent then places it into
            // the screen.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecoder.regionMatches("", 3477));
            View view = layoutInflater.inflate(R.layout.layout_contact_us, null);
            setMainContent(view);
            Intent i = getIntent();
            // A missing extra yields -1, which takes the else branch like any value other than 1.
            // Only 1 changes the second title bar argument and records launchSource.
            int source = i.getIntExtra(StringDecoder.regionMatches("", 177), -1);
            if (source == 1) {
                launchSource = 1;
                setTitleBar(true, true, false, getResources().getString(R.string.app_global_contactUs_text));
            } else {
                setTitleBar(true, false, false, getResources().getString(R.string.app_global_contactUs_text));
            }
            // bindViews looks up views with findViewById, so it runs only after setMainContent has
            // attached the inflated layout.
            bindViews();

            // Sets screen reader order: the title, then the left icon when it is shown, then the
            // address block. Without the icon, the address block follows the title directly.
            if (mIconLeft.getVisibility() == View.VISIBLE) {
                mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);
                layoutContactAddress.setAccessibilityTraversalAfter(R.id.titlebar_icon_left);
            } else {
                layoutContactAddress.setAccessibilityTraversalAfter(R.id.titlebar_text);
            }

        } catch (ContactUs$ArrayOutOfBoundsException e) {
        }


    }

    /**
     * Looks up views and gives each tappable row this class as its click listener, plus a tag that
     * onClick matches on. It fills the rows from string resources before loadContactDetails
     * overrides them with asset data.
     */
    private void bindViews() {
        layoutContactPage = (LinearLayout) findViewById(R.id.layout_contact_page);
        layoutContactAddress = (LinearLayout) findViewById(R.id.layout_contact_address);
        textName = (TextView) findViewById(R.id.text_name);
        textAddress = (TextView) findViewById(R.id.text_address);


        // Checks the text the layout itself supplies, before any asset data is read;
        // loadContactDetails can show this block again.
        if (TextUtils.isEmpty(textName.getText()) && TextUtils.isEmpty(textAddress.getText())) {
            layoutContactAddress.setVisibility(View.GONE);
        }

        layoutContact1 = (LinearLayout) findViewById(R.id.layout_contact_1);
        contactIconImage1 = (ImageView) findViewById(R.id.contact_icon_1);
        textContact1 = (TextView) findViewById(R.id.text_contact_1);
        textTiming1 = (TextView) findViewById(R.id.text_timing_1);
        layoutContact1.setOnClickListener(this);
        // The tag is the only thing onClick uses to tell rows apart, and onClick calls equals on
        // it. Each row's tag must therefore be set and must match the value onClick compares
        // against.
        layoutContact1.setTag(StringSlicer.substring(-89, ""));

        layoutContact2 = (LinearLayout) findViewById(R.id.layout_contact_2);
        textContact2 = (TextView) findViewById(R.id.text_contact_2);
        textTiming2 = (TextView) findViewById(R.id.text_timing_2);
        layoutContact2.setOnClickListener(this);
        layoutContact2.setTag(StringSlicer.substring(4, ""));

        layoutContact3 = (LinearLayout) findViewById(R.id.layout_contact_3);
        textContact3 = (TextView) findViewById(R.id.text_contact_3);
        textTiming3 = (TextView) findViewById(R.id.text_timing_3);
        layoutContact3.setOnClickListener(this);
        layoutContact3.setTag(StringSlicer.substring(-61, ""));

        layoutEmail = (LinearLayout) findViewById(R.id.layout_email);
        layoutFacebook = (LinearLayout) findViewById(R.id.layout_facebook);
        layoutTwitter = (LinearLayout) findViewById(R.id.layout_twitter);

        TextView textfacebookBrand = (TextView) findViewById(R.id.text_facebook);
        TextView textfacebookDesc = (TextView) findViewById(R.id.text_facebook_desc);
        TextView textTwitterBrand = (TextView) findViewById(R.id.text_twitter);
        TextView textTwitterDesc = (TextView) findViewById(R.id.text_twitter_desc);

        // Gives the Facebook row one spoken description: the brand text, a separator, the
        // description text, a space and the link string resource. The Twitter row below is built
        // the same way.
        StringBuilder facebookSb = new StringBuilder();
        facebookSb.append(textfacebookBrand.getText().toString());
        facebookSb.append(StringSlicer.substring(5, ""));
        facebookSb.append(textfacebookDesc.getText().toString());
        facebookSb.append(" ");
        facebookSb.append(getResources().getString(R.string.link));
        layoutFacebook.setContentDescription(facebookSb);

        StringBuilder twitterSb = new StringBuilder();
        twitterSb.append(textTwitterBrand.getText().toString());
        twitterSb.append(StringSlicer.substring(105, ""));
        twitterSb.append(textTwitterDesc.getText().toString());
        twitterSb.append(" ");
        twitterSb.append(getResources().getString(R.string.link));
        layoutTwitter.setContentDescription(twitterSb);

        // These tags, and those of the Facebook and Twitter rows, are replaced in
        // loadContactDetails when the asset data supplies the matching values.
        emailIconImage1 = (ImageView) findViewById(R.id.email_icon_1);
        layoutEmail.setOnClickListener(this);
        layoutEmail.setTag(StringSlicer.substring(3, ""));
        facebookIconImage2 = (ImageView) findViewById(R.id.facebook_icon_2);
        layoutFacebook.setOnClickListener(this);
        layoutFacebook.setTag(StringSlicer.substring(3, ""));
        twitterIconImage3 = (ImageView) findViewById(R.id.twitter_icon_3);
        layoutTwitter.setOnClickListener(this);
        layoutTwitter.setTag(StringSlicer.substring(4, ""));

        // Slot 1 starts visible so the resource number has somewhere to show. It is hidden again
        // below when there is neither a number nor timing text.
        layoutContact1.setVisibility(View.VISIBLE);

        // When the flag is on, the number is shown as stored; otherwise it goes through
        // formatPhoneNumber. loadContactDetails applies the same rule to every number it reads
        // from the assets.
        if (getResources().getBoolean(R.bool.app_phoneNumber_removeFormatting_enabled)) {
            textContact1.setText(getString(R.string.contact_no));
        } else {
            textContact1.setText(OnDotAppUtils.formatPhoneNumber(getString(R.string.contact_no), true));
        }

        // Joins the non-empty timing strings with newlines. Example: time_1 "Mon-Fri", time_2
        // empty and time_3 "Sat" give "Mon-Fri\nSat". If only time_2 is set, the result starts
        // with a newline, because the newline is added whatever precedes it.
        String contactTimingTemp = "";
        if (!getString(R.string.contact_time_1).equalsIgnoreCase("")) {
            contactTimingTemp = getString(R.string.contact_time_1);
        }

        if (!getString(R.string.contact_time_2).equalsIgnoreCase("")) {

            StringBuilder sb = new StringBuilder();
            sb.append(contactTimingTemp);
            sb.append("\n");
            sb.append(getString(R.string.contact_time_2));
            contactTimingTemp = sb.toString();
        }

        if (!getString(R.string.contact_time_3).equalsIgnoreCase("")) {

            StringBuilder sb = new StringBuilder();
            sb.append(contactTimingTemp);
            sb.append("\n");
            sb.append(getString(R.string.contact_time_3));
            contactTimingTemp = sb.toString();
        }

        textTiming1.setText(contactTimingTemp);

        // Hides slot 1 only when both the resource number and the joined timing text are empty.
        if (TextUtils.isEmpty(getString(R.string.contact_no)) && TextUtils.isEmpty(contactTimingTemp)) {
            layoutContact1.setVisibility(View.GONE);
        }
        // The email, Facebook and Twitter rows are hidden when their resource value is empty. When
        // assetsMap is non-null, loadContactDetails resets these three rows from the asset data
        // instead.
        if (TextUtils.isEmpty(getString(R.string.app_contactus_contactEmail_value))) {
            layoutEmail.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getString(R.string.contact_facebook))) {
            layoutFacebook.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getString(R.string.contact_twitter))) {
            layoutTwitter.setVisibility(View.GONE);
        }

        // Runs last so that asset values override what the resources set above.
        loadContactDetails();
    }

    /**
     * Fetches the contact-category assets for the default group. If any exist, it replaces
     * resource content with them: the name, the address, one or several phone slots, then the
     * email and social rows. With no assets, the resource content stays as shown unless a flag
     * hides the whole page.
     */
    private void loadContactDetails() {

        String groupId = getApplicationContext().getString(R.string.app_default_group_id);

        // The result is kept in the field so that onClick reads the same values later.
        assetsMap = AssetsSingleton.getSharedInstance().getAssetsForCategory(getApplicationContext(), StringSlicer.substring(5, ""), StringSlicer.substring(61, ""), groupId);

        if (assetsMap != null) {

            // The name view is hidden unless its checks pass; when they pass, its text is the
            // value's toString.
            if (assetsMap.containsKey(StringSlicer.substring(60, ""))) {

                if (assetsMap.get(StringSlicer.substring(-22, "")) != null) {
                    textName.setText(assetsMap.get(StringSlicer.substring(134, "")).toString());
                } else {
                    textName.setVisibility(View.GONE);
                }
            } else {
                textName.setVisibility(View.GONE);
            }

            // Builds the address from up to four optional values. The first goes in as is, the
            // second after a newline, the third after a separator only when its text is non-empty,
            // and the fourth after a space. Example: A, B, C and D give "A\nB", then the
            // separator, then "C D". A part whose checks fail is skipped, but later parts still
            // add their joiners.
            String contactAddress = "";
            if (assetsMap.containsKey(StringSlicer.substring(1525, "")) && assetsMap.get(StringSlicer.substring(-2, "")) != null) {
                contactAddress = assetsMap.get(StringSlicer.substring(113, "")).toString();
            }

            if (assetsMap.containsKey(StringSlicer.substring(3, "")) && assetsMap.get(StringSlicer.substring(4, "")) != null) {
                contactAddress = new StringBuilder().append(contactAddress).append("\n").append(assetsMap.get(StringSlicer.substring(41, "")).toString()).toString();
            }

            if (assetsMap.containsKey(StringSlicer.substring(2491, "")) && assetsMap.get(StringSlicer.substring(3, "")) != null && assetsMap.get(StringSlicer.substring(83, "")).toString().length() > 0) {

                StringBuilder sb = new StringBuilder();
                sb.append(contactAddress);
                sb.append(StringSlicer.substring(3, ""));
                sb.append(assetsMap.get(StringSlicer.substring(129, "")).toString());

                contactAddress = sb.toString();
            }

            if (assetsMap.containsKey(StringSlicer.substring(5, "")) && assetsMap.get(StringSlicer.substring(114, "")) != null) {

                contactAddress = new StringBuilder().append(contactAddress).append(" ").append(assetsMap.get(StringSlicer.substring(5, "")).toString()).toString();
            }

            textAddress.setText(contactAddress);

            // Shows the block when a certain asset value is present or the built address is
            // non-empty. Otherwise it keeps whatever visibility bindViews chose from the layout's
            // default text.
            if (assetsMap.containsKey(StringSlicer.substring(5, "")) && assetsMap.get(StringSlicer.substring(4, "")) != null) {
                layoutContactAddress.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(contactAddress)){
                layoutContactAddress.setVisibility(View.VISIBLE);
            }

            // Handles two shapes of phone data. A single non-empty number fills slot 1 alone;
            // otherwise a list of entries fills up to three slots. With neither, slot 1 is hidden.
            if (assetsMap.containsKey(StringSlicer.substring(101, "")) && assetsMap.get(StringSlicer.substring(1457, "")) != null && !assetsMap.get(StringSlicer.substring(21, "")).toString().equalsIgnoreCase("")) {
                layoutContact2.setVisibility(View.GONE);
                layoutContact3.setVisibility(View.GONE);
                layoutContact1.setVisibility(View.VISIBLE);

                // Formatting follows the same flag as in bindViews.
                String contactNoStr = assetsMap.get(StringSlicer.substring(23, "")).toString();
                if (!getResources().getBoolean(R.bool.app_phoneNumber_removeFormatting_enabled)) {
                    contactNoStr = OnDotAppUtils.formatPhoneNumber(contactNoStr, true);
                }
                textContact1.setText(contactNoStr);

                if (assetsMap.containsKey(StringSlicer.substring(6, "")) && assetsMap.get(StringSlicer.substring(841, "")) != null) {
                    // getContactTimings yields a list, or null when its exception is caught. Both
                    // null and an empty list hide the timing text.
                    List<String> contactTimings = getContactTimings(assetsMap.get(StringSlicer.substring(3, "")));
                    if (contactTimings != null && !contactTimings.isEmpty()) {
                        StringBuilder timingBuilder = new StringBuilder();
                        // Null and empty entries are dropped, and each kept entry ends in a
                        // newline. Example: ["9-5", "", "Sat"] gives "9-5\nSat\n". If nothing is
                        // kept, the view is hidden.
                        for (String timingEntry : contactTimings) {
                            if (timingEntry != null && !timingEntry.equalsIgnoreCase("")) {
                                timingBuilder.append(timingEntry + "\n");
                            }
                        }
                        if (!timingBuilder.toString().equalsIgnoreCase(""))
                            textTiming1.setText(timingBuilder.toString());
                        else
                            textTiming1.setVisibility(View.GONE);
                    } else {
                        textTiming1.setVisibility(View.GONE);
                    }
                } else {
                    textTiming1.setVisibility(View.GONE);
                }

                // The icon is replaced only when a branding image is returned; otherwise the
                // layout's own icon stays.
                String url = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_contactus_phoneImage_value), groupId);
                Bitmap bitmap1 = getBrandingImages(url);

                if (bitmap1 != null) {
                    contactIconImage1.setImageBitmap(bitmap1);
                }
            } else if (assetsMap.containsKey(StringSlicer.substring(117, "")) && assetsMap.get(StringSlicer.substring(50, "")) != null) {

                // The value is cast straight to ArrayList, so any other type here throws
                // ClassCastException. Sorting with compareContactEntries reorders that same list
                // object in place.
                ArrayList contactList = (ArrayList) assetsMap.get(StringSlicer.substring(78, ""));

                Collections.sort(contactList, (object1, object2) -> compareContactEntries(object1, object2));

                // All slots are cleared and hidden first. Each slot comes back only when its entry
                // has a non-empty number, so a slot whose entry lacks a number stays hidden even
                // if its timing text was set.
                layoutContact1.setVisibility(View.GONE);
                layoutContact2.setVisibility(View.GONE);
                layoutContact3.setVisibility(View.GONE);
                textContact1.setText("");
                textTiming1.setText("");

                // Counts only HashMap entries, so other elements do not use up a slot. Entries
                // after the third are still walked but change nothing.
                int i = 0;
                // Each map entry is one contact; the first three fill the three contact slots in order.
                for (Object contactEntry : contactList) {

                    if (contactEntry instanceof HashMap) {
                        HashMap moreContactsMap = (HashMap) contactEntry;

                        if (i == 0) {

                            if (moreContactsMap.containsKey(StringSlicer.substring(120, ""))) {
                                if (moreContactsMap.get(StringSlicer.substring(4, "")) != null) {

                                    String timingStr = moreContactsMap.get(StringSlicer.substring(765, "")).toString();
                                    if (!timingStr.equalsIgnoreCase("")) {
                                        textTiming1.setText(timingStr);
                                        textTiming1.setContentDescription(timingStr.replace("", StringSlicer.substring(122, "")));
                                    }
                                }
                            }
                            // The number is formatted and shown only when it is non-empty, and
                            // only then is slot 1 made visible. Slots 2 and 3 below follow the
                            // same rule.
                            if (moreContactsMap.containsKey(StringSlicer.substring(5, "")) && moreContactsMap.get(StringSlicer.substring(-66, "")) != null) {
                                String contactNo = moreContactsMap.get(StringSlicer.substring(1677, "")).toString();
                                if (!contactNo.equalsIgnoreCase("")) {
                                    if (!getResources().getBoolean(R.bool.app_phoneNumber_removeFormatting_enabled)) {
                                        contactNo = OnDotAppUtils.formatPhoneNumber(contactNo, true);
                                    }
                                    textContact1.setText(contactNo);
                                    layoutContact1.setVisibility(View.VISIBLE);
                                }
                            }

                            String url = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_contactus_phoneImage_value), groupId);
                            Bitmap bitmap1 = getBrandingImages(url);

                            if (bitmap1 != null) {
                                contactIconImage1.setImageBitmap(bitmap1);
                            }

                        } else if (i == 1) {

                            if (moreContactsMap.containsKey(StringSlicer.substring(5, ""))) {
                                if (moreContactsMap.get(StringSlicer.substring(1887, "")) != null) {

                                    String timingStr = moreContactsMap.get(StringSlicer.substring(129, "")).toString();
                                    if (!timingStr.equalsIgnoreCase("")) {
                                        textTiming2.setText(timingStr);
                                        textTiming2.setContentDescription(timingStr.replace("", StringSlicer.substring(21, "")));
                                    }
                                }
                            }

                            if (moreContactsMap.containsKey(StringSlicer.substring(-72, "")) && moreContactsMap.get(StringSlicer.substring(-74, "")) != null) {
                                String contactNo = moreContactsMap.get(StringSlicer.substring(4, "")).toString();
                                if (!contactNo.equalsIgnoreCase("")) {
                                    if (!getResources().getBoolean(R.bool.app_phoneNumber_removeFormatting_enabled)) {
                                        contactNo = OnDotAppUtils.formatPhoneNumber(contactNo, true);
                                    }
                                    textContact2.setText(contactNo);
                                    layoutContact2.setVisibility(View.VISIBLE);
                                }
                            }

                            String url = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_contactus_phoneImage_value), groupId);
                            Bitmap bitmap1 = getBrandingImages(url);

                            if (bitmap1 != null) {
                                contactIconImage1.setImageBitmap(bitmap1);
                            }

                        } else if (i == 2) {

                            if (moreContactsMap.containsKey(StringSlicer.substring(5, ""))) {
                                if (moreContactsMap.get(StringSlicer.substring(1155, "")) != null) {

                                    String timingStr = moreContactsMap.get(StringSlicer.substring(1617, "")).toString();
                                    if (!timingStr.equalsIgnoreCase("")) {
                                        textTiming3.setText(timingStr);
                                        textTiming3.setContentDescription(timingStr.replace("", StringSlicer.substring(6, "")));
                                    }
                                }
                            }

                            if (moreContactsMap.containsKey(StringSlicer.substring(135, "")) && moreContactsMap.get(StringSlicer.substring(135, "")) != null) {
                                String contactNo = moreContactsMap.get(StringSlicer.substring(6, "")).toString();
                                if (!contactNo.equalsIgnoreCase("")) {
                                    if (!getResources().getBoolean(R.bool.app_phoneNumber_removeFormatting_enabled)) {
                                        contactNo = OnDotAppUtils.formatPhoneNumber(contactNo, true);
                                    }
                                    textContact3.setText(contactNo);
                                    layoutContact3.setVisibility(View.VISIBLE);
                                }
                            }

                            String url = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_contactus_phoneImage_value), groupId);
                            Bitmap bitmap1 = getBrandingImages(url);

                            if (bitmap1 != null) {
                                contactIconImage1.setImageBitmap(bitmap1);
                            }
                        }

                        i++;
                    }
                }

            } else {
                layoutContact1.setVisibility(View.GONE);
            }

            // Discards the visibility bindViews set from resources. Each of these three rows comes
            // back only when the asset data has a non-empty value for it.
            layoutEmail.setVisibility(View.GONE);
            layoutFacebook.setVisibility(View.GONE);
            layoutTwitter.setVisibility(View.GONE);

            if (assetsMap.containsKey(StringSlicer.substring(11, ""))) {
                if (assetsMap.get(StringSlicer.substring(3, "")) != null && !"".equalsIgnoreCase(assetsMap.get(StringSlicer.substring(4, "")).toString())) {
                    TextView textEmailBrand = (TextView) findViewById(R.id.text_email);
                    textEmailBrand.setText(assetsMap.get(StringSlicer.substring(37, "")).toString());
                    layoutEmail.setVisibility(View.VISIBLE);
                    // Replaces the row's tag. The new value must still match what onClick tests
                    // for the email action, or taps on this row do nothing.
                    String emailTag1 = StringSlicer.substring(-91, "");
                    layoutEmail.setTag(emailTag1);

                    String emailImaegUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_contactus_emailImage_value), groupId);
                    Bitmap bitmap1 = getBrandingImages(emailImaegUrl);

                    if (bitmap1 != null) {
                        emailIconImage1.setImageBitmap(bitmap1);
                    }
                }
            }

            if (assetsMap.containsKey(StringSlicer.substring(605, ""))) {
                if (assetsMap.get(StringSlicer.substring(5, "")) != null && !"".equalsIgnoreCase(assetsMap.get(StringSlicer.substring(16, "")).toString())) {
                    // Replaces the tag that bindViews gave this row; the new value is what onClick
                    // compares against for the Facebook action.
                    String facebookTag1 = StringSlicer.substring(74, "");
                    layoutFacebook.setTag(facebookTag1);
                    layoutFacebook.setVisibility(View.VISIBLE);

                    String facebookImageUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_contactus_facebookImage_value), groupId);
                    Bitmap bitmap2 = getBrandingImages(facebookImageUrl);

                    if (bitmap2 != null) {
                        facebookIconImage2.setImageBitmap(bitmap2);
                    }
                }
            }

            if (assetsMap.containsKey(StringSlicer.substring(171, ""))) {
                // Unlike the email and Facebook checks, this value is trimmed before the empty
                // test, so whitespace alone does not show the Twitter row.
                if (assetsMap.get(StringSlicer.substring(4, "")) != null && !"".equalsIgnoreCase(assetsMap.get(StringSlicer.substring(2585, "")).toString().trim())) {
                    String twitterTag1 = StringSlicer.substring(98, "");
                    layoutTwitter.setTag(twitterTag1);
                    layoutTwitter.setVisibility(View.VISIBLE);

                    String twitterImageUrl = AssetsSingleton.getSharedInstance().getBrandingUrl(this, getString(R.string.app_contactus_twitterImage_value), groupId);
                    Bitmap bitmap3 = getBrandingImages(twitterImageUrl);

                    if (bitmap3 != null) {
                        twitterIconImage3.setImageBitmap(bitmap3);
                    }
                }
            }

        } else if (getResources().getBoolean(R.bool.app_contactus_noContactDisplayBeforeLogin_enabled)) {
            // Reached only when no assets were returned and the flag is on; the entire page is
            // hidden instead of showing resource defaults.
            layoutContactPage.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the value as a list when it is an ArrayList, and an immutable empty list otherwise,
     * including for null. The cast is unchecked, so elements are not verified here; a non-string
     * element raises ClassCastException when the caller loops over the list as strings. Returns
     * null only when ContactUs$ArrayOutOfBoundsException is caught.
     */
    public List<String> getContactTimings(Object timingValue) {

        try {

            List<String> timingList = Collections.emptyList();
            if (timingValue instanceof ArrayList<?>) {
                timingList = (ArrayList<String>) timingValue;
            }

            return timingList;

        } catch (ContactUs$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Dispatches on the tapped view's tag. The Facebook and Twitter rows open WebViewActivity, the
     * email row opens a composer, and the three contact slots dial the number shown in their slot.
     */
    @Override
    public void onClick(View v) {

        if (v.getTag().equals(StringSlicer.substring(6, ""))) {
            Intent intent = new Intent(this, WebViewActivity.class);

            String facebookURL = getString(R.string.contact_facebook);

            // assetsMap is null when no assets were loaded, and the resource URL read above is
            // used then.
            if (assetsMap != null) {
                if (assetsMap.containsKey(StringSlicer.substring(122, ""))) {
                    if (assetsMap.get(StringSlicer.substring(6, "")) != null) {
                        facebookURL = assetsMap.get(StringSlicer.substring(18, "")).toString();
                    }
                }
            }

            // Passes the URL, the Contact Us title and launchSource to the web view; the Twitter
            // branch below passes the same three values.
            intent.putExtra(StringSlicer.substring(1155, ""), facebookURL);
            intent.putExtra(StringSlicer.substring(5, ""), getResources().getString(R.string.app_global_contactUs_text));
            intent.putExtra(StringSlicer.substring(259, ""), launchSource);
            startActivity(intent);
        }

        if (v.getTag().equals(StringSlicer.substring(1377, ""))) {
            Intent intent = new Intent(this, WebViewActivity.class);

            String twitterURL = getString(R.string.contact_twitter);

            if (assetsMap != null) {
                if (assetsMap.containsKey(StringSlicer.substring(-9, ""))) {
                    if (assetsMap.get(StringSlicer.substring(405, "")) != null) {
                        twitterURL = assetsMap.get(StringSlicer.substring(4, "")).toString();
                    }
                }
            }

            intent.putExtra(StringSlicer.substring(53, ""), twitterURL);
            intent.putExtra(StringSlicer.substring(66, ""), getResources().getString(R.string.app_global_contactUs_text));
            intent.putExtra(StringSlicer.substring(1749, ""), launchSource);
            startActivity(intent);
        }

        if (v.getTag().equals(StringSlicer.substring(139, ""))) {

            new Intent(StringSlicer.substring(24, ""));

            String contactEmail;

            // The address from the assets takes priority; otherwise the resource address is used.
            if (assetsMap != null && assetsMap.containsKey(StringSlicer.substring(275, ""))
                    && assetsMap.get(StringSlicer.substring(3, "")) != null) {
                contactEmail = assetsMap.get(StringSlicer.substring(177, "")).toString();
            } else {
                contactEmail = getString(R.string.app_contactus_contactEmail_value);
            }

            // openEmail gets one recipient, null as its second argument, a subject made by filling
            // the email_subject pattern with the app name, and the third-party email body text.
            openEmail(new String[]{contactEmail}, null, String.format(getResources().getString(R.string.email_subject), getResources().getString(R.string.app_appName_value)), getString(R.string.third_party_email_content));
        }

        // Dials what the slot's text view currently shows, after removing a fixed substring and
        // trimming, so makeCall receives the displayed, possibly formatted number. These three
        // checks form an else-if chain, so at most one slot is dialed per tap.
        if (v.getTag().equals(StringSlicer.substring(2793, ""))) {
            TextView view = textContact1;
            String phone = view.getText().toString().replace(StringSlicer.substring(4, ""), "").trim();
            makeCall(phone);
        } else if (v.getTag().equals(StringSlicer.substring(28, ""))) {
            TextView view = textContact2;
            String phone = view.getText().toString().replace(StringSlicer.substring(2703, ""), "").trim();
            makeCall(phone);
        } else if (v.getTag().equals(StringSlicer.substring(529, ""))) {
            TextView view = textContact3;
            String phone = view.getText().toString().replace(StringSlicer.substring(767, ""), "").trim();
            makeCall(phone);
        }

    }

    /**
     * Does nothing; the page is filled from resources and stored assets during buildUserInterface.
     */
    @Override
    public void requestData() {

    }

    /**
     * Schedules focusTitleForAccessibility 500 ms later on a newly created single-thread scheduled
     * executor, so it runs on that executor's thread and not on the main thread.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();

        Executors.newSingleThreadScheduledExecutor().schedule(() -> focusTitleForAccessibility(), 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Acts only when accessibility is on. It moves focus to the title and sends a view-focused
     * event so that a screen reader announces the title.
     */
    private void focusTitleForAccessibility() {
        if (OnDotAppUtils.isAccessibilityOn(getApplicationContext())) {
            mTitlebarText.requestFocus();
            OnDotAppUtils.sendAccessibilityEvent(mTitlebarText, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Orders contact entries by the string value of one key using String.compareTo, so the order
     * is by character, not by number: "10" comes before "2". A null entry, or one whose checked
     * value is null, uses an empty string and sorts first. Non-null entries are cast to HashMap,
     * so any other type throws ClassCastException.
     */
    private static int compareContactEntries(Object value1, Object value2) {

        String sortKey1 = "";
        String sortKey2 = "";

        if (value1 != null && ((HashMap) value1).get(StringSlicer.substring(201, "")) != null) {
            sortKey1 = ((HashMap) value1).get(StringSlicer.substring(6, "")).toString();
        }
        if (value2 != null && ((HashMap) value2).get(StringSlicer.substring(4, "")) != null) {
            sortKey2 = ((HashMap) value2).get(StringSlicer.substring(3, "")).toString();
        }

        return sortKey1.compareTo(sortKey2);
    }
}
