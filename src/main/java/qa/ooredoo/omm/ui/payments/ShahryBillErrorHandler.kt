package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel

class ShahryBillErrorHandler(private val viewModel: BaseViewModel, private val isProgressBtn: Boolean = false) :
    (Any?) -> Unit {

    /**
     * o must be an ErrorModel. Progress is hidden in the same isProgressBtn mode (both indicators
     * by default) before the error is handled.
     */
    override fun invoke(o: Any?) {
        val it = o as ErrorModel
        viewModel?.showProgressBar(false, isProgressBtn)
        viewModel?.handleError(it)
    }

}
