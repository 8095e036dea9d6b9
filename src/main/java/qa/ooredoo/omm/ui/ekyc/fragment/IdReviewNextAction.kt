/*
 * Logs the next-button click on the ID review screen and navigates to the employment review screen
 * through the navigation graph action.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

class IdReviewNextAction(private val fragment: EKYCIdReviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logScreenEvent("click", "btn_eKyc_next_to_emp_review", fragment.getAnalyticsKey(""))
        fragment.findNavController().navigate(R.id.action_EKYCIdReviewFragment_to_EKYCEmpReviewFragment)
    }
}
