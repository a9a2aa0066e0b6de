package links

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Receives the links a user taps in disclosure and receipt texts. */
interface TradeConfirmListener {
    fun onLinkClicked(url: String)
}

/** Makes the links in a text view's text (HTML anchors or bare web addresses) report taps to a listener. */
object LinkTextHelper {
    @JvmStatic
    fun setupLinks(textView: TextView, listener: TradeConfirmListener) {
        val text = SpannableString(HtmlCompat.fromHtml(textView.text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
        Linkify.addLinks(text, Linkify.WEB_URLS)
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onLinkClicked(span.url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView.applyHyperlinks(listener: TradeConfirmListener) = LinkTextHelper.setupLinks(this, listener)
