/*
 * Casts its argument to ErrorModel, hides the view model's progress bar, then hands the error to
 * handleError.
 */
package qa.ooredoo.omm.ui.payments

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class InternationalErrorHandler(private val paymentViewModel: PaymentViewModel) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val errorModel = o as ErrorModel
        paymentViewModel.showProgressBar(false, false)
        paymentViewModel.handleError(errorModel)
    }
}
