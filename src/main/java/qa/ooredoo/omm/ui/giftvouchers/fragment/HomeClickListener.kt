/*
 * Handles clicks on the home screen. Action 0 collapses the app bar with animation, and any other
 * value navigates to the buy-again screen.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

class HomeClickListener(val fragment: GiftVouchersHomeFragment, val action: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0-> fragment.binding.appBar.setExpanded(false, true)
            else-> fragment.findNavController().navigate(R.id.action_giftVouchersHomeFragment_to_giftVouchersBuyAgainFragment)
        }

    }
}
