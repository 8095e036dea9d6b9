/*
 * Logs the I-have-a-QID choice and navigates from ID selection to the ID number entry screen.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

class SelectIdHaveQidAction(private val fragment: EKYCSelectIdFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logScreenEvent("click", "btn_i_have_qid", fragment.getAnalyticsKey(""))
        fragment.findNavController().navigate(R.id.action_EKYCSelectIdFragment_to_EKYCIdNumberFragment)
    }
}
