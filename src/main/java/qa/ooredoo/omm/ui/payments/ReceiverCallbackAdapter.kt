/*
 * Routes callbacks from many payment screens through one function-reference object: the bound
 * receiver is the screen, `functionId` picks the branch in `invoke`, and the single argument is
 * cast per branch to an `Intent`, `String`, `CommonKeyValue` or `DocumentsHolder`. Each branch
 * writes the value into the screen's view binding, its view model or the pay-salary session
 * holder, or it moves to another screen. Branches 20 and 25 build new adapters with ids 18 and 23,
 * so the next sheet's result comes back through this same dispatch. Each id must be built with the
 * receiver and argument types its branch casts to, or the casts throw `ClassCastException`.
 */
package qa.ooredoo.omm.ui.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ekyc.model.BottomSheetData
import com.google.android.material.textfield.TextInputLayout
import app.compat.IntentExtras
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.Screens
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherOtpFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity
import qa.ooredoo.omm.ui.paysalary.PaySalaryAmountFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryOtpFragment
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsOTPFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankRecipientFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrBankSenderFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import app.model2.PaySalarySessionHolder
import app.topup2.SchedulePayData
import app.response.ResponseUtils

/**
 * Bound function reference whose [invoke] dispatches on [functionId] to the matching screen callback.
 */
class ReceiverCallbackAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val functionId: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {


  /**
   * Returns `Unit` for every id. `label` is shared scratch text that only branches 21 and 25 fill.
   * Any id not matched by an explicit case, including every number above 28, falls to the sender
   * place-of-birth branch at the end.
   */
  override fun invoke(arg: Any?): Any {
        var label = ""
        when (functionId) {
            0 -> {
                // The argument is a picker result `Intent` that must carry a non-null
                // "walletNumber" extra, or the `!!` throws.
                val fragment: InternationalPaymentDetailsFragment = receiver as InternationalPaymentDetailsFragment
                val data: Intent? = arg as Intent?
                val filledStates = InternationalPaymentDetailsFragment.Companion.filledStates
                val str: String = data!!.getStringExtra("walletNumber")!!
                // Scans the direct children of `buttonRow` and fills every `TextInputLayout` whose
                // edit text input type equals `TYPE_CLASS_PHONE` exactly. Several phone fields all
                // get the same number, and a type that combines the phone class with variation
                // flags does not match.
                if (fragment.binding.buttonRow.childCount > 0) {
                    val constraintLayout: ViewGroup = fragment.binding.buttonRow
                    val childCount = constraintLayout.getChildCount()
                    for (index in 0 until childCount) {
                        val childAt: View = constraintLayout.getChildAt(index)
                        if (childAt is TextInputLayout) {
                            val textInputLayout: TextInputLayout = childAt as TextInputLayout
                            if (textInputLayout.getEditText() != null && textInputLayout.getEditText()!!.getInputType() == InputType.TYPE_CLASS_PHONE) {
                                if (textInputLayout.getEditText() != null) {
                                    // Replaces any text the user typed with the picked wallet
                                    // number.
                                    textInputLayout.getEditText()!!.setText(Editable.Factory.getInstance().newEditable(str))
                                }
                                val editText = textInputLayout.getEditText()
                                if (editText != null) {
                                    val text = textInputLayout.getEditText()?.getText()
                                    // Moves the cursor to the end of the new text. For example,
                                    // "55512345" has length 8, so the selection is 8. A null text
                                    // gives 0.
                                    val length: Int
                                    if (text != null) {
                                        length = text.length
                                    } else {
                                        length = 0
                                    }
                                    editText.setSelection(length)
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                // Handles a provider picked from a list. `selectedPosition` is converted with
                // `toInt()` and used as an index into `providerList`, so an index outside the list
                // throws. A null position, null list or null entry leaves the screen unchanged.
                val fragment: InternationalProviderListFragment = receiver as InternationalProviderListFragment
                val commonKeyValue: CommonKeyValue = arg as CommonKeyValue
                val selectedPosition = commonKeyValue.selectedPosition
                if (selectedPosition != null) {
                    val intValue = selectedPosition.toInt()
                    val productList = fragment.providerList
                    if (productList != null) {
                        val product: VaribaleProducts? = productList[intValue]
                        if (product != null) {
                            // Resets the shared payment data to the chosen product. Null product
                            // values become "" or false, except `amountEditable`, which defaults
                            // to true. Entry fields such as the regex, biller reference, field
                            // data and entered amount are cleared, and `contributionMonths` starts
                            // at 1, so no value left from a previously chosen provider carries
                            // over.
                            fragment.paymentData.setOperatorId(product.operatorId ?: "")
                            fragment.paymentData.setOperatorName(product.operator ?: "")
                            fragment.paymentData.setProductName(product.name ?: "")
                            fragment.paymentData.setRegex("")
                            fragment.paymentData.setBillerRef("")
                            fragment.paymentData.setFieldList(product.fieldList)
                            fragment.paymentData.setFieldData(HashMap())
                            fragment.paymentData.setFieldKeys("")
                            fragment.paymentData.setProductValue("")
                            fragment.paymentData.setSubHeading("")
                            fragment.paymentData.setSparevalue("")
                            fragment.paymentData.setSparevalue1("")
                            fragment.paymentData.setSparevalue2("")
                            fragment.paymentData.setProductType("")
                            fragment.paymentData.setSkuid(product.skuid ?: "")
                            fragment.paymentData.setPastDue(product.pastDue ?: false)
                            fragment.paymentData.setEnteredAmount("")
                            fragment.paymentData.setContributionMonths(1)
                            fragment.paymentData.setDestCurrency(product.destCurrency ?: "")
                            fragment.paymentData.setMinAmount(product.minAmount ?: "")
                            fragment.paymentData.setMaxAmount(product.maxAmount ?: "")
                            fragment.paymentData.setIncrementAmount(product.incrementAmount ?: "")
                            fragment.paymentData.setCountry(product.country ?: "")
                            fragment.paymentData.setCountryId(product.countryId ?: "")
                            fragment.paymentData.setFxRate(product.fxRate)
                            fragment.paymentData.setProductDesc(product.productDesc ?: "")
                            fragment.paymentData.setInvokeStmtInquiry(product.invokeStmtInquiry ?: false)
                            fragment.paymentData.setPartialPayment(product.partialPayment ?: false)
                            fragment.paymentData.setExcessPayment(product.excessPayment ?: false)
                            fragment.paymentData.setExactPayment(product.exactPayment ?: false)
                            fragment.paymentData.setAmountEditable(product.amountEditable ?: true)
                            fragment.paymentData.setPrn(product.prn ?: false)
                            val nextFragment: Fragment
                            // The product's `prn` flag, stored just above, picks the next screen.
                            // With true, the user goes to the PRN entry screen; with false or
                            // null, to the details screen.
                            if (fragment.paymentData.isPrn()) {
                                nextFragment = InternationalPaymentEnterPRNFragment()
                            } else {
                                nextFragment = InternationalPaymentDetailsFragment()
                            }
                            val supportFragmentManager: FragmentManager = fragment.requireActivity().getSupportFragmentManager()
                            val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                            val billPaymentEntryFragment: Fragment = InternationalProviderListFragment()
                            val paymentData = fragment.paymentData
                            // The payment data travels to the next screen under the
                            // "shahryBillData" argument key. That is the key the next screen must
                            // read it from.
                            val bundle: Bundle = Bundle()
                            nextFragment.setArguments(bundle)
                            bundle.putSerializable("shahryBillData", paymentData)
                            // Replaces the content of `local_transfer_container` and adds the step
                            // to the back stack, so Back returns to the provider list.
                            beginTransaction.replace(R.id.local_transfer_container, nextFragment, null as String?)
                            beginTransaction.addToBackStack(null)
                            beginTransaction.remove(billPaymentEntryFragment)
                            beginTransaction.commit()
                        }
                    }
                }
            }

            2 -> {
                // Writes the received string into the OTP field through
                // `ResponseUtils.toEditable`. Id 3 repeats this exactly for the same fragment
                // type.
                val fragment: KarwaCardEnterOtpFragment = receiver as KarwaCardEnterOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            3 -> {
                val fragment: KarwaCardEnterOtpFragment = receiver as KarwaCardEnterOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            4, 5 -> {
                // Ids 4 and 5 both forward the chosen option to the activity's
                // `listenerChooseOption` unchanged.
                val activity: PaymentsActivity = receiver as PaymentsActivity
                val commonKeyValue: CommonKeyValue = arg as CommonKeyValue
                activity.listenerChooseOption(commonKeyValue)
            }

            6 -> {
                // Sets the OTP field from the string argument. Id 7 does the same.
                val fragment: ShahryBillPayEnterOtpFragment = receiver as ShahryBillPayEnterOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            7 -> {
                val fragment: ShahryBillPayEnterOtpFragment = receiver as ShahryBillPayEnterOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            8 -> {
                // Fills the bill-pay input with the picked wallet number. It clears the error
                // shown on `errorText` first, then re-enables the field and asks the view model to
                // hide its progress bar with both flags false.
                val fragment: ShahryBillPayFragment = receiver as ShahryBillPayFragment
                val data: Intent? = arg as Intent?
                val str: String = data!!.getStringExtra("walletNumber")!!
                fragment.binding.errorText.error = null
                val editable: Editable = Editable.Factory.getInstance().newEditable(str)
                fragment.binding.inputField.setText(editable)
                // The cursor goes to the trimmed length of the text. For "5551234" the length is
                // 7, so the selection is 7.
                val length = fragment.binding.inputField.text.toString().trim().length
                fragment.binding.inputField.setSelection(length)
                fragment.binding.inputField.setEnabled(true)
                fragment.viewModel.showProgressBar(false, false)
            }

            9 -> {
                val commonKeyValue: CommonKeyValue = arg as CommonKeyValue
                // Opens the schedule-pay screen for the current payee. The selected option's key,
                // the "shahry" type tag and the payee's ISD code are packed into a
                // `SchedulePayData`, with the remaining fields fixed to the literals shown.
                val fragment: ShahryBillStatusFragment = receiver as ShahryBillStatusFragment
                val paymentDataId: String = fragment.paymentData.payee
                val isdCode = fragment.paymentData.getIsdCode()
                val key = commonKeyValue.key
                val schedulePayData = SchedulePayData(
                    "",
                    paymentDataId,
                    "shahry",
                    key,
                    "",
                    "0",
                    "",
                    "",
                    "",
                    true,
                    false,
                    false,
                    isdCode
                )
                val context: Context = fragment.requireContext()
                // The data rides on the intent built by `Screens.intent` for `SCHEDULE_PAY` under
                // the "schedulePayData" extra.
                context.startActivity(Screens.intent(context, PaymentScreens.SCHEDULE_PAY).putExtra("schedulePayData", schedulePayData))
            }

            10 -> {
                // Sets the voucher OTP field from the string argument. Id 11 repeats it.
                val fragment: StarzPlayVoucherOtpFragment = receiver as StarzPlayVoucherOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            11 -> {
                val fragment: StarzPlayVoucherOtpFragment = receiver as StarzPlayVoucherOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            12 -> {
                // Finds the worker whose `dwCustomerId` equals the chosen key and takes the first
                // match if there are several. With no match, nothing happens.
                val fragment: PaySalaryFragment = receiver as PaySalaryFragment
                val commonKeyValue: CommonKeyValue = arg as CommonKeyValue
                val worker: DomesticWorkers? = fragment.workersList.firstOrNull { it.dwCustomerId == commonKeyValue.key }
                if (worker != null) {
                    val selectedWorkerPosition = fragment.selectedWorkerPosition
                    // When `selectedWorkerPosition` equals `requestCodeDeleted`, the worker's
                    // details are copied into the session's pay data and the amount screen opens.
                    // When it equals `requestCodeAdded`, only the selected worker is stored and
                    // the history screen opens. Any other value does nothing.
                    if (selectedWorkerPosition == fragment.requestCodeDeleted) {
                        PaySalarySessionHolder.getInstance()
                        val paySalaryData = PaySalarySessionHolder.paySalaryData
                        // Each `!!` field must be non-null, or this throws before any navigation.
                        // `processType` is set to "pay" for the amount step.
                        paySalaryData.dwMsisdn = worker.dwMsisdn!!
                        paySalaryData.dwName = worker.dwName!!
                        paySalaryData.amount = worker.amount.toString()
                        paySalaryData.customerId = worker.customerId!!
                        paySalaryData.dwCustomerId = worker.dwCustomerId!!
                        paySalaryData.scheduleDate = worker.scheduledate
                        paySalaryData.nextPaymentDate = worker.nextPaymentDate
                        paySalaryData.selectedDomesticWorker = worker
                        paySalaryData.processType = "pay"
                        (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryAmountFragment())
                    } else if (selectedWorkerPosition == fragment.requestCodeAdded) {
                        PaySalarySessionHolder.paySalaryData.selectedDomesticWorker = worker
                        (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryHistoryFragment())
                    }
                }
            }

            13 -> {
                // Fills the salary MSISDN input from the picker intent's "walletNumber" extra. A
                // null intent or a missing extra throws.
                val fragment: PaySalaryMsisdnFragment = receiver as PaySalaryMsisdnFragment
                val data: Intent? = arg as Intent?
                val stringExtra: String = data!!.getStringExtra("walletNumber")!!
                fragment.binding.inputField.setText(
                    Editable.Factory.getInstance().newEditable(stringExtra)
                )
                // The cursor is placed at the end of the inserted number.
                fragment.binding.inputField.setSelection(fragment.binding.inputField.text.toString().length)
            }

            14 -> {
                // Sets the salary OTP field from the string argument. Id 15 does the same.
                val fragment: PaySalaryOtpFragment = receiver as PaySalaryOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            15 -> {
                val fragment: PaySalaryOtpFragment = receiver as PaySalaryOtpFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            16 -> {
                // Sets the merchant OTP field from the string argument. Id 17 does the same.
                val fragment: OtherMerchantsOTPFragment = receiver as OtherMerchantsOTPFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            17 -> {
                val fragment: OtherMerchantsOTPFragment = receiver as OtherMerchantsOTPFragment
                fragment.binding.otpInput.setText(
                    ResponseUtils.toEditable(
                        arg as String
                    )
                )
            }

            18, 19 -> {
                // Ids 18 and 19 forward the picked item to the view model's `onItemSelected`.
                // Branch 20 builds id 18 to reopen the list.
                val fragment: AdditionalInformationFragment = receiver as AdditionalInformationFragment
                val commonKeyValue: CommonKeyValue = arg as CommonKeyValue
                fragment.viewModel.onItemSelected(commonKeyValue)
            }

            20 -> {
                val fragment: AdditionalInformationFragment = receiver as AdditionalInformationFragment
                // Receives text from a free-entry sheet. Non-empty text is passed on as an item
                // with key "OTHER" and the text as its value, and the other constructor fields are
                // fixed to the literals shown.
                val msgTxt: String = arg as String
                if (msgTxt.length > 0) {
                    fragment.viewModel.onItemSelected(
                        CommonKeyValue(
                            "OTHER", msgTxt, "",
                            false, "", 0, 0, 0, false, 0, "", 0, null, ""
                        )
                    )
                } else {
                    // Empty text reopens the item list for the current transfer request. Its
                    // adapter carries id 18, so the next pick comes back through the branch above.
                    fragment.showItemListSheet(
                        fragment.transferRequest,
                        ReceiverCallbackAdapter(
                            1,
                            fragment,
                            AdditionalInformationFragment::class.java,
                            "listenerDropDown",
                            "listenerDropDown(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V",
                            0,
                            18
                        )
                    )
                }
            }

            21 -> {
                // Maps a document type code to the upload prompt. For "31" or "32" the prompt is
                // formatted with the view model's current `zanaduType` value. A code not listed
                // leaves `label` as "", and then `documentsLive` is not updated.
                val documentType: String = arg as String
                val activity: AmlIrActivity = receiver as AmlIrActivity
                when (documentType) {
                    "15" -> {
                        label = activity.getString(R.string.txt_upload_qid_front)
                    }

                    "16" -> {
                        label = activity.getString(R.string.txt_upload_qid_back)
                    }

                    "17" -> {
                        label = activity.getString(R.string.txt_upload_pp_fp)
                    }

                    "18" -> {
                        label = activity.getString(R.string.txt_upload_pp_sp)
                    }

                    "31", "32" -> {
                        val format = activity.getString(R.string.txt_upload_any_id_for_benf)
                        label = String.format(
                            format,
                            activity.viewModel.zanaduType.value
                        )
                    }

                    "34" -> {
                        label = activity.getString(R.string.txt_upload_bs)
                    }
                }
                if (label.length > 0) {
                    activity.viewModel.documentsLive.setValue(label)
                }
            }

            22 -> {
                // Stores the uploaded documents in `documentsMap` under the view model's current
                // `screenType`, replacing any earlier entry for that screen. Only then does it
                // call `showNextDocumentStep`, so the next step can see the stored entry.
                val activity: AmlIrActivity = receiver as AmlIrActivity
                val documentsHolder: DocumentsHolder = arg as DocumentsHolder
                (activity.viewModel as SendMoneyInternationalViewModel3).documentsMap.put((activity.viewModel as SendMoneyInternationalViewModel3).screenType, documentsHolder)
                activity.showNextDocumentStep()
            }

            23 -> {
                // Result of the free-text sheet that branch 25 opens. Non-empty text becomes an
                // "Other" item holding the text. Empty text becomes an item whose key and value
                // are both `noSelectionText`.
                val str: String = arg as String
                val fragment: AmlIrBankRecipientFragment = receiver as AmlIrBankRecipientFragment
                val commonKeyValue: CommonKeyValue
                if (str.length > 0) {
                    commonKeyValue = CommonKeyValue(
                        "Other", str, "",
                        false, "", 0, 0, 0, false, 0, "", 0, null, ""
                    )
                } else {
                    commonKeyValue = CommonKeyValue(
                        fragment.noSelectionText,
                        fragment.noSelectionText,
                        "",
                        false, "", 0, 0, 0, false, 0, "", 0, null, ""
                    )
                }
                fragment.viewModel.onDropdownItemSelected(commonKeyValue)
            }

            24 -> {
                val fragment: AmlIrBankRecipientFragment = receiver as AmlIrBankRecipientFragment
                // Puts the picked wallet number into the recipient's `recipientWalletNumber`
                // LiveData. A null intent or a missing extra throws.
                val data: Intent? = arg as Intent?
                fragment.viewModel.recipientWalletNumber.setValue(data!!.getStringExtra("walletNumber")!!)
            }

            25 -> {
                val commonKeyValue: CommonKeyValue = arg as CommonKeyValue
                val fragment: AmlIrBankRecipientFragment = receiver as AmlIrBankRecipientFragment
                // A key equal to "Other" in any letter case opens a free-text sheet instead of
                // selecting the item. Its title comes from `selectedScreenType`; an unlisted type
                // leaves the title "".
                if (commonKeyValue.key.equals("Other", ignoreCase = true)) {
                    when (fragment.viewModel.selectedScreenType) {
                        "OCCUPATION" -> {
                            label = fragment.getString(R.string.txt_current_occupation)
                        }

                        "GENERAL_PURPOSE_TYPE" -> {
                            label = fragment.getString(R.string.txt_general_purpose_mg)
                        }

                        "REM_PUR" -> {
                            label = fragment.getString(R.string.txt_purpose_of_txn)
                        }

                        "OCCUPATION_PREV" -> {
                            label = fragment.getString(R.string.txt_previous_occupation)
                        }

                        "SOURCE_OF_FUNDS" -> {
                            label = fragment.getString(R.string.txt_source_of_funds)
                        }
                    }
                    // The sheet's callback is a new adapter with id 23 on the same fragment, so
                    // the typed text returns through branch 23 and reaches
                    // `onDropdownItemSelected` there.
                    fragment.showEditTextSheet(
                        BottomSheetData(
                            label,
                            "",
                            "",
                            "",
                            "",
                            "",
                            mutableListOf(),
                            "",
                            false,
                            "",
                            "",
                            "",
                            0
                        ),
                        ReceiverCallbackAdapter(
                            1,
                            fragment,
                            AmlIrBankRecipientFragment::class.java,
                            "listenerEditText",
                            "listenerEditText(Ljava/lang/String;)V",
                            0,
                            23
                        )::invoke
                    )
                } else {
                    // Any other key is a direct choice and goes to the view model unchanged.
                    fragment.viewModel.onDropdownItemSelected(commonKeyValue)
                }
            }

            26 -> {
                // Reads the "selectedPlaceOfBirth" extra as a `CommonKeyValue`. The cast to
                // non-null throws when the intent is null or the extra is absent.
                val fragment: AmlIrBankRecipientFragment = receiver as AmlIrBankRecipientFragment
                val data: Intent? = arg as Intent?
                val serializableExtra: CommonKeyValue?
                if (data != null) {
                    serializableExtra = IntentExtras.getSerializable(data, "selectedPlaceOfBirth", CommonKeyValue::class.java)
                } else {
                    serializableExtra = null
                }
                val placeOfBirth = serializableExtra as CommonKeyValue
                // Sets both the place-of-birth item and its separate value LiveData, which the
                // view model keeps side by side.
                fragment.viewModel.recipientPlaceOfBirth.setValue(placeOfBirth)
                fragment.viewModel.recipientPlaceOfBirthValue.setValue(placeOfBirth.value)
            }

            27 -> {
                // Sender-side copy of branch 23. It turns sheet text into an "Other" item, or into
                // a `noSelectionText` item when the text is empty, and passes it to the sender
                // view model.
                val str: String = arg as String
                val fragment: AmlIrBankSenderFragment = receiver as AmlIrBankSenderFragment
                val commonKeyValue: CommonKeyValue
                if (str.length > 0) {
                    commonKeyValue = CommonKeyValue(
                        "Other", str, "",
                        false, "", 0, 0, 0, false, 0, "", 0, null, ""
                    )
                } else {
                    commonKeyValue = CommonKeyValue(
                        fragment.noSelectionText,
                        fragment.noSelectionText,
                        "",
                        false, "", 0, 0, 0, false, 0, "", 0, null, ""
                    )
                }
                fragment.viewModel.onDropdownItemSelected(commonKeyValue)
            }

            28 -> {
                // Puts the picked wallet number into `senderWalletNumber`. A null intent or a
                // missing extra throws.
                val fragment: AmlIrBankSenderFragment = receiver as AmlIrBankSenderFragment
                val data: Intent? = arg as Intent?
                fragment.viewModel.senderWalletNumber.setValue(data!!.getStringExtra("walletNumber")!!)
            }

            else -> {
                // Sender-side copy of branch 26. Every id without its own case lands here, so its
                // receiver must be an `AmlIrBankSenderFragment`, or the cast throws.
                val fragment: AmlIrBankSenderFragment = receiver as AmlIrBankSenderFragment
                val data: Intent? = arg as Intent?
                val serializableExtra: CommonKeyValue?
                if (data != null) {
                    serializableExtra = IntentExtras.getSerializable(data, "selectedPlaceOfBirth", CommonKeyValue::class.java)
                } else {
                    serializableExtra = null
                }
                val placeOfBirth = serializableExtra as CommonKeyValue
                fragment.viewModel.senderPlaceOfBirth.setValue(placeOfBirth)
                fragment.viewModel.senderPlaceOfBirthValue.setValue(placeOfBirth.value)
            }
        }
        return Unit
    }

}
