/*
 * Acts on a pre-authorization response in the DPS admission flow, but only when the status code is
 * "0", the fragment's view is resumed and the merchant is DPS_DOHA_SCHOOL_FEE. In that case it
 * passes the fragment's payment data to openFragment together with a new admission-number fragment
 * and a new review fragment.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class DPSAdmissionSuccessHandler(private val fragment: DPSAdmissionNumberFragment) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // The argument must be a TransactionPreAuthNAuthResponse, because any other type makes
        // this cast throw.
        val response = it as TransactionPreAuthNAuthResponse
        if (ResponseUtils.hasStatusCode(response, "0") &&
            fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            when (fragment.paymentData.merchantId) {
                "DPS_DOHA_SCHOOL_FEE" -> {
                    val fragmentTransaction = fragment.ft
                    val admissionNumberFragment = DPSAdmissionNumberFragment()
                    val dpsReviewFragment = DPSReviewFragment()
                    val shahryBillData = fragment.paymentData
                    openFragment(
                        fragmentTransaction, admissionNumberFragment,
                        dpsReviewFragment, shahryBillData, null
                    )
                }
            }

        }
        return Unit
    }
}
