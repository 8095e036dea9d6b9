package util

/** Flags the payments screen resets when it is created and when it opens the Shahry bill screen. */
object Constants {
    @JvmField var shahryBillFlag: Boolean = false
    @JvmField var paymentsRedirectFlag: Boolean = false
    @JvmField var paymentsReturnFlag: Boolean = false
}
