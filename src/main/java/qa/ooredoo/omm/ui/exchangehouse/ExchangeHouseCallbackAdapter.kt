/*
 * Routes one-argument UI callbacks from the exchange-house, gift-voucher, international-payment,
 * FX-rate and international top-up screens to the handling each needs. The `id` fixed at
 * construction picks a branch in `invoke`, and that branch casts both the argument and the bound
 * `receiver` to the types it expects. Branches copy picker and OTP results into form fields, write
 * into shared holders such as `CommonUtils`, `CountryListProvider` and the top-up state holder,
 * start view-model requests, or navigate. Every branch returns Unit. If the id, receiver type and
 * argument type don't match, the first cast throws ClassCastException.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.compat.IntentExtras
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import app.network.ApiRequestType
import app.databinding.AutoCompleteFormBinding2
import app.databinding.BaseGiftVoucherTopUpBinding
import app.databinding.ButtonContainerBinding
import app.databinding.CardBinding
import app.databinding.FormBinding
import app.databinding.ImageButtonCardBinding
import app.databinding.InternationalTopUpBinding2
import app.databinding.OtpVerifyBinding
import app.databinding.InternationalTopupBinding2 as TopUpMobileNumberBinding
import qa.ooredoo.omm.ui.exchangehouse.fieldID
import app.response.toEditable
import helpers.MsisdnUtils
import app.data.model.CountryListProvider
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.Fields
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts
import qa.ooredoo.omm.ui.fxrate.ExecuteConfigurator
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersOtpFragment
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersWhomToGiftFragment
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterOtpFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsCalendarFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProviderFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDetailFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsScheduleDurationFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpCalendarFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpHomeFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import app.topup.TopUpStateHolder as InternationalTopUpData
import app.topup.TopUpDenominationData
import app.util.CommonUtils

/**
 * Bound callback shared by several screens; [id] selects which receiver method body runs.
 */
class ExchangeHouseCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val id: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Called with one argument whose type depends on `id`: a selected `CommonKeyValue`, an OTP
     * string, a result `Intent`, a `TopUpDenominationData`, or a Boolean for any id above 28. The
     * return value is always Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                val item = p0 as CommonKeyValue
                val fragment = receiver as AmlEHSenderFragment
                // A key of "Other", compared case-insensitively, means the user must type a
                // free-text value. Any other key is passed straight to the view model as the
                // choice.
                if (item.key.equals("Other", ignoreCase = true)) {
                    val vm = fragment.viewModel as SendMoneyInternationalViewModel3
                    // The sheet title comes from the view model's current screen type. Any type
                    // other than the two listed gives an empty title.
                    val title = when (vm.selectedScreenType) {
                        "REM_PUR" -> fragment.getString(R.string.txt_purpose_of_txn)
                        "SOURCE_OF_FUNDS" -> fragment.getString(R.string.txt_source_of_funds)
                        else -> ""
                    }
                    // `listenerEditText` on the same fragment receives the text the user types in
                    // the sheet.
                    fragment.showEditTextSheet(BottomSheetData(title), fragment::listenerEditText)
                } else {
                    (fragment.viewModel as SendMoneyInternationalViewModel3).onDropdownItemSelected(item)
                }
                return kotlin.Unit
            }
            // Ids 1 and 2 share one body, so they handle the code the same way. The received OTP
            // string replaces whatever is in the OTP input.
            1, 2 -> {
                val code = p0 as String
                val fragment = receiver as EHAddBenfOTPFragment
                val b = fragment.binding as OtpVerifyBinding
                b.otpInput.setText(code.toEditable())
                return kotlin.Unit
            }
            3 -> {
                val data = p0 as Intent?
                val fragment = receiver as OtherExchangeHouseRecipientInformationFragment
                // Both string extras and the list extra are required: a null Intent or a missing
                // extra throws at the `!!` or at the cast.
                val upi = data?.getStringExtra("BENEFICIARY_UPI_ID")!!
                val fName = data?.getStringExtra("REGISTERED_NAME")!!
                val list = IntentExtras.getSerializable(data!!, "FNAME_LNAME_LIST", ArrayList::class.java) as ArrayList<Fields>
                // The UPI id and registered name are shown only when both are non-empty. If only
                // one arrives, the fields stay as they were.
                if (upi.isNotEmpty() && fName.isNotEmpty()) {
                    // The changed flag is computed before the field is overwritten, so it is true
                    // only when the new UPI id differs from what the user had. Receiving the same
                    // id again leaves the flag alone.
                    if ((fragment.binding as FormBinding).remarksEdit.text.toString() != upi) {
                        fragment.registeredNameChanged = true
                    }
                    (fragment.binding as FormBinding).remarksEdit.setText(Editable.Factory.getInstance().newEditable(upi))
                    (fragment.binding as FormBinding).feeEdit.setText(Editable.Factory.getInstance().newEditable(fName))
                    (fragment.binding as FormBinding).tvUpiEdit.visibility = View.VISIBLE
                    (fragment.binding as FormBinding).inputLayout2.endIconDrawable =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_verify)
                    (fragment.binding as FormBinding).inputLayout2.isEndIconVisible = true
                    (fragment.binding as FormBinding).dividerTwo.visibility = View.VISIBLE
                    (fragment.binding as FormBinding).textLayoutRegisteredName.visibility = View.VISIBLE
                }
                // Each name part in the returned list is matched to an exchange field by field id.
                // The view at the same index in `row4` is filled, so the order of `row4`'s
                // children must match `exchangeFields`.
                if (list.isNotEmpty()) {
                    for (dd in list) {
                        for ((i, field) in fragment.exchangeFields.withIndex()) {
                            // A substring match, so one returned id can fill every exchange field
                            // whose id contains it.
                            if (field.fieldID().contains(dd.fieldID)) {
                                val fieldView = (fragment.binding as FormBinding).row4.getChildAt(i)
                                // Parts with a null value, and children that are not text input
                                // layouts, are skipped.
                                if (fieldView is TextInputLayout && dd.fieldValue != null) {
                                    fieldView.editText?.let { et ->
                                        et.setText(Editable.Factory.getInstance().newEditable(dd.fieldValue))

                                        // The filled field is locked against editing and shown in
                                        // grey. That keeps the name taken from the verification
                                        // result as it was returned.
                                        et.isEnabled = false
                                        et.isFocusable = false
                                        et.isClickable = false

                                        et.setTextColor(
                                            ResourcesCompat.getColor(et.resources, R.color.grey_blue, null)
                                        )
                                    }
                                    // Field state is refreshed after each filled field and once
                                    // more after the loop. The call after the loop covers the case
                                    // where nothing in the list matched.
                                    fragment.updateFieldsState()
                                }
                            }
                        }
                    }
                }
                fragment.updateFieldsState()
                return kotlin.Unit
            }
            // Ids 4, 5 and 6 all hand the result Intent, which may be null, to the fragment's own
            // `handleIntent`.
            4, 5, 6 -> {
                val data = p0 as Intent?
                val fragment = receiver as OtherExchangeHouseRecipientInformationFragment
                fragment.handleIntent(data)
                return kotlin.Unit
            }
            7 -> {
                val data = p0 as Intent?
                val fragment = receiver as OtherExchangeHouseRecipientInformationFragment
                // Loading is switched on here and this branch never switches it off. The branch
                // for id 8 switches it off.
                fragment.viewModel.setLoading(true, false)
                // A null Intent or a missing "selectedBank" extra makes the cast to the non-null
                // `CommonIdName` throw.
                val bank = data?.let {
                    IntentExtras.getSerializable(it, "selectedBank", CommonIdName::class.java)
                } as CommonIdName
                for ((i, field) in fragment.bankFields.withIndex()) {
                    // Matching uses `contains`, so every field whose id includes "BANK_CODE" is
                    // treated as the bank field. "BANK_BRANCH_CODE" does not contain that
                    // substring, so the branch field is left alone.
                    if (field.ehfield!!.fieldId.contains("BANK_CODE")) {
                        val fieldView = fragment.binding.row1.getChildAt(i)
                        if (fieldView is TextInputLayout) {
                            // The bank's display name goes into the field. Its id is kept
                            // separately, below.
                            fieldView.editText!!.setText(Editable.Factory.getInstance().newEditable(bank.name))
                            // This replaces the field's input type with the no-suggestions flag.
                            fieldView.editText!!.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                            fragment.updateFieldsState()
                        }
                        // The selected bank id is stored both on the fragment and in the global
                        // `CommonUtils`, so other code that reads `CommonUtils.bankId` sees the
                        // same choice.
                        fragment.selectedBankId = bank.id
                        CommonUtils.bankId = fragment.selectedBankId
                        // Branches are requested for the chosen bank and the fragment's bank
                        // channel. This runs once for each matching field.
                        fragment.bankSelected = true
                        fragment.viewModel.fetchBankBranches(
                            fragment.bankChannelId,
                            bank.id
                        )
                    }
                }
                return kotlin.Unit
            }
            8 -> {
                val data = p0 as Intent?
                val fragment =  receiver as OtherExchangeHouseRecipientInformationFragment
                // The branch picker returns its choice under the same "selectedBank" key that the
                // bank picker uses. A null Intent or a missing extra throws at the cast.
                val branch = data?.let {
                    IntentExtras.getSerializable(it, "selectedBank", CommonIdName::class.java)
                } as CommonIdName
                for ((i, field) in fragment.bankFields.withIndex()) {
                    // Only fields whose id contains "BANK_BRANCH_CODE" receive the branch name and
                    // id.
                    if (field.ehfield!!.fieldId.contains("BANK_BRANCH_CODE")) {
                        val fieldView = fragment.binding.row1.getChildAt(i)
                        if (fieldView is TextInputLayout) {
                            fieldView.editText!!.setText(Editable.Factory.getInstance().newEditable(branch.name))
                            fieldView.editText!!.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                            fragment.updateFieldsState()
                        }
                        // The branch id goes to both the fragment and the global `CommonUtils`,
                        // like the bank id for id 7.
                        val branchId = branch.id
                        fragment.selectedBranchId = branchId
                        CommonUtils.branchId = branchId
                    }
                    // This sits inside the loop, so loading is switched off once for every bank
                    // field, whether or not that field matched.
                    fragment.viewModel.setLoading(false, false)
                }
                return kotlin.Unit
            }
            9 -> {
                val data = p0 as Intent?
                val fragment =  receiver as OtherExchangeHouseRecipientInformationFragment
                // Loading is switched on before the fields are scanned. It is turned off again for
                // each field that is not the place-of-birth field.
                fragment.viewModel.setLoading(true, false)
                val country = data?.let {
                    IntentExtras.getSerializable(it, "selectedNationality", CommonKeyValue::class.java)
                } as CommonKeyValue

                // One pass does two jobs: it fills the nationality field with the country's
                // display value, and it resets the place-of-birth field.
                for ((i,  field) in fragment.exchangeFields.withIndex()) {
                    if (field.ehfield!!.fieldId.contains("NATIONALITY")) {
                        val fieldView = fragment.binding.row4.getChildAt(i)
                        if (fieldView is TextInputLayout) {
                            fieldView.editText!!.setText(Editable.Factory.getInstance().newEditable(country.value))
                            fieldView.editText!!.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                            // The nationality key is stored globally only when the nationality
                            // field is a text input layout. Otherwise the key from an earlier
                            // choice stays.
                            CommonUtils.nationalityKey = country.key
                            fragment.updateFieldsState()
                        }
                    }
                    // A new nationality clears the place of birth and requests provinces for the
                    // stored key. An empty string is sent when no key has ever been set.
                    if (field.ehfield!!.fieldId.contains("PLACE_OF_BIRTH")) {
                        val fieldView = fragment.binding.row4.getChildAt(i)
                        if (fieldView is TextInputLayout) {
                            fieldView.editText!!.setText(Editable.Factory.getInstance().newEditable(""))
                        }
                        fragment.viewModel.fetchStateProvinces(CommonUtils.nationalityKey ?: "")
                    } else {
                        // This runs for every field that is not place of birth, nationality
                        // included. So with several fields, loading can be switched off before or
                        // after the province request starts.
                        fragment.viewModel.setLoading(false, false)
                    }
                }

                return kotlin.Unit
            }
            10 -> {
                val data = p0 as Intent?
                val fragment = receiver as OtherExchangeHouseRecipientInformationFragment
                // Loading is switched off at the start and again for each field. This branch never
                // switches it on.
                fragment.viewModel.setLoading(false, false)
                // A null Intent or a missing "selectedPlaceOfBirth" extra makes the cast throw.
                val city = data?.let {
                    IntentExtras.getSerializable(it, "selectedPlaceOfBirth", CommonKeyValue::class.java)
                } as CommonKeyValue
                for ((i,field) in fragment.exchangeFields.withIndex()) {
                    if (field.ehfield!!.fieldId.contains("PLACE_OF_BIRTH")) {
                        val fieldView = fragment.binding.row4.getChildAt(i)
                        if (fieldView is TextInputLayout) {
                            fieldView.editText!!.setText(Editable.Factory.getInstance().newEditable(city.value))
                            fieldView.editText!!.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                            // The field shows the city's value, and the city's key is stored as
                            // the selected place-of-birth key.
                            fragment.selectedPlaceOfBirthKey = city.key
                            fragment.updateFieldsState()
                        }
                    }
                    fragment.viewModel.setLoading(false, false)
                }
                return kotlin.Unit
            }
            11 -> {
                // Here the receiver is the FX-rate view model itself rather than a fragment.
                val country = p0 as CommonKeyValue
                val vm = receiver as qa.ooredoo.omm.ui.fxrate.FxRateViewModel
                vm.selectedCountry.value = country
                vm.setLoading(true, false)
                // The key of the selected currency is used, or an empty string when no currency is
                // selected. It is paired with the new country's key to request that country's
                // delivery options.
                val curr = vm.selectedCurrencyName.value?.key.orEmpty()
                val map = SendMoneyRequestHashMap.getDeliveryOptionListRequestHashMap(
                    curr, country.key
                )
                // The result of the request goes to an `ExecuteConfigurator` built around this
                // view model.
                vm.sendMoneyUseCase.execute(
                    map, ApiRequestType.DELIVERYOPTIONLIST,
                    ExecuteConfigurator(vm)
                )
                return kotlin.Unit
            }
            // Ids 12 and 13 share one body, so they handle the code the same way. The OTP string
            // replaces the gift-voucher OTP input.
            12, 13 -> {
                val code = p0 as String
                val b = (receiver as GiftVouchersOtpFragment).binding as OtpVerifyBinding
                b.otpInput.setText(code.toEditable())
                return kotlin.Unit
            }
            14 -> {
                val data = p0 as Intent?
                val fragment = receiver as GiftVouchersWhomToGiftFragment
                // The wallet number extra is required. The cursor is then placed at the end of
                // the number.
                val prefix = data!!.getStringExtra("walletNumber")!!
                (fragment.binding as BaseGiftVoucherTopUpBinding).theirFriendEditNumber.setText(Editable.Factory.getInstance().newEditable(prefix))
                (fragment.binding as BaseGiftVoucherTopUpBinding).theirFriendEditNumber.setSelection((fragment.binding as BaseGiftVoucherTopUpBinding).theirFriendEditNumber.text.toString().length)
                return kotlin.Unit
            }
            // Ids 15 and 16 share one body, so they handle the code the same way. The OTP string
            // replaces the international-payment OTP input.
            15, 16 -> {
                val code = p0 as String
                val b = (receiver as IntlPaymentEnterOtpFragment).binding as OtpVerifyBinding
                b.otpInput.setText(code.toEditable())
                return kotlin.Unit
            }
            // A new from-date clears the to-date, so the to-date must be picked again after the
            // from-date. Id 18 then fills the to-date.
            17 -> {
                val item = p0 as CommonKeyValue
                val f = receiver as IntlPaymentsCalendarFragment
                (f.binding as AutoCompleteFormBinding2).mFromInput.setText(Editable.Factory.getInstance().newEditable(item.key))
                (f.binding as AutoCompleteFormBinding2).mToInput.text.clear()
                return kotlin.Unit
            }
            18 -> {
                val item = p0 as CommonKeyValue
                val f = receiver as IntlPaymentsCalendarFragment
                (f.binding as AutoCompleteFormBinding2).mToInput.setText(Editable.Factory.getInstance().newEditable(item.key))
                return kotlin.Unit
            }
            // The "walletNumber" extra is required: a null Intent or a missing extra throws.
            19 -> {
                val data = p0 as Intent?
                val fragment = receiver as IntlPaymentsDetailFragment
                val prefix = data!!.getStringExtra("walletNumber")!!
                // Every text input layout in the payment details whose input type is exactly
                // `TYPE_CLASS_PHONE` gets the number, with the cursor at the end. Other fields are
                // left alone.
                if ((fragment.binding as ImageButtonCardBinding).llPaymentDetails.childCount > 0) {
                    (fragment.binding as ImageButtonCardBinding).llPaymentDetails.forEach { view ->
                        if (view is TextInputLayout) {
                            // The check is strict equality, so a phone field that also carries
                            // other input-type flags does not match.
                            if (view.editText?.inputType == InputType.TYPE_CLASS_PHONE) {
                                view.editText?.setText(Editable.Factory.getInstance().newEditable(prefix))
                                view.editText?.setSelection(view.editText?.text?.length ?: 0)
                            }
                        }
                    }
                }
                return kotlin.Unit
            }
            20 -> {
                // The item's `selectedPosition` indexes the fragment's provider list. A null
                // position or a null list does nothing, and an index beyond the list throws.
                val item = p0 as CommonKeyValue
                val fragment = receiver as IntlPaymentsProviderFragment
                item.selectedPosition?.let { position ->
                    fragment.providers?.let { providers ->
                        val provider: VaribaleProducts = providers[position.toInt()]
                        // The shared bill data is fully reset for the new provider. Fields copied
                        // from the provider get defaults when the provider's value is null. The
                        // rest are cleared, and `contributionMonths` is set to 1.
                        CountryListProvider.shahryBillData.also {
                            it.operatorId = provider.operatorId ?: ""
                            it.productName = provider.name ?: ""
                            it.productDesc = provider.productDesc ?: ""
                            it.regex = ""
                            it.fieldLabel = ""
                            it.fieldList = provider.fieldList
                            it.scheduledFieldList = provider.scheduledFieldList
                            it.fieldData = HashMap()
                            it.fieldKeys = ""
                            it.productValue = ""
                            it.txnRef = ""
                            it.spareValue = ""
                            it.spareValue1 = ""
                            it.spareValue2 = ""
                            it.productType = ""
                            it.skuid = provider.skuid ?: ""
                            // Missing flags default to false, except `amountEditable`, which
                            // defaults to true.
                            it.pastDue = provider.pastDue ?: false
                            it.enteredAmount = ""
                            it.contributionMonths = 1
                            it.destCurrency = provider.destCurrency ?: ""
                            // The amount screen asks the rate of currencyCode for the amount typed in destCurrency.
                            it.currencyCode = provider.destCurrency ?: ""
                            it.minAmount = provider.minAmount ?: ""
                            it.maxAmount = provider.maxAmount ?: ""
                            it.incrementAmount = provider.incrementAmount ?: ""
                            it.country = provider.country ?: ""
                            it.countryId = provider.countryId ?: ""
                            it.fxRate = provider.fxRate ?: null
                            it.invokeStmtInquiry = provider.invokeStmtInquiry ?: false
                            it.partialPayment = provider.partialPayment ?: false
                            it.excessPayment = provider.excessPayment ?: false
                            it.exactPayment = provider.exactPayment ?: false
                            it.amountEditable = provider.amountEditable ?: true
                            it.prn = provider.prn ?: false
                        }
                        // The provider is also recorded in `CountryListProvider`, for the screen
                        // the app navigates to next.
                        CountryListProvider.selectedProvider.fieldList = provider.fieldList
                        CountryListProvider.selectedProvider.enableScheduleLink = provider.enableScheduleLink
                        CountryListProvider.selectedSSSProduct = provider
                        // The next screen is chosen in this order. The global `prn` flag goes to
                        // the PRN entry screen. Otherwise, a multi-variable operator on a
                        // scheduled payment goes to schedule details. Everything else goes to
                        // payment details.
                        if (CountryListProvider.prn) {
                            fragment.findNavController().navigate(R.id.action_intlPaymentsProviderFragment_to_intlPaymentsEnterPrnFragment)
                        }
                        else if (CountryListProvider.multiVariableProductsOpe && IntlPaymentsActivity.isScheduledPayment) {
                            fragment.findNavController().navigate(R.id.action_intlPaymentsProviderFragment_to_intlPaymentsScheduleDetailsFragment)
                        } else {
                            fragment.findNavController().navigate(R.id.action_intlPaymentsProviderFragment_to_intlPaymentsDetailFragment)
                        }
                    }
                }
                return kotlin.Unit
            }
            21 -> {
                // The "walletNumber" extra is required here as well: a null Intent or a missing
                // extra throws.
                val data = p0 as Intent?
                val fragment = receiver as IntlPaymentsScheduleDetailFragment
                val prefix = data!!.getStringExtra("walletNumber")!!
                // Works the same way as the branch for id 19, but over the schedule screen's
                // `buttonRow`.
                if ((fragment.binding as CardBinding).buttonRow.childCount > 0) {
                    (fragment.binding as CardBinding).buttonRow.forEach { view ->
                        if (view is TextInputLayout) {
                            if (view.editText?.inputType == InputType.TYPE_CLASS_PHONE) {
                                view.editText?.setText(Editable.Factory.getInstance().newEditable(prefix))
                                view.editText?.setSelection(view.editText?.text?.length ?: 0)
                            }
                        }
                    }
                }
                return kotlin.Unit
            }
            22 -> {
                val item = p0 as CommonKeyValue
                val f = receiver as IntlPaymentsScheduleDurationFragment
                // The duration field is found as the text input layout whose input type is
                // `TYPE_NULL`.
                if ((f.binding as ButtonContainerBinding).llPaymentDetails.childCount > 0) {
                    (f.binding as ButtonContainerBinding).llPaymentDetails.forEach { view ->
                        if (view is TextInputLayout) {
                            if (view.editText?.inputType == InputType.TYPE_NULL) {
                                view.editText?.setText(Editable.Factory.getInstance().newEditable(item.value))
                                f.selectedDuration = item
                                // Choosing a duration stores it and resets the from-date to the
                                // first option. `fromDateOptions` must not be empty, or indexing
                                // it throws.
                                f.setFromDate(f.fromDateOptions[0])
                            }
                        }
                    }
                }
                return kotlin.Unit
            }
            // Ids 23 and 24 hand the chosen item to the fragment, which handles the from-date and
            // to-date itself.
            23 -> {
                val item = p0 as CommonKeyValue
                val f = receiver as IntlPaymentsScheduleDurationFragment
                f.setFromDate(item)
                return kotlin.Unit
            }
            24 -> {
                val item = p0 as CommonKeyValue
                val f = receiver as IntlPaymentsScheduleDurationFragment
                f.onToDateSelected(item)
                return kotlin.Unit
            }
            // Same as ids 17 and 18, for the international top-up calendar. A new from-date clears
            // the to-date.
            25 -> {
                val item = p0 as CommonKeyValue
                val f = receiver as InternationalTopUpCalendarFragment
                (f.binding as AutoCompleteFormBinding2).mFromInput.setText(Editable.Factory.getInstance().newEditable(item.key))
                (f.binding as AutoCompleteFormBinding2).mToInput.text.clear()
                return kotlin.Unit
            }
            26 -> {
                val item = p0 as CommonKeyValue
                val f = receiver as InternationalTopUpCalendarFragment
                (f.binding as AutoCompleteFormBinding2).mToInput.setText(Editable.Factory.getInstance().newEditable(item.key))
                return kotlin.Unit
            }
            27 -> {
                val data = p0 as Intent?
                val fragment =receiver as InternationalTopUpEnterMobileNumberFragment
                // Unlike the other wallet-number branches, a null Intent or a missing extra gives
                // an empty number instead of throwing.
                val number = data?.getStringExtra("walletNumber").orEmpty()
                (fragment.binding as TopUpMobileNumberBinding).inputField.setText(Editable.Factory.getInstance().newEditable(number))
                (fragment.binding as TopUpMobileNumberBinding)
                    .inputField.setSelection(
                        (fragment.binding as TopUpMobileNumberBinding)
                            .inputField.text.length
                    )
                (fragment.binding as TopUpMobileNumberBinding).appBarLayout.setExpanded(true, false)

                // The number is checked here only when the input is not focused.
                if (!(fragment.binding as TopUpMobileNumberBinding).inputField.isFocused) {
                    val regex = InternationalTopUpData.msisdnRegex
                    // For example, an empty number fails any regex that needs digits. That
                    // disables Next and shows the subtitle and icon.
                    if (Regex(regex).matches(number)) {
                        // A matching number enables Next only if a top-up type or an earlier radio
                        // choice exists. If neither does, the button state is left as it was.
                        if (InternationalTopUpData.internationalTopUpType.isNotEmpty() ||
                            InternationalTopUpData.previousSelectedRadio.isNotEmpty()
                        ) {
                            CommonUtils.setButtonEnabledState(
                                (fragment.binding as TopUpMobileNumberBinding).btnNext, true
                            )
                        }
                    } else {
                        CommonUtils.setButtonEnabledState(
                            (fragment.binding as TopUpMobileNumberBinding).btnNext, false
                        )
                        (fragment.binding as TopUpMobileNumberBinding).subtitleView.visibility = View.VISIBLE
                        (fragment.binding as TopUpMobileNumberBinding).firstIcon.visibility = View.VISIBLE
                    }
                }
                return kotlin.Unit
            }
            28 -> {
                val product = p0 as TopUpDenominationData
                val fragment = receiver as InternationalTopUpHomeFragment
                // The chosen denomination is copied into the shared top-up state. Missing prices
                // and ids become "0", and a missing currency becomes "QAR".
                InternationalTopUpData.also {
                        it.wholesalePrice = product.wholesalePrice ?: "0"
                        it.productName = product.productName ?: ""
                        it.productType = product.productType ?: ""
                        it.payableAmount = product.senderValue ?: "0"
                        it.productId = product.productId ?: "0"
                        it.productValue = product.receiverValue ?: ""
                        it.productCurrency = product.currency ?: "QAR"
                        // The product description is kept only for "Bundle" top-ups, and the
                        // destination amount only for "Airtime". Other types get "" and "0".
                        it.isRecentBenfFlow = false
                        it.productDescription =
                            if (it.internationalTopUpType == "Bundle") product.description ?: "" else ""
                        it.destAmount =
                            if (it.internationalTopUpType == "Airtime") product.destAmount ?: "0" else "0"
                    }
                // For Airtime the operator is sent as the product name. For other types the
                // denomination's product name is sent.
                val productName = if (InternationalTopUpData.internationalTopUpType == "Airtime")
                    InternationalTopUpData.operator else InternationalTopUpData.productName
                // A scheduled top-up goes on to the calendar. An immediate one asks the view model
                // for pre-authorisation, sending the payee number formatted for its country twice.
                if (CommonUtils.isScheduleTopUp) {
                    // The amount is moved two decimal places to the right. For example, "12.5"
                    // becomes 1250, which goes through Double and is sent as "1250.0". A payable
                    // amount that isn't numeric throws.
                    fragment.findNavController().navigate(
                        R.id.action_internationalTopUpHomeFragment_to_internationalTopUpCalendarFragment
                    )
                } else {
                    (fragment.viewModel as InternationalTopUpViewModel)
                        .requestPreAuth(
                            InternationalTopUpData.payableAmount.toBigDecimal().movePointRight(2).toDouble().toBigDecimal().toPlainString(),
                            MsisdnUtils.format(
                                InternationalTopUpData.payeeMsisdn,
                                InternationalTopUpData.countryName
                            ),
                            MsisdnUtils.format(
                                InternationalTopUpData.payeeMsisdn,
                                InternationalTopUpData.countryName
                            ),
                            InternationalTopUpData.productId,
                            productName,
                            InternationalTopUpData.operatorId,
                            InternationalTopUpData.productCurrency,
                            InternationalTopUpData.productValue,
                            InternationalTopUpData.wholesalePrice
                        )
                }
                return kotlin.Unit
            }
            else -> {
                // Any id outside 0 to 28 lands here and expects a Boolean.
                val bypass = p0 as Boolean
                val fragment = receiver as InternationalTopUpHomeFragment
                // The app bar is collapsed with animation only when the flag is true. False
                // changes nothing.
                if (bypass) {
                    (fragment.binding as InternationalTopUpBinding2)
                        .appBar.setExpanded(false, true)
                }
                return kotlin.Unit
            }
        }
    }
}
