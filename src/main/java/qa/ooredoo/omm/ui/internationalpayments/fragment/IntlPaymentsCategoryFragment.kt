/*
 * Bottom sheet that shows the chosen country's service categories in a three-column grid, with a
 * horizontal strip of recently paid products above them. It binds the view model shared across the
 * activity and hands list filling, taps and navigation to handler classes that receive this
 * fragment. Those handlers also cover the replies of a pay-again payment. Each time the views are
 * set up, IntlPaymentsActivity.detailLocked is reset. The pay-again strip is hidden while
 * IntlPaymentsActivity.pendingPayment is true.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InternationalPaymentsBinding
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import scroll.SnapScrollHelper
import app.util.CommonUtils

class IntlPaymentsCategoryFragment :
    BaseBottomSheetFragment<InternationalPaymentsBinding, InternationalPaymentsViewModel>() {


    /**
     * Must be assigned before createViewModel runs, or the lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Get Layout Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_intl_payments_category
    }

    override fun createViewModel(): InternationalPaymentsViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    /**
     * Both adapters stay null until initViews creates them, so code reaching them earlier finds
     * nothing to fill.
     */
    var categoryAdapter: BindingListAdapter? = null
    var payAgainAdapter: BindingListAdapter? = null
    val items = arrayListOf<Any>()

    override fun initViews() {
        // Lets the layout's binding expressions read the view model.
        binding.viewModel = viewModel
        categoryAdapter = BindingListAdapter(R.layout.item_intl_payment_category)

        binding.rvCategories.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvCategories.adapter = categoryAdapter
        // Clears the activity-wide flag every time the category screen is built.
        IntlPaymentsActivity.detailLocked = false
        if(IntlPaymentsActivity.pendingPayment){
            binding.layoutPayAgain.visibility = View.GONE
        }else{
            binding.layoutPayAgain.visibility = View.VISIBLE
        }
        // A tapped category asks its operators (CategorySelectListener).
        categoryAdapter?.itemClickListener = CategorySelectListener(this)
        payAgainAdapter = BindingListAdapter(R.layout.item_home_intl_payments_pay_again)
        // A tapped pay-again product is paid again as on the pay-again screen (DispatchingListener kind 0).
        payAgainAdapter?.itemClickListener = DispatchingListener(0, this)
        binding.rvPayAgain.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The snap helper is attached only when the strip has no fling listener yet, so an
        // existing one is left in place.
        val snapHelperStart = SnapScrollHelper(0)
        if (binding.rvPayAgain.onFlingListener == null)
            snapHelperStart.attachToRecyclerView(binding.rvPayAgain)
        binding.rvPayAgain.adapter = payAgainAdapter

        binding.layoutCategory.setOnClickListener{
            // The banner always opens the first category.
            CategorySelectListener(this).onPositionClick(it, 0)
        }

        // The country's services fill the categories (ServicesListHandler), its recent products the
        // pay-again strip (RecentPaymentProductsHandler); a category's operators open the provider
        // screen (CategoryResponseHandler); a pay-again product's statement check, statement inquiry
        // and pre-authorisation go on to the amount or review screen.
        viewModel.apply {
            // Every observer is tied to viewLifecycleOwner, so observers are dropped when the view
            // is destroyed. Rebuilding the view registers a fresh set instead of stacking
            // duplicates.
            countryServiceList.observe(viewLifecycleOwner, ServicesListHandler(this@IntlPaymentsCategoryFragment))
            tf2Services.observe(viewLifecycleOwner, ObserverAdapter(0, RecentPaymentProductsHandler(this@IntlPaymentsCategoryFragment)))
            productsState.observe(viewLifecycleOwner, ObserverAdapter(0, CategoryResponseHandler(this@IntlPaymentsCategoryFragment, this)))
            verifyStatement.observe(viewLifecycleOwner, VerifyStatementHandler(this@IntlPaymentsCategoryFragment, this))
            statementInquiryLiveData.observe(viewLifecycleOwner, ObserverAdapter(0, StatementInquiryHandler(this@IntlPaymentsCategoryFragment, this)))
            statement.observe(viewLifecycleOwner, ObserverAdapter(0, TxnAuthResultHandler(this@IntlPaymentsCategoryFragment, this)))
        }

    }

}
