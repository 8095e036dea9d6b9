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
    val loadingState: MutableLiveData<Any> get() = _loadingState
    val errorState: MutableLiveData<Any> get() = _errorState
    val successState: MutableLiveData<Any> get() = _successState

    /** Posts the OTP form to endpoint: a resend (true) reports on successState, a submission on errorState. */
    fun loadOTPCode(resend: Boolean, token: String, sessionId: String, endpoint: String, formFields: MutableMap<String, String>) {
        viewModelScope.launch {
            ValidateOtpCoroutine(resend, this@VerificationViewModel, token, sessionId, endpoint, formFields).validateOtp()
        }
    }

}
