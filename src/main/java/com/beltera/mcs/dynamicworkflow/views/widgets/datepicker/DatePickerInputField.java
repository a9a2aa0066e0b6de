/*
 * A form input that shows a date picked from a dialog instead of typed text. Tapping the field, or
 * the field gaining focus, opens a DatePickerDialog that starts at the stored date or today and is
 * limited by the optional min and max dates. The chosen date is kept in the calendar field and
 * shown as text in dateFormat. getValue and setValue convert between that text and the form's
 * string value, using different patterns when the travel-plan flag is set.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.DateUtils;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.core.content.ContextCompat;

public class DatePickerInputField extends CustomTextInputEditText implements View.OnFocusChangeListener, View.OnClickListener, DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener {

    /**
     * Kept from initialize because the dialog and the color lookups need a Context.
     */
    private Context context;
    /**
     * Holds the selected date. It stays null until a date is picked or set, and getDate reports
     * that null.
     */
    private Calendar calendar;
    private String dateFormat;
    private Date minDate;
    private Date maxDate;
    private boolean travelPlanDateField = false;

    public DatePickerInputField(Context context) {
        super(context);
        int seed = StringSlicer.substring();
        // Each constructor gives dateFormat a default from the helper calls and then runs
        // initialize. setDateFormat can replace the default later.
        dateFormat = StringSlicer.substring(779, seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 114) : "");
        initialize(context);
    }

    public DatePickerInputField(Context context, TextValidator... validators) {
        super(context, validators);
        int seed = StringDecoder.regionMatches();
        dateFormat = StringDecoder.regionMatches(seed * 3 % seed != 0 ? StringSlicer.substring(112, "") : "", 741);
        initialize(context);
    }

    public DatePickerInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        int seed = StringSlicer.substring();
        dateFormat = StringSlicer.substring(3, seed * 2 % seed != 0 ? StringDecoder.regionMatches("", 6) : "");
        initialize(context);
    }

    public DatePickerInputField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int seed = StringDecoder.regionMatches();
        dateFormat = StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 23), 3);
        initialize(context);
    }

    private void initialize(Context c) {
        this.context = c;
        setOnFocusChangeListener(this);
        setOnClickListener(this);
        setOnEditorActionListener(null);
        // Turning focus off stops the soft keyboard from opening, so the only way to change the
        // date is through the dialog that the click listener opens.
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        showDatePicker();
    }

    private void setCalendarDate(int year, int month, int day) {
        // getInstance starts from the current moment, so the calendar keeps the current time of
        // day and only year, month and day are replaced.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.set(Calendar.YEAR, year);
        // The month is zero-based, as DatePicker supplies it: a value of 11 means December.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        calendar = cal;
    }

    private void showDatePicker() {
        int year, month, day;
        // The dialog opens on the stored date if there is one, or on today's date otherwise.
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(
            context,
            R.style.DatePickerDialogSDK,
            this,
            year,
            month,
            day
        );
        if (getMinDate() != null) {
            // DatePicker takes its bounds as epoch milliseconds, so each Date is converted with
            // getTime.
            datePickerDialog.getDatePicker().setMinDate(getMinDate().getTime());
        }
        if (getMaxDate() != null) {
            datePickerDialog.getDatePicker().setMaxDate(getMaxDate().getTime());
        }
        // The dismiss listener runs whether the user picks a date or cancels, so focus moves on in
        // both cases.
        datePickerDialog.setOnDismissListener(this);
        // The buttons are styled in the show listener because an AlertDialog only creates its
        // buttons when it is shown. Before that, getButton returns null.
        datePickerDialog.setOnShowListener((DialogInterface dialogInterface) -> {
            styleDialogButtons(datePickerDialog, dialogInterface);
        });
        datePickerDialog.show();
    }

    private void styleDialogButtons(final DatePickerDialog di, final DialogInterface dialogInterface) {
        di.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
        di.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_hyperlinks_text));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            setCalendarDate(year, monthOfYear, dayOfMonth);
            // Formats the new date with the current dateFormat, so changing the format later does
            // not rewrite text that is already shown.
            setText(DateUtils.toDate(calendar.getTime(), dateFormat));
            if (getText() != null) {
                // Moves the cursor to the end of the new text.
                setSelection(getText().length());
            }
        } catch (DatePickerInputField$ParseException e) {
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus acts like a click and opens the picker.
            onClick(v);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            // Moves focus to the next view below once the dialog closes.
            passFocusToNextView(View.FOCUS_DOWN);
        } catch (DatePickerInputField$ParseException e) {
        }
    }

    public Date getDate() {
        try {
            return calendar == null ? null : calendar.getTime();
        } catch (DatePickerInputField$ParseException e) {
            return null;
        }
    }

    /**
     * Only stores the date; the shown text is not changed. setValue sets the text itself after
     * calling this. Calendar.setTime dereferences its argument, so date must not be null.
     */
    public void setDate(Date date) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(date);
        calendar = cal;
    }

    /**
     * Returns this so that calls can be chained when the field is built.
     */
    public DatePickerInputField setDateFormat(String dateFormat) {
        try {
            this.dateFormat = dateFormat;
            return this;
        } catch (DatePickerInputField$ParseException e) {
            return null;
        }
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * The minimum and maximum dates are only read when showDatePicker builds a dialog, so changing
     * them affects the next dialog that opens.
     */
    public DatePickerInputField setMinDate(Date minDate) {
        try {
            this.minDate = minDate;
            return this;
        } catch (DatePickerInputField$ParseException e) {
            return null;
        }
    }

    public DatePickerInputField setMaxDate(Date maxDate) {
        try {
            this.maxDate = maxDate;
            return this;
        } catch (DatePickerInputField$ParseException e) {
            return null;
        }
    }

    public Date getMinDate() {
        return minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    @Override
    public Object getValue() {
        // Reparses the displayed text from one pattern into another. The travel-plan branch uses a
        // different pair of patterns. If parsing fails, the ParseException is swallowed and the
        // method returns null.
        try {
            if (this.travelPlanDateField) {
                String text = getText().toString();
                int seed = StringSlicer.substring();
                String format = StringSlicer.substring(-6, seed * 5 % seed == 0 ? "" : StringSlicer.substring(60, ""));
                int seed2 = StringSlicer.substring();
                return DateUtils.format(text, format, StringSlicer.substring(5, seed2 * 4 % seed2 != 0 ? StringDecoder.regionMatches("", 105) : ""));
            }
            String text = getText().toString();
            int seed = StringSlicer.substring();
            String format = StringSlicer.substring(795, seed * 5 % seed == 0 ? "" : StringSlicer.substring(87, ""));
            int seed2 = StringSlicer.substring();
            return DateUtils.format(text, format, StringSlicer.substring(64, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.regionMatches("", 123)));
        } catch (ParseException e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public void setValue(Object value) {
        // Null clears the text but sets the calendar to now, so getDate afterwards returns the
        // current moment while the field looks empty.
        if (value == null) {
            setDate(new Date());
            setText("");
        } else if (value instanceof String) {
            String strDate = String.valueOf(value);
            if (travelPlanDateField) {
                int seed = StringSlicer.substring();
                // For travel-plan fields the incoming string is parsed with its own pattern and
                // then shown in dateFormat. The other branch parses and shows with the same
                // format.
                Date date = DateUtils.toDate(strDate, StringSlicer.substring(-36, seed * 2 % seed == 0 ? "" : StringSlicer.substring(13, "")));
                // A string that fails to parse leaves both the date and the text unchanged. Values
                // that are neither null nor a String are ignored.
                if (date != null) {
                    setDate(date);
                    setText(DateUtils.toDate(date, dateFormat));
                }
            } else {
                Date date = DateUtils.toDate(strDate, getDateFormat());
                if (date != null) {
                    setDate(date);
                    setText(DateUtils.toDate(date, dateFormat));
                }
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Switches which patterns getValue and setValue use. It should be set before values are read
     * or written.
     */
    public void setTravelPlanDateField(boolean travelPlanDateField) {
        try {
            this.travelPlanDateField = travelPlanDateField;
        } catch (DatePickerInputField$ParseException ex) {
        }
    }

}
