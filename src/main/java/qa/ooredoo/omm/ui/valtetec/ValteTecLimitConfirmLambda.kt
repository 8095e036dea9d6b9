package qa.ooredoo.omm.ui.valtetec

/** Confirm action of [ValteTecLimitFragment]. */
class ValteTecLimitConfirmLambda(
    private val fragment: ValteTecLimitFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click",
            "btn_valtetec_limit_confirm_click",
            fragment.getAnalyticsKey("")
        )
        // Parent-initiated flows send the slider values truncated to whole numbers for KYC
        // validation. Others go straight to review, which requires the host to be a
        // ValteTecCreateActivity.
        if (fragment.flow.isParentInitiated) {
            (fragment.viewModel as ValteTecViewModel).validateValteTecKyc(
                fragment.requireActivity(),
                fragment.binding.dailySlider.value.toInt().toString(),
                fragment.binding.monthlySlider.value.toInt().toString()
            )
        } else {
            (fragment.activity as ValteTecCreateActivity).navigateToFragment(ValteTecReviewFragment())
        }
    }
}
