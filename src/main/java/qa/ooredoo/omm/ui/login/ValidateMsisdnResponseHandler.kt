/*
 * Handles the result of checking a mobile number at login. For a ValidateMsisdnResponse it first
 * saves the number, country and ISD code with the ID type and status cleared, plus the wallet type
 * and eKYC flag. It then adjusts these by status code and posts the result to loginResult. Other
 * result types only hide the progress bar.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse

class ValidateMsisdnResponseHandler(
    private val viewModel: LoginViewModel2,
    private val msisdn: String,
    private val countryCode: String,
    private val isdCode: String,
    private val activityName: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.showProgressBar(false, true)
        if (result is ValidateMsisdnResponse) {
            viewModel.sharedPref.setString("g_loginIdType", "")
            viewModel.sharedPref.setString("g_loginStatusId", "")
            viewModel.sharedPref.setString("g_loginMsisdn", msisdn)
            viewModel.sharedPref.setString("g_loginCountry", countryCode)
            viewModel.sharedPref.setString("g_loginIsdCode", isdCode)
            // A missing user falls back to an empty wallet type and a false eKYC flag, so old
            // stored values are always overwritten.
            val walletType = result.user?.walletType ?: ""
            viewModel.sharedPref.setString(
                "walletType", walletType
            )

            val ekycCustomer = result.user?.ekycCustomer ?: false
            viewModel.sharedPref.setBoolean("ekycCustomer", ekycCustomer)

            when (result.status.code) {
                "0" -> {
                    // toBoolean is true only for the text "true", ignoring case; any other text
                    // treats the number as a guest.
                    if (!result.ommRegistered.toBoolean()) {
                        viewModel.sharedPref.setString("g_loginType", "guest")
                    } else {
                        viewModel.sendLoginRequest("click", "btn_submit_cust_login_click", activityName)
                        viewModel.sharedPref.setString("g_loginType", "customer")
                        val idType: String = result.user?.idType ?: ""
                        viewModel.sharedPref.setString("g_loginIdType", idType)
                        viewModel.sharedPref.setString("g_loginStatusId", result.user?.statusId ?: "")

                    }
                }

                "00003", "14004", "1112" -> {
                    if (result.status.code == "00003") {
                        // Only code 00003 with a PASSPORT user keeps an ID type; 14004 and 1112
                        // leave the cleared values.
                        if (result.user?.idType == "PASSPORT") {
                            viewModel.sharedPref.setString(
                                "g_loginIdType", result.user?.idType ?: ""
                            )
                        }
                    }
                }

                else -> {
                    // Other codes wipe the number saved above, so later reads of g_loginMsisdn see
                    // an empty string.
                    viewModel.sharedPref.setString("g_loginMsisdn", "")
                }
            }
            viewModel.loginResult.value = result
        }
    }
}
