/*
 * Number-entry step, shown first when payType is not "FULL" and none of isScheduleAfterTxn,
 * isOwnNumber or isEditSchedulePay is set. InputWatcher watches the number field. On submit, the
 * typed text is written into schedulePayData.msisdn and the view model validates it. Each
 * itemsState result then goes to SchedulePayFragmentUtils.validateSubscription together with the
 * activity, the view model and the current data. statusData emissions replace the local data
 * object.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import androidx.appcompat.app.AppCompatActivity
import qa.ooredoo.omm.ui.base.setDebouncedClick
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.SchedulePayBinding3
import javax.inject.Inject
import app.topup2.SchedulePayData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.valtetec.MenuActionHandler
import app.util.CommonUtils

class SchedulePayMsisdnFragment : BaseBottomSheetFragment<SchedulePayBinding3, SchedulePayViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var schedulePayData = SchedulePayData()

    var msisdn = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_pay_msisdn
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestOtp("view", getAnalyticsKey(schedulePayData.billerId), "")
        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }
    }

    override fun createViewModel() = activityViewModels<SchedulePayViewModel> { viewModelFactory }.value

    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        requireActivity().addMenuProvider(MenuActionHandler(9), viewLifecycleOwner)

        binding.viewModel = viewModel
        // The number field enables next at 8 digits (InputWatcher's schedule kind); next checks the number.
        binding.amountField.addTextChangedListener(qa.ooredoo.omm.ui.payments.InputWatcher(qa.ooredoo.omm.ui.payments.InputWatcher.KIND_SCHEDULE_MSISDN, this))
        setDebouncedClick(binding.submitButton) {
            // The number is stored on the data before validation, so the itemsState handler
            // receives data that already carries it.
            schedulePayData.msisdn = binding.amountField.text.toString()
            viewModel.validateSubscription(schedulePayData.msisdn)
        }


        viewModel.apply {
            statusData.observe(viewLifecycleOwner) { status ->
                schedulePayData = status
            }

            // LiveData also redelivers its latest value to a new observer, so when this view is
            // recreated, the last validation result is handled again.
            itemsState.observe(viewLifecycleOwner) {
                SchedulePayFragmentUtils.validateSubscription(
                    requireActivity(),
                    this,
                    schedulePayData,
                    it
                )
            }
        }


    }

}
