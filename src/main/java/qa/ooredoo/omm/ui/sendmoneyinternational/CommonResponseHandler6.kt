package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler6(
    private val viewModel: SendMoneyInternationalViewModel3
) : (Any) -> Unit {
    /**
     * Values that are not a CommonResponse are dropped, leaving updateInfoResponse unchanged.
     */
    override fun invoke(it: Any) {
        if (it is CommonResponse)
            viewModel.updateInfoResponse.value = it
    }
}
