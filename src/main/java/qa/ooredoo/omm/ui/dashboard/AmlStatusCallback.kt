/*
 * Forwards the amlStatus of an AdditionalInfoRequiredResponse into the welcome view model's
 * placeholderLiveData, setting an empty string when the status is null so observers still get a
 * value.
 */
package qa.ooredoo.omm.ui.dashboard

import qa.ooredoo.omm.data.model.responsemodel.AdditionalInfoRequiredResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel

class AmlStatusCallback(private val welcomeViewModel: WelcomeViewModel) :
    (AdditionalInfoRequiredResponse) -> Unit {
    override fun invoke(additionalInfoRequiredResponse: AdditionalInfoRequiredResponse) {
        additionalInfoRequiredResponse.amlStatus?.also {
            welcomeViewModel.placeholderLiveData.setValue(it)
        } ?: welcomeViewModel.placeholderLiveData.setValue("")
    }
}
