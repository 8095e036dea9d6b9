package qa.ooredoo.omm.ui.virtualcard

/** The card screens the card sheet opens through VirtualCardActivity.navigateto. */
enum class FragmentId {
    /** The card's OTP screen (VirtualCardOtpFragment), for a delete that asks for an OTP. */
    PRE_AUTH_OTP,

    /** The card's statement overview: its statement months (VCStatementMonthsFragment). */
    VCStatementOverviewFragment
}
