/*
 * Runs the international top-up sheet. initViews reads the launch arguments and starts either a
 * product-info request or a service-list request for the shared TopUpStateHolder.ituModel. It then
 * wires a horizontal operator list and a pinned top-up list to an activity-scoped view model.
 * Replies arrive through observers: product info either fetches an open-range amount list or fills
 * the shared model and moves on. Each fetched amount list goes through updateTopUpList, which
 * re-attaches tab syncing and then pads or pre-fills the last row. Because the view model belongs
 * to the activity, selection state such as selectedIndex and selectedOperator is shared with other
 * fragments built from the same factory.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import ui.sendmoney.list.TransferListAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiRequestType
import app.databinding.InternationalTopUpBinding2 as InternationalTopUpBinding
import app.topup2.TopUpHeader
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.InternationalTopUpRequestHashMap
import qa.ooredoo.omm.data.remote.Resource
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ItemListAdapter
import qa.ooredoo.omm.ui.dashboard.TabItemClickListener
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.KeyValueConfigurator
import qa.ooredoo.omm.ui.util.addBottomPadding
import app.base.BaseAdapterItem as ListItem
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator as TabSync
import app.topup.TopUpDenominationData
import app.topup.TopUpStateHolder
import app.topup.TopUpVariableAmountData
import app.watchers.FieldTextWatcher
import qa.ooredoo.omm.ui.amlflow.ReceiverCallbackFunction
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseCallbackAdapter

class InternationalTopUpHomeFragment :
    BaseBottomSheetFragment<InternationalTopUpBinding, InternationalTopUpViewModel>() {

    /**
     * The horizontal operator list. Its previousSelectedPosition marks the highlighted row and is
     * set to -1 whenever recipient items replace the operators.
     */
    var operatorAdapter: ItemListAdapter? = null
    var pinnedAdapter: TransferListAdapter? = null
    /**
     * The current tab-to-list sync. Each list update detaches the old one before attaching a new
     * one, so at most one is active.
     */
    private var tabSync: TabSync? = null
    private val selectedItems = ArrayList<ListItem>()
    /**
     * The last amount list from the open-range reply, stored as delivered, so it may be null.
     */
    var topUpList: ArrayList<ListItem>? = null
    /** The bundle list the top-up search checks while no bundle is selected (FieldTextWatcher); nothing in the code fills it. */
    var bundleList: ArrayList<ListItem> = ArrayList()
    /**
     * Set only from the isIntlEditFlow argument and stays false when that key is absent.
     */
    var isEditFlow = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_international_top_up_home
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        // The provider is keyed on the activity, so every fragment asking for
        // InternationalTopUpViewModel there gets the same instance and its state.
        return ViewModelProvider(requireActivity(), viewModelFactory)[InternationalTopUpViewModel::class.java]
    }

    override fun initViews() {

        // Load the products of the selected international number
        arguments?.let { it ->
            if (it.containsKey("isIntlNumberFlow")) {
                val isInternationalFlow =
                    it.getBoolean("isIntlNumberFlow", false)
                if (isInternationalFlow) {
                    val model = TopUpStateHolder.ituModel

                    // Airtime and Bundle are tested separately, and any other type string starts
                    // no request.
                    if (model.internationalTopUpType == "Airtime") {
                        // The number is prefix followed by payee, e.g. prefix "44" and payee
                        // "7000" give "447000".
                        viewModel.loadProductInfo(
                            model.internationalTopUpType,
                            model.msisdnPrefix.plus(model.payeeMsisdn)
                        )
                    }
                    if (model.internationalTopUpType == "Bundle") {
                        // The progress bar is shown before the service-list call, and the reply
                        // observers hide it again.
                        viewModel.showProgressBar(true, false)
                        val rhm =
                            InternationalTopUpRequestHashMap.tf2ServicesRequestHashMap(
                                model.countryId
                            )
                        viewModel.internationalTopUpUseCase.execute(
                            rhm, ApiRequestType.TF2SERVICES,
                            KeyValueConfigurator(viewModel)
                        )
                    }
                }
            }

            if (it.containsKey("isIntlEditFlow")) {
                isEditFlow = it.getBoolean("isIntlEditFlow", false)
            }
        }

        val binding = binding
        binding.viewModel = viewModel
        // Clears any search text left in the shared view model from an earlier use of the sheet.
        viewModel.searchQuery.value = ""
        val newOperatorAdapter = ItemListAdapter(R.layout.item_international_top_up_operator)
        // Restores the highlighted operator from the shared view model before any list arrives.
        newOperatorAdapter.previousSelectedPosition = viewModel.selectedIndex
        operatorAdapter = newOperatorAdapter
        binding.itemsRecyclerView.setLayoutManager(
            LinearLayoutManager(
                this@InternationalTopUpHomeFragment.requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.itemsRecyclerView.setAdapter(operatorAdapter)
        // Item tap, variable-amount submit and amount focus are handed to the adapter as
        // references to this fragment's listener methods.
        val newPinnedAdapter = TransferListAdapter(::listenerTopUp, ::listenerVariableTopUp, ::listenerFocusChangeVariableTopUp)
        pinnedAdapter = newPinnedAdapter
        binding.rvTopUps.setPinnedAdapter(newPinnedAdapter)

        // The end icon stays hidden until the amount field gains focus.
        binding.phoneInputLayout.isEndIconVisible = false

        // Set Click Listener for International Operators list items (RecyclerView)
        operatorAdapter?.setItemClickListener { item, position ->
            operatorAdapter?.previousSelectedPosition = position
            // A full refresh redraws both the old and the new highlighted rows.
            operatorAdapter?.notifyDataSetChanged()
            viewModel.selectOperator(item)
        }

        // Set Observers for product data and phone pattern from api
        viewModel.productInfoEvent.observe(viewLifecycleOwner) { event ->
            viewModel.showProgressBar(false, true)
            // A null content (no event, or one already handled) falls through to the empty else
            // branch and does nothing.
            when (val response = event?.getContentIfNotHandled()) {
                is Resource.Success -> {
                    response.data?.let {
                        // A recent-beneficiary flow saves recipientNumber, and every other flow
                        // saves payeeMsisdn.
                        if (TopUpStateHolder.ituModel.isRecentBenfFlow) {
                            viewModel.saveRecipientNumberAndCountry(TopUpStateHolder.ituModel.countryId, TopUpStateHolder.ituModel.recipientNumber)
                        } else {
                            viewModel.saveRecipientNumberAndCountry(TopUpStateHolder.ituModel.countryId, TopUpStateHolder.ituModel.payeeMsisdn)
                        }
                        // With a product list, the selected operator's type and amount plus the
                        // dealer fields start the open-range fetch. Otherwise the shared model is
                        // filled and the flow proceeds immediately.
                        if (it.showProductList) {
                            val type = viewModel.selectedOperator.type
                            val amount = viewModel.selectedOperatorAmount
                            viewModel.fetchOpenRangeAmountList(
                                type, amount, it.retailerId,
                                it.dealerId, it.dealerType, it.denomination
                            )
                        } else {
                            // No list to choose from: amounts are zeroed, the mobile number is
                            // cleared and the dealer details are copied, so the next step works
                            // from the shared model alone with showOtpScreen set.
                            val model = TopUpStateHolder.ituModel
                            model.showOtpScreen = true
                            model.enteredAmount = "0"
                            model.payableAmount = "0"
                            model.mobileNo = ""
                            model.retailerId = it.retailerId
                            model.dealerId = it.dealerId
                            model.dealerType = it.dealerType
                            model.denomination = it.denomination
                            viewModel.proceedInternationalFlow()
                        }
                    }
                }
                is Resource.Error -> {
                    viewModel.showToast(getString(R.string.somethingWentWrong))
                }
                else -> {}
            }
        }

        // Handle Variable range topUp list fetch from api
        viewModel.openRangeAmountEvent.observe(viewLifecycleOwner) { event ->
            viewModel.showProgressBar(false, false)
            when (val response = event?.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // The raw reply is stored even when null. updateTopUpList then ignores a null
                    // list.
                    topUpList = response.data
                    updateTopUpList(response.data)
                }
                is Resource.Error -> {
                    viewModel.showToast(getString(R.string.somethingWentWrong))
                }
                else -> {}
            }
        }

        // Handle International Operators List Fetch from Api
        viewModel.operatorsFlow.value.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                // Show Nothing Data Found Layout
                viewModel.showNoStates(true)
            } else {
                // Show Operator / Phone Number Details
                viewModel.showNoStates(false)
                operatorAdapter?.previousSelectedPosition = viewModel.selectedIndex
                // A fresh copy is submitted, so later changes to the observed list do not alter
                // what the adapter holds.
                operatorAdapter?.submitList(list.toMutableList())
            }
        }

        //Handle Local / International Recipients List Fetch from Api
        viewModel.itemsFlow.value.observe(viewLifecycleOwner) { items ->
            viewModel.itemCount.setValue(items?.size ?: 0)
            // A value of -1 leaves no recipient row highlighted.
            operatorAdapter?.previousSelectedPosition = -1
            operatorAdapter?.submitList(items)
        }

        binding.amountInput.apply {
            setOnFocusChangeListener { _, hasFocus ->
                binding.phoneInputLayout.isEndIconVisible = hasFocus
            }
            // The same listener class is used with 0 for a tap on the field and 1 for the end icon
            // below.
            setOnClickListener(PhoneInputClickListener(this@InternationalTopUpHomeFragment, 0))
            // Search text goes through FieldTextWatcher, which can call back into updateTopUps.
            addTextChangedListener(FieldTextWatcher(FieldTextWatcher.INTERNATIONAL_TOP_UP_SEARCH, this@InternationalTopUpHomeFragment))
        }

        binding.phoneInputLayout.setEndIconOnClickListener(PhoneInputClickListener(this, 1))

        // The first-commit observers of the products, operators and pre-auth replies (ProductsResponseHandler,
        // RecipientCountriesHandler and PreAuthRequestConfigurer post them).
        @Suppress("UNCHECKED_CAST")
        viewModel.productInfoLiveData.observe(viewLifecycleOwner) { SearchResultsCallback(this, viewModel)(it as? ArrayList<ListItem>) }
        @Suppress("UNCHECKED_CAST")
        viewModel.openRangeAmountLiveData.observe(viewLifecycleOwner) { ProductListUpdateCallback(this, viewModel)(it as? ArrayList<app.topup.TopUpOperatorData>) }
        // Only a TransactionPreAuthNAuthResponse reaches the handler, and any other value is
        // ignored.
        viewModel.preAuthLiveData.observe(viewLifecycleOwner) { (it as? qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse)?.let(PreAuthResponseHandler(this, viewModel)) }
    }

    companion object {
        /** The list update under the name the top-up search watcher calls (FieldTextWatcher). */
        fun updateTopUps(frag: InternationalTopUpHomeFragment, list: ArrayList<ListItem>) = frag.updateTopUpList(list)
    }

    /** A product row's tap (the top-up list's item click); its body stands in ExchangeHouseCallbackAdapter 28. */
    fun listenerTopUp(product: TopUpDenominationData) {
        ExchangeHouseCallbackAdapter(1, this, InternationalTopUpHomeFragment::class.java, "listenerTopUp",
            "listenerTopUp(Lapp/topup/TopUpDenominationData;)V", 0, 28).invoke(product)
    }

    /** A variable amount's submit (the row's action button); its body stands in ReceiverCallbackFunction 3. */
    fun listenerVariableTopUp(model: TopUpVariableAmountData, amount: String) {
        ReceiverCallbackFunction(this, 3).invoke(model, amount)
    }

    /** The amount field's focus or tap (true on a tap); its body stands in ExchangeHouseCallbackAdapter's last kind. */
    fun listenerFocusChangeVariableTopUp(hasFocus: Boolean) {
        ExchangeHouseCallbackAdapter(1, this, InternationalTopUpHomeFragment::class.java, "listenerFocusChangeVariableTopUp",
            "listenerFocusChangeVariableTopUp(Z)V", 0, 29).invoke(hasFocus)
    }

    /** The operator rows the operator-list callback (ProductListUpdateCallback) refills. */
    val items get() = selectedItems

    /** The top-up list shown, as the search results callback hands it on. */
    fun updateTopUps(list: List<ListItem>) = updateTopUpList(ArrayList(list))

    /** A reply's list that may be missing: nothing to show then. */
    @JvmName("updateTopUpListOrNone")
    private fun updateTopUpList(list: ArrayList<ListItem>?) {
        // A null list changes nothing, and unlike the non-null path it leaves the progress bar as
        // it is.
        list?.let { updateTopUpList(it) }
    }

    private fun updateTopUpList(list: ArrayList<ListItem>) {
        // The adapter's own header is shown only when the list lacks an equal recommended header
        // item, so TopUpHeader equality decides this.
        pinnedAdapter?.isHeaderVisible =
            !list.contains(TopUpHeader("recommendedTopups", getString(R.string.recommended)))

        // The old sync is detached before the items change, so it never follows a list it no
        // longer matches.
        tabSync?.detach()
        pinnedAdapter?.setItems(list)

        // A new sync is built for every list, binding the tab layout to the pinned list through a
        // click listener over the same items.
        tabSync = TabSync(
            binding.tabLayoutTopUps,
            binding.rvTopUps,
            TabItemClickListener(list, 2)
        ).apply {
            attach()
        }

        // An empty list skips both the padding and the amount pre-fill.
        if (list.isNotEmpty()) {
            val lastItem = list[list.size - 1]
            // For non-VARIABLE operators the last item must be a TopUpDenominationData, or the
            // cast throws ClassCastException.
            if (viewModel.selectedOperator.type != "VARIABLE") {
                // Longer product names need more space below the last item
                val productName = (lastItem as TopUpDenominationData).productName
                // A name longer than 25 characters gets 108, e.g. 26 characters gives 108 and 25
                // gives 98. A null name counts as length 0, which gives 98.
                binding.rvTopUps.addBottomPadding(
                    if ((productName?.length ?: 0) > 25) 108 else 98
                )
            } else if (viewModel.selectedOperator.type == "VARIABLE") {
                (lastItem as TopUpVariableAmountData).apply {
                    // The last variable-amount row is pre-filled with the amount already entered
                    // in the shared model.
                    payableAmount = TopUpStateHolder.ituModel.enteredAmount
                }
            }
        }

        // Hides the progress bar once the list, tabs and padding are in place.
        viewModel.showProgressBar(false, false)
    }
}
