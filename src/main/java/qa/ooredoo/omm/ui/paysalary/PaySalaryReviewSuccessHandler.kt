/*
 * Handles the review step's reply. Only while the review view is resumed and the reply has status
 * code "0" does it store the transaction time and set the creation flag in the shared
 * PaySalarySessionHolder. It then opens the status screen.
 */
package qa.ooredoo.omm.ui.paysalary

import java.util.Calendar

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.model2.PaySalarySessionHolder
import app.response.ResponseUtils

class PaySalaryReviewSuccessHandler(private val fragment: PaySalaryReviewFragment) : (CommonResponse?) -> Unit {
    override fun invoke(response: CommonResponse?) {
        // A reply that arrives while the view is paused or stopped is ignored, so no fragment
        // replacement runs in that state.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (ResponseUtils.hasStatusCode(response, "0")) {
                // The time is stored as epoch milliseconds in string form.
                PaySalarySessionHolder.data.txnTime = Calendar.getInstance().timeInMillis.toString()
                PaySalarySessionHolder.data.isCreationStatus = true
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryStatusFragment())
                }
            }
        }
    }
}
