/*
 * Shows the product options of an international payment as a list and starts a payment check for
 * the chosen one. onViewCreated takes the PaymentData from the arguments and lists its
 * internationalPaymentOptionList. On a row tap it copies the option into that data and calls
 * viewModel.checkPayment. The reply arrives on responseLiveData and goes to
 * PreAuthReviewNavigator, together with a transaction begun at view creation. initViews records
 * international_payment_amount_list in PromoConstants.currentScreen, which the host activity reads
 * on back press.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras.getSerializable
import app.databinding.CountryListBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class InternationalPaymentAmountListFragment :
    BaseBottomSheetFragment<CountryListBinding, PaymentViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory



    var billPaymentData: PaymentData = PaymentData()
    private var amounts: ArrayList<InternationalPaymentOption>  =  ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_international_payments_list
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this step calls confirmPayment with view again.
        viewModel.confirmPayment("view",getAnalyticsKey(""),"")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Begun here but not committed here; it is handed to PreAuthReviewNavigator below.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        if (arguments != null) {
            val mArgs = arguments
            // True only when the arguments hold a PaymentData under shahryBillData; otherwise the
            // empty default billPaymentData stays in place.
            val myObject = mArgs?.let {
                getSerializable(
                    it,
                    "shahryBillData",
                    PaymentData::class.java
                ) != null
            }

            if(myObject!!) {
                billPaymentData=
                    getSerializable(requireArguments(), "shahryBillData", PaymentData::class.java) as PaymentData
            }
        }

        adapter = BindingListAdapter(R.layout.item_payment_amount_international)

        amounts = billPaymentData.internationalPaymentOptionList
        adapter!!.setItems(amounts)
        binding.countryList.adapter = adapter


            binding.countryList.addItemDecoration(
                RecyclerDividerDecoration(requireContext())
            )

        adapter?.setItemClickListener { v, position, obj, buttonId ->

            if (isActivityAlive() && !isDetached) {
                // Rows are the InternationalPaymentOption items set above, so the cast holds for
                // every row.
                val item: InternationalPaymentOption = obj as InternationalPaymentOption


                billPaymentData.trxid=item.trxid
                billPaymentData.price = item.price
                billPaymentData.productID = item.productId
                // The review's and status's rows: the product's amount in the country's currency
                // (for its price in QAR) and the product.
                billPaymentData.subHeading = CommonUtils.formatAmountWithGrouping(item.localAmount)
                // Falls back to an empty string when the country currency is null.
                billPaymentData.sparevalue = billPaymentData.countryCurency ?: ""
                billPaymentData.sparevalue2 = getString(R.string.qar)
                billPaymentData.productDesc = item.subTitle


                // Marks a fixed product. When the host leaves review, it reads this flag and
                // returns here rather than to amount entry.
                CommonUtils.setIsVariableAmount(false)

                // productID was just copied from the option, so an option without a productId
                // throws here.
                viewModel.checkPayment(
                    billPaymentData.accountNumber,
                    billPaymentData.vendorCode,
                    billPaymentData.productID!!,"")

            }

        }

        // Bound to the view lifecycle, so responses stop reaching the navigator once the view is
        // destroyed.
        viewModel.responseLiveData.observe(viewLifecycleOwner, ObserverAdapter(8, PreAuthReviewNavigator(this, transaction)))
    }

    /** Whether the host activity is still there and not finishing (a row tap is dropped otherwise). */
    fun isActivityAlive(): Boolean = activity?.isFinishing == false

    override fun createViewModel(): PaymentViewModel {
        return ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
    }

    override fun initViews(){
        // Must match the string that InternationalPaymentActivity.navigateToStep tests, or back
        // from this step does nothing.
        PromoConstants.currentScreen = "international_payment_amount_list"
        // Assumes the host is InternationalPaymentActivity; any other host makes this cast throw.
        val activity = (requireActivity() as InternationalPaymentActivity)
        activity.hideToolbarTitle()
        val appCompatActivity: AppCompatActivity = requireActivity() as AppCompatActivity
        // The host sets a support action bar in its setupViews, which this !! relies on.
        val ab: ActionBar = appCompatActivity.getSupportActionBar()!!
        ab.setTitle("")

        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        val text = resources.getString(R.string.txt_select_product)

        binding.headerText.text = text
    }

}
