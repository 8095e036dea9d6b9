/*
 * Shows the StarzPlay voucher review sheet: a divided list of rows built from
 * item_voucher_subscription_review, and a confirm button handled by ReviewConfirmAction. Like the
 * other voucher sheets, it shares the activity-scoped VoucherSubscriptionViewModel. resultState
 * updates go to ReviewDataObserver and voucherState updates go to ReviewSuccessAction, and both
 * are given this fragment.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.model.VoucherSubscriptionData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.databinding.ButtonListBinding
import app.util.RecyclerDividerDecoration

class StarzPlayVoucherReviewFragment :
    BaseBottomSheetFragment<ButtonListBinding, VoucherSubscriptionViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in initViews before the click action and the observers are registered.
     */
    lateinit var reviewAdapter: BindingListAdapter


    override fun getLayoutId(): Int = R.layout.fragment_starzplay_voucher_review

    override fun onResume() {
        super.onResume()
        viewModel.logClickEvent("view", getAnalyticsKey(""), "")
    }


    /**
     * Obtained once for the default locale and kept as a field.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    val reviewItems = arrayListOf<Any>()
    var request: VoucherSubscriptionData = VoucherSubscriptionData()

    override fun createViewModel(): VoucherSubscriptionViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[VoucherSubscriptionViewModel::class.java]

    /**
     * Requires an AppCompatActivity host with a support action bar, or the cast or !! throws.
     */
    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(
            R.drawable.ic_arrow_back_blue_darker
        )
        // The menu provider is bound to viewLifecycleOwner, so it goes away with this sheet's
        // view.
        requireActivity().addMenuProvider(
            AmlBeneficiaryMenuProvider(
                18
            ), viewLifecycleOwner
        )
        reviewAdapter = BindingListAdapter(R.layout.item_voucher_subscription_review)
        binding.list.adapter = reviewAdapter
        binding.list.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        setDebouncedClick(binding.btnVoucherConfirm, ReviewConfirmAction(this))

        viewModel.resultState.observe(viewLifecycleOwner, ObserverAdapter(27, ReviewDataObserver(this)))
        viewModel.voucherState.observe(viewLifecycleOwner, ObserverAdapter(27, ReviewSuccessAction(this)))
    }

}
