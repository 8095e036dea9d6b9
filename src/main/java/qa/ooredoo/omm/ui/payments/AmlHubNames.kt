package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.MutableLiveData
import app.base.VoucherSources
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3

// The names the merged payment hubs read the AML screens' view model and notification by. Each stands
// for the member that holds the value: the EH additional-info update (PaymentActionInvoker kind 5)
// sends the fields in the order of AmlEHModelSenderInfo (source of funds, id front, id back, bank
// statement) and AmlEHModelRecipientInfo (dob, relationship, place of birth, nationality, id front,
// id back), the same fields the MG update (SendMoneyInternationalViewModel3.updateAdditionalInfo)
// reads and AdditionalInfoResponseHandler fills.

/** The EH update's transaction: the notification's txnId, which AmlIrActivity asks the info for. */
val VoucherSources.exchangeHouseId: String get() = notificationData.txnId

val SendMoneyInternationalViewModel3.selectPlaceholder: String
    get() = application.getString(R.string.txt_no_selection)
fun SendMoneyInternationalViewModel3.getAdditionalInfoLive() = additionalInfoLive
val SendMoneyInternationalViewModel3.relationshipSelected get() = sourceOfFundsLive
val SendMoneyInternationalViewModel3.purposeSelected get() = nationalityBenfLive
val SendMoneyInternationalViewModel3.addressInput get() = dobLive
val SendMoneyInternationalViewModel3.cityInput get() = placeOfBirthLive
fun SendMoneyInternationalViewModel3.getRemitPurposeLive() = beneficiaryBirthCountryLive
fun SendMoneyInternationalViewModel3.getSelfFlag() = selfFlag
val SendMoneyInternationalViewModel3.senderSourceOfIncome get() = senderIdFront
val SendMoneyInternationalViewModel3.senderEmployer get() = senderIdBack
val SendMoneyInternationalViewModel3.senderDesignation get() = senderExtraLive
val SendMoneyInternationalViewModel3.recipientIdNumber get() = beneficiaryIdFront
val SendMoneyInternationalViewModel3.recipientNationality get() = beneficiaryIdBack

// ReceiverCallbackAdapter kind 21 (a document step's upload label) reads AmlIrActivity's view model,
// held as BaseViewModel: the label goes to the step's page title, filled with the beneficiary's name.
val BaseViewModel.zanaduType: MutableLiveData<String>
    get() = (this as SendMoneyInternationalViewModel3).beneficiaryNameState
val BaseViewModel.documentsLive: MutableLiveData<String>
    get() = (this as SendMoneyInternationalViewModel3).pageTitle
