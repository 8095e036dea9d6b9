/*
 * Handles taps on the mobile-number entry screen, chosen by caseId. Id 0 starts a new
 * international top-up for the typed number: it logs an analytics event, empties the view model's
 * product lists, wipes the earlier transaction from the shared TopUpStateHolder, and moves to the
 * top-up home step with isIntlNumberFlow set to true. Id 1 empties the input, id 2 collapses the
 * app bar, and any other id forwards the tap to the second toolbar icon.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup2.SchedulePayData
import app.topup.TopUpStateHolder

class EnterMobileNumberClickListener(
    val fragment: InternationalTopUpEnterMobileNumberFragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            when (caseId) {
                0 -> {
                    val topUpStateHolder: TopUpStateHolder = TopUpStateHolder
                    viewModel.trackEvent(
                        "click", "btn_international_topup_msisdn_click",
                        getAnalyticsKey(
                            topUpStateHolder.internationalTopUpType
                        )
                    )
                    val viewModel2: InternationalTopUpViewModel = viewModel
                    // Both lists are emptied in place rather than replaced, and a null value is
                    // skipped. The unchecked cast to ArrayList means any other list type stored
                    // there would fail the cast.
                    val arrayList = viewModel2.productInfoLiveData.value as ArrayList<*>?
                    if (arrayList != null) {
                        arrayList.clear()
                    }
                    val arrayList2 =
                        viewModel2.openRangeAmountLiveData.value as ArrayList<*>?
                    if (arrayList2 != null) {
                        arrayList2.clear()
                    }
                    // Puts every transaction field back to its starting value so nothing from an
                    // earlier top-up is carried into this one. Text fields become empty, amounts
                    // become "0", the increment becomes "1", and the currency and recent country
                    // get fixed defaults.
                    topUpStateHolder.payeeMsisdn = ""
                    topUpStateHolder.payableAmount = "0"
                    topUpStateHolder.otpRequiredForTxn = false
                    topUpStateHolder.txnId = ""
                    topUpStateHolder.shareText = ""
                    topUpStateHolder.payerFee = "0"
                    topUpStateHolder.txnDate = ""
                    topUpStateHolder.txnStatus = ""
                    topUpStateHolder.validity = ""
                    topUpStateHolder.productName = ""
                    topUpStateHolder.productType = ""
                    topUpStateHolder.serviceId = ""
                    topUpStateHolder.productId = ""
                    topUpStateHolder.operatorId = ""
                    topUpStateHolder.operator = ""
                    topUpStateHolder.skuid = ""
                    topUpStateHolder.wholesalePrice = "0"
                    topUpStateHolder.productValue = ""
                    topUpStateHolder.incrementAmount = "1"
                    topUpStateHolder.minAmount = "0"
                    topUpStateHolder.maxAmount = "0"
                    topUpStateHolder.productCurrency = "QAR"
                    topUpStateHolder.recipientFlow = false
                    topUpStateHolder.recipientNumber = ""
                    topUpStateHolder.recentCountryName = "Qatar"
                    topUpStateHolder.recentCountryCode = "QAT"
                    topUpStateHolder.logosUrl = ""
                    topUpStateHolder.productDescription = ""
                    topUpStateHolder.destAmount = "0"
                    topUpStateHolder.enteredAmount = "0"

                    topUpStateHolder.schedulePayData = SchedulePayData()
                    // This must stay after the reset above, which sets payeeMsisdn to an empty
                    // string; moved earlier, the typed number would be blanked again.
                    topUpStateHolder.payeeMsisdn = binding.inputField.text.toString()
                    topUpStateHolder.destAmount = "0"
                    // The operator is set to the four-letter text "null", not to a null value, and
                    // the selected index is set to -1.
                    viewModel.selectedOperator.value = "null"
                    viewModel.selectedIndex = -1
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_to_internationalTopUpHomeFragment,
                            bundleOf("isIntlNumberFlow" to true))
                }
                1 -> binding.inputField.text.clear()

                // The second argument animates the collapse.
                2 -> binding.appBarLayout.setExpanded(false, true)
                else -> {
                    binding.secondIcon.performClick()
                }
            }
        }
    }
}
