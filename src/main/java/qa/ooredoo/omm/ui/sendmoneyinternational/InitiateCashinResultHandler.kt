/*
 * Success callback for starting a debit-card cash-in. It hides the progress bar, then posts an
 * InitiateCashinByDebitCardResponse to fourthLazyData; a result of any other type only hides the
 * progress bar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.InitiateCashinByDebitCardResponse
import kotlin.jvm.internal.Lambda

class InitiateCashinResultHandler(
    private val viewModel: SendMoneyInternationalPreAuthViewModel
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(result: Any) {
        viewModel.showProgressBar(false,true)
        if (result is InitiateCashinByDebitCardResponse) {
            (viewModel.fourthLazyData.value as MutableLiveData).setValue(result)
        }
    }
}
