/*
 * Runs when the user proceeds on the recipient screen, logging a distinct click event for guests
 * and customers first. A guest search text opens the register dialog; otherwise the wallet number
 * is read through removeFirstChar and checked, and a valid one starts the customer-exist request
 * whose callbacks ExecuteRequestConfigurer installs.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import app.network.ApiRequestType
import rg.CryptoUtils
import app.databinding.WalletP2PBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import app.util.CommonUtils

internal class WalletProceedAction(
    private val f: WalletWhoIsRecipientFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit {
        val f = f
        if (f.searchText == "guest") {
            (f.viewModel as WalletViewModel).logClickEvent("click", "btn_wallet_details_guest_click", f.getAnalyticsKey(""))
            f.bottomSheet.showRegisterDialog(f.requireActivity(), false)
            return
        }
        val f2 = f
        (f2.viewModel as WalletViewModel).logClickEvent("click", "btn_wallet_details_cust_click", f2.getAnalyticsKey(""))
        val f3 = f
        run {
            val contact = CommonUtils.removeFirstChar(
                (f3.binding as WalletP2PBinding).walletNumberEditText.text.toString()
            )
            // walletNumber is stored before validation, so it keeps the value even when the check
            // below rejects it.
            f3.walletNumber = contact
            var error = ""
            // An empty number fails without calling validateByType; error collects the message, so
            // any non-empty string means failure.
            if (contact.length == 0 || !contact.let { CryptoUtils.validateByType(it, "walletmsisdn") }) {
                error += f3.getString(R.string.enter_valid_mob_no)
            }
            if (error.length > 0) {
                f3.nameValid = false
                (f3.binding as WalletP2PBinding).walletNumberLayout.error = error
                f3.updateNextButton()
                // Because run is inline, this return leaves invoke, so no request is sent.
                return
            }
            f3.firstName = (f3.binding as WalletP2PBinding).recipientPhoneEditText.text.toString()
            f3.lastName = (f3.binding as WalletP2PBinding).recipientAddressEditText.text.toString()
            (f3.binding as WalletP2PBinding).walletNumberLayout.error = null
            val vm = f3.viewModel as WalletViewModel
            val walletNo = f3.walletNumber
            vm.showProgressBar(true, false) // show loader when API call hits
            vm.commonUseCase.executeRequest(CommonRequestHashMap.validateSubscriptionRequestHashMap(walletNo), ApiRequestType.ISCUSTOMEREXIST, ExecuteRequestConfigurer(vm))
        }
    }
}
