/*
 * Makes a piece of text tappable: a tap resets the selection to offset 0, redraws the view, and
 * passes the click to the listener held as the pair's second element.
 */
package app.util

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.util.tuple.ObjectPair

class ListenerClickableSpan(private val pair: ObjectPair<*, *>): ClickableSpan() {

    override fun onClick(view: View) {
        // These casts throw ClassCastException unless the view is a TextView with Spannable text
        // and pair.second is an OnClickListener.
        val widget: TextView = view as TextView
        val s = widget.text
        Selection.setSelection(s as Spannable, 0)
        view.invalidate()
        val action: View.OnClickListener = pair.second as View.OnClickListener
        action.onClick(view)
    }

    /**
     * Leaving the paint untouched also skips the default link colour.
     */
    override fun updateDrawState(textPaint: TextPaint) {// override updateDrawState so it does not have an underline
    }

}
