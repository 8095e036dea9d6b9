package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes each label of [links] in this text a link whose tap goes to its listener (the offer screens'
 * terms link). A label the text does not hold is skipped.
 */
fun TextView.setupLink(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    for ((label, listener) in links) {
        val start = spannable.indexOf(label)
        if (label.isEmpty() || start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
