package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class ShahryBillErrorHandler(private val viewModel: ShahryBillPayViewModel, private val isProgressBtn: Boolean) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val error = (it as ErrorModel)
        // Progress is hidden in the same isProgressBtn mode before the error is handled.
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(error)
    }
}
