package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.ToolbarFormBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils

/**
 * Lets the user pick a bank, state, district and branch from dropdowns, starting by loading the
 * bank list.
 */
class IFSCSearchActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var menuItem: MenuItem? = null


    /**
     * Name and code of each dropdown's current choice. Each is null until one is picked.
     */
    var bankName: String? = null

    private var bankCode: String? = null

    private var stateName: String? = null
    private var stateCode: String? = null
    private var districtName: String? = null
    private var districtCode: String? = null
    private var branchName: String? = null
    private var branchCode: String? = null
    /** The chosen branch's code (its IFSC), under the name the search button's handler returns it by. */
    val branchKey: String? get() = branchCode

    private val banks = ArrayList<Any>()
    private val states = ArrayList<Any>()
    private val districts = ArrayList<Any>()
    private val branches = ArrayList<Any>()


    /**
     * Each launcher hands the chosen item back to its own handler.
     */
    private val bankLauncher =
        registerActivityLauncher(
            this,
            ::selectedBankHandler
        )
    private val stateLauncher =
        registerActivityLauncher(
            this,
            ::selectedStateHandler
        )
    private val districtLauncher =
        registerActivityLauncher(
            this,
            ::selectedDistrictHandler
        )
    private val branchLauncher =
        registerActivityLauncher(
            this,
            ::selectedBranchHandler
        )
    override fun getLayoutId() = R.layout.activity_ifsc_search
    override fun createViewModel(): BaseViewModel {
        val viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[SendMoneyInternationalViewModel7::class.java]
        return viewModel
    }

    override fun setupViews() {
        (binding as ToolbarFormBinding).toolbar.title = ""
        // This must run before the supportActionBar!! calls below, which would otherwise throw on
        // a null action bar.
        setSupportActionBar((binding as ToolbarFormBinding).toolbar)
        addMenuProvider(ToolbarMenuProvider(4, this))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        // The search button starts disabled.
        CommonUtils.setButtonEnabledState((binding as ToolbarFormBinding).btnIfscSearch, false)
        (viewModel as SendMoneyInternationalViewModel7).setLoadingState(loading = true, callIndex = true)
        // Loads the bank list for the bank dropdown.
        (viewModel as SendMoneyInternationalViewModel7).sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.MGGETBANKS,
            GetBanksCallback(viewModel as SendMoneyInternationalViewModel7)
        )
        // Taps within 2 seconds of the previous one are ignored.
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).btnIfscSearch,
            2 * 1000L,
            BranchSelectionResultHandler(this)
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectBankDropdownValue,
            2 * 1000L,
            SelectBankClickAction(this)
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectStateDropdownValue,
            2 * 1000L,
            SelectStateClickAction(this)
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectDistrictDropdownValue,
            2 * 1000L,
            SelectDistrictClickAction(this)
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectBranchDropdownValue,
            2 * 1000L,
            SelectBranchClickAction(this)
        )
        (viewModel as SendMoneyInternationalViewModel7).messageLiveData.observe(this, CallbackAdapter(17, BankListPopulator(this)))

        (viewModel as SendMoneyInternationalViewModel7).resultLiveData.observe(this, CallbackAdapter(17, BankListResponseHandler9(this)))

        (viewModel as SendMoneyInternationalViewModel7).loadingLiveData.observe(this, CallbackAdapter(17, BankListLoadedHandler(this)))

        (viewModel as SendMoneyInternationalViewModel7).errorLiveData7.observe(this, CallbackAdapter(17, BankListResponseHandler(this)))
    }

    /**
     * RESULT_NONE is 0, the same value as RESULT_CANCELED, so the caller sees closing as a cancel
     * with no data.
     */
    override fun handleBackPress() {
        setResult(RESULT_NONE, Intent())
        finish()
    }

    companion object {
        private const val RESULT_NONE = 0
    }
}
