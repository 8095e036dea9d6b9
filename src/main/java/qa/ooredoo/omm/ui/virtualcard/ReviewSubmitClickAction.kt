/*
 * Handles the review screen's submit button. It logs an analytics click named after the card
 * action. It then either requests an OTP of the matching type for the label amount, or confirms
 * straight away with the card number when no OTP is required.
 */
package qa.ooredoo.omm.ui.virtualcard

import app.util.CommonUtils
import app.util.OtpType
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel

class ReviewSubmitClickAction(private val fragment: VirtualCardReviewFragment) : Function0<Unit> {
    override fun invoke() {
        // The cardAction value picks the branch. Any value other than loadCard or unloadCard, null
        // included, is treated as card creation.
        when (CommonUtils.cardAction) {
            "loadCard" -> {
                fragment.viewModel.checkPayeeInfo(
                    "click",
                    "btn_vc_load_click", fragment.getAnalyticsKey("")
                )
                // When an OTP is required, the confirmation is left to the OTP step.
                if (fragment.labels.otpRequired)
                    VirtualCardViewModel.generateOtp(fragment.viewModel,
                        OtpType.OTP_TYPE_VC_LOAD.value,
                        fragment.labels.amount
                    )
                else
                    fragment.viewModel.confirmIssueNewVirtualCard(fragment.labels.cardNumber, "", true)
            }

            "unloadCard" -> {
                fragment.viewModel.checkPayeeInfo(
                    "click",
                    "btn_vc_unload_click", fragment.getAnalyticsKey("")
                )
                if (fragment.labels.otpRequired)
                    VirtualCardViewModel.generateOtp(fragment.viewModel,
                        OtpType.OTP_TYPE_VC_UNLOAD.value,
                        fragment.labels.amount
                    )
                else
                    fragment.viewModel.confirmFundTransfer(fragment.labels.cardNumber, "", false)
            }

            else -> {
                fragment.viewModel.checkPayeeInfo(
                    "click",
                    "btn_vc_create_click", fragment.getAnalyticsKey("")
                )
                if (fragment.labels.otpRequired)
                    VirtualCardViewModel.generateOtp(fragment.viewModel,
                        OtpType.OTP_TYPE_VC_ISSUE.value,
                        fragment.labels.amount
                    )
                else
                    fragment.viewModel.confirmIssueNewVirtualCard(fragment.labels.cardNumber, "", false)
            }
        }
    }
}
