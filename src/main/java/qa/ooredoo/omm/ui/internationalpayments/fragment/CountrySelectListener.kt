package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.View
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CountryData
import qa.ooredoo.omm.ui.common.OnItemClickListener
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.CountryServiceRequestBuilder
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

/**
 * A country picked in the international payments country list: the flow's payment data takes the country
 * (its id, code, name and dialling code), and the country's services are asked as a sequence call
 * (CountryServiceRequestBuilder: the services reply on countryServiceList, then the recent products on
 * tf2Services, which the country screen's handlers follow to the category screen). Section headings do
 * nothing.
 */
class CountrySelectListener(private val fragment: IntlPaymentsCountryFragment) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        val country = fragment.countryAdapter?.items?.getOrNull(position) as? CountryData ?: return
        if (country.sectionHeader == "sectionHeader") return
        val viewModel = fragment.viewModel as InternationalPaymentsViewModel
        val countryCode = country.countryCode.orEmpty()
        viewModel.countryData.apply {
            countryId = country.countryId.orEmpty()
            this.countryCode = countryCode
            countryName = country.countryName.orEmpty()
            this.country = country.countryName.orEmpty()
            isdCode = country.countryISDCode.orEmpty()
        }
        viewModel.showProgressBar(true, false)
        viewModel.paymentUseCase.executeRequest(
            PaymentRequestHashMap.getcountriesServicesList("OTHERS", countryCode),
            ApiRequestType.COUNTRYSERVICESLIST,
            CountryServiceRequestBuilder(true, viewModel, countryCode)
        )
    }
}
