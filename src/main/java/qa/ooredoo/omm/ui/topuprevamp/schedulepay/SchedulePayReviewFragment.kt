/*
 * Bottom-sheet review screen that shows the scheduled payment's details before confirmation. It
 * reads the shared activity-scoped view model's statusData. Each SchedulePayData emission is
 * stored in request, passed to ReviewRenderLambda, and written into the cells: number, bill,
 * biller, total, frequency, and start and end dates. onResume reports a view event with the
 * biller's analytics key through requestOtp.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.text.BidiFormatter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScheduleListBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.valtetec.MenuActionHandler
import app.topup2.SchedulePayData
import app.util.CommonUtils

class SchedulePayReviewFragment() :
    BaseBottomSheetFragment<ScheduleListBinding, SchedulePayViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val items: ArrayList<Any> = arrayListOf<Any>()
    /**
     * Used to wrap the customer number so that its digits keep their order inside right-to-left
     * text.
     */
    val bidiFormatter: BidiFormatter =
        BidiFormatter.getInstance()
    /**
     * Holds the latest SchedulePayData from statusData. It starts empty until the first emission.
     */
    var request: SchedulePayData = SchedulePayData()

    /** The schedule's currency, the wallet's. */
    fun getCurrency(): String = getString(R.string.qar)

    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_pay_review
    }


    override fun onResume() {
        super.onResume()
        viewModel.requestOtp(
            "view",
            getAnalyticsKey(request.getBillerId()),
            ""
        )
    }

    override fun createViewModel(): BaseViewModel {
        val provider = ViewModelProvider(requireActivity(), viewModelFactory)
        return provider[SchedulePayViewModel::class.java]
    }

    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // Tying the provider to viewLifecycleOwner removes the menu when the fragment's view is
        // destroyed.
        requireActivity().addMenuProvider(
            MenuActionHandler(menuType = 10),
            viewLifecycleOwner
        )
        binding.viewModel = viewModel

        viewModel.statusData.observe(this.viewLifecycleOwner) { data ->
            if (data is SchedulePayData) {
                request = data
                ReviewRenderLambda(this@SchedulePayReviewFragment)(data)
                binding.apply {
                    // A non-empty target alias is shown as it is. Otherwise the bidi-wrapped
                    // customer number is shown, so an empty alias never produces a blank cell.
                    val number: String? =
                        request.getmTargetAlias().takeIf { it.isNotEmpty() } ?: bidiFormatter.unicodeWrap(
                            request.getCustomerNumber()
                        )
                    val total: String? = NumberFormatter.formatDec(request.getAmount())
                    cellNumber.setSubTitleText(number)
                    cellBillName.setSubTitleText(request.getBillName())
                    cellBillerName.setSubTitleText(request.getBillerName())
                    // Shown as the currency string, a space, then the formatted amount from
                    // NumberFormatter.formatDec.
                    cellPaymentTotalAmount.setSubTitleText(
                        String.format(
                            "%s %s", getCurrency(), total
                        )
                    )
                    frequency.setSubTitleText(request.getFrequency())
                    // Start and end are epoch milliseconds, shown in dd-MMM-yyyy form.
                    startAt.setSubTitleText(
                        CommonUtils.epochMillisToDate(
                            request.getStartAt(),
                            "dd-MMM-yyyy"
                        )
                    )
                    endAt.setSubTitleText(
                        CommonUtils.epochMillisToDate(
                            request.getEndAt(),
                            "dd-MMM-yyyy"
                        )
                    )
                }
            }
        }
    }
}
