/*
 * Success callback that hides the progress bar with both flags false for any input. It then
 * publishes only a CommonResponse to submitResponseLiveData.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class SuccessHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        viewModel.showProgressBar(false, false)
        if (input !is CommonResponse) return
        viewModel.submitResponseLiveData.setValue(input)
    }
}
