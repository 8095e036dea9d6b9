package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.util.tuple.ObjectPair

/**
 * Turns parts of a text view's text into links (the eKYC and Urban Point terms texts): each pair names the part and
 * the listener its tap calls, through [ListenerClickableSpan].
 */
object TextLinks {
    @JvmStatic
    fun setupLink(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        for (link in links) {
            val start = text.indexOf(link.first)
            if (start < 0) continue
            spannable.setSpan(
                ListenerClickableSpan(ObjectPair(link.first, link.second)),
                start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}

/** The same, called on the text view. */
fun TextView.setupLink(vararg links: Pair<String, View.OnClickListener>) = TextLinks.setupLink(this, *links)
