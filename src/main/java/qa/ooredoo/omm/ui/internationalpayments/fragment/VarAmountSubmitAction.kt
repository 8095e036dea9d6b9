/*
 * Handles submission on the variable-amount screen. It copies the two amount inputs into the
 * fragment's payment details and builds the product value and display fields. Then it either
 * navigates onward, when a payment is pending, or starts a pre-authorization request through the
 * view model. Nothing happens when paymentDetails is null, because every step runs inside its
 * apply block.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import app.databinding.EnterAmountBase
import app.response.ResponseUtils
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import app.util.CommonUtils

class VarAmountSubmitAction(private val fragment: IntlPaymentsVarAmountFragment) : () -> Unit {
    override fun invoke() {
        fragment.paymentDetails?.apply {
            // Inside apply, unqualified names such as billAmount and skuid refer to
            // paymentDetails, not to the fragment.
            val binding = fragment.binding as EnterAmountBase
            // When the text starts with a decimal point, commas are stripped and a "0" is prefixed, so
            // ".75" becomes "0.75". Otherwise only the commas are removed.
            billAmount = if (binding.etAmountQar.text.toString().startsWith("."))
                "0${binding.etAmountQar.text.toString().replace(",", "")}"
            else
                ResponseUtils.replaceText(binding.etAmountQar, ",", "")
            // Same leading-decimal rule as billAmount, applied to the second amount field.
            enteredAmount = if (binding.secondAmountInput.text.toString().startsWith("."))
                "0${binding.secondAmountInput.text.toString().replace(",", "")}"
            else
                ResponseUtils.replaceText(binding.secondAmountInput, ",", "")
            // Contribution months supply the value only for multi-variable products with more than
            // one month; otherwise the second amount field does.
            val valueSource = if (multiVariableProductsOpe && contributionMonths > 1)
                binding.contributionMonthsInput.text
            else
                binding.secondAmountInput.text
            // Product value is "amount:skuid", with ":months" appended for multi-variable products
            productValue = (valueSource?.toString()?.replace(",", "")?.split(".")?.get(0) ?: "") + ":" + skuid
            // For example, value "1,250.75", skuid "S1" and 3 months give "1250:S1:3". Only the
            // text before the first dot is kept, and null text gives an empty amount part.
            if (multiVariableProductsOpe) {
                productValue = "$productValue:$contributionMonths"
            }
            // Shows the grouped form of the same source text; a null result becomes an empty
            // string.
            subHeading = CommonUtils.formatAmountWithGrouping(valueSource.toString()).orEmpty()
            spareValue = destCurrency
            spareValue1 = binding.etAmountQar.text.toString()
            spareValue2 = fragment.getString(R.string.qar)
            productType = "PAYMENT_VARIABLE"
            productId = skuid
            // A pending payment skips pre-authorization and only navigates: to the review screen
            // for multi-variable products, otherwise to the calendar screen.
            if (IntlPaymentsActivity.pendingPayment) {
                if (multiVariableProductsOpe) {
                    // The product name is overwritten only when isPayAgainFlow is exactly false;
                    // null or true keeps the existing name.
                    if (fragment.isPayAgainFlow == false) {
                        productName = selectedSSSProduct.name.orEmpty()
                    }
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_intlPaymentsVarAmountFragment_to_IntlPaymentReviewFragment,
                        bundleOf("isPayAgainFlow" to fragment.isPayAgainFlow)
                    )
                } else {
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_intlPaymentsVarAmountFragment_to_intlPaymentsCalendarFragment, null)
                }
            } else {
                // Without a pending payment, the collected details are sent for pre-authorization,
                // and navigation depends on what the view model does with the result.
                fragment.viewModel.preAuthorizeTf2Payment(
                    selectedCategory.serviceId,
                    cardNumber.orEmpty(),
                    billAmount,
                    skuid,
                    productName,
                    operatorId,
                    productValue,
                    wholesalePrice,
                    currencyCode.orEmpty(),
                    if (multiVariableProductsOpe && fieldData?.containsKey("FROM_DATE") == true && fieldData?.containsKey(
                            "TO_DATE"
                        ) == true
                    ) {
                        // toMutableMap builds a new map, so fieldData itself keeps the dates as
                        // entered. Only the copy sent here has FROM_DATE and TO_DATE replaced by
                        // the month start and month end values from CommonUtils.
                        fieldData?.toMutableMap()?.apply {
                            replace(
                                "FROM_DATE",
                                CommonUtils.getMonthStartDate(fieldData?.get("FROM_DATE").orEmpty())
                            )
                            replace(
                                "TO_DATE",
                                CommonUtils.getMonthEndDate(fieldData?.get("TO_DATE").orEmpty())
                            )
                        }
                    } else {
                        // Dates are adjusted only when the product is multi-variable and both date
                        // keys exist; in every other case fieldData passes through as is.
                        fieldData
                    },
                    fieldKeys,
                    "",
                    countryCode
                )
            }
        }
    }
}
