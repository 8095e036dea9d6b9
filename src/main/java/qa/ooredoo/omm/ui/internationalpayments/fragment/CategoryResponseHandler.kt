/*
 * Reacts to a remittance transaction response on the category screen. It replaces the view model's
 * provider list with the response's beans and then opens the provider screen. Nothing happens
 * unless the fragment's view is at least resumed, so a response that arrives while the view is not
 * resumed changes neither the list nor the navigation.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class CategoryResponseHandler(
    private val fragment: IntlPaymentsCategoryFragment,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<GetRemittanceTransactionResponse, Unit> {
    override fun invoke(response: GetRemittanceTransactionResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(RESUMED)) {
            viewModel.countryData.apply {
                // The list is cleared first so it holds only this response's entries. The cast
                // throws if selectBeanList is not an ArrayList.
                providersList.clear()
                providersList.addAll(
                    response.selectBeanList as ArrayList<RecipientCountries>
                )
            }
            fragment.findNavController().navigate(
                R.id.action_intlPaymentsCategoryFragment_to_intlPaymentsProviderFragment
            )
        }
    }
}
