package qa.ooredoo.omm.ui.cashout

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class VoucherErrorCallback(private val viewModel: CashOutViewModel): Lambda<Unit>(1), OneArgFunction{

    override fun invoke(it: Any) {
        // Any argument that is not an ErrorModel throws ClassCastException.
        val errorVal = it as ErrorModel
        viewModel.showProgressBar(false, false)
        viewModel.handleError(errorVal)
    }

}
