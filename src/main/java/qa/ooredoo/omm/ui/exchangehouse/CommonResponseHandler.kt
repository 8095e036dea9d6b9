/*
 * Hides the progress bar on ExchangeHouseViewModel2 for any input, then publishes the result to
 * exchangeHouseLiveData only when it is a CommonResponse; other types are silently dropped.
 */
package qa.ooredoo.omm.ui.exchangehouse

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler(
    private val viewModel: ExchangeHouseViewModel2
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(av: Any): Unit {
        viewModel.showProgressBar(false, true)
        (av as? CommonResponse)?.let {
            viewModel.exchangeHouseLiveData.value = it
        }
        return Unit
    }
}
