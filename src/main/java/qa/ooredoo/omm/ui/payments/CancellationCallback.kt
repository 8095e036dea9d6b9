/*
 * Offers one shared instance per id. The constructor is private, so only the companion's fields
 * exist, and all of them run the same empty invoke; the id tells instances apart without changing
 * what they do.
 */
package qa.ooredoo.omm.ui.payments

import java.util.concurrent.CancellationException

/**
 * The payment requests' cancellation handlers: a request cancelled by a newer one reports here,
 * and nothing is to be done then (the newer request shows its own progress and result).
 */
class CancellationCallback private constructor(val id: Int) : (CancellationException) -> Unit {
    /**
     * Returns Unit without logging or rethrowing the exception.
     */
    override fun invoke(exception: CancellationException) = Unit

    companion object {
        @JvmField val DEFAULT = CancellationCallback(0)
        @JvmField val CALLBACK_1 = CancellationCallback(1)
        @JvmField val CALLBACK_4 = CancellationCallback(4)
        @JvmField val CALLBACK_5 = CancellationCallback(5)
        @JvmField val CALLBACK_9 = CancellationCallback(9)
        @JvmField val CALLBACK_10 = CancellationCallback(10)
        @JvmField val CALLBACK_14 = CancellationCallback(14)
        @JvmField val CALLBACK_17 = CancellationCallback(17)
        @JvmField val CALLBACK_18 = CancellationCallback(18)
        @JvmField val CALLBACK_19 = CancellationCallback(19)
        @JvmField val CALLBACK_23 = CancellationCallback(23)
        @JvmField val CALLBACK_26 = CancellationCallback(26)
        @JvmField val CALLBACK_29 = CancellationCallback(29)
        /**
         * Ids run from 0 to 41, with gaps below 30 and no id repeated. From 30 on, the fields
         * carry descriptive names instead of the number.
         */
        @JvmField val BILL_PAYMENT_CANCEL = CancellationCallback(30)
        @JvmField val BILL_PAY_CANCEL = CancellationCallback(31)
        @JvmField val ON_COUNTRY_SERVICE_LIST_CANCEL = CancellationCallback(32)
        @JvmField val ON_SHAHRY_BILL_PAYMENT_CANCEL = CancellationCallback(33)
        @JvmField val ON_TRANSACTION_AUTH_CANCEL = CancellationCallback(34)
        @JvmField val OPERATOR_BILL_CANCEL = CancellationCallback(35)
        @JvmField val OTP_PAYMENT_CANCEL = CancellationCallback(36)
        @JvmField val PAYMENT_FLOW_CANCEL = CancellationCallback(37)
        @JvmField val PRE_AUTH_CANCEL = CancellationCallback(38)
        @JvmField val REMITTANCE_CANCEL = CancellationCallback(39)
        @JvmField val SHAHRY_BILL_CANCEL = CancellationCallback(40)
        @JvmField val OPEN_RANGE_AMOUNT_CANCEL = CancellationCallback(41)
    }
}
