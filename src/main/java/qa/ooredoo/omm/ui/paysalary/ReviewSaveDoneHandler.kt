/*
 * Only for status code "0", marks the activity as submitted and pops the back stack once; any
 * other code leaves the screen unchanged.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse

class ReviewSaveDoneHandler(
    private val fragment: PaySalaryReviewFragment
) : (ValidateAndCreateDomesticWorkerResponse) -> Unit {
    override fun invoke(o: ValidateAndCreateDomesticWorkerResponse) {
        if (o.status.code == "0") { (fragment.activity as PaySalaryActivity).isSubmitted = true; (fragment.activity as PaySalaryActivity).supportFragmentManager.popBackStack() }
    }
}
