/*
 * Wires the statement inquiry callbacks. The PRN flag and the activity go to
 * StatementInquirySuccessHandler, errors go to StatementInquiryErrorHandler, and the execution
 * mode is set to CancellationHandler.HANDLER_8.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import qa.ooredoo.omm.data.model.responsemodel.StatementInquiryResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class StatementInquiryRequestBlock(
    private val viewModel: InternationalPaymentsViewModel,
    private val isPrnFlow: Boolean,
    activity: FragmentActivity
) : Function1<UseCaseCallbacks, Unit> {

    /**
     * Kept as a plain Activity, which is all the success handler needs to read its string
     * resource.
     */
    private val activity: Activity = activity

    override fun invoke(callback: UseCaseCallbacks) {

        callback.onSuccess = 
            StatementInquirySuccessHandler(
                viewModel,
                isPrnFlow,
                activity
            )
        
        callback.onError = StatementInquiryErrorHandler(viewModel)
        callback.executionMode = CancellationHandler.HANDLER_8
    }

}
