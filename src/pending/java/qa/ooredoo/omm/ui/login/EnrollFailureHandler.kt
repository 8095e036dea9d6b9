package qa.ooredoo.omm.ui.login

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class EnrollFailureHandler(private val viewModel: LoginSettingsViewModel) : Lambda<Unit>(1), OneArgFunction<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(show = false, false)
        viewModel.handleError(error)
    }
}
