/*
 * Supplies the transaction-status request's callbacks, which hide the progress bar in both
 * outcomes using the isProgressBtn flag given at construction. A CommonGetTxnStatusResponse with
 * code "0" is posted twice: to txnStatusLiveData and as a one-shot success event. Other codes only
 * raise a red-bar API error.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.data.remote.Resource
import qa.ooredoo.omm.ui.sendmoneyinternational.Event

class TxnStatusRequestConfigurer(
   private val internationalTopUpViewModel: InternationalTopUpViewModel,
   private val isProgressBtn: Boolean
) : (UseCaseCallbacks) -> Unit {
   override fun invoke(callbacks: UseCaseCallbacks) {
      callbacks.onSuccess = { result ->
         internationalTopUpViewModel.showProgressBar(false, isProgressBtn)
         if(result is CommonGetTxnStatusResponse) {
            if(result.status.code == "0") {
               internationalTopUpViewModel.txnStatusLiveData.value = result
               // txnStatusEventLiveData is a Lazy, so the first .value creates the MutableLiveData
               // and the second sets it.
               internationalTopUpViewModel.txnStatusEventLiveData.value.value = Event(Resource.Success(result))
            } else {
               internationalTopUpViewModel.handleApiError(ApiErrorModel(result.status.value, result.status.code, SnackbarType.RED_BAR))
            }
         }
      }
      callbacks.onError = {
         internationalTopUpViewModel.showProgressBar(false, isProgressBtn)
         internationalTopUpViewModel.handleError(it)
         internationalTopUpViewModel.txnStatusEventLiveData.value.value = Event(Resource.Error(it.message))
      }

      callbacks.onCancel = CancellationHandler.VARIANT_5
   }
}
