/*
 * Gives the done screen the registration use case and cancels that use case's jobs when the view
 * model is cleared.
 */
package qa.ooredoo.omm.ui.registration

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.RegistrationUseCase

class RegistrationDoneViewModel(
    val registrationUseCase : RegistrationUseCase
) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()
        registrationUseCase.cancelJobs()
    }

}
