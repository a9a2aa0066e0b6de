/*
 * Builds a list of two item maps for the phone or the email variant of the one-time code step. The
 * first is a resend entry with action RESENT_OTP. The second is a contact entry whose description
 * has the contact number filled in, with action CONTACT. Each map holds three string entries whose
 * keys come from StringSlicer.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items of the "having trouble" page of the one-time code step: a title, a description and
 * what tapping the description does, under the keys HavingTroubleActivity reads them by.
 */
public class HavingTroublePageBuilder {

    /**
     * Each item stores the action as its constant name through String.valueOf, for example
     * "RESENT_OTP".
     */
    public enum ACTION_TYPE {
        NOTHING,
        CONTACT,
        RESENT_OTP
    }

    private HavingTroublePageBuilder() {
    }

    /**
     * Every item is built with the same three keys, so a reader can fetch the title, description
     * and action from any map in the same way.
     */
    private static Map<String, String> item(String title, String desc, ACTION_TYPE actionType) {
        Map<String, String> item = new HashMap<>();
        item.put(StringSlicer.substring(4, ""), title);
        item.put(StringSlicer.substring(6, ""), desc);
        item.put(StringSlicer.substring(24, ""), String.valueOf(actionType));
        return item;
    }

    private static List<Map<String, String>> page(Context context, int contactTitle, String contactNumber) {
        List<Map<String, String>> items = new ArrayList<>();
        items.add(item(context.getString(R.string.dcs_having_trouble_resend_title),
                context.getString(R.string.dcs_having_trouble_resend_desc), ACTION_TYPE.RESENT_OTP));
        // contactTitle is the only difference between the phone and email pages; the contact
        // description formats contactNumber into its string resource.
        items.add(item(context.getString(contactTitle),
                context.getString(R.string.dcs_having_trouble_contact_desc, contactNumber), ACTION_TYPE.CONTACT));
        return items;
    }

    public static List<Map<String, String>> getPageMapForDcsOtpByPhonePage(Context context, String contactNumber) {
        return page(context, R.string.dcs_having_trouble_phone_title, contactNumber);
    }

    public static List<Map<String, String>> getPageMapForDcsOtpByEmailPage(Context context, String contactNumber) {
        return page(context, R.string.dcs_having_trouble_email_title, contactNumber);
    }
}
