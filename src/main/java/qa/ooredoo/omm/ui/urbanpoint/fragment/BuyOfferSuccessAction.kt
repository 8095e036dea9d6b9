/*
 * As a no-argument callback, puts the view model's quantity back to 1 and re-enables its button,
 * then navigates from offer details to home.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

internal class BuyOfferSuccessAction(private val fragment: UPBuyOfferDetailFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.quantity.value = 1
        fragment.viewModel.buttonEnabled.value = true
        fragment.findNavController().navigate(R.id.action_UPBuyOfferDetailFragment_to_UPHomeFragment)
    }
}
