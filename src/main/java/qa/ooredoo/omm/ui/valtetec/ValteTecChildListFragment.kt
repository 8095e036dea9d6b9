/*
 * Shows the current flow model's child entries as a list in a bottom sheet. initViews registers a
 * menu provider, sets the host's expanded toolbar with a close indicator, then copies
 * childInfoList from the view model's QID data into childItems. It hands that list to a
 * BindingListAdapter whose row clicks go to a PaymentActionHandler holding this fragment. onResume
 * logs a view event each time the fragment resumes, not only on first display.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecyclerBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import app.valtetec.ValteTecModel
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import app.util.PromoConstants

/**
 * Fragment to display the list of child items of the current sub-wallet model.
 */
class ValteTecChildListFragment :
    BaseBottomSheetFragment<RecyclerBinding2, ValteTecViewModel>() {

    private var qidModel: ValteTecModel = ValteTecModel()
    /**
     * Public, and empty until initViews replaces it with the model's childInfoList, so anything
     * reading it before then sees no items.
     */
    var childItems: ArrayList<ChildInfo> = ArrayList()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_childlist
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", analyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and a
        // rebuilt view does not stack a second copy.
        requireActivity().addMenuProvider(
            MenuActionHandler(0),
            viewLifecycleOwner
        )

        // The host must be ValteTecCreateActivity with a support action bar, because the casts
        // and the !! below throw otherwise.
        PromoConstants.currentScreen = this::class.java.name

        (activity as ValteTecCreateActivity).showExpandedToolbar(
            getString(R.string.create_valtetec),
            getString(R.string.txt_select_ph_no)
        )

        (activity as AppCompatActivity).supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }

        //Get the child list and display
        childItems = viewModel.getQIDData().childInfoList

        // RecyclerView Binding List Adapter
        adapter = BindingListAdapter(R.layout.item_child_layout).apply {
            // The qualified this is needed because plain this inside apply is the adapter, not the
            // fragment.
            itemClickListener = PaymentActionHandler(5, this@ValteTecChildListFragment)
        }

        binding.mRecyclerView.adapter = adapter
        // The adapter is attached to the RecyclerView first and filled afterwards; the !! holds
        // because adapter was assigned just above.
        adapter!!.setItems(childItems)
    }
}
