package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel
import kotlin.Function1

class ValteTecErrorHandler(private val viewModel: OperatorResponseCallback) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Any input other than an ErrorModel throws ClassCastException here.
        val it = o as ErrorModel
        viewModel.showProgressBar(false, false) // Hide progress bar if api returns error
        viewModel.handleError(it)
        return Unit
    }
}
