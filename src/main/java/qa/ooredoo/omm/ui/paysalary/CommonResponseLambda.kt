package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Hides the progress bar and, when the result is a [CommonResponse], publishes it to
 * [commonResponseLiveData][PaySalaryViewModel.commonResponseLiveData].
 */
class CommonResponseLambda(
    private val viewModel: PaySalaryViewModel,
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        // The spinner is hidden for any result; only CommonResponse instances are published, and
        // anything else is dropped.
        viewModel.showProgressBar(false, false)
        if (response is CommonResponse) {
            viewModel.commonResponseLiveData.value = response
        }
    }
}
