/*
 * Reformats an editable field through a DigitMaskFormatter after every edit. It then restores the
 * cursor to the formatter's remembered position and reports whether the text is complete. Writing
 * the formatted text re-enters afterTextChanged, so a flag makes that nested call return early.
 * Subclasses can react after each reformat through postSelfChange.
 */
package me.greenlight.common.view

import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
open class DigitMaskTextWatcher : TextWatcher {
    var mFormatter: DigitMaskFormatter
    /**
     * True while this watcher writes into the Editable, so the afterTextChanged call caused by its
     * own replace is ignored.
     */
    private var mSelfChange = false
    var mOnCompletedListener: OnCompletedListener? = null
    var mOnIncompleteListener: OnIncompleteListener? = null
    /**
     * When set, empty text is still passed to the formatter instead of staying empty; it is also
     * handed to the formatter's constructor.
     */
    private var mFillMode = false
    private var mStopFormatting = false

    /**
     * Constructors without fillMode build the formatter with two arguments and leave fill mode
     * off.
     */
    constructor(
            mask: String,
            template: String
    ) {
        mFormatter = DigitMaskFormatter(mask, template)
    }

    constructor(
            mask: String,
            template: String,
            fillMode: Boolean
    ) {
        mFormatter = DigitMaskFormatter(mask, template, fillMode)
        mFillMode = fillMode
    }

    constructor(
            mask: String,
            template: String,
            listener: OnCompletedListener?
    ) {
        mFormatter = DigitMaskFormatter(mask, template)
        mOnCompletedListener = listener
    }

    constructor(
        mask: String,
        template: String,
        fillMode: Boolean,
        listener: OnCompletedListener?
    ) {
        mFormatter = DigitMaskFormatter(mask, template, fillMode)
        mFillMode = fillMode
        mOnCompletedListener = listener
    }

    constructor(
        mask: String,
        template: String,
        fillMode: Boolean,
        listener: OnCompletedListener?,
        listener2: OnIncompleteListener?
    ) {
        mFormatter = DigitMaskFormatter(mask, template, fillMode)
        mFillMode = fillMode
        mOnCompletedListener = listener
        mOnIncompleteListener = listener2
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (mSelfChange) {
            return
        }
        val txt = reformat(s)
        // Read after reformat, so any position the formatter records while formatting is the one
        // applied.
        val position = mFormatter.rememberedPosition
        mSelfChange = true
        // replace fires afterTextChanged again; mSelfChange is already true, so that nested call
        // returns at once.
        val result = s.replace(0, s.length, txt, 0, txt.length)
        //check if string is modified!!
        if (txt == result.toString()!! && position <= result.toString()!!.length) {
            Selection.setSelection(result, position)
        }
        postSelfChange(result, position)
        mSelfChange = false

        //PERFORM VALIDATION!!
        val completed = mFormatter.isCompleted(txt)
        if (completed && mOnCompletedListener != null) {
            mOnCompletedListener!!.onComplete(txt)
        } else if (!completed && mOnIncompleteListener != null) {
            mOnIncompleteListener!!.onIncomplete()
        }
    }

    // Hook for subclasses, called after the text has been reformatted
    @Synchronized
    open fun postSelfChange(result: Editable?, position: Int) {
    }

    private fun reformat(s: CharSequence): String {
        // Empty input stays empty unless fill mode is on, in which case even empty text goes
        // through the formatter.
        return if (TextUtils.isEmpty(s) && !mFillMode) "" else mFormatter.format(s)
    }

    /**
     * Receives the formatted text once the formatter reports it complete.
     */
    interface OnCompletedListener {
        fun onComplete(text: String?)
    }

    interface OnIncompleteListener {
        fun onIncomplete()
    }
}
