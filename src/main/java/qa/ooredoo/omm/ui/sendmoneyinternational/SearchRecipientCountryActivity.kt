/*
 * Lets the user pick a recipient country from a list passed in the starting intent, filtering it
 * as they type, and returns the picked country to the caller as an activity result. setupViews
 * reads the extras, builds the adapter on that list, sends each search text change to the
 * adapter's filter and turns a row tap into a RESULT_OK result. onResume logs a view event through
 * the view model each time the screen comes back. Back press returns RESULT_CANCELED with an empty
 * intent.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat.IntentExtras
import app.databinding.BaseSearchToolbarBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import app.util.ViewPositionListener
import app.util.CommonUtils

class SearchRecipientCountryActivity : BaseActivity() {
    var countries = ArrayList<RecipientCountries>()
    lateinit var countryListAdapter: CountryListAdapter
    /**
     * Stays empty unless the "selectFragment" extra is present; it decides which mode string
     * reaches the adapter.
     */
    var selectedFragment = ""

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int = R.layout.activity_search_recipient_country

    override fun createViewModel(): BaseViewModel = ViewModelProvider(
        this,
        viewModelFactory
    ).get(SendMoneyInternationalViewModel::class.java)

    override fun setupViews() {
        val binding = this.binding as BaseSearchToolbarBinding
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(SearchRecipientCountryMenu(this))
        if (intent.getStringExtra("selectFragment") != null)
            selectedFragment = intent.getStringExtra("selectFragment") ?: ""
        // The list shown comes from the "recipientCountryList" extra, and the adapter is built on
        // this same list object.
        countries =
            IntentExtras.getParcelableArrayList(intent, "recipientCountryList", RecipientCountries::class.java) as ArrayList<RecipientCountries>
        // Only three modes pass through unchanged. For example, "select_bank" reaches the adapter
        // as is, while any other value such as "abc" reaches it as "".
        countryListAdapter =
            if (selectedFragment == "select_bank" || selectedFragment == "top_up_international_countries"
                || selectedFragment == "Data Bundles"
            ) {
                CountryListAdapter(countries, selectedFragment)
            } else {
                CountryListAdapter(countries, "")
            }
        // For Arabic, the third child of the search view's first child is switched to
        // right-to-left layout.
        if (CommonUtils.isArabic) {
            (binding.searchView.getChildAt(0) as ViewGroup).getChildAt(2)
                .setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        }
        binding.rvSearchRecipientCountry.adapter = countryListAdapter
        binding.rvSearchRecipientCountry.layoutManager = LinearLayoutManager(applicationContext)
        binding.rvSearchRecipientCountry.setHasFixedSize(true)
        binding.searchView.dispatchSetActivated(true)
        binding.searchView.onActionViewExpanded()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is filtered as "". Returning false leaves the search view's own
                // handling in place.
                countryListAdapter.filter.filter(newText ?: "")
                return false
            }
        })
        // Enter a query and clear it again right away
        binding.searchView.setQuery("a", true)
        // The query listener is already set, so both calls run the adapter filter, and the last
        // run uses the empty query.
        binding.searchView.setQuery("", true)
        val searchPlate =
            binding.searchView.findViewById<View>(R.id.search_src_text) as EditText
        searchPlate.setPadding(0, 0, 0, 0)
        searchPlate.setTextAppearance(R.style.SearchEditText)
        searchPlate.setHint(getString(R.string.search))
        searchPlate.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        searchPlate.setHintTextColor(resources.getColor(R.color.grey_blue, this.theme))
        binding.rvSearchRecipientCountry.addOnItemTouchListener(
            RecyclerItemClickListener(
                applicationContext,
                binding.rvSearchRecipientCountry,
                ViewPositionListener { _, it ->
                    val resultIntent = Intent()
                    // The tapped position indexes the adapter's getData(), not countries, so the
                    // result reads from the rows the adapter holds. The currency-code key carries
                    // the country's spareValue.
                    resultIntent.putExtra("recipientCountryName", countryListAdapter.getData()[it].name)
                    resultIntent.putExtra("recipientCountryCurrencyCode", countryListAdapter.getData()[it].spareValue)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                })
        )
    }

    override fun onResume() {
        super.onResume()
        val sendMoneyInternationalViewModel =
            viewModel as SendMoneyInternationalViewModel
        // Sends a "view" event with the key getScreenKey("") on every resume, not only the first
        // one.
        sendMoneyInternationalViewModel.logEvent(
            "view", getScreenKey(""),
            ""
        )
    }

    override fun handleBackPress() {
        // Gives the caller a cancelled result with no extras, so it receives neither a country
        // name nor a code.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }
}

/** The search screen's country list (the toolbar-and-search binding's list) under the name this screen uses. */
private val BaseSearchToolbarBinding.rvSearchRecipientCountry get() = recyclerView
