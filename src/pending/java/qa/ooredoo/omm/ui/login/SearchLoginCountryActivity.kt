package qa.ooredoo.omm.ui.login

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchToolbarBinding
import java.util.HashMap
import javax.inject.Inject
import menu.ActivityMenuProvider
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CountriesListRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.Countries
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import app.util.CommonUtils

/**
 * Country picker. The chosen country's name, code and ISD code go back to the caller as RESULT_OK
 * extras.
 */
class SearchLoginCountryActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.activity_search_login_country

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[CountriesViewModel::class.java]
    }

    private lateinit var countryAdapter: FilterListAdapter

    private val countries = arrayListOf<Countries>()
    private lateinit var countryCodeMap: HashMap<String, String>

    // Section headers: "current location" above Qatar when it comes first, then "all countries"
    private fun updateSectionTitles() {
        if (countries[0].countryCode == "QAT") {
            countries[0].titleInfo = getString(R.string.current_location)
            countries[1].titleInfo = getString(R.string.all_countries)
        } else {
            countries[0].titleInfo = getString(R.string.all_countries)
        }
    }

    override fun setupViews() {
        with((viewModel as CountriesViewModel)) {
            // The loading indicator is shown before the fetch starts. The list arrives through
            // uiState as COUNTRY_LIST.
            showProgressBar(isLoading = true, isBlocking = false)
            val params = CountriesListRequestHashMap.getCountriesListRequestHashMap()
            countriesUseCase.fetchCountries(params, ApiRequestType.COUNTRIESLIST, CountriesUseCaseBinder(this))
        }

        val binding = binding as SearchToolbarBinding
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        addMenuProvider(ActivityMenuProvider(24, this))

        countryCodeMap = CommonUtils.isdCodeMap

        (viewModel as CountriesViewModel).uiState.value.observe(this) { (message, _, _, response) ->
            when (message) {
                VMState.COUNTRY_LIST -> {
                    val output = response as Countries
                    val countriesResponse = (viewModel as CountriesViewModel).makeCountryListModel(output)

                    // The list is cleared before refilling, so repeated emissions do not duplicate
                    // countries.
                    countries.clear()
                    countries.addAll(countriesResponse)

                    updateSectionTitles()

                    // A new adapter and click listener are built on every list emission.
                    countryAdapter = FilterListAdapter(
                        this@SearchLoginCountryActivity,
                        1,
                        countries
                    )

                    countryAdapter.setOnItemClickListener(object :
                        CommonClickListener<Countries> {
                        override fun onItemClick(
                            item: Countries?,
                            position: Int
                        ) {
                            // Header rows (non-null titleInfo) and the "empty_card" filler row are
                            // ignored. Only real countries return a result.
                            if (item?.titleInfo == null && item?.countryCode != "empty_card") {

                                // Return the picked country to the caller
                                val resultIntent = Intent().apply {
                                    putExtra(Constants.countryName, item?.countryName)
                                    putExtra(Constants.countryCode, item?.countryCode)
                                    putExtra(Constants.isdCode, item?.isdCode)
                                }
                                setResult(RESULT_OK, resultIntent)
                                finish()
                            }
                        }

                    })

                    binding.rvCountries.adapter = countryAdapter
                    // The adapter gets the list from insertEmptyCard, while the section titles
                    // were set on countries itself.
                    countryAdapter.submitList(CommonUtils.insertEmptyCard(countries))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val countriesViewModel = viewModel as CountriesViewModel
        // The view event is logged on every resume, not just on first creation.
        countriesViewModel.countriesUseCase.logEvent(
            "view",
            getScreenKey(""),
            countriesViewModel.selectedLanguage,
            ""
        )
    }
}
