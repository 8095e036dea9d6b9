/*
 * Fills a UseCaseCallbacks object for an enrolment request. Success goes to an
 * EnrollResponseHandler built from the view model, activity, flag and device id. Errors go to the
 * view model's handleError, and cancellation is dropped.
 */
package qa.ooredoo.omm.ui.more.settings

import android.app.Activity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RequestConfigurator(
    private val viewModel: SettingsViewModel,
    private val activity: Activity,
    private val flag: Boolean,
    private val deviceId: String
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(config: UseCaseCallbacks) {

        config.onSuccess =
            EnrollResponseHandler(
                viewModel,
                activity,
                flag,
                deviceId
            )
        config.onError = { viewModel.handleError(it) }
        config.onCancel = CancellationIgnorer.DEFAULT_INSTANCE
    }
}
