package qa.ooredoo.omm.ui.common

import android.view.View
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * SEND LIMIT AMOUNT HANDLER (Amount Screen)
 *
 * Fires when the send limit text arrives. While the fragment is resumed it
 * shows or hides the send limit row.
 *
 * Conditional Visibility:
 * - Limit shown (0): value is non-empty
 * - Limit hidden (8): value is empty
 *
 * The value is injected into the txt_send_limit format string and rendered as HTML.
 */
class SendLimitHandler(private val fragment: EnterAmountFragment) : (String?) -> Unit {
    override fun invoke(response: String?) {
        // This checks the fragment's lifecycle, not the view lifecycle. Values that arrive while
        // it is not resumed are dropped.
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (response!!.isNotEmpty()) {
                // Non-empty limit: show the send limit row
                fragment.binding.sendLimitLayout.visibility = View.VISIBLE
                // txt_send_limit is formatted with the value as its only argument. The result is
                // then parsed as HTML, so any markup in it is rendered.
                fragment.binding.sendLimitText.text = CommonUtils.toHtmlSpanned(
                    String.format(fragment.getString(R.string.txt_send_limit), response)
                )
            } else {
                // Empty limit: hide the send limit row
                fragment.binding.sendLimitLayout.visibility = View.GONE
            }
        }
    }
}
