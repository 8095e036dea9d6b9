/*
 * Lets the user find a bank branch code by picking, in order, a bank, a state, a district and a
 * branch, each from a search screen opened by tapping its field. setupViews requests the bank
 * list. Each pick comes back through its launcher to a handler that stores the code and name,
 * clears the picks below it, and requests the next list built from every code picked so far.
 * Responses arrive through the view model's LiveData observers. The search button stays disabled
 * until a branch is picked, and back closes the screen with result 0.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.SearchItem
import app.compat.IntentExtras
import app.network.ApiRequestType
import app.databinding.ToolbarFormBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils

class IFSCSearchActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var menuItem: MenuItem? = null


    var bankName: String? = null

    /**
     * Codes are the searchTermId values of the picked SearchItems and go into the request maps.
     * Names only fill the dropdown fields.
     */
    private var bankCode: String? = null

    private var stateName: String? = null
    private var stateCode: String? = null
    private var districtName: String? = null
    private var districtCode: String? = null
    private var branchName: String? = null
    private var branchCode: String? = null
    /** The chosen branch's code (its IFSC), under the name the search button's handler returns it by. */
    val branchKey: String? get() = branchCode

    /**
     * These lists are public, so the handler objects built with this activity can reach them.
     */
    val banks = ArrayList<Any>()
    val states = ArrayList<Any>()
    val districts = ArrayList<Any>()
    val branches = ArrayList<Any>()


    /**
     * Each launcher passes its search screen's result intent to the handler given to it.
     */
    val bankLauncher =
        registerActivityLauncher(
            this,
            ::selectedBankHandler
        )
    val stateLauncher =
        registerActivityLauncher(
            this,
            ::selectedStateHandler
        )
    val districtLauncher =
        registerActivityLauncher(
            this,
            ::selectedDistrictHandler
        )
    val branchLauncher =
        registerActivityLauncher(
            this,
            ::selectedBranchHandler
        )
    /**
     * A bank, state, district or branch picked on the search screen comes back as the
     * "selectedItem" SearchItem (as on the routing-number screen). A new choice makes the choices
     * below it stale; the next list is requested for the choices so far (banks, then states,
     * cities and branches), and the search button is enabled once a branch is chosen.
     */
    fun selectedBankHandler(intent: Intent) {
        // The result must carry a SearchItem under "selectedItem". The non-null cast throws if it
        // is missing.
        val item = IntentExtras.getParcelable(intent, "selectedItem", SearchItem::class.java) as SearchItem
        bankCode = item.searchTermId
        bankName = item.searchName
        // A new bank clears state, district and branch, because their lists were requested for the
        // old bank.
        clearChoicesFrom(1)
        (binding as ToolbarFormBinding).edtTextSelectBankDropdownValue.setText(bankName)
        val viewModel = viewModel as SendMoneyInternationalViewModel7
        viewModel.showProgressBar(true, true)
        // The states request carries only the bank code. bankCode was set just above, so the !!
        // cannot fail here.
        viewModel.sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getStateRequestHashMap(bankCode!!),
            ApiRequestType.GET_STATES_BGD,
            ExecuteConfigO4(viewModel)
        )
    }

    fun selectedStateHandler(intent: Intent) {
        val item = IntentExtras.getParcelable(intent, "selectedItem", SearchItem::class.java) as SearchItem
        stateCode = item.searchTermId
        stateName = item.searchName
        // The bank is kept, but district and branch are cleared.
        clearChoicesFrom(2)
        (binding as ToolbarFormBinding).edtTextSelectStateDropdownValue.setText(stateName)
        val viewModel = viewModel as SendMoneyInternationalViewModel7
        viewModel.showProgressBar(true, true)
        // bankCode!! relies on a bank having been picked before this state. The cities request
        // uses both codes.
        viewModel.sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getCitiesRequestHashMap(bankCode!!, stateCode!!),
            ApiRequestType.GET_CITIES_BGD,
            ExecuteSetupLambda2(viewModel)
        )
    }

    fun selectedDistrictHandler(intent: Intent) {
        val item = IntentExtras.getParcelable(intent, "selectedItem", SearchItem::class.java) as SearchItem
        districtCode = item.searchTermId
        districtName = item.searchName
        // Only the branch is cleared. As at every level, the search button is disabled.
        clearChoicesFrom(3)
        (binding as ToolbarFormBinding).edtTextSelectDistrictDropdownValue.setText(districtName)
        val viewModel = viewModel as SendMoneyInternationalViewModel7
        viewModel.showProgressBar(true, true)
        // The branch request needs all three earlier codes, and a null one makes its !! throw.
        viewModel.sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getBranchRequestHashMap(bankCode!!, stateCode!!, districtCode!!),
            ApiRequestType.GET_BRANCHES_BGD,
            RecipientLookupExecutor(viewModel)
        )
    }

    fun selectedBranchHandler(intent: Intent) {
        val item = IntentExtras.getParcelable(intent, "selectedItem", SearchItem::class.java) as SearchItem
        branchCode = item.searchTermId
        branchName = item.searchName
        (binding as ToolbarFormBinding).edtTextSelectBranchDropdownValue.setText(branchName)
        // Only a branch pick enables the button. Every other pick disables it through
        // clearChoicesFrom.
        CommonUtils.setButtonEnabledState((binding as ToolbarFormBinding).btnIfscSearch, true)
    }

    /** Forgets the choices from [level] down (1 state, 2 district, 3 branch) and disables the search button. */
    private fun clearChoicesFrom(level: Int) {
        // Example: level 2 skips the first block and clears district and branch. Level 3 or higher
        // clears only the branch.
        val binding = binding as ToolbarFormBinding
        if (level <= 1) {
            stateName = null
            stateCode = null
            binding.edtTextSelectStateDropdownValue.text?.clear()
        }
        if (level <= 2) {
            districtName = null
            districtCode = null
            binding.edtTextSelectDistrictDropdownValue.text?.clear()
        }
        // The branch and the button are reset at every level, with no check on level.
        branchName = null
        branchCode = null
        binding.edtTextSelectBranchDropdownValue.text?.clear()
        CommonUtils.setButtonEnabledState(binding.btnIfscSearch, false)
    }

    override fun getLayoutId() = R.layout.activity_ifsc_search
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[SendMoneyInternationalViewModel7::class.java]
    }

    override fun setupViews() {
        (binding as ToolbarFormBinding).toolbar.title = ""
        setSupportActionBar((binding as ToolbarFormBinding).toolbar)
        addMenuProvider(ToolbarMenuProvider(4, this))
        // supportActionBar is non-null right after setSupportActionBar with the toolbar, so both
        // !! hold here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        // The button stays disabled until a branch is picked.
        CommonUtils.setButtonEnabledState((binding as ToolbarFormBinding).btnIfscSearch, false)
        (viewModel as SendMoneyInternationalViewModel7).setLoadingState(loading = true, callIndex = true)
        // Loads the bank list for the bank dropdown.
        (viewModel as SendMoneyInternationalViewModel7).sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.MGGETBANKS,
            SendMoneyExecuteLambda(viewModel as SendMoneyInternationalViewModel7)
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).btnIfscSearch,
            2 * 1000L,
            BranchSelectionResultHandler(this)
        )
        // The bank field passes IfscSearchLauncher's invoke as a function reference. The state,
        // district and branch fields pass their handler objects directly.
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectBankDropdownValue,
            2 * 1000L,
            IfscSearchLauncher(this)::invoke
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectStateDropdownValue,
            2 * 1000L,
            IfscSearchLauncher2(this)
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectDistrictDropdownValue,
            2 * 1000L,
            IfscSearchLaunchAction(this)
        )
        setDebouncedClickListener(
            (binding as ToolbarFormBinding).edtTextSelectBranchDropdownValue,
            2 * 1000L,
            OpenIfscSearchAction(this)
        )
        ((viewModel as SendMoneyInternationalViewModel7).messageLiveData as MutableLiveData<GetBankListResponse>).observe(this, CallbackAdapter(17, BankListPopulator(this)))

        ((viewModel as SendMoneyInternationalViewModel7).resultLiveData as MutableLiveData<Any>).observe(this, CallbackAdapter(17, BankListResponseHandler9(this)))

        (viewModel as SendMoneyInternationalViewModel7).loadingLiveData.observe(this, CallbackAdapter(17, BankListLoadedHandler(this)))

        ((viewModel as SendMoneyInternationalViewModel7).errorLiveData7 as MutableLiveData<GetBankListResponse>).observe(this, CallbackAdapter(17, BankListResponseHandler(this)))
    }

    override fun handleBackPress() {
        // RESULT_NONE is 0, the same value as Activity.RESULT_CANCELED, so the caller receives a
        // cancel with an empty intent.
        setResult(RESULT_NONE, Intent())
        finish()
    }

    companion object {
        private const val RESULT_NONE = 0
    }
}
