/*
 * When account validation returns, passes the selected recipient, a new fragment transaction, the
 * select-fragment key, the fx amount (empty if absent) and the validated beneficiary name to the
 * view model's selectRecipient.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.ValidateAccountResponse

class ValidateAccountResponseHandler(private val fragment: SelectRecipientFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val validateAccountResponse = p1 as ValidateAccountResponse
        // Checks the fragment's own lifecycle, not the view lifecycle, so a response that arrives
        // while the fragment is not resumed is dropped.
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {

            val supportFragmentManager = fragment.requireActivity().supportFragmentManager
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            (fragment.viewModel as SendMoneyInternationalViewModel6).selectRecipient(
                fragment.selectedRecipient,
                fragmentTransaction,
                fragment.selectFragment,
                fragment.fxSendMoneyData?.amount ?: "",
                validateAccountResponse.beneficiaryName
            )
        }
    }
}
