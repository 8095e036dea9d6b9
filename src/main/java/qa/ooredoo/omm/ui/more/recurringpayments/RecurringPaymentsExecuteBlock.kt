/*
 * Sets the success, error and cancel callbacks of a use-case run for the recurring payments view
 * model. Both success and error hide the progress bar first. A RecurringPaymentsModel result fills
 * the four category lists, and any other success value changes nothing more. Errors go to
 * handleError.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.responsemodel.RecurringPaymentsModel
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecurringPaymentsExecuteBlock(private val viewModel: RecurringPaymentsViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(p1: UseCaseCallbacks) {
        p1.onSuccess = {
            viewModel.showProgressBar(false, false)
            if (it is RecurringPaymentsModel) {
                // Calling also runs formatSchedules before setValue, so observers only ever see
                // lists that are already formatted.
                viewModel.shahryPayments.setValue(it.shahryPayments.also(viewModel::formatSchedules))
                viewModel.halaPayments.setValue(it.halaPayments.also(viewModel::formatSchedules))
                viewModel.internationalTopUps.setValue(it.internationalTopUp.also(viewModel::formatSchedules))
                viewModel.internationalPayments.setValue(it.internationalPayments.also(viewModel::formatSchedules))
            }

        }
        p1.onError = {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it as ErrorModel)
        }
        p1.onCancel = CancellationHandler.cancelHandlerOne
    }
}
