/*
 * Confirm action on the review screen, with three branches. The approve flow processes the pending
 * sub-wallet request as an approval, and a parent-initiated flow goes to OTP entry. Otherwise it
 * shows the progress bar and sends a create-customer request built from the session model.
 */
package qa.ooredoo.omm.ui.valtetec

import app.valtetec.ValteTecSession
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.requesthashmap.ValteTecRequestHashMap
import app.network.ApiRequestType

internal class ReviewConfirmClickHandler(private val f: ValteTecReviewFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        f.viewModel.trackEvent("click", "btn_valtetec_review_click", f.getAnalyticsKey(""))
        if (f.valteTecModel.navigationtype.equals("approve", ignoreCase = true)) {
            f.viewModel.processPendingValteTec(f.requireActivity(), f.valteTecModel, true)
        } else {
            if (f.viewModel.isParentInitiated)
                (f.activity as ValteTecCreateActivity).navigateToFragment(ValteTecOTPFragment())
            else {
                f.viewModel.showProgressBar(true, false)
                val vm  = f.viewModel
                val map = ValteTecRequestHashMap.createValteTecCustomerRequestHashMap(ValteTecSession.model)
                // The callbacks set by CreateCustomerExecutor hide the progress bar again on both
                // success and error.
                vm.valteTecUseCase.execute(map, ApiRequestType.CREATESUBWALLETCUSTOMER, CreateCustomerExecutor(vm))
            }
        }
        return Unit
    }
}
