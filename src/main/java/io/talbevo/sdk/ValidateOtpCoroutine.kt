/*
 * Sends one POST form request with authorization and session headers and reports its progress
 * through the view model's LiveData. The flag only picks the status channel: false reports on
 * errorState, true on successState, and the request and result posting are otherwise identical.
 * Observers see LOADING, then the response on loadingState followed by DONE, or ERROR carrying the
 * exception.
 */
package io.talbevo.sdk

import io.talbevo.sdk.NetworkManager.HttpMethod

class ValidateOtpCoroutine(
    private val useSecondary: Boolean,
    private val viewModel: VerificationViewModel,
    private val token: String,
    private val sessionId: String,
    private val endpoint: String,
    private val formFields: MutableMap<String, String>
) {

    suspend fun validateOtp() {
        if (!useSecondary) {
            viewModel.errorState.postValue(ViewStatus(LoadState.LOADING))
            try {
                // Passing String::class.java asks for the response typed as a String.
                val result = viewModel.repository.lookupRepository.networkRequestManager.makeRequest(
                    endpoint,
                    HttpMethod.POST,
                    mapOf(
                        Pair("Authorization", token),
                        Pair("UQ-Session-ID", sessionId)),
                    formFields,
                    String::class.java
                )
                    // The result is posted before DONE, so it is queued ahead of the status
                    // change.
                    viewModel.loadingState.postValue(result)
                    viewModel.errorState.postValue(ViewStatus(LoadState.DONE))
            } catch (e: Exception) {
                e.message
                viewModel.errorState.postValue(ViewStatus(LoadState.ERROR, e))
            }
        } else {
            viewModel.successState.postValue(ViewStatus(LoadState.LOADING))

            try {


                 val result =
                    viewModel.repository.lookupRepository.networkRequestManager.makeRequest(
                        endpoint,
                        HttpMethod.POST,
                        mapOf(Pair("Authorization",token),
                            Pair("UQ-Session-ID",sessionId)
                            ),
                        formFields,
                        String::class.java
                    )
                    viewModel.loadingState.postValue(result)
                    viewModel.successState.postValue(ViewStatus(LoadState.DONE))
            } catch (e: Exception) {
                e.message
                viewModel.successState.postValue(ViewStatus(LoadState.ERROR,e))
            }
        }


    }
}
