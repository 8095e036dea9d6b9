/*
 * Collects the values typed into the dynamic field row and stores them on the fragment's
 * paymentData, along with a "#"-joined key list. It then takes one of three paths. Plain products
 * ask the view model to load the operator's international products. PRN payments work out a bill
 * amount from the outstanding amount times the FX rate and start pre-authorisation. Multi-variable
 * products record the contribution months and open the variable-amount screen. Field ids are
 * looked up in fragment.fieldList by child index, so that list has to line up with the children of
 * buttonRow.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import com.google.android.material.textfield.TextInputLayout
import app.util.CommonUtils
import app.model.PaymentData
import qa.ooredoo.omm.R

class InternationalPaymentSubmitAction(private val fragment: InternationalPaymentDetailsFragment) :
    () -> Unit {

    override fun invoke() {
        val fieldData = HashMap<String, String>()
        var fieldKeys = ""
        var paymentAmount = "0"
        var isPrnCase = false
        var isMultiVariableProductsOpeCase = false

        // The child index i is used both to read the view and to look up fieldList, so a child
        // that is not a TextInputLayout still uses up a fieldList position.
        for (i in 0 until fragment.binding.buttonRow.childCount) {
            val view = fragment.binding.buttonRow.getChildAt(i)
            if (view is TextInputLayout) {
                val value = view.editText?.text.toString()
                // A missing id becomes "", so several such fields overwrite one another under the
                // "" key in fieldData.
                val fieldId = fragment.fieldList?.get(i)?.id ?: ""
                fieldData[fieldId] = value

                // The first id always starts the key list, even for PRN. For example, ids A,
                // DEST_AMOUNT, B give "A#DEST_AMOUNT#B" normally and "A#B" for PRN.
                fieldKeys = if (fieldKeys.isEmpty()) fieldId else {
                    if (fragment.paymentData?.isPrn() == true) {
                        // PRN payments leave the amount fields out of the key list
                        if (fieldId != "DEST_AMOUNT" && fieldId != "QAR_AMOUNT") "$fieldKeys#$fieldId" else fieldKeys
                    } else "$fieldKeys#$fieldId"
                }
                // The first child's value is saved as the card number only when that child is a
                // TextInputLayout.
                if (i == 0) fragment.paymentData?.setCardNumber(value)
            }
        }

        fragment.paymentData?.setFieldData(fieldData)
        fragment.paymentData?.setFieldKeys(fieldKeys)
        isPrnCase = fragment.paymentData?.isPrn() ?: false
        isMultiVariableProductsOpeCase = fragment.paymentData?.isMultiVariableProductsOpe() ?: false
        // When neither flag is set, this method only requests product loading, passing the
        // operator id (or "" when it is missing) and true.
        if (isMultiVariableProductsOpeCase.not() && isPrnCase.not()) {
            (fragment.viewModel as PaymentViewModel).loadInternationalProducts(
                fragment.paymentData?.getOperatorId() ?: "",
                true
            )
        } else {
            isMultiVariableProductsOpeCase =
                fragment.paymentData?.isMultiVariableProductsOpe() ?: false
            isPrnCase = fragment.paymentData?.isPrn() ?: false
            if (isPrnCase) {
                fragment.paymentData?.let { paymentData ->
                    val parsedOutstandingAmount = (paymentData.getOutstandingAmount() ?: "0").toDouble()
                    val amount =
                        CommonUtils.formatAmountWithGrouping(
                            (parsedOutstandingAmount
                                .times((paymentData.getFxRate() ?: "0").toDouble())).toString()
                        )
                    // Example: outstanding "100" and FX rate "2.5" give 250.0, which
                    // formatAmountWithGrouping formats into paymentAmount. A null result falls
                    // back to "0".
                    paymentAmount = amount ?: "0"
                    // Grouping commas are stripped for the bill amount, and a leading "." gets a
                    // "0" prefix, so ".5" becomes "0.5".
                    paymentData.setBillAmount(
                        if (paymentAmount.startsWith(".")) {
                            "0" + paymentAmount.replace(",", "")
                        } else paymentAmount.replace(",", "")
                    )
                    paymentData.apply {
                        // The Double is printed with a decimal, e.g. outstanding "100" gives
                        // "100.0:" followed by the skuid.
                        setProductValue("$parsedOutstandingAmount:${getSkuid()}")
                        // The subheading shows the formatted outstanding amount, not the converted
                        // payment amount.
                        setSubHeading(
                            CommonUtils.formatAmountWithGrouping(
                                getOutstandingAmount() ?: "0"
                            ) ?: ""
                        )
                        setSparevalue(getDestCurrency())
                        // Unlike the bill amount, spare value 1 keeps paymentAmount with its
                        // grouping commas.
                        setSparevalue1(paymentAmount)
                        setSparevalue2(fragment.getString(R.string.qar))
                        setProductType("PAYMENT_VARIABLE")
                        // The amount fields are removed only from a new map, so paymentData keeps
                        // them in its own field data while the pre-auth call receives the map
                        // without them.
                        val modifiedFieldData = getFieldData()?.toMutableMap()
                        modifiedFieldData?.remove("DEST_AMOUNT")
                        modifiedFieldData?.remove("QAR_AMOUNT")

                        (fragment.viewModel as PaymentViewModel).preAuthPayment(
                            getServiceId(),
                            getCardNumber() ?: "",
                            getBillAmount(),
                            getSkuid(),
                            getProductDesc(),
                            getOperatorId(),
                            getProductValue(),
                            getWholesalePrice(),
                            getCountryCurency() ?: "",
                            false,
                            modifiedFieldData,
                            getFieldKeys(),
                            getOutstandingAmount() ?: ""
                        )
                    }
                }
            } else if (isMultiVariableProductsOpeCase) {
                // Contribution months are counted between FROM_DATE and TO_DATE, parsed with the
                // "MMMM yyyy" pattern. A missing date is passed as "".
                fragment.paymentData?.let { paymentData ->
                    paymentData.getFieldData()?.let { savedFieldData ->
                        paymentData.setContributionMonths(
                            CommonUtils.monthsBetween(
                                savedFieldData.get("FROM_DATE") ?: "",
                                savedFieldData.get("TO_DATE") ?: "",
                                "MMMM yyyy"
                            )
                        )
                    }
                }
                // The whole paymentData is passed under "shahryBillData", or a new empty
                // PaymentData when it is null.
                val varAmountFragment = InternationalPaymentVarAmountFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "shahryBillData",
                                fragment.paymentData ?: PaymentData()
                            )
                        }
                    }
                // The new screen replaces local_transfer_container and is added to the back stack,
                // so Back returns to the details screen.
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.local_transfer_container, varAmountFragment, null
                    ).addToBackStack(null)
                    .setPrimaryNavigationFragment(
                        varAmountFragment
                    ).commit()
            }
        }
    }


}
