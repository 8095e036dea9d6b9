/*
 * Shows the confirmation sheet for a submitted request, built from the model held in
 * ValteTecSession. On init it picks one of three layouts: approve when navigationtype is
 * "approve", otherwise parent-initiated or self-initiated. The chosen layout sets the view model's
 * LiveData for icon, texts, date and status, recolours the card background, and fills a list of
 * label/value rows for the recycler. The same navigationtype decides which host activity the
 * action bar and submit code cast to. Cancel removes only this sheet, while submit finishes the
 * whole host activity.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.graphics.drawable.GradientDrawable
import android.text.BidiFormatter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View.GONE
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ValteTecSubmitBinding
import app.databinding.ActivityValtetecBinding
import app.valtetec.CommonLabelSublabel
import app.valtetec.ValteTecModel
import app.valtetec.ValteTecSession
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

class ValteTecSubmitFragment : BaseBottomSheetFragment<ValteTecSubmitBinding, ValteTecViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_submit
    }

    /**
     * Stays null until initViews creates it, and every branch then uses it with `!!`.
     */
    var cardDetailsAdapter: BindingListAdapter? = null
    /**
     * Reused across calls, so each branch clears it first; without the clear, a second initViews
     * would add the rows twice.
     */
    val detailItems = ArrayList<CommonLabelSublabel>()
    var request: ValteTecModel = ValteTecModel()
    /**
     * Wraps numbers with direction marks so digit groups keep their left-to-right order inside a
     * right-to-left layout.
     */
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    override fun onResume() {
        super.onResume()
        // Sends a "view" event on every resume, so coming back to the sheet is counted again.
        viewModel.trackEvent("view",getAnalyticsKey(""),"")
    }
    /**
     * The provider is scoped to this fragment, so the LiveData set below belongs to this sheet
     * only and is not shared with the activity.
     */
    override fun createViewModel(): BaseViewModel {
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        return viewModelProvider[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        // Shared global state: whichever screen initialises last overwrites this value.
        PromoConstants.currentScreen = ValteTecSubmitFragment::class.java.getName()

        viewModel.let {
            // The request shown comes from the session at init; the default ValteTecModel is
            // always replaced here.
            request = ValteTecSession.getCurrent()
            // Must run after the session request is read, because setupActionBar branches on its
            // navigationtype.
            setupActionBar()
            // Bound before the LiveData values are set, so the layout shows the values assigned
            // just below.
            binding.viewModel = viewModel
            cardDetailsAdapter = BindingListAdapter(R.layout.item_valtetec_submit_card_details)
            // mutate() gives this view its own drawable state, so recolouring does not change
            // other views that share the same background resource; the cast throws if the
            // background is not a GradientDrawable.
            val mutableDrawable = binding.cardContainer.background.mutate()
            val drawable = (mutableDrawable as GradientDrawable)
            // The match ignores case, so "APPROVE" also selects this branch. It is checked before
            // isParentInitiated, so an approve request always gets this layout.
            if (request.navigationtype.equals("approve", true)) {
                viewModel.iconLiveData.value = R.drawable.ic_done
                viewModel.titleLiveData.value = resources.getString(R.string.txt_valtetec_created)
                viewModel.subtitleLiveData.value = String.format(resources.getString(R.string.txt_valtetec_created_subtitle, "${request.firstName}"))
                viewModel.labelLiveData.value = resources.getString(R.string.valtetec_creation)
                viewModel.dateLiveData.value = CommonUtils.formatMillis(request.creationDate, DateFormatType.LANG_DATE_LONG_YEAR_TIME)
                viewModel.statusLiveData.value = resources.getString(R.string.valtetec_status_approval)
                // activity is only null when the fragment is detached, and then `!!` throws.
                drawable.setColor(activity?.getColor(R.color.dark_pastel_green)!!)
                detailItems.apply {
                    clear()
                    // Both numbers pass through formatCardNumber and then unicodeWrap, so each
                    // appears as one left-to-right run.
                    add(CommonLabelSublabel(resources.getString(R.string.mobile_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(request.msisdn)),false))
                    add(CommonLabelSublabel(resources.getString(R.string.qatar_id),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(request.qid)),false))
                }
                cardDetailsAdapter!!.setItems(detailItems)
            } else if (request.isParentInitiated) {
                viewModel.iconLiveData.value = R.drawable.ic_done
                viewModel.titleLiveData.value = resources.getString(R.string.valtetec_confirmation_titile)
                viewModel.subtitleLiveData.value = String.format(resources.getString(R.string.valtetec_confirmation_subtitle, "${request.firstName}"))
                viewModel.labelLiveData.value = resources.getString(R.string.valtetec_creation)
                viewModel.dateLiveData.value = CommonUtils.formatMillis(request.creationDate, DateFormatType.LANG_DATE_LONG_YEAR_TIME)
                viewModel.statusLiveData.value = resources.getString(R.string.valtetec_status_pending)
                drawable.setColor(activity?.getColor(R.color.grey_blue)!!)
                detailItems.apply {
                    clear()
                    add(CommonLabelSublabel(resources.getString(R.string.mobile_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(request.msisdn)),false))
                    add(CommonLabelSublabel(resources.getString(R.string.qatar_id),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(request.qid)),false))
                    // A null limit becomes an empty string, so the row then shows only the space
                    // and the currency label.
                    val amount: String? = request.limit?.let { CommonUtils.getAmountFormattedForInput(it) } ?: ""
                    val spannableAmt = SpannableString("$amount ${resources.getString(R.string.qar)}")
                    // The span covers the last three characters, so it fits only if the currency
                    // label is three characters long.
                    spannableAmt.setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_blue, null)), spannableAmt.length - 3, spannableAmt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val amountMonth: String? = request.monthlyLimit?.let { CommonUtils.getAmountFormattedForInput(it) } ?: ""
                    val spannableAmtMonth = SpannableString("$amountMonth ${resources.getString(R.string.qar)}")
                    spannableAmtMonth.setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_blue, null)), spannableAmtMonth.length - 3, spannableAmtMonth.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The monthly row is added before the daily row, so the list shows them in
                    // that order.
                    add(CommonLabelSublabel(resources.getString(R.string.txt_monthly_limit),spannableAmtMonth.toString(),false))
                    add(CommonLabelSublabel(resources.getString(R.string.daily_limit_label),spannableAmt.toString(),false))
                }
                cardDetailsAdapter!!.setItems(detailItems)
            } else {
                viewModel.iconLiveData.value = R.drawable.ic_done
                viewModel.titleLiveData.value = resources.getString(R.string.valtetec_confirmation_titile)
                viewModel.subtitleLiveData.value = resources.getString(R.string.valtetec_confirmation_subtitle_self)
                viewModel.labelLiveData.value = resources.getString(R.string.valtetec_creation)
                viewModel.dateLiveData.value = CommonUtils.formatMillis(request.creationDate, DateFormatType.LANG_DATE_LONG_YEAR_TIME)
                viewModel.statusLiveData.value = resources.getString(R.string.valtetec_status_pending)
                drawable.setColor(activity?.getColor(R.color.grey_blue)!!)
                detailItems.apply {
                    clear()
                    add(CommonLabelSublabel(resources.getString(R.string.mobile_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(request.msisdn)),false))
                    add(CommonLabelSublabel(resources.getString(R.string.qatar_id),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(request.qid)),false))
                    add(CommonLabelSublabel(resources.getString(R.string.req_sent_to),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(request.parentQid)),false))
                }
                cardDetailsAdapter!!.setItems(detailItems)
            }
            // The adapter already holds its rows when it is attached to the recycler.
            binding.detailsRecycler.apply { adapter = cardDetailsAdapter }

            // Adds one divider decoration on each initViews call.
            binding.detailsRecycler.addItemDecoration(
                RecyclerDividerDecoration(
                    requireContext()
                )
            )
        }
        // The card's transaction is created once here. Cancel begins its own transaction to remove
        // this sheet from the activity's fragment manager.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // commit() is asynchronous, so the sheet goes away on the fragment manager's next pass,
        // not straight away.
        binding.cancelButton.setOnClickListener { requireActivity().supportFragmentManager.beginTransaction().remove(this).commit() }
        // The card opens the request's status view (ClickDispatcher kind 9, with this transaction).
        binding.cardContainer.setOnClickListener(app.listeners.ClickDispatcher(this, 9, transaction))
        binding.ivBtnShare.setDebouncedClick(SubmitFragmentAction(this))
        // Finishing the host closes the whole flow, not just this sheet.
        binding.submitButton.setOnClickListener {
            // Which activity hosts this sheet depends on navigationtype: "approve" means
            // ValteTecApprovalActivity, anything else ValteTecCreateActivity. A mismatch throws
            // ClassCastException.
            if (request.navigationtype.equals("approve", true)) {
                (activity as ValteTecApprovalActivity).finish()
            } else
                (activity as ValteTecCreateActivity).finish()
        }
    }

    private fun setupActionBar() {
        // For approve, the host's container is hidden and the collapsing title switched off. Any
        // other request gets the create activity's default toolbar.
        if (request.navigationtype.equals("approve", true)) {
            ((activity as ValteTecApprovalActivity).binding as ActivityValtetecBinding).container.visibility = GONE
            ((activity as ValteTecApprovalActivity).binding as ActivityValtetecBinding).collapsingToolbar.isTitleEnabled = false
        } else {
            (activity as ValteTecCreateActivity).setupDefaultToolbar()
        }
        (activity as AppCompatActivity).supportActionBar!!.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }

        // Tied to viewLifecycleOwner, so the menu provider is removed when this view is destroyed.
        requireActivity().addMenuProvider(
            MenuActionHandler(3), viewLifecycleOwner
        )
    }



}
