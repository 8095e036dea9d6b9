/*
 * Clickable span that passes the url of its URLSpan to onUrlClick, and draws the text in the royal
 * colour with no underline.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import qa.ooredoo.omm.R

class UrlClickSpan(
    val context: Context,
    val urlSpan: URLSpan?,
    val onUrlClick: (String) -> Unit,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // urlSpan may be declared null, but it must be non-null by the time of a click, or this
        // throws.
        val url = urlSpan!!.url
        onUrlClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = context.resources
            .getColor(R.color.royal, null)
    }
}
