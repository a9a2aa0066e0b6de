package widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** The crypto screens' loading indicator: it turns while started. */
class CryptoLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun start() {
        isIndeterminate = true
        visibility = View.VISIBLE
    }

    fun stop() {
        visibility = View.GONE
    }
}
