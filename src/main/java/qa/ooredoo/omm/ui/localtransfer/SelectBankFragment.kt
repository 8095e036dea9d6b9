/*
 * Shows a bottom-sheet screen for choosing a local bank as a transfer destination. When the view
 * is created it asks the view model's use case for the bank list, builds a second sheet that
 * offers two transfer methods, and routes search taps, list taps and live-data updates to small
 * listener and callback classes. A result delivered to selectedBankHandler is copied into the
 * shared emptyRequest. That request then either opens the method sheet or is handed to
 * WhoIsRecipientFragment.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiRequestType
import app.compat.IntentExtras
import app.databinding.ListContentBinding
import app.databinding.RecyclerLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.internationaltopup.fragment.ObserverWrapper
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.OptionSheetAdapter
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import qa.ooredoo.omm.ui.base.BaseFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.CountryListAdapter
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import util.ScreenTracker

class SelectBankFragment : BaseBottomSheetFragment<RecyclerLayoutBinding, LocalTransferViewModel>() {

    /**
     * Injected before use. createViewModel reads it, so a lateinit access before injection would
     * throw.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.select_bank_fragment
    /**
     * Scoped to this fragment's own viewModelStore, so this instance is separate from any view
     * model the host activity holds.
     */
    override fun createViewModel(): LocalTransferViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[LocalTransferViewModel::class.java]

    var sessionHelper: CountryListAdapter? = null

    lateinit var mBottomSheetDialog: BottomSheetDialog
    val pendingItems = ArrayList<RecipientCountries>()
    var bankItems: List<RecipientCountries> = emptyList()
    /**
     * Collects the chosen bank's name, id and code in place. The same object is later put into
     * WhoIsRecipientFragment's arguments.
     */
    val emptyRequest = CapturedRecipientInfo()
    /**
     * accountLabels, accountValues and iconResIds line up by index. Entry 0 is the account number
     * with ic_bank, and entry 1 is the mobile number with ic_mobile.
     */
    private val accountLabels = ArrayList<String>()
    private val accountValues = ArrayList<String>()
    private val iconResIds =
        intArrayOf(R.drawable.ic_bank, R.drawable.ic_mobile)
    var searchQuery = ""
    private var addedRecipient = AddedRecipientCount()
    override fun onResume() {
        super.onResume()
        // Sends a "view" event on every resume, not only the first, with an empty final argument.
        viewModel.localTransferUseCase.trackEvent(
            "view",
            getAnalyticsKey("LOCAL_TRANSFER"),
            viewModel.getSelectedLanguage(),
            ""
        )
    }

    override fun initViews() {
        ScreenTracker.screenName = "select_bank"
        (activity as LocalTransferActivity).hideCollapsingHeader()
        // Clearing first means repeated initViews calls still leave exactly two labels and two
        // empty values for the adapter.
        accountLabels.clear()
        accountLabels.add(getString(R.string.qnb_account_number))
        accountLabels.add(getString(R.string.qnb_mobile_number))
        accountValues.clear()
        accountValues.add("")
        accountValues.add("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bar is shown before the request. BankListRequest receives the view model so
        // it can act on the response.
        viewModel.showProgressBar(true, false)
        viewModel.localTransferUseCase.fetchBankList(
            request = LocalTransferRequestHashMap.commonRequestHashMap(),
            requestType = ApiRequestType.GETBANKLIST,
            useCaseEvent = BankListRequest(viewModel)
        )

        // The default AddedRecipientCount is replaced only when the arguments carry one under
        // "addedRecipientCount".
        if (arguments != null && IntentExtras.getParcelable(requireArguments(), "addedRecipientCount", AddedRecipientCount::class.java) != null) {
            addedRecipient =
                IntentExtras.getParcelable(requireArguments(), "addedRecipientCount", AddedRecipientCount::class.java) as AddedRecipientCount
        }

        // Bottom sheet listing the available transfer methods
        mBottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetView = DataBindingUtil.inflate<ListContentBinding>(
            layoutInflater, R.layout.bottomsheet2, null, false
        )

        mBottomSheetDialog.setContentView(sheetView.root)
        mBottomSheetDialog.setCanceledOnTouchOutside(true)
        // The transparent window background lets the sheet layout's own background show through.
        mBottomSheetDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // The sheet's decor view is set to RTL or LTR explicitly, following CommonUtils.isArabic.
        if (CommonUtils.isArabic)
            mBottomSheetDialog.window!!.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_RTL
        else
            mBottomSheetDialog.window!!.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_LTR

        sheetView.emptyView.text = getString(R.string.qnb_transfer_method)

        val recyclerView = sheetView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        // The adapter keeps the lists built in initViews, which runs before this point in the
        // shown flow.
        recyclerView.adapter = OptionSheetAdapter(accountLabels, accountValues, iconResIds)
        recyclerView.addItemDecoration(RecyclerDividerDecoration(requireContext(), 52))

        binding.txtSearchBank.setDebouncedClick(CountrySearchLauncher(this))

        // The selection is initialised before the bank list observer is attached below.
        viewModel.initBankSelection()
        viewModel.bankListLiveData().observe(viewLifecycleOwner, ObserverWrapper(7, SelectedBankCallback(this)))

        // Taps on bank rows go to LocalBankClickListener, while taps inside the method sheet go to
        // TransferMethodClickListener.
        binding.rvLocalBankList.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireContext(),
                binding.rvLocalBankList,
                LocalBankClickListener(26, this)
            )
        )
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireContext(),
                recyclerView,
                TransferMethodClickListener(this)
            )
        )
        viewModel.uiState.value.observe(viewLifecycleOwner, ObserverWrapper(7, BankListLoadedCallback(this)))
    }

    /**
     * Created as a property initializer, so the launcher exists from construction, before any view
     * is built.
     */
    val selectedBankLauncher = createResultLauncher(::selectedBankHandler)

    /**
     * A bank picked on the search screen: QNB (id "0") asks whether the recipient is an account or
     * a mobile number; any other bank opens the recipient form for it.
     */
    fun selectedBankHandler(intent: Intent) {
        // If the intent has no "selectedCountry", emptyRequest keeps its earlier values, and the
        // id check below uses whatever bank was stored last. A null spareValue becomes an empty
        // code.
        IntentExtras.getParcelable(intent, "selectedCountry", RecipientCountries::class.java)?.let {
            emptyRequest.bankName = it.name
            emptyRequest.bankId = it.id
            emptyRequest.bankCode = it.spareValue.orEmpty()
        }
        // For example, id "0" only opens the method sheet and leaves bankType and naviMode
        // unchanged. Id "12" sets OTHER_BANKS and ADD, then navigates.
        if (emptyRequest.bankId == "0") {
            mBottomSheetDialog.show()
        } else {
            CommonUtils.bankType = "OTHER_BANKS"
            emptyRequest.naviMode = RecipientMode.ADD
            (activity as LocalTransferActivity).replaceFragment(
                WhoIsRecipientFragment().apply {
                    // The recipient form reads the captured bank details from the "recipientData"
                    // key.
                    arguments = Bundle().apply { putParcelable("recipientData", emptyRequest) }
                }
            )
        }
    }
}
