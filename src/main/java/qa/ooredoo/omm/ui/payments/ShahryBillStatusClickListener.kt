/*
 * Forwards a click to one of the status screen's buttons with performClick, choosing by the
 * position given at construction.
 */
package qa.ooredoo.omm.ui.payments

import android.view.View
import app.databinding.ShahryBillStatusBinding

/**
 * [View.OnClickListener] to perform OnClickAction
 */
class ShahryBillStatusClickListener(private val fragment: ShahryBillStatusFragment,
    private val position: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Position 0 clicks closeButton; every other value, negatives included, clicks
        // secondaryButton.
        when (position) {
            0 -> {
                (fragment.binding as ShahryBillStatusBinding).closeButton.performClick()
            }
            else -> {
                (fragment.binding as ShahryBillStatusBinding).secondaryButton.performClick()
            }
        }
    }
}
