package qa.ooredoo.omm.ui.virtualcard

import android.view.View
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * The amount screen's load limit (the view model's stringLiveData, set by the transaction-limit
 * reply), as the Karwa amount screen shows its top-up limit (TopUpLimitObserver): an empty limit
 * hides the limit and tooltip group, any other is shown in the limit text.
 */
internal class TopUpLimitHandler(private val fragment: VirtualCardAmountFragment) : (String) -> Unit {
    override fun invoke(topUpLimit: String) {
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (topUpLimit.isNotEmpty()) {
                fragment.binding.groupTooltip.visibility = View.VISIBLE
                fragment.binding.tvSendLimit.text =
                    CommonUtils.toHtmlSpanned(fragment.getString(R.string.txt_top_up_limit).format(topUpLimit))
            } else {
                fragment.binding.groupTooltip.visibility = View.GONE
            }
        }
    }
}
