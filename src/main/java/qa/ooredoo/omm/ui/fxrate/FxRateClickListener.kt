/*
 * Runs the supplied action on each click; both branches of kind call the same action.
 */
package qa.ooredoo.omm.ui.fxrate

import android.view.View

class FxRateClickListener(private val kind: Int, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
