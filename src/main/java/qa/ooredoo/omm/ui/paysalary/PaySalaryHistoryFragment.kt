/*
 * Shows the salary history of a registered domestic worker chosen in the pay-salary session.
 * initViews copies the registered workers and the selected worker from PaySalarySessionHolder and
 * sets up the view model's date range. It then builds the picker rows and hands each view model
 * LiveData to a handler wrapped in CallbackAdapter. Loads go through loadSalaryHistory, which
 * reads the selected worker and the fromDate and toDate fields and sends one salary-history
 * request. Those handlers share this fragment's fields as state, so workersList and selectedDw
 * must be set before any load or list rebuild.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.annotation.SuppressLint
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBindingBase
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils
import app.util.DateFormatType

class PaySalaryHistoryFragment : BaseBottomSheetFragment<ListBindingBase, PaySalaryViewModel>() {


	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory

	lateinit var toolbarBtnCancel: MenuItem

	/**
	 * Holds only the registered workers; populateWorkerList reads it, so it must be assigned
	 * before that method runs.
	 */
	lateinit var workersList: ArrayList<DomesticWorkers>
	lateinit var selectedDw: DomesticWorkers
	var defaultDw: DomesticWorkers? = null
	var layoutManager: LinearLayoutManager? = null

	var salaryHistory: ArrayList<Any> = ArrayList()
	var workersAdapter: BindingListAdapter? = null
	var historyAdapter: com.google.android.material.bottomsheet.BottomSheetDialog? = null
	var salaryAdapter: BindingListAdapter? = null

	/**
	 * Picker rows that populateWorkerList rebuilds in place, so anything that holds this list
	 * object sees the new rows.
	 */
	val workerItems = ArrayList<CommonKeyValue>()

	var isLoaded = false
	var pageCount = 0
	/**
	 * Bounds of the requested range as Long values; loadSalaryHistory formats their decimal text,
	 * not a Date object.
	 */
	var fromDate: Long = 0
	var toDate: Long = 0
	var isRefreshing = false
	var isFirstLoad = true

	@JvmName("workersListOf") // the property workersList has the JVM getter getWorkersList
	fun getWorkersList(): ArrayList<DomesticWorkers> {
		return workersList
	}

	@JvmName("salaryHistoryOf") // the property salaryHistory has the JVM getter getSalaryHistory
	fun getSalaryHistory(): ArrayList<Any> {
		return salaryHistory
	}

	override fun createViewModel(): BaseViewModel {
		return ViewModelProvider(
            this,
            viewModelFactory
        )[PaySalaryViewModel::class.java]
	}

	override fun getLayoutId(): Int = R.layout.fragment_pay_salary_history

	@SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
	override fun initViews() {

		val paySalaryData = PaySalarySessionHolder.paySalaryData

		requireActivity().addMenuProvider(ToolbarMenuHandler(22,this), viewLifecycleOwner)
		(activity as PaySalaryActivity).hideToolbar()
		// Comparing registered with true drops workers whose flag is false as well as those whose
		// flag is null.
		workersList = paySalaryData.domesticWorkers
			.filter { it.registered == true } as ArrayList<DomesticWorkers>

		// Throws if the session holds no selected worker; it must be set before populateWorkerList
		// below and before any history load.
		selectedDw = PaySalarySessionHolder.paySalaryData.selectedDomesticWorker!!

		viewModel!!.initDateRange()
		populateWorkerList(selectedDw.dwCustomerId)

		setDebouncedClick(binding!!.imageView, ExchangeRateObserver(this))

		val salaryViewModel = viewModel!!

		(salaryViewModel.historyLiveData as androidx.lifecycle.MutableLiveData<ArrayList<Any>>)
            .observe(viewLifecycleOwner, CallbackAdapter(0, SalaryHistoryLoadHandler(salaryViewModel, this)))

		salaryViewModel.maxDateLiveData.observe(
			viewLifecycleOwner,
			CallbackAdapter(0, HistoryLongCallbackNoop(this))
		)

		salaryViewModel.periodStartLiveData.observe(
			viewLifecycleOwner,
			CallbackAdapter(0, HistorySecondLongSetter(this))
		)

		salaryViewModel.periodEndLiveData.observe(
			viewLifecycleOwner,
			CallbackAdapter(0, HistorySetTimestampHandler(this))
		)

		salaryViewModel.minDateLiveData.observe(
			viewLifecycleOwner,
			CallbackAdapter(0, HistoryLongCallbackIgnore(this))
		)

		salaryViewModel.reachedMinDateLiveData.observe(
			viewLifecycleOwner,
			CallbackAdapter(0, HistoryWorkersLoadedHandler(this))
		)
	}

	fun populateWorkerList(selectedId: String?) {
		// Clearing first makes the call repeatable, so choosing another worker replaces the rows
		// rather than appending. For workers A and B with selectedId B, the result is two rows,
		// with A unselected and B selected.
		workerItems.clear()
		for (i in this.workersList.indices) {
			// Throws if a worker has no customer id; with a null selectedId, equals is false, so
			// no row is marked.
			val isSelected = this.workersList[i].dwCustomerId!!.equals(selectedId)
			val item = CommonKeyValue(
				workersList[i].dwCustomerId!!,
				workersList[i].dwName!!,
				"",
				isSelected
			)
			workerItems.add(item)
		}
	}


	@SuppressLint("LogNotTimber")
	override fun onResume() {
		super.onResume()
		// Logs a view event on every resume, not only when the screen is first shown.
		viewModel!!.logEvent("view", getAnalyticsKey(""), "")
	}

	companion object {
		// The name the worker and OTP handlers use for loadSalaryHistory.
		@JvmStatic
		fun fetchSalaryHistory(fragment: PaySalaryHistoryFragment, showLoading: Boolean) = loadSalaryHistory(fragment, showLoading)

		// Requests the selected worker's salary history between the fragment's from and to dates.
		@JvmStatic
		fun loadSalaryHistory(fragment: PaySalaryHistoryFragment, showLoading: Boolean) {
			val viewModel = fragment.viewModel!!
			val dwCustomerId = fragment.selectedDw.dwCustomerId!!
			val fromDate = fragment.fromDate
			val toDate = fragment.toDate
			// When showLoading is false the request runs without switching the loading state on,
			// and SalaryHistoryRequestConfigurer receives the same flag.
			if (showLoading) {
				viewModel.setLoading(true, false)
			}
			val formatType = DateFormatType.SLASH_DATE_MON_YEAR
			// Both bounds go to formatDate as the decimal text of their Long values, using the
			// slash day-month-year format type.
			val from = CommonUtils.formatDate(fromDate.toString(), formatType)
			val to = CommonUtils.formatDate(toDate.toString(), formatType)
			val request = PaySalaryRequestHashMap.dwSalaryHistoryRequestHashMap(dwCustomerId, from, to)
			viewModel.paySalaryUseCase.execute(
				request,
				ApiRequestType.DWSALARYHISTORY,
				SalaryHistoryRequestConfigurer(viewModel, showLoading)
			)
		}
	}

	// The worker picked in the filter sheet before it is confirmed, the list position restored after
	// a reload, and this fragment's own form of loadSalaryHistory.
	var selectedDwTemp: DomesticWorkers? = null
	var scrollPosition = 0

	fun fetchSalaryHistory(showLoading: Boolean) = loadSalaryHistory(this, showLoading)
}
