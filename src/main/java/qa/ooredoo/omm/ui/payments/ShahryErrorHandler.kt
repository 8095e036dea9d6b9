/*
 * Casts its argument to ErrorModel, hides the progress bar using the stored isProgressBtn flag,
 * then calls handleError.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShahryErrorHandler(private val viewModel: PaymentViewModel2, private val isProgressBtn: Boolean) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o1: Any?) {
        val errorModel = o1 as ErrorModel
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(errorModel)
    }
}
