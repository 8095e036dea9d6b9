/*
 * Bottom sheet in which the user picks one transaction option from a list. initViews disables
 * submit, shows progress and sends a GETDATECUSTLSTTXNDONE request built by DateRequestBuilder.
 * Two observers pass the view model's state holders to TxnUseCasesResponseHandler and
 * LastTxnDateHandler. Tapping a row marks it selected, stores its option key in
 * ForgotMpinData.ctRefNo and enables submit, which then opens the enter-amount step.
 */
package qa.ooredoo.omm.ui.forgotmpin

import app.base.BaseAdapterItem
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.ImageButtonRecyclerViewBinding
import app.mpin.ForgotMpinData
import app.mpin.ForgotMpinTransactionData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class ForgotMpinSelectTransactionFragment :
    BaseBottomSheetFragment<ImageButtonRecyclerViewBinding, ForgotMpinViewModel2>() {
    override fun getLayoutId(): Int = R.layout.forgot_mpin_select_transaction_fragment

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): ForgotMpinViewModel2 =
        ViewModelProvider(this, viewModelFactory)[ForgotMpinViewModel2::class.java]

    var transactionAdapter: BindingListAdapter? = null
    /**
     * The click listener reads rows by position and casts every row to ForgotMpinTransactionData,
     * so each item must be of that type.
     */
    val transactionList = arrayListOf<BaseAdapterItem>()
    override fun initViews() {
        PromoConstants.screenName = "ForgotMpinSelectTransactionFragment"
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(10),viewLifecycleOwner)
        // The transaction begun here is the one that the submit button's click listener below
        // fills and commits.
        with(requireActivity().supportFragmentManager.beginTransaction()) {

        CommonUtils.setButtonEnabledState(binding.imageButton, false)
        viewModel.showProgressBar(true, false)
        val loginMsisdn =
            viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")!!
        val validateSubsRequestHashMap =
            CommonRequestHashMap.validateSubscriptionRequestHashMap(loginMsisdn)
        viewModel.commonUseCase.executeRequest(validateSubsRequestHashMap, ApiRequestType.GETDATECUSTLSTTXNDONE, DateRequestBuilder(viewModel)
        )
            transactionAdapter = BindingListAdapter(R.layout.item_forgot_mpin_transaction_details)
            binding.recyclerView.addItemDecoration(
                RecyclerDividerDecoration(
                    requireContext()
                )
            )
            binding.recyclerView.adapter = transactionAdapter
            // For example, with three rows and position 1 tapped, rows 0 and 2 get isSelected
            // false and row 1 gets true. The list is then set into the adapter again so it
            // redraws.
            transactionAdapter?.itemClickListener = OnPositionClickListener { view, position ->
                val item = transactionList[position]
                transactionList.forEachIndexed { index, any ->
                    (any as ForgotMpinTransactionData).isSelected =
                        index == position
                }
                // A pick also hides the progress bar shown at init.
                viewModel.showProgressBar(false, false)
                transactionAdapter?.setItems(transactionList)
                // The picked transaction type; its amount is asked for on the next step.
                ForgotMpinData.instance.ctRefNo = (item as ForgotMpinTransactionData).transactionOptionKey
                CommonUtils.setButtonEnabledState(binding.imageButton, true)
            }

            binding.imageButton.setDebouncedClickListener {
                // Logs and navigates only when forgotMpinContainer is present in the activity;
                // otherwise the click has no effect.
                if (requireActivity().findViewById<View>(R.id.forgotMpinContainer) != null) {
                    viewModel.trackEvent("click", "btn_frgt_mpin_submit_trans_detail_click", getAnalyticsKey("")
                    )

                    replace(R.id.forgotMpinContainer, ForgotMpinEnterAmountFragment())
                    addToBackStack(null)
                    commit()
                }
            }
            // Both observers pass this fragment to their handlers, and the first also passes the
            // view model.
            viewModel.lazyStateHolderOne.value.observe(
                viewLifecycleOwner,
                ObserverAdapter(6, TxnUseCasesResponseHandler( this@ForgotMpinSelectTransactionFragment,viewModel)))

            viewModel.lazyStateHolderTwo.value.observe(
                viewLifecycleOwner,
                ObserverAdapter(6, LastTxnDateHandler(this@ForgotMpinSelectTransactionFragment)))
        }
    }
    override fun onResume() {
        super.onResume()
        // Logs a view event on every resume.
        viewModel.trackEvent("view", getAnalyticsKey(""))
    }
}
