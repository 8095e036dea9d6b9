package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.View
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.InternationalPaymentsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.TFServices
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.RemittanceTransactionExecuteBlock

/**
 * A payment category (one of the country's services, as ServicesListHandler lists them) picked on the
 * category screen: the flow's payment data takes it as its category, and the category's operators are
 * asked; their reply (productsState) becomes the provider list and opens the provider screen
 * (CategoryResponseHandler).
 */
class CategorySelectListener(private val fragment: IntlPaymentsCategoryFragment) : OnPositionClickListener {
    override fun onPositionClick(view: View?, position: Int) {
        val category = fragment.categoryAdapter?.items?.getOrNull(position) as? TFServices ?: return
        val viewModel = fragment.viewModel as InternationalPaymentsViewModel
        viewModel.countryData.selectedCategory = category
        viewModel.showProgressBar(true, false)
        viewModel.paymentUseCase.executeRequest(
            InternationalPaymentsRequestHashMap.getOperatorRequestHashMap(category.serviceId),
            ApiRequestType.INTERNATIONALOPERATOR,
            RemittanceTransactionExecuteBlock(viewModel, false)
        )
    }
}
