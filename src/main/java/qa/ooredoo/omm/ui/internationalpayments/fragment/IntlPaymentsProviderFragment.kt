/*
 * Shows the payment operators from the shared payments data as a two-column grid in a bottom
 * sheet, and hands each step to a separate handler object. The view model comes from the
 * activity's provider, so the same instance is shared with the other international payment sheets
 * of that activity. A tapped operator goes through DispatchingListener kind 1, the reply to its
 * product request goes through ObserverAdapter kind 0 to ProductListHandler, and a product picked
 * later in the products sheet comes back through listenerOptionsListClicked.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerTextBinding2 as RecyclerTextBinding
import javax.inject.Inject
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseCallbackAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class IntlPaymentsProviderFragment :
    BaseBottomSheetFragment<RecyclerTextBinding, InternationalPaymentsViewModel>() {

    private var providerAdapter: BindingListAdapter? = null
    private var providerList: List<String>? = null
    /** The picked operator's products (ProductListHandler keeps them; the products sheet's pick reads them). */
    var providers: List<VaribaleProducts>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoping to requireActivity() rather than this fragment keeps state such as productsState
     * alive after this sheet closes, where sibling sheets can read it.
     */
    override fun createViewModel(): InternationalPaymentsViewModel = requireActivity().run {
        ViewModelProvider(this, viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_intl_payments_provider

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        binding.viewModel = viewModel

        providerAdapter = BindingListAdapter(layoutId = R.layout.item_intl_payments_provider)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = providerAdapter

        // The grid is filled once here from the shared data, and nothing in this sheet refreshes
        // it if providersList changes later.
        providerAdapter?.setItems(CountryListProvider.paymentsData.providersList)
        // A tapped operator is kept and its products asked (DispatchingListener kind 1); their reply
        // (productsState) goes on to the details, PRN or products sheet (ProductListHandler).
        providerAdapter?.itemClickListener = DispatchingListener(1, this)

        // Observing with viewLifecycleOwner drops the observer when this sheet's view is
        // destroyed, so a reply that arrives afterwards is not handled here.
        viewModel.productsState.observe(viewLifecycleOwner, ObserverAdapter(0, ProductListHandler(this, viewModel)))

    }

    /** A product picked in the products sheet (ExchangeHouseCallbackAdapter kind 20). */
    fun listenerOptionsListClicked(item: CommonKeyValue?) {
        ExchangeHouseCallbackAdapter(1, this, IntlPaymentsProviderFragment::class.java, "listenerOptionsListClicked",
            "listenerOptionsListClicked(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 20).invoke(item)
    }
}
