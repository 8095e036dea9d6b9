/*
 * Shows the parent's sub-wallets inside ValteTecListActivity and starts the create and pending
 * flows. initViews hides the collapsing header, wires both create buttons to
 * ValteTecChildListLoader and the pending button to a child-fragment ValteTecApprovalListFragment.
 * It then builds the RecyclerView and hands each view-model LiveData to its handler class.
 * onResume sends the GETSUBWALLETLIST request on every return to the screen, so the list is
 * reloaded each time. The handlers fill items and helper, and this screen records itself in
 * PromoConstants.currentScreen, which the activity's back handling reads.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiRequestType
import app.databinding.CollapsingHeaderBinding
import app.databinding.ListFabBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.ValteTecRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import app.valtetec.ValteTecModel
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import app.valtetec.ValteTecSession
import app.util.PromoConstants

class ValteTecListFragment() :
    BaseBottomSheetFragment<ListFabBinding, ValteTecViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Held as a generic adapter and cast to ValteTecAdapter in the observers below.
     */
    var valteTecAdapter: RecyclerView.Adapter<*>? = null
    private var valteTecModel: ValteTecModel = ValteTecModel()
    private val valteTecList = mutableListOf<ValteTecModel>()


    override fun createViewModel(): BaseViewModel {

        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_list
    }

    override fun initViews() {
        requireActivity().addMenuProvider(ValteTecListMenuProvider(), viewLifecycleOwner)

        // The activity's handleBackPress compares against this value to decide that back should
        // leave.
        PromoConstants.currentScreen = ValteTecListFragment::class.java.name

        // The cast throws if this fragment is hosted by any other activity.
        val activity = getActivity() as ValteTecListActivity

        (activity?.binding as CollapsingHeaderBinding).container.visibility = View.GONE
        (activity?.binding as CollapsingHeaderBinding).collapsingToolbar.isTitleEnabled = false
        val supportActionBar = (getActivity() as AppCompatActivity).supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        val viewModelInstance = viewModel as ValteTecViewModel
        valteTecModel = ValteTecSession.valteTecModel
        binding.tvCreateValtetec.setDebouncedClick {
            // Both create entries reset the shared retry counter to 0, so each new attempt starts
            // with a fresh count.
            PromoConstants.valteTecRetryAttempt = 0
            ValteTecChildListLoader(this).invoke()
            viewModel.trackEvent(
                "clicked",
                getAnalyticsKey("telecom.myservices"),
                "CreateValtetecClicked"
            )
        }
        binding.addButton.setOnClickListener {

            PromoConstants.valteTecRetryAttempt = 0
            ValteTecChildListLoader(this).invoke()
            viewModel.trackEvent(
                "clicked",
                getAnalyticsKey("telecom.myservices"),
                "CreateValtetecClicked"
            )
        }
        // Placed in the child manager, so the activity's back handling pops it before acting on
        // this screen.
        binding.tvPendingSubwallets.setDebouncedClick {
            val ft = childFragmentManager.beginTransaction()
            ft.replace(R.id.container, ValteTecApprovalListFragment())
            ft.addToBackStack(ValteTecApprovalListFragment::class.simpleName)
            ft.commit()
            viewModel.trackEvent(
                "clicked",
                getAnalyticsKey("telecom.myservices"),
                "PendingValtetecClicked"
            )
        }

        // The adapter receives a copy of items, so later changes to items are not seen through
        // this list.
        valteTecAdapter = ValteTecAdapter(ArrayList(items))
        binding.rvSubwallets.adapter = valteTecAdapter
        binding.rvSubwallets.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        binding.rvSubwallets.setHasFixedSize(true)

        binding.rvSubwallets.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity().applicationContext,
                binding.rvSubwallets
            ) { view, position -> DispatchingListener(10, this).onPositionClick(view, position) }
        )

        viewModel.subWalletsLiveData.observe(viewLifecycleOwner, ValteTecListHandler(this)::invoke)

        viewModel.pendingSubWalletsLiveData.observe(viewLifecycleOwner, PendingValteTecListHandler(this)::invoke)
        // The parent's numbers that may get a sub-wallet open the create screens (the create taps load them), and
        // the relationships that come with them are the ones the relationship step offers.
        viewModel.childInfoLiveData.observe(viewLifecycleOwner, ValteTecChildListHandler(this)::invoke)
        // Clears before adding, so a repeated relationship response replaces the session list
        // instead of duplicating it.
        viewModel.relationshipLiveData.observe(viewLifecycleOwner) { ValteTecSession.valteTecModel.relationShipList.run { clear(); addAll(it) } }

        // Runs once per view. On the first non-null data it removes its own observers, appends a
        // row whose msisdn is "0" and requests the sub-wallet list.
        viewModel.loadingLiveData.value.observe(viewLifecycleOwner) { it ->
            val adapter: ValteTecAdapter? = valteTecAdapter as ValteTecAdapter?
            it.data.let {
                if (it != null) {
                    viewModel.loadingLiveData.value.removeObservers(viewLifecycleOwner)
                    adapter?.appendItem(ValteTecModel(_valtetec_msisdn = "0"))
                    viewModel.fetchSubWalletsList()

                }
            }

        }

        // Every refresh event redraws the whole list; the unchecked cast assumes initViews has
        // already set the adapter.
        viewModel.refreshLiveData.value.observe(viewLifecycleOwner) {
            val adapter = valteTecAdapter as ValteTecAdapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the progress bar and requests the sub-wallet list for the logged-in customer each time
     * the screen resumes.
     */
    override fun onResume() {
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
        viewModel.showProgressBar(true, false)

        // A missing key yields "", so the "0" below is only used when getString returns null.
        val msisdn = viewModel.sharedPref.preferences.getString("g_loginCustomerId", "")
        val valteTecRequestHashMap = ValteTecRequestHashMap.getSubWalletsListRequestHashMap(
            msisdn ?: "0"
        )
        viewModel.valteTecUseCase.execute(
            valteTecRequestHashMap,
            ApiRequestType.GETSUBWALLETLIST, ValteTecFrontPicRequestConfigurer(viewModel))

        // The request is queued before super.onResume runs.
        super.onResume()
    }

    // The sub-wallets the list shows (its response handler fills them) and the row being turned on or off.
    val items = arrayListOf<qa.ooredoo.omm.data.model.responsemodel.ValteTec>()
    /**
     * Shared with the handlers and row taps to track which row is being switched.
     */
    val helper = ValteTecListSelection()
}
