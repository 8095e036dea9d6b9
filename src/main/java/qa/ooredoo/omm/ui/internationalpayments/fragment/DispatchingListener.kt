/*
 * Routes list clicks, search text and two-way binding edits from many screens through one object.
 * The integer kind picks a branch in each method, and target is cast to the screen or binding that
 * branch expects. onPositionClick, onQueryTextChange and onChange each send any kind they do not
 * list to their final else branch. onItemClick ignores kind. The pay-bill branches (kinds 0 and 1)
 * share state by writing the chosen product or provider into the CountryListProvider.data object
 * before they navigate or send a request. A target that does not match its kind fails at the first
 * cast.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.base.BaseAdapterItem as ListItem
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.network.ApiRequestType
import androidx.appcompat.widget.SearchView
import app.databinding.AppRatingFeedbackBinding
import app.databinding.GiftVouchersBinding4
import app.databinding.EnterMsisdnBinding2
import app.databinding.InternationalPaymentsBinding5
import app.databinding.MobileNumberBinding2
import app.databinding.SendMoneyInternationalBinding5
import app.databinding.GiftVoucherTopUpBinding
import app.databinding.SenderInfoFormBinding
import app.databinding.TopUpFragmentBinding
import app.buyoffer.TransactionHolder as InputDataProvider
import java.io.Serializable
import app.data.model.CountryListProvider
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointSearchQueryListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.DataBundleRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.data.model.responsemodel.PaymentProduct
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.data.model.responsemodel.TopTopicsDescResp
import qa.ooredoo.omm.ui.common.ItemDismissable
import qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.RemittanceTransactionExecuteBlock
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpSelectCountryFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.localtransfer.SelectBankFragment
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportDetailFragment
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportViewModel
import qa.ooredoo.omm.ui.more.helpandsupport.RelatedTopicClickListener
import qa.ooredoo.omm.ui.payments.PaymentsActivity
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectRecipientCountryFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecListFragment
import qa.ooredoo.omm.ui.valtetec.ValtetecDetailReviewFragment
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOffersFragment
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.valtetec.ValteTecSession as ValteTecDataProvider
import app.util.CommonUtils

// One listener shared by many screens: [kind] selects the behaviour, [target] holds the object it acts on.
// Its library kinds stand apart in DispatchingListenerLibraryParts.
class DispatchingListener : OnPositionClickListener, SearchView.OnQueryTextListener, ItemDismissable, OnItemClickListener,
    InverseBindingListener {

    /**
     * Fixed at construction and read by every method except onItemClick. The same number can mean
     * different things per method, because each method has its own else branch. For example, kind
     * 2 reaches the purchased-offers branch in onPositionClick but the top-up country search in
     * onQueryTextChange.
     */
    @JvmField
    val kind: Int

    /**
     * Declared nullable and mutable, but the only constructor takes a non-null value. Every branch
     * casts it with as, so reassigning it to null or to another type makes the next call fail at
     * its cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * The caller must pair kind with a target of the matching type. Nothing is checked here, and a
     * mismatch surfaces only when an event arrives.
     */
    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }


    /**
     * position indexes whichever list the branch reads. No branch checks bounds, so a stale
     * position throws from the list access instead of being ignored.
     */
    override fun onPositionClick(view: View, position: Int) {
        when (this.kind) {
            // Serves two fragment types. Any other fragment fails the cast to
            // IntlPaymentsPayAgainFragment on the next lines.
            0 -> {
                // The pay-again screen's list, or the category screen's pay-again strip.
                val fragment = this.target as androidx.fragment.app.Fragment
                val remittanceViewModel = (if (fragment is IntlPaymentsCategoryFragment) fragment.viewModel else (fragment as IntlPaymentsPayAgainFragment).viewModel) as InternationalPaymentsViewModel
                val productHistoryItem = (if (fragment is IntlPaymentsCategoryFragment) fragment.items else (fragment as IntlPaymentsPayAgainFragment).items)[position] as PaymentProduct
                val obj = CountryListProvider.data
                // The account id is copied before the split, so both paths get it. If the history
                // item has no ACCOUNT_ID field, the shared object keeps the accountIdValue left by
                // an earlier selection.
                val accountField = productHistoryItem.fieldList?.find { it.id == "ACCOUNT_ID" }
                if (accountField != null) obj.accountIdValue = accountField.value.toString()
                // The flag must be exactly true. A null or false flag takes the else path, which
                // asks for a statement inquiry instead of navigating.
                if (productHistoryItem.multiVariableProductsOpe == true) {
                    obj.multiVariableProductsOpe = productHistoryItem.multiVariableProductsOpe ?: false
                    obj.prn = productHistoryItem.prn ?: false
                    obj.operatorId = productHistoryItem.operatorId ?: ""
                    obj.operatorName = productHistoryItem.operatorName ?: ""
                    obj.productName = productHistoryItem.productName ?: ""
                    obj.productDesc = productHistoryItem.productDesc ?: ""
                    obj.productId = productHistoryItem.productId ?: ""
                    // skuid is filled from productId, not from a separate field, so the two always
                    // match after this branch.
                    obj.skuid = productHistoryItem.productId ?: ""
                    obj.selectedCategory.serviceId = productHistoryItem.serviceId ?: ""
                    obj.regex = ""
                    obj.fieldLabel = ""
                    obj.fieldList = productHistoryItem.fieldList
                    obj.scheduledFieldList = productHistoryItem.scheduledFieldList
                    // Starts an empty field map and key string here. Unlike the else path, this
                    // branch does not build them from fieldList, and it resets amounts, limits and
                    // the payment-mode flags to defaults.
                    obj.fieldData = HashMap()
                    obj.fieldKeys = ""
                    obj.productValue = productHistoryItem.productValue ?: ""
                    obj.subHeading = ""
                    obj.spareValue = ""
                    obj.spareValue1 = ""
                    obj.spareValue2 = ""
                    obj.productType = productHistoryItem.productType ?: ""
                    obj.pastDue = false
                    obj.enteredAmount = ""
                    obj.billAmount = ""
                    // The contribution period restarts at one month for every pay-again selection
                    // on this path.
                    obj.contributionMonths = 1
                    obj.destCurrency = productHistoryItem.currency ?: ""
                    obj.currencyCode = productHistoryItem.currency ?: ""
                    obj.minAmount = ""
                    obj.maxAmount = ""
                    obj.incrementAmount = ""
                    obj.country = productHistoryItem.countryName ?: ""
                    obj.countryId = productHistoryItem.countryCode ?: ""
                    obj.fxRate = ""
                    obj.invokeStmtInquiry = false
                    obj.partialPayment = false
                    obj.excessPayment = false
                    obj.exactPayment = false
                    obj.amountEditable = true
                    obj.wholesalePrice = productHistoryItem.wholesalePrice?:""
                    obj.selectedProvider.fieldList = productHistoryItem.fieldList
                    obj.selectedProvider.enableScheduleLink = productHistoryItem.enableScheduleLink
                    obj.selectedProvider.spareValue2 = productHistoryItem.logosURL?:""
                    // The lock flag is set before navigate, so it is already true when the detail
                    // screen starts. The bundle marks the visit as a pay-again flow.
                    IntlPaymentsActivity.detailLocked = true
                    val bundle = bundleOf("isPayAgainFlow" to true)
                    fragment.findNavController().navigate(R.id.intlPaymentsDetailFragment, bundle)
                } else {
                    // This path assigns fewer fields than the one above. multiVariableProductsOpe,
                    // prn, the limits and the payment-mode flags keep whatever the shared object
                    // last held.
                    obj.operatorId = productHistoryItem.operatorId?:""
                    obj.operatorName = productHistoryItem.operatorName?:""
                    obj.productId = productHistoryItem.productId?:""
                    obj.skuid = productHistoryItem.productId?:""
                    obj.productName = productHistoryItem.productName?:""
                    obj.productDesc = productHistoryItem.productDesc?:""
                    obj.selectedCategory.serviceId = productHistoryItem.serviceId?:""
                    obj.regex = ""
                    obj.fieldLabel = ""
                    obj.fieldList = productHistoryItem.fieldList
                    obj.fieldData = HashMap()
                    obj.fieldKeys = ""
                    obj.productValue = productHistoryItem.productValue?:""
                    obj.destCurrency = productHistoryItem.currency?:""
                    obj.currencyCode = productHistoryItem.currency?:""
                    obj.country = productHistoryItem.countryName?:""
                    obj.countryId = productHistoryItem.countryCode?:""
                    obj.selectedProvider.fieldList = productHistoryItem.fieldList
                    obj.selectedProvider.enableScheduleLink = productHistoryItem.enableScheduleLink
                    obj.selectedProvider.spareValue2 = productHistoryItem.logosURL?:""
                    // The formatted price becomes the subheading. When price is null, the let is
                    // skipped and the !! throws NullPointerException before any later field is
                    // written.
                    obj.subHeading = productHistoryItem.price?.let { CommonUtils.formatAmountWithGrouping(it) }!!
                    // txnAmount is in hundredths
                    val txnAmount = productHistoryItem.txnAmount
                    // The stored amount is divided by 100 and turned into a Double string. For
                    // example, 12550 becomes "125.5" and 10000 becomes "100.0". A null txnAmount
                    // gives null, which the next lines turn into an empty string.
                    val amount = if (txnAmount != null) (txnAmount.toDouble() / 100).toString() else null
                    // spareValue holds the destination currency, spareValue1 the converted amount,
                    // and spareValue2 the fixed QAR label. billAmount repeats the amount.
                    obj.spareValue = productHistoryItem.currency?:""
                    obj.spareValue1 = amount ?: ""
                    obj.spareValue2 = "QAR"
                    obj.billAmount = amount ?: ""
                    obj.wholesalePrice = productHistoryItem.wholesalePrice?:""
                    obj.productType = productHistoryItem.productType?:""
                    obj.selectedProvider.id = productHistoryItem.operatorId?:""
                    // Builds a map from field id to value, plus a '#'-joined list of ids in list
                    // order. For example, fields A=1 and B=2 give map {A=1, B=2} and keys "A#B". A
                    // repeated id overwrites its map value but appears twice in the joined string.
                    // A null id or value is stored as an empty string.
                    val mapFieldKeys = HashMap<String, String>()
                    val size: Int = productHistoryItem.fieldList?.size ?: 0
                    var joinedKeys = ""
                    for (fieldIndex in 0 until size) {
                        val productHistoryObj = productHistoryItem.fieldList?.get(fieldIndex)
                        if (productHistoryObj != null) {
                            val value = productHistoryObj.value?: ""
                            val keys = productHistoryObj.id?: ""
                            mapFieldKeys[keys] = value
                            joinedKeys = if (joinedKeys.isEmpty()) keys else "$joinedKeys#$keys"
                            // Only the element at index 0 sets cardNumber, and only when that
                            // element is non-null. A null first element leaves cardNumber
                            // unchanged.
                            if (fieldIndex == 0) {
                                obj.cardNumber = value
                            }
                        }
                    }
                    obj.fieldData = mapFieldKeys
                    obj.fieldKeys = joinedKeys
                    // This path ends here without navigating. What follows depends on how the view
                    // model handles the inquiry for this product and operator.
                    remittanceViewModel.verifyStatementInquiry(obj.productId, obj.operatorId)
                }
            }
            1 -> {
                val intlPaymentsProviderFragment = this.target as IntlPaymentsProviderFragment
                val obj = CountryListProvider.data
                // providersList is indexed by the clicked position. The same provider object
                // becomes selectedProvider, so later reads see its fieldList and other values.
                val provider = obj.providersList[position] as RecipientCountries
                obj.multiVariableProductsOpe = provider.multiVariableProductsOpe ?: false
                obj.prn = provider.prn ?: false
                obj.selectedProvider = provider
                obj.operatorId = provider.id
                obj.operatorName = provider.name

                // Only providers with neither flag go straight to the detail screen. The others
                // fetch products first. A null flag counts as false here, as in the lines
                // above.
                if (provider.multiVariableProductsOpe != true && provider.prn != true) {
                    // For direct providers, the validation pattern comes from spareValue1 and the
                    // field label from spareValue. Product-specific values are cleared so nothing
                    // from an earlier product carries over.
                    obj.regex = provider.spareValue1?:""
                    obj.fieldLabel = provider.spareValue?:""
                    obj.fieldList = provider.fieldList
                    obj.fieldData = HashMap<String, String>()
                    obj.fieldKeys = ""
                    obj.productValue = ""
                    obj.subHeading = ""
                    obj.spareValue = ""
                    obj.spareValue1 = ""
                    obj.spareValue2 = ""
                    obj.productType = ""
                    intlPaymentsProviderFragment.findNavController().navigate(R.id.action_intlPaymentsProviderFragment_to_intlPaymentsDetailFragment, null as Bundle?)
                    return
                }
                // Providers flagged as multi-variable or PRN show a loading state, then request
                // their product list. The request is built from the provider id and the
                // activity-wide pending value.
                val remittanceViewModel = intlPaymentsProviderFragment.viewModel as InternationalPaymentsViewModel
                val providerId = provider.id
                val providerPending = IntlPaymentsActivity.providerPending
                remittanceViewModel.setLoading(true, false)
                val requestParams = DataBundleRequestHashMap.getsuggestedValuesRequestHashMap(providerId, providerPending)
                // The result goes to a RemittanceTransactionExecuteBlock built with this view
                // model and false. The screen does not navigate here.
                remittanceViewModel.paymentUseCase.executeRequest(requestParams, ApiRequestType.INTERNATIONALPRODUCT, RemittanceTransactionExecuteBlock(remittanceViewModel, false))
            }
            3 -> {
                val selectBankFragment = this.target as SelectBankFragment
                // Position 0 chooses an account recipient and every other position chooses a
                // mobile recipient. Both paths set the global account type, close the bottom sheet
                // and mark the request as a new recipient.
                if (position == 0) {
                    CommonUtils.accountType = "QNB_ACCOUNT"
                    selectBankFragment.mBottomSheetDialog.dismiss()
                    val recipient = selectBankFragment.emptyRequest
                    recipient.isMobile = false
                    recipient.mode = RecipientMode.ADD
                    // The fragment swap happens only while the view is resumed. In any other
                    // state, the account type and recipient flags are still changed, but no screen
                    // opens.
                    if (selectBankFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                        val activity = selectBankFragment.activity as LocalTransferActivity
                        val sourceObj = selectBankFragment.emptyRequest
                        val bundle = Bundle().apply {
                            putParcelable("recipientData", sourceObj)
                        }
                        val distanceFragment = WhoIsRecipientFragment()
                        distanceFragment.arguments = bundle
                        activity.replaceFragment(distanceFragment)
                    }
                } else {
                    CommonUtils.accountType = "QNB_MOBILE"
                    selectBankFragment.mBottomSheetDialog.dismiss()
                    val recipient = selectBankFragment.emptyRequest
                    recipient.isMobile = true
                    recipient.mode = RecipientMode.ADD
                    if (selectBankFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                        val activity = selectBankFragment.activity as LocalTransferActivity
                        val sourceObj = selectBankFragment.emptyRequest
                        val bundle = Bundle().apply {
                            putParcelable("recipientData", sourceObj)
                        }
                        val distanceFragment = WhoIsRecipientFragment()
                        distanceFragment.arguments = bundle
                        activity.replaceFragment(distanceFragment)
                    }
                }
            }
            4 -> {
                val helpAndSupportDetailFragment = this.target as HelpAndSupportDetailFragment
                // Kind 4 hands the click to a RelatedTopicClickListener built for the help detail
                // fragment. That listener decides what the position means.
                RelatedTopicClickListener(helpAndSupportDetailFragment).onPositionClick(view, position)
            }
            5 -> {
                val paymentsActivity = this.target as PaymentsActivity
                // The merchant at the clicked position in pendingItems is passed to
                // onMerchantSelected.
                with(PaymentsActivity) { paymentsActivity.onMerchantSelected(paymentsActivity.pendingItems[position]) }
            }
            6 -> {
                val paySalaryHistoryFragment = this.target as PaySalaryHistoryFragment
                // The selected worker is stored first. populateWorkerList then runs with that
                // worker's customer id, and only after it does the adapter receive workerItems.
                // The !! throws if workersAdapter has not been created yet.
                val worker = paySalaryHistoryFragment.getWorkersList()[position] as DomesticWorkers
                paySalaryHistoryFragment.selectedDw = worker
                paySalaryHistoryFragment.populateWorkerList(worker.dwCustomerId)
                paySalaryHistoryFragment.workersAdapter!!.setItems(paySalaryHistoryFragment.workerItems)
            }
            8 -> {
                val intent = Intent()
                // The chosen country is returned to the calling activity as the selectedCountry
                // extra with RESULT_OK. The search activity then closes itself.
                val parcelable = (this.target as SearchRecipientCountryActivity).countries[position] as Parcelable
                intent.putExtra("selectedCountry", parcelable)
                (this.target as SearchRecipientCountryActivity).setResult(Activity.RESULT_OK, intent)
                (this.target as SearchRecipientCountryActivity).finish()
            }
            9 -> {
                val selectRecipientCountryFragment = this.target as SelectRecipientCountryFragment
                // Rows whose id is sectionHeader are list headings, so clicks on them do nothing.
                if ((selectRecipientCountryFragment.filteredCountries[position] as RecipientCountries).id != "sectionHeader") {
                    // Opened from the fx_rate entry point, the selection starts FxRateActivity
                    // with false and the country. From anywhere else, it continues to the
                    // transfer-method step.
                    if (selectRecipientCountryFragment.navigatedFrom == "fx_rate") {
                        val activity = selectRecipientCountryFragment.requireActivity()
                        val selectedCountry = selectRecipientCountryFragment.filteredCountries[position] as RecipientCountries
                        FxRateActivity.start(activity, false, selectedCountry)
                    } else {
                        val selectedCountry = selectRecipientCountryFragment.filteredCountries[position] as RecipientCountries
                        selectRecipientCountryFragment.navigateToTransferMethod(selectedCountry)
                    }
                }
            }
            10 -> {
                val valteTecListFragment = this.target as ValteTecListFragment
                // The wallet is selected in the shared session first, and the helper gets that
                // wallet's active flag. The review screen opens only if the list view is resumed.
                ValteTecDataProvider.data.selectWallet(position)
                valteTecListFragment.helper.setWalletActive((valteTecListFragment.items[position] as ValteTec).active)
                if (valteTecListFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val activity: ValteTecListActivity = valteTecListFragment.activity as ValteTecListActivity
                    activity.replaceFragment(ValtetecDetailReviewFragment())
                }
            }
            else -> {
                // Catches every kind not listed above, not only one value. A missing adapter or a
                // null item at the position is ignored quietly.
                val upPurchasedOffersFragment = this.target as UPPurchasedOffersFragment
                val purchasedOffersAdapter = upPurchasedOffersFragment.adapter
                if (purchasedOffersAdapter != null) {
                    val voucher = purchasedOffersAdapter.items[position] as PurchasedVoucher?
                    if (voucher != null) {
                        (upPurchasedOffersFragment.viewModel as UrbanPointViewModel).selectedVoucherState.value = voucher

                        (upPurchasedOffersFragment.viewModel as UrbanPointViewModel).loadVoucherDetails(false)
                    }
                }
            }
        }
        return
    }


    /**
     * Works the same for every kind. Only RecipientInfo items are handled; the recipient is
     * returned as a Serializable extra with RESULT_OK and the search activity finishes. Any other
     * item type is ignored.
     */
    override fun onItemClick(view: View, item: ListItem) {
        if (item is RecipientInfo) {
            val intent = Intent()
            intent.putExtra("selectedRecipient", item as Serializable)
            val activity: Activity = this.target as SearchRecipientActivity
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Returning false lets SearchView apply its default submit handling, since all filtering
     * happens as the text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Kind 2 pushes each change into the top-up view model's searchQuery. Every other kind is
     * passed to an UrbanPointSearchQueryListener built for the target activity. The call returns
     * false, so SearchView keeps its default behaviour.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        when (kind) {
            2 -> ((this.target as InternationalTopUpSelectCountryFragment).viewModel as InternationalTopUpViewModel)
                .searchQuery.value = query
            else -> UrbanPointSearchQueryListener(this.target as UrbanPointActivity).onQueryTextChange(query)
        }
        return false
    }


    // Two-way data binding: copies the edited text back into the bound model.
    override fun onChange() {
        // Each kind from 15 to 22 reads the current text from one view and stores it in a model
        // field. If the binding has no view model or the field is null, the edit is dropped
        // without error.
        when (kind) {
            15 -> {
                val binding = this.target as TopUpFragmentBinding
                val text = TextViewBindingAdapter.getTextString(binding.editText)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val amount = viewModel.msisdn
                    if (amount != null) {
                        amount.value = text
                    }
                }
            }
            16 -> {
                val binding = this.target as SenderInfoFormBinding
                val text = TextViewBindingAdapter.getTextString(binding.etMsisdn)
                val viewModel = binding.mViewModel
                if (viewModel != null) {
                    val recipientText = viewModel.msisdn
                    if (recipientText != null) {
                        recipientText.value = text
                    }
                }
            }
            17 -> {
                val binding = this.target as SendMoneyInternationalBinding5
                val text = TextViewBindingAdapter.getTextString(binding.mobileNumberInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val senderText = viewModel.mobileNumber
                    if (senderText != null) {
                        senderText.value = text
                    }
                }
            }
            18 -> {
                val binding = this.target as AppRatingFeedbackBinding
                val text = TextViewBindingAdapter.getTextString(binding.inputField)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val feedback = viewModel.experienceLiveData
                    if (feedback != null) {
                        feedback.value = text
                    }
                }
            }
            19 -> {
                val binding = this.target as MobileNumberBinding2
                val text = TextViewBindingAdapter.getTextString(binding.inputEditText)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val mobileNumber = viewModel.mobileNumberData
                    if (mobileNumber != null) {
                        mobileNumber.value = text
                    }
                }
            }
            20 -> {
                val binding = this.target as GiftVouchersBinding4
                val text = TextViewBindingAdapter.getTextString(binding.searchInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val amount = viewModel.searchText
                    if (amount != null) {
                        amount.value = text
                    }
                }
            }
            21 -> {
                val binding = this.target as GiftVoucherTopUpBinding
                // Kind 21 copies no text. Under the binding's lock, it ORs bit 2 into the dirty
                // flags, then asks for a rebind. Holding the lock keeps this update from
                // interleaving with other code that locks the same binding.
                synchronized(binding) {
                    binding.mDirtyFlags = binding.mDirtyFlags or 2L
                }
                binding.requestRebind()
            }
            22 -> {
                val binding = this.target as InternationalPaymentsBinding5
                val text = TextViewBindingAdapter.getTextString(binding.amountInput)
                val viewModel = binding.mViewModel
                if (viewModel != null) {
                    val amountText = viewModel.searchQuery
                    if (amountText != null) {
                        amountText.value = text
                    }
                }
            }
            else -> {
                // Any kind outside 15–22 lands here. The view model only gates the write: the text
                // goes to the shared upBuyOfferModel recipient number, not into the view model,
                // and nothing happens when that model is null.
                val binding = this.target as EnterMsisdnBinding2
                val text = TextViewBindingAdapter.getTextString(binding.inputField)
                if (binding.viewModel != null) {
                    val data = InputDataProvider.upBuyOfferModel
                    if (data != null) {
                        data.recipientNumber = text
                    }
                }
            }
        }
    }

}
