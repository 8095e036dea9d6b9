/*
 * Stops the progress indicator for any reply, then publishes the reply on commonResponseLiveData
 * only when it is a CommonResponse; other types are dropped.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class PaySalaryResponseHandler(private val viewModel: PaySalaryViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is CommonResponse) {
            viewModel.commonResponseLiveData.setValue(it)
        }
    }
}
