/*
 * Turns a remittance products reply into the next step of international provider selection, and
 * acts only while the fragment's view is resumed. A non-null product list is stored on the
 * fragment as providerList, and the reply's topupType goes into its payment data; an empty list
 * reports a no-products error. For a non-empty list, multi-variable-product operators get a bottom
 * sheet listing every product, while PRN operators get the first product copied into the payment
 * data and a move to the PRN entry screen. A null list, or a list that fits neither case, changes
 * nothing.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import app.ekyc.model.BottomSheetData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import java.util.ArrayList
import java.util.HashMap

class RemittanceProductsHandler(
    private val fragment: InternationalProviderListFragment,
    private val viewModel: PaymentViewModel
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // The cast throws if the reply is not a GetRemittanceTransactionResponse.
        val response = it as GetRemittanceTransactionResponse
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val varibaleProductsList = response.varibaleProductsList
            if (varibaleProductsList != null) {
                fragment.providerList = varibaleProductsList
                fragment.paymentData.setTopupType(response.topupType ?: "")
                if (fragment.providerList.isNotEmpty()) {
                    // The branches are tried in order, so an operator that is both multi-variable
                    // and PRN gets the bottom sheet.
                    when {
                        fragment.paymentData.isMultiVariableProductsOpe() -> {
                            // Each provider becomes one entry, with its name as the label and its
                            // logo URL, and both fall back to empty strings when null. Every entry
                            // uses ic_bank as its placeholder, and the first and third positional
                            // values are left empty.
                            val dataList = ArrayList<CommonKeyValue>()
                            fragment.providerList.forEach {
                                dataList.add(
                                    CommonKeyValue(
                                        "",
                                        it.name ?: "",
                                        "", dynamicLogoUrl = it.logosUrl ?: "",
                                        placeHolder = R.drawable.ic_bank
                                    )
                                )
                            }
                            val bottomSheetData = BottomSheetData(
                                fragment.getString(R.string.txt_select_sss_contribution_method),
                                list = dataList,
                            )
                            // Picking an option calls back into the fragment's
                            // listenerOptionsListClicked.
                            fragment.showOptionsList(bottomSheetData, fragment::listenerOptionsListClicked)
                        }

                        fragment.paymentData.isPrn() -> {
                            // Only providerList[0] is used here, so any further products are
                            // ignored, and nullable strings fall back to empty.
                            fragment.paymentData.setOperatorId(fragment.providerList[0].operatorId ?: "")
                            fragment.paymentData.setOperatorName(fragment.providerList[0].operator ?: "")
                            fragment.paymentData.setProductName(fragment.providerList[0].name ?: "")
                            // These fields are reset to empty values or a new empty map instead of
                            // being taken from the product, which replaces whatever an earlier
                            // selection left in the shared payment data.
                            fragment.paymentData.setRegex("")
                            fragment.paymentData.setRegexHint("")
                            fragment.paymentData.setFieldList(fragment.providerList[0].fieldList)
                            fragment.paymentData.setFieldData(HashMap())
                            fragment.paymentData.setFieldKeys("")
                            fragment.paymentData.setProductValue("")
                            fragment.paymentData.setSubHeading("")
                            fragment.paymentData.setSparevalue("")
                            fragment.paymentData.setSparevalue1("")
                            fragment.paymentData.setSparevalue2("")
                            fragment.paymentData.setProductType("")
                            fragment.paymentData.setSkuid(fragment.providerList[0].skuid ?: "")
                            fragment.paymentData.setPastDue(fragment.providerList[0].pastDue ?: false)
                            fragment.paymentData.setDestCurrency(fragment.providerList[0].destCurrency ?: "")
                            fragment.paymentData.setMinAmount(fragment.providerList[0].minAmount ?: "")
                            fragment.paymentData.setMaxAmount(fragment.providerList[0].maxAmount ?: "")
                            fragment.paymentData.setIncrementAmount(fragment.providerList[0].incrementAmount ?: "")
                            fragment.paymentData.setCountry(fragment.providerList[0].country ?: "")
                            fragment.paymentData.setCountryId(fragment.providerList[0].countryId ?: "")
                            fragment.paymentData.setFxRate(fragment.providerList[0].fxRate)
                            fragment.paymentData.setProductDesc(fragment.providerList[0].productDesc ?: "")
                            // Missing flags default to false, except amountEditable, which
                            // defaults to true when the product leaves it null.
                            fragment.paymentData.setInvokeStmtInquiry(fragment.providerList[0].invokeStmtInquiry ?: false)
                            fragment.paymentData.setPartialPayment(fragment.providerList[0].partialPayment ?: false)
                            fragment.paymentData.setExcessPayment(fragment.providerList[0].excessPayment ?: false)
                            fragment.paymentData.setExactPayment(fragment.providerList[0].exactPayment ?: false)
                            fragment.paymentData.setAmountEditable(fragment.providerList[0].amountEditable ?: true)
                            // Navigation runs through the activity's fragment manager with fresh
                            // instances of the list and PRN entry fragments, and only after
                            // paymentData is fully filled.
                            val fragmentManager = fragment.requireActivity().supportFragmentManager
                            openFragment(
                                fragmentManager,
                                InternationalProviderListFragment(),
                                InternationalPaymentEnterPRNFragment(),
                                fragment.paymentData,
                                null
                            )
                        }
                    }
                } else {
                    // This branch is reached only for a product list that is non-null but empty.
                    viewModel.handleUiError(
                        UiErrorModel(
                            fragment.getString(R.string.txt_no_products_available_for_service),
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
        return Unit
    }
}
