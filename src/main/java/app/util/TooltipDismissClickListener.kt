package app.util

import android.view.View
import android.widget.PopupWindow

/**
 * A tap on the tooltip closes its popup if it is showing: kind 11 of the click handler merged from
 * many screens (ui/topuprevamp/schedulepay/ClickHandler), which comes back with those screens.
 */
class TooltipDismissClickListener(val target: TooltipAndScanHelper) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target.popUpWin as PopupWindow?)?.also {
            if (it.isShowing)
                it.dismiss()
        }
    }
}
