/*
 * Takes a statement verification response and records its payment-mode flags in
 * CountryListProvider. It then either asks for a statement inquiry or pre-authorizes the payment
 * directly with the transaction amount. Nothing happens unless the bottom sheet's view is resumed.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import app.data.model.CountryListProvider
import qa.ooredoo.omm.data.model.responsemodel.VerifyStatementInquiryResponse
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class VerifyStatementHandler(
    private val fragment: qa.ooredoo.omm.ui.base.BaseBottomSheetFragment<*, *>,
    private val viewModel: InternationalPaymentsViewModel
) : (VerifyStatementInquiryResponse) -> Unit {
    override fun invoke(data: VerifyStatementInquiryResponse) {
        with(fragment) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                with(CountryListProvider) {
                    // Missing flags default to false, except amountEditable and pastDue, which
                    // default to true.
                    invokeStmtInquiry = data.invokeStmtInquiry ?: false
                    partialPayment = data.partialPayment ?: false
                    excessPayment = data.excessPayment ?: false
                    exactPayment = data.exactPayment ?: false
                    amountEditable = data.amountEditable ?: true
                    pastDue = data.pastDue ?: true

                    // This reads the value just stored from the response, so the response decides
                    // the branch.
                    if (invokeStmtInquiry) {
                        // pastDue was given a non-null value just above, so its !! holds here.
                        this@VerifyStatementHandler.viewModel.requestStatementInquiry(
                            productId, accountIdValue ?: "",
                            pastDue!!, requireActivity(), isPrnFlow = false
                        )
                    } else {
                        // billAmount and spareValue1 both take txnAmount, or an empty string when
                        // it is missing. billAmount is the amount sent to pre-authorization, and
                        // the other arguments come from provider state already held.
                        billAmount = data.txnAmount ?: ""
                        spareValue1 = data.txnAmount ?: ""
                        (fragment.viewModel as InternationalPaymentsViewModel).preAuthorizeTf2Payment(
                            selectedCategory.serviceId,
                            cardNumber ?: "",
                            billAmount,
                            productId,
                            productName,
                            operatorId,
                            productValue,
                            wholesalePrice,
                            spareValue,
                            fieldData,
                            fieldKeys,
                            "",
                            CountryListProvider.countryCode
                        )
                    }
                }
            }
        }
    }
}
