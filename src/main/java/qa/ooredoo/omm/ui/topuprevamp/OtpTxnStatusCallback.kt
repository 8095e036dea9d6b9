/*
 * Receives a transaction-status response on the OTP screen. It copies the id, date, status and
 * share text into the fragment's top-up model, then opens the confirmation screen with that model.
 * The argument must be a CommonGetTxnStatusResponse, or the cast throws.
 */
package qa.ooredoo.omm.ui.topuprevamp

import android.os.Bundle
import androidx.lifecycle.Lifecycle.State.RESUMED
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class OtpTxnStatusCallback(private val fragment: TopUpRevampOtpFragment) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        val txnStatusModel = p1 as CommonGetTxnStatusResponse
        // Null fields are stored as empty strings, so the confirmation screen never gets null for
        // these four values.
        fragment.topUpRevampModel.apply {
            txnId = txnStatusModel.txnId ?: ""
            txnDate = txnStatusModel.txnDate ?: ""
            txnStatus = txnStatusModel.txnStatus ?: ""
            shareText = txnStatusModel.shareText ?: ""
        }
        fragment.run {
            // The screen opens only while the view is resumed. Otherwise the model is still
            // updated, but no fragment is shown.
            if (viewLifecycleOwner.lifecycle.currentState == RESUMED) {
                val topUpCommonActivity = (activity as TopUpRevampCommonActivity)
                val fragmentV = TopUpRevampConfirmFragment()
                val bundle = Bundle()
                bundle.putParcelable("topUpRevampModel", topUpRevampModel)
                fragmentV.arguments = bundle
                topUpCommonActivity.showFragment(fragmentV)
            }
        }
        return Unit
    }
}
