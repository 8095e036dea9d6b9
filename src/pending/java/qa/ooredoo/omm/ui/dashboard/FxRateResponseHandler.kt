package qa.ooredoo.omm.ui.dashboard

import android.view.View
import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.Function1
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetFxRateForHomeResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.dashboard.viewmodel.HomeViewModel
import app.util.CommonUtils

class FxRateResponseHandler(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        val response = result as GetFxRateForHomeResponse
        if (response.status.code == "0") {
            // Receive country is Qatar: no rate is shown
            if (response.receiveCountry != null && response.receiveCountry.contains(
                    "QAT",
                    ignoreCase = true
                )
            ) {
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
                val exchangeRate = response.fxRate?.toFloat()
                val currency = response.currency
                val desc = response.serviceProviderDesc

                fragment.countryDescription = "1 QAR = $exchangeRate $currency  $desc"
                fragment.countryCode = response.receiveCountry ?: "QAT"
                fragment.countryName = response.receiveCountryName ?: "Qatar"
                fragment.binding.contentView.flagView.visibility = View.VISIBLE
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
            viewModel.saveFxHomeCountry("", fragment.getString(R.string.txt_not_avl), "")
        }
        if (fragment.fxRateRequested) {
            fragment.fxRateRequested = false
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                com.bumptech.glide.asnej5TfiP.D(
                    fragment.activity as MainActivity,
                    RecipientCountries(
                        fragment.countryCode,
                        fragment.countryName
                    )
                )
            }
        }
        if (CommonUtils.hasReferralInvite) {
            if (CommonUtils.showReferralDialog) {
                fragment.bottomSheet.showBottomSheet(
                    fragment.requireActivity(),
                    BottomSheetData(
                        String.format(
                            fragment.getString(R.string.txt_referred_you),
                            CommonUtils.referrerName
                        ),
                        fragment.getString(R.string.txt_reffered_desc),
                        fragment.getString(R.string.accept),
                        tertiaryCTAButtonString = fragment.getString(R.string.reject),
                        primaryCtaEvent = "proceed",
                        isCancelable = false
                    ),
                    AcceptReferralInviteAction(fragment),
                    ReferralSecondaryAction,
                    RejectReferralInviteAction(fragment)
                )
            }
        }
        // The referral prompt is offered at most once
        CommonUtils.showReferralDialog = false
        return Unit
    }
}
