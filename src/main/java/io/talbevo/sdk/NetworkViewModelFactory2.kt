/*
 * Creates a VerificationViewModel backed by the given NetworkRequestManager for any requested
 * modelClass, cast to the requested type T.
 */
package io.talbevo.sdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NetworkViewModelFactory2(val networkRequestManager: NetworkRequestManager) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VerificationViewModel(networkRequestManager) as T
    }
}
