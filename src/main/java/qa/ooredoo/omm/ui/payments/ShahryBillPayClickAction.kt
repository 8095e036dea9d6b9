/*
 * Click action for the number step. It logs a click event, stores the typed number without spaces
 * as the payee, and then branches. If the payee equals the stored "g_loginMsisdn" value, the
 * shared CommonUtils flags are set and the view model requests the bill. Otherwise
 * CommonUtils.isSameMsisdn is cleared and the flow moves to the amount step, carrying paymentData.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.util.CommonUtils
import qa.ooredoo.omm.R

internal class ShahryBillPayClickAction(
    private val fragmentTransaction: FragmentTransaction,
    private val fragment: ShahryBillPayFragment,
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as ShahryBillPayViewModel).logEvent(
            "click",
            "btn_payments_msisdn_click",
            (fragment.getAnalyticsKey(""))
        )

        // Spaces are stripped, so "12 34 56" is stored and compared as "123456".
        fragment.paymentData.payee = fragment.binding.inputField.text.toString().replace(" ", "")

        // The !! throws if no "g_loginMsisdn" value is stored.
        if (fragment.paymentData.payee == (fragment.viewModel as ShahryBillPayViewModel).sharedPref.getString(
                "g_loginMsisdn"
            )!!
        ) {
            CommonUtils.isSameMsisdn = true
            // Both shared flags are set before getBill is called.
            CommonUtils.pendingFragmentTag = fragment.javaClass.simpleName
            (fragment.viewModel as ShahryBillPayViewModel).getBill(fragment.paymentData.payee)
        } else {
            CommonUtils.isSameMsisdn = false

            // The number step itself (kept on the back stack): a new, unattached step can't be the primary one.
            val oldFragment = fragment
            val newFragment = ShahryBillEnterAmountFragment()
            val args = Bundle().apply {
                putSerializable(
                    "shahryBillData", fragment.paymentData
                )
            }
            newFragment.arguments = args
            fragmentTransaction.apply {
                replace(
                    R.id.local_transfer_container, newFragment
                )
                addToBackStack(null)
                setPrimaryNavigationFragment(oldFragment)
                commit()
            }
        }
    }
}
