package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.CountryListBinding
import app.compat.IntentExtras.getSerializable
import app.model.PaymentData as ShahryBillData
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.IMTOtherRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import javax.inject.Inject

class InternationalProviderListFragment : BaseBottomSheetFragment<CountryListBinding, PaymentViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var providerAdapter: BindingListAdapter? = null
    var remittanceResponse: GetRemittanceTransactionResponse? = null
    var providerList: List<qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts> = emptyList()
    var paymentData= ShahryBillData()
    val providers = ArrayList<Any>()

    override fun getLayoutId() = R.layout.fragment_international_payments_list

    override fun onResume() {
        super.onResume()
        viewModel.confirmPayment("view", getAnalyticsKey(""), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One transaction is created here and shared by every item click.
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Check if arguments and serializable data are available
        val billData = arguments?.let { getSerializable(it, "shahryBillData", ShahryBillData::class.java) }
        val isBillDataPresent = billData != null

        // The header and the cleared referenceNumber apply whenever arguments exist, even without
        // bill data. In that case the default ShahryBillData supplies serviceType.
        if (arguments != null) {
            if (isBillDataPresent) {
                paymentData = getSerializable(requireArguments(), "shahryBillData", ShahryBillData::class.java) as ShahryBillData
            }

            binding.headerText.text = String.format(getString(R.string.choose_opratop), paymentData.serviceType)
            paymentData.referenceNumber = ""
        }

        // Without bill data this is the default object's serviceId.
        val serviceId = paymentData.serviceId

        viewModel.showProgressBar(true, false)
        val request = IMTOtherRequestHashMap.getOperatorRequestHashMap(serviceId)
        viewModel.operatorRepository.callApi(
            request,
            ApiRequestType.INTERNATIONALOPERATOR,
            OperatorResponseCallback(viewModel)
        )

        // Initialize the adapter and attach it to the RecyclerView
        providerAdapter = BindingListAdapter(R.layout.item_payments_listing)
        binding.countryList.adapter = providerAdapter
        binding.countryList.addItemDecoration(RecyclerDividerDecoration(requireContext()))

        // Set the item click listener on the adapter
        providerAdapter?.itemClickListener = PaymentsListItemListener(this, 1, transaction)

        // Observe the providerListLiveData to receive updates
        viewModel.providerListLiveData.observe(viewLifecycleOwner) { list ->
            viewModel.showProgressBar(false)

            // Create a new list to avoid directly modifying the providers list
            val newProviderList = mutableListOf<Any>()

            // Group the items by their header (text)
            val groupedItems = list.groupBy { it.headerText }
            // groupBy keeps the order in which headers first appear. Each header string goes
            // before its items, so the list mixes Strings with items. Example: A(h1), B(h2), C(h1)
            // gives h1, A, C, h2, B. A null header becomes "".
            groupedItems.forEach { (headerText, items) ->
                newProviderList.add(headerText ?: "")  // Add the header text

                newProviderList.addAll(items)  // Add all items that belong to this header
            }

            // Update the original list after processing
            providers.clear()
            providers.addAll(newProviderList)

            // Submit the new list to the adapter to update the UI
            providerAdapter?.submitList(providers)

            // Force a full refresh of the RecyclerView
            binding.countryList.post {
                // The same providers instance is submitted every time, so this posted full refresh
                // redraws rows even if the adapter sees no change.
                providerAdapter?.notifyDataSetChanged()
            }
        }

        // Observe error messages and hide the progress bar
        viewModel.providerErrorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                // An error only stops the progress bar, and the list stays as it was.
                viewModel.showProgressBar(false)
            }
        }
    }
    override fun createViewModel(): PaymentViewModel {
        return ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.currentScreen = "international_provider_list"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            setTitle("")
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
    }
}
