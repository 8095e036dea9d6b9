/*
 * Runs when the payment details form is submitted. It reads each text input in the button row into
 * paymentDetails, then takes one of three paths: it requests suggested product values,
 * pre-authorizes a PRN payment with converted amounts, or counts contribution months and opens the
 * variable amount screen. paymentDetails is the state shared with the fragment and the view model.
 * fieldData and fieldKeys are written before either branch reads them.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.databinding.ImageButtonCardBinding
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import kotlin.Function0
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.DataBundleRequestHashMap
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.RemittanceTransactionExecuteBlock
import app.network.ApiRequestType
import strings.StringUtils
import java.util.HashMap

/**
 * invoke takes no input and works only through this fragment: its binding, fieldList,
 * paymentDetails, viewModel and navigation.
 */
class PaymentDetailsAction(val detailFragment: IntlPaymentsDetailFragment) : Function0<Unit> {

    override fun invoke() {
        // Whatever its earlier value, CommonUtils.enabledFlag is false after this line.
        if (CommonUtils.enabledFlag) CommonUtils.enabledFlag = false
        val list = HashMap<String, String>()
        // Field ids joined with "#" in child order. For example, ids ACC, DEST_AMOUNT and REF give
        // "ACC#REF" when prn is true and "ACC#DEST_AMOUNT#REF" otherwise. The first id is always
        // taken as it is, with no filter.
        var keys = ""
        // Collect the values of the dynamically added input fields, keyed by field id
        for (i in 0..(detailFragment.binding as ImageButtonCardBinding).buttonRow.childCount.minus(1)) {
            val view = (detailFragment.binding as ImageButtonCardBinding).buttonRow.getChildAt(i)
            if (view is TextInputLayout) {
                // If the layout has no editText, the safe call yields null and toString turns it
                // into the text "null".
                val field = view.editText?.text.toString()
                    // fieldList is indexed by child position, so its entries must line up with the
                    // row's children. A missing entry stores the value under the empty key.
                    val paramId = detailFragment.fieldList?.get(i)?.id ?: ""
                // A repeated id overwrites the earlier entry, so the last value wins.
                list[paramId] = field
                if (keys.isEmpty()) keys = paramId else {
                    if (detailFragment.paymentDetails?.prn == true) {
                        if (paramId != "DEST_AMOUNT" && paramId != "QAR_AMOUNT") {
                            keys = StringUtils.concat(keys, "#", paramId)
                        }
                    } else {
                        keys = StringUtils.concat(keys, "#", paramId)
                    }
                }
                // Only the first child sets cardNumber, and only if it is a TextInputLayout.
                if (i == 0) detailFragment.paymentDetails?.cardNumber = field
            }
        }
        detailFragment.paymentDetails?.fieldData = list
        detailFragment.paymentDetails?.fieldKeys = keys


        val iPay = detailFragment.paymentDetails
        // This branch runs when paymentDetails is null or neither flag is true.
        if (iPay?.multiVariableProductsOpe != true && iPay?.prn != true) {
            val viewModel = detailFragment.viewModel as InternationalPaymentsViewModel
            val productCode = detailFragment.paymentDetails?.operatorId ?: ""
            val flag = IntlPaymentsActivity.providerPending
            viewModel.showProgressBar(true, false)
            // The request uses operatorId, or empty text if it is missing, plus the activity-wide
            // providerPending flag. The progress bar is shown before the call, and the result goes
            // to RemittanceTransactionExecuteBlock.
            val request = DataBundleRequestHashMap.getsuggestedValuesRequestHashMap(productCode, flag)
            viewModel.paymentUseCase.execute(
                request,
                ApiRequestType.INTERNATIONALPRODUCT,
                RemittanceTransactionExecuteBlock(viewModel, true)
            )
        } else {
            // This branch needs one of the two flags to be true, which needs a non-null iPay. prn
            // is checked first, so it wins when both flags are set.
            val isPrn = iPay?.prn ?: false
            val isMultiVariable = iPay?.multiVariableProductsOpe ?: false
            if (isPrn) {
                if (iPay != null) {
                    val amount = (iPay.outstandingAmount ?: "0").toDouble()
                    // For example, fxRate "3.5" and outstanding "100" pass "350.0" to
                    // formatAmount. A null result becomes "0".
                    val qarFormatted = CommonUtils.formatAmount(
                        ((iPay.fxRate ?: "0").toDouble() * amount).toString()
                    ) ?: "0"
                    // Amounts such as ".50" get a leading zero; grouping commas are removed
                    val qarAmount = if (qarFormatted.startsWith(".")) {
                        "0" + qarFormatted.replace(",", "")
                    } else {
                        qarFormatted.replace(",", "")
                    }
                    iPay.qarAmount = qarAmount
                    // amount is a Double, so destAmount "10" becomes "10.0:INR".
                    iPay.productValue = "$amount:${iPay.skuid}"
                    iPay.subHeading = CommonUtils.formatAmount(iPay.outstandingAmount ?: "0") ?: ""
                    iPay.spareValue = iPay.destCurrency
                    // spareValue1 keeps the formatted text with its grouping commas, unlike
                    // qarAmount.
                    iPay.spareValue1 = qarFormatted
                    iPay.spareValue2 = detailFragment.getString(R.string.qar)
                    iPay.productType = "PAYMENT_VARIABLE"
                    // toMutableMap makes a copy, so the two amount entries are removed only from
                    // the map sent in the request. iPay.fieldData keeps them.
                    val fieldData = iPay.fieldData?.toMutableMap()
                    fieldData?.remove("DEST_AMOUNT")
                    fieldData?.remove("QAR_AMOUNT")
                    val viewModel = detailFragment.viewModel as InternationalPaymentsViewModel
                    viewModel.preAuthorizeTf2Payment(
                        iPay.selectedCategory.serviceId,
                        iPay.cardNumber ?: "",
                        iPay.qarAmount,
                        iPay.skuid,
                        iPay.productName,
                        iPay.operatorId,
                        iPay.productValue,
                        iPay.wholesalePrice,
                        iPay.currencyCode,
                        fieldData,
                        iPay.fieldKeys,
                        iPay.outstandingAmount ?: "",
                        iPay.countryCode
                    )
                }
            } else if (isMultiVariable) {
                if (iPay != null) {
                    iPay.fieldData?.let {
                        // A missing FROM_DATE or TO_DATE is passed as empty text. Both dates are
                        // read with the pattern "MMMM yyyy".
                        iPay.contributionMonths = CommonUtils.monthsBetween(
                            (it["FROM_DATE"] as String?) ?: "",
                            (it["TO_DATE"] as String?) ?: "",
                            "MMMM yyyy"
                        )
                    }
                }
                // Navigation happens after contributionMonths is set, and it passes the fragment's
                // isPayAgain flag to the variable amount screen.
                NavHostFragment
                    .findNavController(detailFragment)
                    .navigate(
                        R.id.action_intlPaymentsDetailFragment_to_intlPaymentsVarAmountFragment,
                        bundleOf("isPayAgainFlow" to detailFragment.isPayAgain)
                    )
            }
        }

    }

}
