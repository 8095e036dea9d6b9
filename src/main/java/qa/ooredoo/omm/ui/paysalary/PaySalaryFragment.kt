/*
 * Lists the user's domestic workers as the first sheet of the pay-salary flow and starts the add,
 * delete and pay actions on them. The list comes from worker data held in PaySalarySessionHolder
 * or from a GETDOOMESTICWORKER call whose reply workersLiveData delivers. onResume resets the
 * session on each resume. Adding a worker stores it and its limits in the session before moving to
 * the reason step. PaySalaryActivity's isSubmitted and isLoading flags tell onResume when to
 * reload.
 */
package qa.ooredoo.omm.ui.paysalary

import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.PaySalaryListBinding
import app.ekyc.model.BottomSheetData
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import app.network.ApiRequestType
import app.util.RecyclerDividerDecoration
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter

class PaySalaryFragment : BaseBottomSheetFragment<PaySalaryListBinding, PaySalaryViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_pay_salary
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")

        // The workers are read from the session before reset, so the list shown here is the one
        // held before clearing, when it holds any.
        val sessionWorkers = PaySalarySessionHolder.getPaySalaryData().domesticWorkers
        // The copy is a new ArrayList, so the reset below cannot empty it.
        if (sessionWorkers.isNotEmpty()) workersList = ArrayList(sessionWorkers)

        // The reset comes after the copy and before the list is bound, so each resume starts a new
        // session.
        PaySalarySessionHolder.reset()
        setupWorkerList()

        // Each flag is cleared before its reload, so a later resume does not repeat it;
        // isSubmitted also shows the worker-deleted snackbar. When both flags are set, two
        // GETDOOMESTICWORKER calls go out.
        if ((activity as PaySalaryActivity).isSubmitted) {
            (activity as PaySalaryActivity).isSubmitted = false
            val uiErrorModel = UiErrorModel(
                getString(R.string.pay_salary_dw_deleted),
                SnackbarType.DARK_BAR_DELETE
            )
            viewModel.handleUiError(uiErrorModel)

            viewModel.showProgressBar(true, false)
            val commonRequestHashMap = CommonRequestHashMap.getCommonRequestHashMap()
            viewModel.paySalaryUseCase.callApi(
                commonRequestHashMap, ApiRequestType.GETDOOMESTICWORKER,
                PaySalaryValidateRequestInitializer(viewModel)
            )
        }

        if ((activity as PaySalaryActivity).isLoading) {
            (activity as PaySalaryActivity).isLoading = false
            viewModel.showProgressBar(true, false)
            val commonRequestHashMap = CommonRequestHashMap.getCommonRequestHashMap()
            viewModel.paySalaryUseCase.callApi(
                commonRequestHashMap, ApiRequestType.GETDOOMESTICWORKER,
                PaySalaryValidateRequestInitializer(viewModel)
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel() =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[PaySalaryViewModel::class.java]

    /**
     * Unset until session data or a fetch supplies workers; setupWorkerList skips binding while it
     * is unset.
     */
    lateinit var workersList: ArrayList<DomesticWorkers>

    lateinit var toolbarBtnCancel: MenuItem

    var workerAdapter: BindingListAdapter? = null
    val requestCodeDeleted = 1
    val requestCodeAdded = 2

    override fun initViews() {
        binding.viewModel = viewModel
        requireActivity().addMenuProvider(ToolbarMenuHandler(21, this), viewLifecycleOwner)
        (activity as PaySalaryActivity).hideToolbar()

        viewModel.workersLiveData.observe(viewLifecycleOwner, Observer {
            // A null list becomes empty. The session copy is cleared, so the next onResume, which
            // copies only a non-empty session list, keeps this fetched list.
            workersList = ArrayList(it.domesticWorkers.orEmpty())
            PaySalarySessionHolder.getPaySalaryData().domesticWorkers.clear()
            setupWorkerList()
        })

        viewModel.actionEvent.value.observe(viewLifecycleOwner, Observer(PaySalaryActionObserver(this)))
        viewModel.deleteLiveData.observe(viewLifecycleOwner, Observer {
            // deletePayload must be set before deleteLiveData emits; the !! throws otherwise.
            showPinEntrySheet(viewModel.deletePayload!!)
        })

        viewModel.addedLiveData.observe(viewLifecycleOwner, Observer {
            // Each limit in the reply becomes an UpToLimits with its max and daily amounts as
            // Double; two limits in give two entries out.
            val limits = mutableListOf<UpToLimits>()
            it.upToLimits.forEach { limit ->
                limits.add(
                    UpToLimits(
                        limit.paymentCode,
                        limit.maxAmount.toDouble(),
                        limit.dailyLimit.toDouble()
                    )
                )
            }

            // The worker takes the reply's customerId before it is stored in the session list.
            it.domesticWorker.customerId = it.customerId
            PaySalarySessionHolder.getPaySalaryData().domesticWorkers.add(it)
            // The new session entry gets workerPosition -1 and the converted limits, and is stored
            // before navigating.
            PaySalarySessionHolder.addToPaySalary(PaySalaryData().apply {
                workerPosition = -1
                upToLimits.addAll(limits)
            })

            navigateWithAnimation(R.id.action_paySalaryFragment_to_paySalaryReasonFragment)
        })
    }

    override fun navigateWithAnimation(actionId: Int) = (activity as PaySalaryActivity).navigate(actionId)

    /**
     * Builds a new adapter on every call and binds the whole list; does nothing while workersList
     * is unset.
     */
    fun setupWorkerList() {
        if (::workersList.isInitialized) {
            workerAdapter = BindingListAdapter(R.layout.item_domestic_worker)
            workerAdapter?.itemClickListener = PaymentActionHandler(
                1,
                this
            )

            val itemDecorator =
                RecyclerDividerDecoration(requireContext(), 52)
            // The divider is added only when the list has none, so repeated setup calls do not
            // stack dividers.
            if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(itemDecorator)
            binding.recyclerView.adapter = workerAdapter
            workerAdapter!!.setItems(workersList)
        }
    }

    /**
     * Starts at 1; showWorkerPicker overwrites it with the position passed in.
     */
    var selectedWorkerPosition = 1

    fun showWorkerPicker(position: Int) {
        selectedWorkerPosition = position

        val commonKyList = ArrayList<CommonKeyValue>()
        // Only workers with registered == true are offered, so false or null are skipped; null ids
        // and names become empty strings.
        workersList.forEach { worker ->
            if (worker.registered == true) commonKyList.add(
                CommonKeyValue(
                    worker.dwCustomerId ?: "",
                    worker.dwName ?: "",
                    worker.customerId ?: ""
                )
            )
        }
        // The last entry's value6 holds the count, so three registered workers give the third row
        // value6 = 3; an empty list is shown unchanged.
        if (commonKyList.isNotEmpty()) commonKyList[commonKyList.lastIndex].value6 = commonKyList.size

        showItemListSheet(
            BottomSheetData(
                getString(R.string.pay_salary_select_worker_label),
                list = commonKyList,
                type = "withoutRadioOption"
            ), ::listenerSelectedDw
        )
    }

    /**
     * The worker picker's row tap: ReceiverCallbackAdapter's kind for this screen (12) opens the
     * amount step or the history for the chosen worker.
     */
    /** A worker's delete: the confirmation sheet the view model's payload describes. */
    fun showPinEntrySheet(data: BottomSheetData) = showConfirmSheet(data, {}, {})

    /**
     * A new ReceiverCallbackAdapter is built on each tap and invoked at once with the chosen row.
     */
    fun listenerSelectedDw(item: CommonKeyValue) {
        ReceiverCallbackAdapter(
            1, this, PaySalaryFragment::class.java, "listenerSelectedDw",
            "listenerSelectedDw(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 12
        ).invoke(item)
    }
}
