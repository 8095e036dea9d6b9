/*
 * Runs a background check through the view model's use cases and reports the outcome to the view
 * model as a posted DONE or ERROR state.
 */
package io.talbevo.sdk

import io.talbevo.sdk.core.domain.model.BackgroundCheckType

class PutBackgroundCheckStatusCoroutine(private val viewModel: BackgroundCheckViewModel,
                                        private val token: String,
                                        private val type: BackgroundCheckType,
                                        private val notifyUser: Boolean) {
    suspend fun run() {
        try {
            viewModel.usecases.runBackgroundCheck(token, type, notifyUser)
            // postValue lets this run off the main thread. DONE is posted only if the call returns
            // without throwing.
            viewModel.state.postValue(ViewStatus(LoadState.DONE, null))
        } catch (e: Exception) {
            viewModel.state.postValue(ViewStatus(LoadState.ERROR, e))
        }
    }
}
