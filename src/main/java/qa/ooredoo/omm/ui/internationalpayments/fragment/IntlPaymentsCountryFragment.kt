/*
 * Bottom sheet where the user picks the destination country for an international payment. On setup
 * it clears earlier bill data unless the app is in edit mode, and empties the search text. It then
 * shows loading and requests the payment countries list. PaymentCountriesCallback takes the view
 * model, and the reply arrives through ituCountries. Observers then build and filter the list and
 * move a picked country on to the category screen.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.data.model.IntlPaymentsData
import app.databinding.InternationalPaymentsBinding2
import app.network.ApiRequestType
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.InternationalPaymentsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.CountryListAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.ExecuteConfigurer as PaymentCountriesCallback
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils

class IntlPaymentsCountryFragment :
    BaseBottomSheetFragment<InternationalPaymentsBinding2, InternationalPaymentsViewModel>() {

    /**
     * Must be assigned before createViewModel runs, or the lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Get Layout Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_intl_payments_country
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the "view" action, so it repeats each time the sheet returns
        // to the foreground.
        viewModel.submitPayment("view", getAnalyticsKey(""),"")
    }
    override fun createViewModel(): InternationalPaymentsViewModel {
        return ViewModelProvider(requireActivity(),viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    var countryAdapter: CountryListAdapter? = null
    var hasLoaded = false
    val allCountries = arrayListOf<qa.ooredoo.omm.data.model.responsemodel.CountryData>()

    val filteredCountries = arrayListOf<Any>()


    override fun initViews() {

        binding.viewModel = viewModel
        // In edit mode the earlier bill data is kept, so the payment being edited keeps its
        // values.
        if (!CommonUtils.isEditMode) {
            viewModel.resetShahryBillData()
        }
        // Set before the observer is registered below; LiveData hands the latest value to a new
        // active observer, so the filter first runs with an empty query.
        viewModel.searchQuery.value = ""
        countryAdapter = CountryListAdapter()
        countryAdapter?.countryClickListener = CountrySelectListener(this)

        viewModel.apply {
            // Loading is switched on before the request, since its reply arrives later through
            // ituCountries.
            setLoading(true, false)
            paymentUseCase.executeRequest(InternationalPaymentsRequestHashMap.commonRequestHashMap(), ApiRequestType.PAYMENTCOUNTRIESLIST, PaymentCountriesCallback(this))
        }

        // The countries reply (ituCountries) builds the sectioned list, the search text filters it, and the
        // services and recent-products replies of a picked country move on to the category screen.
        viewModel.apply {
            ituCountries.observe(viewLifecycleOwner, ObserverAdapter(0, CountriesLoadObserver(this@IntlPaymentsCountryFragment)))
            searchQuery.observe(viewLifecycleOwner, ObserverAdapter(0, CountrySearchFilter(this@IntlPaymentsCountryFragment)))
            countryServiceList.observe(viewLifecycleOwner, CountryServicesLoadedHandler(this@IntlPaymentsCountryFragment))
            tf2Services.observe(viewLifecycleOwner, ObserverAdapter(0, CountryRecentProductsObserver(this@IntlPaymentsCountryFragment)))
        }

    }

}
