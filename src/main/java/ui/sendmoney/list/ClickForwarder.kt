package ui.sendmoney.list

import android.view.View
import kotlin.Function1

/**
 * Click listener that forwards clicks to [callback]. Kind 0 passes `true`, every other kind
 * passes the clicked view.
 */
class ClickForwarder(
    val kind: Int,
    val callback: Function1<Any, *>
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The view is dropped here, so a kind-0 callback cannot tell which view was clicked.
            0 -> callback.invoke(true)
            1 -> callback.invoke(view)
            else -> callback.invoke(view)
        }
    }
}
