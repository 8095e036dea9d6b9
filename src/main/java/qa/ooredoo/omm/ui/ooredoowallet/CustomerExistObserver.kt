/*
 * Reacts to a customer-exist lookup result on the recipient screen by clearing the wallet number
 * error, then either showing an error and refreshing the Next button, or copying the typed
 * recipient into recipientData and opening EnterAmountFragment. The outcome depends on whether the
 * screen is for an Ooredoo wallet and whether the customer exists.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import app.util.CommonUtils

import androidx.lifecycle.Lifecycle
import app.databinding.WalletP2PBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.IsCustomerExistResponse
import qa.ooredoo.omm.ui.common.EnterAmountFragment
import app.util.FeedbackHelper

class CustomerExistObserver(
    private val fragment: WalletWhoIsRecipientFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(input: Any?): Unit {
        val f = fragment
        val data = input as IsCustomerExistResponse
        val binding = f.binding as WalletP2PBinding

        // clear any previous error
        binding.walletNumberLayout.error = null
        binding.walletNumberLayout.isErrorEnabled = false

        // The error is cleared even when the view is not resumed; only the later steps are skipped
        // then, so a result arriving in the background opens no fragment.
        if (f.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return Unit
        }

        val msgForOoredooWallet = f.isOoredooWallet
        val customerExists = data.customerExist

        when {
            msgForOoredooWallet && !customerExists -> {
                // Ooredoo Wallet doesn't exists
                val error = f.getString(R.string.err_msg_2501)
                binding.walletNumberLayout.error = error
                f.nameValid = false
                f.updateNextButton()
            }
            !msgForOoredooWallet && customerExists -> {
                // Others Wallet exists
                val error = f.getString(R.string.enter_valid_mob_no)
                binding.walletNumberLayout.error = error
                f.nameValid = false
                f.updateNextButton()
            }
            else -> {
                // Without a recipient, recipientData is passed on unchanged.
                if (f.recipient != null) {
                    f.recipientData.payee = f.walletNumber
                    f.recipientData.firstName = f.firstName
                    f.recipientData.lastName = f.lastName
                }
                CommonUtils.showFragment(f.requireActivity().supportFragmentManager.beginTransaction(), R.id.fragment_container_wallet, EnterAmountFragment(), f.recipientData)
            }
        }

        return Unit
    }
}
