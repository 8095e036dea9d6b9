/*
 * Runs the country picker of the international top-up. It resets the flow unless
 * CommonUtils.enabledFlag is set, asks the use case for the airtime top-up country list, and
 * filters that list as the search query changes. A tapped country is written into the shared
 * TopUpStateHolder and its ituModel. The flow then goes to the recurring-payment schedule when the
 * estimated-payment flag is on, or to number entry otherwise. The query and the search mode each
 * have two observers here, all on the activity-scoped view model.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.InternationalTopUpBinding as FragmentInternationalTopUpCountrySelectionBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.InternationalTopUpRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.CountryListAdapter
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.ExecuteBlockConfigurator
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder
import app.util.CommonUtils

class InternationalTopUpSelectCountryFragment :
    BaseBottomSheetFragment<FragmentInternationalTopUpCountrySelectionBinding, InternationalTopUpViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var countryAdapter: CountryListAdapter? = null
    /**
     * Holds the full list from the last countriesLiveData value, and the search filters this copy.
     */
    val countries = ArrayList<CountryCode>()
    /**
     * Reused buffer for matches, cleared on every query change.
     */
    val filteredCountries = ArrayList<CountryCode>()
    /**
     * Set to true only when a tap leads on to the schedule step.
     */
    var hasPendingSelection = false
    /** The country list's adapter under the name its first-commit observers set rows on. */
    val adapter4 get() = countryAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_international_top_up_country_selection
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        val viewModel: InternationalTopUpViewModel by activityViewModels {
            viewModelFactory
        }
        return viewModel
    }

    override fun initViews() {
        binding.viewModel = viewModel
        if (!CommonUtils.enabledFlag) viewModel.resetTopUpState()
        // Starting from an empty query makes the search observer show the whole list.
        viewModel.searchQuery.value = ""


        countryAdapter = CountryListAdapter().apply {
            // performDelayedClick is given 500 as its delay. All the state writes, the navigation
            // and the keyboard hiding run inside its block.
            setCountryClickListener { model ->
                performDelayedClick(model, {
                    TopUpStateHolder.isRecentBenfFlow = false
                    TopUpStateHolder.recentCountryCode = model.countryCode
                    TopUpStateHolder.recentCountryName = model.name
                    // The picked country's own fields, which the number step (title, pattern) and the products read.
                    with(TopUpStateHolder.ituModel) { countryName = model.name; countryCode = model.countryCode; countryId = model.countryId.orEmpty()
                        isdCode = model.countryISDCode.orEmpty(); msisdnRegex = model.msisdnRegex.orEmpty(); dataBundleSupports = model.dataBundleSupports == true }
                    TopUpStateHolder.logosUrl = model.countryLogoUrl.toString();
                    // Every new pick starts as type "Bundle" with an empty product value, and the
                    // operator is set to the text "NULL".
                    TopUpStateHolder.internationalTopUpType = "Bundle"
                    TopUpStateHolder.productValue = ""
                    TopUpStateHolder.isRefreshFlag = false

                    viewModel.selectedOperator.value = "NULL"

                    if (CommonUtils.estimatedPaymentFlag) {
                        hasPendingSelection = true
                        navigate(R.id.action_InternationalTopUpSelectCountryFragment_to_ScheduleReoccuringPayFragment)
                    } else {
                        navigate(R.id.action_InternationalTopUpHomeFragmentSearch_to_InternationalTopUpEnterMobileNumberFragment)
                    }
                    hideSoftKeyboard(requireView())

                }, 500)


            }
        }
        viewModel.showProgressBar(true, false)
        // The request takes the common request map, and its result is handled through an
        // ExecuteBlockConfigurator built on the same view model.
        viewModel.internationalTopUpUseCase.execute(
            InternationalTopUpRequestHashMap.commonRequestHashMap(),
            ApiRequestType.AIRTIMETOPUPCOUNTRIES,
            ExecuteBlockConfigurator(viewModel),
        )

        viewModel.countriesLiveData.observe(
            viewLifecycleOwner
        ) {
            countries.clear()
            countries.addAll(it)
        }

        viewModel.searchQuery.observe(
            viewLifecycleOwner
        ) {
            filteredCountries.clear()

            // Queries of zero or one character show the whole list. From two characters on, a
            // country matches if its name or code contains the query, ignoring case; for example,
            // "qa" matches the name "Qatar" and the code "QAT".
            if (it.length > 1) {

                for (i in 0..<countries.size) {
                    if (countries[i].name.lowercase().startsWith(it.lowercase())
                        || countries[i].name.lowercase().contains(it.lowercase())
                        || countries[i].countryCode.lowercase().contains(it.lowercase())
                    ) {
                        filteredCountries.add(countries[i])
                    }
                }
                countryAdapter!!.submitList(filteredCountries)
            } else {

                countryAdapter!!.submitList(countries)
            }
        }
        viewModel.searchModeLiveData.observe(
            viewLifecycleOwner
        ) {
            // Any change of search mode clears the query, and the query observer then brings back
            // the whole list.
            viewModel.searchQuery.value = ""
        }

        // The first-commit observers of the countries reply (sections, and the list's adapter), the query and the
        // search mode (the toolbar's search view).
        viewModel.ituCountriesLiveData.observe(viewLifecycleOwner) { CountriesLoadedObserver(this)(it) }
        viewModel.searchQuery.observe(viewLifecycleOwner) { CountrySearchObserver(this)(it) }
        viewModel.searchModeLiveData.observe(viewLifecycleOwner) { SearchModeObserver(this, viewModel)(it) }

    }
}
