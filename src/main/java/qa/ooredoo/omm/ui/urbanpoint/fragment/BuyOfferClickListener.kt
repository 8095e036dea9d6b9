package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherDetailsResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

internal class BuyOfferClickListener(
    private val fragment: UPBuyOfferDetailFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * Action 0 calls changeQuantity(true) and action 1 calls changeQuantity(false). Any other
     * value opens the terms web view.
     */
    override fun onClick(v: View) = when (action) {
        0 -> fragment.viewModel.changeQuantity(true)
        1 -> fragment.viewModel.changeQuantity(false)
        else -> {
            val res = fragment.viewModel.errorEvent.value as GetVoucherDetailsResponse?
            val url = res?.termsAndConditions
            // If errorEvent holds no response, the bundle carries a null webUrl.
            val data = bundleOf("webUrl" to url)
            fragment.findNavController().navigate(
                R.id.action_UPBuyOfferDetailFragment_to_UPWebView,
                data
            )
        }
    }
}

/**
 * The details screen's terms link, under the name the screen calls it by on its view model: opens
 * the terms page as this listener's terms case does.
 */
internal fun UrbanPointViewModel.showTermCondition(fragment: UPBuyOfferDetailFragment) =
    BuyOfferClickListener(fragment, 2).onClick(fragment.binding.tvTermsAndConditions)
