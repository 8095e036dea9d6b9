/*
 * Amount step of schedule pay, shown as a bottom sheet on the activity's shared
 * SchedulePayViewModel. For a HALA_TOPUP biller, setup fetches the balance, stores it formatted on
 * the view model and passes the response to BalanceResponseHandler. Each statusData emission
 * refreshes schedulePayData and rebuilds the screen through SchedulePayAmountInitializer. minState
 * keeps amount current, amountState backs max, and onNextClicked hands this fragment to
 * AmountNextClickHandler.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.SchedulePayBinding
import javax.inject.Inject
import app.topup2.SchedulePayData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.util.CommonUtils

class SchedulePayAmountFragment :
    BaseBottomSheetFragment<SchedulePayBinding, SchedulePayViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Follows minState parsed as a double, falling back to 0.0 when the text does not parse.
     * Unlike max, commas are not stripped here, so "1,000" gives 0.0 while "10" gives 10.0.
     */
    var amount: Double = 0.0
    var fee = 0.0
    /**
     * The Hala top-up's largest amount, which the next button checks against: the maximum the limits
     * reply left in amountState (HalaMinMaxHandler), without its grouping.
     */
    val max: Double
        get() = viewModel.amountState.value?.replace(",", "")?.toDoubleOrNull() ?: 0.0
    /**
     * Holds an empty default until statusData first emits to the observer in initViews.
     */
    var schedulePayData = SchedulePayData()

    var msisdn = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_pay_amount
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestOtp("view", getAnalyticsKey(schedulePayData.billerId), "")
        if (isVisible) {
            // This runs only while the fragment is visible, both here and in initViews.
            CommonUtils.scheduleDelayedTask(requireActivity())
        }
    }

    override fun createViewModel() =
        activityViewModels<SchedulePayViewModel> { viewModelFactory }.value

    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        binding.viewModel = viewModel

        if (isVisible) {
            CommonUtils.scheduleDelayedTask(requireActivity())
        }


        viewModel.apply {
            // This local shadows the fragment's field and reads the value the activity already
            // published. If it is null, the safe call skips the balance request.
            var schedulePayData = statusData.value

            if (schedulePayData?.billerId == "HALA_TOPUP") {
                // Loading is switched on before the request and cleared in the success callback,
                // before the balance is used.
                setLoadingState(true, false)
                commonUseCase.execute(
                    CommonRequestHashMap.getCommonRequestHashMap(),
                    ApiRequestType.GETBALANCE,
                    { balance ->

                        setLoadingState(false, true)
                        // The formatted balance is stored on the view model before
                        // BalanceResponseHandler processes the same response.
                        this.currentBalance =
                            CommonUtils.formatBalance(balance.getCurrentBalance()!!)
                        BalanceResponseHandler(this)(balance)
                    }
                )
            }
        }

        viewModel.apply {
            statusData.observe(viewLifecycleOwner) { status ->
                schedulePayData = status
                SchedulePayAmountInitializer(this@SchedulePayAmountFragment)(status)
            }

            loadingState.observe(
                viewLifecycleOwner,
                {


                    // The progress bar and the proceed card are toggled in opposite directions, so
                    // the proceed card stays hidden while the state is LOADING.
                    binding.smoothProgressBar.visibility =
                        if (it == ProgressState.LOADING) View.VISIBLE else View.GONE
                    binding.cvProceed.visibility =
                        if (it == ProgressState.LOADING) View.GONE else View.VISIBLE


                })
            minState.observe(viewLifecycleOwner) { amount ->
                this@SchedulePayAmountFragment.amount = amount.toDoubleOrNull() ?: 0.0
            }


        }

    }

    /** The next button's click (SchedulePayAmountInitializer sets it up): AmountNextClickHandler. */
    fun onNextClicked() = AmountNextClickHandler(this).invoke()
}
