package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerTextBinding
import javax.inject.Inject
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.OperatorList
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.base.UiState
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class IntlPaymentsProviderFragment :
    BaseBottomSheetFragment<RecyclerTextBinding, InternationalPaymentsViewModel>() {

    private var providerAdapter: BindingListAdapter? = null
    private var providerList: List<String>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so selectedOperatorName set here can be read by the other International
     * Payments screens.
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

        // Providers are laid out in a two-column grid.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = providerAdapter

        providerAdapter?.setItems(CountryListProvider.paymentsData.providersList)
        // A null item leaves selectedOperatorName null.
        providerAdapter?.setItemClickListener { _, t ->
            viewModel.selectedOperatorName.value = (t as OperatorList?)?.name
        }

        val vm: InternationalPaymentsViewModel = viewModel
        // Error and Success both hide the dialog, so it never stays up after a result. Idle leaves
        // it as it is.
        vm.getProductsState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    showProgressDialog()
                }

                is UiState.Error -> {
                    hideProgressDialog()
                }
                is UiState.Success -> {
                    hideProgressDialog()
                }

                is UiState.Idle<*> -> {
                    //NoOP
                }
            }
        }

    }
}
