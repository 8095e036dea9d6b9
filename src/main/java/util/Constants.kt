package util

/** Flags the payments screen resets when it is created and when it opens the Shahry bill screen. */
object Constants {
    @JvmField var shahryBillFlag: Boolean = false
    @JvmField var paymentsRedirectFlag: Boolean = false
    @JvmField var paymentsReturnFlag: Boolean = false

    /** Analytics names the exchange-house search screens send with their picks. */
    object CleverTap {
        object Event {
            const val OTHER_RECIPIENT = "%s_other_recipient"
        }
        object EventKey {
            const val BANK_NAME = "bank_name"
            const val PLACE_BIRTH = "place_of_birth"
        }
    }

    /** Result extras of the exchange-house search screens (read back by the recipient form). */
    object IntentExtras {
        const val BANK_CODE_PASSING = "selectedBankCode"
        const val BANK_NAME_PASSING = "selectedBankName"
        const val NATIONALITY_CODE_PASSING = "selectedCountryCode"
        const val NATIONALITY_NAME_PASSING = "selectedCountryName"
    }
}
