/*
 * Handles the pay-again verify result. It copies the payment flags into CountryListProvider and
 * then follows one of two routes: a statement inquiry, or pre-authorising the payment with the
 * returned transaction amount.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import app.data.model.CountryListProvider
import qa.ooredoo.omm.data.model.responsemodel.VerifyStatementInquiryResponse
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class PayAgainVerifyObserver(
    private val fragment: IntlPaymentsPayAgainFragment,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<VerifyStatementInquiryResponse, Unit> {

    override fun invoke(response: VerifyStatementInquiryResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Missing flags default to false, except amountEditable and pastDue, which default to
            // true.
            CountryListProvider.invokeStmtInquiry = response.invokeStmtInquiry ?: false
            CountryListProvider.partialPayment = response.partialPayment ?: false
            CountryListProvider.excessPayment = response.excessPayment ?: false
            CountryListProvider.exactPayment = response.exactPayment ?: false
            CountryListProvider.amountEditable = response.amountEditable ?: true
            // Kept in a local so the same value goes both to the provider and to the inquiry
            // request.
            val pastDue = response.pastDue ?: true
            CountryListProvider.pastDue = pastDue

            // This branch uses the value that was just written from the response.
            if (CountryListProvider.invokeStmtInquiry) {
                viewModel.requestStatementInquiry(
                    productId = CountryListProvider.productId,
                    accountId = CountryListProvider.accountIdValue ?: "",
                    pastDue = pastDue,
                    activity = fragment.requireActivity(),
                    isPrnFlow = false
                )
            } else {
                // Has to be assigned before the pre-auth call, which reads billAmount as its
                // amount. A null txnAmount gives an empty string for both fields.
                CountryListProvider.billAmount = response.txnAmount ?: ""
                CountryListProvider.spareValue1 = response.txnAmount ?: ""
                // The remaining arguments come from CountryListProvider state set by earlier
                // screens. destAmount is always sent empty.
                fragment.viewModel.preAuthorizeTf2Payment(
                    serviceId = CountryListProvider.selectedCategory.serviceId,
                    partnerTxnId = CountryListProvider.cardNumber ?: "",
                    amount = CountryListProvider.billAmount,
                    productId = CountryListProvider.productId,
                    productDesc = CountryListProvider.productName,
                    operatorId = CountryListProvider.operatorId,
                    productValue = CountryListProvider.productValue,
                    woleSalePrice = CountryListProvider.wholesalePrice,
                    productCurrency = CountryListProvider.spareValue,
                    fieldData = CountryListProvider.fieldData,
                    fieldListNames = CountryListProvider.fieldKeys,
                    destAmount = "",
                    productCountry = CountryListProvider.countryCode
                )
            }
        }
    }
}
