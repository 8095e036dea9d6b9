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
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.PaymentCountriesCallback
import app.util.CommonUtils

class IntlPaymentsCountryFragment :
    BaseBottomSheetFragment<InternationalPaymentsBinding2, InternationalPaymentsViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Get Layout Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_intl_payments_country
    }

    override fun onResume() {
        super.onResume()
        viewModel.submitPayment("view", getAnalyticsKey(""),"")
    }
    override fun createViewModel(): InternationalPaymentsViewModel {
        return ViewModelProvider(requireActivity(),viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    var countryAdapter: CountryListAdapter? = null
    var hasLoaded = false
    val allCountries = arrayListOf<Any>()

    val filteredCountries = arrayListOf<Any>()


    override fun initViews() {

        binding.viewModel = viewModel
        // The bill data is reset only outside edit mode, so an edit keeps its prefilled form.
        if (!CommonUtils.isEditMode) {
            viewModel.resetShahryBillData()
        }
        // The query is cleared on each build, so the list starts unfiltered.
        viewModel.searchQuery.value = ""
        countryAdapter = CountryListAdapter()
        countryAdapter?.run {
            itemClickListener = { item,position ->
                item.apply {
                    (item as IntlPaymentsData).apply {
                        val country = viewModel.allCountriesLiveData.value.value?.firstOrNull { it.countryCode == countryCode }
                        viewModel.setPaymentCountryLiveData(country, item)
                        viewModel.updateSelectedCountry(item)
                        val bundle = Bundle()
                        bundle.putParcelable(CountryListProvider.FRAGMENT_TYPE,country)
                        findNavController().navigate(R.id.intlPaymentsCategoryFragment,bundle)
                    }
                }
            }
        }

        viewModel.apply {
            // The loading state is set before the countries request is posted.
            setLoading(true, false)
            repository.postPayload(InternationalPaymentsRequestHashMap.commonRequestHashMap(), ApiRequestType.PAYMENTCOUNTRIESLIST, PaymentCountriesCallback(this))
        }

        viewModel.apply {
            paymentCountriesLiveData.value.observe(viewLifecycleOwner!!) {
                it.data?.apply {
                    hasLoaded = true
                    allCountries.clear()
                    // allCountries keeps the full list, so clearing the search can restore it.
                    allCountries.addAll(this)
                    binding.rvCountries.adapter = countryAdapter
                    countryAdapter?.submitList(this)
                }
            }
            searchQuery.observe(viewLifecycleOwner) {
                (it as String).apply {
                    if (isEmpty())
                        binding.rvCountries.adapter = countryAdapter.apply { this?.submitList(allCountries) }
                    else {
                        filteredCountries.clear()
                        allCountries.forEach { country ->
                            if ((country as IntlPaymentsData).countryNameEng ?.contains(it,
                                    true) == true)
                                // isSearched is set on matches and not cleared here.
                                filteredCountries.add(country.apply { isSearched = true })
                        }
                        countryAdapter?.submitList(filteredCountries)
                        binding.rvCountries.adapter = countryAdapter
                    }
                }
            }
            searchClosed.observe(viewLifecycleOwner) {
                allCountries.isEmpty().apply {
                    // The list is not touched until countries have loaded. Closing the search
                    // restores the full list. Otherwise the current query is written back into the
                    // search view.
                    if (!this){
                        if (searchClosed.value == true)
                            binding.rvCountries.adapter = countryAdapter.apply { this?.submitList(allCountries) }
                        else binding.searchView.setQuery(searchQuery.value ?:"",false)
                    }
                }
            }

            countryServicesLiveData.value.observe(viewLifecycleOwner) {
                it.data?.let {
                    binding.rvCountries.adapter = countryAdapter.apply { this?.submitList(allCountries) }
                }
            }

            comparisonProductsLiveData.value.observe(viewLifecycleOwner) {
                // This uses plain let, so a null product list is still assigned to every country.
                it.data?.listOfComparisonProducts.let { products ->
                    binding.rvCountries.adapter = countryAdapter.apply {
                        // filterIsInstance drops any entry that is not IntlPaymentsData from the
                        // resubmitted list.
                        this?.submitList(this?.currentList?.filterIsInstance<IntlPaymentsData>().apply {
                            this?.forEach { country ->
                                country.recentProducts = products
                            }
                        })
                    }
                }
            }
        }

    }

}
