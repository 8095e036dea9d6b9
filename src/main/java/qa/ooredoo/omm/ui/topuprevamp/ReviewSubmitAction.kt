/*
 * Handles the review screen's submit tap. After logging an analytics click, it opens the OTP
 * screen with the top-up model when the transaction needs an OTP. Otherwise it confirms the
 * payment at once with an empty OTP.
 */
package qa.ooredoo.omm.ui.topuprevamp

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.Function0

class ReviewSubmitAction(private val fragment: TopUpRevampReviewFragment) : Lambda<Any>(0),
    Function0<Any> {

    override fun invoke(): Any {
        val vm = fragment.viewModel as TopUpRevampViewModel
        fragment.run {
            vm.trackEvent(
                "click",
                "btn_topup_review_click",
                getAnalyticsKey(topUpModel.denomination?.topupType ?: "")
            )
            if (topUpModel.otpRequiredForTxn) {
                val topUpCommonActivity = (activity as TopUpRevampCommonActivity)
                val otpFragment = TopUpRevampOtpFragment()
                val bundle = Bundle()
                // The confirmation screen uses the same argument key, so the model is passed
                // unchanged from screen to screen.
                bundle.putParcelable("topUpRevampModel", topUpModel)
                otpFragment.arguments = bundle
                topUpCommonActivity.showFragment(otpFragment)
            } else {
                vm.confirmPayment(topUpModel.denomination, "")
            }
        }
        return Unit
    }
}
