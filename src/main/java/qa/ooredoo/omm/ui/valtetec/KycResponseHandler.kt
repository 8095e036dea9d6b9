/*
 * Success callback for KYC validation. It casts the result to the KYC response, stores it in the
 * view model and opens the review screen.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.GetAndValidateValtetecKYCDataResponse

class KycResponseHandler(val mFragment: ValteTecViewBackPicFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = value as GetAndValidateValtetecKYCDataResponse

        (mFragment.viewModel as ValteTecViewModel).saveKycData(data)
        // The data is saved in every case, but navigation happens only while the view is resumed,
        // so a response that arrives late does not switch fragments.
        if (mFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (mFragment.activity as ValteTecCreateActivity).navigateToFragment(ValteTecReviewFragment())
        }
    }
}
