package com.alvetec.rdcframework.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** An edit field that reports keys (the back key) pressed while the keyboard is up. */
class RDCEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface KeyImeListener {
        fun onKeyImeEvent(keyCode: Int, event: KeyEvent?)
    }

    private var keyImeListener: KeyImeListener? = null

    fun setKeyImeListener(listener: KeyImeListener?) {
        keyImeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        keyImeListener?.onKeyImeEvent(keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }
}
