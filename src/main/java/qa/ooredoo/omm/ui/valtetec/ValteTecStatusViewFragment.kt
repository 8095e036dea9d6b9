/*
 * Shows a read-only review sheet for a ValteTec request, built from the eligibility model that the
 * view model holds. initViews reads that model and sets the host header according to
 * navigationtype. It then takes one of three branches (approval, parent-initiated or
 * requester-initiated) to fill up to three label/value lists for the shared row layout. Finally it
 * attaches the details list and hides the header, info, terms and action areas, so the sheet only
 * displays data.
 */
package qa.ooredoo.omm.ui.valtetec

import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ValteTecReviewBinding
import javax.inject.Inject
import app.valtetec.CommonLabelSublabel
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter

class ValteTecStatusViewFragment  : BaseBottomSheetFragment<ValteTecReviewBinding, ValteTecViewModel>() {

    /**
     * This must be injected before createViewModel runs, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * These adapters are null until initViews creates them. After that, the code uses them with !!
     * inside the same call.
     */
    var detailsAdapter: BindingListAdapter? = null
    var yourDetailsAdapter: BindingListAdapter? = null
    var limitsAdapter: BindingListAdapter? = null
    /**
     * This default instance is replaced in initViews by the view model's eligibility model. The
     * rows always come from that model, not from this placeholder.
     */
    var valteTec: ValteTecModel = ValteTecModel()
    /**
     * These lists are kept as fields and cleared just before each fill, so running initViews again
     * replaces the rows instead of adding them after the old ones.
     */
    val detailsItems: ArrayList<CommonLabelSublabel> = ArrayList()
    val personalItems: ArrayList<CommonLabelSublabel> = ArrayList()
    val limitItems: ArrayList<CommonLabelSublabel> = ArrayList()
    /**
     * unicodeWrap isolates formatted numbers so their digit groups keep left-to-right order when
     * shown inside right-to-left text.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    override fun getLayoutId(): Int {
        return R.layout.valtetec_review_fragment

    }

    /**
     * A "view" event is sent on every resume, not only on the first display, so coming back to
     * this screen logs it again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view",
            getAnalyticsKey(""),"")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        // The menu provider is tied to viewLifecycleOwner, so it is removed when this fragment's
        // view is destroyed.
        requireActivity().addMenuProvider(MenuActionHandler(2), viewLifecycleOwner)
        val pt = PromoConstants.promoCode
        // Records this class name as the current screen in the shared PromoConstants state.
        PromoConstants.currentScreen = ValteTecStatusViewFragment::class.java.name
        valteTec = viewModel.valteTecEligibility
        // The host activity must match the flow: "approve" in any letter case needs
        // ValteTecApprovalActivity, and anything else needs ValteTecCreateActivity. The wrong
        // host throws ClassCastException.
        if(valteTec.navigationtype.equals("approve",
                ignoreCase = true)){
            (activity as ValteTecApprovalActivity).setupHeader(resources.getString(R.string.review_valtetec_title),resources.getString(R.string.review_valtetec_subtitle))
        } else {
            (activity as ValteTecCreateActivity).showExpandedToolbar(resources.getString(R.string.review_valtetec_title),resources.getString(R.string.review_valtetec_subtitle))
        }

        // The !! throws if the host activity has no support action bar.
        with((activity as AppCompatActivity).supportActionBar!!) {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
        binding.setViewModel(viewModel)

        // All three adapters are created on every call, but only the ones attached to a recycler
        // in the chosen branch appear on screen.
        detailsAdapter = BindingListAdapter(R.layout.item_valtetec_review)
        yourDetailsAdapter = BindingListAdapter(R.layout.item_valtetec_review)
        limitsAdapter = BindingListAdapter(R.layout.item_valtetec_review)

        // Approval flow: only the sub-wallet details are listed
        if(valteTec.navigationtype.equals("approve", ignoreCase = true)){
            binding.yourDetailsLayout.visibility = View.GONE
            detailsItems.clear()
            viewModel.detalZero.setValue(resources.getString(R.string.txt_valtetec_details))
            detailsItems.add(CommonLabelSublabel(resources.getString(R.string.txt_ooredoo_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(valteTec.msisdn)),false))
            detailsItems.add(CommonLabelSublabel(resources.getString(R.string.qatar_id),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(valteTec.qid)),false))
            // The name parts are joined with single spaces. For example, first "A", an empty
            // middle name and last "C" give "A  C", with two spaces.
            detailsItems.add(CommonLabelSublabel(resources.getString(R.string.valtetec_owner),"${valteTec.firstName} ${valteTec.middleName} ${valteTec.lastName}",false))

            detailsAdapter!!.setItems(detailsItems)
        }else {
            // Parent-initiated requests show the limits section instead of the requester's details
            if(viewModel.valteTecEligibility.isParentInitiated ){
                binding.yourDetailsLayout.visibility = View.GONE
                binding.limitsLayout.visibility = View.VISIBLE
                detailsItems.clear()
                viewModel.detalZero.setValue(resources.getString(R.string.txt_valtetec_details))
                detailsItems.add(CommonLabelSublabel(resources.getString(R.string.txt_ooredoo_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(valteTec.msisdn)),false))
                detailsItems.add(CommonLabelSublabel(resources.getString(R.string.qatar_id),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(valteTec.qid)),false))
                detailsItems.add(CommonLabelSublabel(resources.getString(R.string.valtetec_owner),"${valteTec.firstName} ${valteTec.middleName} ${valteTec.lastName}",false))
                // Parent-initiated requests add a fourth row for the relationship, which the
                // approval branch leaves out.
                detailsItems.add(CommonLabelSublabel(resources.getString(R.string.rel_with_owner),valteTec.relationship,false))
                detailsAdapter!!.setItems(detailsItems)

                limitItems.clear()
                viewModel.limitTitle.setValue(resources.getString(R.string.txt_valtetec_limit))
                // A null limit falls back to an empty string, so the value becomes " QAR" with a
                // leading space. A present limit is grouped first, then gets the " QAR" suffix.
                limitItems.add(CommonLabelSublabel(resources.getString(R.string.txt_monthly_limit),"${valteTec.monthlyLimit?.let { CommonUtils.formatAmountWithGrouping(it) } ?: ""} QAR",false))
                limitItems.add(CommonLabelSublabel(resources.getString(R.string.daily_limit_label),"${valteTec.limit?.let { CommonUtils.formatAmountWithGrouping(it) } ?: ""} QAR",false))
                limitsAdapter!!.setItems(limitItems)
                binding.limitsRecycler.addItemDecoration(RecyclerDividerDecoration(requireContext()))
                binding.limitsRecycler.adapter = limitsAdapter;

            } else {

                // Requester-initiated requests show the requester's own details and hide the
                // limits section.
                binding.yourDetailsLayout.visibility = View.VISIBLE
                binding.limitsLayout.visibility = View.GONE
                detailsItems.clear()
                viewModel.detalZero.setValue(resources.getString(R.string.txt_valtetec_details))
                detailsItems.add(CommonLabelSublabel(resources.getString(R.string.txt_ooredoo_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(valteTec.msisdn)),false))
                detailsItems.add(CommonLabelSublabel(resources.getString(R.string.rel_with_owner),valteTec.relationship,false))
                // The relationship text is placed into the spouse_qid format string to build the
                // label, and the value shown is the parent's QID.
                detailsItems.add(CommonLabelSublabel(String.format(resources.getString(R.string.spouse_qid),valteTec.relationship),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(valteTec.parentQid)),false))
                detailsAdapter!!.setItems(detailsItems)

                personalItems.clear()
                viewModel.yourDetailsTitle.setValue(resources.getString(R.string.txt_your_details))
                personalItems.add(CommonLabelSublabel(resources.getString(R.string.name),"${valteTec.firstName} ${valteTec.middleName} ${valteTec.lastName}",false))
                // This reads the same eligibility object that was assigned to valteTec at the
                // start of initViews.
                personalItems.add(CommonLabelSublabel(resources.getString(R.string.qatar_id),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(viewModel.valteTecEligibility.qid)),false))
                yourDetailsAdapter!!.setItems(personalItems)
                binding.yourDetailsRecycler.addItemDecoration(RecyclerDividerDecoration(requireContext()))
                binding.yourDetailsRecycler.adapter = yourDetailsAdapter;
            }
        }
        // The details recycler is attached after the branches, so it is set up in all three cases.
        binding.detailsRecycler.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.detailsRecycler.adapter = detailsAdapter;
        // All four review sections are hidden in every branch, leaving a sheet that only displays
        // data.
        binding.reviewHeaderText.visibility=View.GONE
        binding.reviewInfoText.visibility=View.GONE
        binding.reviewTermsLayout.visibility=View.GONE
        binding.reviewActionLayout.visibility=View.GONE
    }
}
