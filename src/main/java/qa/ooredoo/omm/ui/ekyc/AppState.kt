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

    /** The flow being started, under the other names its callers read it by. */
    val eKycUiData: EkycUiData get() = ekycUiData
    val instance: EkycUiData get() = ekycUiData

    /** The enrolment's server-side state: the wallet it changes and what the identity check found. */
    var ekycData = EkycData()
    /** An eKYC flow was opened from the home screen and has not come back yet. */
    var ekycInProgress = false
    /** The eKYC screens skip their own back handling (the navigation listener reads it). */
    var isEnabled = false
    /** A flow ended by restarting the home screen. */
    var redirectedToMain = false
}

/** What the identity check's requests read of the flow being run: the data of [AppState.ekycUiData], under the
 *  names they use (the wallet they change is the flow's enrolment; walletStatus is whether a new MPIN is to be set;
 *  the form goes out as the request of the flow's type). */
class EkycData {
    private val ui get() = AppState.ekycUiData
    val walletId: String get() = ui.enrollmentId
    val walletStatus: Boolean get() = ui.isPinRequired
    var isSuccess: Boolean
        get() = ui.walletActive
        set(value) { ui.walletActive = value }
    /** The selfie is uploaded: the status step shows it as isSelfieUploaded, which its binding reads as a Boolean. */
    var selfieUrl: Boolean = false
    val walletType: String get() = ui.walletType
    val flowType: EkycFlowType? get() = ui.flowType
    var isExistingUser: Boolean = false
    var showOnboarding: Boolean = false
    /** The ID and mobile number the form is submitted with (the form's own fields are not sent). */
    val idType: String get() = ui.idType.toString()
    val idNumber: String get() = ui.idNumber
    val msisdn: String get() = ui.mobNo
    /** Which request the submitted form goes out as (see [EkycFlowType]). */
    val customerType: EkycFlowType get() = ui.flowType ?: EkycFlowType.REGISTRATION
}

/**
 * How a forgotten MPIN can be reset, from the login ID type and wallet type: a QID full wallet through
 * the identity check, a QID basic wallet after an upgrade to a full wallet, others by the questions.
 */
enum class PaymentMode { NONE, QID_BW, QID_FW, PASSPORT_FW }

/** What an eKYC flow is for. REGISTRATION (a new wallet; the eKYC activity's start screens name it
 *  ACTIVATE) stays first: the submitted form's request is chosen by position (0 creates a full wallet, 2 migrates
 *  with a new MPIN to set: a basic wallet's reset, whose status then tells of the migration and leads to the MPIN). */
enum class EkycFlowType { REGISTRATION, MIGRATE, RESET_MPIN, INACTIVE, PASSPORT_TO_QID, SUSPENDED }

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
    /** The customer's name, a new registration not yet submitted, and the full wallet's limits
     *  (shown by the home screen's upgrade prompts). */
    var fullName: String = ""
    var isNewUser: Boolean = false
    var isSubmitted: Boolean = false
    var dailyLimit: String = ""
    var monthlyLimit: String = ""
    /** The flow reached its last screen; the wallet status (7 for a passport wallet) and MPIN state
     *  pick the first screen. */
    var isCompleted: Boolean = false
    var isMpinSet: Boolean = false
    var walletStatus: Int = 0
    /** The number the customer profile is looked up by: the flow's number, [mobNo]. */
    val defaultMsisdn: String get() = mobNo
    /** Back to the login screen to change the mobile number. */
    var loginRedirect: Boolean = false
    /** The customer name handed on to the MPIN screen after activation. */
    var extraInfo: String = ""
    /** The identity SDK's enrolment this flow runs under. */
    var enrollmentId: String = ""
    /** The ID the enrolment is for: the same value as [qid], which the flows set (the requests read it under this name). */
    var idNumber: String
        get() = qid
        set(value) { qid = value }
    var nationality: String = ""
    var customerName: String = ""
    var walletActive: Boolean = false
    /** The status screen's outcome: the last activation/registration request answered "0" (set as walletActive). */
    val isSuccess: Boolean get() = walletActive
    /** What the status screen reads of the flow's ending (whether an MPIN must still be set, the flow
     *  only activated the wallet, the wallet was also migrated); no screen sets them yet. */
    var isPinRequired: Boolean = false
    var isActivationOnly: Boolean = false
    var isMigrated: Boolean = false
    /** The passport-to-QID reply's outcome: the same as [walletActive]. */
    var customerData: Boolean
        get() = walletActive
        set(value) { walletActive = value }
    var hideTitle: Boolean = false
    var mpinResetDone: Boolean = false
}
