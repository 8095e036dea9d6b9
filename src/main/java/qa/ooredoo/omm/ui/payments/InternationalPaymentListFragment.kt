/*
 * Lists international payment services as the entry screen of this flow. onViewCreated reads
 * optional bill data, shows progress and requests the country services list for "OTHERS" through
 * the view model's use case. Results arrive through serviceListLiveData and go to
 * CountryServiceListCallback. Rows are shown by a BindingListAdapter whose click listener receives
 * a fragment transaction begun when the view is created.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.CountryListBinding
import javax.inject.Inject
import app.model.PaymentData
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.fragment.eventParams
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class InternationalPaymentListFragment : BaseBottomSheetFragment<CountryListBinding, PaymentViewModel>() {

    var paymentsAdapter: BindingListAdapter? = null
    /**
     * Placeholder default keeps this non-null when the arguments lack the key.
     */
    var billData: PaymentData = PaymentData(null, -1, -1, null, null, null)
    val providerItems: ArrayList<Any> = ArrayList()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fragment-scoped, so this instance is not shared with screens that use the activity store.
     */
    override fun createViewModel(): PaymentViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        ).get(PaymentViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_international_payments_list
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", eventParams(""), "")
    }

    override fun initViews() {

        PromoConstants.screenName = "international_payment_list"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        supportActionBar!!.title = ""
        // Shows a close icon, where the PRN screen shows a back arrow.
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)

        binding.headerText.text = resources.getString(R.string.international_payment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(13), viewLifecycleOwner)
        // Begun once per view creation and shared by every item click.
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()


        arguments?.let {
            // The null check is needed because casting null with as PaymentData would throw.
            if (IntentExtras.getSerializable(it, "shahryBillData", PaymentData::class.java) != null) {
                billData = IntentExtras.getSerializable(
                    requireArguments(),
                    "shahryBillData",
                    PaymentData::class.java
                ) as PaymentData
            }
        }

        with(viewModel) {
            // Progress is shown before the request is sent.
            showProgressBar(true, false)

            paymentUseCase.executeRequest(
                PaymentRequestHashMap.getcountriesServicesList("OTHERS"),
                ApiRequestType.COUNTRYSERVICESLIST,
                PaymentUseCaseSetup(this)
            )
        }

        paymentsAdapter = BindingListAdapter(
            R.layout.item_payments_listing
        )

        binding.countryList.adapter = paymentsAdapter
        val dividerItemDecoration =
            RecyclerDividerDecoration(requireContext())
        binding.countryList.addItemDecoration(dividerItemDecoration)

        // Receives this fragment plus the transaction begun above.
        paymentsAdapter?.itemClickListener = InternationalServiceClickListener(
            this,
            fragmentTransaction
        )

        // paymentsAdapter is already assigned when this observer is registered, so the callback
        // can fill it.
        viewModel.serviceListLiveData.observe(
            viewLifecycleOwner, ObserverAdapter(11, CountryServiceListCallback(this))
        )
    }

}
