/*
 * For status code "0", shows a green snackbar saying the worker was updated, hides the toolbar
 * save button and sets the activity's isLoading flag; other codes do nothing.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse

class ReviewWorkerUpdatedHandler(
    private val fragment: PaySalaryReviewFragment
) : (ValidateAndCreateDomesticWorkerResponse) -> Unit {
    override fun invoke(o: ValidateAndCreateDomesticWorkerResponse) {
        if (o.status.code == "0") {
            fragment.viewModel.handleUiError(UiErrorModel(fragment.getString(R.string.pay_salary_dw_updated), SnackbarType.GREEN_BAR))
            fragment.toolbarBtnSave.isVisible = false; (fragment.activity as PaySalaryActivity).isLoading = true
        }
    }
}
