/*
 * Holds the invite-a-friend flow's state as LiveData streams that the screens and handler classes
 * read and write, and starts its requests. prefillDefaults fills the country and ISD codes and
 * onViewClick checks the typed number. requestOtp and sendReferral build request maps from the
 * current stream values and pass them to inviteFriendsUseCase with a configurer that attaches the
 * result handlers, which later write back into streams such as referralStatusData. The properties
 * at the end return the same LiveData objects under other names, so a write through either name
 * reaches the observers of both.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.MiniWalletKYCDataResponse
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.InviteRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CreateMiniWalletCustomerResponse
import qa.ooredoo.omm.data.model.responsemodel.Status
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.InviteFriendsUseCase
import app.usecase.LoginRequestHandler
import app.util.OtpType
import rg.CryptoUtils

class InviteFriendsViewModel(
    val loginUseCase: LoginRequestHandler,
    val inviteFriendsUseCase: InviteFriendsUseCase,
    private val application: Application
) : BaseViewModel() {

    /**
     * Each stream is built on first access and then kept, so every screen and handler that reads
     * the property gets the same instance.
     */
    val loginTypeData by lazy { MutableLiveData<String>() }
    val countryCodeData by lazy { MutableLiveData<String>() }
    val isdCodeData by lazy { MutableLiveData<String>() }
    val mobileNumberData by lazy { MutableLiveData<String>() }
    val mobileNumberErrorData by lazy { MutableLiveData<String>() }
    val kycData by lazy { MutableLiveData<String>() }
    val viewClickEvent by lazy { MutableLiveData<View>() }
    /** The invite-by-QID screen's submit (its button and keyboard done), which that screen observes to validate the number. */
    val qidSubmitEvent by lazy { MutableLiveData<ValidationData>() }
    val validationPassed = MutableLiveData(false)
    val referralStatusData by lazy { MutableLiveData<Status>() }
    val apiErrorData by lazy { MutableLiveData<ApiErrorModel>() }
    val walletCreatedData by lazy { MutableLiveData<CreateMiniWalletCustomerResponse>() }
    val uiErrorData by lazy { MutableLiveData<UiErrorModel>() }
    val cancelData by lazy { MutableLiveData<Boolean>() }

    /**
     * Both use cases are cancelled because requests run through each: requestOtp and sendReferral
     * use inviteFriendsUseCase, while the KYC data request uses loginUseCase.
     */
    override fun onCleared() {
        super.onCleared()
        inviteFriendsUseCase.cancelJobs()
        loginUseCase.cancelJobs()
    }

    /**
     * countryCodeData, isdCodeData and mobileNumberData must already hold values, or a !! throws;
     * prefillDefaults sets the first two. A null referralSource is sent as an empty string.
     */
    fun sendReferral(referralSource: String?) {
        inviteFriendsUseCase.executeRequest(
            InviteRequestHashMap.addReferralRequestHashMap(
                countryCodeData.value!!,
                isdCodeData.value!!,
                mobileNumberData.value!!,
                referralSource ?: ""
            ),
            ApiRequestType.ADDREFERAL,
            ReferralUseCaseConfigurer(this)
        )
    }

    fun trackClick(event: String, id: String, screenName: String) {
        loginUseCase.sendEvent(event, id, getSelectedLanguage(), screenName)
    }

    fun requestOtp() {
        inviteFriendsUseCase.executeRequest(
            InviteRequestHashMap.generateOtpRequestHashMap(OtpType.OTP_TYPE_INVITE_FRND.value, mobileNumberData.value!!),
            ApiRequestType.GENERATEOTP,
            ReferralRequestConfigurer(this)
        )
    }

    /**
     * A null stored value throws at the !!. A stored empty string is replaced by the string
     * resource, so an empty saved country ends up as R.string.qat.
     */
    fun prefillDefaults() {
        countryCodeData.value = sharedPref.getString("g_loginCountry")!!
        isdCodeData.value = sharedPref.getString("g_loginIsdCode")!!

        if (countryCodeData.value == "") {
            countryCodeData.value = application.getString(R.string.qat)
        }
        if (isdCodeData.value == "") {
            isdCodeData.value = application.getString(R.string.country_code)
        }
    }

    /**
     * On the invite button, error texts are appended rather than replaced, so input that equals
     * the saved login MSISDN and also fails the msisdn format check gets both texts joined. Empty
     * input gets only the valid-number text. Other views are passed on through viewClickEvent.
     */
    fun onViewClick(v: View) {
        if (v.id == R.id.mb_invite) {
            var errorMessage = ""
            val mobileNumberInput = mobileNumberData.value!!
            if (mobileNumberInput.isNotEmpty()) {
                // The self-referral check compares the trimmed input, while the format check below
                // gets the input as typed.
                val loggedInMobileNumber = mobileNumberInput.trim()
                if (loggedInMobileNumber == sharedPref.preferences.getString("g_loginMsisdn", "")) {
                    errorMessage += application.getString(R.string.txt_self_refer_err)
                }
                if (!CryptoUtils.validateByType(mobileNumberInput, "msisdn")) {
                    errorMessage += application.getString(R.string.enter_valid_mob_no)
                }
            } else {
                errorMessage += application.getString(R.string.enter_valid_mob_no)
            }

            // Success sets validationPassed but leaves any earlier error text in place;
            // MobileNumberChangedHandler clears that text on the next edit.
            if (errorMessage.isNotEmpty()) {
                mobileNumberErrorData.value = errorMessage
            } else {
                validationPassed.value = true
            }
        } else {
            viewClickEvent.value = v
        }
    }

    // ---- more: the streams under the names the invite screens and handlers use.
    val mobileNumber: MutableLiveData<String> get() = mobileNumberData
    val countryCode: MutableLiveData<String> get() = countryCodeData
    val isdCode: MutableLiveData<String> get() = isdCodeData
    /** The mobile-number form's binding (MobileNumberBinding2): the ISD code beside the flag, and the number's error text. */
    val titleData: MutableLiveData<String> get() = isdCodeData
    val messageData: MutableLiveData<String> get() = mobileNumberErrorData
    /** The OTP request's answer (the mobile-number screen moves on, the OTP screen restarts its timer). */
    val referralResponseLiveData by lazy { MutableLiveData<CommonResponse>() }
    val sendOtp: MutableLiveData<CommonResponse> get() = referralResponseLiveData
    /** The number passed the checks: the invite is sent. */
    val inviteSuccess: MutableLiveData<Boolean> get() = validationPassed
    /** The referral's status (added, already registered, failed). */
    val statusAlert: MutableLiveData<Status> get() = referralStatusData
    /** The OTP was sent again: the OTP screen restarts its timer (the OTP binding's resend taps set it). */
    @JvmField val loadingLiveData = lazy { MutableLiveData<Boolean>() }
    /**
     * Delegates to the Lazy held in loadingLiveData, so resendTimer and loadingLiveData.value are
     * one MutableLiveData.
     */
    val resendTimer by loadingLiveData
    val kycResponseLiveData by lazy { MutableLiveData<MiniWalletKYCDataResponse>() }
    val toolbarTitle by lazy { MutableLiveData<String>() }
    val title: MutableLiveData<String> get() = toolbarTitle
}
