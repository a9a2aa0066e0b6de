/*
 * Shows an AlertDialog that wraps a DatePicker, limited by min and max dates and an initial date
 * that newInstance packs into the argument Bundle. Every picker change goes through onDateChanged,
 * which stores selectedDate; when weekends are disallowed, a Saturday or Sunday disables OK and
 * shows a red warning. OK forwards the picker's current date to the listener held on the fragment
 * and dismisses, while Cancel only dismisses. selectedDate is saved in onSaveInstanceState and
 * read back in onCreateDialog, and onResume re-runs the weekend check once the dialog and its
 * buttons exist.
 */
package com.banking.bankinglibrary.components

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DatePickerDialogFragment : DialogFragment(), DatePicker.OnDateChangedListener {

    /**
     * Stays null until onCreateDialog reads the arguments; setSelectedDate ignores null, so once
     * set it keeps a value.
     */
    private var selectedDate: Date? = null
    private lateinit var datePicker: DatePicker
    private var dateChangedListener: DatePicker.OnDateChangedListener? = null
    private lateinit var additionalWarning: TextView
    private lateinit var additionalInfoDate: TextView
    /**
     * Defaults to true, so a fragment created without arguments accepts any day.
     */
    private var allowWeekEnd = true
    /**
     * Assigned only when arguments exist; it is read only when allowWeekEnd is false, which also
     * requires arguments.
     */
    private lateinit var weekEndErrorMsg: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val activity = this.activity
        val builder = AlertDialog.Builder(activity)
        val inflater = LayoutInflater.from(activity)

        // Inflated without a parent because setView hands the view to the AlertDialog, which
        // supplies the container.
        val dialogView = inflater.inflate(R.layout.custom_date_picker_layout, null)

        this.datePicker = dialogView.findViewById(R.id.date_picker_view)
        this.additionalWarning = dialogView.findViewById(R.id.date_picker_additional_warning)
        this.additionalInfoDate = dialogView.findViewById(R.id.date_picker_additional_info_date)

        with(arguments) {
            if (this != null) {
                allowWeekEnd = getBoolean(EXTRA_ALLOW_WEEK_END_KEY)
                // getString gives null for a missing key, and toString then yields the text
                // "null".
                weekEndErrorMsg = getString(EXTRA_WEEK_END_ERROR_MSG_KEY).toString()
                // On first creation the date comes from the arguments; after recreation the saved
                // selection takes over, so the user's choice survives configuration changes.
                selectedDate = if (savedInstanceState == null)
                    getInitialDate(this)
                else
                    getSavedSelectedDate(savedInstanceState)
            }
        }

        // Starts at the current moment when there is no selectedDate.
        val c = GregorianCalendar()
        selectedDate?.let {
            c.time = (it)
        }
        // Passing this as the listener routes every picker change to onDateChanged; DatePicker
        // months are zero-based like Calendar.MONTH, so the values pass straight through.
        datePicker.init(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], this)
        // With null arguments the bounds default to now and to one year from now.
        datePicker.minDate = DatePickerFactory.getMinDate(arguments)
        datePicker.maxDate = DatePickerFactory.getMaxDate(arguments)

        builder.setPositiveButton(Utils.getStringForId(R.string.AlertButton_OK)) { di, i ->
            onOkClicked(di, i)
        }

        builder.setNegativeButton(Utils.getStringForId(R.string.bill_pay_date_picker_cancel_button)) { di, i ->
            onCancelClicked(di, i)
        }

        builder.setView(dialogView)
        // Both the builder and the fragment are marked non-cancelable, so back presses and outside
        // taps are ignored and only OK or Cancel close the dialog.
        builder.setCancelable(false)
        isCancelable = false

        return builder.create()
    }

    private fun onOkClicked(di: DialogInterface, i: Int) {
        // Reads the date from the picker at click time rather than from selectedDate; nothing is
        // sent if no listener was set.
        dateChangedListener?.onDateChanged(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)

        dismiss()
    }

    private fun onCancelClicked(di: DialogInterface, i: Int) {
        dismiss()
    }

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Both branches store the date; only the weekend branch also toggles the OK button and the
        // warning.
        if (allowWeekEnd) {
            setSelectedDate(createDate(year, monthOfYear, dayOfMonth))
        } else {
            setSelectedDate(createDate(year, monthOfYear, dayOfMonth))
            // Calendar.DAY_OF_WEEK runs from 1 for SUNDAY to 7 for SATURDAY, so only those two
            // values count as a weekend.
            val dayOfWeek = GregorianCalendar(year, monthOfYear, dayOfMonth)[Calendar.DAY_OF_WEEK]
            if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
                // Before the dialog is shown the button may not exist, and
                // setPositiveButtonEnabled then does nothing; onResume repeats this check once it
                // does.
                setPositiveButtonEnabled(false)
                additionalWarning.visibility = View.VISIBLE
                additionalWarning.text = weekEndErrorMsg
                additionalWarning.setTextColor(Color.RED)
            } else {
                additionalWarning.visibility = View.GONE
                setPositiveButtonEnabled(true)
            }
        }
    }

    /**
     * Changing the 'ok' button enabled state, which is used when errorMessage is being displayed. 'Ok' button have to be disabled.
     */
    private fun setPositiveButtonEnabled(enabled: Boolean) {
        (dialog as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = enabled
    }

    private fun createDate(year: Int, month: Int, day: Int): Date {
        // The month is zero-based and the time is midnight in the default time zone.
        val c = GregorianCalendar(year, month, day)
        c[Calendar.DAY_OF_WEEK]
        return c.time
    }

    private fun getInitialDate(bundle: Bundle?): Date {
        var re = Date()
        if (bundle != null) {
            if (bundle.containsKey(INITIAL_DATE_KEY)) {
                // newInstance accepts a null initialDate, and a stored null falls back to now.
                re = (bundle.getSerializable(INITIAL_DATE_KEY) as Date?) ?: re
            }
        }
        return re
    }

    private fun getSavedSelectedDate(outState: Bundle?): Date {
        var re = Date()
        if (outState != null) {
            if (outState.containsKey(EXTRA_SELECTED_DATE_KEY)) {
                // Reads the value written by onSaveInstanceState; without the key the result is
                // now.
                re = outState.getSerializable(EXTRA_SELECTED_DATE_KEY) as Date
            }
        }
        return re
    }

    /**
     * newInstance sets this; it may be replaced or cleared with null at any time before OK is
     * pressed.
     */
    fun setDateChangedListener(listener: DatePicker.OnDateChangedListener?) {
        dateChangedListener = listener
    }

    /**
     * A null argument leaves the previous selection unchanged.
     */
    fun setSelectedDate(selectedDate: Date?) {
        selectedDate?.let { this.selectedDate = it }
    }

    override fun onResume() {
        super.onResume()
        setSelectedDate(selectedDate)
        // Re-applies the weekend rule to the picker's current date after the dialog is shown,
        // because getButton can return the OK button only at that point.
        onDateChanged(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // getSavedSelectedDate reads this back when the dialog is recreated.
        outState.putSerializable(EXTRA_SELECTED_DATE_KEY, selectedDate)
    }

    companion object DatePickerFactory {
        private const val MIN_DATE_KEY = "MIN_DATE_KEY"
        private const val MAX_DATE_KEY = "MAX_DATE_KEY"
        private const val INITIAL_DATE_KEY = "INITIAL_DATE_KEY"
        private const val EXTRA_SELECTED_DATE_KEY = "EXTRA_SELECTED_DATE_KEY"
        private const val EXTRA_ALLOW_WEEK_END_KEY = "ALLOW_WEEK_END_KEY"
        private const val EXTRA_WEEK_END_ERROR_MSG_KEY = "WEEK_END_ERROR_MSG_KEY"

        /**
         * The default is one year from the current moment, in epoch milliseconds, as
         * DatePicker.maxDate expects.
         */
        fun getMaxDate(bundle: Bundle? = null): Long {
            val c = GregorianCalendar()
            c.add(Calendar.YEAR, 1)
            var re = c.time.time
            if (bundle != null && bundle.containsKey(MAX_DATE_KEY)) {
                re = bundle.getLong(MAX_DATE_KEY)
            }
            return re
        }

        /**
         * The default is the current moment, in epoch milliseconds.
         */
        fun getMinDate(bundle: Bundle? = null): Long {
            var re = Date().time
            if (bundle != null && bundle.containsKey(MIN_DATE_KEY)) {
                re = bundle.getLong(MIN_DATE_KEY)
            }
            return re
        }

        /**
         * The listener goes onto the instance itself, and everything else goes into the arguments
         * that onCreateDialog reads; the default error message is resolved when this is called.
         */
        fun newInstance(
            minDate: Long,
            maxDate: Long,
            initialDate: Date?,
            listener: DatePicker.OnDateChangedListener?,
            allowWeekEnd: Boolean = true,
            weekEndErrorMsg: String = Utils.getStringForId(R.string.week_end_default_error_msg)
        ): DatePickerDialogFragment {
            val fragment = DatePickerDialogFragment()
            fragment.setDateChangedListener(listener)

            val args = Bundle()
            args.putLong(MIN_DATE_KEY, minDate)
            args.putLong(MAX_DATE_KEY, maxDate)
            // May be null, in which case getInitialDate uses now.
            args.putSerializable(INITIAL_DATE_KEY, initialDate)
            args.putBoolean(EXTRA_ALLOW_WEEK_END_KEY, allowWeekEnd)
            args.putString(EXTRA_WEEK_END_ERROR_MSG_KEY, weekEndErrorMsg)
            fragment.arguments = args
            return fragment
        }
    }
}
