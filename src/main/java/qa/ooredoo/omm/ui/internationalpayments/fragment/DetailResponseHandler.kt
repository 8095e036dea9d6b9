/*
 * Handles a remittance transaction response on the detail screen and picks the next step from its
 * topup type. It first copies the topup type and both product lists into the fragment's payment
 * details. A single VARIABLE product is copied field by field, then either starts a statement
 * inquiry or opens the amount screen. Several VARIABLE products open the product list. FIXED and
 * VARIABLE_AND_FIXED fill the shared CountryListProvider data before opening the product list. Any
 * other type posts a no-products error.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class DetailResponseHandler(
    private val fragment: IntlPaymentsDetailFragment,
    private val viewModel: InternationalPaymentsViewModel
) : (GetRemittanceTransactionResponse) -> Unit {
    override fun invoke(response: GetRemittanceTransactionResponse) {
        // A response that arrives while the view is not RESUMED is dropped entirely. Nothing is
        // copied and no navigation happens, so a late response cannot navigate from a screen that
        // is not in front.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return

        fragment.paymentDetails?.apply {
            topupType = response.topupType.orEmpty()
            // Each list is cleared before it is filled, so a repeated response replaces the
            // products instead of appending to them. A null list from the response adds nothing
            // and leaves the list empty.
            fixedValueProductList.clear()
            fixedValueProductList.addAll((response.selectBeanList as ArrayList<RecipientCountries>?).orEmpty())
            variableValueProductList.clear()
            variableValueProductList.addAll((response.varibaleProductsList as ArrayList<VaribaleProducts>?).orEmpty())
        }

        // The comparison is exact and case-sensitive. A lowercase "variable" matches none of the
        // named cases and ends in the no-products error.
        val isVariableProduct = response.topupType == "VARIABLE"
        when {
            isVariableProduct && !response.varibaleProductsList.isNullOrEmpty() -> {
                // With exactly one product it is chosen without asking the user. With two or more,
                // the user picks one on the product screen.
                if (response.varibaleProductsList.size == 1) {
                    val products = response.varibaleProductsList[0]
                    fragment.paymentDetails?.apply {
                        destCurrency = products.destCurrency.orEmpty()
                        // The amount screen asks the rate of currencyCode for the amount typed in destCurrency.
                        currencyCode = products.destCurrency.orEmpty()
                        // The product's skuid fills both skuid and productId.
                        skuid = products.skuid.orEmpty()
                        productId = products.skuid.orEmpty()
                        minAmount = products.minAmount.orEmpty()
                        maxAmount = products.maxAmount.orEmpty()
                        incrementAmount = products.incrementAmount.orEmpty()
                        // Missing payment flags default to false. A missing amountEditable
                        // defaults to true, so the amount stays editable unless the product says
                        // otherwise.
                        partialPayment = products.partialPayment ?: false
                        excessPayment = products.excessPayment ?: false
                        exactPayment = products.exactPayment ?: false
                        amountEditable = products.amountEditable ?: true
                        country = products.country.orEmpty()
                        countryId = products.countryId.orEmpty()
                        operatorName = products.operator.orEmpty()
                        operatorId = products.operatorId.orEmpty()
                        productName = products.name.orEmpty()
                        productDesc = products.productDesc.orEmpty()
                        invokeStmtInquiry = products.invokeStmtInquiry ?: false
                        selectedVariableValueProduct = products
                        productType = "PAYMENT_VARIABLE"
                    }
                    // When the product needs a statement inquiry, no navigation happens here; the
                    // inquiry result decides the next screen. The account id is read from
                    // fieldData under ACCOUNT_ID, and a missing entry becomes an empty string.
                    if (products.invokeStmtInquiry == true) {
                        viewModel.requestStatementInquiry(
                            products.skuid.orEmpty(),
                            fragment.paymentDetails?.fieldData?.get("ACCOUNT_ID") as String?
                                ?: "",
                            products.pastDue ?: false,
                            fragment.requireActivity(),
                            isPrnFlow = false
                        )
                    } else {
                        viewModel.showProgressBar(false, false)
                        val bundle = bundleOf("isPayAgainFlow" to false)
                        fragment.findNavController()
                            .navigate(R.id.action_intlPaymentsDetailFragment_to_intlPaymentsVarAmountFragment,
                                bundle)
                    }
                } else {
                    viewModel.showProgressBar(false, false)
                    fragment.findNavController()
                        .navigate(R.id.action_intlPaymentsDetailFragment_to_intlPaymentsProductFragment)
                }
            }
            // A VARIABLE type with no products only hides the progress bar. No message is shown
            // and the screen stays where it is.
            isVariableProduct && response.varibaleProductsList.isNullOrEmpty() -> {
                viewModel.showProgressBar(false, false)
            }
            (response.topupType == "VARIABLE_AND_FIXED" || response.topupType == "FIXED") -> {
                viewModel.showProgressBar(false, false)
                CountryListProvider.sharedData.apply {
                    // The selected category's currency code is set first. It therefore stays in
                    // place when selectBeanList is empty, and in that case no amounts are set and
                    // no navigation happens.
                    currencyCode = selectedCategory.currencyCode
                    if (!response.selectBeanList.isNullOrEmpty()) {
                        // destCurrency replaces the category code only when it is present. If it
                        // is null, the category code is written again.
                        currencyCode =
                            response.destCurrency ?: CountryListProvider.sharedData.selectedCategory.currencyCode
                        minAmount = response.minAmount.orEmpty()
                        maxAmount = response.maxAmount.orEmpty()
                        incrementAmount = response.incrementAmount.orEmpty()
                        skuid = response.skuid.orEmpty()
                        fragment.findNavController()
                            .navigate(R.id.action_intlPaymentsDetailFragment_to_intlPaymentsProductFragment)
                    }
                }
            }
            else -> fragment.viewModel.uiErrorLiveData.value =
                UiErrorModel(fragment.getString(R.string.txt_no_products_available_for_service), SnackbarType.RED_BAR)
        }
    }
}
