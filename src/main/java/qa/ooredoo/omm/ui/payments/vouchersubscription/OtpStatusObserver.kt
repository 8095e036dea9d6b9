/*
 * Reacts to an OTP status update by showing the voucher activity's status screen, but only while
 * the OTP fragment's view is resumed.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda

class OtpStatusObserver(
    private val fragment: StarzPlayVoucherOtpFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST") val statusList = value as ArrayList<*>?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.activity as VoucherSubscriptionActivity).showFragment(
                StarzPlayVoucherStatusFragment()
            )
        }
    }
}
