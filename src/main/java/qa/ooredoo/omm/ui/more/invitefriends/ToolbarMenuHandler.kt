/*
 * Supplies the toolbar menu for many screens from one MenuProvider, switching on the integer kind
 * given at construction and casting target to the class that kind expects. onCreateMenu inflates
 * the shared toolbar_menu resource for most kinds and sets which cancel/save/done/edit items are
 * visible from the target's state. For the pay-salary fragments it also stores item references on
 * the fragment and sets the activity's up indicator. onMenuItemSelected uses the same kind to
 * route taps to back navigation, finishing, or requests on the target's view model. If kind and
 * target do not match, the cast throws ClassCastException, and any unlisted kind falls to the else
 * branches.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.bumptech.glide.UiBindingHelper
import app.ekyc.model.BottomSheetData
import app.network.ApiRequestType
import nh.RecurringPaymentDraftHolder
import app.util.CommonUtils
import app.util.DateFormatType
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentDetailsFragment
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsActivity
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsActivity
import qa.ooredoo.omm.ui.more.settings.SettingsActivity
import qa.ooredoo.omm.ui.more.terms.TermsActivity
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity
import qa.ooredoo.omm.ui.more.viewqrcode.QrCodeViewActivity
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity
import qa.ooredoo.omm.ui.paysalary.PaySalaryAmountFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryHistoryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryOtpFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryQidFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryRemarksFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryRequestConfigurer
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryScheduleFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryStatusFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode

/**
 * Toolbar menu provider shared by several screens; [kind] selects the screen
 * and [target] is that screen's activity or fragment.
 */
class ToolbarMenuHandler(
    val kind: Int,
    val target: Any
) : MenuProvider {

    /**
     * Runs once when the host builds the menu; it only inflates and sets initial visibility
     * because onPrepareMenu is empty, so later state changes must go through the item references
     * stored on the fragments (toolbarBtnEdit, toolbarBtnCancel, toolbarBtnSave).
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            0 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }
            1 -> {
                // The save item is reused as an Edit button: cancel is hidden, and the save item
                // is kept on the fragment as toolbarBtnEdit and relabelled.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                menu.findItem(R.id.txt_cancel).isVisible = false
                val editMenuItem = menu.findItem(R.id.txt_save)
                val fragment = target as RecurringPaymentDetailsFragment
                fragment.toolbarBtnEdit = editMenuItem
                fragment.toolbarBtnEdit.title = fragment.getString(R.string.edit)

                // Edit is hidden only for the two international biller ids; for example billerId
                // "INTERNATIONAL_TOPUP" gives false, while "HALA_TOPUP" gives true and the button
                // shows.
                fragment.toolbarBtnEdit.isVisible =
                    fragment.billPaySchedules.billerId != "INTERNATIONAL_TOPUP"
                        && fragment.billPaySchedules.billerId != "INTERNATIONAL_PAYMENTS"
            }
            // Kinds 2 to 7 and 19 add no items here; their selection branches still receive the
            // home (up) button, which is not part of toolbar_menu.
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
                // Cancel is forced visible for this screen; tapping it is handled by kind 8 in
                // onMenuItemSelected, which restarts MainActivity.
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                menu.findItem(R.id.txt_cancel).isVisible = true
            }
            9 -> {
                // This kind does not inflate toolbar_menu, so the cancel, done and edit items must
                // already be in menu or the findItem calls below have nothing to change.
                val fragment = target as WalletWhoIsRecipientFragment

                // Done and edit end up hidden in every branch, whatever recipientData.mode is;
                // only cancel varies, and it is shown only when isRecipientMgmtEdit is false.
                if (fragment.isRecipientMgmtEdit && fragment.recipientData.mode == RecipientMode.MGMT_EDIT) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                    menu.findItem(R.id.txt_done).isVisible = false
                    menu.findItem(R.id.txt_edit).isVisible = false
                } else if (fragment.isRecipientMgmtEdit && fragment.recipientData.mode != RecipientMode.MGMT_EDIT) {
                    menu.findItem(R.id.txt_cancel).isVisible = false
                    menu.findItem(R.id.txt_done).isVisible = false
                    menu.findItem(R.id.txt_edit).isVisible = false
                } else {
                    menu.findItem(R.id.txt_cancel).isVisible = true
                    menu.findItem(R.id.txt_done).isVisible = false
                    menu.findItem(R.id.txt_edit).isVisible = false
                }
            }
            19 -> {
            }
            // Kinds 20, 24, 25, 26 and 28 inflate the menu without changing any item and set the
            // back-arrow up indicator; supportActionBar!! throws if PaySalaryActivity has no
            // support action bar.
            20 -> {
                (target as PaySalaryAmountFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
            }
            21 -> {
                (target as PaySalaryFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    // The cancel item becomes a plus icon with an empty title; the activity's kind
                    // 19 handler treats a txt_cancel tap as "add worker" when PaySalaryFragment is
                    // the last fragment.
                    toolbarBtnCancel = menu.findItem(R.id.txt_cancel).apply {
                        title = ""
                        icon = UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_plus_royal)

                    }
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
            }
            22 -> {
                (target as PaySalaryHistoryFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    // Cancel is hidden on the history screen, which shows the close icon instead
                    // of a back arrow.
                    toolbarBtnCancel = menu.findItem(R.id.txt_cancel).apply {
                        isVisible = false

                    }
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
            }
            23 -> {
                (target as PaySalaryMsisdnFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    toolbarBtnCancel = menu.findItem(R.id.txt_cancel).apply {
                        // With no domestic workers yet there is nothing to return to, so cancel is
                        // hidden and the up button shows a close icon; with at least one worker,
                        // cancel shows and the up button is a back arrow.
                        if (paySalaryData.domesticWorkers.isEmpty()) {
                            isVisible = false
                            (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(
                                R.drawable.ic_close_blue_darker
                            )
                        } else {
                            isVisible = true
                            (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(
                                R.drawable.ic_arrow_back_blue_darker
                            )
                        }


                    }
                }
            }
            24 -> {
                (target as PaySalaryOtpFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
            }
            25 -> {
                (target as PaySalaryQidFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
            }
            26 -> {
                (target as PaySalaryRemarksFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
            }
            27 -> {
                (target as PaySalaryReviewFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    // Both references are stored on the fragment so it can change their visibility
                    // after this method has run.
                    toolbarBtnCancel = menu.findItem(R.id.txt_cancel)
                    toolbarBtnSave = menu.findItem(R.id.txt_save)

                    // In profile mode cancel is hidden and save shows only when processType is
                    // exactly "editSalary"; outside profile mode cancel shows and save stays
                    // hidden.
                    if (getPaySalaryData().isProfile) {
                        toolbarBtnCancel.setVisible(false)
                        toolbarBtnSave.setVisible(getPaySalaryData().processType == "editSalary")
                    } else {
                        toolbarBtnCancel.setVisible(true)
                        toolbarBtnSave.setVisible(false)
                    }


                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
            }
            28 -> {
                (target as PaySalaryScheduleFragment).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
            }
            else -> {
                (target as PaySalaryStatusFragment).apply {
                    // The else branch covers kinds 10 to 18 and anything above 28, all of which
                    // must pass a PaySalaryStatusFragment as target.
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    toolbarBtnCancel = menu.findItem(R.id.txt_cancel).apply {
                        isVisible = false

                    }
                    (activity as PaySalaryActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
            }
        }
    }

    /**
     * Nothing is re-evaluated before each display; visibility stays as set in onCreateMenu unless
     * the screens update the stored items.
     */
    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Returning true marks the event as consumed; most kinds return true even for items they
     * ignore, so those taps go no further.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                return when (menuItem.itemId) {
                    // Up delegates back navigation to the hosting InviteFriendsActivity, while
                    // cancel finishes the whole activity rather than stepping back.
                    android.R.id.home -> {
                        (target as InviteFriendsOTPFragment).apply {
                            (requireActivity() as InviteFriendsActivity).navigateBack()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as InviteFriendsOTPFragment).apply {
                            requireActivity().finish()
                        }
                        true
                    }
                    else -> true
                }
            }
            1 -> {
                return when (menuItem.itemId) {
                    // The save item, labelled Edit in onCreateMenu, picks one of three paths:
                    // HALA_TOPUP schedules prefill a draft, schedules for the user's own msisdn
                    // first ask full or fixed amount, and all others open the schedule screen
                    // directly.
                    R.id.txt_save -> {

                        val fragment = target as qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentDetailsFragment
                        if (fragment.billPaySchedules.billerId == "HALA_TOPUP") {
                            val vm = fragment.viewModel as qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel
                            val s = fragment.billPaySchedules
                            // RecurringPaymentDraftHolder is shared state; it is marked active and
                            // filled from the current schedule before openSchedulePayment is
                            // called.
                            val draft = RecurringPaymentDraftHolder
                            draft.active = true
                            draft.scheduleId = s.id
                            draft.billerId = s.billerId
                            draft.identification = s.identification
                            draft.amount = s.amount
                            // Keeps only digits, so a paymentDay of "15th" becomes "15".
                            draft.paymentDayDigits = s.paymentDay.filter { it.isDigit() }
                            // Removes every "th", so "15th" becomes "15" while "1st" stays "1st";
                            // both day fields are kept on the draft.
                            draft.paymentDay = s.paymentDay.replace("th", "")
                            // A null nextPaymentDate leaves an empty string instead of a formatted
                            // date.
                            draft.nextPaymentDate = s.nextPaymentDate?.let {
                                CommonUtils.formatMillis(it, DateFormatType.DATE_MON_YEAR)
                            } ?: ""

                            // The country code and CommonUtils.topUpType are fixed values here;
                            // topUpType lives on CommonUtils, so it stays set after this tap.
                            draft.countryCode = "+974"
                            CommonUtils.topUpType = "hala"
                            fragment.openSchedulePayment("", false)

                        } else if (fragment.msisdn.equals(fragment.billPaySchedules.identification)) {
                            // The two options carry keys "FULL" and "FIXED" with localized labels;
                            // the chosen entry is passed to fragment.listenerFullOrFixed when the
                            // sheet reports a choice.
                            val arrayList = arrayListOf<CommonKeyValue>()
                            arrayList.add(CommonKeyValue("FULL", fragment.getString(R.string.full_amount), ""))
                            arrayList.add(CommonKeyValue("FIXED", fragment.getString(R.string.fixed_amount), ""))

                            fragment.showItemListSheet(
                                BottomSheetData(
                                    desc = fragment.getString(R.string.how_do_want_to_pay),
                                    type = "withoutRadioOption",
                                    list = arrayList
                                ),
                                fragment::listenerFullOrFixed
                            )
                        } else {
                            fragment.openSchedulePayment("", false)
                        }
                        true
                    }
                    else -> true
                }
            }
            2 -> {
                // After navigating back this returns false, so the up event still counts as
                // unhandled and other menu handlers or the activity can also act on it.
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as RecurringPaymentsActivity).apply {
                            navigateBack()
                        }
                        false
                    }
                    else -> false
                }
            }
            3 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as SavedPaymentsActivity).apply {
                            navigateBack()
                        }
                        true
                    }
                    else -> true
                }
            }
            4 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as SettingsActivity).apply {
                            // Settings uses its own onBackNavigation, while Terms and QR code view
                            // finish their activity directly.
                            onBackNavigation()
                        }
                        true
                    }
                    else -> true
                }
            }
            5 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as TermsActivity).apply {
                            finish()
                        }
                        true
                    }
                    else -> true
                }
            }
            6 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as TransactionLimitsActivity).apply {
                            navigateBack()
                        }
                        true
                    }
                    else -> true
                }
            }
            7 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as QrCodeViewActivity).apply {
                            finish()
                        }
                        true
                    }
                    else -> true
                }
            }
            8 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as OoredooWalletActivity).apply {
                            navigateBack()
                        }
                        true
                    }
                    // Save is left unconsumed here so another handler or the activity can process
                    // it.
                    R.id.txt_save -> {
                        false
                    }
                    R.id.txt_cancel -> {
                        (target as OoredooWalletActivity).apply {
                            // Starts MainActivity and then finishAffinity closes this activity and
                            // those below it in the task with the same affinity, leaving the
                            // dashboard as the screen shown.
                            startActivity(
                                Intent(this, MainActivity::class.java)
                            )
                            finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            9 -> {
                // Every item is reported as consumed without any action being taken.
                return true
            }
            19 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as PaySalaryActivity).apply {
                            navigateBack()
                        }
                        true
                    }
                    R.id.txt_save -> {
                        false
                    }
                    R.id.txt_cancel -> {
                        (target as PaySalaryActivity).apply {
                            // Which fragment was added last decides the meaning of the plus/cancel
                            // item: on the PaySalaryFragment list it flags add-worker mode and
                            // opens the MSISDN step, otherwise it sets returnFromSalary and closes
                            // the flow; last() throws NoSuchElementException if no fragment is
                            // attached.
                            if (supportFragmentManager.fragments.last() is PaySalaryFragment) {
                                PaySalarySessionHolder.isAddWorker = true
                                replaceFragment(PaySalaryMsisdnFragment())
                            } else {
                                CommonUtils.returnFromSalary = true
                                finish()
                            }
                        }
                        true
                    }
                    else -> true
                }
            }
            // The pay-salary fragment kinds 20 to 26 and 28 handle nothing here and consume every
            // tap, leaving up and cancel to the activity's kind 19 provider when it gets the event
            // first.
            20 -> {
                return true
            }
            21 -> {
                return true
            }
            22 -> {
                return true
            }
            23 -> {
                return true
            }
            24 -> {
                return true
            }
            25 -> {
                return true
            }
            26 -> {
                return true
            }
            27 -> {
                return when (menuItem.itemId) {
                    // Save on the review screen sends the edited worker to the server; it is
                    // visible only in profile mode with processType "editSalary".
                    R.id.txt_save -> {

                        val fragment = target as PaySalaryReviewFragment
                        val viewModel = fragment.viewModel as PaySalaryViewModel
                        // The progress bar is shown before the request is issued; the call returns
                        // true right away, and the response is handled through the
                        // PaySalaryRequestConfigurer built on the same view model.
                        viewModel.showProgressBar(true, false)

                        // The request map is built from the shared
                        // PaySalarySessionHolder.paySalaryData, not from the fragment's
                        // getPaySalaryData used when the menu was created.
                        val hashMap = PaySalaryRequestHashMap.updateDomesticWorkerRequestHashMap(PaySalarySessionHolder.paySalaryData)

                        viewModel.paySalaryUseCase.request(
                            requestMap = hashMap,
                            apiRequestType = ApiRequestType.UPDATEDOOMESTICWORKER,
                            setupUseCase = PaySalaryRequestConfigurer(viewModel)
                        )
                        true
                    }
                    else -> true
                }
            }
            28 -> {
                return true
            }
            else -> {
                // Kind 28 and every unlisted kind consume the tap without acting on it.
                return true
            }
        }
    }

    override fun onMenuClosed(menu: Menu) {
    }
}
