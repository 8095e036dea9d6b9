/*
 * Shows FX rates for the recipient country passed in the fragment arguments. initViews sets the
 * global step to "fx_rate", switches the activity to its plain toolbar, and requests the currency
 * list when a country with a non-empty id was given. It then reads the login and additional-info
 * flags from the view model and attaches handler objects to the view model's LiveData streams for
 * the lifetime of the view. The handlers and the pinned adapter call back into this fragment.
 */
package qa.ooredoo.omm.ui.fxrate

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import app.adapter.FxRateHeaderAdapter
import app.databinding.FxRateBinding
import app.util.PromoConstants
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseActionLambda
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter

class FxRateFragment : BaseBottomSheetFragment<FxRateBinding, FxRateViewModel>(){

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var recipientCountry: RecipientCountries
    var isSelectingCountry = false
    var isCountryChanged = false

    var headerAdapter: FxRateHeaderAdapter? = null
    var pinnedAdapter: FxRateAdapter? = null
    var pageIndex = 0
    var itemCount = 0

    var isFxRateEnabled = true
    var sourceCode = ""
    var recipientId = ""
    /** The currency the rate is asked for: the selected currency's code. */
    val targetCode: String get() = (viewModel as FxRateViewModel).selectedCurrencyName.value?.key ?: ""
    var amountInput = ""

    override fun getLayoutId(): Int = R.layout.fragment_fx_rate

    override fun createViewModel(): BaseViewModel {
        // Scoped to requireActivity(), so the instance outlives this fragment and is shared with
        // any other fragment of the activity that asks for FxRateViewModel.
        return ViewModelProvider(requireActivity(), viewModelFactory)[FxRateViewModel::class.java]
    }

    override fun initViews() {
        requireActivity().addMenuProvider(
            AmlBeneficiaryMenuProvider(11),
            viewLifecycleOwner
        )
        binding.viewModel = viewModel
        // FxRateActivity.handleBackPress reads this value to take its fx_rate branch.
        PromoConstants.currentStep = "fx_rate"
        (activity as FxRateActivity).setupToolbar()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        // The country is optional. Without the argument, recipientCountry stays uninitialized, and
        // the isInitialized check below allows for that.
        arguments?.let { BundleCompat.getParcelable(it, "recipientCountry", RecipientCountries::class.java) }?.let {
            recipientCountry = it
        }

        pinnedAdapter = FxRateAdapter(ExchangeHouseActionLambda(0, this, FxRateFragment::class.java, "listenerSendMoney", "listenerSendMoney()V", 0, 13))

        binding.tabsRecycler.setPinnedAdapter(pinnedAdapter)

        arguments?.let { BundleCompat.getParcelable(it, "recipientCountry", RecipientCountries::class.java) }?.let {
            recipientCountry = it
        }
        // Both conditions must hold before loading. Otherwise no currency list is requested and
        // recipientId stays empty.
        if (::recipientCountry.isInitialized && recipientCountry.id.isNotEmpty()) {
            recipientId = recipientCountry.id
            viewModel.loadCurrencyList(recipientCountry)
        }

        viewModel.postIsStatusSeven()
        viewModel.updateLoginType()
        // isCountryChanged holds whether sender additional info is required, and isFxRateEnabled
        // holds whether that step can be skipped.
        isCountryChanged = viewModel.isSenderAdditionalInfoReq()
        isFxRateEnabled = viewModel.isAdditionalInfoSkippable()

        setDebouncedClick(binding.ivTooltipFxRate, ShowFxRateTooltipAction(this))

        val viewModel = viewModel
        // Because each observer is bound to viewLifecycleOwner, it stops when the view is
        // destroyed, and a recreated view registers fresh observers without stacking duplicates.
        viewModel.exchangeRateLiveData.observe(viewLifecycleOwner, ObserverAdapter(7, ExchangeRateHandler(this)))
        viewModel.salaryHistoryLiveData.observe(viewLifecycleOwner, ObserverAdapter(7, SalaryHistoryHandler(this)))
        viewModel.countryListVisible.observe(viewLifecycleOwner, ObserverAdapter(7, CountryListVisibilityHandler(this)))
        viewModel.selectedCountry.observe(viewLifecycleOwner, ObserverAdapter(7, SelectedCountryHandler(this)))
        viewModel.currencyListUpdate.observe(viewLifecycleOwner, ObserverAdapter(7, CurrencyListUpdateHandler(this, viewModel)))
        viewModel.fxFabVisible.observe(viewLifecycleOwner, ObserverAdapter(7, FxFabVisibilityHandler(this)))
        viewModel.loginTypeLiveData.observe(viewLifecycleOwner, ObserverAdapter(7, LoginTypeHandler(this)))
        viewModel.flagLiveData.observe(viewLifecycleOwner, ObserverAdapter(7, FlagHandler(this)))
        viewModel.recipientListLiveData.observe(viewLifecycleOwner, ObserverAdapter(7, RecipientCountObserver(this, viewModel)))
        viewModel.getDefaultLiveData().observe(viewLifecycleOwner, ObserverAdapter(7, DefaultResponseHandler(this)))
    }

    fun setFxRateLoading(isLoading: Boolean) {
        // Writes straight into the activity-scoped view model, so every observer of isLoading in
        // the activity sees the change, not only this fragment.
        viewModel.isLoading.value = isLoading
    }
}
