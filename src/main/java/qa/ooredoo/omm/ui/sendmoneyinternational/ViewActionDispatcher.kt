/*
 * Routes many unrelated UI callbacks (picker results, list taps, text input, camera output, wallet
 * and OTP results) through one Kotlin function object by switching on `dispatchId`. The inherited
 * `receiver` holds the screen or view model that owns each callback, and `invoke` casts it, and
 * the single argument, to the types that branch expects. Most branches either update that
 * receiver's bindings and fields or build a request map and hand it to a use case or repository
 * `callApi`, together with a callback object built from the view model that receives the reply.
 * The id, the receiver type and the argument type must agree, because every branch casts without
 * checking and a mismatch throws `ClassCastException`. Only id 4 returns a real value, a filtered
 * recipient list; every other branch returns `Unit`.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import app.databinding.FormBinding
import app.databinding.TopUpBinding2 as FormBinding2
import app.databinding.ToolbarFormBinding as RoutingNumberSearchBinding
import app.databinding.ToolbarListBinding as SsmLocationsBinding
import app.databinding.OtpVerifyBinding as TopUpOtpBinding
import app.ekyc.model.BottomSheetData
import app.compat.IntentExtras
import rg.CryptoUtils
import app.response.toEditable
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.LocateSsmRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.TopUpRequestHashMap
import qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse
import qa.ooredoo.omm.data.model.responsemodel.MgField
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import qa.ooredoo.omm.ui.splashscreen.ConfigValueExecuteConfigurer
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import qa.ooredoo.omm.ui.splashscreen.SplashViewModel
import qa.ooredoo.omm.ui.ssm.LocationByAreaRequestBlock
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity
import qa.ooredoo.omm.ui.ssm.SsmLocationsViewModel
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalTakeFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalViewFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecTakeFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewBackPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewFrontPicFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel
import qa.ooredoo.omm.ui.topuprevamp.TopUpExecuteConfigurer
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel as TopUpViewModel
import qa.ooredoo.omm.ui.wallet.WalletActivity
import app.base.SearchItem
import com.bumptech.glide.AppUtils
import util.SelectFragmentSource

/**
 * Bound function reference whose target is chosen by [dispatchId].
 */
class ViewActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Writes an OTP string into the OTP fragment's input field. It casts the argument to `String`
     * and the receiver to `TopUpRevampOtpFragment`, then converts the text with `toEditable`. Id
     * 28 delegates here, and the `else` branch of `invoke` repeats the same steps inline, so both
     * ids behave identically.
     */
    private fun fillOtpInput(argument: Any?): Any {
        val otp = argument as String
        val binding = (receiver as TopUpRevampOtpFragment).binding as TopUpOtpBinding
        binding.otpInput.setText(otp.toEditable())
        return Unit
    }

    /**
     * Picks a branch by `dispatchId`. Each branch shadows `receiver` with a typed cast of the
     * stored receiver and reads `argument` as the type that callback delivers: an `Intent?`, a
     * `String`, a `CommonKeyValue`, a list item, a `Number` or a `Denomination`. Ids without their
     * own branch fall to `else`, which treats the call as an OTP fill.
     */
    override fun invoke(argument: Any?): Any? {
        when (dispatchId) {
            0 -> {
                // Id 0 handles a district picked for the recipient form. The argument is the
                // picker's result `Intent`, which may be null. Nothing is read from it unless the
                // selected country is "BGD".
                val intent = argument as Intent?
                val receiver = this.receiver as IRWhoIsRecipientFragmentNew
                val countryCode = receiver.selectedCountryCode
                // The comparison ignores case, so "bgd" also matches. A null country code, or any
                // other country, skips the whole block and just returns `Unit`.
                if (countryCode != null && countryCode.equals("BGD", true)) {
                    // A null `Intent`, or one without a "selectedItem" extra, yields null here.
                    // The cast to non-null `SearchItem` then throws.
                    val searchItem = intent?.let {
                        IntentExtras.getParcelable(it, "selectedItem", SearchItem::class.java)
                    } as SearchItem
                    // The district id is stored first because the appended `MgField` below and the
                    // branch request both read it back through `bgdSelectedDistrictId!!`.
                    receiver.bgdSelectedDistrictId = searchItem.searchTermId
                    // Shows the picked district name in the `fd_miles` input by wrapping the name
                    // in a new `Editable`.
                    receiver.fd_miles?.editText?.setText(Editable.Factory.getInstance().newEditable(searchItem.searchName))
                    // Empties the `selectedNationality_Mile` input, so it holds no text entered
                    // before this pick.
                    receiver.selectedNationality_Mile?.editText?.text?.clear()
                    // Each selection appends a field copied from the tapped district field
                    // (bankFieldList at fields_reRenderIndex).
                    receiver.addCallerShopId.add(
                        MgField(
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.enumerated,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.fieldName,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.fieldMax,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.fieldMin,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.dataType,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.fieldLabelEng,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.validationRegex,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.fieldLabelEng,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.fieldLabelArb,
                            (receiver.bankFieldList[receiver.fields_reRenderIndex] as FieldListResponse).mgfield.displayOrder,
                            receiver.bgdSelectedDistrictId!!,
                        ),
                    )
                    // Redraws the form after the new field has been appended, so the added entry
                    // is part of what gets rendered.
                    receiver.refreshFields()
                    // The previously chosen recipient entries are discarded, because they belong
                    // to the district that was just replaced.
                    receiver.chooseRecipient.clear()
                    val viewModel = receiver.viewModel as SendMoneyInternationalViewModel
                    // Requests branches for the stored bank and the new district.
                    // `bgdSelectedBankId!!` throws if no bank was chosen before the district.
                    viewModel.fetchBangladeshBranches(receiver.bgdSelectedBankId!!, receiver.bgdSelectedDistrictId!!)
                }
                return Unit
            }
            1 -> {
                // Id 1 handles a bank picked on the routing-number search screen. The flow moves
                // from bank to district to branch, and ids 1, 3 and 2 handle those picks in that
                // order.
                val intent = argument as Intent?
                val receiver = this.receiver as RoutingNumberSearchActivity
                val searchItem = intent?.let {
                    IntentExtras.getParcelable(it, "selectedItem", SearchItem::class.java)
                } as SearchItem
                receiver.bankKey = searchItem.searchTermId
                receiver.bankName = searchItem.searchName
                // Hides the IFSC search button. Only a branch pick (id 2) shows it again, so it
                // stays hidden until a full bank, district and branch path exists.
                AppUtils.setVisible((receiver.binding as RoutingNumberSearchBinding).btnIfscSearch, false)
                // If a district was already chosen, only its visible text is cleared.
                // `districtKey` and `districtName` keep their old values.
                if (receiver.districtKey != null && receiver.districtName != null) {
                    (receiver.binding as RoutingNumberSearchBinding).districtText.text!!.clear()
                }
                // The branch text is cleared in the same way, because a new bank invalidates the
                // branch on screen. `branchId` and `branchName` stay set.
                if (receiver.branchId != null && receiver.branchName != null) {
                    (receiver.binding as RoutingNumberSearchBinding).branchText.text!!.clear()
                }
                (receiver.binding as RoutingNumberSearchBinding).bankText
                    .setText(Editable.Factory.getInstance().newEditable(receiver.bankName!!))
                if (receiver.bankName == null) {
                    (receiver.viewModel as SendMoneyInternationalViewModel2).uiErrorLiveData
                        .setValue(UiErrorModel(receiver.getString(R.string.please_select_bank), SnackbarType.DARK_BAR))
                } else {
                    // Starts the district request for the chosen bank.
                    val viewModel = receiver.viewModel as SendMoneyInternationalViewModel2
                    val bankKey = receiver.bankKey!!
                    // The progress bar is shown before the call is made. `RequestSetupBlock`
                    // receives the reply for this view model.
                    viewModel.showProgressBar(true, true)
                    // Builds the parameters for the district lookup from the selected bank key
                    // alone.
                    val stateRequestHashMap = SendMoneyRequestHashMap.getStateRequestHashMap(bankKey)
                    viewModel.sendMoneyInternationalUseCase.callApi(
                        stateRequestHashMap,
                        ApiRequestType.GETBANGLADESHDISTRICT,
                        RequestSetupBlock(viewModel),
                    )
                }
                return Unit
            }
            2 -> {
                // Id 2 handles a branch pick. It is the last step of the chain, so it only stores
                // the branch id and name, shows it, and makes the IFSC search button visible.
                val intent = argument as Intent?
                val receiver = this.receiver as RoutingNumberSearchActivity
                val searchItem = intent?.let {
                    IntentExtras.getParcelable(it, "selectedItem", SearchItem::class.java)
                } as SearchItem
                receiver.branchId = searchItem.searchTermId
                receiver.branchName = searchItem.searchName
                AppUtils.setVisible((receiver.binding as RoutingNumberSearchBinding).btnIfscSearch, true)
                (receiver.binding as RoutingNumberSearchBinding).branchText
                    .setText(Editable.Factory.getInstance().newEditable(receiver.branchName!!))
                return Unit
            }
            3 -> {
                // Id 3 handles a district pick. It stores the key and name, hides the IFSC button
                // again and clears any shown branch, since a branch belongs to one district.
                val intent = argument as Intent?
                val receiver = this.receiver as RoutingNumberSearchActivity
                val searchItem = intent?.let {
                    IntentExtras.getParcelable(it, "selectedItem", SearchItem::class.java)
                } as SearchItem
                receiver.districtKey = searchItem.searchTermId
                receiver.districtName = searchItem.searchName
                AppUtils.setVisible((receiver.binding as RoutingNumberSearchBinding).btnIfscSearch, false)
                if (receiver.branchId != null && receiver.branchName != null) {
                    (receiver.binding as RoutingNumberSearchBinding).branchText.text!!.clear()
                }
                (receiver.binding as RoutingNumberSearchBinding).districtText
                    .setText(Editable.Factory.getInstance().newEditable(receiver.districtName!!))
                // Validation runs in flow order. A missing bank reports "please select bank"
                // first, then a missing district reports its own message, and only when both are
                // present is a request sent.
                if (receiver.bankName == null) {
                    (receiver.viewModel as SendMoneyInternationalViewModel2).uiErrorLiveData
                        .setValue(UiErrorModel(receiver.getString(R.string.please_select_bank), SnackbarType.DARK_BAR))
                } else if (receiver.districtName == null) {
                    (receiver.viewModel as SendMoneyInternationalViewModel2).uiErrorLiveData
                        .setValue(UiErrorModel(receiver.getString(R.string.please_select_district), SnackbarType.DARK_BAR))
                } else {
                    // Branch lookups need both keys. `bankKey!!` and `districtKey!!` throw if
                    // either was never set.
                    val viewModel = receiver.viewModel as SendMoneyInternationalViewModel2
                    val bankKey = receiver.bankKey!!
                    val districtKey = receiver.districtKey!!
                    viewModel.showProgressBar(true, true)
                    val bangladeshBranchRequestHashMap =
                        SendMoneyRequestHashMap.getBangladeshBranchRequestHashMap(bankKey, districtKey)
                    // The reply for `GETBANGLADESHBRANCH` goes to `SendMoneyUseCaseInitializer`, a
                    // different callback from the district request in id 1.
                    viewModel.sendMoneyInternationalUseCase.callApi(
                        bangladeshBranchRequestHashMap,
                        ApiRequestType.GETBANGLADESHBRANCH,
                        SendMoneyUseCaseInitializer(viewModel),
                    )
                }
                return Unit
            }
            4 -> {
                // Id 4 filters recipients as the user types and returns the result instead of
                // `Unit`. An empty query returns the receiver's own list object, cast to
                // `ArrayList`.
                val query = argument as String
                val receiver = this.receiver as SearchRecipientActivity
                return if (query.length > 0) {
                    // A non-empty query builds a new list, so the source list is never modified.
                    val filtered = ArrayList<Any?>()
                    for (item in receiver.recipients) {
                        val info = item as RecipientInfo
                        // Missing first or last names become empty strings. Those can never start
                        // with a non-empty query, so they never match.
                        val fName = info.fName ?: ""
                        val lName = info.lName ?: ""
                        // A fixed English locale keeps the lowercasing independent of the device
                        // language. Case-insensitive `startsWith` makes the query's own case
                        // irrelevant as well.
                        val locale = Locale.ENGLISH
                        // A recipient matches when either name starts with the query. For example,
                        // query "an" keeps fName "Anna" but not lName "Dana", because only
                        // prefixes are tested.
                        if (fName.lowercase(locale).startsWith(query, true) ||
                            lName.lowercase(locale).startsWith(query, true)
                        ) {
                            filtered.add(item)
                        }
                    }
                    filtered
                } else {
                    receiver.recipients as ArrayList<*>
                }
            }
            5 -> {
                // Id 5 handles a country picked for the recipient. The `!!` throws when the
                // `Intent` is null or carries no "selectedCountry" extra.
                val intent = argument as Intent?
                val receiver = this.receiver as SelectRecipientCountryFragment
                val countries = intent?.let {
                    IntentExtras.getParcelable(it, "selectedCountry", RecipientCountries::class.java)
                }!!
                // The country id is saved globally through `AppUtils` before the fragment's UI is
                // updated with the same country.
                AppUtils.saveSelectedCountryId(countries.id)
                receiver.setUIData(countries)
                return Unit
            }
            6 -> {
                // Id 6 reads the same "selectedCountry" extra as id 5 but stores nothing. It opens
                // the send-money flow for that country from the fragment's activity, passing
                // `false`.
                val intent = argument as Intent?
                val receiver = this.receiver as SelectRecipientCountryFragment
                val countries = intent?.let {
                    IntentExtras.getParcelable(it, "selectedCountry", RecipientCountries::class.java)
                }!!
                com.bumptech.glide.SendMoneyOpener.openWithCountry(receiver.requireActivity(), false, countries)
                return Unit
            }
            7 -> {
                // Id 7 handles a tap on a transfer-type entry. The choice is made by comparing the
                // entry's `value` with localized strings, so a title matching none of the four
                // strings does nothing.
                val item = argument as CommonKeyValue
                val receiver = this.receiver as SelectRecipientFragment
                val title = item.value
                if (title == receiver.getString(R.string.internatinal_transfer)) {
                    // International transfer swaps in the country picker. `fragmentTransaction!!`
                    // requires the fragment to have prepared a transaction beforehand.
                    val transaction = receiver.fragmentTransaction!!
                    val fragment = SelectRecipientCountryFragment()
                    val source = SelectFragmentSource.DEFAULT
                    val recipientCount = receiver.recipientCount
                    val bundle = Bundle()
                    // The source tag and the recipient count travel to the country fragment as
                    // arguments under "selectFragment" and "addedRecipientCount".
                    bundle.putString("selectFragment", source)
                    bundle.putParcelable("addedRecipientCount", recipientCount)
                    fragment.arguments = bundle
                    // Replacing the fragment in `R.id.myFragment` and adding the transaction to
                    // the back stack lets Back return to this menu.
                    transaction.replace(R.id.myFragment, fragment, null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                } else if (title == receiver.getString(R.string.ooredoo_wallet)) {
                    // Wallet transfers need the "qmpRegistered" preference. A missing preference
                    // defaults to `false`, which shows the red error snackbar instead of
                    // navigating.
                    if (!(receiver.viewModel as SendMoneyInternationalViewModel6).sharedPref.preferences
                            .getBoolean("qmpRegistered", false)
                    ) {
                        (receiver.viewModel as SendMoneyInternationalViewModel6).uiError.setValue(
                            UiErrorModel(
                                receiver.getString(R.string.txt_p2p_error_if_qmp_registered_false),
                                SnackbarType.RED_BAR,
                            ),
                        )
                    } else {
                        // The shared `recipientInfo` is tagged with transfer type "0" and the
                        // wallet type before it is put in the `Intent`. The two wallet branches
                        // differ only in this `walletType` value.
                        receiver.recipientInfo.transferType = "0"
                        receiver.recipientInfo.walletType = "OOREDOO_WALLET"
                        val activity = receiver.requireActivity()
                        val recipientData = receiver.recipientInfo
                        val intent = Intent(activity, OoredooWalletActivity::class.java)
                        intent.putExtra("recipientData", recipientData)
                        activity.startActivity(intent)
                        // The caller activity is closed after launching, unless the global
                        // `keepCallerActivity` flag asks to keep it.
                        if (!AppUtils.keepCallerActivity) {
                            activity.finish()
                        }
                    }
                } else if (title == receiver.getString(R.string.other_local_wallets)) {
                    if (!(receiver.viewModel as SendMoneyInternationalViewModel6).sharedPref.preferences
                            .getBoolean("qmpRegistered", false)
                    ) {
                        (receiver.viewModel as SendMoneyInternationalViewModel6).uiError.setValue(
                            UiErrorModel(
                                receiver.getString(R.string.txt_p2p_error_if_qmp_registered_false),
                                SnackbarType.RED_BAR,
                            ),
                        )
                    } else {
                        receiver.recipientInfo.transferType = "0"
                        // This is the same launch as the branch above, but with the non-Ooredoo
                        // wallet type.
                        receiver.recipientInfo.walletType = "NON_OOREDOO_WALLET"
                        val activity = receiver.requireActivity()
                        val recipientData = receiver.recipientInfo
                        val intent = Intent(activity, OoredooWalletActivity::class.java)
                        intent.putExtra("recipientData", recipientData)
                        activity.startActivity(intent)
                        if (!AppUtils.keepCallerActivity) {
                            activity.finish()
                        }
                    }
                } else if (title == receiver.getString(R.string.local_bank)) {
                    // Local bank transfers skip the registration check. Along with the recipient,
                    // they pass the added-recipient count as an extra.
                    val activity = receiver.requireActivity()
                    val recipientData = receiver.recipientInfo
                    val recipientCount = receiver.recipientCount
                    val intent = Intent(activity, LocalTransferActivity::class.java)
                    intent.putExtra("recipientData", recipientData)
                    intent.putExtra("addedRecipientCount", recipientCount)
                    activity.startActivity(intent)
                    if (!AppUtils.keepCallerActivity) {
                        activity.finish()
                    }
                }
                return Unit
            }
            8 -> {
                // Id 8 handles an existing recipient returned by a picker. The recipient is read
                // as a `Serializable` extra, and the cast throws if the `Intent` or the extra is
                // missing.
                val intent = argument as Intent?
                val receiver = this.receiver as SelectRecipientFragment
                val info = intent?.let {
                    IntentExtras.getSerializable(it, "selectedRecipient", RecipientInfo::class.java)
                } as RecipientInfo
                // The global source flags are set before `onRecipientSelected`, so that call sees
                // "existing_recipient" and `isNewRecipient == false`.
                AppUtils.recipientSource = "existing_recipient"
                AppUtils.isNewRecipient = false
                receiver.onRecipientSelected(info)
                return Unit
            }
            9 -> {
                // Id 9 runs on a view model receiver. It records the chosen entry, turns on
                // loading and requests the delivery-option list.
                val item = argument as CommonKeyValue
                val receiver = this.receiver as SendMoneyInternationalViewModel5
                receiver.getDeliveryOptions().setValue(item)
                receiver.showLoading(true, false)
                // The first request key comes from the `CommonKeyValue` currently held in
                // `recipientDeliveryOptions`, or an empty string when nothing is held. The second
                // key is the chosen item's key.
                val selected = receiver.recipientDeliveryOptions.value.value as CommonKeyValue?
                val countryKey = selected?.key ?: ""
                val deliveryOptionListRequestHashMap =
                    SendMoneyRequestHashMap.getDeliveryOptionListRequestHashMap(countryKey, item.key, true)
                // `ExecuteConfigurator` receives the `DELIVERYOPTIONLIST` reply for this view
                // model.
                receiver.repository.callApi(
                    deliveryOptionListRequestHashMap,
                    ApiRequestType.DELIVERYOPTIONLIST,
                    ExecuteConfigurator(receiver),
                )
                return Unit
            }
            10 -> {
                // Id 10 handles a transfer-method tap. It first checks the pushed-fund permission,
                // then the view model's error check, then resolves the tapped item to an entry in
                // the loaded delivery-option lists.
                val item = argument as TransferMethodItem
                val receiver = this.receiver as TransferMethodFragment
                // Without pushed-fund access, only the restriction dialog is shown and no
                // selection changes.
                if (!receiver.hasPushedFundEnabled) {
                    receiver.getDialogHelper().showRestrictionDialog(receiver.requireActivity(), false)
                } else {
                    val viewModel = receiver.viewModel as SendMoneyInternationalViewModel5
                    val errorMessage = viewModel.getErrorMessage(item.deliveryMethodValue.toString(), item.buttonState)
                    // An empty message from `getErrorMessage` means the method can be used. Any
                    // other text is shown in an indefinite dark snackbar.
                    if (errorMessage.length == 0) {
                        // If the delivery-option list has not loaded yet, the tap changes nothing.
                        val response = viewModel.getDeliveryOptionList().value as DeliveryOptionListResponse?
                        if (response != null) {
                            val deliveryType = item.extractIdentifiedText
                            val selectedOption = viewModel.selectedDeliveryOption
                            val agentAbbr = item.agentAbbr
                            val exchangeHouse = item.exchangeHouse
                            // The item's identified text selects the source list and the match
                            // keys. "WILL_CALL" matches cash options by exchange house only, bank
                            // deposits also need the receive-agent id, and every other type
                            // matches wallet options by exchange house and agent abbreviation.
                            when (deliveryType) {
                                "WILL_CALL" -> {
                                    // The first match wins. When nothing matches, the selected
                                    // option is set to null rather than left unchanged.
                                    val option = response.cashDOList.firstOrNull {
                                        it.exchangeHouse == exchangeHouse
                                    }
                                    selectedOption.value.setValue(
                                        option?.let {
                                            // The matched option is turned into the selected
                                            // option together with the current FX rate from
                                            // `fxSendMoneyData`.
                                            SendMoneyInternationalViewModel5.buildRecipientData(
                                                it,
                                                viewModel.fxSendMoneyData.fxRate,
                                            )
                                        },
                                    )
                                    return Unit
                                }
                                "Bank Account", "BANK_DEPOSIT" -> {
                                    // UPI agents are looked up in their own list, other accounts in the account list
                                    val options = if (agentAbbr == "UPI") {
                                        response.upiDOList
                                    } else {
                                        response.accountDOList
                                    }
                                    // When the chosen bank list is null, for example a "UPI" agent
                                    // with no `upiDOList`, the branch falls through to `return
                                    // Unit` and leaves the previous selection in place.
                                    if (options != null) {
                                        val option = options.firstOrNull {
                                            it.exchangeHouse == exchangeHouse && it.receiveAgentId == item.receiveAgentId
                                        }
                                        selectedOption.value.setValue(
                                            option?.let {
                                                SendMoneyInternationalViewModel5.buildRecipientData(
                                                    it,
                                                    viewModel.fxSendMoneyData.fxRate,
                                                )
                                            },
                                        )
                                        return Unit
                                    }
                                }
                                else -> {
                                    val option = response.walletDOList.firstOrNull {
                                        it.exchangeHouse == exchangeHouse && it.receiveAgentAbbr == agentAbbr
                                    }
                                    selectedOption.value.setValue(
                                        option?.let {
                                            SendMoneyInternationalViewModel5.buildRecipientData(
                                                it,
                                                viewModel.fxSendMoneyData.fxRate,
                                            )
                                        },
                                    )
                                    return Unit
                                }
                            }
                        }
                    } else {
                        viewModel.uiError.setValue(UiErrorModel(errorMessage, SnackbarType.DARK_BAR_INDEFINITE))
                    }
                }
                return Unit
            }
            11 -> {
                // Id 11 handles wallet-method items with the same permission and error checks as
                // id 10. It always searches `walletDOList`, by exchange house and agent
                // abbreviation.
                val item = argument as WalletMethodItem
                val receiver = this.receiver as TransferMethodFragment
                if (!receiver.hasPushedFundEnabled) {
                    receiver.getDialogHelper().showRestrictionDialog(receiver.requireActivity(), false)
                } else {
                    val viewModel = receiver.viewModel as SendMoneyInternationalViewModel5
                    val errorMessage = viewModel.getErrorMessage(item.deliveryMethodValue.toString(), item.buttonState)
                    if (errorMessage.length == 0) {
                        val response = viewModel.getDeliveryOptionList().value as DeliveryOptionListResponse?
                        if (response != null) {
                            // As in id 10, no match stores null as the selected option, and a list
                            // that has not loaded yet leaves the selection untouched.
                            val option = response.walletDOList.firstOrNull {
                                it.exchangeHouse == item.exchangeHouse && it.receiveAgentAbbr == item.agentAbbr
                            }
                            viewModel.selectedDeliveryOption.value.setValue(
                                option?.let {
                                    SendMoneyInternationalViewModel5.buildRecipientData(
                                        it,
                                        viewModel.fxSendMoneyData.fxRate,
                                    )
                                },
                            )
                            return Unit
                        }
                    } else {
                        viewModel.uiError.setValue(UiErrorModel(errorMessage, SnackbarType.DARK_BAR_INDEFINITE))
                    }
                }
                return Unit
            }
            12 -> {
                // Id 12 passes the receipt URL to a `ReceiptDownloadedSheet` built on the
                // transfer-submitted activity.
                val url = argument as String
                val receiver = this.receiver as TransferSubmittedActivity
                // The sheet stands in the transfer-result screen's own class (kind 12 with its proceed, 14).
                ReceiptDownloadedSheet(receiver).invoke(url)
                return Unit
            }
            13 -> {
                // Id 13 sends the entered email as an update request. `SendMoneyEmailExecutor`
                // gets the view model, the same email and the activity, so it can handle the reply
                // on that screen.
                val email = argument as String
                val receiver = this.receiver as TransferSubmittedActivity
                val viewModel = receiver.viewModel as SendMoneyViewModel2
                val map = SendMoneyRequestHashMap.updateEmailRequestHashMap(email)
                viewModel.sendMoneyUseCase.callApi(
                    map,
                    ApiRequestType.UPDATEEMAIL,
                    SendMoneyEmailExecutor(viewModel, email, receiver),
                )
                return Unit
            }
            14 -> {
                // Id 14 opens the wallet screen and hands it the downloaded file path under the
                // "filePath" extra.
                val filePath = argument as String
                val receiver = this.receiver as TransferSubmittedActivity
                val intent = Intent(receiver, WalletActivity::class.java)
                intent.putExtra("filePath", filePath)
                receiver.startActivity(intent)
                return Unit
            }
            15 -> {
                // Id 15 handles the splash screen's activity result. Only a result whose
                // "USER_SKIPPED_KEY" extra equals "USER_SKIPPED_VALUE" triggers a request. A null
                // `Intent` gives null through the safe call, so nothing is sent.
                val intent = argument as Intent?
                val receiver = this.receiver as SplashScreenActivity
                if (intent?.getStringExtra("USER_SKIPPED_KEY") == "USER_SKIPPED_VALUE") {
                    val viewModel = receiver.viewModel as SplashViewModel
                    // Asks for the "ekycEnabled" configuration value.
                    // `ConfigValueExecuteConfigurer` receives both the view model and the activity
                    // to act on the reply.
                    val configValueRequestHashMap = CommonRequestHashMap.getConfigValueRequestHashMap("ekycEnabled")
                    viewModel.repository.callApi(
                        configValueRequestHashMap,
                        ApiRequestType.GETCONFIGVALUE,
                        ConfigValueExecuteConfigurer(viewModel, receiver),
                    )
                }
                return Unit
            }
            16 -> {
                // Id 16 selects an area in the SSM location list. The position arrives boxed as a
                // `Number` and is converted with `toInt`. It must be a valid index into the list.
                val position = (argument as Number).toInt()
                val receiver = this.receiver as SsmLocationsActivity
                // A stored position of -1 means no area is selected, so there is nothing to
                // deselect. Otherwise the previous item's flag is cleared, so only one item is
                // selected at a time.
                if ((receiver.viewModel as SsmLocationsViewModel).selectedAreaPosition != -1) {
                    val items = (receiver.viewModel as SsmLocationsViewModel).getItems().value!!
                    ((items as List<*>)[(receiver.viewModel as SsmLocationsViewModel).selectedAreaPosition]
                        as GenericSingleSelectionListItemModel).isSelected = false
                }
                // For example, with area 2 selected and a tap on 5, item 2 is set to false, item 5
                // to true, and the stored position becomes 5.
                val items = (receiver.viewModel as SsmLocationsViewModel).getItems().value!!
                ((items as List<*>)[position] as GenericSingleSelectionListItemModel).isSelected = true
                (receiver.binding as SsmLocationsBinding).viewAreaClose.visibility = View.GONE
                val binding = receiver.binding as SsmLocationsBinding
                val typeItems = (receiver.viewModel as SsmLocationsViewModel).getItems().value!!
                val type = ((typeItems as List<*>)[position] as GenericSingleSelectionListItemModel).type
                // Shows the selected item's `type` text in the selection label, after hiding the
                // area-close view.
                binding.textAreaSelected.text = type
                val viewModel = receiver.viewModel as SsmLocationsViewModel
                val idItems = (receiver.viewModel as SsmLocationsViewModel).getItems().value!!
                val id = ((idItems as List<*>)[position] as GenericSingleSelectionListItemModel).id
                viewModel.showLoading(true, false)
                // Builds the location request from the selected item's `id` and shows loading
                // before the call.
                val locationByAreaRequestHashMap = LocateSsmRequestHashMap.getLocationByAreaRequestHashMap(id)
                viewModel.repository.callApi(
                    locationByAreaRequestHashMap,
                    ApiRequestType.LOCATIONBYAREA,
                    LocationByAreaRequestBlock(viewModel),
                )
                (receiver.viewModel as SsmLocationsViewModel).selectedAreaPosition = position
                return Unit
            }
            17 -> {
                // Id 17 handles a back photo taken in the approval flow. It stores the picture
                // data in the shared `ValteTecViewModel`, then shows the back-photo viewer in
                // `valteTecContainer` with Back leading to the previous fragment.
                val picData = argument as String
                val receiver = this.receiver as ValteTecApprovalTakeBackPicFragment
                (receiver.viewModel as ValteTecViewModel).setBackPicData(picData)
                val transaction = receiver.requireActivity().supportFragmentManager.beginTransaction()
                val fragment = ValteTecApprovalTakeBackPicFragment()
                val viewFragment = ValteTecApprovalViewBackPicFragment()
                viewFragment.arguments = Bundle()
                transaction.replace(R.id.valteTecContainer, viewFragment, null)
                transaction.addToBackStack(null)
                transaction.remove(fragment)
                transaction.commit()
                return Unit
            }
            18 -> {
                // Id 18 does the same for the front photo, using `setFrontPicData` and the front
                // viewer fragment.
                val picData = argument as String
                val receiver = this.receiver as ValteTecApprovalTakeFrontPicFragment
                (receiver.viewModel as ValteTecViewModel).setFrontPicData(picData)
                val transaction = receiver.requireActivity().supportFragmentManager.beginTransaction()
                val fragment = ValteTecApprovalTakeFrontPicFragment()
                val viewFragment = ValteTecApprovalViewFrontPicFragment()
                viewFragment.arguments = Bundle()
                transaction.replace(R.id.valteTecContainer, viewFragment, null)
                transaction.addToBackStack(null)
                transaction.remove(fragment)
                transaction.commit()
                return Unit
            }
            19 -> {
                // Ids 19 and 20 run inside the approval viewers. They store the retaken photo and
                // pass the same data to the fragment's `listenerCameraResult`.
                val picData = argument as String
                val receiver = this.receiver as ValteTecApprovalViewBackPicFragment
                (receiver.viewModel as ValteTecViewModel).setBackPicData(picData)
                receiver.listenerCameraResult(picData)
                return Unit
            }
            20 -> {
                val picData = argument as String
                val receiver = this.receiver as ValteTecApprovalViewFrontPicFragment
                (receiver.viewModel as ValteTecViewModel).setFrontPicData(picData)
                receiver.listenerCameraResult(picData)
                return Unit
            }
            21 -> {
                // Ids 21 and 22 belong to the create flow. They store the photo and switch to the
                // matching viewer through `ValteTecCreateActivity.replaceFragment`, so the hosting
                // activity must be of that type.
                val picData = argument as String
                val receiver = this.receiver as ValteTecTakeBackPicFragment
                (receiver.viewModel as ValteTecViewModel).setBackPicData(picData)
                (receiver.activity as ValteTecCreateActivity).replaceFragment(ValteTecViewBackPicFragment())
                return Unit
            }
            22 -> {
                val picData = argument as String
                val receiver = this.receiver as ValteTecTakeFrontPicFragment
                (receiver.viewModel as ValteTecViewModel).setFrontPicData(picData)
                (receiver.activity as ValteTecCreateActivity).replaceFragment(ValteTecViewFrontPicFragment())
                return Unit
            }
            23 -> {
                // Ids 23 and 24 mirror 19 and 20 for the create flow's viewer fragments.
                val picData = argument as String
                val receiver = this.receiver as ValteTecViewBackPicFragment
                (receiver.viewModel as ValteTecViewModel).setBackPicData(picData)
                receiver.listenerCameraResult(picData)
                return Unit
            }
            24 -> {
                val picData = argument as String
                val receiver = this.receiver as ValteTecViewFrontPicFragment
                (receiver.viewModel as ValteTecViewModel).setFrontPicData(picData)
                receiver.listenerCameraResult(picData)
                return Unit
            }
            25 -> {
                // Id 25 handles a preset top-up amount being picked.
                val denomination = argument as Denomination
                val receiver = this.receiver as TopUpRevampHomeActivity
                val topUpViewModel = receiver.viewModel as TopUpViewModel
                val payeeMsisdn = topUpViewModel.payeeMsisdn
                val msisdn = payeeMsisdn.value
                // The payee number must be present and exactly 8 characters long, otherwise
                // `onInvalidMsisdn` handles it. The prefix "+974" is then attached to the
                // `Denomination`.
                if (msisdn != null && msisdn.length == 8) {
                    denomination.payeeMsisdn = payeeMsisdn.value
                    denomination.isd = "+974"
                    // The `Denomination` is posted to `getTopUP` before the number check below. It
                    // therefore stays stored even when the check fails and an error is shown.
                    topUpViewModel.getTopUP().setValue(denomination)
                    // A null number is checked as an empty string. Passing the check continues
                    // with `validateCustomer`, and failing it shows the red "enter valid mobile
                    // number" snackbar.
                    if (CryptoUtils.isValid(payeeMsisdn.value ?: "", "msisdn")) {
                        topUpViewModel.validateCustomer()
                    } else {
                        topUpViewModel.uiError.setValue(
                            UiErrorModel(
                                topUpViewModel.applicationContext.getString(R.string.enter_valid_mob_no),
                                SnackbarType.RED_BAR,
                            ),
                        )
                    }
                } else {
                    topUpViewModel.onInvalidMsisdn()
                }
                return Unit
            }
            26 -> {
                // Id 26 handles a free-entry top-up amount typed as text.
                val amountText = argument as String
                val receiver = this.receiver as TopUpRevampHomeActivity
                val topUpViewModel = receiver.viewModel as TopUpViewModel
                val payeeMsisdn = topUpViewModel.payeeMsisdn
                val msisdn = payeeMsisdn.value
                // The request only goes ahead with an 8-character payee number, non-empty amount
                // text and the view model's `isValueValid` flag. Any failure routes to
                // `onInvalidMsisdn`.
                if (msisdn != null && msisdn.length == 8 && amountText.length > 0 && topUpViewModel.isValueValid) {
                    val amount = amountText.toDouble()
                    // Missing limits default to 0.0. With both missing, only an amount of exactly
                    // 0 passes the inclusive range check.
                    val minAmount = topUpViewModel.halaTopUpMinMax?.halaMinAmount?.toDouble() ?: 0.0
                    val maxAmount = topUpViewModel.halaTopUpMinMax?.halaMaxAmount?.toDouble() ?: 0.0
                    // For example, with limits 5 and 500, "10.5" passes and produces the amount
                    // fields "10.5" and "1050.0", the second being 100 times the amount.
                    if (minAmount <= amount && amount <= maxAmount) {
                        val payee = payeeMsisdn.value
                        val denomination = Denomination(
                            "", "", "", amount.toString(), (100 * amount).toString(), "", "", "HALA_TOPUP",
                            "", "", "", payee, "+974",
                        )
                        topUpViewModel.getTopUP().setValue(denomination)
                        // The request uses the number with "+974" prepended, the amount as text
                        // and an empty third argument. `TopUpExecuteConfigurer` receives the
                        // `TOPUPPREAUTH` reply.
                        val fullMsisdn = "+974" + payee
                        val amountValue = amount.toString()
                        topUpViewModel.showLoading(true, false)
                        val topUpAuthPreauthRequestHashMap =
                            TopUpRequestHashMap.getTopUpAuthPreauthRequestHashMap(fullMsisdn, amountValue, "")
                        topUpViewModel.repository.callApi(
                            topUpAuthPreauthRequestHashMap,
                            ApiRequestType.TOPUPPREAUTH,
                            TopUpExecuteConfigurer(topUpViewModel),
                        )
                    } else {
                        topUpViewModel.uiError.setValue(
                            UiErrorModel(
                                topUpViewModel.applicationContext.getString(R.string.txt_amount_not_in_range),
                                SnackbarType.RED_BAR,
                            ),
                        )
                    }
                } else {
                    topUpViewModel.onInvalidMsisdn()
                }
                return Unit
            }
            27 -> {
                // Id 27 fills the payee field from a wallet-number result. Both `!!` throw when
                // the `Intent` or its "walletNumber" extra is missing.
                val intent = argument as Intent?
                val receiver = this.receiver as TopUpRevampHomeActivity
                val walletNumber = intent!!.getStringExtra("walletNumber")!!
                val binding = receiver.binding as FormBinding2
                binding.inputPayeeMobileNumber.setText(Editable.Factory.getInstance().newEditable(walletNumber))
                (receiver.binding as FormBinding2).inputPayeeMobileNumber.setSelection((receiver.binding as FormBinding2).inputPayeeMobileNumber.text.toString().length)
                return Unit
            }
            28 -> return fillOtpInput(argument)
            else -> {
                val otp = argument as String
                val binding = (this.receiver as TopUpRevampOtpFragment).binding as TopUpOtpBinding
                binding.otpInput.setText(otp.toEditable())
                return Unit
            }
        }
    }
}
