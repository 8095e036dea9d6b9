package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

// Lambda for hiding the progress bar and handling the pre-auth error

class ErrorHandlerCallback4(
    private val viewModel: RemittancePurposeViewModel
) : Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p1: Any)
    {
        viewModel.showProgressBar(false, true)
        // The cast throws ClassCastException for anything other than an ErrorModel.
        viewModel.handleError(p1 as ErrorModel)
    }
}
