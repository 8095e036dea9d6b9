/*
 * Error callback: casts its argument to ErrorModel, hides the progress bar, then hands the model
 * to the view model's handleError. An argument of any other type, or null, makes the cast throw
 * before either call runs.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorResponseHandler(private val viewModel: AmlBeneficiaryViewModel) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(throwable: Any?): Unit {
        throwable as ErrorModel

        viewModel.showProgressBar(false, false)

        viewModel.handleError(throwable)

    }
}
