/*
 * Shows the payments that can be paid again in a vertical recycler list backed by a
 * BindingListAdapter, with item taps passed to a DispatchingListener. Its data arrives through the
 * activity-scoped InternationalPaymentsViewModel, whose tf2Services, statement, tf2Auth and
 * verifyStatement streams are observed for the lifetime of the view, with the first three wrapped
 * in ObserverAdapter with code 27.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.PaymentProduct
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

/**
 * Lists the international payments that can be paid again.
 */
class IntlPaymentsPayAgainFragment :
    BaseBottomSheetFragment<RecyclerViewBinding, InternationalPaymentsViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_intl_payments_pay_again
    override fun onResume() {
        super.onResume()
        // Sends a "view" event through the view model on every resume.
        viewModel.submitPayment("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): InternationalPaymentsViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var payAgainAdapter: BindingListAdapter? = null
    var items = ArrayList<PaymentProduct>()


    override fun initViews() {
        payAgainAdapter = BindingListAdapter(
            R.layout.item_home_intl_payments_pay_again
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = payAgainAdapter
        payAgainAdapter?.let {
            // Code 0 with the fragment as target decides how a tapped item is handled.
            it.itemClickListener = DispatchingListener(0, this)
        }

        // The same view model instance is handed to the observers below.
        val detailsViewModel: InternationalPaymentsViewModel = viewModel
        viewModel.tf2Services.observe(
            viewLifecycleOwner,
            ObserverAdapter(27, PayAgainProductsHandler(this))
        )

        viewModel.statement.observe(
            viewLifecycleOwner,
            ObserverAdapter(27, PayAgainTransactionObserver(this, detailsViewModel))
        )

        viewModel.tf2Auth.observe(
            viewLifecycleOwner,
            ObserverAdapter(27, PayAgainStatementObserver(this, detailsViewModel))
        )

        // Unlike the other streams, verifyStatement is observed directly rather than through
        // ObserverAdapter.
        viewModel.verifyStatement.observe(
            viewLifecycleOwner,
            PayAgainVerifyObserver(this, detailsViewModel)
        )
    }


}
