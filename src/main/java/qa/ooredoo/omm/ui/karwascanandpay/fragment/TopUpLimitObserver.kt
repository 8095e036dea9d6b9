/*
 * Observes the top-up limit for the payment fragment and shows or hides the limit text, acting
 * only while the fragment is resumed.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import app.util.CommonUtils

class TopUpLimitObserver(private val fragment: KarwaQRPaymentFragment) : (String) -> Unit {
    override fun invoke(topUpLimit: String) {
        // Updates that arrive while the fragment is not resumed are dropped, including the
        // scheduled task below.
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // An empty limit hides the whole content group instead of showing a blank message.
            if(topUpLimit.isNotEmpty()) {
                fragment.binding.contentGroup.visibility = View.VISIBLE
                // The limit is inserted into the string resource with format and then rendered as
                // HTML spans.
                fragment.binding.subtitleText.text = CommonUtils.toHtmlSpanned(fragment.getString(R.string.txt_top_up_limit).format(topUpLimit))
            } else {
                fragment.binding.contentGroup.visibility = View.GONE
            }
            if(fragment.isVisible) {
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            }
        }
    }
}
