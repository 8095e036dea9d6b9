/*
 * Holds the observable state and request entry points for an exchange-house recipient flow.
 * Separate handler objects write call results into its LiveData holders; for example, a successful
 * exchange request lands in recipientLiveData. Requests go through the two injected request
 * handlers, whose jobs are cancelled when the ViewModel is cleared.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import androidx.fragment.app.Fragment
import app.navigation.Screens
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler

class ExchangeHouseViewModel2(
    val commonUseCase: ApiRequestHandler,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {

    /**
     * Each holder is created only on first access, and each carries an untyped result that
     * observers must cast.
     */
    val exchangeHouseLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val bankListLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val beneficiaryLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val recipientLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val otpLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    /**
     * Stays null until something outside this class assigns it.
     */
    var internalRecipientDataFieldValues: InternalRecipientInfo? = null
    /**
     * Built eagerly when the ViewModel is constructed, by resolving the class name through
     * Screens.create.
     */
    val enterAmountFragment: Fragment =
        Screens.create("qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment")

    /**
     * Cancels the jobs of both request handlers so no work from them continues after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        sendMoneyInternationalUseCase.cancelJobs()
    }

    fun trackScreen(eventName: String, id: String, screenName: String) {
        commonUseCase.sendEvent(eventName, id, getSelectedLanguage(), screenName)
    }

    /**
     * Returns the same instance as beneficiaryLiveData; the first access creates it.
     */
    fun getBeneficiaryData(): MutableLiveData<Any?> = beneficiaryLiveData

    /**
     * Shows the progress bar, builds the add-beneficiary OTP map from the three arguments and
     * sends it as a GENERATEOTP request, with a RemittanceSetupAction bound to this ViewModel
     * passed along.
     */
    fun requestAddBeneficiaryOtp(otpType: String, countryNmae: String, firstName: String) {
        showProgressBar(true, true)
        val map = CommonRequestHashMap.generateAddBenfOtpRequestHashMap(otpType, countryNmae, firstName)
        val requestType = ApiRequestType.GENERATEOTP
        val action = RemittanceSetupAction(this)
        commonUseCase.executeRequest(map, requestType, action)
    }
}
