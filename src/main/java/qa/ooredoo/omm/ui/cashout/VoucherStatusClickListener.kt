/*
 * Builds a click listener that sends index 0 to the kiosk button and any other index to the
 * secondary button.
 */
package qa.ooredoo.omm.ui.cashout

import android.view.View

fun VoucherStatusClickListener(fragment: VoucherStatusFragment, index: Int): View.OnClickListener {
    return View.OnClickListener {
        when (index) {
            0 -> (fragment.binding).btnVisitKiosk.performClick()
            else -> (fragment.binding).btnSecondary.performClick()
        }
    }
}
