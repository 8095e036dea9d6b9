/*
 * Drives the step where the user chooses when the salary is paid. It takes the shared session
 * data, publishes it on loadingLiveData and prefills both date fields from the stored next payment
 * date. It then offers days 1 to 31 in a dropdown and attaches a text watcher to each field. Next
 * then sends the worker validation, and the reply comes back on createDwLiveData. Because the
 * prefill happens before the watchers are attached, the prefilled text does not trigger them.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding.AutoCompleteFormBinding
import app.model2.PaySalaryData
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import app.util.CommonUtils
import app.util.DateFormatType

class PaySalaryScheduleFragment :
    BaseBottomSheetFragment<AutoCompleteFormBinding, PaySalaryViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var paySalaryData: PaySalaryData
    /**
     * dayNames is the storage behind startDateList, so writing either one changes both. Reading
     * either before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dayNames: Array<String>
    /** The start dates offered for the chosen day (the watcher rebuilds them), kept in dayNames. */
    var startDateList: Array<String>
        get() = dayNames
        set(value) { dayNames = value }

    lateinit var numberList: Array<Int>

    override fun getLayoutId(): Int = R.layout.fragment_pay_salary_schedule

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[PaySalaryViewModel::class.java]
    }

    override fun initViews() {
        // Tying the provider to viewLifecycleOwner removes the menu when this view is destroyed.
        requireActivity().addMenuProvider(ToolbarMenuHandler(28, this), viewLifecycleOwner)
        (activity as PaySalaryActivity).showToolbar(
            getString(R.string.when_you_like_pay),
            ""
        )

        paySalaryData = PaySalarySessionHolder.paySalaryData
        viewModel.loadingLiveData.value=paySalaryData

        // No value (a worker being added) or an empty one means no date yet, so Next starts disabled.
        if (!paySalaryData.nextPaymentDate.isNullOrEmpty()) {
            // The same stored date is formatted twice, as day of month for the first field and as
            // date, month and year for the second.
            binding.fromCurrencyInput.text = Editable.Factory()
                .newEditable(CommonUtils.formatMillis(paySalaryData.nextPaymentDate!!, DateFormatType.DAY_OF_MONTH))
            binding.toCurrencyInput.text = Editable.Factory()
                .newEditable(CommonUtils.formatMillis(paySalaryData.nextPaymentDate!!, DateFormatType.DATE_MON_YEAR))

            // Next starts enabled only when a stored date exists.
            CommonUtils.setButtonEnabledState(binding.btnNext, true)
        } else {
            CommonUtils.setButtonEnabledState(binding.btnNext, false)
        }

        ResourcesCompat.getDrawable(resources, R.drawable.ic_chevron_down, null)
            .also { binding.fromLayout.endIconDrawable = it }

        ResourcesCompat.getDrawable(resources, R.drawable.ic_chevron_down, null)
            .also { binding.toLayout.endIconDrawable = it }


        // The range includes 31, and every day is offered whatever the month's length.
        numberList = (1..31).toList().toTypedArray()

        val dayOfMonthAdapter = ArrayAdapter(
            activity as PaySalaryActivity, R.layout.item_day_of_month, numberList
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.actv_salary_schedule_day_of_month)
            .apply {
                setAdapter(dayOfMonthAdapter)
            }.setOnClickListener {
                viewModel.logEvent("click", AppConst.BTN_PSCHEDULE_LIST, getAnalyticsKey(""))
            }

        // The second argument (0 or 1) tells the shared watcher class which field it is watching.
        binding.fromCurrencyInput.addTextChangedListener(ScheduleTextWatcher(this, 0))
        binding.toCurrencyInput.addTextChangedListener(ScheduleTextWatcher(this, 1))

        // Next stores the dates and validates the worker (ScheduleNextClickHandler); the reply comes
        // back on createDwLiveData (DomesticWorkerRequestBuilder) to DomesticWorkerValidatedLambda.
        binding.btnNext.setDebouncedClick(ScheduleNextClickHandler(this))

        // The cast checks only that the held object is a MutableLiveData. Any other type throws
        // ClassCastException here, while the element type stays unchecked.
        @Suppress("UNCHECKED_CAST")
        (viewModel.createDwLiveData.value as MutableLiveData<ValidateAndCreateDomesticWorkerResponse>)
            .observe(viewLifecycleOwner, PaySalaryObserver(0, DomesticWorkerValidatedLambda(this)))


    }


}
