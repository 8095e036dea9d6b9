/*
 * Stores wallet-info flags and details from a WalletInfoResponse into shared preferences, then
 * starts a customer profile fetch through ProfileViewModel.
 */
package qa.ooredoo.omm.ui.viewprofile

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.WalletInfoResponse
import app.util.CommonUtils

class WalletInfoResponseHandler2(
    private val viewModel: ProfileViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // Any result that is not a WalletInfoResponse, including null, is ignored, and no profile
        // fetch starts.
        if (result is WalletInfoResponse) {
            if (result.status.code == "0") {
                viewModel.sharedPref.setBoolean("isPayrollUser", result.isPayrollUser)
                viewModel.sharedPref.setBoolean("cardWithDrawalFlag", result.cardWithDrawalFlag)
                viewModel.sharedPref.setBoolean("EXCHANGE_OPTOUT", result.exchangeRateOptOut)
                viewModel.sharedPref.setBoolean("OFFERS_PROMO", result.offersPromoOptOut)
                viewModel.sharedPref.setString("iban", result.iban)
                viewModel.sharedPref.setBoolean("senderInfoRequired", result.senderInfoRequired)

                // The two optional flags are written only when present, so a null keeps the value
                // stored earlier.
                result.senderAdditionalInfoReq?.let {
                    viewModel.sharedPref.setBoolean("senderAdditionalInfoReq", it)
                }
                result.additionalInfoSkippable?.let {
                    viewModel.sharedPref.setBoolean("additionalInfoSkippable", it)
                }

                // A null or empty email keeps the stored email and only sets email_missing to
                // true.
                if (result.email != null && result.email != "") {
                    viewModel.sharedPref.setString("email", result.email)
                    viewModel.sharedPref.setBoolean("email_missing", false)
                } else {
                    viewModel.sharedPref.setBoolean("email_missing", true)
                }

                // A null nonOoredooNumber counts as false for both the preference and the global
                // sandbox flag.
                viewModel.sharedPref.setBoolean("nonOoredooNumber", result.nonOoredooNumber ?: false)
                CommonUtils.isSandboxMode = result.nonOoredooNumber ?: false

                result.customerWalletType?.let {
                    viewModel.sharedPref.setString("walletType", it)
                }

                viewModel.sharedPref.setString("cardStatus", result.cardStatus ?: "")
            }
            // Runs for any WalletInfoResponse, even one with a non-zero status, after all
            // preference writes are done.
            ProfileViewModel.fetchCustomerProfile(viewModel)
        }
    }
}
