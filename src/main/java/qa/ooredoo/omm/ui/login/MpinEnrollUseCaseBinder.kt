/*
 * Builds the three callbacks for one enroll request, creating fresh success and error handlers on
 * each invocation with the values captured in this binder.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the success, error and cancel callbacks of the enroll request in LoginSettingsViewModel.
 */
class MpinEnrollUseCaseBinder(
    private val activity:         Activity,
    private val mPin:             String,
    private val credentialStatus: String,
    private val viewModel:        LoginSettingsViewModel
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = MpinEnrollSuccessHandler(activity, mPin, credentialStatus, viewModel)
        callbacks.onError   = MpinEnrollErrorHandler(viewModel)
        // The cancel slot gets a shared constant instead of a new handler.
        callbacks.onCancel  = CancellationNoOpLambda.NO_OP_20
    }
}
