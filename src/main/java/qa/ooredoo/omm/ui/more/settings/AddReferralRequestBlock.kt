/*
 * Fills a UseCaseCallbacks object with handlers for a request that changes one preference, so the
 * block can be passed to a use case. On success the response status is posted to referralState
 * first. Code "0" saves flag under the preference key matching identifier; any other code is shown
 * as a red-bar API error.
 */
package qa.ooredoo.omm.ui.more.settings

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class AddReferralRequestBlock(
    val viewModel: SettingsViewModel,
    private val identifier: String,
    private val flag: Boolean
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = {
            if (it is AddReferralResponse) {
                // Posted before the code check, so observers see failed statuses too.
                viewModel.referralState.setValue(it.status)
                if (it.status.code == "0") {
                    // Only these two identifiers are saved; any other identifier leaves
                    // preferences untouched even on code "0".
                    if (identifier == "EXCHANGE_OPTOUT")
                        viewModel.sharedPref
                            .setBoolean("EXCHANGE_OPTOUT", flag)
                    else if (identifier == "OFFERS_PROMO") {
                        viewModel.sharedPref
                            .setBoolean("OFFERS_PROMO", flag)
                    }
                } else {
                    viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                }
            }
        }
        callbacks.onError = {
            viewModel.handleError(it)
        }
        callbacks.onCancel = {}
    }
}
