/*
 * Reacts to a gift-voucher products response. A non-empty product list clears the view model's
 * empty flag and, while the fragment's view is resumed, navigates to the product selection screen.
 * A null or empty list sets the empty flag instead.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import androidx.navigation.fragment.NavHostFragment

class GiftVouchersProductsObserver(
    private val viewModel: GiftVouchersViewModel,
    private val fragment: GiftVouchersHomeFragment
) : (GiftVouchersProductsResponse) -> Unit {
    override fun invoke(it: GiftVouchersProductsResponse) {
        // isNullOrEmpty treats a null list and a zero-length list the same, so both take the else
        // branch.
        if(it.productsList.isNullOrEmpty().not()){
            viewModel.emptyState.setValue(false)
            // Navigate only while the view is resumed
            if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState
                == Lifecycle.State.RESUMED) {
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_giftVouchersHomeFragment_to_giftVouchersSelectProductFragment, null
                )
            }
        }else{
            viewModel.emptyState.setValue(true)
        }
    }
}
