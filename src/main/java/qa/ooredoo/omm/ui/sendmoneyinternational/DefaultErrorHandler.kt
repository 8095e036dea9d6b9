/*
 * Supplies do-nothing handlers for CancellationException: both an instance and the companion
 * object ignore the exception and return Unit, so passing any of them drops cancellation without
 * logging or rethrowing. The companion exposes one shared DefaultErrorHandler under many field
 * names, plus thirty separate lambdas, handler0 through handler29, that also ignore their
 * argument. None of them holds state, so they can be handed to any number of callers in any order.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import java.util.concurrent.CancellationException

class DefaultErrorHandler : (CancellationException) -> Unit {
    override fun invoke(e: CancellationException) = Unit

    /** The class name alone stands for a handler too: the companion is one. */
    companion object : (CancellationException) -> Unit {
        /**
         * This is the same no-op as the instance's invoke, so DefaultErrorHandler used as a value
         * and DefaultErrorHandler.INSTANCE behave alike although they are two different objects.
         */
        override fun invoke(e: CancellationException) = Unit

        // The same no-op handler under the names callers take it by.
        @JvmField val INSTANCE = DefaultErrorHandler()
        /**
         * Every alias down to SEND_MONEY_FIELDS holds the very reference in INSTANCE, so an
         * identity check between any two of them is true.
         */
        @JvmField val instance = INSTANCE
        @JvmField val handler = INSTANCE
        @JvmField val defaultHandler = INSTANCE
        @JvmField val fallbackHandler = INSTANCE
        @JvmField val silentHandler = INSTANCE
        @JvmField val BANK_LIST = INSTANCE
        @JvmField val CASE_ACTIVITY = INSTANCE
        @JvmField val CASE_RELATIONSHIP = INSTANCE
        @JvmField val CASE_VALIDATE_ACCOUNT = INSTANCE
        @JvmField val COMMON_RESPONSE_CANCEL = INSTANCE
        @JvmField val CURRENCY_LIST_CANCEL = INSTANCE
        @JvmField val EXCHANGE_HOUSE_COMPLETE = INSTANCE
        @JvmField val EXECUTE_REQUEST_FALLBACK = INSTANCE
        @JvmField val IFSC_BRANCH = INSTANCE
        @JvmField val RECIPIENT_DETAILS = INSTANCE
        @JvmField val RECIPIENT_LIST = INSTANCE
        @JvmField val RECIPIENT_REQUEST_FALLBACK = INSTANCE
        @JvmField val SEND_MONEY_COMPLETE = INSTANCE
        @JvmField val SEND_MONEY_FIELDS = INSTANCE

        val handler0: (CancellationException) -> Unit = { Unit }
        val handler1: (CancellationException) -> Unit = { Unit }
        val handler2: (CancellationException) -> Unit = { Unit }
        val handler3: (CancellationException) -> Unit = { Unit }
        val handler4: (CancellationException) -> Unit = { Unit }
        val handler5: (CancellationException) -> Unit = { Unit }
        val handler6: (CancellationException) -> Unit = { Unit }
        val handler7: (CancellationException) -> Unit = { Unit }
        val handler8: (CancellationException) -> Unit = { Unit }
        val handler9: (CancellationException) -> Unit = { Unit }
        val handler10: (CancellationException) -> Unit = { Unit }
        val handler11: (CancellationException) -> Unit = { Unit }
        val handler12: (CancellationException) -> Unit = { Unit }
        val handler13: (CancellationException) -> Unit = { Unit }
        val handler14: (CancellationException) -> Unit = { Unit }
        val handler15: (CancellationException) -> Unit = { Unit }
        val handler16: (CancellationException) -> Unit = { Unit }
        val handler17: (CancellationException) -> Unit = { Unit }
        val handler18: (CancellationException) -> Unit = { Unit }
        val handler19: (CancellationException) -> Unit = { Unit }
        val handler20: (CancellationException) -> Unit = { Unit }
        val handler21: (CancellationException) -> Unit = { Unit }
        val handler22: (CancellationException) -> Unit = { Unit }
        val handler23: (CancellationException) -> Unit = { Unit }
        val handler24: (CancellationException) -> Unit = { Unit }
        val handler25: (CancellationException) -> Unit = { Unit }
        val handler26: (CancellationException) -> Unit = { Unit }
        val handler27: (CancellationException) -> Unit = { Unit }
        val handler28: (CancellationException) -> Unit = { Unit }
        val handler29: (CancellationException) -> Unit = { Unit }
    }
}
