package qa.ooredoo.omm.ui.payments.vouchersubscription

/**
 * Performs a click on the back button
 */
class OtpSubmitClickAction(private val fragment: StarzPlayVoucherOtpFragment) : () -> Unit {

  override fun invoke() {
    // Submitting runs whatever click listener the back button has.
    fragment.binding.backButton.performClick()
  }

}
