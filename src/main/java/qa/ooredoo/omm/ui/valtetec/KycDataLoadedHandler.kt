/*
 * Once KYC data loads, it stores the response through ValteTecViewModel.saveKycData and moves the
 * create flow to the front-picture step.
 */
package qa.ooredoo.omm.ui.valtetec

import app.util.CommonUtils
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.GetAndValidateValtetecKYCDataResponse

class KycDataLoadedHandler(private val fragment: ValteTecParentQIDFragment) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val kycData = result as GetAndValidateValtetecKYCDataResponse
        val viewModel = fragment.viewModel as ValteTecViewModel
        ValteTecViewModel.saveKycData(kycData)


        // Navigation happens only while the fragment's view is resumed; otherwise the data is kept
        // and the screen stays put. CommonUtils.enabledFlag picks the view or the take fragment.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (CommonUtils.enabledFlag) {
                (fragment.activity as ValteTecCreateActivity).navigateToFragment(ValteTecViewFrontPicFragment())
            } else {
                (fragment.activity as ValteTecCreateActivity).navigateToFragment(ValteTecTakeFrontPicFragment())
            }
        }
    }
}
