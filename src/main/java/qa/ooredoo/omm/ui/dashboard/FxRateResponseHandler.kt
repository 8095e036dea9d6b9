/*
 * Applies an FX-rate-for-home response to the home widget, then handles two follow-ups. A success
 * with a Qatar receive country hides the flag and shows a not-available rate, other successes
 * build a rate description and show the flag, and failures blank the country; each branch stores
 * its result through saveFxHomeCountry. Afterwards a pending FX rate request opens the rate
 * screen, and a pending referral invite shows the accept/reject sheet.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent

import android.view.View
import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateForHomeResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3
import app.util.CommonUtils

class FxRateResponseHandler(
    private val fragment: HomeFragment,
    private val viewModel: DashboardViewModel3
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val response = result as GetFxRateForHomeResponse
        if (response.status.code == "0") {
            // Receive country is Qatar: no rate is shown
            if (response.receiveCountry != null && response.receiveCountry.contains(
                    "QAT",
                    ignoreCase = true
                )
            ) {
                // Reached when receiveCountry contains "QAT" ignoring case, as a substring, so
                // "qat" or any longer value containing it lands here.
                fragment.binding.contentView.flagView.visibility = View.GONE
                fragment.binding.contentView.rateText.text =
                    fragment.getString(R.string.txt_not_avl)
                fragment.countryCode = "QAT"
                fragment.countryName = "Qatar"
                viewModel.saveFxHomeCountry(
                    "QAT",
                    fragment.getString(R.string.txt_not_avl),
                    fragment.countryName
                )
            } else {
                // fxRate is converted to Float, so with a rate of 3.75, currency USD and
                // description desc the text reads "1 QAR = 3.75 USD  desc", with two spaces before
                // the description.
                val exchangeRate = response.fxRate?.toFloat()
                val currency = response.currency
                val desc = response.serviceProviderDesc

                fragment.countryDescription = "1 QAR = $exchangeRate $currency  $desc"
                // A missing code or name falls back to QAT and Qatar, the same values the Qatar
                // branch sets.
                fragment.countryCode = response.receiveCountry ?: "QAT"
                fragment.countryName = response.receiveCountryName ?: "Qatar"
                fragment.binding.contentView.flagView.visibility = View.VISIBLE
                // The stored country code goes through CommonUtils.iso3ToIso2 before reaching the
                // flag view.
                fragment.binding.contentView.flagView.setCountryCode(
                    CommonUtils.iso3ToIso2(
                        fragment.countryCode
                    )
                )
                fragment.binding.contentView.rateText.text = fragment.countryDescription
                viewModel.saveFxHomeCountry(
                    fragment.countryCode,
                    fragment.countryDescription,
                    fragment.countryName
                )
            }
        } else {
            fragment.binding.contentView.flagView.visibility = View.GONE
            fragment.binding.contentView.rateText.text =
                fragment.getString(R.string.txt_not_avl)
            // On failure the saved code and name are empty strings, with the not-available text as
            // the description.
            viewModel.saveFxHomeCountry("", fragment.getString(R.string.txt_not_avl), "")
        }
        // The flag is cleared before the lifecycle check, so a response arriving while the view is
        // not RESUMED uses up the request without opening the screen.
        if (fragment.fxRateRequested) {
            fragment.fxRateRequested = false
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Opens the FX rate screen for the home widget's country.
                val activity = fragment.activity as MainActivity
                activity.startActivity(
                    Intent().setClassName(activity, "qa.ooredoo.omm.ui.fxrate.FxRateActivity").putExtra(
                        "recipientCountry",
                        RecipientCountries(
                            fragment.countryCode,
                            fragment.countryName
                        )
                    )
                )
            }
        }
        // The sheet shows only when both referral flags are set; Accept runs
        // AcceptReferralInviteAction, the empty lambda does nothing, and
        // RejectReferralInviteAction is passed as the handler itself.
        if (CommonUtils.isReferralInvite) {
            if (CommonUtils.showReferralDialog) {
                fragment.bottomSheet.showBottomSheet(
                    fragment.requireActivity(),
                    BottomSheetData(
                        String.format(
                            fragment.getString(R.string.txt_referred_you),
                            CommonUtils.invitedCustomerName
                        ),
                        fragment.getString(R.string.txt_reffered_desc),
                        fragment.getString(R.string.accept),
                        btnLabelDelete = fragment.getString(R.string.reject),
                        type = "proceed",
                        cancelOnTouchOutside = false
                    ),
                    { AcceptReferralInviteAction(fragment).invoke() },
                    {},
                    RejectReferralInviteAction(fragment)
                )
            }
        }
        // The referral prompt is offered at most once
        CommonUtils.showReferralDialog = false
    }
}
