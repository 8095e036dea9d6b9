/*
 * Shows the country picker for login. setupViews sends the countries-list request with a progress
 * bar, and CountriesLoadedHandler takes each response posted to uiState. The list is kept in
 * countries for searching and section titles. A picked country goes back to the caller as name,
 * code and ISD code with RESULT_OK, while the toolbar's up arrow just finishes.
 */
package qa.ooredoo.omm.ui.login

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchToolbarBinding
import java.util.HashMap
import javax.inject.Inject
import androidx.core.view.MenuProvider
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import qa.ooredoo.omm.data.model.responsemodel.CountriesListResponse
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CountriesListRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.Countries
import app.base.BaseAdapterItem
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.FilterListAdapter
import app.util.CommonUtils

class SearchLoginCountryActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.activity_search_login_country

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[CountriesViewModel::class.java]
    }

    lateinit var countryAdapter: FilterListAdapter

    /**
     * Starts empty; filterCountries searches it, and updateSectionTitles writes titles into its
     * own entries.
     */
    val countries = arrayListOf<Countries>()
    lateinit var countryCodeMap: HashMap<String, String>

    // Section headers: "current location" above Qatar when it comes first, then "all countries"
    private fun updateSectionTitles() {
        // Needs at least one entry, and two when Qatar comes first, or the index throws. Example:
        // [QAT, IND, …] puts current location on QAT and all countries on IND, while [IND, …] puts
        // all countries on IND.
        if (countries[0].countryCode == "QAT") {
            countries[0].titleInfo = getString(R.string.current_location)
            countries[1].titleInfo = getString(R.string.all_countries)
        } else {
            countries[0].titleInfo = getString(R.string.all_countries)
        }
    }

    override fun setupViews() {
        // The progress bar is shown before the request is sent, and CountriesUseCaseBinder
        // receives the use case's answer.
        with((viewModel as CountriesViewModel)) {
            showProgressBar(true, false)
            val params = CountriesListRequestHashMap.getCountriesListRequestHashMap()
            countriesListUseCase.executeRequest(params, ApiRequestType.COUNTRIESLIST, CountriesUseCaseBinder(this))
        }

        val binding = binding as SearchToolbarBinding
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The toolbar's up arrow closes the picker without a result.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != android.R.id.home) return false
                finish()
                return true
            }
        })

        // Assigns the same map as CommonUtils.isdCodeMap, not a copy.
        countryCodeMap = CommonUtils.isdCodeMap

        (viewModel as CountriesViewModel).uiState.observe(this) {
            // Any uiState value that is not a CountriesListResponse fails this cast.
            CountriesLoadedHandler(this@SearchLoginCountryActivity).invoke(it as CountriesListResponse)
        }
    }

    /** Section titles: Qatar first as the current location, then all countries. */
    fun applyCountryTitles() = updateSectionTitles()

    /** The countries whose name contains the query, in any case; an empty query gives them all. */
    fun filterCountries(query: String): List<BaseAdapterItem> =
        if (query.isEmpty()) countries else countries.filter { it.countryName.contains(query, true) }

    /** The picked country goes back to the login screen. */
    fun filterResults(picked: BaseAdapterItem) {
        val item = picked as? Countries
        // Section titles and the empty card are not countries.
        if (item?.titleInfo.isNullOrEmpty() && item?.countryCode != "empty_card") {
            val resultIntent = Intent().apply {
                putExtra(Constants.countryName, item?.countryName)
                putExtra(Constants.countryCode, item?.countryCode)
                putExtra(Constants.isdCode, item?.isdCode)
            }
            // LoginActivity's countryCodeHandler reads the code and ISD code back by
            // Constants.countryCode and Constants.isdCode.
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val countriesViewModel = viewModel as CountriesViewModel
        // Each resume sends a view event for this screen with the selected language.
        countriesViewModel.countriesListUseCase.trackEvent(
            "view",
            getScreenKey(""),
            countriesViewModel.getSelectedLanguage(),
            ""
        )
    }
}
