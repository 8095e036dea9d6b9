package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse
import app.model2.PaySalarySessionHolder

/**
 * Add-DW validation observer — on `code == "0"` writes the worker name and flags the
 * scheduled-add-DW path into [PaySalarySessionHolder], then navigates to review.
 * Otherwise navigates back twice, and a third time unless the code is "10184".
 */
class DomesticWorkerValidatedLambda(
    private val fragment: PaySalaryScheduleFragment,
) : Function1<ValidateAndCreateDomesticWorkerResponse, Unit> {
    override fun invoke(response: ValidateAndCreateDomesticWorkerResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // On success dwName must be non-null, or !! throws; processType "schedule" keeps the
            // OTP step off its "pay" branch.
            if (response.status.code == "0") {
                PaySalarySessionHolder.session.apply {
                    dwName = response.dwName!!
                    processType = "schedule"
                    isAddDwScheduled = true
                }
                (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryReviewFragment())
            } else {
                (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
                (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
                // Code "10184" goes back only two screens; every other failure code goes back
                // three.
                if (response.status.code != "10184") {
                    (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack()
                }
            }
        }
    }
}
