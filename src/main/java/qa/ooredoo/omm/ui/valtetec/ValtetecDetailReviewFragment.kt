/*
 * Builds a read-only sheet for one sub-wallet from the shared ValteTecSession model and its
 * valtetecListPostion. initViews fills two BindingListAdapter lists, one for identity details and
 * one for the monthly and daily limits. It styles the activate/deactivate button from the wallet's
 * active flag. It also passes the same position to the review click action and to
 * ValteTecActiveToggleHandler. The session selection must therefore be set before this sheet is
 * shown.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.graphics.drawable.GradientDrawable
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ValteTecReviewBinding
import app.valtetec.CommonLabelSublabel
import app.valtetec.ValteTecModel
import app.valtetec.ValteTecSession
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper

/**
 * Shows the details and limits of the sub-wallet selected in ValteTecSession, and lets the user
 * toggle it active or edit its limits.
 */
class ValtetecDetailReviewFragment : BaseBottomSheetFragment<ValteTecReviewBinding, ValteTecViewModel>() {
    /**
     * Must be injected before createViewModel runs, since the provider reads it to build
     * ValteTecViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.valtetec_review_fragment
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore, viewModelFactory, defaultViewModelCreationExtras
        ).get(ValteTecViewModel::class.java)
    }

    /**
     * Replaced in initViews by the session's model; the default instance only keeps the property
     * non-null until then.
     */
    var walletSelection: ValteTecModel = ValteTecModel()

    var detailAdapter: BindingListAdapter? = null
    var limitAdapter: BindingListAdapter? = null

    /**
     * Both lists are cleared before being refilled, so running initViews again does not duplicate
     * rows.
     */
    val detailItems = arrayListOf<CommonLabelSublabel>()
    val limitItems = arrayListOf<CommonLabelSublabel>()

    /**
     * Wraps the phone number and QID so their digits keep left-to-right order inside a
     * right-to-left layout.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun initViews() {
        requireActivity().addMenuProvider(
            MenuActionHandler(5), viewLifecycleOwner
        )
        // Remember which screen is currently shown
        PromoConstants.currentScreen = this::class.java.name
        val viewModel = viewModel
        walletSelection = ValteTecSession.valteTecModel
        // Throws NullPointerException if the session has no position, and subWalletsList.get
        // throws if the position is outside the list.
        val position = walletSelection?.valtetecListPostion!!
        // A null name falls back to an empty string both in the toolbar and in the owner row.
        val name = walletSelection?.subWalletsList?.get(position)?.valteTecName
        (activity as ValteTecListActivity).showToolbar(name ?: "", "")
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        binding.viewModel = viewModel
        binding.tvValtetecEdit2.visibility = View.GONE
        (binding.btnValtetecConfirm.background.mutate() as GradientDrawable).setColor(activity?.getColor(R.color.white)!!)
        // An active wallet offers deactivation in red text; an inactive one offers activation in
        // royal text.
        if (walletSelection?.subWalletsList?.get(position)!!.active) {
            binding.btnValtetecConfirm.setTextColor(activity?.getColor(R.color.red)!!)
            binding.btnValtetecConfirm.text = resources.getString(R.string.txt_deactivate_wallet)
        } else {
            binding.btnValtetecConfirm.setTextColor(activity?.getColor(R.color.royal)!!)
            binding.btnValtetecConfirm.text = resources.getString(R.string.txt_activate_wallet)
        }
        // The progress bar is shown here and hidden again before the click handlers are wired, all
        // inside this one call.
        viewModel.showProgressBar(true, false)
        detailAdapter = BindingListAdapter(R.layout.item_valtetec_detail_view)
        limitAdapter = BindingListAdapter(R.layout.item_valtetec_detail_view)
        detailItems.clear()
        // The details section title is published through pendingApprovalData, which the layout
        // reads via binding.viewModel.
        viewModel.pendingApprovalData.value = resources.getString(R.string.txt_valtetec_details)
        // The mobile number and the QID both go through formatCardNumber before bidi wrapping.
        detailItems.add(
            CommonLabelSublabel(
                resources.getString(R.string.txt_ooredoo_number),
                bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(walletSelection?.subWalletsList?.get(position)?.mobileNumber)),
                false
            )
        )
        detailItems.add(
            CommonLabelSublabel(
                resources.getString(R.string.txt_qatar_id),
                bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(walletSelection?.subWalletsList?.get(position)?.valteTecQid)),
                false
            )
        )
        detailItems.add(
            CommonLabelSublabel(
                resources.getString(R.string.txt_valtetec_owner),
                name ?: "",
                false
            )
        )
        detailItems.add(
            CommonLabelSublabel(
                resources.getString(R.string.txt_relation_with_owner),
                walletSelection?.subWalletsList?.get(position)?.relationshipName,
                false
            )
        )
        detailAdapter!!.setItems(detailItems)
        binding.detailRecycler.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.detailRecycler.adapter = detailAdapter
        binding.detailsLayout.visibility = View.VISIBLE
        // The limit edit entry is shown only for an active wallet, because an inactive wallet's
        // limits are shown but not editable.
        if (walletSelection!!.subWalletsList.get(position).active == false) {
            binding.tvValtetecEdit3.visibility = View.GONE
        } else {
            binding.tvValtetecEdit3.visibility = View.VISIBLE
        }
        limitItems.clear()
        viewModel.limitTitleLiveData.value = resources.getString(R.string.txt_valtetec_limit)
        // Each limit row follows the same rule. A null value shows not_set with the third flag
        // true. Otherwise the value is grouped and followed by a space and the qar string; for
        // example, monthlyLimit "5000" becomes the grouped 5000 plus " QAR".
        if (walletSelection!!.subWalletsList.get(position).active == false) {
            if (walletSelection?.subWalletsList?.get(position)?.monthlyLimit != null) {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.txt_monthly_limit),
                        CommonUtils.formatAmountWithGrouping(
                            walletSelection?.subWalletsList?.get(
                                position
                            )?.monthlyLimit!!
                        ) + " " + resources.getString(R.string.qar),
                        false
                    )
                )
            } else {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.txt_monthly_limit),
                        resources.getString(R.string.not_set),
                        true
                    )
                )
            }
            if (walletSelection?.subWalletsList?.get(position)?.limit != null) {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.daily_limit_label),
                        CommonUtils.formatAmountWithGrouping(
                            walletSelection?.subWalletsList?.get(
                                position
                            )?.limit!!
                        ) + " " + resources.getString(R.string.qar),
                        false
                    )
                )
            } else {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.daily_limit_label),
                        resources.getString(R.string.not_set),
                        true
                    )
                )
            }
        } else {
            if (walletSelection?.subWalletsList?.get(position)?.monthlyLimit != null) {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.txt_monthly_limit),
                        CommonUtils.formatAmountWithGrouping(
                            walletSelection?.subWalletsList?.get(
                                position
                            )?.monthlyLimit!!
                        ) + " " + resources.getString(R.string.qar),
                        false
                    )
                )
            } else {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.txt_monthly_limit),
                        resources.getString(R.string.not_set),
                        true
                    )
                )
            }
            if (walletSelection?.subWalletsList?.get(position)?.limit != null) {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.daily_limit_label),
                        CommonUtils.formatAmountWithGrouping(
                            walletSelection?.subWalletsList?.get(
                                position
                            )?.limit!!
                        ) + " " + resources.getString(R.string.qar),
                        false
                    )
                )
            } else {
                limitItems.add(
                    CommonLabelSublabel(
                        resources.getString(R.string.daily_limit_label),
                        resources.getString(R.string.not_set),
                        true
                    )
                )
            }
        }
        limitAdapter!!.setItems(limitItems)
        binding.limitRecycler.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.limitRecycler.adapter = limitAdapter
        viewModel.showProgressBar(false, false)
        // Tapping the limit edit text hands this fragment to ValteTecLimitClickAction.
        binding.tvValtetecEdit3.setDebouncedClick(
            this, ValteTecLimitClickAction(
                this
            )
        )
        // The confirm button toggles the wallet; the action gets the position so it acts on the
        // same sub-wallet shown here.
        binding.btnValtetecConfirm.setDebouncedClick(
            this, ValteTecReviewClickAction(
                this, position
            )
        )
        // Values set on updateValteTecLiveData, such as the success response
        // ValtetecCommonResponseHandler stores there, reach ValteTecActiveToggleHandler. The
        // observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.updateValteTecLiveData.observe(
            viewLifecycleOwner,
            ObserverCallbackWrapper(
                12,
                ValteTecActiveToggleHandler(this, position)
            )
        )
    }
}
