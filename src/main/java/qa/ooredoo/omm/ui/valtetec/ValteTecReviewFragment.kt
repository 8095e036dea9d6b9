/*
 * Builds a read-only review bottom sheet from the sub-wallet model held in ValteTecSession,
 * filling up to three lists of label/value rows through BindingListAdapter. initViews copies the
 * session model and sets up the host activity's header according to the navigation type. It then
 * picks one of three row layouts: approve, create from a limited account as reported by the view
 * model, or create for an own account. Section titles go into view model LiveData, and click
 * handlers and two LiveData observers are wired back to this fragment. onResume sends a view
 * analytics event every time the sheet resumes.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.databinding.ValteTecReviewBinding
import javax.inject.Inject
import app.valtetec.CommonLabelSublabel
import app.valtetec.ValteTecModel
import app.valtetec.ValteTecSession
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper

/**
 * Bottom sheet that reviews the sub-wallet held in ValteTecSession before it is approved or
 * created. The rows depend on the flow: approve, create from a limited account, or create for
 * one's own account.
 */
class ValteTecReviewFragment : BaseBottomSheetFragment<ValteTecReviewBinding,ValteTecViewModel>() {

    /**
     * createViewModel reads this factory, so injection must finish before the view model is
     * created, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var detailsAdapter: BindingListAdapter? = null
    /**
     * Attached to a RecyclerView only in the own-account create flow.
     */
    private var yourDetailsAdapter: BindingListAdapter? = null
    /**
     * Attached to a RecyclerView only in the limited-account create flow.
     */
    private var limitsAdapter: BindingListAdapter? = null
    lateinit var fragmentTransaction: FragmentTransaction
    /**
     * Holds a default instance until initViews replaces it with the session model.
     */
    var valteTecModel: ValteTecModel = ValteTecModel()
    /**
     * Each row list is cleared before it is filled, so running initViews again does not duplicate
     * rows.
     */
    private val detailsItems = ArrayList<CommonLabelSublabel>()
    private val limitsItems = ArrayList<CommonLabelSublabel>()
    private val yourDetailsItems = ArrayList<CommonLabelSublabel>()
    /**
     * unicodeWrap adds directional marks, so formatted digit groups keep their order when the
     * surrounding text is right-to-left.
     */
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun getLayoutId(): Int {
        return R.layout.valtetec_review_fragment
    }


    override fun createViewModel(): ValteTecViewModel {
        // Scoped to this fragment's own ViewModelStore, so the view model lives and dies with this
        // sheet rather than the host activity.
        return ViewModelProvider(this.viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(ValteTecViewModel::class.java)
    }

    override fun initViews() {

        PromoConstants.currentScreen = ValteTecReviewFragment::class.java.name
        fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // The sheet renders whatever model was stored in the session before it opened; nothing
        // here loads it.
        valteTecModel = ValteTecSession.valteTecModel
        // The host activity is cast by flow: ValteTecApprovalActivity for "approve" and
        // ValteTecCreateActivity for anything else. Hosting this sheet in any other activity
        // throws a ClassCastException. Edit is hidden only in the approve flow.
        if (valteTecModel.navigationtype.equals("approve", ignoreCase = true)){
            val mActivity = activity
            (mActivity as ValteTecApprovalActivity).setupHeader(resources.getString(R.string.review_valtetec_title),
                resources.getString(R.string.review_valtetec_subtitle))
            binding.tvValtetecEdit.visibility = View.GONE
        } else {
            val mActivity = activity
            (mActivity as ValteTecCreateActivity).showExpandedToolbar(resources.getString(R.string.review_valtetec_title),
                resources.getString(R.string.review_valtetec_subtitle))

            binding.tvValtetecEdit.visibility = View.VISIBLE
        }
        (activity as AppCompatActivity)
            .supportActionBar!!
            .apply {
                // The action bar is force-unwrapped just above, so the host must have set a
                // support action bar or this throws a NullPointerException.
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            }

        // The view model is bound before the title LiveData values below are set, so the layout
        // picks them up.
        binding.setViewModel(viewModel)
        // Gen flow
        if(CommonUtils.genFlag){
            // Resets the shared genFlag once this screen has been reached.
            CommonUtils.genFlag = false
        }
        detailsAdapter = BindingListAdapter(R.layout.item_valtetec_review)
        yourDetailsAdapter = BindingListAdapter(R.layout.item_valtetec_review)
        limitsAdapter = BindingListAdapter(R.layout.item_valtetec_review)

        // Same case-insensitive test as the header branch, so "Approve" and "APPROVE" both select
        // the approve layout.
        val isApproveFlow = valteTecModel.navigationtype.equals("approve", ignoreCase = true)
        if (isApproveFlow) {
            // The approve flow shows only the details list: number, ID and owner name.
            binding.llLimit.visibility = View.GONE
            detailsItems.clear()
            viewModel.pendingApprovalData.value = resources
                .getString(R.string.txt_valtetec_details)
            detailsItems.add(
                CommonLabelSublabel(resources.getString(R.string.txt_ooredoo_number),
                bidiFormatter.unicodeWrap(
                        CommonUtils.formatCardNumber(valteTecModel.msisdn)), false))
            detailsItems.add(
                CommonLabelSublabel(resources.getString(R.string.qatar_id),
                bidiFormatter.unicodeWrap(
                        CommonUtils.formatCardNumber(valteTecModel.qid)), false))
            // Name parts are joined with single spaces, so an empty middle name leaves two spaces
            // between the first and last names.
            detailsItems.add(CommonLabelSublabel(resources.getString(R.string.valtetec_owner),
                valteTecModel.firstName + " " + valteTecModel.middleName + " " +
                        valteTecModel.lastName, false))
            detailsAdapter!!.setItems(detailsItems)
        } else { // create
                // In the limited-account case the limits section is shown in its own list, and the
                // parent selection block is made visible.
                if (viewModel.isLimitedValtetecAccount()) {
                    //valtetec created from limited acc
                    binding.llLimit.visibility = View.GONE
                    binding.llSelectUnderParent.visibility = View.VISIBLE
                    detailsItems.clear()
                    viewModel.pendingApprovalData.value = resources
                        .getString(R.string.txt_valtetec_details)
                    detailsItems.add(CommonLabelSublabel(
                        resources.getString(R.string.txt_ooredoo_number),
                        bidiFormatter.unicodeWrap(
                                CommonUtils.formatCardNumber(valteTecModel.msisdn)), false))
                    detailsItems.add(CommonLabelSublabel(resources.getString(R.string.qatar_id),
                        bidiFormatter.unicodeWrap(
                                CommonUtils.formatCardNumber(valteTecModel.qid)), false))
                    detailsItems.add(CommonLabelSublabel(resources.getString(R.string.valtetec_owner),
                        valteTecModel.firstName + " " + valteTecModel.middleName + " "
                                + valteTecModel.lastName, false))
                    // Only this create layout adds the relationship row to the owner details.
                    detailsItems.add(CommonLabelSublabel(resources.getString(R.string.rel_with_owner),valteTecModel.relationship, false))
                    detailsAdapter!!.setItems(detailsItems)

                    limitsItems.clear()
                    viewModel.limitTitle.value = resources
                        .getString(R.string.txt_valtetec_limit)
                    // Each limit amount is formatted with digit grouping, then followed by a space
                    // and the currency label.
                    limitsItems.add(CommonLabelSublabel(resources.getString(R.string.txt_monthly_limit),
                        valteTecModel.monthlyLimit?.let { CommonUtils.formatAmountWithGrouping(it) } + " " +
                        resources.getString(R.string.qar), false))
                    limitsItems.add(CommonLabelSublabel(resources.getString(R.string.daily_limit_label),
                        valteTecModel.limit?.let { CommonUtils.formatAmountWithGrouping(it) } + " " +
                        resources.getString(R.string.qar), false))

                    limitsAdapter!!.setItems(limitsItems)
                    // The divider is added once per view creation; adding it again to the same
                    // RecyclerView would draw a second divider.
                    binding.rvLimit.addItemDecoration(RecyclerDividerDecoration(requireContext()))
                    binding.rvLimit.adapter = limitsAdapter
                } else {
                    // valtetec create own account
                    binding.llLimit.visibility = View.VISIBLE
                    binding.llSelectUnderParent.visibility = View.GONE
                    detailsItems.clear()
                    viewModel.pendingApprovalData.value = resources
                        .getString(R.string.txt_valtetec_details)
                    detailsItems.add(CommonLabelSublabel(
                        resources.getString(R.string.txt_ooredoo_number),
                        bidiFormatter.unicodeWrap(
                                CommonUtils.formatCardNumber(valteTecModel.msisdn)), false))
                    detailsItems.add(CommonLabelSublabel(resources.getString(R.string.rel_with_owner),
                        valteTecModel.relationship, false))
                    // The relationship is passed as the format argument, so the ID label names the
                    // relationship, for example a wife's or husband's ID.
                    detailsItems.add(CommonLabelSublabel(
                        String.format(resources.getString(R.string.spouse_qid),valteTecModel.relationship ),
                        bidiFormatter.unicodeWrap(
                                CommonUtils.formatCardNumber(valteTecModel.parentQid)), false))
                    detailsAdapter!!.setItems(detailsItems)

                    yourDetailsItems.clear()
                    viewModel.yourDetailsTitle.value = resources
                        .getString(R.string.txt_your_details)
                    yourDetailsItems.add(CommonLabelSublabel(resources.getString(R.string.name),
                        valteTecModel.firstName + " " + valteTecModel.middleName + " "
                                + valteTecModel.lastName, false))
                    yourDetailsItems.add(CommonLabelSublabel(resources.getString(R.string.qatar_id),
                        bidiFormatter.unicodeWrap(
                                CommonUtils.formatCardNumber(ValteTecSession.valteTecModel.qid)), false))
                    yourDetailsAdapter!!.setItems(yourDetailsItems)
                    binding.rvYourDetails.addItemDecoration(RecyclerDividerDecoration(requireContext()))
                    binding.rvYourDetails.adapter = yourDetailsAdapter
                }

        }

        // The details list is attached in every flow, after the branch has filled it.
        binding.rvDetails.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.rvDetails.adapter = detailsAdapter

        // Each clickable view gets a handler that holds this fragment; debouncing drops repeated
        // taps that arrive close together.
        binding.tvValtetecEdit.setDebouncedClick(ReviewApproveHandler(this))
        binding.tvValtetecEdit2.setDebouncedClick(EditQidClickHandler(this))
        binding.tvValtetecEdit3.setDebouncedClick(ReviewLimitClickHandler(this))
        binding.btnValtetecConfirm.setDebouncedClick(ReviewConfirmClickHandler(this))



        // Observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // sheet's view is destroyed.
        viewModel.reviewResponseLiveData.observe(viewLifecycleOwner,
            ObserverCallbackWrapper(10, ValteTecReviewResponseHandler(this)))
        viewModel.reviewApprovedLiveData.observe(viewLifecycleOwner,
            ObserverCallbackWrapper(10, ReviewApprovedHandler(this)))
    }


    override fun onResume() {
        super.onResume()
        // The analytics key is requested with an empty argument, and the event is sent as a view
        // with an empty extra value.
        val ga: String = getAnalyticsKey("")
        viewModel.trackEvent("view", ga, "")
    }



}
