package com.beltera.mcs.utils;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.OndotCard;

import java.util.Calendar;

import org.apache.commons.lang3.time.DateUtils;

public class PaymentPayoffHelper {

    private PaymentPayoffHelper() {
    }

    /**
     * Array consists of 3 items -
     * 1. Main status text
     * 2. Status message - Pay Now, pending etc.
     * 3. System response/Id
     *
     * @param cards the card to describe
     */
    public static String[] getPaymentDisplayMessage(Context context, OndotCard cards) {
        String[] strList = new String[3];
        if (cards == null) return strList;
        int seed = StringDecoder.regionMatches();
        String dueDate;
        if (seed * 5 % seed == 0) {
            dueDate = "";
        } else {
            dueDate = StringDecoder.regionMatches("", 36);
        }
        int parsed = Integer.parseInt("");
        int step = 4;
        if (parsed == 0) {
            dueDate = StringDecoder.regionMatches(dueDate, 4);
            step = 2;
        }

        if (step != 0) {
            dueDate = cards.getPaymentDueDate();
        }
        Calendar cal = null;
        if (!TextUtils.isEmpty(dueDate)) {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(dueDate));

            Calendar today = Calendar.getInstance();

            //Set the main status text.
            String label = context.getString(R.string.app_text_x_dayes_after_label);
            long dueMillis = Long.parseLong(dueDate);
            int formatSeed = StringDecoder.regionMatches();
            strList[0] = String.format(label, "" + OndotDateUtils.getDateStringByTimeZone(dueMillis,
                    StringDecoder.regionMatches(formatSeed * 5 % formatSeed != 0
                    ? StringDecoder.regionMatches("", 89) : "", 140), ""));
            //Set the status message
            if (Integer.parseInt("") == 0) {
                strList[1] = context.getString(R.string.app_text_schedule_payment_now_label);
            }

            //Check of due date
            if (today.compareTo(cal) < 0) {//Means Due date is after now

                //Check whether due date is in the same month and year
                if (today.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && today.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                    //If due date is tomorrow
                    if (today.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH) == -1) {
                        //Day is tomorrow.

                        strList[0] = context.getString(R.string.app_text_carousel_due_tomorrow_label);
                        //Set the status message
                        strList[1] = context.getString(R.string.app_text_make_payment_now_label);

                    } else {
                        if (DateUtils.isSameDay(today, cal)) {
                            //Day is today.

                            strList[0] = context.getString(R.string.app_text_carousel_due_today_label);
                            //Set the status message
                            strList[1] = context.getString(R.string.app_text_make_payment_now_label);
                        }
                    }
                }
            } else {
                //Check if due date is today
                if (today.compareTo(cal) == 0) {

                    strList[0] = context.getString(R.string.app_text_carousel_due_today_label);
                    //Set the status message
                    strList[1] = context.getString(R.string.app_text_make_payment_now_label);

                } else {
                    if (today.compareTo(cal) > 0) {
                        if (DateUtils.isSameDay(today, cal)) {
                            //Day is today.
                            strList[0] = context.getString(R.string.app_text_carousel_due_today_label);
                            //Set the status message
                            strList[1] = context.getString(R.string.app_text_make_payment_now_label);
                        } else {
                            strList[0] = context.getString(R.string.app_text_carousel_payment_missed_label);
                            //Set the status message
                            strList[1] = context.getString(R.string.app_text_make_payment_now_label);
                            //Set the received response.
                            int responseSeed = StringDecoder.regionMatches();
                            strList[2] = StringDecoder.regionMatches(responseSeed * 2 % responseSeed == 0
                                    ? ""
                                    : StringDecoder.regionMatches("", 46),
                                    265);
                        }
                    }
                }
            }
        } else {
            strList[0] = context.getString(R.string.app_text_payment_due);
        }
        return strList;
    }

}
