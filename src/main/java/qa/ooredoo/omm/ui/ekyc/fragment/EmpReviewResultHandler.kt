/*
 * Reacts to employment review results by moving to the confirmation screen, but only while the
 * fragment's view is resumed; the passed data itself is never read.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.EkycUiData

class EmpReviewResultHandler(private val fragment: EKYCEmpReviewFragment) :
    (EkycUiData?) -> Unit {

    override fun invoke(uiData: EkycUiData?) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.findNavController().navigate(R.id.action_EKYCEmpReviewFragment_to_EKYCConfirmationFragment)
        }
    }

}
