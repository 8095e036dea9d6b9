/*
 * Sends one lookup POST with the token and session ID headers and the form fields as body, then
 * reports through the view model's LiveData: the String response plus DONE, or ERROR with the
 * exception.
 */
package io.talbevo.sdk

class RequestLookUpCoroutine(val viewModel: NetworkViewModel, val token: String, val sessionID: String, val endpoint: String, val formFields: Map<String, String>) {
    suspend fun run() {
        try {
            val requestLookUp = viewModel.requestHandler
            val lookUpResult = requestLookUp.lookupRepository.networkRequestManager.makeRequest(
                endpoint = endpoint,
                httpMethod = NetworkManager.HttpMethod.POST,
                headers = mapOf(
                    "Authorization" to token,
                    "UQ-Session-ID" to sessionID
                ),
                body = formFields,
                responseType = String::class.java
            )
            // postValue is used so run may execute off the main thread.
            viewModel.resultLiveData.postValue(lookUpResult)
            viewModel.errorLiveData.postValue(ViewStatus(LoadState.DONE, null))
        } catch (e: Exception) {
            viewModel.errorLiveData.postValue(ViewStatus(LoadState.ERROR, e))
        }
    }
}
