/*
 * Handles a pre-authorization response for PaymentViewModel2 by status code. On 0 it may submit a
 * rating, then runs a PaymentAuthTask once, five seconds later, on a Timer thread, and leaves the
 * progress indicator shown. On 10195 and 10156 it hides progress and shows a formatted red
 * snackbar. On other codes it only hides progress. Every response of the expected type is then
 * published to shareResultLiveData.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import java.util.Timer
import kotlin.concurrent.timerTask

class PreAuthResponseHandler(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
    private val activity: Activity,
    private val shahryBillData: ShahryBillData,
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        // Results of any other type are ignored, with no progress or LiveData change.
        if (result is TransactionPreAuthNAuthResponse) {
            when (result.status.code) {
                "0" -> {
                    // Rating is only submitted when a config and the transaction's systemId are present.
                    if (result.idRatingConfig != null && result.transaction?.systemId != null) {
                        viewModel.submitRating(
                            result.idRatingConfig!!,
                            "TXN",
                            result.transaction!!.systemId!!.toLong()
                        )
                    }
                    val task = PaymentAuthTask(0, viewModel, shahryBillData, isProgressBtn)
                    val timer = Timer()
                    // The task body runs on the Timer's background thread, and cancel in finally
                    // ends that thread after the single run, even when the task throws.
                    timer.schedule(timerTask {
                        try {
                            task.run()
                        } finally {
                            timer.cancel()
                        }
                    }, 5000)
                }

                "10195" -> {
                    viewModel.showProgressBar(false, isProgressBtn)
                    // The localized template is filled with result.spare1 through String.format.
                    viewModel.uiErrorLiveData.value = UiErrorModel(
                        String.format(
                            activity.getString(R.string.err_msg_10195),
                            result.spare1
                        ), SnackbarType.RED_BAR_INDEFINITE
                    )
                }

                "10156" -> {
                    viewModel.showProgressBar(false, isProgressBtn)
                    viewModel.uiErrorLiveData.value = UiErrorModel(
                        String.format(
                            activity.getString(R.string.err_msg_10156),
                            result.spare1
                        ), SnackbarType.RED_BAR
                    )
                }

                else -> {
                    viewModel.showProgressBar(false, isProgressBtn)
                }
            }
            // LiveData.value may only be set on the main thread, so invoke has to be called there.
            viewModel.shareResultLiveData.value = result
        }
    }
}
