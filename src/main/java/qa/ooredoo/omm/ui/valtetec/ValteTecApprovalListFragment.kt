/*
 * Lists the pending sub-wallet requests that await approval. initViews hides the activity's app
 * bar, resets the flow's model, shows a one-time snackbar if a global rejection flag is set, and
 * fetches pending requests only when the stored count "pendingApprovalValteTec" is above zero.
 * Results from pendingSubWalletsLiveData reach ValteTecApprovalListHandler through
 * ObserverCallbackWrapper, and row taps go to PendingRequestClickListener along with a transaction
 * begun here. With a count of 0 no request is made, so the list stays empty unless the live data
 * already holds a value.
 */
package qa.ooredoo.omm.ui.valtetec

import app.databinding.ActivityValtetecBinding
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecyclerLayoutBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.payments.PaymentsListItemListener
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class ValteTecApprovalListFragment() : BaseBottomSheetFragment<RecyclerLayoutBinding, ValteTecViewModel>() {

    private var requestHolder: ValteTecModel = ValteTecModel()
    val items = ArrayList<ValteTecRequests>()
    /**
     * Must be assigned before createViewModel runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_approval_list
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getPageName(""), "")
    }
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        requireActivity().addMenuProvider(
            AmlBeneficiaryMenuProvider(
                29
            )
            , viewLifecycleOwner)
        PromoConstants.currentScreen = this::class.java.name
        ((activity as ValteTecApprovalActivity).binding as ActivityValtetecBinding).appBarLayout.visibility =
            View.GONE
        ((activity as ValteTecApprovalActivity).binding as ActivityValtetecBinding).collapsingToolbar.isTitleEnabled =
            false
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // The reset comes before the fetch, so the customerId written below lands on the fresh
        // model.
        viewModel.resetValteTecModel()

        // The flag is cleared before posting, so one rejection yields exactly one snackbar even if
        // initViews runs again.
        if(CommonUtils.isValteTecRejected) {
            CommonUtils.isValteTecRejected = false
            // postValue delivers the error on the main thread later, not during this call.
            viewModel.uiErrorLiveData.postValue(
                    UiErrorModel(requireActivity().getString(R.string.txt_valtetec_req_rejected), SnackbarType.DARK_BAR_DELETE)
            )
        }


        if (viewModel.getInt("pendingApprovalValteTec") > 0) {
            val valteTecObject = viewModel.getValteTecModel()
            // Falls back to "0" when no login customer id is stored.
            val customerId = viewModel.getString("g_loginCustomerId") ?: "0"
            valteTecObject.customerId = customerId
            viewModel.getPendingSubWallReq(valteTecObject.customerId!!)
        }
        // Each row is inflated from item_valtetec_request_listing.
        adapter = BindingListAdapter(R.layout.item_valtetec_request_listing)
        binding.recyclerView.adapter = adapter

        val dividerItemDecoration = RecyclerDividerDecoration(requireActivity())
        // Draws a divider between rows.
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // The click listener keeps the transaction begun above and is set only if the adapter is
        // non-null.
        adapter?.itemClickListener = PendingRequestClickListener(transaction)

        // Observation is tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.pendingSubWalletsLiveData.observe(viewLifecycleOwner, ObserverCallbackWrapper(1, ValteTecApprovalListHandler(this)))
    }


}
