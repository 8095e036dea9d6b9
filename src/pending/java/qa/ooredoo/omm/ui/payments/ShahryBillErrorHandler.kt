package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class ShahryBillErrorHandler(private val viewModel: PaymentViewModel2) : (Any?) -> Unit {

    /**
     * o must be an ErrorModel. Both progress indicators are hidden before the error is handled.
     */
    override fun invoke(o: Any?) {
        val it = o as ErrorModel
        viewModel?.showProgressBar(false, false)
        viewModel?.handleError(it)
    }

}
