/*
 * Handles the delete tap on the pay-salary review screen. It logs a click event, then shows a
 * confirmation bottom sheet whose proceed action calls the review fragment's listenerDeleteDw.
 */
package qa.ooredoo.omm.ui.paysalary

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.payments.PaymentActionInvoker

internal class BaseFragment2(
    private val fragment: PaySalaryReviewFragment
) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as PaySalaryViewModel).logEvent(
            "click",
            "btn_paysalary_review_del_click",
            fragment.getAnalyticsKey("")
        )

        val contentData = BottomSheetData(
            title = fragment.getString(R.string.are_you_sure),
            desc = fragment.getString(R.string.you_won),
            btnLabelSubmit = fragment.getString(R.string.delete),
            btnLabelDismiss = fragment.getString(R.string.biometric_cancel),
            type = "confirm"
        )

        // Nothing is deleted at this point. listenerDeleteDw is reached only through onProceed,
        // which PaymentActionInvoker builds from the fragment, its class and the method's name and
        // signature.
        fragment.bottomSheet.showSheetWithConfirm(
            activity = fragment.requireActivity(),
            bottomSheetData = contentData,
            onProceed = PaymentActionInvoker(
                0,
                fragment,
                PaySalaryReviewFragment::class.java,
                "listenerDeleteDw",
                "listenerDeleteDw()V",
                0,
                2
            )::invoke
        )
    }
}
