package qa.ooredoo.omm.ui.exchangehouse

import androidx.fragment.app.FragmentTransaction
import app.navigation.Screens
import qa.ooredoo.omm.R

/**
 * Edit of the transfer details on the review screen: the amount screen opens in the container the
 * review lives in (fx_rate_fragment from the FX rate screen, myFragment otherwise), on the back
 * stack so Back returns to the review. A transaction can be committed only once, so each tap begins
 * its own.
 */
class ReviewAmountNavigator(
    private val fragment: OtherExchangeHouseReviewTransfertFragment,
    private val fragmentTransaction: FragmentTransaction
) : () -> Unit {
    override fun invoke() {
        val fragmentTransaction = fragment.parentFragmentManager.beginTransaction()
        val container = if (fragment.selectedFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment
        fragmentTransaction.replace(
            container,
            Screens.fragment(fragment.requireContext(), AMOUNT_SCREEN),
            "IR_ENTER_AMOUNT_FRAGMENT"
        ).addToBackStack(null).commit()
    }

    companion object {
        const val AMOUNT_SCREEN = "qa.ooredoo.omm.ui.payments.InternationalEnterAmountFragment"
    }
}

/** Edit of the chosen offer: the same amount screen, where the offer is picked. */
class ReviewAmountNavigatorAlt(
    fragment: OtherExchangeHouseReviewTransfertFragment,
    fragmentTransaction: FragmentTransaction
) : () -> Unit by ReviewAmountNavigator(fragment, fragmentTransaction)
