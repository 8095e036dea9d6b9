/*
 * One MenuProvider serves many screens. The integer kind picks a branch in every callback, and
 * that branch casts the shared host to the activity or fragment the kind belongs to. onCreateMenu
 * inflates the shared toolbar menu or the gift-voucher menu, then shows or hides cancel, done and
 * edit according to the host's current destination or mode; some branches store the menu or an
 * item on the host. onMenuItemSelected routes the up arrow and those items back to the host, and
 * in most kinds cancel restarts at MainActivity and clears the task. State passes between the two
 * callbacks through host fields, for example isEditMode for kind 13.
 */
package app.menu

import com.bumptech.glide.UiBindingHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.MenuProvider
import app.network.ApiRequestType
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment

/**
 * The kind stays fixed for the provider's life, and every callback switches on it. host is typed
 * Any, so each branch casts it, and a host of the wrong class for its kind throws
 * ClassCastException at that cast.
 */
class ToolbarMenuProvider(
    val kind: Int,
    val host: Any
) : MenuProvider {

    /**
     * Inflating adds the resource's items to the passed menu. Kinds 13, 14 and 23 inflate nothing
     * and only change items that must already be in the menu, since findItem gives null for a
     * missing item. Kinds 4, 6, 15, 16, 24, 26, 27 and 28 leave the menu untouched, and a kind
     * with no branch does nothing here.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            0 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            (host as qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity).apply {
                // Cancel is hidden only on the QR confirmation fragment and shown on every other
                // scan-and-pay step.
                if (currentFragmentId == R.id.karwaQRConfirmationFragment) {
                    menu.findItem(R.id.txt_cancel).isVisible = false

                } else {
                    menu.findItem(R.id.txt_cancel).isVisible = true
                }

            }
        }
            1 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                (host as qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity).apply {
                    // The item is kept in the host's menuItem field and starts hidden; this branch
                    // never shows it.
                    menuItem = menu.findItem(R.id.txt_cancel)
                    menuItem?.isVisible = false
                }
            }
            // Kind 2 (the rating remarks screen) stands in qa.ooredoo.omm.ui.apprating.AppRatingMenuProvider.
            3 -> {
            // Kind 3 only inflates, so every item keeps the visibility the menu resource gives it.
            menuInflater.inflate(R.menu.toolbar_menu, menu)
        }
            4 -> run {}
            5 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            (host as qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity).apply {
                itemName = menu.findItem(R.id.txt_cancel)
                // last() needs at least one fragment in the support fragment manager, because it
                // throws NoSuchElementException on an empty list. Cancel is hidden only when the
                // top fragment is a VoucherStatusFragment; otherwise it stays as inflated.
                if (supportFragmentManager.fragments.last() is qa.ooredoo.omm.ui.cashout.VoucherStatusFragment) itemName.isVisible =
                    false
            }
        }
            6 -> run {}
            7 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            (host as qa.ooredoo.omm.ui.common.WebviewActivity).apply {
                menuItem = menu.findItem(R.id.txt_cancel)
                // navigatedFrom is lateinit; the checks are skipped while it is still unset
                val navigationSource = try {
                    navigatedFrom
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (navigationSource != null) {
                    // Any one of these eight sources hides cancel and swaps the up arrow for a
                    // close icon. String equals is exact and case-sensitive, so "Banners" would
                    // not match.
                    if (navigatedFrom.equals("cashIn") || navigatedFrom.equals("travel") || navigatedFrom.equals(
                            "banners"
                        ) || navigatedFrom.equals(qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity.TAG) || navigatedFrom.equals(
                            "app_guide"
                        ) || navigatedFrom.equals("MG_Warning") || navigatedFrom.equals(
                            "privacy policy"
                        ) || navigatedFrom.equals("terms and condition")
                    ) {
                        menuItem?.isVisible = false
                        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                    }
                    // This check is independent of the one above, so for "IR Cashin DC" only this
                    // branch applies: cancel is hidden and done is shown instead.
                    if (navigatedFrom.equals("IR Cashin DC")) {
                        menu.findItem(R.id.txt_cancel).isVisible = false
                        menu.findItem(R.id.txt_done).isVisible = true
                    }
                }


                // The URL test sits outside the navigatedFrom checks, so a webUrl equal to the
                // fixed terms-and-conditions address hides cancel even while navigatedFrom is
                // unset.
                if (webUrl != null) {
                    if (webUrl.equals("https://www.provider.example/web/en/mobile-money/terms-and-conditions/")) menuItem?.isVisible =
                        false
                }
            }
        }
            // Kinds 8 to 10 (the home screen: Home tab, MainActivity, recipients tab) stand in
            // qa.ooredoo.omm.ui.dashboard.HomeMenuProvider.
            11 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            (host as qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity).apply {
                when (currentFragmentId) {
                    // These five destinations hide cancel and the three below show it; any other
                    // destination leaves cancel as the menu resource declares it.
                    R.id.EKYCConfirmationFragment,
                    R.id.EKYCIdNumberFragment,
                    R.id.EKYCResetMPinFragment,
                    R.id.EKYCSelectIdFragment,
                    R.id.EKYCVideoStatusFragment -> menu.findItem(R.id.txt_cancel).isVisible =
                        false

                    R.id.EKYCEmpReviewFragment,
                    R.id.EKYCIdReviewFragment,
                    R.id.EKYCVideoVerificationFragment -> menu.findItem(R.id.txt_cancel).isVisible =
                        true
                }

            }
        }
            12 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            (host as qa.ooredoo.omm.ui.exchangehouse.AddBeneficiaryUPIiDActivity).apply {
                // Unlike kind 1, the stored item is made visible, so cancel is always offered on
                // this screen.
                menuItem = menu.findItem(R.id.txt_cancel)
                menuItem?.isVisible = true
            }
        }
            13 -> {
            (host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment).apply {
                // The host keeps the menu so it can change item visibility later. Nothing is
                // inflated here, so cancel, done and edit must already be in it.
                mMenu = menu
                // There are three states. In the "IRRecipientManagement" flow with MGMT_EDIT, only
                // edit shows. In that flow with any other mode, only done shows. Outside that
                // flow, only cancel shows. Example: selectFragment "IRRecipientManagement" with
                // naviMode BENF_EDIT gives done only.
                if (selectFragment == "IRRecipientManagement" && capturedRecipientInfo.naviMode == qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.MGMT_EDIT) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                    menu.findItem(R.id.txt_done).isVisible = false
                    menu.findItem(R.id.txt_edit).isVisible = true
                    // Resetting isEditMode here decides what done does later: while it is false,
                    // done returns the screen to MGMT_EDIT instead of pressing submit.
                    isEditMode = false
                } else if (selectFragment == "IRRecipientManagement" && capturedRecipientInfo.naviMode != qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.MGMT_EDIT) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                    menu.findItem(R.id.txt_done).isVisible = true
                    menu.findItem(R.id.txt_edit).isVisible = false
                } else {
                    menu.findItem(R.id.txt_cancel).isVisible = true
                    menu.findItem(R.id.txt_done).isVisible = false
                    menu.findItem(R.id.txt_edit).isVisible = false
                }
            }
        }
            14 -> {
            // Nothing is inflated, so cancel may be null and is checked. Done and edit are
            // dereferenced without a check and must be present.
            val item = menu.findItem(R.id.txt_cancel)
            // Cancel is hidden only when the review host has no capturedRecipient; otherwise it
            // keeps its current visibility.
            if ((host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseReviewTransfertFragment).capturedRecipient == null && item != null) {
                item.isVisible = false
            }
            menu.findItem(R.id.txt_done).isVisible = false
            menu.findItem(R.id.txt_edit).isVisible = false
        }
            15 -> run {}
            16 -> run {}
            17 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
        }
            18 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            (host as qa.ooredoo.omm.ui.fxrate.FxRateActivity).apply {
                menuItem = menu.findItem(R.id.txt_cancel)
                // As with kind 12, the stored cancel item is always shown.
                menuItem?.isVisible = true
            }
        }
            19 -> {
            // Kinds 19 and 20 use the gift-voucher menu, whose cancel item has its own id, so
            // their selection branches match txt_gift_vouchers_cancel rather than txt_cancel.
            menuInflater.inflate(R.menu.gift_vouchers_menu, menu)
            (host as qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity).apply {
                // On the home fragment cancel is hidden and the binding's country view is shown;
                // every other fragment reverses both. The binding cast requires the host's binding
                // to be that generated class.
                if (currentFragmentId == R.id.giftVouchersHomeFragment) {
                    menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                    (binding as app.databinding.GiftVouchersBinding2).countryMenuItem.visibility = View.VISIBLE
                } else {
                    menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                    (binding as app.databinding.GiftVouchersBinding2).countryMenuItem.visibility = View.GONE
                }
            }
        }
            20 -> {
            menuInflater.inflate(R.menu.gift_vouchers_menu, menu)
            (host as qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity).apply {
                // Country and status hide both cancel and the country view. Variable amount shows
                // cancel only, and category shows the country view only. The eight flow steps
                // below show cancel only. An unlisted destination changes neither.
                when (destinationId) {
                    R.id.intlPaymentsCountryFragment,
                    R.id.IntlPaymentStatusFragment -> {
                        menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                        (binding as app.databinding.SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                    }
                    R.id.intlPaymentsVarAmountFragment -> {
                        menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                        (binding as app.databinding.SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                    }
                    R.id.intlPaymentsCategoryFragment -> {
                        menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                        (binding as app.databinding.SearchToolbarBindingBase).countryMenuItem.visibility = View.VISIBLE

                    }
                    R.id.intlPaymentsProviderFragment,
                    R.id.intlPaymentsProductFragment,
                    R.id.intlPaymentsEnterPrnFragment,
                    R.id.intlPaymentsDetailFragment,
                    R.id.intlPaymentsPayAgainFragment,
                    R.id.intlPaymentsCalendarFragment,
                    R.id.IntlPaymentReviewFragment,
                    R.id.IntlPaymentEnterOtpFragment -> {
                        menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                        (binding as app.databinding.SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                    }
                }

            }
        }
            21 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            (host as qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity).apply {
                // Cancel is hidden on the confirmation and select-country steps and shown on every
                // other step.
                if (currentDestinationId == R.id.internationalTopUpConfirmationFragment || currentDestinationId == R.id.internationalTopUpSelectCountryFragment) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                } else {
                    menu.findItem(R.id.txt_cancel).isVisible = true
                }
            }
        }
            22 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            // Cancel is forced visible whatever the resource declares.
            menu.findItem(R.id.txt_cancel).isVisible = true
        }
            23 -> {
            (host as qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment).apply {
                // As with kind 13, the menu is kept on the host and nothing is inflated.
                mMenu = menu
                // In edit mode with MGMT_EDIT only edit shows, and in edit mode with any other
                // mode only done shows; outside edit mode only cancel shows. Example: isEditMode
                // true with naviMode BENF_EDIT gives done only. This branch reads isEditMode,
                // while selection reads isEditing.
                if (isEditMode && recipientData.naviMode == qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.MGMT_EDIT) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                    menu.findItem(R.id.txt_done).isVisible = false
                    menu.findItem(R.id.txt_edit).isVisible = true
                } else if (isEditMode && recipientData.naviMode != qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.MGMT_EDIT) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                    menu.findItem(R.id.txt_done).isVisible = true
                    menu.findItem(R.id.txt_edit).isVisible = false
                } else {
                    menu.findItem(R.id.txt_cancel).isVisible = true
                    menu.findItem(R.id.txt_done).isVisible = false
                    menu.findItem(R.id.txt_edit).isVisible = false
                }
            }
        }
            24 -> run {}
            25 -> {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            val cancelItem: MenuItem = menu.findItem(R.id.txt_cancel)
            (host as qa.ooredoo.omm.ui.more.ChangeLanguageActivity)
        }
            26 -> run {}
            27 -> run {}
            28 -> run {}
        }
    }

    /**
     * No kind changes the menu before it is shown, so all visibility is settled in onCreateMenu;
     * unlisted kinds also do nothing here.
     */
    override fun onPrepareMenu(menu: Menu) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {}
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            27 -> {}
            28 -> {}
        }
    }

    /**
     * Returning true consumes the click. Returning false leaves it unhandled, so the menu host can
     * offer it elsewhere. Every kind returns true for items it does not name, so those clicks are
     * swallowed.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (kind) {
            0 -> {
            when (item.itemId) {
                // android.R.id.home is the toolbar's up arrow.
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity).apply {
                        val karwaQRViewModel =
                            (viewModel as qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel)
                        // Payment state is reset through the view model class itself, not the
                        // host's instance, before the activity stack is replaced.
                        qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel.resetPaymentState()
                        // MainActivity is started first. finishAffinity then finishes this
                        // activity and every activity below it in the task that shares its
                        // affinity, so back does not return into the closed flow. The same pattern
                        // recurs for cancel in most kinds.
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            1 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity).apply {
                        // Same restart as the kind 0 cancel, without any state reset.
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            // Kind 2 stands in qa.ooredoo.omm.ui.apprating.AppRatingMenuProvider.
            3 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.cashin.CashInActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.cashin.CashInActivity).apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            // Only the up arrow reaches the host; every other item is consumed without any action.
            4 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.cashout.CashOutActivity).handleBackPress()
                    true
                }

                else -> true
            }
        }
            5 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity).apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            6 -> {
            // Any item other than the up arrow finishes without setting a result, so the caller
            // gets whatever result was last set, which is RESULT_CANCELED if none was.
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.common.ContactsSelectActivity).apply {
                        // The up arrow returns RESULT_CANCELED with an empty intent before
                        // finishing, so a caller that started this screen for a result gets an
                        // explicit cancel.
                        setResult(Activity.RESULT_CANCELED, Intent())
                        finish()
                    }
                    true
                }

                else -> {
                    (host as qa.ooredoo.omm.ui.common.ContactsSelectActivity).finish()
                    true
                }
            }
        }
            7 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.common.WebviewActivity).handleBackPress()
                    true
                }

                // Cancel and done differ: cancel clears the task down to a new MainActivity, while
                // done only sets the shared flag and goes back.
                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.common.WebviewActivity).apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                R.id.txt_done -> {
                    // The flag is written before handleBackPress runs, so it is already true
                    // during that call. This branch never clears it.
                    CommonUtils.webviewDoneFlag = true
                    (host as qa.ooredoo.omm.ui.common.WebviewActivity).handleBackPress()
                    true
                }

                else -> true
            }
        }
            // Kinds 8 to 10 stand in qa.ooredoo.omm.ui.dashboard.HomeMenuProvider.
            11 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity).apply {
                        // Cancel on either review step asks about cancelling the registration, and
                        // on every other step shows the exit dialog; neither path leaves the
                        // activity directly from here.
                        when (currentFragmentId) {
                            R.id.EKYCEmpReviewFragment, R.id.EKYCIdReviewFragment -> {
                                showCancelRegistrationDialog()
                            }
                            else -> showEkycExitDialog()
                        }
                    }
                    true
                }

                else -> true
            }
        }
            12 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.AddBeneficiaryUPIiDActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.AddBeneficiaryUPIiDActivity).handleBackPress()
                    true
                }

                R.id.txt_save -> {
                    // Save is left unhandled, so the click is passed on rather than consumed.
                    false
                }

                else -> true
            }
        }
            13 -> {
            when (item.itemId) {
                R.id.txt_edit -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment).apply {
                        // Edit moves the recipient to BENF_EDIT, applies that mode on the host,
                        // shows progress and requests the exchange-house fields for the captured
                        // recipient, in that order.
                        capturedRecipientInfo.naviMode =
                            qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.BENF_EDIT
                        applyRecipientMode(
                            capturedRecipientInfo.naviMode
                        )
                        (viewModel as qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel).showProgressBar(
                            true,
                            false
                        )
                        (viewModel as qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel).fetchExchangeHouseFields(
                            capturedRecipientInfo
                        )
                    }
                    true
                }

                R.id.txt_done -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment).apply {
                        binding.row3.clearFocus()
                        if (isEditMode) {
                            // The click is made only when the submit button is enabled and
                            // clickable, so done acts like a real tap and does nothing while that
                            // button is unavailable. The keyboard is hidden first.
                            if (binding.btnSubmit.isEnabled && binding.btnSubmit.isClickable) {
                                val imm = requireContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager
                                imm.hideSoftInputFromWindow(binding.layoutA.windowToken, 0)
                                binding.btnSubmit.performClick()
                            }
                        } else {
                            // Outside edit mode, done returns to MGMT_EDIT. If a pendingValue is
                            // held, it is set on countryResponse again; with no pending value,
                            // only the mode changes.
                            capturedRecipientInfo.naviMode =
                                qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.MGMT_EDIT
                            applyRecipientMode(
                                capturedRecipientInfo.naviMode
                            )
                            pendingValue?.let {
                                (viewModel as qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel).countryResponse.setValue(
                                    it
                                )
                            }
                        }
                    }
                    true
                }

                else -> true
            }
        }
            14 -> {
            // Kind 14 consumes every item, the up arrow included, without acting on it.
            true
        }
            // Same result handling as kind 6, for the bank-branch search host; kinds 16 and 24
            // repeat it for their hosts.
            15 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchBankBranchActivity).apply {
                        setResult(Activity.RESULT_CANCELED, Intent())
                        finish()
                    }
                    true
                }

                else -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchBankBranchActivity).finish()
                    true
                }
            }
        }
            16 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity).apply {
                        setResult(Activity.RESULT_CANCELED, Intent())
                        finish()
                    }
                    true
                }

                else -> {
                    (host as qa.ooredoo.omm.ui.exchangehouse.OtherExchangeSearchNationalityActivity).finish()
                    true
                }
            }
        }
            17 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity).handleBackPress()
                    true
                }

                else -> true
            }
        }
            18 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.fxrate.FxRateActivity).handleBackPress()
                    true
                }

                // Save, edit and done are passed on unhandled; cancel restarts at MainActivity
                // like kind 0.
                R.id.txt_save -> false
                R.id.txt_edit -> false
                R.id.txt_done -> false
                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.fxrate.FxRateActivity).apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            19 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity).handleBackPress()
                    true
                }

                // The gift-voucher menu's own cancel id is matched here, and it restarts at
                // MainActivity.
                R.id.txt_gift_vouchers_cancel -> {
                    (host as qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity).apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            20 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity).handleBackPress()
                    true
                }

                R.id.txt_gift_vouchers_cancel -> {
                    (host as qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity).apply {
                        // The shared enabledFlag and the class-level pendingPayment are cleared
                        // before leaving, since both are read through class names and so outlive
                        // this activity instance. Each guard only skips the write when the value
                        // is already false, so both end false either way.
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        if (qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity.pendingPayment) {
                            qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity.pendingPayment =
                                false
                        }
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            21 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity).apply {
                        // Same reset as kind 20, with topUpFlag in place of pendingPayment.
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        if (CommonUtils.topUpFlag) {
                            CommonUtils.topUpFlag = false
                        }
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> true
            }
        }
            22 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity).apply {
                        // Same reset again, with localTransferFlag; save is passed on unhandled.
                        if (CommonUtils.enabledFlag) {
                            CommonUtils.enabledFlag = false
                        }
                        if (CommonUtils.localTransferFlag) {
                            CommonUtils.localTransferFlag = false
                        }
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                R.id.txt_save -> false
                else -> true
            }
        }
            23 -> {
            when (item.itemId) {
                // Edit switches the recipient to BENF_EDIT and applies that mode; unlike kind 13,
                // no fields are fetched and no progress is shown.
                R.id.txt_edit -> {
                    (host as qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment).apply {
                        recipientData.naviMode =
                            qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.BENF_EDIT
                        applyScreenMode(recipientData.naviMode)
                    }
                    true
                }

                R.id.txt_done -> {
                    (host as qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment).apply {
                        binding.rootLayout.clearFocus()
                        // Done presses cashButton only while isEditing is true and the button is
                        // enabled and clickable, hiding the keyboard first. When isEditing is
                        // false, done returns the screen to MGMT_EDIT instead.
                        if (isEditing) {
                            if (binding.cashButton.isEnabled && binding.cashButton.isClickable) {
                                val imm = requireContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager
                                imm.hideSoftInputFromWindow(binding.rootLayout.windowToken, 0)
                                binding.cashButton.performClick()
                            }
                        } else {
                            recipientData.naviMode =
                                qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode.MGMT_EDIT
                            applyScreenMode(recipientData.naviMode)
                        }
                    }
                    true
                }

                // Cancel is passed on unhandled for this fragment host.
                R.id.txt_cancel -> false
                else -> true
            }
        }
            24 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.login.SearchLoginCountryActivity).apply {
                        setResult(Activity.RESULT_CANCELED, Intent())
                        finish()
                    }
                    true
                }

                else -> {
                    (host as qa.ooredoo.omm.ui.login.SearchLoginCountryActivity).finish()
                    true
                }
            }
        }
            25 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.more.ChangeLanguageActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    (host as qa.ooredoo.omm.ui.more.ChangeLanguageActivity).apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                else -> {
                    true
                }
            }
        }
            // Kinds 26 to 28 route only the up arrow to the host; every other item is consumed.
            26 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.more.changempin.ChangeMPinActivity).handleBackPress()
                    true
                }

                else -> true
            }
        }
            27 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricActivity).handleBackPress()
                    true
                }

                else -> true
            }
        }
            28 -> {
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportActivity).handleBackPress()
                    true
                }

                else -> {
                    true
                }
            }
        }
            else -> {
            // This branch takes every kind without its own branch and treats the host as the
            // invite-friends activity; cancel is passed on unhandled.
            when (item.itemId) {
                android.R.id.home -> {
                    (host as qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity).handleBackPress()
                    true
                }

                R.id.txt_cancel -> false
                else -> true
            }
        }
        }
    }

    /**
     * No kind reacts to the menu closing, and because the when has no else, an unlisted kind does
     * nothing here either.
     */
    override fun onMenuClosed(menu: Menu) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
        }
    }
}
