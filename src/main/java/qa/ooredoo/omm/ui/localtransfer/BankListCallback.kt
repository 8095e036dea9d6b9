/*
 * Turns a bank list reply into UI state. It hides the progress bar first. It then publishes a
 * GetBankList with status code "0" to the view model's ui state, and sends any other code to
 * handleApiError as a red bar error. Input of any other type does nothing beyond hiding the
 * progress bar.
 */
package qa.ooredoo.omm.ui.localtransfer

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.internal.Lambda

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBankList

class BankListCallback(private val viewModel: UiStateViewModel) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, false)
        when (p1) {
            is GetBankList -> {
                when (p1.status.code) {
                    "0" -> {
                        (viewModel.uiState.value as MutableLiveData<Any>).setValue(p1)
                    }
                    else -> {
                        viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
                    }
                }
            }
        }
    }
}
