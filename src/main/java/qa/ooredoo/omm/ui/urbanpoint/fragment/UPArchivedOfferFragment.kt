/*
 * A bottom sheet that lists archived offers. It binds the view model shared with the hosting
 * activity and hands each value of that view model's purchaseStatus LiveData to a list adapter. It
 * also logs a view event on every resume. Because the view model is scoped to the activity, this
 * sheet reads the same state that other sheets in that activity write.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UrbanPointBinding6 as UrbanPointBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPArchivedOfferFragment : BaseBottomSheetFragment<UrbanPointBinding, UrbanPointViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The base sheet's list adapter under the name the search and expand actions read. */
    val offerAdapter: BindingListAdapter? get() = adapter


    override fun getLayoutId(): Int {
        return R.layout.fragment_up_archived_offer
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so reopening the sheet or coming back to it logs the view again.
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        // Shared with the hosting activity
        return ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        // Assigned to the base sheet's adapter field before the list uses it; offerAdapter reads
        // that same field, so it stays null until initViews runs.
        adapter = BindingListAdapter(R.layout.item_up_archived).apply {
            itemClickListener = OnPositionClickListener { _, _ -> }
        }
        binding.listView.layoutManager = LinearLayoutManager(activity)
        binding.listView.adapter = adapter

        // Tied to viewLifecycleOwner, so a recreated view does not stack observers, and each
        // emission goes straight to setItems.
        viewModel.purchaseStatus.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
        }

        viewModel.resendEnabled.observe(viewLifecycleOwner) { }

        viewModel.otpValue.observe(viewLifecycleOwner) { }
    }
}
