/*
 * Abstract Fragment base whose onViewCreated override has an empty body.
 */
package com.priverio.internal.baseui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class SbBaseFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
