/*
 * Stores each emitted string as the status fragment's shareText, which ShareClickAction reads; a
 * null value throws at the !!.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda

internal class ShareTextObserver(private val fragment: StarzPlayVoucherStatusFragment):
    Lambda<Unit>(1), Function1<Any?, Unit>{
    override fun invoke(value: Any?): Unit {
        @Suppress("UNCHECKED_CAST") val dummy = value as String?
        fragment.shareText = dummy!!
        return Unit
    }
}
