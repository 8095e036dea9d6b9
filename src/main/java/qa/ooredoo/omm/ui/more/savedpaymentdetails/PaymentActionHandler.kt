/*
 * Routes three kinds of UI callbacks to behaviour for one particular screen: list row clicks,
 * search text changes, and two-way data-binding text changes. The integer kind, fixed when the
 * object is built, picks the branch, and each branch casts target to the screen, fragment or
 * binding type it expects, so a kind paired with the wrong target throws a ClassCastException when
 * the callback fires. Click branches copy the chosen row into shared singleton holders (the
 * pay-salary session, the ValteTec session, the buy-offer transaction, the top-up selection)
 * before they navigate or validate. Query branches pass the text to an adapter filter, and change
 * branches read an edit text and push its value into a view-model LiveData.
 */
package qa.ooredoo.omm.ui.more.savedpaymentdetails

import android.view.View
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindings
import app.databinding.EkycEmploymentDetailsBinding
import app.databinding.GiftVoucherCountriesBinding
import app.databinding.PaySalaryInputBinding as PaySalaryBindingImpl
import app.databinding.InternationalTopUpBinding3
import app.databinding.SendMoneyInternationalDetailsBinding
import app.databinding.SendMoneyInternationalBinding5
import app.databinding.RemittanceBeneficiaryBinding
import app.databinding.PromoCodeBinding
import app.databinding.SendMoneyAmountBinding2
import com.google.android.material.textfield.TextInputEditText
import app.topup.TopUpStateHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.BuyOfferVoucher
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrSearchActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.ExchangeHouseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalPreAuthViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecChildListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecRelationshipListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel as TopUpViewModel
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.model2.PaySalarySessionHolder
import search.QueryTextListener
import app.buyoffer.TransactionHolder
import androidx.navigation.fragment.NavHostFragment
import app.valtetec.ValteTecSession

/**
 * One instance covers all three listener roles, but kind numbers are read separately by each
 * callback: onPositionClick uses 0, 1, 4, 5 and 6, onQueryTextChanged uses 2, and onChange uses 10
 * to 15, 17 and 18. Any other kind falls to that callback's else branch, so a kind meant for one
 * callback, such as 2, sends a row click to the UPBuyOffersFragment branch.
 */
class PaymentActionHandler : OnPositionClickListener, QueryTextListener,
    androidx.databinding.InverseBindingListener {

    /**
     * Read-only after construction, so one instance always dispatches to the same branch of each
     * callback.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and exposed as a plain Java field, so callers can set or replace it after
     * construction. Every branch casts it with a non-null cast, so a null target throws as soon as
     * the callback runs.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, so target must be set before the first callback arrives.
     */
    constructor(kind: Int) : this(kind, null)

    override fun onPositionClick(view: View, position: Int) {
        when (kind) {
            0 -> {
                // Only the delete icon is handled; taps on any other view in the row do nothing.
                if (view.id == R.id.iv_delete) {
                    val activity = target as SavedPaymentsActivity
                    // A null list or a null entry at this position makes the !! on the next line
                    // throw, and a position past the end of the list throws
                    // IndexOutOfBoundsException.
                    val item = (activity.viewModel as SavedPaymentsViewModel)
                        .dpsPayments.value.value?.get(position)
                    SavedPaymentsActivity.showDeleteConfirmation(activity, item!!)
                }
                return
            }
            1 -> {
                val fragment = target as PaySalaryFragment
                val workers = fragment.workersList[position]
                // A null amount throws here, before anything is written to the session.
                val amount = workers.amount!!
                // Any amount that is not above zero is stored as "0"; for example -5.0f and 0.0f
                // both give "0", while 150.5f gives "150.5".
                val amountStr = if (amount > 0.0f) workers.amount.toString() else "0"
                // The session is a shared singleton, so each click overwrites the previous
                // worker's fields. Because the !! reads below are interleaved with the writes, a
                // null field in the middle leaves the session partly updated.
                val s = PaySalarySessionHolder.session
                s.customerId = workers.customerId!!
                s.dwCustomerId = workers.dwCustomerId!!
                s.dwName = workers.dwName!!
                s.amount = amountStr
                // Missing schedule and next-payment dates become empty strings instead of
                // throwing.
                s.scheduleDate = workers.scheduledate ?: ""
                s.nextPaymentDate = workers.nextPaymentDate ?: ""
                s.dwMsisdn = workers.dwMsisdn!!
                s.dwIdNumber = workers.dwIdNumber!!
                // The ID type arrives as text and is parsed here; a non-numeric value throws
                // NumberFormatException.
                s.dwIdType = workers.dwIdType!!.toInt()
                s.profile = true
                // True only when a next payment date exists and is not empty; for example "" gives
                // false.
                s.profileScheduled =
                    workers.nextPaymentDate != null && workers.nextPaymentDate!!.isNotEmpty()
                // A worker whose registration flag is null is treated as registered.
                s.registeredDw = workers.registered ?: true
                // The review opens straight from the list, so its salary edit opens the amount step fresh.
                s.isAmountScreenSkipped = true
                (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryReviewFragment())
                return
            }
            4 -> {
                val fragment = target as SelectExchangeHouseFragment
                val item = fragment.moreList[position]
                // The selection is recorded before any limit check, so it stays set even when the
                // error snackbar is shown instead of the sheet.
                fragment.selectedDeliveryOption = item
                // A null row throws here. Each of the seven if blocks compares piType with its own
                // constant and checks its own per-house beneficiary count against the shared
                // irBenfMax. A count strictly below the max opens the additional-info sheet, and
                // anything else posts an indefinite dark snackbar. For example, a count of 2 with
                // a max of 3 opens the sheet, while 3 with a max of 3 shows the error.
                if (item!!.piType == "76".toInt()) {
                    if (fragment.addedRecipientCount.mgBenfCount < fragment.addedRecipientCount.irBenfMax) {
                        fragment.showNeedAdditionalInfoSheet()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.addedRecipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                // These are independent ifs rather than else-ifs. A piType that matches none of
                // the constants only records the selection and shows nothing.
                if ("80".toInt() == item.piType) {
                    if (fragment.addedRecipientCount.aldarBenfCount < fragment.addedRecipientCount.irBenfMax) {
                        fragment.showNeedAdditionalInfoSheet()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.addedRecipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("86".toInt() == item.piType) {
                    if (fragment.addedRecipientCount.alzamanBenfCount < fragment.addedRecipientCount.irBenfMax) {
                        fragment.showNeedAdditionalInfoSheet()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.addedRecipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("88".toInt() == item.piType) {
                    if (fragment.addedRecipientCount.gulfBenfCount < fragment.addedRecipientCount.irBenfMax) {
                        fragment.showNeedAdditionalInfoSheet()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.addedRecipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("94".toInt() == item.piType) {
                    if (fragment.addedRecipientCount.arabBenfCount < fragment.addedRecipientCount.irBenfMax) {
                        fragment.showNeedAdditionalInfoSheet()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.addedRecipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("89".toInt() == item.piType) {
                    if (fragment.addedRecipientCount.oorExBenfCount < fragment.addedRecipientCount.irBenfMax) {
                        fragment.showNeedAdditionalInfoSheet()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.addedRecipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("87".toInt() == item.piType) {
                    if (fragment.addedRecipientCount.thunesExBenfCount < fragment.addedRecipientCount.irBenfMax) {
                        fragment.showNeedAdditionalInfoSheet()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.addedRecipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                return
            }
            5 -> {
                // An out-of-range position throws IndexOutOfBoundsException before the session is
                // touched.
                val fragment = target as ValteTecChildListFragment
                val info = fragment.childItems[position]
                fragment.viewModel as ValteTecViewModel
                val msisdn = info.msisdn
                val subcriptiontype = info.subscriptionType
                // The session is written before the lifecycle check, so the chosen child's msisdn
                // and subscription type are kept even when navigation is skipped.
                val session = ValteTecSession.valteTecModel
                session.subcriptionType = subcriptiontype
                session.msisdn = msisdn
                // Navigation happens only while the fragment's view lifecycle is RESUMED, which
                // drops clicks that arrive while the view is paused or stopped. The cast assumes
                // the lifecycle is a LifecycleRegistry.
                if ((fragment.viewLifecycleOwner.lifecycle as androidx.lifecycle.LifecycleRegistry).currentState ===
                    androidx.lifecycle.Lifecycle.State.RESUMED
                ) {
                    (fragment.activity as ValteTecCreateActivity)
                        .navigateToFragment(ValteTecRelationshipListFragment())
                }
                return
            }
            6 -> {
                val activity = target as TopUpRevampHomeActivity
                val model =
                    (activity.viewModel as TopUpViewModel).getSelectedDenominationData()
                // The clicked denomination is stored as the selection before validation starts,
                // and the same list element is read again for its payee number.
                model.setValue(activity.topUpList[position] as Denomination)
                (activity.viewModel as TopUpViewModel)
                    .validateSubscription(
                        (activity.topUpList[position] as Denomination).payeeMsisdn ?: "", true
                    )
                return
            }
            else -> {
                val fragment = target as UPBuyOffersFragment
                val adapter = fragment.offerAdapter
                // Nothing happens when the adapter is absent or the row holds no voucher.
                if (adapter != null) {
                    val item = adapter.items[position] as BuyOfferVoucher?
                    if (item != null) {
                        (fragment.viewModel as UrbanPointViewModel).errorEvent.setValue(null)
                        (fragment.viewModel as UrbanPointViewModel).searchText.setValue("")
                        (fragment.viewModel as UrbanPointViewModel).outletsErrorState.setValue("")
                        fragment.viewModel as UrbanPointViewModel
                        // The voucher id is placed in the shared TransactionHolder before
                        // navigation.
                        TransactionHolder.upBuyOfferModel.voucherId = item.ooredooMoneyVoucherId
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_UPHomeFragment_to_UPBuyOfferDetailFragment, null)
                    }
                }
                return
            }
        }
    }

    override fun onQueryTextChanged(query: String) {
        when (kind) {
            2 -> {
                (target as AmlIrSearchActivity).searchAdapter?.listFilter?.filter(query)
                return
            }
            else -> {
                (target as SearchRecipientCountryActivity).countryListAdapter.countryFilter.filter(query)
                return
            }
        }
    }

    /**
     * Called by data binding when a bound text view changes. Each branch reads the view's current
     * text through TextViewBindingAdapter.getTextString and writes it into a LiveData on the
     * binding's view model. When the view model is null, the change is dropped.
     */
    override fun onChange() {
        when (kind) {
            10 -> {
                val binding = target as PromoCodeBinding
                // The input field is cast to TextInputEditText, and the view model is read from
                // the binding's mPayment variable as a nullable pre-auth view model.
                val text = TextBindings.getTextString(binding.firstInput as TextInputEditText)
                val viewModel = binding.mPayment as SendMoneyInternationalPreAuthViewModel?
                viewModel?.amountLiveData?.setValue(text)
                return
            }
            11 -> {
                val binding = target as RemittanceBeneficiaryBinding
                val text = TextBindings.getTextString(binding.etMobileNumber)
                binding.viewModel?.mobileNumber?.setValue(text)
                return
            }
            12 -> {
                val binding = target as SendMoneyInternationalBinding5
                val text = TextBindings.getTextString(binding.receiverNameInput)
                binding.viewModel?.receiverName?.setValue(text)
                return
            }
            13 -> {
                val binding = target as SendMoneyInternationalDetailsBinding
                val text = TextBindings.getTextString(binding.inputFieldThree)
                binding.mViewModel?.dateOfBirth?.setValue(text)
                return
            }
            14 -> {
                val binding = target as EkycEmploymentDetailsBinding
                val text = TextBindings.getTextString(binding.sponsorAddressInput)
                // The property setter is used here, which stores the text the same way setValue
                // does in the other branches.
                binding.viewModel?.sponsorAddress?.value = text
                return
            }
            15 -> {
                val binding = target as SendMoneyAmountBinding2
                val text = TextBindings.getTextString(binding.etPromoCode)
                binding.mViewModel?.promoCode?.setValue(text)
                return
            }
            17 -> {
                val binding = target as GiftVoucherCountriesBinding
                val text = TextBindings.getTextString(binding.queryInput)
                // The text of the query input goes into the view model's otpMessage LiveData.
                binding.viewModel?.otpMessage?.setValue(text)
                return
            }
            18 -> {
                val binding = target as InternationalTopUpBinding3
                val text = TextBindings.getTextString(binding.subtitleText)
                if (binding.viewModel != null) {
                    // This is written to TopUpStateHolder.ituModel rather than the view model.
                    // It is skipped when the view model is null.
                    TopUpStateHolder.ituModel.payeeMsisdn = text
                }
                return
            }
            else -> {
                // Any kind not listed above expects a pay-salary input binding and writes its text
                // to amountText.
                val binding = target as PaySalaryBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.amountText?.setValue(text)
                return
            }
        }
    }
}
