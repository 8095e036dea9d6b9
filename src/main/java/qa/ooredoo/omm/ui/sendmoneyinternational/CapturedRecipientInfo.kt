package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import java.io.Serializable
import java.util.ArrayList

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion

/**
 * Holder for the recipient and transaction details captured during an international transfer.
 */
@Parcelize
data class CapturedRecipientInfo(
    var alias: String = "",
    var pid: String = "",
    var piType: String = "",
    var fName: String = "",
    var lName: String = "",
    var exchangeHouse: String = "",
    var exchangeHouseDesc: String = "",
    var deliveryOption: String = "",
    var deliveryOptionDesc: String = "",
    var countryCode: String = "",
    var countryName: String = "",
    var currencyCode: String = "",
    var currencyName: String = "",
    var receiveAgentId: String = "",
    var channelId: String? = "",
    var payee: String = "",
    var amount: String = "",
    var txnId: String = "",
    var payerFee: String = "",
    var payeeType: String = "",
    var address: String = "",
    var bankName: String = "",
    var txnDate: String = "",
    var bankId: String = "",
    var bankCode: String = "",
    var isMobile: Boolean = false,
    var errCode: String = "0",
    var feeRange: String = "",
    var receiveAmount: String = "",
    var feeAmount: String = "",
    var exchangeRate: String = "",
    var txnSystemId: String = "0",
    var purpose: String = "",
    var purposeOthers: String = "",
    var sourceOfFunds: String = "",
    var sourceOfFundsOthers: String = "",
    var beneficiaryName: String = "",
    val ifscCode: String = "",
    var sendCurrency: String = "",
    var mgErrorMsg: String = "",
    var amlStatus: String? = "",
    var payeeLastName: String = "",
    var rejectedReason: String? = "",
    var otpRequiredForTxn: Boolean = false,
    var bankBranchName: String = "",
    // Mode of the recipient flow.
    var naviMode: RecipientMode = RecipientMode.ADD,

    val multibenf : ArrayList<Serializable>? = null,
    var shareText : String = "",
    var icbpromotionsList : ArrayList<ICBPromotion>? = null,
    var senderServiceUse: String = "",
    var fxRateFull: String = "0",
    var editableAmount: Boolean = true, // Whether the amount can be edited

    var beneficiaryType: String = "",
    var registeredBenficiaryName: String = "",
    var selectedOffer : ICBPromotion? = null,
    var promoCode: String = "",
    var promoCodeReusable: String = "",
) : Parcelable {

    // The same fields under the names the recipient form, review and result screens use.
    var firstName: String
        get() = fName
        set(value) { fName = value }
    var lastName: String
        get() = lName
        set(value) { lName = value }
    var otpRequired: Boolean
        get() = otpRequiredForTxn
        set(value) { otpRequiredForTxn = value }
    val isOtpRequired: Boolean get() = otpRequiredForTxn
    /**
     * Whether a validated recipient goes on to the add-recipient OTP step (the exchange-house
     * validation reply's handler opens EHAddBenfOTPFragment only then): the OTP requirement the
     * fields reply set.
     */
    val isValidated: Boolean get() = otpRequiredForTxn
    val bankDetailsText: String get() = bankBranchName
    var recipientMode: RecipientMode
        get() = naviMode
        set(value) { naviMode = value }
    val recipientId: String get() = pid
    /** The offer and promo code under the names the promo check's handler sets them by. */
    var selectedPromotion: ICBPromotion?
        get() = selectedOffer
        set(value) { selectedOffer = value }
    var enteredAmount: String
        get() = promoCode
        set(value) { promoCode = value }
    /** The beneficiary id the local transfer is sent to (the additional-information form's submit). */
    val receiver: String get() = pid
    val currency: String get() = currencyCode
    /** beneficiaryType, under the name the add-recipient options (ViewActionDispatcher 7) set the wallet kind by. */
    var walletType: String
        get() = beneficiaryType
        set(value) { beneficiaryType = value }
    /** The promo code, under the name the amount screen's submit passes it to the pre-auth by. */
    val transferMode: String get() = promoCode
    val serviceUse: String get() = senderServiceUse
    /** The amount sent, its purpose and the sender's source of funds, under the names the IR review's send step reads them by. */
    val sendAmount: String get() = amount
    val remittancePurpose: String get() = purpose
    val sourceOfIncome: String get() = sourceOfFunds

    // The same fields in the getter/setter form the local-transfer amount and contacts screens call.
    /** The amount step tells a wallet payee ("0") from a bank one by this name: payeeType, as the review reads it. */
    @JvmName("countryCodeValue") fun getCountryCode(): String = payeeType
    @JvmName("payeeValue") fun getPayee(): String = payee
    @JvmName("amountValue") fun getAmount(): String = amount
    @JvmName("updateAmount") fun setAmount(value: String) { amount = value }
    fun isAmountEditable(): Boolean = editableAmount
    // The names the local-transfer review and OTP steps read: the wallet/bank category ("0" is a
    // wallet payee, as payeeType), the recipient's account, its bank branch, whether the transfer
    // needs an OTP and its service charge.
    val transferCategory: String get() = payeeType
    /** The recipient's country (countryCode), under the name the international review passes it by. */
    val receiveCountry: String get() = countryCode
    /** payeeType, under the name the add-recipient options (ViewActionDispatcher 7) set a wallet transfer ("0") by. */
    var transferType: String
        get() = payeeType
        set(value) { payeeType = value }
    val accountNumber: String get() = recipientsAccount
    val branchName: String get() = bankBranchName
    val requiresOtp: Boolean get() = otpRequiredForTxn
    /** The service charge the review step shows: the payer fee the pre-auth answer set. */
    val serviceCharge: String get() = payerFee
    /** The recipient's status code ("0" while nothing failed) the P2P pre-auth step checks: errCode. */
    val status: String get() = errCode

    // Kept by the recipient form while the recipient is added (not part of the parcel).
    /** The relationship to the recipient the form offers pre-selected. */
    @IgnoredOnParcel
    var relationship: String = ""
    /** The routing number or IFSC the form looked up for the recipient's bank branch. */
    @IgnoredOnParcel
    var routingCode: String = ""
    /** While the recipient is new: not yet saved with the provider, so it has no pid (the exchange-house form's new one is "0"). */
    val isNewBeneficiary: Boolean get() = pid.isEmpty() || pid == "0"
    val isNewRecord: Boolean get() = isNewBeneficiary


    // Holds the factory for a holder whose errCode differs from the one the no-argument
    // constructor gives.
    companion object {
        /**
         * The default constructor sets errCode to "0", but this factory passes "" instead. Every
         * other field keeps its default, so txnSystemId and fxRateFull still start as "0",
         * navi_mode as ADD, editableAmount as true, and multibenf, icbpromotionsList and
         * selectedOffer as null. A check of errCode against "0" therefore fails for a holder built
         * here.
         */
        fun createEmpty() = CapturedRecipientInfo(errCode = "")
    }

    // The local-transfer and exchange-house screens keep the saved beneficiary's id and the local
    // recipient's account, IBAN, mobile and nickname on the same holder.
    var mode: RecipientMode
        get() = naviMode
        set(value) { naviMode = value }
    /** The saved recipient's id (pid) under the name the local-transfer and exchange-house screens read it by. */
    var beneficiaryId: String?
        get() = pid
        set(value) { pid = value ?: "" }
    @IgnoredOnParcel var recipientMobile: String = ""
    @IgnoredOnParcel var nickName: String? = ""
    @IgnoredOnParcel var recipientsAccount: String = ""
    @IgnoredOnParcel var ibanNumber: String = ""

    /**
     * A saved local or QNB bank beneficiary as the select-recipient screen's details handler
     * (BeneficiaryDetailsResponseHandler) builds it for local transfer: its IBAN (the payee), nickname, bank
     * and whether it is addressed by mobile number, with the id type (pIdType, "MSISDN" or "ACCT").
     */
    constructor(
        accountNickName: String,
        pid: String = "",
        iban: String = "",
        firstName: String = "",
        lastName: String = "",
        bankId: String = "",
        bankCode: String = "",
        address: String = "",
        bankName: String = "",
        isMobile: Boolean = false,
        pIdType: String = ""
    ) : this(pid = pid, fName = firstName, lName = lastName, payee = iban, bankId = bankId, bankCode = bankCode,
        address = address, bankName = bankName, isMobile = isMobile) {
        this.ibanNumber = iban
        this.nickName = accountNickName
        this.pIdType = pIdType
    }

    @IgnoredOnParcel var pIdType: String = ""

    /** The saved bank accounts the select-recipient screen hands to the bank-details screen. */
    @IgnoredOnParcel var bankList: ArrayList<CommonIdName>? = null

    /** A wallet recipient as the select-recipient screen passes it on (its names, mobile number, which is its wallet payee, pid and type). */
    constructor(firstName: String, lastName: String, msisdn: String, pid: String, beneficiaryType: String) :
        this(pid = pid, fName = firstName, lName = lastName, payee = msisdn, beneficiaryType = beneficiaryType) {
        this.recipientMobile = msisdn
        this.payeeType = "0"
    }

    /** The wallet recipient's registered name and whether its details may be edited, under the names the local
     *  review (ReviewTransferFragment) reads. */
    val walletHolderName: String get() = registeredBenficiaryName
    val canEdit: Boolean get() = editableAmount

    /** The recipient's mobile number, under the name the select-recipient screen reads it by. */
    val msisdn: String get() = recipientMobile

    constructor(
        bankName: String,
        payee: String,
        firstName: String,
        lastName: String,
        recipientMobile: String,
        nickName: String?,
        address: String,
        beneficiaryId: String?,
        beneficiaryName: String,
        recipientsAccount: String,
        ibanNumber: String,
        naviMode: RecipientMode
    ) : this(fName = firstName, lName = lastName, payee = payee, address = address, bankName = bankName,
        beneficiaryName = beneficiaryName, naviMode = naviMode) {
        this.recipientMobile = recipientMobile
        this.nickName = nickName
        this.beneficiaryId = beneficiaryId
        this.recipientsAccount = recipientsAccount
        this.ibanNumber = ibanNumber
    }
}
