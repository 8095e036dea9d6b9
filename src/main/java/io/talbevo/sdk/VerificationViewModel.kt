package io.talbevo.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VerificationViewModel constructor(networkRequestManager: NetworkRequestManager) :
    ViewModel() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val repository =
        LookupViewModel(IdLookupService(networkRequestManager))

    /**
     * Every state is MutableLiveData<Any>, so observers must check the payload's type themselves.
     */
    val _loadingState: MutableLiveData<Any> = MutableLiveData()
    val _errorState: MutableLiveData<Any> = MutableLiveData()
    val _successState: MutableLiveData<Any> = MutableLiveData()

    /** The OTP screen's names for the three states (ValidateOtpCoroutine posts to them). */
    /** The reply text goes to loadingState, the statuses ([ViewStatus]) to the other two. */
    @Suppress("UNCHECKED_CAST")
    val loadingState: MutableLiveData<String> get() = _loadingState as MutableLiveData<String>
    @Suppress("UNCHECKED_CAST")
    val errorState: MutableLiveData<ViewStatus> get() = _errorState as MutableLiveData<ViewStatus>
    @Suppress("UNCHECKED_CAST")
    val successState: MutableLiveData<ViewStatus> get() = _successState as MutableLiveData<ViewStatus>

    /** Posts the OTP form to endpoint: a resend (true) reports on successState, a submission on errorState. */
    fun loadOTPCode(resend: Boolean, token: String, sessionId: String, endpoint: String, formFields: MutableMap<String, String>) {
        viewModelScope.launch {
            ValidateOtpCoroutine(resend, this@VerificationViewModel, token, sessionId, endpoint, formFields).validateOtp()
        }
    }

}
