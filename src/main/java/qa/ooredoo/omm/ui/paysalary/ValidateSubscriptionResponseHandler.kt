/*
 * Only for a ValidateSubscriptionResponse, hides the progress bar, then posts the response on
 * status "0", or otherwise shows the view model's dialog for that case.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.responsemodel.ValidateSubscriptionResponse

class ValidateSubscriptionResponseHandler(
    private val viewModel: PaySalaryViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is ValidateSubscriptionResponse) {
            viewModel.showProgressBar(false, true)
            if (it.status.code == "0") viewModel.subscriptionLiveData.setValue(it)
            else viewModel.showNonOoredooSimDialog()
        }
    }
}
