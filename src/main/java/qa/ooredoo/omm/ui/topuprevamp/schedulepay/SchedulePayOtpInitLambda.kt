/*
 * Sets up the OTP step once the schedule data arrives. It keeps the data as otpRequest, shows the
 * prefixed number as the title and restarts the session timer when visible. It then shows the
 * progress bar and sends the LOCALGENERATEOTP request, whose reply goes to SchedulePaySubmitBlock.
 * Finally it attaches the input watcher, the submit and resend handlers, the subtitle click and
 * the IME done listener.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.setDebouncedClick
import qa.ooredoo.omm.ui.common.ImeDoneListener
import qa.ooredoo.omm.ui.payments.InputWatcher
import app.network.ApiRequestType
import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import app.topup2.SchedulePayData

class SchedulePayOtpInitLambda(
    private val fragment: SchedulePayOtpFragment
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val data = p1 as SchedulePayData

        fragment.otpRequest = data

        var formattedCode = data.msisdn
        // The title is the scheduled number with this prefix, e.g. msisdn "55123456" shows as "+97455123456".
        val prefix = "+974"
        val codeWithPrefix = prefix + formattedCode

        (fragment.binding as OtpVerifyBinding).titleText.setText(codeWithPrefix)
        // Only the timer restart depends on visibility; the OTP request below is sent either way.
        if (fragment.isVisible) {
            val otpActivity = fragment.requireActivity()
            CommonUtils.scheduleDelayedTask(otpActivity)
        }

        val viewModel = fragment.viewModel as SchedulePayViewModel
        viewModel.showProgressBar(true, false)

        // The request carries only the common fields from getCommonRequestHashMap; nothing from
        // data is added to it.
        val request = CommonRequestHashMap.getCommonRequestHashMap()
        val requestType = ApiRequestType.LOCALGENERATEOTP

        viewModel.commonUseCase.executeApiRequest(
            request,
            requestType,
            SchedulePaySubmitBlock(viewModel)
        )

        (fragment.binding as OtpVerifyBinding).edtOtp.addTextChangedListener(
            InputWatcher(
                InputWatcher.KIND_SCHEDULE_OTP,
                fragment
            )
        )

        // Submit and resend go through setDebouncedClick, while the subtitle and the keyboard
        // action use plain listeners.
        setDebouncedClick(
            fragment,
            (fragment.binding as OtpVerifyBinding).btnSubmitOtp,
            SchedulePayOtpSubmitHandler(fragment)
        )

        setDebouncedClick(
            fragment,
            (fragment.binding as OtpVerifyBinding).btnResend,
            SchedulePayOtpResendHandler(fragment)
        )

        (fragment.binding as OtpVerifyBinding).subtitleText.setOnClickListener(
            ClickHandler(
                1,
                fragment
            )
        )

        (fragment.binding as OtpVerifyBinding).edtOtp.setOnEditorActionListener(
            ImeDoneListener(
                28,
                fragment
            )
        )
    }
}
