/*
 * Handles fetched mini wallet KYC data and chains the mini wallet creation request. Any
 * MiniWalletKYCDataResponse is published to credentialLiveData. Only on status "0" is a customer
 * request built from the logged-in number, the QID and the KYC fields, then sent through
 * loginUseCase with CreateMiniWalletRequestConfig handling its result. Other results and status
 * codes stop here.
 */
package qa.ooredoo.omm.ui.login

import rg.CryptoUtils
import java.util.Calendar
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.RegistrationRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.MiniWalletKYCDataResponse

class MiniWalletKycHandler(private val viewModel: LoginViewModel3, private val qid: String) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val qid = qid
        val viewModel = viewModel
        if (it is MiniWalletKYCDataResponse) {
            viewModel.credentialLiveData.setValue(it)
            val response = it

            if (response.status.code == "0") {
                // Missing name, nationality and address fields become empty strings. A missing
                // birth date or QID expiry date is replaced by the current time in milliseconds
                // before formatting. The !! throws if the stored login number is null.
                RegistrationRequestHashMap.createMiniWalletCustomerRequestHashMap(
                    viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!, qid,
                    response.firstName ?: "",
                    response.lastName ?: "",
                    CryptoUtils.formatMillisDate(response.dateOfBirth ?: Calendar.getInstance().timeInMillis.toString()),
                    response.nationality ?: "", "",
                    CryptoUtils.formatMillisDate(response.qidExpiryDate ?: Calendar.getInstance().timeInMillis.toString()),
                    response.middleName ?: "", response.address ?: "", ""
                ).apply {
                    viewModel.loginUseCase.executeRequest(
                        this,
                        ApiRequestType.CREATEMINIWALLETCUSTOMER,
                        CreateMiniWalletRequestConfig(viewModel)
                    )
                }
            }
        }

    }
}
