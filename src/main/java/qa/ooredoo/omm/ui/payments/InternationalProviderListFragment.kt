/*
 * Lets the user pick the provider for an international payment. onViewCreated reads the bill from
 * the arguments, requests the operators for its service id and sets up the list. The operator
 * reply arrives on transactionResultLiveData and is handled by ProviderListResponseHandler. A row
 * tap goes to InternationalProviderClickListener, and the follow-up products reply on
 * remittanceLiveData goes to RemittanceProductsHandler. initViews only sets the screen name and
 * toolbar.
 */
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
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import javax.inject.Inject

class InternationalProviderListFragment : BaseBottomSheetFragment<CountryListBinding, PaymentViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var providerAdapter: BindingListAdapter? = null
    var remittanceResponse: GetRemittanceTransactionResponse? = null
    var providerList: List<qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts> = emptyList()
    /**
     * Starts as an empty bill, so code below reads it without null checks even when no bill was
     * passed.
     */
    var paymentData= ShahryBillData()
    val providers = ArrayList<Any>()

    override fun getLayoutId() = R.layout.fragment_international_payments_list

    override fun onResume() {
        super.onResume()
        viewModel.confirmPayment("view", getAnalyticsKey(""), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentManager = requireActivity().supportFragmentManager
        // Begun once per view creation and handed to the click listener, so every tap on this view
        // gets the same transaction object.
        val transaction = fragmentManager.beginTransaction()

        // Check if arguments and serializable data are available
        val billData = arguments?.let { getSerializable(it, "shahryBillData", ShahryBillData::class.java) }
        val isBillDataPresent = billData != null

        if (arguments != null) {
            if (isBillDataPresent) {
                paymentData = getSerializable(requireArguments(), "shahryBillData", ShahryBillData::class.java) as ShahryBillData
            }

            // The header names the bill's service type. The reference number is then cleared
            // whenever arguments are present, even if they carry no bill.
            binding.headerText.text = String.format(getString(R.string.choose_opratop), paymentData.serviceType)
            paymentData.referenceNumber = ""
        }

        // Either the passed bill's service id or the empty bill's default.
        val serviceId = paymentData.serviceId

        // The progress bar is shown before the operator request; its reply is handled by the
        // observers set up at the end.
        viewModel.showProgressBar(true, false)
        val request = IMTOtherRequestHashMap.getOperatorRequestHashMap(serviceId)
        viewModel.paymentUseCase.callApi(
            request,
            ApiRequestType.INTERNATIONALOPERATOR,
            OperatorResponseCallback(viewModel)
        )

        // Initialize the adapter and attach it to the RecyclerView
        providerAdapter = BindingListAdapter(R.layout.item_payments_listing)
        binding.countryList.adapter = providerAdapter
        binding.countryList.addItemDecoration(RecyclerDividerDecoration(requireContext()))

        // Set the item click listener on the adapter
        providerAdapter?.itemClickListener = InternationalProviderClickListener(this, transaction)

        // The operator list's reply fills the list; the products request a tap starts answers on
        // remittanceLiveData.
        viewModel.transactionResultLiveData.value.observe(viewLifecycleOwner, ObserverAdapter(1, ProviderListResponseHandler(this)))
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are set up again with each new view.
        viewModel.remittanceLiveData.observe(viewLifecycleOwner, ObserverAdapter(1, RemittanceProductsHandler(this, viewModel)))
    }
    /**
     * Scoped to this fragment, so the LiveData observed above belongs to this screen alone.
     */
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

    /**
     * A contribution method picked in the products sheet (RemittanceProductsHandler): the merged
     * ReceiverCallbackAdapter's kind 1 takes the product at the row's position into the payment
     * data and opens the PRN or details step.
     */
    fun listenerOptionsListClicked(item: CommonKeyValue?) {
        // A new adapter is built for each pick and called at once with the item, so nothing is
        // kept between picks.
        ReceiverCallbackAdapter(1, this, InternationalProviderListFragment::class.java, "listenerOptionsListClicked",
            "listenerOptionsListClicked(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 1).invoke(item)
    }
}
