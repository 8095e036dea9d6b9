/*
 * On completion, asks the host activity, which must be an EKYCActivity for the cast, to show its
 * cancel-registration dialog.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity

class EmpReviewCompleteAction(private val fragment: EKYCEmpReviewFragment) : () -> Unit {
    override fun invoke() { (fragment.activity as EKYCActivity).showCancelRegistrationDialog() }
}
