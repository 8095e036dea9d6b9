/*
 * Fills a UseCaseCallbacks with the wallet-creation handlers: CreateValteTecResultHandler for
 * success, WalletErrorHandler for errors, and the createValteTec cancel callback.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class WalletRequestConfigurator(private val viewModel: ValteTecViewModel, activity: FragmentActivity) : (Any) -> Unit {
    private val activity: Activity = activity

    override fun invoke(callbacks: Any) {
        // The cast throws if anything other than UseCaseCallbacks is passed.
        callbacks as UseCaseCallbacks
        callbacks.onSuccess = CreateValteTecResultHandler(viewModel, activity)
        callbacks.onError = WalletErrorHandler(viewModel, activity)
        callbacks.onCancel = CancellationCallback.createValteTec
    }
}
