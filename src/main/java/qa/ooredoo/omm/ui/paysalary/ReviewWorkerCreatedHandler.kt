/*
 * For status code "0", stamps the session with the current time in milliseconds as a string and
 * sets the creation flag, then shows the status screen.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import java.util.Calendar
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse
import app.model2.PaySalarySessionHolder

class ReviewWorkerCreatedHandler(
    private val fragment: PaySalaryReviewFragment
) : (ValidateAndCreateDomesticWorkerResponse) -> Unit {
    override fun invoke(o: ValidateAndCreateDomesticWorkerResponse) {
        if (o.status.code == "0") {
            PaySalarySessionHolder.data.txnTime = Calendar.getInstance().timeInMillis.toString(); PaySalarySessionHolder.data.isCreationStatus = true
            // Navigation happens only while the view is resumed, so a late response still updates
            // the session but stays put.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryStatusFragment())
        }
    }
}
