package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarFormBinding
import app.base.SearchItem
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter

/**
 * [RoutingNumberSearchActivity] provides a comprehensive interface for users to input and select bank, district, and branch details.
 * It uses network requests to fetch necessary data and provides a user-friendly UI for data input.
 */
class RoutingNumberSearchActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Stores selected bank, district, and branch details.
    var selectedBank: String? = null
    var selectedDistrict: String? = null
    var selectedBranch: String? = null
    var bankCode: String? = null
    var districtCode: String? = null
    var branchCode: String? = null

    // Lists to hold data fetched from the server.
    val bankList = arrayListOf<SearchItem>()
    val districtList = arrayListOf<SearchItem>()
    val branchList = arrayListOf<SearchItem>()

    // Activity launchers handle the results of starting new activities for selecting bank, district, and branch.
    val bankHandler = registerActivityLauncher(this, ::selectedBankHandler)
    val districtHandler = registerActivityLauncher(this, ::selectedDistrictHandler)
    val branchHandler = registerActivityLauncher(this, ::selectedBranchHandler)

    // The same selections under the names the result handlers (dispatches 1 to 3) use.
    var bankKey: String?
        get() = bankCode
        set(value) { bankCode = value }
    var bankName: String?
        get() = selectedBank
        set(value) { selectedBank = value }
    var districtKey: String?
        get() = districtCode
        set(value) { districtCode = value }
    var districtName: String?
        get() = selectedDistrict
        set(value) { selectedDistrict = value }
    var branchId: String?
        get() = branchCode
        set(value) { branchCode = value }
    var branchName: String?
        get() = selectedBranch
        set(value) { selectedBranch = value }
    val branchKey: String? get() = branchCode
    /** The district search launcher, under the name its click action uses. */
    val ifscSearchLauncher get() = districtHandler

    /** A bank, district or branch picked on the search screen; RoutingNumberSelectionHandler (dispatches 1, 3 and 2) applies it. */
    fun selectedBankHandler(intent: Intent) {
        RoutingNumberSelectionHandler(this, 1).invoke(intent)
    }

    fun selectedDistrictHandler(intent: Intent) {
        RoutingNumberSelectionHandler(this, 3).invoke(intent)
    }

    fun selectedBranchHandler(intent: Intent) {
        RoutingNumberSelectionHandler(this, 2).invoke(intent)
    }

    // Handles navigation back actions.
    override fun handleBackPress() {
        // Always returns DEFAULT_RESULT with an empty Intent, so the caller gets no selection back
        // this way.
        setResult(DEFAULT_RESULT, Intent())
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ifsc_search
    }

    /**
     * Creates and returns the ViewModel for this activity.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory).get(SendMoneyInternationalViewModel2::class.java)
    }

    /**
     * Setup the initial views and their behaviours.
     */
    override fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        addMenuProvider(RoutingNumberSearchMenu(this))
        // The !! depends on setSupportActionBar above having run first.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        // The local binding shadows the property; the cast fails if the layout's binding is
        // another type.
        val binding = binding as ToolbarFormBinding
        binding.layoutInput.visibility = View.GONE
        binding.divider.visibility = View.GONE
        (binding.title).let {
            it.text = getString(R.string.find_routing_number)
        }

        val viewModel = viewModel as SendMoneyInternationalViewModel2
        // The progress bar is shown before the bank list request is sent.
        viewModel.showProgressBar(true, false)

        // Only the common request map is sent; district and branch need a bank chosen first.
        val request = SendMoneyRequestHashMap.getCommonRequestHashMap()
        viewModel.repository.executeRequest(request, ApiRequestType.GETBANGLADESHBANK, DistrictRequestConfigurer(viewModel))

        // All four tap targets share the same 2000 ms interval.
        binding.btnIfscSearch.setDebouncedClickListener(2000L) { SubmitIfscSearchAction(this).invoke() }
        binding.edtTextSelectBankDropdownValue.setDebouncedClickListener(2000L, OpenSearchLambda(this))
        binding.edtTextSelectDistrictDropdownValue.setDebouncedClickListener(2000L, RoutingNumberSearchLauncher(this))
        binding.edtTextSelectBranchDropdownValue.setDebouncedClickListener(2000L, LaunchIfscSearchLambda(this))

        // LiveData gives its latest value to a newly active observer, so attaching after the
        // request is sent does not lose a value already stored there.
        setupLiveData()

    }

    /**
     * Sets up LiveData observers for handling UI updates based on data changes and form status.
     */
    private fun setupLiveData() {
        (viewModel as SendMoneyInternationalViewModel2).apply {
            (firstLazyData.value as androidx.lifecycle.MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse>).observe(
                this@RoutingNumberSearchActivity,
                CallbackAdapter(22, BankListResponseHandler6(this@RoutingNumberSearchActivity))
            )
            (secondLazyData.value as androidx.lifecycle.MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse>).observe(
                this@RoutingNumberSearchActivity,
                CallbackAdapter(22, DistrictListResponseHandler(this@RoutingNumberSearchActivity))
            )
            thirdLazyData.value.observe(
                this@RoutingNumberSearchActivity,
                CallbackAdapter(22, BankListHandler(this@RoutingNumberSearchActivity))
            )
        }
    }

    /**
     * Specific code to execute when the activity resumes, like logging events.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = viewModel as SendMoneyInternationalViewModel2
        // Logs a view event on every resume, including each return from the bank, district or
        // branch screens.
        viewModel.repository.trackEvent("view", getScreenKey(""), viewModel.getSelectedLanguage(), "")
        val binding = binding as ToolbarFormBinding
        // Hidden again on resume, not only in setupViews, so these views stay hidden each time the
        // screen comes back.
        binding.layoutInput.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    /**
     * Companion object defining constants for the RoutingNumberSearchActivity.
     */
    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val DEFAULT_RESULT = 0
    }
}
