/*
 * Hides the progress bar, then for a validation response with status "0" saves the worker name,
 * searched id number and registration flag into the session.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.responsemodel.DwValidateMsisdnIdResponse
import app.model2.PaySalarySessionHolder

class ValidateDwIdHandler(
    private val viewModel: PaySalaryViewModel,
    private val idNumber: String
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is DwValidateMsisdnIdResponse) {
            if (it.status.code == "0") {
                val name = it.dwName ?: ""
                // A missing name becomes empty and a missing flag counts as registered.
                val registered = it.registered ?: true
                val data = PaySalarySessionHolder.data
                data.dwName = name; data.dwIdNumber = idNumber; data.isRegisteredDw = registered
                val current = PaySalarySessionHolder.data
                // The selected name is pushed only when the session id type is 2.
                if (current != null && current.dwIdType == 2) viewModel.setSelectedName(name, registered)
            }
            // Every validation response is posted here, failed ones included.
            viewModel.validateLiveData.value.setValue(it)
        }
    }
}
