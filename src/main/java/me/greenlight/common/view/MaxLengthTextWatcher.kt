/*
 * Checks a field's length after each edit and notifies one of two optional listeners. The
 * max-length listener is told when the text has reached or passed the limit; otherwise the
 * less-than listener is told when the text is shorter.
 */
package me.greenlight.common.view

import android.text.Editable

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
class MaxLengthTextWatcher : EmptyTextWatcher {
    var mMaxLength: Int
    var mOnMaxLengthListener: OnMaxLengthListener? = null
    var mOnLessThanMaxLengthListener: OnLessThanMaxLengthListener? = null

    constructor(maxLength: Int, mOnMaxLengthListener: OnMaxLengthListener?) {
        this.mMaxLength = maxLength
        this.mOnMaxLengthListener = mOnMaxLengthListener
    }

    constructor(
            maxLength: Int,
            mOnMaxLengthListener: OnMaxLengthListener?,
            onLessThanMaxLengthListener: OnLessThanMaxLengthListener?
    ) {
        this.mMaxLength = maxLength
        this.mOnMaxLengthListener = mOnMaxLengthListener
        this.mOnLessThanMaxLengthListener = onLessThanMaxLengthListener
    }

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        // With limit 5, length 5 fires the max listener and length 4 the less-than one. A limit of
        // 0 or below fires neither. If the max listener is null, a full field notifies no one,
        // since the less-than check needs the length to be below the limit.
        if (mOnMaxLengthListener != null && mMaxLength > 0 && mMaxLength <= s.length) {
            mOnMaxLengthListener?.onMaxLength(s)
        } else if (mOnLessThanMaxLengthListener != null && mMaxLength >= 0 && mMaxLength > s.length) {
            mOnLessThanMaxLengthListener?.onLessThanMaxLength(s)
        }
    }

    interface OnMaxLengthListener {
        fun onMaxLength(s: Editable?)
    }

    interface OnLessThanMaxLengthListener {
        fun onLessThanMaxLength(s: Editable?)
    }
}
