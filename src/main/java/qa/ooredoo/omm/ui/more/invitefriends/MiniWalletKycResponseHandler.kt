/*
 * Second step of the KYC chain: publishes the KYC data response, and on status "0" builds a mini
 * wallet customer request from it, the entered mobile number and the view model's KYC input, then
 * sends it through the login use case with the CreateMiniWalletRequestConfigurer callbacks.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import java.util.Calendar
import javax.crypto.Cipher
import rg.CryptoUtils
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.RegistrationRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.MiniWalletKYCDataResponse

/**
 * Stores the KYC data and, when it was returned successfully, creates the mini wallet customer.
 */
class MiniWalletKycResponseHandler : Function1<Any?, Unit> {
    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(it: Any?) {
        // Any other result type is ignored, and this handler does not touch the progress bar.
        if (it is MiniWalletKYCDataResponse) {
            // Published before the status check, so observers also receive responses that failed.
            viewModel.kycResponseLiveData.setValue(it)

            if (it.status.code == "0") {
                // Reads back the response stored just above.
                val model = viewModel.kycResponseLiveData.value!!

                val cipher: Cipher = CryptoUtils.cipher
                // A missing name, nationality, middle name or address becomes an empty string, and
                // a missing birth or QID expiry date falls back to the current time in millis
                // before formatting; mobileNumber and kycData must already hold values or the !!
                // throws.
                viewModel.loginUseCase.execute(
                    RegistrationRequestHashMap.createMiniWalletCustomerRequestHashMap(
                        viewModel.mobileNumber.value!!,
                        viewModel.kycData.value!!,
                        model.firstName ?: "",
                        model.lastName ?: "",
                        CryptoUtils.formatMillisDate(model.dateOfBirth ?: Calendar.getInstance().timeInMillis.toString()),
                        model.nationality ?: "",
                        "",
                        CryptoUtils.formatMillisDate(model.qidExpiryDate ?: Calendar.getInstance().timeInMillis.toString()),
                        model.middleName ?: "",
                        model.address ?: "",
                        ""),
                    ApiRequestType.CREATEMINIWALLETCUSTOMER,
                    CreateMiniWalletRequestConfigurer(viewModel))
            }
        }
    }
}
