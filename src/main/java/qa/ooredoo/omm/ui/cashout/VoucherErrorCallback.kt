/*
 * Casts its argument to ErrorModel, calls showProgressBar(false, false), then passes the error to
 * the view model's handleError.
 */
package qa.ooredoo.omm.ui.cashout

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class VoucherErrorCallback(private val viewModel: CashOutViewModel): Lambda<Unit>(1), Function1<Any, Unit>{

    override fun invoke(it: Any) {
        val errorVal = it as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorVal)
    }

}
