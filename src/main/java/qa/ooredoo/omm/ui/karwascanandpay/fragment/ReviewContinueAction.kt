/*
 * Handles the review screen's continue action. If the payment state requires OTP, it opens the OTP
 * screen, which later authorizes with the typed code; otherwise it authorizes at once with an
 * empty code and false.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.R.id
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import androidx.navigation.fragment.NavHostFragment

class ReviewContinueAction(
    private val reviewFragment: KarwaQRReviewFragment
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = reviewFragment.viewModel as KarwaQRViewModel

        if (viewModel.paymentState.otpRequired) {
            NavHostFragment.findNavController(reviewFragment)
                .navigate(id.action_karwaQRReviewFragment_to_karwaQROtpFragment, null)
        } else {
            viewModel.authorizeKarwaQR("", false)
        }
    }
}
