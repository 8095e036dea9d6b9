/*
 * Handles a Boolean result for the details screen. When the result is true and the view is
 * resumed, it flags a pending delete message and pops the back stack.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import androidx.lifecycle.Lifecycle
import app.util.CommonUtils

class DetailsResultListener(
    private val context: RecurringPaymentDetailsFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        context.apply {
            // success must be non-null here; the RESUMED check drops values that arrive while the
            // view is only started.
            if (success!! && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
            {
                CommonUtils.deleteSuccessPending = true
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
