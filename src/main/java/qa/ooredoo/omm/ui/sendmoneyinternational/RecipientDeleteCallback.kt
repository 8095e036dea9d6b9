package qa.ooredoo.omm.ui.sendmoneyinternational

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * The beneficiary delete's callbacks on a screen that stays open (PaymentActionInvoker kinds 17 and 26;
 * kind 27 closes its activity through ExecuteActivityLambda instead): the progress bar is hidden on each
 * outcome, and a reply other than status "0" or a failed call is shown as an error.
 */
class RecipientDeleteCallback(private val viewModel: qa.ooredoo.omm.ui.base.BaseViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = RecipientDeleteCallback2(viewModel)
        callbacks.onError = { error: ErrorModel ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        }
    }
}

/**
 * The beneficiary delete's reply (its success callback; the AML view model's delete block, ProcessExecuteBinder,
 * installs it too): the progress bar is hidden, and a reply other than status "0" is shown as an error.
 */
class RecipientDeleteCallback2(private val viewModel: qa.ooredoo.omm.ui.base.BaseViewModel) : (Any) -> Unit {
    override fun invoke(reply: Any) {
        viewModel.showProgressBar(false, false)
        if (reply is CommonResponse && !ResponseUtils.hasStatusCode(reply, "0")) {
            viewModel.handleApiError(ApiErrorModel(reply.status.value, reply.status.code, SnackbarType.RED_BAR))
        }
    }
}

/** The send-money amount screen's (IrEnterAmountViewModel's) delete: the same callbacks. */
typealias BeneficiaryDeleteCallback = RecipientDeleteCallback
