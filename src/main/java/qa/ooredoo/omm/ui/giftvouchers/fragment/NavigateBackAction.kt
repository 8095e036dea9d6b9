/*
 * Back handler for the whom-to-gift fragment, which pops one destination off the fragment's
 * navigation stack through navigateUp.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.navigation.fragment.findNavController

/** Back action. */
class NavigateBackAction(private val fragment: GiftVouchersWhomToGiftFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
