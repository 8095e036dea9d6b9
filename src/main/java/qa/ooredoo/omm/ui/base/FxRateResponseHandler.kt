/*
 * Opens the FX rate screen with the recipient country taken from the home FX rate response. If the
 * response is missing a country code or name, "QAT" and "Qatar" are used instead.
 */
package qa.ooredoo.omm.ui.base

import android.app.Activity
import app.navigation.Screens
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateForHomeResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries

/**
 * Success callback for the home FX rate request; falls back to Qatar when no country is given.
 */
class FxRateResponseHandler(
    private val viewModel: BaseViewModel,
    private val activity: Activity,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The progress bar is hidden before the type check, so it is hidden even when the response
        // is of an unexpected type.
        viewModel.showProgressBar(false, false)
        if (it is GetFxRateForHomeResponse) {
            // Each field falls back on its own, so a response with only a code keeps that code and
            // takes "Qatar" as the name.
            activity.startActivity(
                Screens.intent(activity, Screens.FX_RATE).putExtra(
                    "recipientCountry",
                    RecipientCountries(
                        it.receiveCountry ?: "QAT",
                        it.receiveCountryName ?: "Qatar",
                    ),
                ),
            )
        }
    }
}
