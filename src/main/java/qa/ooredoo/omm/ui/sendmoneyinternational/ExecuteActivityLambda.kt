package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

// Lambda that sets up the callbacks of a use case execution that needs the activity
// Configures success handler, error handler, and error type for proper error handling
class ExecuteActivityLambda(
    private val viewModel: SendMoneyInternationalViewModel,
    activity: FragmentActivity
) : Function1<UseCaseCallbacks, Unit> {
    /**
     * Held as a plain Activity for the success handler.
     */
    private val activity: Activity = activity

    /**
     * The success handler keeps the activity given at construction, so it stays referenced for as
     * long as these callbacks live.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        // Assign success callback, which receives the activity
        callbacks.onSuccess = FinishOnSuccessHandler(viewModel, activity)

        // Assign error callback
        callbacks.onError = BeneficiaryErrorCallback(viewModel)

        // Set error type for proper error handling
        callbacks.errorType = DefaultErrorHandler.CASE_ACTIVITY
    }
}
