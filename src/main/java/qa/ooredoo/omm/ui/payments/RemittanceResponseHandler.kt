/*
 * Turns a remittance transaction response into the payment options list for the international flow
 * and, the first time, moves from InternationalAccountIdFragment to
 * InternationalPaymentAmountListFragment. Each call rebuilds
 * fragment.paymentData.internationalPaymentOptionList from selectBeanList, so the host fragment's
 * data object is state shared between calls. The supplied FragmentTransaction is committed at most
 * once, tracked by transactionCommitted. A missing or empty list shows a no-products snackbar
 * instead.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.model.PaymentProductItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import app.util.CommonUtils

class RemittanceResponseHandler(
    private val fragment: InternationalAccountIdFragment,
    private val fragmentTransaction: FragmentTransaction,
    private val viewModel: PaymentViewModel,
) : (Any?) -> Unit {

    /**
     * It is set just before the single commit and never reset, so one handler instance navigates
     * only once.
     */
    private var transactionCommitted = false

    override fun invoke(result: Any?) {
        result as GetRemittanceTransactionResponse

        // Responses with a non-zero status, or ones that arrive when the view is not RESUMED, are
        // dropped without any message.
        if (result.status.code == "0" && fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (result.selectBeanList != null && result.selectBeanList!!.isNotEmpty()) {
                // Clearing first means a repeated response replaces the options instead of
                // appending duplicates.
                fragment.paymentData.internationalPaymentOptionList.clear()
                for (obj in result.selectBeanList!!) {
                    val variableValue = obj.spareValue4 ?: ""
                    // The literal string "null" is treated like a missing value, so both give an
                    // empty variableName.
                    val variableName = if (obj.spareValue6 == "null" || obj.spareValue6 == null) "" else obj.spareValue6!!

                    // Entries tagged VARIABLE_VALUE_RECHARGES or VARIABLE_VALUE_PAYMENTS become
                    // open-amount items labelled with the enterAmount string. For example,
                    // spareValue4 = "VARIABLE_VALUE_PAYMENTS" gives an item with that value and
                    // that label, and only id and variableName filled besides.
                    if (variableValue == "VARIABLE_VALUE_RECHARGES" || variableValue == "VARIABLE_VALUE_PAYMENTS") {
                        fragment.paymentData.internationalPaymentOptionList.add(
                            PaymentProductItem(
                                variableValue,
                                fragment.getString(R.string.enterAmount),
                                "",
                                "",
                                "",
                                "",
                                obj.id,
                                "",
                                "",
                                "",
                                variableName = variableName
                            )
                        )
                    } else {
                        // Any other entry, including one with no spareValue4, becomes a
                        // fixed-amount item in QAR with spareValue2 and spareValue formatted with
                        // grouping, so both must be non-null here or the !! throws.
                        fragment.paymentData.internationalPaymentOptionList.add(
                            PaymentProductItem(
                                variableValue,
                                CommonUtils.formatAmountWithGrouping(obj.spareValue2!!),
                                obj.spareValue1 ?: "",
                                CommonUtils.formatAmountWithGrouping(obj.spareValue!!),
                                "QAR",
                                "yes",
                                obj.id,
                                obj.name,
                                obj.spareValue2 ?: "",
                                obj.spareValue3 ?: "",
                                obj.spareValue ?: "",
                                obj.spareValue4 ?: "", //variable value
                                variableName = variableName
                            )
                        )
                    }
                }

                // The supplied transaction can only be committed once; later responses only refresh the list.
                if (transactionCommitted) return
                transactionCommitted = true
                val accountFragment = InternationalAccountIdFragment()
                val paymentAmountFragment = InternationalPaymentAmountListFragment()
                val listItems = fragment.paymentData
                val bundle = Bundle()
                paymentAmountFragment.arguments = bundle
                // The rebuilt paymentData goes to the next screen under the key "shahryBillData".
                bundle.putSerializable("shahryBillData", listItems)
                fragmentTransaction.replace(
                    R.id.local_transfer_container,
                    paymentAmountFragment,
                    null
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.remove(accountFragment)
                fragmentTransaction.commit()
            } else {
                //no data display msg
                viewModel.uiErrorLiveData.value = UiErrorModel(
                    fragment.getString(R.string.txt_no_products_available_for_service),
                    SnackbarType.RED_BAR
                )
            }
        }
    }
}
