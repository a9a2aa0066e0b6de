/*
 * Fragment built on SbBaseFragment. It holds a Listener for retry and close callbacks and a
 * noNetworkErrorMode flag, and keeps its argument key in a companion object.
 */
package com.priverio.web.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.priverio.internal.baseui.fragment.SbBaseFragment

class WebUiNetworkErrorFragment : SbBaseFragment() {
    interface Listener {
        fun onNetworkErrorRetry()
        fun onNetworkErrorClose()
    }

    private var listener: Listener? = null
    private var noNetworkErrorMode: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    @Keep
    companion object {
        const val ARG_NO_NETWORK_ERROR = ""
    }

}
