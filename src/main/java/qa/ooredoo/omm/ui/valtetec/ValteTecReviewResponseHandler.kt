/*
 * Handles the create-customer response for ValteTecReviewFragment. It shows ValteTecSubmitFragment
 * only when the status code is "0" and the fragment's view is currently resumed.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.responsemodel.CreateValteTecCustomerResponse

class ValteTecReviewResponseHandler(val fragment: ValteTecReviewFragment) :
    Function1<Any?, kotlin.Unit> {
    override fun invoke(it: Any?) {
        val create = it as CreateValteTecCustomerResponse
        // A view that is destroyed or not yet resumed yields a null or other state, so no
        // navigation happens then.
        if (create.status.code == "0" && fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            (fragment.activity as ValteTecCreateActivity).navigateToFragment(
                ValteTecSubmitFragment()
            )
        }
    }
}
