package qa.ooredoo.omm.ui.common

import javax.inject.Inject
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class CommonViewModel @Inject constructor(
    val ooredooApplication: OoredooApplication,
    private val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    var isLoading: Boolean = false
    val nonDigitRegex = "[^0-9]".toRegex()
    val lazyFirst = lazy { DashboardData() }
    private val lazySecond = lazy { StandingInstructions() }

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }
}
