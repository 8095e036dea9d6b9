/*
 * Sends a two-argument callback to one of five handlers chosen by caseIndex, casting the untyped
 * receiver and arguments to what that case expects. Cases 0 and 2 pass a pair of strings to a
 * screen method and return Unit. Case 1 and the default check whether a document's stored base64
 * matches the given one; on a match they move to the next document and return true. Case 3
 * validates a variable top-up amount, fills the shared TopUpStateHolder, and then either navigates
 * or posts a red error bar.
 */
package qa.ooredoo.omm.ui.amlflow

import formatting.AmountFormatter
import java.util.Locale
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.dashboard.HomeFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpHomeFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import app.topup.TopUpStateHolder
import app.topup.TopUpVariableAmountData

class ReceiverCallbackFunction(
    private val receiver: Any,
    private val caseIndex: Int
) : (Any?, Any?) -> Any {

    /**
     * If the receiver or an argument has the wrong type for the chosen case, the cast throws
     * ClassCastException; no case checks types first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val name = p1 as String
                (receiver as DocumentsUploadActivity).setPageTitle(name, p2 as String)
                Unit
            }
            1 -> {
                val type = p1 as String
                val base64 = p2 as String
                val activity = receiver as DocumentsUploadActivity
                ((activity.viewModel as AmlViewModel).requestParams[type]?.let {
                    // This returns false when the entry's temp base64 is empty or differs, so an
                    // empty stored value never matches. A missing map entry also gives false
                    // through the elvis below.
                    if (it.tempBase64.isEmpty() || it.tempBase64 != base64) false else {
                        activity.moveToNextFileType()
                        true
                    }
                }) ?: false
            }
            2 -> {
                (receiver as HomeFragment).navigateToWebView(p1 as String?, p2 as String?)
                Unit
            }
            3 -> {
                val model = p1 as TopUpVariableAmountData
                val amount = p2 as String
                val f = receiver as InternationalTopUpHomeFragment
                // An empty amount skips every state update and posts the out-of-range error.
                if (amount.isNotEmpty()) {
                    val vm = f.viewModel as InternationalTopUpViewModel
                    TopUpStateHolder.isRecentBenfFlow = false
                    val number = amount.toDouble()
                    val formattedAmount = String.format(Locale.ENGLISH, "%.2f", number)
                    with(TopUpStateHolder) {
                        // Missing model fields fall back to defaults: currency QAR, limits and
                        // increment "0", and empty identifiers. productType has no fallback, so a
                        // null category gives "topup_null".
                        productCurrency = model.destCurrency ?: "QAR"
                        productName = formattedAmount + " ${productCurrency}"
                        minAmount = model.minAmount ?: "0"
                        maxAmount = model.maxAmount ?: "0"
                        increment = model.incrementAmount ?: "0"
                        skuid = model.skuId ?: ""
                        productId = model.skuId ?: ""
                        productType = "topup_" + model.topupCategory
                        // skuid was assigned just above, so for amount "10" and SKU "abc" this
                        // gives "10.00:abc".
                        productValue = formattedAmount + ":" + skuid
                        this.amount = formattedAmount
                        operator = model.operator ?: ""
                        operatorId = model.operatorId ?: ""
                        destinationAmount = formattedAmount
                        payableAmount = formattedAmount
                    }
                    // The limits are read back from the holder as just written, so a non-numeric
                    // min or max from the model throws here. The raw entry is compared, not the
                    // rounded string.
                    val min = TopUpStateHolder.minAmount.toDouble()
                    val max = TopUpStateHolder.maxAmount.toDouble()
                    val enteredValue = amount.toDouble()
                    when {
                        // Both ends of the range are inclusive: with min 10 and max 100, both 10
                        // and 100 pass. With both limits defaulted to "0", only 0 passes.
                        enteredValue in min..max -> {
                            // A zero increment accepts any amount; otherwise the decimal remainder
                            // must be zero.
                            val incrementValue = TopUpStateHolder.increment.toDouble()
                            // Only this path navigates to the selected product. Otherwise the
                            // error message is formatted with the increment string as stored.
                            if (incrementValue == 0.0 || AmountFormatter.remainder(enteredValue, incrementValue) == 0.0)
                                vm.navigateToSelectedProduct()
                            else
                                vm.uiErrorLiveData.postValue(
                                    UiErrorModel(
                                        f.resources.getString(R.string.txt_amount_should_be_multiple_five)
                                            .format(TopUpStateHolder.increment),
                                        SnackbarType.RED_BAR
                                    )
                                )
                        }
                        else ->
                            (f.viewModel as InternationalTopUpViewModel).uiErrorLiveData.postValue(
                                UiErrorModel(
                                    f.getString(R.string.txt_amount_not_in_range),
                                    SnackbarType.RED_BAR
                                )
                            )
                    }
                } else {
                    (f.viewModel as InternationalTopUpViewModel).uiErrorLiveData.postValue(
                        UiErrorModel(
                            f.getString(R.string.txt_amount_not_in_range),
                            SnackbarType.RED_BAR
                        )
                    )
                }
                Unit
            }
            else -> {
                // Works like case 1 for the international send activity, comparing against
                // documentsMap's base64 and advancing with showNextDocumentStep.
                val typ = p1 as String
                val b64 = p2 as String
                val activity = receiver as AmlIrActivity
                ((activity.viewModel as SendMoneyInternationalViewModel3).documentsMap[typ]?.let {
                    if (it.base64.isEmpty() || it.base64 != b64) false else {
                        activity.showNextDocumentStep()
                        true
                    }
                }) ?: false
            }
        }
    }
}
