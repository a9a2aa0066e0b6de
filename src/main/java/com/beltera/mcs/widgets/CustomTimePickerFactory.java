/*
 * A static factory for two kinds of time-picker dialog, with the private constructor throwing so
 * that no instance can be made. getTimePickerDialog builds the platform TimePickerDialog with the
 * app's dialog style and recolours its buttons once it is shown. getCustomTimePicker builds the
 * materialdatetimepicker library's dialog and sets its accent colour.
 */
package com.beltera.mcs.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public class CustomTimePickerFactory {
    /**
     * Throwing here stops instantiation, including by reflection.
     */
    private CustomTimePickerFactory() {
        int seed = StringSlicer.substring();
        throw new IllegalStateException(StringSlicer.substring(6, seed * 4 % seed == 0 ? "Er{}efXdcj@xqxqgPv{muie=}sarq" : StringSlicer.substring(115, "\ud86e\udf54")));
    }

    public static TimePickerDialog getTimePickerDialog(final Context context, TimePickerDialog.OnTimeSetListener timeSetListener, int hour, int minute, boolean is24HourView) {
        TimePickerDialog picker = new TimePickerDialog(context, R.style.DatePickerDialogSDK, timeSetListener, hour, minute, is24HourView);
        // Recolouring is deferred to the show listener because the dialog's buttons only exist
        // once the dialog is shown, and getButton returns null before then.
        picker.setOnShowListener(Integer.parseInt("0") != 0 ? null : new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                applyButtonColors(picker, context, arg0);
            }
        });
        return picker;
    }

    /**
     * Gives the negative and positive button texts the same hyperlink colour.
     */
    private static void applyButtonColors(final TimePickerDialog dialog, Context context, final DialogInterface arg0) {
        dialog.getButton(TimePickerDialog.BUTTON_NEGATIVE).setTextColor(Integer.parseInt("0") != 0 ? 1 : ContextCompat.getColor(context, R.color.color_hyperlinks_text));
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,R.color.color_hyperlinks_text));
    }

    public static com.wdullaer.materialdatetimepicker.time.TimePickerDialog getCustomTimePicker(Context context, final com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener onTimeSetListener, int currentHour, int currentMinute, boolean is24HourView) {
        com.wdullaer.materialdatetimepicker.time.TimePickerDialog picker = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance(onTimeSetListener, currentHour, currentMinute,is24HourView);
        picker.setAccentColor(ContextCompat.getColor(context, R.color.color_primary_button_background));
        // This call replaces the accent set on the line above, so the dialog ends up with the
        // calendar colour.
        picker.setAccentColor(ContextCompat.getColor(context, R.color.CalendarColorSDK));
        return picker;
    }

}
