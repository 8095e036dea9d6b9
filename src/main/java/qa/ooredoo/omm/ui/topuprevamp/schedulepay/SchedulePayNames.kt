package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.network.ApiRequestType
import app.usecase.ApiRequestHandler
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/** The schedule-pay steps' names for a reply's outcome: status "0" is success. */
object StatusCodes {
    const val SUCCESS = "0"
}

/** The amount step's loading state (the view model's loadingState flag) by name. */
object ProgressState {
    const val LOADING = true
    const val IDLE = false
}

/** Amounts on the review, grouped with two decimals. */
object NumberFormatter {
    fun formatDec(amount: String): String? = CommonUtils.formatAmountWithGrouping(amount)
}

/** Whether the OTP step's input is a whole code (six characters). */
fun String.checkInput(): Boolean = length >= 6

/**
 * A request whose successful balance reply goes to [onBalance] (the amount step's balance request);
 * any other reply or error only hides the progress as the step's handlers do.
 */
fun ApiRequestHandler.execute(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType, onBalance: (BalanceResponse) -> Unit) =
    executeRequest(requestMap, apiRequestType) {
        onSuccess = { if (it is BalanceResponse && it.status.code == StatusCodes.SUCCESS) onBalance(it) }
    }

/**
 * The Hala top-up limits request that follows the balance (BalanceResponseHandler): the reply goes to
 * HalaMinMaxHandler (the limits into minState and amountState), an error to ErrorHandler.
 */
class ValidateSubscriptionConfigurer(private val viewModel: SchedulePayViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = HalaMinMaxHandler(viewModel)
        callbacks.onError = ErrorHandler(viewModel)
        callbacks.onCancel = CancellationHandler.CANCEL_HANDLER_D
    }
}
