/*
 * Hides the progress indicator in the given isProgressBtn mode, then casts the value to ErrorModel
 * and passes it to handleError.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.data.model.ErrorModel

class ProgressButtonErrorHandler(private val viewModel: PaymentViewModel2, private val isProgressBtn: Boolean) :
    (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val it = o as ErrorModel
        viewModel?.showProgressBar(false, isProgressBtn)
        viewModel?.handleError(it)
    }

}
