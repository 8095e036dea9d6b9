/*
 * Calendar step of a full-payment schedule; the activity opens it first when payType is "FULL". On
 * each statusData emission, the fragment keeps the data and hands itself to SchedulePayViewSetup,
 * which builds the screen. The picker callbacks write the chosen day into mFromInput and the start
 * date into mToInput.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.AutoCompleteFormBinding2
import javax.inject.Inject
import app.topup2.SchedulePayData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.valtetec.MenuActionHandler

class SchedulePayCalenderFragment :
    BaseBottomSheetFragment<AutoCompleteFormBinding2, SchedulePayViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var schedulePayData = SchedulePayData()

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_pay_calender
    }

    override fun createViewModel() = activityViewModels<SchedulePayViewModel> { viewModelFactory }.value

    override fun onResume() {
        super.onResume()
        // The analytics key is built from an empty string here, not from the biller id that the
        // other steps use.
        viewModel.requestOtp("view", getAnalyticsKey(""), "")
    }


    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // Tying the menu provider to viewLifecycleOwner removes it when this view is destroyed, so
        // replaced steps leave no menu behind.
        requireActivity().addMenuProvider(MenuActionHandler(7), viewLifecycleOwner)



        viewModel.statusData.observe(viewLifecycleOwner) { status ->

            schedulePayData = status
            SchedulePayViewSetup(this)(status)

        }

    }

    // The day and start-date pickers' choices (CalendarDoneClickHandler, CalendarStartDateClickHandler;
    // the schedule-pay hub's kinds 0 and 1): a new day clears the start date chosen against the old one.
    fun listenerDaySelected(day: String) {
        binding.mFromInput.setText(Editable.Factory.getInstance().newEditable(day))
        binding.mToInput.text.clear()
    }

    /**
     * Sets only the start date and leaves the chosen day as it is.
     */
    fun listenerStartDateSelected(date: String) =
        binding.mToInput.setText(Editable.Factory.getInstance().newEditable(date))
}
