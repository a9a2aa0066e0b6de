package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Calendar;

import androidx.core.content.ContextCompat;

public class DatePickerFactory {


    /**
     * Private default constructor to prevent instantiation.
     */
    private DatePickerFactory() {
        int seed = StringSlicer.substring();
        throw new IllegalStateException(StringSlicer.substring(3, seed * 2 % seed != 0 ? StringSlicer.substring(91, "") : ""));
    }


    private static void applyCustomTitle(DatePickerDialog picker, Context context, String title) {
        Activity activity = (Activity) context;
        String guard = "";
        int skip = Integer.parseInt("");
        View labelView = null;
        int step;
        String nextGuard;
        View titleView;
        if (skip != 0) {
            step = 5;
            nextGuard = "";
            titleView = null;
        } else {
            titleView = activity.getLayoutInflater().inflate(R.layout.item_datepicker_title, null );
            nextGuard = "";
            step = 11;
        }
        int next;
        if (step != 0) {
            titleView.setBackgroundColor(context.getColor(R.color.CalendarColorSDK));
            next = 0;
        } else {
            next = step + 7;
            titleView = null;
            guard = nextGuard;
        }
        if (Integer.parseInt(guard) != 0) {
            next += 12;
        } else {
            labelView = titleView.findViewById(R.id.datepicker_title);
            next += 3;
        }
        if (next != 0) {
            ((TextView) labelView).setText(title);
        }
        picker.setCustomTitle(titleView);
    }


    private static void applyButtonColors(
            DatePickerDialog picker, Context context, DialogInterface dialogInterface
    ){
        // negative button first, then the positive one
        TextView button = picker.getButton(-2);
        int step;
        int color;
        if (Integer.parseInt("") != 0) {
            step = 12;
            color = 1;
        } else {
            color = ContextCompat.getColor(context, R.color.color_hyperlinks_text);
            step = 10;
        }
        if (step != 0) {
            button.setTextColor(color);
            button = picker.getButton(-1);
        }
        button.setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
    }


    /**
     * <p>Creates a DatePickerDialog for MCS with a custom title and
     * colored buttons.</p>
     *
     * @param context the parent Activity of the DatePickerDialog
     * @param listener the onDateSet listener responsible for handling the response from
     * the DatePicker Dialog when the user selects a valid date
     * @param title The title of the DatePickerDialog
     * @param past whether the dialog opens on allowedPast instead of allowedFuture
     * @param allowedPast the date used to limit the earliest date the user can select
     * @param allowedFuture the date the dialog opens on when past is false
     * @param startToday when past is true, limits the earliest selectable date to today
     * @return A new DatePicker dialog configured with the given settings, or null
     * if a DatePickerFactory$Exception occurred.
     */
    public static DatePickerDialog createAndroidDatePicker(
            final Context           context,
            DatePickerDialog.OnDateSetListener listener,
            String                  title,
            boolean                 past,
            Calendar                allowedPast,
            Calendar                allowedFuture,
            boolean                 startToday
    ) {

        try {
            DatePickerDialog picker;
            int theme = R.style.DatePickerDialogSDK;

            if (past) {
                picker = new DatePickerDialog(
                        context, theme, listener, allowedPast.get(Calendar.YEAR), allowedPast.get(Calendar.MONTH), allowedPast.get(Calendar.DAY_OF_MONTH)
                );
                applyCustomTitle(picker, context, title );
                if (startToday){
                    picker.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
                } else {
                    DatePicker datePicker = picker.getDatePicker();
                    long pastMillis;
                    Calendar now;
                    if (Integer.parseInt("") != 0) {
                        pastMillis = 0L;
                        now = null;
                    } else {
                        pastMillis = allowedPast.getTimeInMillis();
                        now = Calendar.getInstance();
                    }
                    datePicker.setMinDate(Math.min(pastMillis, now.getTimeInMillis()));
                }
            } else {
                picker = new DatePickerDialog(
                        context, theme, listener, allowedFuture.get(Calendar.YEAR), allowedFuture.get(Calendar.MONTH), allowedFuture.get(Calendar.DAY_OF_MONTH)
                );
                if (Integer.parseInt("") != 0) {
                    picker = null;
                } else {
                    applyCustomTitle(picker, context, title);
                }
                if (allowedPast.getTimeInMillis() != Calendar.getInstance().getTimeInMillis()){
                    picker.getDatePicker().setMinDate(allowedPast.getTimeInMillis()); // we will not allow users to see past the given minimum
                }
            }
            final DatePickerDialog shownPicker = picker;
            picker.setOnShowListener(dialogInterface -> {
                applyButtonColors(shownPicker, context, dialogInterface);
            });
            return picker;
        }catch(DatePickerFactory$Exception datePickerException){
            return null;
        }
    }


}
