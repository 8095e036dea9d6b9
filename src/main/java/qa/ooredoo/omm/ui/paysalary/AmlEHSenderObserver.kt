/*
 * Reacts to the create-worker response, but only while the amount screen's view is resumed. On
 * status code "0" it stores the returned worker name in the shared pay-salary session, marks the
 * flow as an unscheduled "add" and opens the review screen. On any other code it pops the back
 * stack once, and a second time unless the code is "10184".
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse

internal class AmlEHSenderObserver(
    private val fragment: PaySalaryAmountFragment
) : Function1<ValidateAndCreateDomesticWorkerResponse, Unit> {
    override fun invoke(response: ValidateAndCreateDomesticWorkerResponse) {
        // A response that arrives while the view is not resumed is dropped, with no session update
        // and no navigation.
        if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
            if (response.status.code == "0") {
                PaySalarySessionHolder.paySalaryData.dwName = response.dwName!!
                PaySalarySessionHolder.paySalaryData.apply {
                    processType = "add"
                    isAddDwScheduled = false
                }
                (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryReviewFragment())
            } else {
                (fragment.activity as PaySalaryActivity).supportFragmentManager?.popBackStack()
                if (response.status.code != "10184") {
                    (fragment.activity as PaySalaryActivity).supportFragmentManager?.popBackStack()
                }
            }
        }
    }
}
