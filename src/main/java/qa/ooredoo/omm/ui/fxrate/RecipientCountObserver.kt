/*
 * Reacts to the recipient count by opening the next send-money screen in the FX rate container. It
 * opens SelectRecipientFragment when recipients exist and TransferMethodFragment otherwise. Both
 * screens get the current promo step plus the view model's recipientSelection and sendData. Both
 * transactions are added to the back stack, so pressing back returns to the FX rate screen.
 */
package qa.ooredoo.omm.ui.fxrate

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodFragment

class RecipientCountObserver(private val fragment: FxRateFragment,
                             private val viewModel: FxRateViewModel) : (Int) -> Unit {
    override fun invoke(recipientCount: Int) {
        // Counts that arrive while the view is not resumed are dropped, so no fragment transaction
        // is committed while the screen is paused or stopped.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A count of zero or less leads to the transfer-method screen instead.
            if (recipientCount > 0) {
                val selectRecipientFragment: Fragment =
                    SelectRecipientFragment.instance(
                        PromoConstants.currentStep,
                        viewModel.recipientSelection,
                        viewModel.sendData
                    )
                val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fx_rate_fragment, selectRecipientFragment, null)
                // This back-stack entry is named, unlike the transfer-method one.
                transaction.addToBackStack("SelectRecipientFragment")
                transaction.commit()
            } else {
                val transferMethodFragment: Fragment =
                    TransferMethodFragment.instance(
                        PromoConstants.currentStep,
                        viewModel.recipientSelection,
                        viewModel.sendData
                    )
                val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fx_rate_fragment, transferMethodFragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
