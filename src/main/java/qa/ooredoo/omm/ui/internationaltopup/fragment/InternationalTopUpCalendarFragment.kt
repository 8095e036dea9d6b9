/*
 * A bottom sheet for editing a scheduled international top-up's auto-pay: it prefills a
 * day-of-month field and a start-date field from the shared TopUpStateHolder.ituModel, gives each
 * control a CalendarClickListener or AutoPayTextWatcher, and on confirm writes the start date back
 * into the model's schedulePayData. The view model comes from the activity's ViewModelProvider, so
 * it is the same instance the other top-up fragments get from that activity. Picker choices come
 * back through listenerDaySelected and listenerStartDateSelected, which fill the from and to
 * inputs.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import app.databinding.AutoCompleteFormBinding2
import java.util.Calendar
import javax.inject.Inject
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder
import app.util.CommonUtils
import app.util.DateFormatType
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.AutoPayTextWatcher

class InternationalTopUpCalendarFragment :
    BaseBottomSheetFragment<AutoCompleteFormBinding2, InternationalTopUpViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_pay_calender
    }

    override fun onResume() {
        super.onResume()
        viewModel!!.trackEvent(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun createViewModel(): InternationalTopUpViewModel {
        // Scoped to requireActivity() rather than the fragment, so the existing activity-level
        // InternationalTopUpViewModel is reused; viewModelFactory must be injected before this
        // runs or the lateinit access throws.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(InternationalTopUpViewModel::class.java)
    }

    override fun initViews() {
        with(binding) {
            mLabel.visibility = View.VISIBLE

            mFromLayout.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_down)
            mToLayout.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_down)

            val ituModel = TopUpStateHolder.ituModel

            // Only a model that is already scheduled is prefilled and gets an enabled button;
            // otherwise both fields stay empty and the button starts disabled.
            if (ituModel.schedulePayData.isScheduled()) {

                edtTopUpDayOfMonth.setText(
                    Editable.Factory.getInstance()
                        .newEditable(ituModel.schedulePayData.getDayOfMonth())
                )

                // A null start date becomes an empty field, which the confirm button later rejects
                // with a toast.
                var lastDebitDay = ituModel.schedulePayData.getStartDate() ?: ""

                if (ituModel.schedulePayData.isRecurring()) {
                    val cal: Calendar = Calendar.getInstance()
                    val todayDate = CommonUtils.formatMillis(
                        cal.timeInMillis.toString(),
                        DateFormatType.DATE_MON_YEAR
                    )
                    // Both sides are strings in the DATE_MON_YEAR format, so this matches only
                    // when the stored start date is exactly today's formatted date.
                    if (todayDate == lastDebitDay) {
                        // The notice has a single dismiss button and two empty callbacks, so
                        // nothing waits on it and the date is still moved below.
                        showConfirmSheet(
                            BottomSheetData(
                                getString(R.string.recurring_payments),
                                getString(R.string.txt_edit_todays_recurring_payment),
                                getString(R.string.okay_gotit),
                                "",
                                "dismissBtn"
                            ),
                            {}, {}
                        )
                        // The new date is one month after today, which here equals the stored
                        // date; Calendar.add clamps the day, so a day-31 start followed by a
                        // 30-day month becomes day 30.
                        cal.add(Calendar.MONTH, 1)
                        lastDebitDay = CommonUtils.formatMillis(
                            cal.timeInMillis.toString(), DateFormatType.DATE_MON_YEAR
                        )
                    }
                }

                edtTopUpStartDate.setText(
                    Editable.Factory.getInstance()
                        .newEditable(lastDebitDay)
                )

                CommonUtils.setButtonEnabledState(btnAutoPayTopUp, true)
            } else {
                CommonUtils.setButtonEnabledState(btnAutoPayTopUp, false)
            }
            // Each control gets CalendarClickListener with its own number: 0 and 1 for the two
            // fields, 2 and 3 for the layouts' end icons, 4 and 5 for the layouts themselves.
            edtTopUpDayOfMonth.setOnClickListener(CalendarClickListener(this@InternationalTopUpCalendarFragment, 0))
            edtTopUpStartDate.setOnClickListener(CalendarClickListener(this@InternationalTopUpCalendarFragment, 1))
            mFromLayout.setEndIconOnClickListener(CalendarClickListener(this@InternationalTopUpCalendarFragment, 2))
            mToLayout.setEndIconOnClickListener(CalendarClickListener(this@InternationalTopUpCalendarFragment, 3))
            // The watchers are added only after the prefill above, so setting the saved values
            // does not fire them; only later edits do.
            edtTopUpDayOfMonth.addTextChangedListener(
                AutoPayTextWatcher(this@InternationalTopUpCalendarFragment, 0)
            )
            edtTopUpStartDate.addTextChangedListener(
                AutoPayTextWatcher(this@InternationalTopUpCalendarFragment, 1)
            )
            mFromLayout.setOnClickListener(CalendarClickListener(this@InternationalTopUpCalendarFragment, 4))
            mToLayout.setOnClickListener(CalendarClickListener(this@InternationalTopUpCalendarFragment, 5))
            btnAutoPayTopUp.setDebouncedClick {
                // An empty start date only shows a toast; the sheet is still dismissed afterwards,
                // with no result set and the model unchanged.
                if (binding.edtTopUpStartDate!!.text.toString().isEmpty()) {
                    CommonUtils.showToast(
                        requireActivity(), getString(
                            R.string.enter_value_for_field_name,
                            getString(R.string.select_last_payment_month)
                        )
                    )
                } else {
                    // The result bundle is empty, so the listener for this key only learns that
                    // the sheet was confirmed; the date travels through TopUpStateHolder on the
                    // next line, not in the bundle.
                    setFragmentResult(
                        "InternationalTopUpScheduledPayFragment",
                        bundleOf()
                    )
                    TopUpStateHolder.ituModel.schedulePayData.setLastPayDebit(binding.edtTopUpStartDate!!.text.toString())
                }
                dismiss()
            }
        }
    }

    // The pickers' choices (ExchangeHouseCallbackAdapter's kinds 25 and 26 for this screen): a new
    // day clears the start date chosen against the old one.
    fun listenerDaySelected(day: String) {
        binding.mFromInput.setText(Editable.Factory.getInstance().newEditable(day))
        binding.mToInput.text.clear()
    }

    /**
     * Unlike a day choice, a start date choice leaves the from input untouched.
     */
    fun listenerStartDateSelected(date: String) =
        binding.mToInput.setText(Editable.Factory.getInstance().newEditable(date))
}
