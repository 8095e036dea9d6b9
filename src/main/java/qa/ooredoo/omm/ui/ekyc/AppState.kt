package qa.ooredoo.omm.ui.ekyc

/**
 * The identity-check (eKYC) flow's shared state, written from its callers (login, OTP and MPIN
 * screens set it up before the eKYC screens read it; they imported it as ekyc/state/ch.AppState and
 * EkycSession). [ekycUiData] is the flow being started; [isRegisterFlow] tells the login screen that
 * it was opened to register a wallet rather than to sign in.
 */
object AppState {
    var ekycUiData = EkycUiData()
    var isRegisterFlow = false
    /** The first-run walkthrough is still to be shown. */
    var showOnboarding = true

    /** Starts a new flow: the data of an earlier one, and the register mode, are dropped. */
    fun reset() {
        ekycUiData = EkycUiData()
        isRegisterFlow = false
    }

    /** The same as [reset]; callers use both names. */
    fun clear() = reset()
}

/**
 * How a forgotten MPIN can be reset, from the login ID type and wallet type: a QID full wallet through
 * the identity check, a QID basic wallet after an upgrade to a full wallet, others by the questions.
 */
enum class PaymentMode { NONE, QID_BW, QID_FW, PASSPORT_FW }

/** What an eKYC flow is for. */
enum class EkycFlowType { ACTIVATE, INACTIVE, MIGRATE, PASSPORT_TO_QID, REGISTRATION, RESET_MPIN, SUSPENDED }

/** The data an eKYC flow starts with. */
class EkycUiData {
    var flowType: EkycFlowType? = null
    var mobNo: String = ""
    var step: Int = 0
    var source: String = ""
    var requestId: String = ""
    var qid: String = ""
    var attempts: Int = 0
    var isResetFlow: Boolean = false
    var ekycCustomer: Boolean = false
    /** 2 for a QID, 7 for a passport, 0 when unknown. */
    var idType: Int = 0
    var walletType: String = ""
    var paymentMode: PaymentMode = PaymentMode.NONE
}
